/*
 * Runs the SDK start-up dialog page: it checks connectivity first, then switches one text line
 * between a progress state, a single retry button and a pair of update buttons as presenter
 * results and bus events arrive. setView creates the presenter. The retry button calls the
 * presenter's appCollocation, and a BaseReceiveEvent with flag 1 leads on to its appCheck. Most
 * exits post a BJMGFSdkEvent and then quit the page: 15 to continue, 2 to close the app, and 6
 * from the check-network button. A separate network dialog is shown and dismissed by events 26 and
 * 27.
 */
package com.obbedex.sdk.hmt.ui.view.init.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.app.BJMGFSdk;
import com.obbedex.sdk.hmt.presenter.init.IInitPresenter;
import com.obbedex.sdk.hmt.presenter.init.impl.InitSDKPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.BJMGFExDialog;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;
import com.obbedex.sdk.hmt.ui.view.init.IInitView;

public class InitView extends HMTDialogPage implements IInitView {
    private final String TAG = InitView.class.getSimpleName();
    /**
     * Created in setView, so the retry listener and the BaseReceiveEvent handler depend on setView
     * having run before they fire.
     */
    private IInitPresenter iInitPresenter;
    /**
     * 初始化失败的视图显示、版本更新显示、约束更新显示
     */
    private Button mButtonRetry;
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private LinearLayout mUpdateLinearLayout;
    private Button mUpdateButton;
    private Button mNotUpdateButton;
    /**
     * Null until openUpdateView; the update buttons read it and become usable once that method
     * makes their layout visible.
     */
    private UpdateBean mUpdateBean;
    /**
     * The same dialog passed to super; kept here so that event 27 can dismiss it.
     */
    private BJMGFExDialog mInitDialog;
    private Handler handler = new Handler();

    private BJMGFDialog mNetworkDialog;


    public InitView(Context context, PageManager pageManager, BJMGFExDialog initDialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_page"), context, pageManager, initDialog);
        this.mInitDialog = initDialog;
        mNetworkDialog = new BJMGFDialog(context, BJMGFSdk.getInstance().mContext, BJMGFDialog.TYPE_NETWORK_LOST);
    }

