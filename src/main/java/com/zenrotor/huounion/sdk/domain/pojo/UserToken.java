/*
 * Login result holding the player's open id; toString prints only that field.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {

    public String cp_open_id;

    @Override
    public String toString() {
        return "UserToken{cp_open_id=" + cp_open_id + "}";
    }
}
