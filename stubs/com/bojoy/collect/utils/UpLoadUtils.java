// Stand-in for the maker's collection SDK upload log (com.bojoy.collect.utils.UpLoadUtils): the
// collection log goes to the Android log until closeXLog closes it.
package com.bojoy.collect.utils;

import android.util.Log;

public class UpLoadUtils {

    private static final String TAG = "BojoyCollect";
    private static final UpLoadUtils INSTANCE = new UpLoadUtils();

    private boolean closed;

    public static UpLoadUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void write(String line) {
        if (!closed) {
            Log.i(TAG, line);
        }
    }

    /**
     * Closes the log when the game quits; nothing is written after it.
     */
    public synchronized void closeXLog() {
        if (!closed) {
            Log.i(TAG, "log closed");
            closed = true;
        }
    }
}
