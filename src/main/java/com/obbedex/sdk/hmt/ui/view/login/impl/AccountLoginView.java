/*
 * A login form. When the button is pressed, the trimmed account and password must pass the rule
 * helper; then a progress dialog shows and submit sends them. The presenter answers through the
 * inherited show methods. Subclasses pass another layout through the protected constructor and
 * override submit, as TryChangePage does. Any such layout must hold the two edit views and the
 * button under the ids read here.
 */
package com.obbedex.sdk.hmt.ui.view.login.impl;

import android.content.Context;
import android.view.View;

import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.login.ILoginInitView;

/**
 * Account login: account and password, checked by the register page's rules, then login.do.
 */
public class AccountLoginView extends HMTDialogPage implements ILoginInitView {
    private ClearEditTextAccHint mAccountEditText;
    private ClearEditTextAccHint mPwdEditText;
    /**
     * Protected so a subclass's submit can reach it; it is null until setView runs.
     */
    protected IAccountPresenter accountPresenter;

    public AccountLoginView(Context context, PageManager manager, BJMGFDialog dialog) {
        this("bjmgf_sdk_account_login_page", context, manager, dialog);
    }

    /** A page of the same fields in another layout. */
    protected AccountLoginView(String layoutName, Context context, PageManager manager, BJMGFDialog dialog) {
        // The layout is found by name, and onCreateView then looks up fixed view ids in it, so a
        // layout without them would fail there.
        super(ReflectResourceId.getLayoutId(context, layoutName), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        mAccountEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_login_nameEditTextId");
        mPwdEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_login_passwordEditTextId");
        getView("bjmgf_sdk_account_login_buttonId").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed; for example, " abc " is checked and sent as "abc".
                String account = mAccountEditText.getEditText().trim();
                String password = mPwdEditText.getEditText().trim();
                // Nothing is sent while a rule is broken; the rule's message shows.
                if (!AccountAndPassportRuleHelper.INSTANCE.isAccountAllowed(context, account, password)
                        || !AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, account, password)) {
                    return;
                }
                // The progress opens only after both checks pass, so a rejected input never leaves
                // it showing.
                showProgressDialog();
                submit(account, password);
            }
        });
        super.onCreateView(view);
    }

    /** Sends the account and password: a login. */
    protected void submit(String account, String password) {
        accountPresenter.login(context, account, password);
    }

    @Override
    public void setView() {
        // The presenter answers to this page, or to the subclass that overrides its show methods.
        accountPresenter = new AccountPresenterImpl(context, this);
    }

    @Override
    public void showNoAccountAndTryChangeSuccess(String message) {
        // A code-2 reply shows the server's message as an ordinary error toast.
        showError(message);
    }
}
