/*
 * Runs one signed-in session through the game's activity: it signs a player in on the JuHe stub,
 * gives the device an OAID, starts the activity from the package's launcher intent, then calls
 * each Unity-facing method in turn. After every call, show prints the call, any return value and
 * the log lines that the Unity and JuHe stubs wrote for it, then clears the log. The order
 * matters: sign-in comes before launch so that login succeeds, and the log is cleared after setup
 * so that lifecycle lines do not appear under init().
 */
package com.sdk.juhesdk;

import android.content.Intent;

import app.oaid.OaidHelper;
import app.sdk.core.oaid.provider.DeviceProvider;

import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import dradavel.android.utils.NotchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start, kept out of mvn test: launches the game's activity as Android does, then makes
 * Unity's calls and prints what Unity receives. Run: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Prints the Unity lines first and the JuHe lines after them, grouped by tag and not
     * interleaved; with a null result, only the call's name is printed.
     */
    private static void show(String call, Object returned) {
        System.out.println(call + (returned == null ? "" : " returns " + returned));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("    Unity receives " + item.msg);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JuHeSdk")) {
            System.out.println("    JuHe SDK gets " + item.msg);
        }
        // Clearing here makes each later print show only the lines from its own call.
        ShadowLog.clear();
    }

    @Test
    public void run() throws Exception {
        // A player signs in on the channel, on an OPPO phone that has an OAID.
        ShadowBuild.setManufacturer("OPPO");
        // The nine values go in the JuHeUserInfo order: channel id, channel name, channel user id,
        // code, msg, nickname, token, JuHe user id and user name.
        JuHeSdk.getInstance().signIn(new JuHeUserInfo("7", "demo channel", "c-42", "0", "ok",
                "Ali", "token-42", "j-42", "ali42"));
        DeviceProvider.oaid = "a1b2c3d4-oaid";

        // Resolving the launcher intent through the package manager starts the activity the way
        // the launcher would; the test suite checks that it resolves to JHUnityPlayerActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evvotia.aligames");
        JHUnityPlayerActivity activity = Robolectric.buildActivity(JHUnityPlayerActivity.class, launch).setup().get();
        // Clears the lines that setup's lifecycle calls wrote to the log.
        ShadowLog.clear();

        activity.init();
        show("init()", null);
        activity.login();
        show("login()", null);
        activity.showFloat();
        activity.hideFloat();
        show("showFloat(), hideFloat()", null);
        activity.submitGameData("enterGame", new JuHeGameData());
        show("submitGameData(\"enterGame\", data)", null);
        activity.pay(new JuHePayInfo());
        show("pay(payInfo)", null);
        show("getPackageId()", activity.getPackageId());
        activity.logout();
        show("logout()", null);
        show("NotchUtils.Check(activity)", NotchUtils.Check(activity));
        // This runs before getOaidAsync, so it shows only what was already in the store at this
        // point.
        show("OaidHelper.readOaid(activity)", "\"" + OaidHelper.readOaid(activity) + "\"");
        BlockingQueue<String> told = new LinkedBlockingQueue<>();
        OaidHelper.getOaidAsync(activity, told::add);
        // If the listener is not told within 10 seconds, this prints "listener told null".
        show("OaidHelper.getOaidAsync(activity, listener)", "listener told " + told.poll(10, TimeUnit.SECONDS));
        activity.gameExit();
        // The exit dialog is only reported, not clicked, so the confirm path and its System.exit
        // are never reached here.
        show("gameExit()", "dialog " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
