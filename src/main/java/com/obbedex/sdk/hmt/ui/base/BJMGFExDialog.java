/*
 * Extends the SDK dialog so that three type numbers build this SDK's own pages, and any other type
 * goes to the base dialog's createPage. SdkUtils.showTryChangeDialog opens it with type 200.
 */
package com.obbedex.sdk.hmt.ui.base;

import android.app.Activity;
import android.content.Context;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.ui.view.account_center.impl.TryChangePage;
import com.obbedex.sdk.hmt.ui.view.init.impl.InitView;
import com.obbedex.sdk.hmt.ui.view.login.impl.LoginInitView;

/**
 * The SDK dialog with the account SDK's types: 1 init, 7 login, 200 trial-to-formal.
 */
public class BJMGFExDialog extends BJMGFDialog {

    public static final int TYPE_INIT = 1;
    public static final int TYPE_LOGIN = 7;
    public static final int TYPE_TRY_CHANGE = 200;

    public BJMGFExDialog(Context context, Activity activity, int type) {
        super(context, activity, type);
    }

    @Override
    protected BaseDialogPage createPage(int type) {
        // Every page gets the dialog's page manager and this dialog; only the login page also gets
        // the activity passed to the constructor.
        switch (type) {
            case TYPE_INIT:
                return new InitView(getContext(), pageManager, this);
            case TYPE_LOGIN:
                return new LoginInitView(getContext(), pageManager, this, activity);
            case TYPE_TRY_CHANGE:
                return new TryChangePage(getContext(), pageManager, this);
            default:
                return super.createPage(type);
        }
    }
}
