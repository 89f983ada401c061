package com.obbedex.sdk.hmt.ui.dialog;

import android.content.Context;

import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.ui.view.init.impl.WelcomePage;

/**
 * The welcome dialog shown after a login: holds the welcome page.
 */
public class WelComeDialog extends BJMGFDialog {

    public WelComeDialog(Context context) {
        super(context, null, 0);
    }

    @Override
    protected BaseDialogPage createPage(int type) {
        return new WelcomePage(getContext(), pageManager, this);
    }
}
