/*
 * Builds one text row per saved account when the page is created. Tapping a row sends that
 * account's token, uid and passport name to the presenter's autoLogin. The presenter is created in
 * setView, so that must have run before a row is tapped, and the presenter answers through the
 * inherited HMTDialogPage methods. A trial-changed reply is shown as an ordinary error.
 */
package com.obbedex.sdk.hmt.ui.view.login.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.config.BJMGFSDKTools;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.login.ILoginInitView;

import java.util.List;

/**
 * The saved accounts: choosing one logs in with its token (autoLogin.do); a button opens the
 * index page for another account.
 */
public class AccountLoginListView extends HMTDialogPage implements ILoginInitView {
    /**
     * Null until setView runs.
     */
    private IAccountPresenter accountPresenter;

    public AccountLoginListView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_login_list_page"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        LinearLayout listLayout = (LinearLayout) getView("bjmgf_sdk_account_list_layout");
        List<PassPort> accounts = AccountSharePUtils.getLocalAccountList(context);
        // A null or empty saved list gives no rows, which leaves only the button for another
        // account.
        for (int i = 0; accounts != null && i < accounts.size(); i++) {
            final int position = i;
            final PassPort passPort = accounts.get(i);
            TextView item = new TextView(context);
            item.setText(passPort.getPp());
            // The padding is in pixels, 24 above and 24 below each name.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is recorded before the request, whatever its outcome.
                    BaseSdkTools.getInstance().accountListItemPosition = position;
                    showProgressDialog();
                    // Type 0 makes event 3 carry "0". The progress shown above stays up until one
                    // of the page's show methods closes it.
                    accountPresenter.autoLogin(context, 0, passPort.getToken(), passPort.getUid(), passPort.getPp());
                }
            });
            listLayout.addView(item);
        }
        getView("bjmgf_sdk_account_list_otherBtn").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index page offers registration, trial play and account login for an account
                // not in the list.
                BJMGFSDKTools.getInstance().switchIndexView(context, manager, dialog);
            }
        });
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        accountPresenter = new AccountPresenterImpl(context, this);
    }

    @Override
    public void showNoAccountAndTryChangeSuccess(String message) {
        // The page offers no separate trial message; the server's text shows as a toast.
        showError(message);
    }
}
