/*
 * Tests JHUnityPlayerActivity against stubs that answer at once. JuHeSdk replies straight through
 * its callbacks, and UnityPlayer turns every message into a log line tagged "Unity", so each test
 * calls an activity method and reads back the last Unity line or the JuHe lines. received parses
 * that last line's payload as JSON, and logs collects a tag's messages. JuHeSdk is a single static
 * instance, so resetSdk clears its player and paid flag after every test. The exit test also
 * catches the activity's System.exit so that the JVM survives.
 */
package com.sdk.juhesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JHUnityPlayerActivityTest {

    /**
     * The player and the paid flag live on the static JuHeSdk instance and would otherwise leak
     * into the next test.
     */
    @After
    public void resetSdk() {
        JuHeSdk.getInstance().signIn(null);
        JuHeSdk.getInstance().setPaid(false);
    }

    /**
     * setup takes the activity through create, start and resume, so whatever onCreate starts has
     * already run when a test begins.
     */
    private static JHUnityPlayerActivity launch() {
        return Robolectric.buildActivity(JHUnityPlayerActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The message of the last call that Unity received, which must be method. */
    private static JSONObject received(String method) throws Exception {
        List<String> unity = logs("Unity");
        String prefix = "SanJiuAndroidCallUnityGameObject." + method + " ";
        String last = unity.get(unity.size() - 1);
        assertTrue(last, last.startsWith(prefix));
        // Throws JSONException if the payload after the prefix is not a JSON object.
        return new JSONObject(last.substring(prefix.length()));
    }

    @Test
    public void launcherActivityInitsTheSdk() throws Exception {
        // The manifest must make JHUnityPlayerActivity the launcher entry for this package, or
        // getComponent names another class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evvotia.aligames");
        assertEquals(JHUnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        JHUnityPlayerActivity activity = Robolectric.buildActivity(JHUnityPlayerActivity.class, launch).setup().get();
        // "1001" is the JuHe_Package_Id that the stub's init reads from juhe_config.xml in the
        // app's assets.
        assertTrue(activity.init);
        assertEquals("1001", new JSONObject(activity.initResult).getString("packageId"));
    }

    @Test
    public void initFailsBeforeTheSdkAnswersAndSucceedsAfter() throws Exception {
        // buildActivity alone does not call onCreate, so init() here runs before the SDK has
        // answered, and errorCode -1 is expected.
        ActivityController<JHUnityPlayerActivity> controller = Robolectric.buildActivity(JHUnityPlayerActivity.class);
        controller.get().init();
        assertEquals(-1, received("InitCallbackFailed").getInt("errorCode"));
        // setup continues the same activity through onCreate; after that, init() reports success.
        controller.setup().get().init();
        assertEquals("1001", received("InitCallbackSuccess").getString("packageId"));
    }

    @Test
    public void loginSendsTheSignedInPlayerOrFails() throws Exception {
        JHUnityPlayerActivity activity = launch();
        activity.login();
        // org.json's getString and getInt both convert, so neither this check nor init's fixes
        // whether errorCode is a JSON string or a number.
        assertEquals("-1", received("LoginCallbackFailed").getString("errorCode"));

        // Each value is its own key plus "!", so two fields swapped in the activity's JSON would
        // fail the loop, and the length check rejects extra keys.
        String[] keys = {"channelId", "channelName", "channelUserId", "code", "msg",
                "juheNickName", "juheToken", "juheUserId", "juheUserName"};
        JuHeSdk.getInstance().signIn(new JuHeUserInfo(keys[0] + "!", keys[1] + "!", keys[2] + "!", keys[3] + "!",
                keys[4] + "!", keys[5] + "!", keys[6] + "!", keys[7] + "!", keys[8] + "!"));
        activity.login();
        JSONObject player = received("LoginCallbackSuccess");
        assertEquals(keys.length, player.length());
        for (String key : keys) {
            assertEquals(key + "!", player.getString(key));
        }
    }

    @Test
    public void logoutForgetsThePlayerThenFails() throws Exception {
        // Signing in before launch gives the first logout a player to clear; the stub then holds
        // null, so the second logout must fail.
        JuHeSdk.getInstance().signIn(new JuHeUserInfo("1", "channel", "u1", "0", "ok", "nick", "token", "j1", "name"));
        JHUnityPlayerActivity activity = launch();
        activity.logout();
        received("LogoutCallbackSuccess");
        activity.logout();
        received("LogoutCallbackFailed");
    }

    @Test
    public void exitDialogStayKeepsTheGame() {
        JHUnityPlayerActivity activity = launch();
        activity.gameExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        // The positive button keeps the game running, and the negative one confirms the exit.
        Button stay = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("再玩一会", stay.getText().toString());
        stay.performClick();
        // Dialog button handling is posted to the main looper, so it runs only when the looper is
        // idled, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Choosing to stay must send nothing to Unity.
        assertTrue(logs("Unity").isEmpty());
    }

    @Test
    public void exitDialogConfirmTellsUnityAndEnds() {
        JHUnityPlayerActivity activity = launch();
        activity.gameExit();
        Button confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确认退出", confirm.getText().toString());
        // The confirm path ends in System.exit(0), so checkExit throws instead and the test
        // catches it while the JVM keeps running; setSecurityManager needs a Java runtime that
        // still permits it.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }

            // Allows every other permission, including putting the previous manager back in
            // finally.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            confirm.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if the click returned without trying to exit.
            fail("the process did not end");
        } catch (SecurityException expected) {
            assertEquals("System.exit(0)", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exit threw and stopped the code, so the Unity message and finish() must both come
        // before System.exit for these checks to pass.
        assertEquals(Arrays.asList("SanJiuAndroidCallUnityGameObject.GameExitCallback null"), logs("Unity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payIsUnpaidUnlessTheChannelPays() throws Exception {
        JHUnityPlayerActivity activity = launch();
        activity.pay(new JuHePayInfo());
        assertEquals("unpaid", received("PayCallbackFailed").getString("errorMsg"));
        JuHeSdk.getInstance().setPaid(true);
        activity.pay(new JuHePayInfo());
        // setPaid(true) lasts only until resetSdk clears it after this test.
        assertEquals("paid", received("PayCallbackSuccess").getString("msg"));
    }

    @Test
    public void packageIdComesFromJuheConfig() {
        // Read by the stub from the JuHe_Package_Id element of juhe_config.xml in the assets.
        assertEquals("1001", launch().getPackageId());
    }

    @Test
    public void floatWindowIsHandedToTheSdk() {
        JHUnityPlayerActivity activity = launch();
        activity.showFloat();
        activity.hideFloat();
        List<String> sdk = logs("JuHeSdk");
        // Earlier JuHe lines come from setup's lifecycle calls, so only the last two are compared,
        // in the order show then hide.
        assertEquals(Arrays.asList("doJuHeShowFloat", "doJuHeHideFloat"), sdk.subList(sdk.size() - 2, sdk.size()));
    }

    @Test
    public void gameDataReachesTheSdkDataFirst() {
        JuHeGameData data = new JuHeGameData();
        launch().submitGameData("levelUp", data);
        List<String> sdk = logs("JuHeSdk");
        // JuHeGameData has no toString of its own, so its text is Object's class-and-hash form,
        // and only the same instance matches; the data comes before the type string.
        assertEquals("doJuHeSubmitGameData " + data + " levelUp", sdk.get(sdk.size() - 1));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // pause, stop, restart and destroy are driven by the controller, while the other callbacks
        // are called directly on the activity.
        ActivityController<JHUnityPlayerActivity> controller = Robolectric.buildActivity(JHUnityPlayerActivity.class).setup();
        JHUnityPlayerActivity activity = controller.get();
        activity.onNewIntent(new Intent());
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onBackPressed();
        controller.pause().stop().restart().destroy();
        // containsAll checks only that each callback reached the SDK, not their order or how many
        // times.
        assertTrue(logs("JuHeSdk").containsAll(Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onRequestPermissionsResult", "onBackPressed", "onPause", "onStop",
                "onRestart", "onDestroy")));
    }
}
