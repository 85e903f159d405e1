/*
 * Maps the base channel's operations (init, login, role reporting, payment, logout, exit and the
 * float button) onto calls to the HuoUnionHelper singleton. It turns the one callback registered
 * during init back into the base class's success and failure notifications. Every asynchronous
 * result arrives through that callback, so onInit must run before the other operations can have
 * their outcomes reported. The constructor registers the instance as its own lifecycle listener.
 * It forwards activity starts, permission results and activity results to the SDK, and only logs
 * the other lifecycle events.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Arrays;

/**
 * 优翔
 */
public class YouXiangChannel extends WeltaNiaChannel implements BRLifecycleListener {

    /**
     * Used only as the label in the constructor's log line.
     */
    static final String TAG = "优翔";
    static final String FLAG = "bryouxiang";

    public YouXiangChannel() {
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    /**
     * Both arguments are ignored, so the codes are always "bryouxiang" and "bryouxiang_sdk",
     * whatever the caller passes.
     */
    @Override
    protected void setSdkCode(String newSdkFlag, String newSdkName) {
        super.setSdkCode(FLAG, FLAG + "_sdk");
    }

    @Override
    public void onInit(WeltaNiaState weltaNiaState) {
        BRLogger.d("onInit...start...");
        // The last argument is the negation of isPortrait, so a portrait screen passes false. This
        // single callback object receives the results of every later login, pay, logout, exit and
        // role call.
        HuoUnionHelper.getInstance().init(getActivity(), new IHuoUnionSDKCallback() {
            //初始化结果
            @Override
            public void onInitResult(int code, String obj) {
                BRLogger.d("%d %s", code, obj);
                // Only code 1 counts as success. Any other value, such as 0, reports failure with
                // obj as the message.
                if (code == 1) {
                    YouXiangChannel.super.onInitSuccess();
                } else {
                    YouXiangChannel.super.onInitFailure(obj);
                }
            }

            @Override
            public void onLoginSuccess(UserToken userToken) {
                BRLogger.d("%s", userToken);
                // The SDK token's cp_open_id is what the base class receives as the logged-in
                // user's identity.
                YouXiangChannel.super.onLoginSuccess(userToken.cp_open_id);
            }

            @Override
            public void onLoginFail(int code, String obj) {
                BRLogger.d("%d %s", code, obj);
                YouXiangChannel.super.onLoginFailure(obj);
            }

            @Override
            public void onLogoutFinished(int code) {
                BRLogger.d("%d", code);
                // The logout code is only logged, so every finished logout is reported as a
                // success.
                YouXiangChannel.super.onLogoutSuccess();
            }

            @Override
            public void onPaySuccess() {
                BRLogger.d("");
                YouXiangChannel.super.onPaymentSuccess();
            }

            @Override
            public void onPayFail(int code, String obj) {
                BRLogger.d("%d %s", code, obj);
                YouXiangChannel.super.onPaymentFailure(obj);
            }

            @Override
            public void onExitGameResult(int result_code) {
                BRLogger.d("%d", result_code);
                // A result code of 1 means the exit went ahead. Any other code is treated as the
                // player cancelling.
                if (result_code == 1) {
                    YouXiangChannel.super.onExitSuccess();
                } else {
                    YouXiangChannel.super.onExitCancel();
                }
            }

            @Override
            public void submitRoleEventResult(int code, String obj) {
                BRLogger.d("%d %s", code, obj);
                // There are three outcomes. Code 1 is success, -1 routes to the base exit
                // handling, and any other code is passed raw to onUpRoleFailure.
                if (code == 1) {
                    YouXiangChannel.super.onUpRoleSuccess();
                } else if (code == -1) {
                    YouXiangChannel.super.onExit();
                } else {
                    YouXiangChannel.super.onUpRoleFailure(code);
                }
            }
        }, !BRUtils.isPortrait());
        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean isChange) {
        BRLogger.d("onLogin...start...%s", String.valueOf(isChange));
        // isChange only affects the log. A first login and an account switch make the same SDK
        // call, and the outcome comes back through onLoginSuccess or onLoginFail.
        HuoUnionHelper.getInstance().login();
        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onUpRole(WeltaNiaState weltaNiaState, final WeltaNiaRole weltaNiaRole) {
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(weltaNiaRole));
        HuoUnionUserInfo userInfo = new HuoUnionUserInfo();
        // The role event becomes an SDK event string: online "1", create "2", levelUp "3", offline
        // "4", and any other event "5".
        if (weltaNiaRole.getRoleEvent() == WeltaNiaRole.Event.online) {
            userInfo.setEvent("1");
        } else if (weltaNiaRole.getRoleEvent() == WeltaNiaRole.Event.create) {
            userInfo.setEvent("2");
        } else if (weltaNiaRole.getRoleEvent() == WeltaNiaRole.Event.levelUp) {
            userInfo.setEvent("3");
        } else if (weltaNiaRole.getRoleEvent() == WeltaNiaRole.Event.offline) {
            userInfo.setEvent("4");
        } else {
            userInfo.setEvent("5");
        }
        userInfo.setServerId(fmtNull(weltaNiaRole.getServerId()));
        userInfo.setServerName(fmtNull(weltaNiaRole.getServerName()));
        userInfo.setRoleId(fmtNull(weltaNiaRole.getRoleId()));
        userInfo.setRoleName(fmtNull(weltaNiaRole.getRoleName()));
        userInfo.setRoleLevel(validInt(weltaNiaRole.getRoleLevel()));
        userInfo.setRoleVip(validInt(weltaNiaRole.getVipLevel()));
        userInfo.setCreate_time(BRUtils.fmtLong(weltaNiaRole.getCreateTime()));
        // The level-up time is always the current time in whole seconds, for any event, so
        // 1,000,000,500 ms becomes 1,000,000.
        userInfo.setLevelup_time(System.currentTimeMillis() / 1000);
        // The result arrives later through submitRoleEventResult.
        HuoUnionHelper.getInstance().submitRoleEvent(userInfo);
        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaState weltaNiaState, WeltaNiaPay weltaNiaPay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(weltaNiaPay));
        Order order = new Order();
        order.setIsStandard(2);
        order.setCurrency("CNY");
        order.setCpOrderId(weltaNiaPay.getOrderNum());
        // The price is divided by 100 as a float to give the CNY amount, so 600 becomes 6.0.
        order.setProductPrice(validInt(weltaNiaPay.getProductPrice()) / 100f);
        order.setProductId(fmtNull(weltaNiaPay.getProductId()));
        order.setProductCnt(validInt(weltaNiaPay.getProductCount()));
        order.setProductName(fmtNull(weltaNiaPay.getProductName()));
        order.setProductDesc(fmtNull(weltaNiaPay.getProductDesc()));
        // The order number is sent twice: raw as the CP order id, and through fmtNull as the ext
        // field.
        order.setExt(fmtNull(weltaNiaPay.getOrderNum()));
        HuoUnionHelper.getInstance().pay(order);
        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState weltaNiaState) {
        BRLogger.d("onLogout...start...");
        // The outcome is reported by onLogoutFinished.
        HuoUnionHelper.getInstance().logout();
        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");
        // The SDK decides whether the exit proceeds and answers through onExitGameResult with 1 or
        // another code.
        HuoUnionHelper.getInstance().exitGame();
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean isShow) {
        BRLogger.d("onFloating...start...%s", String.valueOf(isShow));
        if (isShow) {
            HuoUnionHelper.getInstance().showFloatButton();
        } else {
            HuoUnionHelper.getInstance().hideFloatButton();
        }
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);
        // onRestart is sent on every started event, including the first start after creation.
        HuoUnionHelper.getInstance().onRestart();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permission), Arrays.toString(grantResults));
        // The permission result is forwarded unchanged, so the SDK sees its own permission
        // requests answered.
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permission, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, intent);
        // Activity results are passed through unchanged, so the SDK can handle the screens it
        // launched.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Configuration changes are only logged. The landscape choice made at init is not updated
     * afterwards.
     */
    @Override
    public void onConfiguration(Configuration configuration) {
        BRLogger.d("onConfiguration...start...%s", configuration);
    }


}
