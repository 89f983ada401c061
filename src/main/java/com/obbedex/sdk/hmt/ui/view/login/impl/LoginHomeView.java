/*
 * Shows the quick-start login page, where a player can open registration, sign in with an existing
 * account or start a trial session. Each button click first records a click event through
 * AcquisitionTools and then pushes the next page onto the PageManager or asks the account
 * presenter for a trial login. Whether the back icon is shown, and whether back navigation is
 * allowed, both depend on accounts being saved under "BJMGF_NEW_SDK_USER". The presenter reports
 * back through the ILoginInitView callbacks at the bottom, which close the progress dialog and
 * then open the welcome page or show a toast.
 */
package com.obbedex.sdk.hmt.ui.view.login.impl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bojoy.collect.config.ViewConstants;
import com.bojoy.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.login.ILoginInitView;
import com.obbedex.sdk.hmt.ui.view.register.AccountRegisterView;

/**
 * 账号快速登录初始页，逻辑控制类
 *
 * @see ILoginInitView
 */
public class LoginHomeView extends HMTDialogPage implements ILoginInitView{
    private EventBus eventBus = EventBus.getDefault();
    private final String TAG = LoginHomeView.class.getSimpleName();
    private Handler handler = new Handler();
    private TextView mHaveAccountTextView;//已有账号按钮，点击切换登录页面
    private String type="";
    private RelativeLayout mNewUserRegisterTextView;//快速注册按钮，点击切换到注册界面
    private RelativeLayout mLoginTryTextView = null;//试玩按钮

    /**
     * Assigned only in setView, and the trial button's listener calls it, so setView must have run
     * before that button is clicked.
     */
    IAccountPresenter iAccountPresenter;
    private RelativeLayout mOneKeyLoginTextView;//一键登录按钮
    public LoginHomeView(Context context, PageManager manager, BJMGFDialog dialog) {
        // The layout id is looked up by resource name at runtime, so the layout must exist in the
        // host app under exactly this name.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_splash_page_new"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        // Logs that the page was shown, with empty element ids, before any listener is attached.
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_splash_page","","");
        mNewUserRegisterTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_splash_register_btn"));
        mLoginTryTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_account_login_tryTextViewId"));

        mHaveAccountTextView= view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_splash_haved_btn"));
        //快速注册  点击就到注册界面
        mNewUserRegisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_splash_page","bjmgf_sdk_splash_register_btn","");
                type="";
                AccountRegisterView registerView = new AccountRegisterView(context,manager,dialog);
                // addPage puts the registration page on top, so this page stays underneath it.
                manager.addPage(registerView);
            }
        });

        mLoginTryTextView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type="17";
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_splash_page","bjmgf_sdk_account_login_tryTextViewId","");

                // The progress dialog opened here is closed by whichever presenter callback
                // arrives: showError, showSuccess or showNoAccountAndTryChangeSuccess.
                showProgressDialog();
                iAccountPresenter.tryPlay(context);

            }
        });

        /**
         * 已有账号登录按钮事件  点击则是登录界面
         */
        mHaveAccountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_splash_page","bjmgf_sdk_splash_haved_btn","");
                type="";
                AccountLoginView loginView=new AccountLoginView(context,manager,dialog);
                manager.addPage(loginView);

            }
        });

        isDisplayBackIcon();
        super.onCreateView(view);

    }

    /**
     * 判断是否需要显示返回按钮
     */
    private void isDisplayBackIcon() {

        // backView and showBack/hideBack are inherited; a listener is attached only when the
        // layout actually contains "bjmgf_sdk_back".
        backView = (LinearLayout) getView("bjmgf_sdk_back"); // 返回按钮
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type="";
                    AccountLoginListView accountLoginListView = new AccountLoginListView(context, manager, dialog);
                    // Back does not return to the previous page; it uses clearTopPage to open the
                    // saved-account list instead.
                    manager.clearTopPage(accountLoginListView);
                }
            });
        }

        // For example, with two saved accounts getAll returns two entries, so size is 2 and the
        // icon is shown; with none the icon is hidden.
        if (AccountSharePUtils.getAll(context, "BJMGF_NEW_SDK_USER").size() > 0) {
            showBack();
        } else {
            hideBack();
        }
    }

    /**
     * 存在本地账号时由父类判断能否返回，否则始终可以返回
     */
    @Override
    public boolean canBack() {
        // Uses the same test as isDisplayBackIcon, so back navigation matches the icon: with saved
        // accounts the parent decides, and without them back is always allowed.
        if (AccountSharePUtils.getAll(context, "BJMGF_NEW_SDK_USER").size() > 0) {
            return super.canBack();
        }
        return true;
    }


    @Override
    public void setView() {
        // This page is passed in as the ILoginInitView, so it receives the presenter's result
        // callbacks below.
        iAccountPresenter=new AccountPresenterImpl(context,this);
        closeDialogView= (LinearLayout) getView("bjmgf_sdk_close_button");
        if (closeDialogView != null) {
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_splash_page", ViewConstants.bjmgf_sdk_closeId,"");
                    // Closing dismisses the whole dialog, not just this page, after the close
                    // click is logged.
                    dialog.dismiss();
                }
            });
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page comes back to the front, so the dialog is cancelable again even
        // if another page turned that off.
        dialog.setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void closePollingAndOpenWelcome() {
        dismissProgressDialog();
        openWelcomePage();
    }
    @Override
    public void showError(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context,message,true);
    }

    @Override
    public void showSuccess() {
        closePollingAndOpenWelcome();
    }

    @Override
    public void showNoAccountAndTryChangeSuccess(String message) {
        // Takes the error path: the progress dialog closes, the message is toasted and the page
        // stays open for another choice.
        showError(message);
    }
}
