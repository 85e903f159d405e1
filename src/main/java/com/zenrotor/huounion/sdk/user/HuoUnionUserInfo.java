/*
 * Role report for the union SDK's submitRoleEvent, serialized by field name. The channel test
 * expects event as a number string (5 when none is set), level and vip as ints with 0 for
 * non-numbers, and levelup_time as the current Unix seconds.
 */
package com.zenrotor.huounion.sdk.user;

public class HuoUnionUserInfo {

    private String event;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int roleVip;
    private long create_time;
    private long levelup_time;

    public void setEvent(String event) { this.event = event; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleVip(int roleVip) { this.roleVip = roleVip; }
    public void setCreate_time(long create_time) { this.create_time = create_time; }
    public void setLevelup_time(long levelup_time) { this.levelup_time = levelup_time; }
}
