package com.obbedex.sdk.laoshuhui.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 老鼠会接口请求
 */
public interface IInviteModel {

    /**
     * 请求接口信息
     *
     * @param context  context of Activity
     */
    void getInviteInfo(Context context, BaseResultCallbackListener callbackListener);

    /**
     * 激活邀请码后向服务器请求玩家信息
     *
     */
    void activeInviteEvent(Context context, String inviteCode, BaseResultCallbackListener callbackListener);

    /**
     * 请求接口<br>
     *     获取资源/奖励列表
     *
     * @param context  context of Activity
     */
    void getAwardInfo(Context context, BaseResultCallbackListener callbackListener);

    /**
     * 领取奖励时请求方法
     *
     */
    void takeAwardEvent(Context context, String taskId, BaseResultCallbackListener callbackListener);

    /**
     * 下线到目前为止激活玩的列表
     *
     */
    void getInvitedUsersInfoList(Context context, BaseResultCallbackListener callbackListener);
}
