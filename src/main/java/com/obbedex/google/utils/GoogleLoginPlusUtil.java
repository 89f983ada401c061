package com.obbedex.google.utils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obbedex.ft_logger.LogProxy;

/**
 * The Google sign-in's state: the account its sign-in page answered, kept until sign-out.
 */
public class GoogleLoginPlusUtil {

    private static final String TAG = GoogleLoginPlusUtil.class.getSimpleName();
    /** Request code of the Google sign-in page. */
    public static final int RC_SIGN_IN = 9001;

    private static GoogleLoginPlusUtil instance;

    private String signedInAccount;

    public static synchronized GoogleLoginPlusUtil getInstance() {
        if (instance == null) {
            instance = new GoogleLoginPlusUtil();
        }
        return instance;
    }

    public void onStart(Context context) {
        LogProxy.d(TAG, "onStart, signed in: " + signedInAccount);
    }

    public void onStop() {
        LogProxy.d(TAG, "onStop");
    }

    public void signOut() {
        signedInAccount = null;
    }

    /** Takes the account the sign-in page answered; other results aren't the sign-in's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        signedInAccount = resultCode == Activity.RESULT_OK && data != null
                ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        LogProxy.i(TAG, "sign-in result " + resultCode + ", account " + signedInAccount);
    }
}
