package com.obbedex.sdk.hmt.presenter.init;

import android.content.Context;

/**
 * The init requests: the config document and init.do (ending in a BaseReceiveEvent), and the app check.
 */
public interface IInitPresenter {

    void initSDK(Context context);

    void appCollocation(Context context);

    void appCheck(Context context);
}
