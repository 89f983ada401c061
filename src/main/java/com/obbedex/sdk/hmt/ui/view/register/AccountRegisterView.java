/*
 * Shows the account registration page. It prefills a generated account name, checks the name and
 * password against AccountAndPassportRuleHelper on each edit and again on submit, and sends valid
 * input to an AccountPresenterImpl. The presenter reports back through the IBaseView callbacks
 * showError and showSuccess, both of which dismiss the progress dialog shown on submit. setView
 * wires the close control and creates the presenter, while onCreateView binds the widgets and
 * listeners. A successful registration leads to the welcome page after a confirmation dialog, and
 * page views and clicks are reported through AcquisitionTools.
 */
package com.obbedex.sdk.hmt.ui.view.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bojoy.collect.config.ViewConstants;
import com.bojoy.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.hmt.R;
import com.obbedex.sdk.hmt.config.BJMGFSDKTools;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.dialog.ProtocolDialog;

/**
 * @ClassName: AccountRegisterView
 * @Description: SDK注册界面
 */
public class AccountRegisterView extends HMTDialogPage implements IBaseView {
    private final String TAG = AccountRegisterView.class.getSimpleName();

    /*注册名称*/
    private ClearEditTextAccHint mAccountEditText;
    /*注册密码*/
    private ClearEditTextAccHint mPwdEditText;
    /*注册按钮*/
    private Button mRegisterButton;
    /**
     * Inline hint under the account field; it shows a rule message and is hidden when the rule
     * returns nothing.
     */
    private TextView tv_acchint;
    private TextView tv_pwdhint;


    /**
     * 协议文字
     */
    private TextView mProtocolTextView;
    private TextView mServicea;
    private TextView mServiceb;

    /**
     * Assigned only in setView, so the register click depends on setView having run before the
     * user can submit.
     */
    private IAccountPresenter accountPresenter;

    //注册界面根布局
    private RelativeLayout accRegRootView;

    public AccountRegisterView(Context context, PageManager pageManager, BJMGFDialog dialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_account_register_page"), context, pageManager, dialog);
    }

