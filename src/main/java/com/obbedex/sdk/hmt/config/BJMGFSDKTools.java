package com.obbedex.sdk.hmt.config;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.app.BJMGFSdk;
import com.obbedex.sdk.hmt.ui.view.index.impl.IndexView;

/**
 * The account SDK's page and dialog helpers.
 */
public class BJMGFSDKTools {

    private static BJMGFSDKTools instance;

    /** The Facebook session's access token; null once signed out. */
    private String fbAccessToken;

    public static synchronized BJMGFSDKTools getInstance() {
        if (instance == null) {
            instance = new BJMGFSDKTools();
        }
        return instance;
    }

    /** Whether the dialog is showing with that type. */
    public boolean checkDialogType(BJMGFDialog dialog, int type) {
        return dialog != null && dialog.isShowing() && dialog.getType() == type;
    }

    public void setFBAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    /** Replaces the top page with the index page (quick registration, trial play, account login). */
    public void switchIndexView(Context context, PageManager manager, BJMGFDialog dialog) {
        manager.clearTopPage(new IndexView(context, manager, dialog, BJMGFSdk.getInstance().getActivity()));
    }

    /** The close button shows once an account is saved on this device; a first player registers or plays first. */
    public void isShowCloseDialogView(View closeDialogView, Context context) {
        if (closeDialogView != null) {
            closeDialogView.setVisibility(AccountSharePUtils.getLocalAccountList(context) != null ? View.VISIBLE : View.GONE);
        }
    }
}
