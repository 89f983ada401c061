package com.dratetor.proxy.utils;

import android.content.Context;
import android.os.Handler;

/**
 * Runs work on the app's main thread.
 */
public class ApplicationUtil {

    public static void runOnMain(Context context, Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }
}
