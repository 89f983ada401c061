/*
 * Writes debug messages to logcat under one shared tag, so they can be filtered together.
 */
package com.bravivia.push.util;

import android.util.Log;

/**
 * The push library's log.
 */
public class PushLog {

    private static final String TAG = "push";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
