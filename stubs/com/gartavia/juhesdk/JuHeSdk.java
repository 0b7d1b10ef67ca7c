// Stand-in for the JuHe channel SDK, a sign-in and billing service that can't be had here. It
// answers each call at once: init with the package id of juhe_config.xml, login with the player
// that signIn gave it, pay unpaid unless a test's own call set it paid. The float window, game
// data and lifecycle calls write one log line (tag "JuHeSdk") and do nothing else.
package com.gartavia.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;
import com.gartavia.utils.JuHeXmlTools;

import org.json.JSONObject;

import java.util.Collections;

public class JuHeSdk {
    private static final JuHeSdk INSTANCE = new JuHeSdk();
    private JuHeUserInfo player;
    private boolean paid;

    public static JuHeSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Signs a player in, as the channel's own login screen would; null signs nobody in.
     */
    public void signIn(JuHeUserInfo player) {
        this.player = player;
    }

    /**
     * Only a test's own call sets orders paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        String packageId = JuHeXmlTools.readXmlMsg(activity, "juhe_config.xml", "JuHe_Package_Id");
        callBack.onInitSuccess(new JSONObject(Collections.singletonMap("packageId", packageId)));
    }

    public void doJuHeLogin(OnLoginCallBack callBack) {
        if (player == null) {
            callBack.onLoginFailed("-1", "no player signed in", "");
        } else {
            callBack.onLoginSuccess(player);
        }
    }

    public void doJuHeLogout(OnLogoutCallBack callBack) {
        if (player == null) {
            callBack.onLogoutFailed("no player signed in");
        } else {
            player = null;
            callBack.onLogoutSuccess("logged out");
        }
    }

    public void doJuHeAppExit(OnAppExitCallBack callBack) {
        // The channel has no exit screen of its own, so the game shows its own.
        callBack.GameExit();
    }

    public void doJuHePay(JuHePayInfo payInfo, OnPayCallBack callBack) {
        if (paid) {
            callBack.onPaySuccess("paid");
        } else {
            callBack.onPayFailed("-1", "unpaid", "");
        }
    }

    public void doJuHeShowFloat() {
        log("doJuHeShowFloat");
    }

    public void doJuHeHideFloat() {
        log("doJuHeHideFloat");
    }

    public void doJuHeSubmitGameData(JuHeGameData gameData, String dataType) {
        log("doJuHeSubmitGameData " + gameData + " " + dataType);
    }

    public void onCreate(Activity activity) {
        log("onCreate");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult");
    }

    public void onBackPressed(Activity activity) {
        log("onBackPressed");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult");
    }

    private static void log(String call) {
        Log.i("JuHeSdk", call);
    }
}
