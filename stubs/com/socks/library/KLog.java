/*
 * Stand-in for KLog 1.x (com.socks.library.KLog), which no Maven registry serves.
 * Forwards to android.util.Log at INFO level.
 */
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        if (objects != null) {
            for (Object object : objects) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(object);
            }
        }
        Log.i(tag, sb.toString());
    }
}
