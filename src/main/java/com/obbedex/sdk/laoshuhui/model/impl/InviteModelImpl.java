/*
 * Sends the invite service requests. Each of the five methods builds a parameter map from
 * LshParamsTools, adds an m operation name and per-request fields, and POSTs it asynchronously to
 * the invite domain plus the shared endpoint path. StringCallback replies become
 * BaseResultCallbackListener calls tagged with the LshRequestEvent code and the URL, so one
 * listener can tell which request answered. No state is kept between calls; every value is read
 * from the shared app and game info at call time.
 */
package com.obbedex.sdk.laoshuhui.model.impl;

import android.content.Context;
import android.util.Log;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.laoshuhui.api.BaseApi;
import com.obbedex.sdk.laoshuhui.app.LshParamsTools;
import com.obbedex.sdk.laoshuhui.event.LshRequestEvent;
import com.obbedex.sdk.laoshuhui.model.IInviteModel;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * 老鼠会接口请求实现类
 */
public class InviteModelImpl implements IInviteModel {

    /**
     * Tag for the Log.i calls, which appear only in getInviteInfo and in the null-role branches of
     * the other methods.
     */
    private static final String TAG = "InviteModelImpl";

    /**
     * 请求老鼠会邀请信息
     * <p/>
     *
     * @param context  context of Activity
     */
    @Override
    public void getInviteInfo(Context context, final BaseResultCallbackListener callbackListener) {

        // The foundation map equals what getBaseParamsMap returns with false, since that flag is
        // what adds the device fields.
        Map<String, String> params = LshParamsTools.getInstance().getFoundationParamsMap(context);

        //parameter--->m
        params.put("m", "inviteinfo");
        //parameter--->uid
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        //parameter--->gamecode
        params.put("gamecode", AppInfoData.getProductId());

        //parameter--->roleid
        if (AppGameInfo.getInstance().getRoleId() == null) {
            Log.i(TAG, "getInviteInfo: role id is null !!");
        } else {
            params.put("roleid", AppGameInfo.getInstance().getRoleId());
        }

        //请求地址
        final String url = BaseDomainUtility.getInstance().getInviteServiceDomain(context)
                + BaseApi.APP_INVITE_QUEST;
        /*
        条件满足，发起异步请求
         */
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    Log.i(TAG, "get invite info error:" + e.getMessage());
                    callbackListener.onError(call, response.code() + "", e,
                            LshRequestEvent.REQUEST_INVITE_INFO, url);
                }

                @Override
                public void onError(Call call, Exception exception) {

                    callbackListener.onError(call, "001", exception,
                            LshRequestEvent.REQUEST_INVITE_INFO, url);
                }

                @Override
                public void onResponse(String response) {
                    //请求成功
                    Log.i(TAG, "get invite info response:" + response);

                    // The raw response text goes through unparsed; parsing is left to the
                    // listener.
                    callbackListener.onSuccess(response, LshRequestEvent.REQUEST_INVITE_INFO, url);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 激活邀请码/激活邀请码后向服务器请求玩家信息
     *
     */
    @Override
    public void activeInviteEvent(Context context, String inviteCode,
                                  final BaseResultCallbackListener callbackListener) {

        // Device fields are off, so this map holds only the foundation parameters.
        Map<String, String> params = LshParamsTools.getInstance().getBaseParamsMap(context,
                false);

        //parameter--->m
        params.put("m", "active");

        //parameter--->uid
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());

        //parameter--->gamecode
        params.put("gamecode", AppInfoData.getProductId());

        //parameter--->roleid
        if (AppGameInfo.getInstance().getRoleId() == null) {
            Log.i(TAG, "activeInviteEvent: role id is null !!");
        } else {
            params.put("roleid", AppGameInfo.getInstance().getRoleId());
        }

        //parameter--->invitecode
        params.put("invitecode", inviteCode);
        //parameter--->grade
        params.put("grade", AppGameInfo.getInstance().getRoleLevel());
        //parameter--->rolename
        params.put("rolename", AppGameInfo.getInstance().getRoleName());

        //请求地址
        final String url = BaseDomainUtility.getInstance().getInviteServiceDomain(context)
                + BaseApi.APP_INVITE_QUEST;
        /*
        条件满足，发起异步请求
         */
        try {
            // Replies are mapped the same way as in getInviteInfo and tagged
            // REQUEST_INVITE_ACTIVE; this method logs nothing.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, response.code() + "", e,
                            LshRequestEvent.REQUEST_INVITE_ACTIVE, url);
                }

                @Override
                public void onError(Call call, Exception exception) {

                    callbackListener.onError(call, "001", exception,
                            LshRequestEvent.REQUEST_INVITE_ACTIVE, url);
                }

