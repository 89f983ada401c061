/*
 * Serves as the first login page: it shows a waiting message, waits one second, and then either
 * logs in automatically with the first saved account or sends the player to a suitable login page.
 * When no auto-login is set up, the next page is picked from flags stored through SpUtil, checked
 * in a fixed order; the flags that trigger a move are cleared so they act only once. Any exception
 * during that choice falls back to the index view. Results from the presenter come back through
 * the ILoginInitView callbacks: success opens the welcome page, while an error clears the stored
 * token, logs out of Facebook and closes the dialog.
 */
package com.obbedex.sdk.hmt.ui.view.login.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.config.BJMGFSDKTools;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.index.impl.IndexView;
import com.obbedex.sdk.hmt.ui.view.login.ILoginInitView;

/**
 * 自动登录界面
 *
 */
public class LoginInitView extends HMTDialogPage implements ILoginInitView {
    /**
     * Created when the page is constructed, so it posts to that thread's Looper, and the delayed
     * login check runs there.
     */
    private Handler handler = new Handler();
    private final String TAG = LoginInitView.class.getSimpleName();
    /**
     * Used only to construct IndexView when the account-destroyed flag is set.
     */
    private Activity activity;
    public LoginInitView(Context context, PageManager manager, BJMGFDialog dialog, Activity activity) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_page"), context, manager, dialog);
        this.activity = activity;
    }

    private TextView mTextView;//等待提示文字内容
    private ProgressBar mProgressBar;//登录框等待内容
    private Button mButtonByOne;//一键登录按钮
    private IAccountPresenter iAccountPresenter;
    private LinearLayout mUpdateLinearLayout;

    @Override
    public void onCreateView(View view) {
        mTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_textView"));
        mProgressBar = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_progressBar"));
        mButtonByOne = view.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_BtnByone"));
        mUpdateLinearLayout = view.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_updateLinearLayout"));
        // All four views must be set before setAutologinView runs, because it dereferences each of
        // them.
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        LogProxy.d(TAG, "setview");
        /**
         * 将登录界面初始化的返回按钮进行隐藏
         */
        hideBack();
        autoLogin();
    }

    /**
     * 自动登录账号操作
     */
    private void autoLogin() {
        LogProxy.d(TAG, "in autologin method");
        setAutologinView();

        LogProxy.d(TAG, "finish set autologi nview");
        // The waiting text and progress bar stay visible for 1000 ms before a route is chosen.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                LogProxy.d(TAG, "in run ");

                if (BaseSdkTools.getInstance().isAutoLogin(context)) {
                    LogProxy.d(TAG, "autologin");
                    goAutoLogin();
                } else {
                    LogProxy.d(TAG, "accountlogin");
                    setAccountLoginPage();

                }

            }
        }, 1000L);
    }

    /**
     * 使用本地第一个账号自动登录
     */
    private void goAutoLogin(){
        // Each auto-login builds a new presenter bound to this page, so its result arrives at
        // showError or showSuccess here.
        iAccountPresenter=new AccountPresenterImpl(context,this);
        // Always uses entry 0, so the saved list needs at least one account whenever isAutoLogin
        // is true; a null or empty token, uid or passport is sent as "".
        String token= AccountSharePUtils.getLocalAccountList(context).get(0).getToken();
        String uid= AccountSharePUtils.getLocalAccountList(context).get(0).getUid();
        String pasportName= AccountSharePUtils.getLocalAccountList(context).get(0).getPp();
        iAccountPresenter.autoLogin(context,0,TextUtils.isEmpty(token)?"":token,TextUtils.isEmpty(uid)?"":uid,TextUtils.isEmpty(pasportName)?"":pasportName);
    }

    /**
     * 设置自动登录界面
     */
    private void setAutologinView() {
        mTextView.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_autologin"));
        mProgressBar.setVisibility(View.VISIBLE);
        // The one-key button and the update row stay hidden while the page is waiting.
        mButtonByOne.setVisibility(View.GONE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }

    /**
     * 跳转对应的登录页面
     */
    private void setAccountLoginPage() {
        /**
         * 添加session过期去判断然后切换账号的操作
         */
        try {
            //判断是否以试玩成功，切换未游客登录
            if(SpUtil.getStringValue(context,"try_change_flag","").equals("1")){
                // The flag is cleared before navigating, so a later start does not take this
                // branch again.
                SpUtil.setStringValue(context,"try_change_flag","");

                AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                manager.clearTopPage(accountLoginView);
            }else if (!SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("")) {
                String passportName = "";
                // The name is read at accountListItemPosition, not entry 0, and stays "" when the
                // list is null or empty.
                if(AccountSharePUtils.getLocalAccountList(context) != null && AccountSharePUtils.getLocalAccountList(context).size() > 0){
                    passportName = AccountSharePUtils.getLocalAccountList(context).get(BaseSdkTools.getInstance().accountListItemPosition).getPp();
                }
                // For example, a name containing "@fb", one containing the localized string, or an
                // empty name clears the flag and opens the index view; any other name goes to the
                // account login page with the flag still set.
                if(passportName.contains("@t") || passportName.contains("@gg") || passportName.contains("@fb") || passportName.contains("@wt") || passportName.contains("@nv") || passportName.contains(context.getString(ReflectResourceId.getStringId(context,"bjmgf_sdk_floatWindow_accountManager_checkPhone_sureBtnStr"))) || passportName.isEmpty()){
                    SpUtil.setStringValue(context,"CURR_PASSPORT_IS_EXPIRED", "");
                    BJMGFSDKTools.getInstance().switchIndexView(context,manager,dialog);
                }else{
                    AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                    manager.clearTopPage(accountLoginView);
                }
            } else if (!SpUtil.getStringValue(context, "ACCOUNT_DESTORY_FLAG", "").equals("")) {
                // Cleared before switching, so the index view opens only once for this flag.
                SpUtil.setStringValue(context, "ACCOUNT_DESTORY_FLAG", "");
                IndexView indexView = new IndexView(context, manager, dialog, activity);
                manager.clearTopPage(indexView);
            } else if (AccountSharePUtils.getLocalAccountList(context) != null) {
                AccountLoginListView accountLoginListView = new AccountLoginListView(context, manager, dialog);
                manager.clearTopPage(accountLoginListView);
            } else {
                isUseNewOpenLogin();
            }
        } catch (Exception e) {
            // Any failure above, such as a bad list index, resets the expired flag and falls back
            // to the index view.
            e.printStackTrace();
            SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            BJMGFSDKTools.getInstance().switchIndexView(context,manager,dialog);
        }

    }

    @Override
    public void showError(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context,message,true);
        // Unlike LoginHomeView, an error here clears the stored user token, logs out of the
        // Facebook session and closes the whole dialog.
        SpUtil.setStringValue(context,"CURRENT_USERA_TOKEN","");
        LoginManager.getInstance().logOut();
        dialog.dismiss();
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showNetExceptionView() {
        super.showNetExceptionView();
        // After the parent shows its network error, the page quits.
        quit();

    }
    /**
     * 首次打开游戏判断  快速登录
     */
    private void isUseNewOpenLogin() {
        // A trial login starts only when the value is exactly "1"; a null, empty or other value
        // opens the index view.
        if(!TextUtils.isEmpty(AppInfoData.getIsOpenNewLogin())){
            if(AppInfoData.getIsOpenNewLogin().equals("1")){
                IAccountPresenter accountPresenter = new AccountPresenterImpl(context,this);
                accountPresenter.tryPlay(context);
            }else{
                BJMGFSDKTools.getInstance().switchIndexView(context,manager,dialog);
            }
        }else{
            BJMGFSDKTools.getInstance().switchIndexView(context,manager,dialog);
        }
    }

    @Override
    public void showNoAccountAndTryChangeSuccess(String message) {
        // Here the presenter's message is not shown; the player is sent straight to the index
        // view.
        BJMGFSDKTools.getInstance().switchIndexView(context,manager,dialog);

    }
}
