package com.obbedex.sdk.hmt.ui.view.index.impl;

import android.app.Activity;
import android.content.Context;

import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.hmt.ui.view.login.impl.LoginHomeView;

/**
 * The index page (quick registration, trial play, account login): the login home page as the
 * login dialog opens it, with the game's activity.
 */
public class IndexView extends LoginHomeView {

    public IndexView(Context context, PageManager manager, BJMGFDialog dialog, Activity activity) {
        super(context, manager, dialog);
    }
}
