/*
 * Tells whether a string is null or has length zero, through Android's TextUtils.
 */
package app.sdk.core.util;

import android.text.TextUtils;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
