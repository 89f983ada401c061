/*
 * Implements Push as a process-wide singleton that hands token binding and permission checks to
 * short-lived task objects. Click and failure events go through one shared PushCollectEvent. The
 * platform string given to registerToken or checkNotificationPermission is remembered in pushType,
 * and the later click and failure reports tag their events with it, so one of those two calls
 * should come first.
 */
package com.bravivia.push;

import android.content.Context;

import com.bravivia.push.platform.ThirdPlatformBase;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.task.impl.CheckNotificationPermissionTask;
import com.bravivia.push.task.impl.PushTokenBindTask;
import com.bravivia.push.util.PushReportUtil;

public class PushImpl implements Push {

    //推送统计平台类
    private ThirdPlatformBase base;

    private Context context;

    private PushCollectEvent collectEvent;

    /**
     * Last platform passed to registerToken or checkNotificationPermission; stays null until one
     * of them runs.
     */
    private String pushType;

    /**
     * Created lazily under the class lock; the Context given on the first getInstance call is kept
     * for the life of the process, and contexts passed later are ignored.
     */
    private static Push _instance = null;

    private PushImpl(Context context) {
        this.context = context;

        collectEvent = new PushCollectEvent();
    }

    public static Push getInstance(Context context) {
        synchronized (PushImpl.class) {
            if (_instance == null) {
                _instance = new PushImpl(context);
            }

            return _instance;
        }
    }

    @Override
    public void registerPlatform(ThirdPlatformBase platform) {
        this.base = platform;
    }

    @Override
    public ThirdPlatformBase getPlatform() {
        return base;
    }

    @Override
    public void registerToken(String token,String platform, RegisterResult registerResult) {
        pushType = platform;
        // A new task is built per call, but it shares context and collectEvent with every other
        // call.
        PushTokenBindTask pushTokenBindTask = new PushTokenBindTask(context,collectEvent,platform);
        pushTokenBindTask.send(token,registerResult);
    }

    @Override
    public int checkNotificationPermission(String platform) {
        pushType = platform;
        CheckNotificationPermissionTask checkNotificationPermissionTask = new CheckNotificationPermissionTask(context,collectEvent,pushType);
        return checkNotificationPermissionTask.check();
    }

    @Override
    public void notificationClickEvent(String platform) {
        // The click is sent only when clickEventDelay allows it; the remembered pushType goes
        // first and the platform argument second.
        if (PushReportUtil.INSTANCE.clickEventDelay()){
            collectEvent.sendClickEvent(pushType, platform);
        }
    }

    @Override
    public void registerFailed(String platform, String errorCode) {
        // The report key joins pushType with a suffix, so pushType "F" gives "F_register_failed";
        // while pushType is still null the key begins with "null".
        if (PushReportUtil.INSTANCE.reportConditionByDay(context,pushType+ "_register_failed")){
            collectEvent.registerFailed(pushType, platform, errorCode);
        }
    }
}
