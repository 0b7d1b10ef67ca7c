/*
 * Keeps string values under string keys in one private SharedPreferences file, "kv_store", shared
 * by every caller; put and get reopen it through prefs on each call.
 */
package app.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KvStore {

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after put already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when the key is unset.
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }
}