    @Override
    public void setView() {
        /*关闭当前界面*/
        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The close click is reported after the dialog is dismissed, tagged with this
                // page's layout name and the shared close id.
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_register_page", ViewConstants.bjmgf_sdk_closeId, "");
            }
        });
        accountPresenter = new AccountPresenterImpl(context, this);
    }

    @Override
    public void onCreateView(View view) {
        //收集页面展示事件
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_register_page", "", "");
        View tvUserName = view.findViewById(R.id.bjmgf_sdk_register_page_account_tv);
        View tvPwd = view.findViewById(R.id.bjmgf_sdk_register_page_pwd_tv);
        // measure(0, 0) measures the password label with unspecified bounds, so its natural width
        // can be copied to the account label and both input fields line up.
        tvPwd.measure(0, 0);
        tvUserName.getLayoutParams().width = tvPwd.getMeasuredWidth();
        tvUserName.setLayoutParams(tvUserName.getLayoutParams());

        accRegRootView = view.findViewById(R.id.bjmkr_sdk_acc_reg_root_view);
        mAccountEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_register_nameEditTextId");
        mPwdEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_register_passwordEditTextId");
        mRegisterButton = (Button) getView("bjmgf_sdk_account_register_buttonId");
        mServicea = (TextView) getView("bjmgf_sdk_service_a");
        mServiceb = (TextView) getView("bjmgf_sdk_service_b");
        tv_acchint = (TextView) getView("bjmgf_sdk_tv_acchint");
        tv_pwdhint = (TextView) getView("bjmgf_sdk_tv_pwdhint");
        // Prefills the name field with an account generated by BaseSdkTools; the user can still
        // edit it.
        mAccountEditText.setEditText(BaseSdkTools.getInstance().generateAccount());
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_register_page", "bjmgf_sdk_account_register_buttonId", "");
                // The click is logged before the double-click guard, so taps that
                // isFastDoubleClick flags are still counted but never submitted.
                if (Utility.isFastDoubleClick()) {
                    return;
                }

                // Both rule checks receive the trimmed account and password, and each returns
                // early on failure before any progress dialog appears; the presenter is reached
                // only when both pass.
                if (!AccountAndPassportRuleHelper.INSTANCE.isAccountAllowed(context, mAccountEditText.getEditText().trim(), mPwdEditText.getEditText().trim())) {
                    return;
                }

                if (!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, mAccountEditText.getEditText().trim(), mPwdEditText.getEditText().trim())) {
                    return;
                }

                showProgressDialog();
                // The progress dialog shown just before this call stays open until the presenter
                // calls showError or showSuccess.
                accountPresenter.registerAccount(context, mAccountEditText.getEditText().trim(), mPwdEditText.getEditText().trim(), "");

            }
        });
        mServicea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog protocolDialog = new ProtocolDialog(context);
                // The first service link loads its URL from a string resource, while the second
                // passes the literal "agree" to the same dialog type.
                protocolDialog.setService(getString("bjmgf_sdk_service_url"));
                protocolDialog.show();
            }
        });
        mServiceb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog protocolDialog = new ProtocolDialog(context);
                protocolDialog.setService("agree");
                protocolDialog.show();
            }
        });

        // Text listeners are attached before the superclass setup, and the close control's
        // visibility is decided afterwards by BJMGFSDKTools.
        setListener();
        super.onCreateView(view);
        //初始化关闭按钮，若不展示，则设置隐藏
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showError(String error) {
        dismissProgressDialog();
        // The error text comes straight from the presenter and is shown as a toast once the
        // progress dialog is closed.
        ToastUtil.showMessage(context, error, true);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // Asks the user to confirm, with yes and no labels taken from resources; the choice
        // handler is registered right after the dialog is shown.
        TipsDialogUtil.getInstance().showBaseDialog(context,
                Utility.getString("bjmgf_sdk_warn_title_new", context),
                Utility.getString("bjmgf_sdk_register_cache_warn", context),
                Utility.getString("bjmgf_sdk_yes", context), Utility.getString("bjmgf_sdk_no", context));

        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                dealRegisterEvent();
            }

            @Override
            public void negativeChoice() {
                // Choosing no captures pageView as a screenshot before continuing, while yes
                // continues directly; both paths reach the welcome page.
                Utility.screenShot(context,pageView);
                dealRegisterEvent();
            }
        });

    }

    private void dealRegisterEvent(){
        openWelcomePage();
    }

    private void setListener() {
        mAccountEditText.setOnTextChange(new ClearEditTextAccHint.OnTextChange() {
            @Override
            public void beforeTextChange() {

            }

            @Override
            public void onTextChange() {

            }

            @Override
            public void afterTextChange() {
                // Recomputed on every edit: an empty message hides the hint, and any other message
                // is shown and the root view is redrawn.
                String account = mAccountEditText.getEditText();
                String msg = AccountAndPassportRuleHelper.INSTANCE.accHintMsg(context, account);

                if (TextUtils.isEmpty(msg)) {
                    tv_acchint.setVisibility(View.GONE);
                } else {
                    tv_acchint.setText(AccountAndPassportRuleHelper.INSTANCE.accHintMsg(context, account));
                    tv_acchint.setVisibility(View.VISIBLE);

                    accRegRootView.postInvalidate();
                }


            }
        });
        mPwdEditText.setOnTextChange(new ClearEditTextAccHint.OnTextChange() {
            @Override
            public void beforeTextChange() {

            }

            @Override
            public void onTextChange() {


            }

            @Override
            public void afterTextChange() {

                String account = mAccountEditText.getEditText();
                String pwd = mPwdEditText.getEditText();
                // An empty account forces the account hint to show the name-required string, even
                // while the user is typing a password.
                if (TextUtils.isEmpty(account)) {
                    tv_acchint.setText(getString("bjmgf_sdk_login_dialog_accountNameContentTextViewStr"));
                    tv_acchint.setVisibility(View.VISIBLE);
                    accRegRootView.postInvalidate();

                }
                String msg = AccountAndPassportRuleHelper.INSTANCE.pwdHintMsg(context, account, pwd);

                // The password rule returns an empty string, the sentinel "OK", or a message to
                // show, and only the last makes the password hint visible. For example, with
                // account "" and a password whose rule message is empty, the account hint set
                // above is hidden again, so it stays visible only when the password message is
                // non-empty.
                if (TextUtils.isEmpty(msg)) {
                    if (TextUtils.isEmpty(account)) {
                        tv_acchint.setVisibility(View.GONE);
                    }
                    tv_pwdhint.setVisibility(View.GONE);
                } else {
                    if (msg.equals("OK")) {
                        tv_pwdhint.setVisibility(View.GONE);

                    } else {
                        tv_pwdhint.setText(AccountAndPassportRuleHelper.INSTANCE.pwdHintMsg(context, account, pwd));
                        tv_pwdhint.setVisibility(View.VISIBLE);

                        accRegRootView.postInvalidate();
                    }

                }
            }
        });


    }

}
