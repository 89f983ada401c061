/*
 * Thin wrappers over android.util.Log. The one-argument forms log under the tag "router"; the
 * formatted forms log under the caller's tag.
 */
package com.dratetor.router.internal;

import android.util.Log;

/**
 * The router's log.
 */
public class Debugger {

    private static final String TAG = "router";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * With no args, msg is logged untouched, so a literal % prints as it is. With args, it goes
     * through String.format, which throws on a pattern that does not match them.
     */
    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
