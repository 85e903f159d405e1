/*
 * Receives the results a WeltaNiaChannel forwards one-to-one from its result methods: logout has
 * only a success call, exit has success or cancel, and every other job has a success and a failure
 * call.
 */
package com.weltania.android.event;

/**
 * The game's side of the channel's results.
 */
public interface BRChannelListener {

    void onInitSuccess();

    void onInitFailure(String msg);

    void onLoginSuccess(String uid);

    void onLoginFailure(String msg);

    void onUpRoleSuccess();

    void onUpRoleFailure(int code);

    void onPaymentSuccess();

    void onPaymentFailure(String msg);

    void onLogoutSuccess();

    void onExitSuccess();

    void onExitCancel();
}
