/*
 * Row of a saved account with public fields and a few accessors. Sorting puts the oldest
 * updateTime first and the newest last.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * A saved account; the newest (largest updateTime) sorts last.
 */
public class UserDb implements Comparable<UserDb> {

    /**
     * _id and updateTime stay null until set, because the constructor fills only the other four
     * fields.
     */
    public Integer _id;
    public String sdk_mem_id;
    public String h_username;
    public String h_password;
    public String ch;
    public Long updateTime;

    public UserDb(String sdk_mem_id, String h_username, String h_password, String ch) {
        this.sdk_mem_id = sdk_mem_id;
        this.h_username = h_username;
        this.h_password = h_password;
        this.ch = ch;
    }

    public Integer get_id() { return _id; }
    public void set_id(Integer _id) { this._id = _id; }
    public String getSdk_mem_id() { return sdk_mem_id; }
    public String getH_username() { return h_username; }
    public void setUpdateTime(Long updateTime) { this.updateTime = updateTime; }

    @Override
    public int compareTo(UserDb other) {
        // Both updateTime values must be set, or unboxing throws NullPointerException.
        return updateTime.compareTo(other.updateTime);
    }
}
