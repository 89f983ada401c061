package com.obbedex.fb;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

/**
 * Facebook sharing for the account SDK; activity results go on to the Facebook SDK.
 */
public class FBHelper {

    private static FBHelper defaultInstance;

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static synchronized FBHelper getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FBHelper();
        }
        return defaultInstance;
    }

    /** Shares the link; the callback gets the share's result. */
    public void share(Activity activity, String contentUrl, FacebookCallback<Sharer.Result> callback) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, callback);
        shareDialog.show(contentUrl);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
