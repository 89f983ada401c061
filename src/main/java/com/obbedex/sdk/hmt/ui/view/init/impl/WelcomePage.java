/*
 * Shows a welcome greeting for the current passport account and, after a three-second delay, posts
 * event 14 and quits the page. The delayed runnable is stored so that hide and canBack can remove
 * it before they act. hide then posts event 14 and quits at once, while back posts event 14 and
 * returns true so the back action proceeds. setView builds the greeting text and saves the current
 * token.
 */
package com.obbedex.sdk.hmt.ui.view.init.impl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.ui.dialog.WelComeDialog;

public class WelcomePage extends BaseDialogPage {
    /**
     * Auto-advance delay in milliseconds, as passed to postDelayed.
     */
    private static final int DURATION = 3000;
    private final String TAG = WelcomePage.class.getCanonicalName();
    EventBus eventBus = EventBus.getDefault();
    private IAccountPresenter accountPresenter;
    private TextView mTextView;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the page.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    public WelcomePage(Context context, PageManager pageManager, WelComeDialog welComeDialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_welcome_page"), context, pageManager, welComeDialog);
    }

    @Override
    public void onCreateView(View view) {
        LogProxy.d("", "invalidateSystem()=" + Utility.invalidateSystem());
        mTextView = view.findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_comeBack_login_dialog_textViewId"));
        super.onCreateView(view);
        runnable = new Runnable() {
            @Override
            public void run() {
                showNextPage();
            }
        };
        // Kept in a field so that hide and back can cancel it.
        handler.postDelayed(runnable, DURATION);
    }

    public void showNextPage() {
        hideWelcomeShowDock();
    }


    /**
     * Cancels the timer before advancing, so event 14 is posted only once.
     */
    public void hide(BJMGFDialog dialog) {
        handler.removeCallbacks(runnable);
        hideWelcomeShowDock();
    }

    @Override
    public boolean canBack() {
        // Back also posts event 14 and allows the back action; the pending auto-advance is
        // cancelled so that it does not post event 14 and quit a second time.
        handler.removeCallbacks(runnable);
        eventBus.post(new BJMGFSdkEvent(14));
        return true;
    }

    public void hideWelcomeShowDock() {
        eventBus.post(new BJMGFSdkEvent(14));
        quit();
    }

    @Override
    public void setView() {
        String account = BaseSdkTools.getInstance().getCurrentPassPort().getPp();
        // An account containing "@t" is shown as the localized try-name label, a space, and the
        // text before the first "@": "abc@t1" becomes the label followed by " abc".
        if (account != null && account.contains("@t")) {
            account = context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_account_role_try_name"))
                    + " " + account.substring(0, account.indexOf("@"));
        }
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        // The register flag is cleared on use, so the registration greeting appears once and later
        // greetings use the welcome-again text.
        if (BaseSdkTools.getInstance().isCurrentUserRegister) {
            BaseSdkTools.getInstance().isCurrentUserRegister = false;
            mTextView.setText(String.format(getString("bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr"), account));
        } else {
            mTextView.setText(String.format(getString("bjmgf_sdk_login_dialog_welcomeAgainTextViewStr"), account));
        }
    }

    @Override
    public void onResume() {
        // Lets the dialog be cancelled with back while this page is resumed.
        dialog.setCancelable(true);
    }
}
