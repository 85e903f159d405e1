/*
 * Template for a channel. The game calls the public entry points, each of which delegates to a
 * hook. The subclass answers through protected result methods, which forward to the
 * BRChannelListener given at init. init must come first, because it stores the activity, the
 * listener and the WeltaNiaState that later calls read. Lifecycle listeners a subclass adds get
 * Application callbacks only if they are added before init. Permission, activity-result and
 * configuration events reach them only when the game's activity forwards them here.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRChannelListener;
import com.weltania.android.event.BRLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every channel: the game calls the entry points, a channel implements the hooks and
 * reports through the results to the game's listener.
 */
public abstract class WeltaNiaChannel {

    /**
     * Filled by subclasses through addOnLifecycleListener. Only entries present at init are
     * registered for activity callbacks, but every entry gets the forwarded host events, whenever
     * it was added.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    private Activity activity;
    private BRChannelListener listener;
    private WeltaNiaState weltaNiaState;

    // The game's entry points

    public void init(Activity activity, String sdkFlag, String sdkName, BRChannelListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Builds the state from the game's values before the hook runs; a subclass can override
        // setSdkCode or call it again to report other values, as the channel test expects of
        // YouXiangChannel.
        setSdkCode(sdkFlag, sdkName);
        for (BRLifecycleListener l : lifecycleListeners) {
            // Registered with the Application, so these listeners see every activity's lifecycle
            // callbacks, not only this one's; calling init again registers them a second time.
            activity.getApplication().registerActivityLifecycleCallbacks(l);
        }
        // Runs last, so the hook can already use getActivity, getWeltaNiaState and the result
        // methods.
        onInit(weltaNiaState);
    }

    public void login(boolean isChange) {
        onLogin(isChange);
    }

    public void upRole(WeltaNiaRole weltaNiaRole) {
        // The role and pay objects reach the hooks as given, still holding text; fmtNull and
        // validInt below exist for converting them.
        onUpRole(weltaNiaState, weltaNiaRole);
    }

    public void payment(WeltaNiaPay weltaNiaPay) {
        onPayment(weltaNiaState, weltaNiaPay);
    }

    public void logout() {
        onLogout(weltaNiaState);
    }

    public void exit() {
        onExit();
    }

    public void floating(boolean isShow) {
        onFloating(isShow);
    }

    public WeltaNiaState getWeltaNiaState() {
        return weltaNiaState;
    }

    // Host events that Application does not deliver, forwarded by the game's activity

    public void requestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Reaches every listener ever added, in the order added, whether or not init has run.
        for (BRLifecycleListener l : lifecycleListeners) {
            l.onRequestPermissionsResult(requestCode, permission, grantResults);
        }
    }

    public void activityResult(int requestCode, int resultCode, Intent intent) {
        for (BRLifecycleListener l : lifecycleListeners) {
            l.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void configurationChanged(Configuration configuration) {
        for (BRLifecycleListener l : lifecycleListeners) {
            l.onConfiguration(configuration);
        }
    }

    // For channels

    protected void addOnLifecycleListener(BRLifecycleListener lifecycleListener) {
        // Duplicates are kept, so a listener added twice gets each forwarded event twice.
        lifecycleListeners.add(lifecycleListener);
    }

    protected void setSdkCode(String sdkFlag, String sdkName) {
        // Replaces the whole object; a hook that kept the old one keeps seeing the old values.
        weltaNiaState = new WeltaNiaState(sdkFlag, sdkName);
    }

    protected Activity getActivity() {
        return activity;
    }

    protected String fmtNull(String value) {
        // Lets null fields go out as empty strings, e.g. an unset role name is sent as "".
        return value == null ? "" : value;
    }

    /** 0 when the text is empty or not a number. */
    protected int validInt(String value) {
        // The text is trimmed first, so " 12 " gives 12. Null throws NullPointerException, which
        // is caught here like NumberFormatException, so null gives 0, as do "vip" and
        // "3000000000", which is past int range.
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // Hooks

    public abstract void onInit(WeltaNiaState weltaNiaState);

    public abstract void onLogin(boolean isChange);

    public abstract void onUpRole(WeltaNiaState weltaNiaState, WeltaNiaRole weltaNiaRole);

    public abstract void onPayment(WeltaNiaState weltaNiaState, WeltaNiaPay weltaNiaPay);

    public abstract void onLogout(WeltaNiaState weltaNiaState);

    public abstract void onFloating(boolean isShow);

    /** A channel with no exit screen of its own: the exit is confirmed at once. */
    public void onExit() {
        onExitSuccess();
    }

    // Results, handed to the game's listener

    protected void onInitSuccess() { listener.onInitSuccess(); }
    /**
     * Like onInitSuccess above, each result calls the listener stored at init at once, on the
     * caller's thread, so none may be called before init.
     */
    protected void onInitFailure(String msg) { listener.onInitFailure(msg); }
    protected void onLoginSuccess(String uid) { listener.onLoginSuccess(uid); }
    protected void onLoginFailure(String msg) { listener.onLoginFailure(msg); }
    protected void onUpRoleSuccess() { listener.onUpRoleSuccess(); }
    protected void onUpRoleFailure(int code) { listener.onUpRoleFailure(code); }
    protected void onPaymentSuccess() { listener.onPaymentSuccess(); }
    protected void onPaymentFailure(String msg) { listener.onPaymentFailure(msg); }
    protected void onLogoutSuccess() { listener.onLogoutSuccess(); }
    protected void onExitSuccess() { listener.onExitSuccess(); }
    protected void onExitCancel() { listener.onExitCancel(); }
}
