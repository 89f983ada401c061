/*
 * Reuses the account login page's fields and rule checks in its own layout. It changes only where
 * the checked account goes and what happens on success.
 */
package com.obbedex.sdk.hmt.ui.view.account_center.impl;

import android.content.Context;

import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.ui.view.login.impl.AccountLoginView;

/**
 * Trial-to-formal (BJMGFExDialog type 200): the trial account takes an account name and password
 * (trychange.do); on success the page closes.
 */
public class TryChangePage extends AccountLoginView {

    public TryChangePage(Context context, PageManager manager, BJMGFDialog dialog) {
        super("bjmgf_sdk_try_change_page", context, manager, dialog);
    }

    @Override
    protected void submit(String account, String password) {
        // Sending to tryChange means the presenter's trial-to-formal success step calls this
        // page's showSuccess.
        accountPresenter.tryChange(context, account, password);
    }

    @Override
    public void showSuccess() {
        // Unlike the base page, no welcome dialog opens: the progress closes, a success toast
        // shows, and the page quits.
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_try_change_successStr"), true);
        quit();
    }
}
