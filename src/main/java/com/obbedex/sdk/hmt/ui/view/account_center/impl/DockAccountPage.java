package com.obbedex.sdk.hmt.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.logout.LogoutView;

/**
 * The account center of a formal account (shown by BJMGFActivity): the account's name and a
 * button to the logout page. It closes once no one is logged in.
 */
public class DockAccountPage extends HMTDialogPage {
    private TextView mNameTextView;

    public DockAccountPage(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_dock_account_page"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        mNameTextView = (TextView) getView("bjmgf_sdk_dock_account_nameTextViewId");
        getView("bjmgf_sdk_dock_account_logoutBtnId").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.addPage(new LogoutView(context, manager, dialog));
            }
        });
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        mNameTextView.setText(passPort != null ? passPort.getPp() : "");
    }

    @Override
    public void onResume() {
        // Back from the logout page after switching account: nothing is left to show.
        if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
            quit();
        }
    }
}
