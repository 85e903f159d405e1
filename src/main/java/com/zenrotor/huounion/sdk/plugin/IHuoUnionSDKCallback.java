/*
 * Callbacks through which the union SDK reports results, mostly as an int code plus a message. The
 * implementing channel decides what each code means, as the channel test shows.
 */
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/**
 * How the union SDK answers the game.
 */
public interface IHuoUnionSDKCallback {

    void onInitResult(int code, String obj);

    void onLoginSuccess(UserToken userToken);

    void onLoginFail(int code, String obj);

    void onLogoutFinished(int code);

    void onPaySuccess();

    void onPayFail(int code, String obj);

    void onExitGameResult(int result_code);

    void submitRoleEventResult(int code, String obj);
}
