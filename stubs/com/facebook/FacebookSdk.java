/*
 * Stand-in for the Facebook SDK (sign-in/share service): records the settings the app gives it.
 */
package com.facebook;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class FacebookSdk {

    private static Context applicationContext;
    private static String applicationId;
    private static boolean debugEnabled;
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    /**
     * Only the application context is kept here, whereas the Facebook SDK's sdkInitialize also
     * sets the SDK up for use.
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }
}
