/*
 * Sends the five account requests to the account server through SdkUtils.post, each built from the
 * base device params plus its own fields, and hands every reply to a LoginAnswer. A LoginAnswer
 * turns code 0 into a parsed PassPort and a login. It passes code 2 to a login page's trial
 * message when the view is an ILoginInitView, marks code 3 as an expired passport, and shows any
 * other code as an error. Failed requests become a server message or the network view.
 * Registration and trial-to-formal replace its success step, and the view given to the constructor
 * receives every answer.
 */
package com.obbedex.sdk.hmt.presenter.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.sdk.hmt.api.BaseApi;
import com.obbedex.sdk.hmt.presenter.account.IAccountPresenter;
import com.obbedex.sdk.hmt.ui.view.login.ILoginInitView;
import com.obbedex.sdk.hmt.utils.AccountSDUtil;
import com.obbedex.sdk.hmt.utils.SdkUtils;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Login, registration, trial play, auto-login and trial-to-formal on the account server. A login
 * sets the current passport, marks the user online and posts event 3 (value: the login type)
 * before the view's showSuccess.
 */
public class AccountPresenterImpl implements IAccountPresenter {
    /** Login types: account (and auto) login, registration, trial play. */
    private static final String LOGIN_TYPE_ACCOUNT = "0";
    private static final String LOGIN_TYPE_REGISTER = "1";
    /**
     * The trial type travels as the value of event 3, like the other login types.
     */
    private static final String LOGIN_TYPE_TRY = "17";
    /** Server codes: the device's trial account has become a formal one; the token has expired. */
    private static final int CODE_TRY_CHANGED = 2;
    private static final int CODE_TOKEN_EXPIRED = 3;

    /**
     * The answers use this context for preferences and strings; each request method uses the
     * context passed to it.
     */
    private final Context context;
    private final IBaseView view;
    private final EventBus eventBus = EventBus.getDefault();

    public AccountPresenterImpl(Context context, IBaseView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void login(Context context, String account, String password) {
        Map<String, String> params = SdkUtils.getBaseParams(context);
        params.put("account", account);
        params.put("password", password);
        // Account login sends type "0", so listeners of event 3 cannot tell it from an auto login
        // made with type 0.
        SdkUtils.post(context, BaseApi.APP_PLATFORM_LOGIN, params, new LoginAnswer(LOGIN_TYPE_ACCOUNT));
    }

    @Override
    public void registerAccount(Context context, String account, String password, String email) {
        Map<String, String> params = SdkUtils.getBaseParams(context);
        params.put("account", account);
        params.put("password", password);
        // A null or empty email is left out of the request instead of being sent empty.
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        SdkUtils.post(context, BaseApi.APP_PLATFORM_REGISTER, params, new LoginAnswer(LOGIN_TYPE_REGISTER) {
            @Override
            void onSuccess(PassPort passPort) {
                // The registered flag and event 10 are set before super.onSuccess, so they come
                // before event 3 and the view's showSuccess.
                BaseSdkTools.getInstance().isCurrentUserRegister = true;
                eventBus.post(new BJMGFSdkEvent(10, LOGIN_TYPE_REGISTER));
                super.onSuccess(passPort);
            }
        });
    }

    @Override
    public void tryPlay(Context context) {
        // Trial play sends only the base params, and a code-0 reply is handled as a login.
        SdkUtils.post(context, BaseApi.APP_TRY_LOGIN, SdkUtils.getBaseParams(context), new LoginAnswer(LOGIN_TYPE_TRY));
    }

    @Override
    public void autoLogin(Context context, int loginType, String token, String uid, String passport) {
        Map<String, String> params = SdkUtils.getBaseParams(context);
        params.put("uid", uid);
        params.put("token", token);
        params.put("passport", passport);
        // The caller's number becomes the event's string; for example, 0 gives "0", the same value
        // as an account login.
        SdkUtils.post(context, BaseApi.APP_AUTO_LOGIN, params, new LoginAnswer(String.valueOf(loginType)));
    }

    @Override
    public void tryChange(Context context, String account, String password) {
        // The uid and token come from the passport now logged in, so this request follows a trial
        // login.
        PassPort current = BaseSdkTools.getInstance().getCurrentPassPort();
        Map<String, String> params = SdkUtils.getBaseParams(context);
        params.put("uid", current.getUid());
        params.put("token", current.getToken());
        params.put("account", account);
        params.put("password", password);
        // This success step does not call super: it posts event 42 instead of 3, and it neither
        // marks the user online nor clears the expiry flag.
        SdkUtils.post(context, BaseApi.APP_TRY_CHANGE, params, new LoginAnswer(LOGIN_TYPE_ACCOUNT) {
            @Override
            void onSuccess(PassPort passPort) {
                // The passport is set first because updateAccountList saves whatever passport is
                // current.
                BaseSdkTools.getInstance().setCurrentPassPort(passPort);
                AccountSDUtil.getInstance().updateAccountList(AccountPresenterImpl.this.context);
                SpUtil.setStringValue(AccountPresenterImpl.this.context, "try_change_flag", "1");
                eventBus.post(new BJMGFSdkEvent(42, LOGIN_TYPE_ACCOUNT));
                view.showSuccess();
            }
        });
    }

    /** A reply carrying a passport: a login of the type, unless overridden. */
    private class LoginAnswer implements SdkUtils.Answer {
        private final String loginType;

        LoginAnswer(String loginType) {
            this.loginType = loginType;
        }

        void onSuccess(PassPort passPort) {
            BaseSdkTools.getInstance().setCurrentPassPort(passPort);
            BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
            // Setting the flag to empty undoes the "1" that a code-3 reply writes.
            SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            eventBus.post(new BJMGFSdkEvent(3, loginType));
            view.showSuccess();
        }

        @Override
        public void onReply(BackResultBean reply) {
            // For example, code 2 with a view that is not an ILoginInitView falls through to the
            // last branch, and its message shows as an error.
            if (reply.getCode() == 0) {
                onSuccess(JSON.parseObject(reply.getObj(), PassPort.class));
            } else if (reply.getCode() == CODE_TRY_CHANGED && view instanceof ILoginInitView) {
                ((ILoginInitView) view).showNoAccountAndTryChangeSuccess(reply.getMsg());
            } else {
                if (reply.getCode() == CODE_TOKEN_EXPIRED) {
                    // The next login then offers this account's login page (or the index page).
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "1");
                }
                view.showError(reply.getMsg());
            }
        }

        @Override
        public void onFailure(Exception e, boolean reached) {
            // reached is true when the server answered with an HTTP error or a body that could not
            // be parsed; false means no answer came at all.
            if (reached) {
                view.showError(Utility.getString("bjmgf_sdk_server_errorStr", context));
            } else {
                view.showNetExceptionView();
            }
        }
    }
}
