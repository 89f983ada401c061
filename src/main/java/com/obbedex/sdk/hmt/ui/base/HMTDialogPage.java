package com.obbedex.sdk.hmt.ui.base;

import android.content.Context;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.ui.dialog.WelComeDialog;

/**
 * A page of the account SDK: opens the welcome dialog after a login and tells of an error or a
 * network failure.
 */
public abstract class HMTDialogPage extends BaseDialogPage {

    public HMTDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        super(layoutId, context, manager, dialog);
    }

    /** Closes this page's dialog and shows the welcome dialog of the user just logged in. */
    public void openWelcomePage() {
        if (dialog != null) {
            dialog.dismiss();
        }
        new WelComeDialog(context).show();
    }

    /** A request failed: the progress closes and its message shows. */
    public void showError(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, message, true);
    }

    /** A login succeeded: the progress closes and the welcome dialog opens. */
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    /** The server could not be reached: the progress closes and the network message shows. */
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_netWorkErrorStr"), true);
    }
}
