package com.bravivia.push.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Decides which reports go out: some once a calendar day, clicks not in a quick burst.
 */
public class PushReportUtil {

    public static final PushReportUtil INSTANCE = new PushReportUtil();

    private static final String PREFS = "push_report";
    /** A click within this many milliseconds of the last one is not reported. */
    private static final long CLICK_INTERVAL = 1000;

    private long lastClickTime;

    private PushReportUtil() {
    }

    /**
     * True the first time it is asked for the key on a calendar day, false after that until the
     * next day.
     */
    public synchronized boolean reportConditionByDay(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(prefs.getString(key, null))) {
            return false;
        }
        prefs.edit().putString(key, today).apply();
        return true;
    }

    /**
     * False for a click within CLICK_INTERVAL of the last one.
     */
    public synchronized boolean clickEventDelay() {
        long now = System.currentTimeMillis();
        boolean report = now - lastClickTime >= CLICK_INTERVAL;
        lastClickTime = now;
        return report;
    }
}