                @Override
                public void onResponse(String response) {
                    //请求成功
                    callbackListener.onSuccess(response, LshRequestEvent.REQUEST_INVITE_ACTIVE, url);
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


    /**
     * LshRequestEvent.REQUEST_AWARD_INFO
     * <p/>
     * 请求接口<br>
     * 获取资源/奖励列表
     *
     * @param context  context of Activity
     */
    @Override
    public void getAwardInfo(Context context, final BaseResultCallbackListener callbackListener) {

        // Same parameter set as getInviteInfo, apart from m.
        Map<String, String> params = LshParamsTools.getInstance().getBaseParamsMap(context, false);

        //parameter--->m
        params.put("m", "awardinfo");
        //parameter--->uid
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        //parameter--->gamecode
        params.put("gamecode", AppInfoData.getProductId());

        //parameter--->roleid
        if (AppGameInfo.getInstance().getRoleId() == null) {
            Log.i(TAG, "getAwardInfo: role id is null !!");
        } else {
            params.put("roleid", AppGameInfo.getInstance().getRoleId());
        }

        //请求地址
        final String url = BaseDomainUtility.getInstance().getInviteServiceDomain(context)
                + BaseApi.APP_INVITE_QUEST;

        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Tagged with REQUEST_AWARD_INFO so the shared listener can tell this reply
                    // from the others.
                    callbackListener.onError(call, response.code() + "", e,
                            LshRequestEvent.REQUEST_AWARD_INFO, url);
                }

                @Override
                public void onError(Call call, Exception exception) {

                    callbackListener.onError(call, "001", exception,
                            LshRequestEvent.REQUEST_AWARD_INFO, url);
                }

                @Override
                public void onResponse(String response) {
                    //请求成功

                    callbackListener.onSuccess(response, LshRequestEvent.REQUEST_AWARD_INFO, url);
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 领取奖励时请求方法
     *
     */
    @Override
    public void takeAwardEvent(Context context, String taskId,
                               final BaseResultCallbackListener callbackListener) {

        // Same base fields as getAwardInfo, plus the task id of the award being claimed.
        Map<String, String> params = LshParamsTools.getInstance().getBaseParamsMap(context,
                false);
        //parameter--->m
        params.put("m", "takeaward");
        //parameter--->uid
        params.put("uid", BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        //parameter--->gamecode
        params.put("gamecode", AppInfoData.getProductId());

        //parameter--->roleid
        if (AppGameInfo.getInstance().getRoleId() == null) {
            Log.i(TAG, "takeAwardEvent: role id is null !!");
        } else {
            params.put("roleid", AppGameInfo.getInstance().getRoleId());
        }

        //parameter--->taskid
        params.put("taskid", taskId);

        //请求地址
        final String url = BaseDomainUtility.getInstance().getInviteServiceDomain(context)
                + BaseApi.APP_INVITE_QUEST;

        try {
            // Tagged REQUEST_TAKE_AWARD; the status code is turned into text the same way as
            // elsewhere.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, "" + response.code(), e,
                            LshRequestEvent.REQUEST_TAKE_AWARD, url);
                }

                @Override
                public void onError(Call call, Exception exception) {

                    callbackListener.onError(call, "001", exception,
                            LshRequestEvent.REQUEST_TAKE_AWARD, url);
                }

                @Override
                public void onResponse(String response) {
                    //请求成功

                    callbackListener.onSuccess(response, LshRequestEvent.REQUEST_TAKE_AWARD, url);
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 下线到目前为止激活玩的列表
     *
     */
    @Override
    public void getInvitedUsersInfoList(Context context,
                                        final BaseResultCallbackListener callbackListener) {
        // Unlike the other four methods, no uid is added here.
        Map<String, String> params = LshParamsTools.getInstance().getBaseParamsMap(context,
                false);

        //parameter--->m
        params.put("m", "queryDownList");

        // gamecode comes from the stored product id, as in every other method.
        params.put("gamecode", AppInfoData.getProductId());
        // roleid is put without the null check the other methods make, so a missing role goes into
        // the map as a null value.
        params.put("roleid", AppGameInfo.getInstance().getRoleId());

        //请求地址
        final String url = BaseDomainUtility.getInstance().getInviteServiceDomain(context)
                + BaseApi.APP_INVITE_QUEST;

        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Status code text for a response error, and "001" for an error with no
                    // response, as in the other methods.
                    callbackListener.onError(call, response.code()+"",e,
                            LshRequestEvent.REQUEST_GET_INVITED_USERS_LIST, url);
                }

                @Override
                public void onError(Call call, Exception exception) {
                    callbackListener.onError(call, "001",exception,
                            LshRequestEvent.REQUEST_GET_INVITED_USERS_LIST, url);
                }

                @Override
                public void onResponse(String response) {
                    // Success carries REQUEST_GET_INVITED_USERS_LIST so the listener can pair this
                    // reply with its request.
                    callbackListener.onSuccess(response,
                            LshRequestEvent.REQUEST_GET_INVITED_USERS_LIST, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
