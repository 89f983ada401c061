// Stand-in for the maker's collection SDK (com.bojoy.collect.BojoyCollect): keeps each collected
// event (name, fields, time) in order and counts foreground time between onResume and onPause,
// locally, and writes both to the collection log (UpLoadUtils).
package com.bojoy.collect;

import android.content.Context;
import android.os.SystemClock;

import com.bojoy.collect.utils.UpLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BojoyCollect {

    private static final BojoyCollect INSTANCE = new BojoyCollect();

    private final List<Event> events = new ArrayList<>();
    private long foregroundTime;
    private long resumedAt = -1;

    public static BojoyCollect getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps one event, after all the earlier ones.
     */
    public synchronized void collect(String name, Map<String, ?> fields) {
        Event event = new Event(name, fields, System.currentTimeMillis());
        events.add(event);
        UpLoadUtils.getInstance().write(event.toString());
    }

    /**
     * The events collected so far, oldest first.
     */
    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /**
     * Milliseconds spent between onResume and onPause, over every such stretch so far.
     */
    public synchronized long getForegroundTime() {
        return foregroundTime;
    }

    public synchronized void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void onPause(Context context) {
        if (resumedAt < 0) {
            return;
        }
        foregroundTime += SystemClock.elapsedRealtime() - resumedAt;
        resumedAt = -1;
        UpLoadUtils.getInstance().write("foreground " + foregroundTime + " ms");
    }

    /**
     * Ends a stretch still open when the game goes away.
     */
    public void onDestroy(Context context) {
        onPause(context);
    }

    /**
     * One collected event.
     */
    public static class Event {
        private final String name;
        private final Map<String, Object> fields;
        private final long time;

        Event(String name, Map<String, ?> fields, long time) {
            this.name = name;
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(fields));
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getFields() {
            return fields;
        }

        @Override
        public String toString() {
            return time + " " + name + " " + fields;
        }
    }
}
