package com.obbedex.ft_logger;

import android.util.Log;

/**
 * The SDK's log: writes to logcat only while debug mode is on.
 */
public class LogProxy {

    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debugMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
