// Stand-in for the union SDK's sign-in and billing entry: it signs in the accounts saved on this
// device, takes no money (unpaid, unless a test's own call sets it paid) and logs every call.
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserDb;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.database.UserDao;
import com.zenrotor.huounion.sdk.util.LogUtils;

import java.util.Arrays;
import java.util.List;

public final class HuoUnionHelper {

    private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();
    private final Gson gson = new Gson();
    private Activity activity;
    private IHuoUnionSDKCallback callback;
    private UserDb user;
    private boolean paid;
    private View floatButton;

    public static HuoUnionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean landscape) {
        LogUtils.i("init landscape=" + landscape);
        this.activity = activity;
        this.callback = callback;
        // A new start: signed out, unpaid, no float button
        user = null;
        paid = false;
        floatButton = null;
        AppContextHelper.init(activity);
        callback.onInitResult(1, "init success");
    }

    /** Signs in the newest saved account, saving a guest first when there is none. */
    public void login() {
        List<UserDb> users = UserDao.getInstance().queryAll();
        if (users.isEmpty()) {
            String id = String.valueOf(System.currentTimeMillis());
            user = UserDao.getInstance().saveUser(new UserDb(id, "guest" + id, null, "guest"));
        } else {
            user = users.get(0);
        }
        if (user == null) {
            callback.onLoginFail(-1, "no account could be saved");
            return;
        }
        LogUtils.i("login " + user.sdk_mem_id);
        UserToken token = new UserToken();
        token.cp_open_id = user.sdk_mem_id;
        callback.onLoginSuccess(token);
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        String json = gson.toJson(info);
        LogUtils.i("submitRoleEvent " + json);
        if (user != null) {
            callback.submitRoleEventResult(1, json);
        } else {
            callback.submitRoleEventResult(0, "not signed in");
        }
    }

    public void pay(Order order) {
        String json = gson.toJson(order);
        LogUtils.i("pay " + json);
        if (paid) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail(0, "order " + json + " unpaid");
        }
    }

    /** For tests only: the next payments succeed. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** For tests, to answer with codes this stand-in never gives. */
    public IHuoUnionSDKCallback getCallback() {
        return callback;
    }

    public void logout() {
        LogUtils.i("logout");
        user = null;
        callback.onLogoutFinished(1);
    }

    public void exitGame() {
        LogUtils.i("exitGame");
        new AlertDialog.Builder(activity).setMessage("Leave the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitGameResult(1))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitGameResult(0))
                .show();
    }

    public void showFloatButton() {
        LogUtils.i("showFloatButton");
        if (floatButton == null) {
            Button button = new Button(activity);
            button.setText("SDK");
            activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            floatButton = button;
        }
    }

    public void hideFloatButton() {
        LogUtils.i("hideFloatButton");
        if (floatButton != null) {
            ((ViewGroup) floatButton.getParent()).removeView(floatButton);
            floatButton = null;
        }
    }

    public void onRestart() {
        LogUtils.i("onRestart");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.i("onActivityResult " + requestCode + " " + resultCode + " " + intent);
    }
}
