/*
 * Registers a platform token by posting the same parameters to each push host in turn on
 * PushCollectEvent's shared worker thread. It stops at the first host whose JSON reply has code 0.
 * The parameters and host list are read on the caller's thread before the task is queued. When
 * every host fails, the failure is reported through PushCollectEvent and the callback gets the
 * last error. Either outcome is delivered on the main thread through answer.
 */
package com.bravivia.push.task.impl;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.util.PushLog;
import com.bravivia.push.util.PushTools;

import java.util.List;
import java.util.Map;

/**
 * Binds a platform's push token to this device on the push hosts, trying them in order until one
 * accepts (its reply's code is 0).
 */
public class PushTokenBindTask {

    private static final String REGISTER_PATH = "registerToken";

    private final Context context;
    private final PushCollectEvent collectEvent;
    private final String platform;

    public PushTokenBindTask(Context context, PushCollectEvent collectEvent, String platform) {
        this.context = context;
        this.collectEvent = collectEvent;
        this.platform = platform;
    }

    /**
     * Answers registerResult on the main thread; a failure on every host is also reported.
     */
    public void send(String token, final RegisterResult registerResult) {
        final Map<String, String> params = PushTools.getRegisterTokenParams(token);
        final List<String> hosts = PushTools.getHostList();
        collectEvent.execute(new Runnable() {
            @Override
            public void run() {
                // Kept when the host list is empty, so onFailure then receives this text.
                String errorCode = "no push host";
                for (String host : hosts) {
                    try {
                        // A body that parses to null makes the next line throw, and that is
                        // handled like a network error.
                        JSONObject reply = JSON.parseObject(collectEvent.post(host + REGISTER_PATH, params));
                        // getIntValue yields 0 for a missing code as well, so a reply without a
                        // code counts as accepted.
                        if (reply.getIntValue("code") == 0) {
                            answer(registerResult, null);
                            return;
                        }
                        // Each later host overwrites errorCode, so only the last host's outcome
                        // reaches the caller.
                        errorCode = reply.getString("code");
                        PushLog.d("Token refused by " + host + ":" + reply.getString("msg"));
                    } catch (Exception e) {
                        errorCode = e.toString();
                        PushLog.d("Token register failed on " + host + ":" + e);
                    }
                }
                collectEvent.registerFailed(platform, platform, errorCode);
                answer(registerResult, errorCode);
            }
        });
    }

    private void answer(final RegisterResult registerResult, final String errorCode) {
        // Posting to the main looper moves the callback off the worker thread. A null errorCode
        // marks success.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == null) {
                    registerResult.onSuccess();
                } else {
                    registerResult.onFailure(errorCode);
                }
            }
        });
    }
}
