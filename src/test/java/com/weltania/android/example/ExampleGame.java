/*
 * Walks through the whole channel flow once under Robolectric. It starts a host activity and inits
 * YouXiangChannel with a listener built as a dynamic proxy. It then calls login, upRole, payment,
 * floating, logout and exit in turn, answers the exit dialog and forwards two host events. Each
 * listener call prints as GAME plus method and arguments, and ShadowLog copies the Android log to
 * standard output, so the printout is the result.
 */
package com.weltania.android.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.event.BRChannelListener;
import com.weltania.android.platform.WeltaNiaChannel;
import com.weltania.android.platform.YouXiangChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's part, run with `mvn -B test -Dtest=ExampleGame`: it plays every job once and prints
 * what the channel, the union SDK and the game's listener say. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Set before anything logs, so the channel's and SDK's log lines appear interleaved with
        // the GAME lines.
        ShadowLog.stream = System.out;
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
        WeltaNiaChannel channel = new YouXiangChannel();
        // The proxy returns null for every method, which suits a listener whose methods all return
        // void.
        channel.init(host.get(), "mygame", "mygame_sdk", (BRChannelListener) Proxy.newProxyInstance(
                BRChannelListener.class.getClassLoader(), new Class<?>[]{BRChannelListener.class},
                (proxy, method, args) -> {
                    System.out.println("GAME: " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        // Prints the name the channel ended up with, which need not be the mygame_sdk passed in.
        System.out.println("GAME: channel " + channel.getWeltaNiaState().getSdkName());
        // Started and resumed after init, so the lifecycle listeners registered there see these
        // callbacks.
        host.start().resume();
        channel.login(false);
        WeltaNiaRole role = new WeltaNiaRole();
        role.setRoleEvent(WeltaNiaRole.Event.create);
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        // Unix seconds as text; fields left unset stay null for the channel to handle.
        role.setCreateTime("1700000000");
        channel.upRole(role);
        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setOrderNum("order-1");
        // Hundredths of the unit: 648 means 6.48.
        pay.setProductPrice("648");
        pay.setProductName("60 gems");
        channel.payment(pay);
        channel.floating(true);
        channel.floating(false);
        channel.logout();
        channel.exit();
        // The player confirms the exit dialog
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks the click queued, so the exit result reaches the listener
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        channel.requestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
        channel.activityResult(2, Activity.RESULT_OK, new Intent("pick"));
    }
}
