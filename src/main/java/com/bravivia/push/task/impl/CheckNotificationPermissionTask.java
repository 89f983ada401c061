package com.bravivia.push.task.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.util.PushReportUtil;

/**
 * Whether the app's notifications are enabled, reported at most once a day per platform.
 */
public class CheckNotificationPermissionTask {

    private final Context context;
    private final PushCollectEvent collectEvent;
    private final String pushType;

    public CheckNotificationPermissionTask(Context context, PushCollectEvent collectEvent, String pushType) {
        this.context = context;
        this.collectEvent = collectEvent;
        this.pushType = pushType;
    }

    /**
     * 1 when notifications are enabled for the app, else 0. Before Android 7 the setting can't be
     * read and counts as enabled.
     */
    public int check() {
        int permission = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            permission = manager.areNotificationsEnabled() ? 1 : 0;
        }
        if (PushReportUtil.INSTANCE.reportConditionByDay(context, pushType + "_notification_permission")) {
            collectEvent.sendPermissionEvent(pushType, permission);
        }
        return permission;
    }
}