    @Override
    public void onCreateView(View view) {
        mTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_textView"));
        mProgressBar = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_progressBar"));
        mButtonRetry = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_BtnByone"));
        mUpdateLinearLayout = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_updateLinearLayout"));
        mUpdateButton = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_updateBtn"));
        mNotUpdateButton = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_init_dialog_notUpdateBtn"));
        mButtonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case-insensitive compare against the check-network label that setInitView puts
                // on the button when offline; with that label a click leaves through event 6
                // instead of retrying.
                if (mButtonRetry.getText().toString().equalsIgnoreCase(
                        context.getResources().getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_checknet_btnStr")))) {
                    eventBus.post(new BJMGFSdkEvent(6));
                    quit();
                } else {
                    // Otherwise the page goes back to the progress state before the presenter is
                    // asked to start again.
                    mButtonRetry.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTextView.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_initStr"));
                    iInitPresenter.appCollocation(context);
                }
            }
        });

        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null forced-update URL this button does nothing, because downloadApk
                // would have to parse that URL.
                if (mUpdateBean.getForceUpdateUrl() != null) {
                    downloadApk();
                }
            }
        });

        mNotUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogProxy.i(TAG, "mNotUpdateButton click : getIsForcedUpdate = " + mUpdateBean.getIsForceUpdate());
                // For a forced update, openUpdateView relabeled this button to close, so it ends
                // the app through event 2; otherwise it continues through event 15.
                if (mUpdateBean.getIsForceUpdate() == 1) {
                    closeApp();
                } else {//不在提示
                    eventBus.post(new BJMGFSdkEvent(15));
                    quit();
                }
            }
        });
        super.onCreateView(view);

    }

    private void setInitView() {
        // Only the offline case changes the view here; when connected, the initial layout is left
        // as it is.
        if (!Utility.isConnected(context)) {
            mTextView.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_netWorkErrorStr"));
            mButtonRetry.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_checknet_btnStr"));
            openOneButtonView();
        }
    }

    @Override
    public void setView() {
        /***
         * 检查网络状态
         */
        setInitView();
        hideBack();
        // Made after setInitView, which touches only views, so the offline message does not need
        // the presenter.
        iInitPresenter = new InitSDKPresenterImpl(context, this);
    }

    public void onEventMainThread(BaseReceiveEvent event) {
        // Flag 1 moves on to the update check when it is enabled and otherwise goes straight to
        // event 15; any other flag shows the error view with a retry button.
        if (event.getFlag() == 1) {
            if (BaseSdkTools.getInstance().isOpenAppCheckUpdate) {
                mTextView.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_init_dialog_updateVersionStr"));
                iInitPresenter.appCheck(context);
            } else {
                eventBus.post(new BJMGFSdkEvent(15));
                quit();
            }
        } else {
            showNetExceptionView();
        }
    }


    @Override
    public void closeApp() {
        eventBus.post(new BJMGFSdkEvent(2));
        quit();

    }

    @Override
    public void downloadApk() {
        LogProxy.i(TAG, "downloadApk : url = " + mUpdateBean.getForceUpdateUrl());
        // Opens the URL through a system chooser, then closes the app at once with event 2 rather
        // than waiting for the download.
        Uri uri = Uri.parse(mUpdateBean.getForceUpdateUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(Intent.createChooser(intent, getString("bjmgf_sdk_open_browser")));
        closeApp();

    }

    @Override
    public void openUpdateView(UpdateBean updateBean) {
        this.mUpdateBean = updateBean;
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        // Without braces, only the relabel depends on the forced flag; the lines after it always
        // run.
        if (mUpdateBean.getIsForceUpdate() == 1)
            mNotUpdateButton.setText(Utility.getString("bjmgf_sdk_checkupdate_button_close", context));
        String versionText = Utility.getString("bjmgf_sdk_checkupdate_text_update_version", context);
        // The version is appended straight after the localized prefix with no separator, so
        // version 2.1 shows as the prefix text followed directly by 2.1.
        mTextView.setText(versionText + updateBean.getVersion());
        mUpdateLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // Errors and network exceptions share one view, built by netOrOtherError.
        netOrOtherError();
    }

    @Override
    public void showSuccess() {
        // Success leaves with the same event 15 as the non-forced skip and the disabled update
        // check.
        eventBus.post(new BJMGFSdkEvent(15));
        quit();

    }

    /***
     * 视图下面只有一个按钮
     *
     */
    private void openOneButtonView() {
        // Hides both the progress bar and the update buttons, so only the retry button is offered.
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.VISIBLE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetExceptionView() {
        netOrOtherError();
    }

    public void onEventMainThread(BJMGFSdkEvent event) {
        LogProxy.d(TAG, "onEventMainThread Page_Check_Network" + event.getEventId());
        switch (event.getEventId()) {
            case 26:
                // Case 26 dismisses a showing progress dialog and then shows the network dialog
                // unless it is already up.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (mNetworkDialog != null) {
                    if (!mNetworkDialog.isShowing()) {
                        mNetworkDialog.show();
                    }
                }
                break;
            case 27:
                LogProxy.d(TAG, "network not available");
                // Case 27 acts only if the network dialog is showing, and then it dismisses the
                // whole init dialog as well.
                if (mNetworkDialog != null) {
                    if (mNetworkDialog.isShowing()) {
                        LogProxy.d(TAG, "APP_NET_WORK_AVAILABLE dismiss dialog");
                        mNetworkDialog.dismiss();
                        mInitDialog.dismiss();
                    }
                }
                break;
        }
    }

    private void netOrOtherError() {
        String customEmail = AppInfoData.getCustomEmail();
        // A non-empty custom email is formatted into the message; a null or empty one falls back
        // to the plain text.
        if (!TextUtils.isEmpty(customEmail)) {
            mTextView.setText(String.format(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr_new"),
                    customEmail));
        } else {
            mTextView.setText(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr"));
        }
        // Relabeling away from the check-network text makes the next click retry appCollocation
        // instead of posting event 6.
        mButtonRetry.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_ClickRetryStr"));
        openOneButtonView();
    }
}
