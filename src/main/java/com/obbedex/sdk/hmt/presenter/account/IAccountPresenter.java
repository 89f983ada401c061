package com.obbedex.sdk.hmt.presenter.account;

import android.content.Context;

/**
 * The account requests; each answers its view (showSuccess after the login is set, or the error).
 */
public interface IAccountPresenter {

    void login(Context context, String account, String password);

    void registerAccount(Context context, String account, String password, String email);

    void tryPlay(Context context);

    void autoLogin(Context context, int loginType, String token, String uid, String passport);

    void tryChange(Context context, String account, String password);
}
