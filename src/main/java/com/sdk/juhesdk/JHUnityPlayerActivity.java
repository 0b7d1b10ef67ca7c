/*
 * Connects a Unity game to JuHeSdk. The public methods forward requests to JuHeSdk.getInstance()
 * and report each outcome to the SanJiuAndroidCallUnityGameObject object through UnitySendMessage,
 * using a method name that encodes success or failure and a JSON string payload. Initialization is
 * requested in onCreate and its outcome is stored, and init() replays that stored outcome whenever
 * it is called. Every lifecycle override calls super and then hands the same event to JuHeSdk,
 * keeping the SDK in step with the activity.
 */
package com.sdk.juhesdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLoginCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeUserInfo;
import com.gartavia.utils.JuHeXmlTools;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JHUnityPlayerActivity extends UnityPlayerActivity {
    /**
     * init and initResult cache the doJuHeInit outcome for replay by init(). Unity calls init() on
     * its own thread, so both are read and written under the activity's lock.
     */
    boolean init = false;
    String initResult = "";

    /**
     * Sends InitCallbackSuccess with the SDK's JSON once init is true, and otherwise
     * InitCallbackFailed with initResult. For example, a call made before either init callback
     * fires sends a built payload with errorCode -1. A second call made after onInitSuccess sends
     * InitCallbackSuccess, because that callback overwrites initResult and sets init.
     */
    public synchronized void init()
    {
        if(init)
        {
            UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","InitCallbackSuccess",initResult);
        }
        else{
            // Storing the placeholder means it is built only once. A later init callback replaces
            // it.
            if(initResult.isEmpty()) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("errorCode", -1);
                    result.put("errorMsg", "doJuHeInit() haven't called");
                    result.put("errorExt", "");
                    initResult = result.toString();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","InitCallbackFailed",initResult);
        }
    }

    public void login()
    {
        // Success and failure go out as separate Unity messages. A logout reported through this
        // login callback is sent as LoginLogoutCallback, distinct from the LogoutCallbackSuccess
        // that logout() sends.
        JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
            @Override
            public void onLoginSuccess(JuHeUserInfo juheUserInfo) {
                try {
                    // These key names are what the receiving Unity object sees, so renaming one
                    // changes the payload Unity parses. Each is a camelCase rename of a
                    // JuHeUserInfo getter.
                    JSONObject result = new JSONObject();
                    result.put("channelId",juheUserInfo.getChannel_id());
                    result.put("channelName",juheUserInfo.getChannel_name());
                    result.put("channelUserId", juheUserInfo.getChannel_userid());
                    result.put("code",juheUserInfo.getCode());
                    result.put("msg", juheUserInfo.getMsg());
                    result.put("juheNickName", juheUserInfo.getJuhe_nickname());
                    result.put("juheToken",juheUserInfo.getJuhe_token());
                    result.put("juheUserId", juheUserInfo.getJuhe_userid());
                    result.put("juheUserName",juheUserInfo.getJuhe_username());
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","LoginCallbackSuccess", result.toString());
                } catch (JSONException e) {
                    // The JSON error is rethrown unchecked, so it propagates out of the SDK
                    // callback instead of silently dropping the Unity message.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg, String errorExt) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("errorCode",errorCode);
                    result.put("errorMsg",errorMsg);
                    result.put("errorExt", errorExt);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","LoginCallbackFailed", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onLogoutSuccess(String msg) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("msg",msg);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","LoginLogoutCallback", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public void logout()
    {
        // Both outcomes carry only the SDK's message string, in a msg field.
        JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
            @Override
            public void onLogoutSuccess(String msg) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("msg",msg);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","LogoutCallbackSuccess", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onLogoutFailed(String msg) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("msg",msg);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","LogoutCallbackFailed", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public void gameExit()
    {
        // The confirmation dialog appears only when the SDK calls GameExit. ChannelSDKExit has an
        // empty body, so no dialog or Unity message follows from it.
        JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
            @Override
            public void GameExit() {
                // The outer activity is named explicitly because this, inside the callback, is the
                // anonymous OnAppExitCallBack, which is not a Context.
                AlertDialog.Builder builder = new AlertDialog.Builder(JHUnityPlayerActivity.this);
                builder.setTitle("退出游戏");
                builder.setMessage("确认现在退出游戏吗？");
                // The "play a little longer" button only closes the dialog. The "confirm exit"
                // button below ends the game.
                builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setNegativeButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Unity is sent a null payload before the activity finishes and the
                        // process is killed. Nothing here waits for Unity to act on the message.
                        UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","GameExitCallback", null);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
                // Being cancelable lets the back key dismiss the dialog with the same effect as
                // the stay button.
                builder.setCancelable(true);
                builder.show();
            }

            @Override
            public void ChannelSDKExit() {

            }
        });
    }

    public String getPackageId()
    {
        // Returns whatever JuHeXmlTools reads for the JuHe_Package_Id key of juhe_config.xml.
        return JuHeXmlTools.readXmlMsg(this,"juhe_config.xml","JuHe_Package_Id");
    }

    public void showFloat() {
        JuHeSdk.getInstance().doJuHeShowFloat();
    }

    public void hideFloat() {
        JuHeSdk.getInstance().doJuHeHideFloat();
    }

    public void submitGameData(String dataType, JuHeGameData juHeGameData) {
        // The arguments are swapped when forwarded: the SDK takes the game data first and the type
        // second.
        JuHeSdk.getInstance().doJuHeSubmitGameData(juHeGameData,dataType);
    }

    public void pay(JuHePayInfo payInfo) {
        // Payment success carries only a message. Failure carries the same errorCode, errorMsg and
        // errorExt trio as the login and init failures.
        JuHeSdk.getInstance().doJuHePay(payInfo, new OnPayCallBack() {
            @Override
            public void onPaySuccess(String message) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("msg",message);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","PayCallbackSuccess", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onPayFailed(String errorCode, String errorMsg, String errorExt) {
                try {
                    JSONObject result = new JSONObject();
                    result.put("errorCode",errorCode);
                    result.put("errorMsg",errorMsg);
                    result.put("errorExt",errorExt);
                    UnityPlayer.UnitySendMessage("SanJiuAndroidCallUnityGameObject","PayCallbackFailed", result.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both SDK calls come after super.onCreate, so the Unity player activity has finished its
        // own creation first.
        JuHeSdk.getInstance().onCreate(this);
        //最先调用初始化方法，结果保存下来，等unity调用init()时再传递
        JuHeSdk.getInstance().doJuHeInit(JHUnityPlayerActivity.this, new OnInitCallBack() {
            @Override
            public void onInitSuccess(JSONObject jsonObject) {
                // This lock pairs with the synchronized init(), so init() never sees init set to
                // true while initResult still holds an older value.
                synchronized (JHUnityPlayerActivity.this) {
                    init = true;
                    initResult = jsonObject.toString();
                }
            }

            @Override
            public void onInitFailed(String errorCode, String errorMsg, String errorExt) {
                init = false;
                try {
                    JSONObject result = new JSONObject();
                    result.put("errorCode", errorCode);
                    result.put("errorMsg", errorMsg);
                    result.put("errorExt", errorExt);
                    // The failure JSON replaces any placeholder init() may have cached. The next
                    // init() call therefore reports the SDK's actual error through
                    // InitCallbackFailed.
                    synchronized (JHUnityPlayerActivity.this) {
                        initResult = result.toString();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override calls super first and then forwards the event, so the SDK hears
        // of it after the activity has handled it.
        JuHeSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JuHeSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The original request code is passed on, which lets the SDK match results of activities
        // started from this activity.
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which may finish the activity, runs before the SDK is told of
        // the press.
        super.onBackPressed();

        JuHeSdk.getInstance().onBackPressed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JuHeSdk.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JuHeSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JuHeSdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JuHeSdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JuHeSdk.getInstance().onStop(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded unchanged, so a permission request the SDK made through
        // this activity gets its answer.
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
