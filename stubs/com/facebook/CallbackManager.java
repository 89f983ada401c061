/*
 * Stand-in for the Facebook SDK (sign-in/share service): hands activity results to the Facebook
 * requests waiting for them. None waits here, since the service can't be had.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Whether the result belonged to a Facebook request. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
