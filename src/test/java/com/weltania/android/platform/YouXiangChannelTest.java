/*
 * Checks YouXiangChannel under Robolectric against the union SDK entry HuoUnionHelper. Each test
 * gets a fresh activity and channel. setUp inits the channel with a proxy listener that records
 * every call as its name plus arguments, and keeps the SDK callback so tests can feed it answers
 * directly. Data sent out is checked by parsing the JSON HuoUnionHelper logs under the HuoUnion
 * tag, and results are checked through the recorded list.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.event.BRChannelListener;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YouXiangChannelTest {

    /**
     * Listener calls in order, e.g. onLoginFailure[denied], or just the method name when it has no
     * arguments.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * JUnit builds a new instance per test, so these start fresh each time, while HuoUnionHelper
     * is a singleton whose init resets its user, paid flag and button.
     */
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).create();
    private final YouXiangChannel channel = new YouXiangChannel();
    private IHuoUnionSDKCallback sdk;

    @Before
    public void setUp() {
        channel.init(host.get(), "game", "game_sdk", (BRChannelListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BRChannelListener.class},
                (proxy, method, args) -> results.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));
        // Read after init, because that is where HuoUnionHelper stores the callback.
        sdk = HuoUnionHelper.getInstance().getCallback();
    }

    /** What the union SDK stand-in logged, the last line first. */
    private List<String> sdkLog() {
        List<String> log = new ArrayList<>();
        ShadowLog.getLogsForTag("HuoUnion").forEach(item -> log.add(0, item.msg));
        return log;
    }

    private String last() {
        // Throws when nothing was recorded; setUp's init normally leaves onInitSuccess there.
        return results.get(results.size() - 1);
    }

    /** The JSON the stand-in last got through this call. */
    private JsonObject sent(String call) {
        // Drops the call name and the following space from the newest log line, e.g. "pay {...}"
        // leaves "{...}", so it assumes the newest line came from that call.
        return JsonParser.parseString(sdkLog().get(0).substring(call.length() + 1)).getAsJsonObject();
    }

    private void answerExit(int button) {
        // Opens the dialog, clicks the given button, then drains the main looper so the answer
        // reaches the listener.
        channel.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initRegistersAsTheChannelAndFailsOnOtherCodes() {
        // Only init has run, so onInitSuccess must be the sole result.
        assertEquals(List.of("onInitSuccess"), results);
        // The channel reports its own flag and name, not the game and game_sdk passed to init.
        assertEquals("bryouxiang", channel.getWeltaNiaState().getSdkFlag());
        assertEquals("bryouxiang_sdk", channel.getWeltaNiaState().getSdkName());
        assertEquals("init landscape=false", sdkLog().get(0));
        // Code 0 is sent straight through the kept callback and must become onInitFailure carrying
        // the SDK's message.
        sdk.onInitResult(0, "no network");
        assertEquals("onInitFailure[no network]", last());
    }

    @Test
    @Config(qualifiers = "land")
    public void initInLandscapeTellsTheSdk() {
        // Under the land qualifier the SDK must be told landscape=true.
        assertEquals("init landscape=true", sdkLog().get(0));
    }

    @Test
    public void loginGivesTheOpenIdOrTheSdksMessage() {
        channel.login(false);
        // HuoUnionHelper logs "login " plus the id, so substring(6) leaves the id, which must
        // reach the game as the uid.
        assertEquals("onLoginSuccess[" + sdkLog().get(0).substring(6) + "]", last());
        // Only the message, not code 2, may reach the game.
        sdk.onLoginFail(2, "denied");
        assertEquals("onLoginFailure[denied]", last());
    }

    @Test
    public void roleReportSendsTheRoleAndMapsTheResult() {
        channel.login(false);
        WeltaNiaRole role = new WeltaNiaRole();
        role.setServerId("s1");
        role.setRoleLevel("12");
        // The vip is not a number, and name and event are unset, so the JSON below shows the
        // defaults the channel applies: 0, "" and event 5.
        role.setVipLevel("vip");
        role.setCreateTime("1700000000");
        channel.upRole(role);
        JsonObject info = sent("submitRoleEvent");
        assertEquals("5", info.get("event").getAsString());
        assertEquals("s1", info.get("serverId").getAsString());
        assertEquals("", info.get("roleName").getAsString());
        assertEquals(12, info.get("roleLevel").getAsInt());
        assertEquals(0, info.get("roleVip").getAsInt());
        assertEquals(1700000000L, info.get("create_time").getAsLong());
        // levelup_time does not come from the role: it must be the current time in Unix seconds,
        // give or take one second.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - info.get("levelup_time").getAsLong()) <= 1);
        // login ran first, so HuoUnionHelper has a user and answers code 1, which must map to
        // success.
        assertEquals("onUpRoleSuccess", last());
        for (WeltaNiaRole.Event event : WeltaNiaRole.Event.values()) {
            role.setRoleEvent(event);
            channel.upRole(role);
            // Event ordinal plus one: online 1, create 2, levelUp 3, offline 4.
            assertEquals(event.ordinal() + 1, sent("submitRoleEvent").get("event").getAsInt());
        }
        // Any other code passes through unchanged as onUpRoleFailure.
        sdk.submitRoleEventResult(7, "bad role");
        assertEquals("onUpRoleFailure[7]", last());
        // Code -1 must be treated as an exit, not as a role failure.
        sdk.submitRoleEventResult(-1, "kicked");
        assertEquals("onExitSuccess", last());
    }

    @Test
    public void paymentSendsTheOrderAndIsUnpaid() {
        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setOrderNum("o-9");
        pay.setProductPrice("648");
        pay.setProductCount("3");
        channel.payment(pay);
        // isStandard 2 and currency CNY are fixed. The unset id, name and description go as "".
        // ext repeats the order number, and count "3" becomes 3. Keys follow Order's field order.
        assertEquals("{\"isStandard\":2,\"currency\":\"CNY\",\"cpOrderId\":\"o-9\",\"productPrice\":6.48,\"productId\":\"\","
                + "\"productCnt\":3,\"productName\":\"\",\"productDesc\":\"\",\"ext\":\"o-9\"}", sent("pay").toString());
        // HuoUnionHelper is unpaid after init, so its failure message, which embeds the order
        // JSON, must reach the game.
        assertTrue(last(), last().startsWith("onPaymentFailure[order ") && last().contains("o-9"));
        // The flag lives in the singleton; the next test's init sets it back to false.
        HuoUnionHelper.getInstance().setPaid(true);
        channel.payment(pay);
        assertEquals("onPaymentSuccess", last());
    }

    @Test
    public void logoutSucceedsWhateverTheCode() {
        channel.logout();
        // Logout must count as success both for HuoUnionHelper's own code 1 and for code 0 sent
        // directly.
        sdk.onLogoutFinished(0);
        assertEquals(List.of("onInitSuccess", "onLogoutSuccess", "onLogoutSuccess"), results);
    }

    @Test
    public void exitAsksThePlayer() {
        // Each answer opens a new dialog; the click arrives as onExitGameResult 0 or 1.
        answerExit(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("onExitCancel", last());
        answerExit(AlertDialog.BUTTON_POSITIVE);
        assertEquals("onExitSuccess", last());
    }

    @Test
    public void floatingShowsAndHidesTheSdkButton() {
        // The button goes into the activity's content frame, which holds nothing else here, so it
        // is child 0.
        ViewGroup content = host.get().findViewById(android.R.id.content);
        channel.floating(true);
        assertEquals("SDK", ((TextView) content.getChildAt(0)).getText().toString());
        channel.floating(false);
        // Hiding removes the view from its parent instead of making it invisible.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void hostEventsReachTheSdkAndTheChannel() {
        // The activity is started twice after init, and one onRestart is expected in the SDK log
        // per start.
        host.start().resume().pause().stop().start();
        assertEquals(2, sdkLog().stream().filter("onRestart"::equals).count());
        channel.requestPermissionsResult(5, new String[]{"p"}, new int[]{0});
        channel.activityResult(6, -1, null);
        // Newest first: the activity result forwarded last is at index 0, and its null intent
        // prints as null.
        assertEquals(List.of("onActivityResult 6 -1 null", "onRequestPermissionsResult 5 [p] [0]"), sdkLog().subList(0, 2));
        channel.configurationChanged(new Configuration());
        // WELTANIA is BRLogger's tag; the channel must log the forwarded configuration and the
        // activity stop it saw.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WELTANIA");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("onConfiguration...start..."));
        assertTrue(logs.stream().anyMatch(l -> l.msg.startsWith("onActivityStopped...start...")));
    }
}
