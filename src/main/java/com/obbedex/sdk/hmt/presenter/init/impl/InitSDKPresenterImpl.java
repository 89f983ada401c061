/*
 * Runs SDK start-up as two chained network steps and reports the result by event. The config
 * document is fetched through BaseDomainUtility, and init is posted to the account server only
 * after that fetch succeeds. Either step failing, or a nonzero init code, posts BaseReceiveEvent
 * 0. A code-0 init stores the uuid and the switches, then posts 1. The app check stands apart and
 * answers the IInitView given to the constructor with an error, the update page or success.
 */
package com.obbedex.sdk.hmt.presenter.init.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.sdk.hmt.api.BaseApi;
import com.obbedex.sdk.hmt.presenter.init.IInitPresenter;
import com.obbedex.sdk.hmt.ui.view.init.IInitView;
import com.obbedex.sdk.hmt.utils.SdkUtils;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Init: the config document, then init.do (the device's uuid and the app's switches); the end is
 * posted as BaseReceiveEvent (1 done, 0 failed). The app check answers the init view.
 */
public class InitSDKPresenterImpl implements IInitPresenter {
    /**
     * The tag marks this class's init log lines.
     */
    private final String TAG = InitSDKPresenterImpl.class.getSimpleName();
    /** The init page the app check answers; null for the init at start, which answers by event. */
    private final IInitView view;

    /**
     * The context is not kept; each request uses the one it is passed.
     */
    public InitSDKPresenterImpl(Context context, IInitView view) {
        this.view = view;
    }

    @Override
    public void initSDK(Context context) {
        BaseSdkTools tools = BaseSdkTools.getInstance();
        // Without domains from the channel, the config document is asked of the SDK's own.
        if (tools.getSdkFirstRequestUrls().length == 0) {
            tools.setSdkFirstRequestUrlsForProduce(BaseApi.APP_COLLOCATION_INFO_ROOT_PRODUCES);
            tools.setSdkFirstRequestUrlsForTest(BaseApi.APP_COLLOCATION_INFO_ROOT_TESTS);
        }
        // Offline, nothing is asked: the init page tells the user to check the network.
        if (Utility.isConnected(context)) {
            // When offline, no event is posted at all, so a listener gets neither 1 nor 0.
            appCollocation(context);
        }
    }

    @Override
    public void appCollocation(final Context context) {
        BaseDomainUtility.getInstance().requestDomainConfig(context, BaseApi.APP_COLLOCATION_INFO_SUFFIX, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                initFinish(false);
            }

            @Override
            public void onError(Call call, Exception exception) {
                initFinish(false);
            }

            @Override
            public void onResponse(String response) {
                // The body is not read here; a successful fetch is enough to go on to init.
                requestInit(context);
            }
        });
    }

    private void requestInit(Context context) {
        SdkUtils.post(context, BaseApi.INIT, SdkUtils.getBaseParams(context), new SdkUtils.Answer() {
            @Override
            public void onReply(BackResultBean reply) {
                if (reply.getCode() != 0) {
                    LogProxy.i(TAG, "init refused: " + reply.getMsg());
                    initFinish(false);
                    return;
                }
                // The object is read only after code 0, because a refused reply is not expected to
                // hold it.
                JSONObject obj = JSON.parseObject(reply.getObj());
                // The uuid stored here is the one getBaseParams sends, so later account requests
                // carry it only after init has succeeded.
                AppInfoData.setUuid(obj.getString("uuid"));
                AppInfoData.setIsOpenNewLogin(obj.getString("isOpenNewLogin"));
                // Any value other than "1", including a missing field, turns the update check off.
                BaseSdkTools.getInstance().isOpenAppCheckUpdate = "1".equals(obj.getString("isOpenAppCheckUpdate"));
                initFinish(true);
            }

            @Override
            public void onFailure(Exception e, boolean reached) {
                LogProxy.i(TAG, "init failed: " + e);
                initFinish(false);
            }
        });
    }

    private void initFinish(boolean success) {
        EventBus.getDefault().post(new BaseReceiveEvent(success ? 1 : 0));
    }

    @Override
    public void appCheck(Context context) {
        // Every branch calls the view, so only an instance built with an init page can run this
        // check.
        SdkUtils.post(context, BaseApi.APPCHECK, SdkUtils.getBaseParams(context), new SdkUtils.Answer() {
            @Override
            public void onReply(BackResultBean reply) {
                if (reply.getCode() != 0) {
                    view.showError(reply.getMsg());
                } else if ("1".equals(JSON.parseObject(reply.getObj()).getString("isUpdate"))) {
                    view.openUpdateView(JSON.parseObject(reply.getObj(), UpdateBean.class));
                } else {
                    view.showSuccess();
                }
            }

            @Override
            public void onFailure(Exception e, boolean reached) {
                if (reached) {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null.
                    view.showError(String.valueOf(e.getMessage()));
                } else {
                    view.showNetExceptionView();
                }
            }
        });
    }
}
