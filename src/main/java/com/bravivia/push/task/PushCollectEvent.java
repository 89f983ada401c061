/*
 * Sends push analytics as form posts and runs the library's network work on one daemon thread.
 * Each public event method fills a map with its own fields. report then adds the shared fields and
 * queues a task that posts the map to the event URL. post and execute are public, so other classes
 * can reuse the same client and queue. A failed report is only logged and never reaches the
 * caller.
 */
package com.bravivia.push.task;

import com.bravivia.push.util.PushLog;
import com.bravivia.push.util.PushTools;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the push events (clicks, failed registrations, the notification permission) to the
 * first push host. Every request of the library goes out, in order, on one background thread.
 */
public class PushCollectEvent {

    /**
     * Joined to the base URL by plain concatenation, with no slash added here.
     */
    private static final String EVENT_PATH = "collectEvent";

    /**
     * Shared by all instances. The 10-second limits bound how long one stuck request can hold the
     * single worker, since every queued task waits behind it.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    /**
     * One worker thread, so tasks run one at a time in the order they were queued.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "push");
            // A daemon thread, so pending work does not keep the VM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    public void sendClickEvent(String pushType, String platform) {
        // A fresh mutable map, because report writes the shared fields into it.
        report("click", pushType, platform, new HashMap<String, String>());
    }

    public void registerFailed(String pushType, String platform, String errorCode) {
        Map<String, String> extra = new HashMap<>();
        extra.put("errorCode", errorCode);
        report("register_failed", pushType, platform, extra);
    }

    /**
     * @param permission 1 when the app's notifications are enabled, else 0
     */
    public void sendPermissionEvent(String pushType, int permission) {
        Map<String, String> extra = new HashMap<>();
        extra.put("permission", String.valueOf(permission));
        report("permission", pushType, pushType, extra);
    }

    private void report(String event, String pushType, String platform, Map<String, String> params) {
        // The shared keys are put after the caller's extras, so an extra with the same name is
        // overwritten.
        params.put("event", event);
        params.put("pushType", pushType);
        params.put("platform", platform);
        // If the channel or the device id lookup yields null, post leaves that field out of the
        // form.
        params.put("oprAlias", ProxyPool.getInstance().getProjectInfo().getChannel());
        params.put("mac", Proxyer.getInstance().getImei());
        // The map and URL are fixed here, on the caller's thread, so the task later posts exactly
        // these values.
        final Map<String, String> form = params;
        final String url = PushTools.getUrl() + EVENT_PATH;
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushLog.d("Event reported:" + post(url, form));
                } catch (Exception e) {
                    // Any error, including the HTTP status error that post throws, is only logged,
                    // and the report is not retried.
                    PushLog.d("Event report failed:" + e);
                }
            }
        });
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Posts the form (null values left out) and answers the reply's body; an HTTP error throws.
     */
    public String post(String url, Map<String, String> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Nulls are skipped because FormBody.Builder.add does not take a null value.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // try-with-resources closes the response on every path, including the thrown HTTP error.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The whole body is read into memory as one String.
            return response.body().string();
        }
    }
}
