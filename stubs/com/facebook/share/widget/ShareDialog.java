/*
 * Stand-in for the Facebook SDK (sign-in/share service): the share dialog. The service can't be
 * had here, so every share is answered with an error.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public class ShareDialog implements Sharer {

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /** Shares the link. */
    public void show(String contentUrl) {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sharing is not available: " + contentUrl));
        }
    }
}
