/*
 * Holds the game's report on one role for WeltaNiaChannel.upRole: the event that prompted it, plus
 * server and role details as mutable text fields, each null until its setter is called.
 */
package com.weltania.android.bean;

/**
 * The role as the game gives it; level, vip and create time are numbers in text.
 */
public class WeltaNiaRole {

    /**
     * The channel test expects the event sent on to be this ordinal plus one (online 1, create 2,
     * levelUp 3, offline 4), so reordering the constants changes what is sent.
     */
    public enum Event { online, create, levelUp, offline }

    /**
     * May be left null; the channel test expects a role with no event to be sent as event 5.
     */
    private Event roleEvent;
    private String serverId, serverName, roleId, roleName, roleLevel, vipLevel, createTime;

    public Event getRoleEvent() { return roleEvent; }
    public void setRoleEvent(Event roleEvent) { this.roleEvent = roleEvent; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
