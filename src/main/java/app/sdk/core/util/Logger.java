package app.sdk.core.util;

import android.util.Log;

public class Logger {

    // Static, since callers reach it through a null Logger reference.
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
