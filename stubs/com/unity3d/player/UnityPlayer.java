// Stand-in for the Unity engine's UnityPlayer: a message to a script becomes one log line
// (tag "Unity") naming the GameObject, the method and the message.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Unity would call this method on the named GameObject's scripts; this stub calls nothing and
     * only logs.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
