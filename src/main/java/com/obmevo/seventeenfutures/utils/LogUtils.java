/*
 * Writes a debug-level message to Android's logcat under the given tag.
 */
package com.obmevo.seventeenfutures.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
