package com.obbedex.sdk.hmt.ui.view.login;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * A login page: also told when the device's trial account was already made a formal one.
 */
public interface ILoginInitView extends IBaseView {

    void showNoAccountAndTryChangeSuccess(String message);
}
