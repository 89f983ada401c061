/*
 * Entry point for the invite feature. getInstance stores the context and callback in static fields
 * and builds one presenter. Each public call then logs and forwards to that presenter with the
 * stored context, and results arrive through the callback.
 */
package com.obbedex.sdk.laoshuhui.app;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.laoshuhui.config.LshCallback;
import com.obbedex.sdk.laoshuhui.presenter.impl.InvitePresenterImpl;

/**
 * 老鼠会接入Sdk<br>
 *     老鼠会邀请和接受部分功能
 */
public class LshSdk {

    private final String TAG = LshSdk.class.getCanonicalName();

    private static LshSdk lshSdk = null;

    private static Context mContext = null;

    private static LshCallback mLshCallback;

    /**
     * 老鼠会邀请器
     */
    private static InvitePresenterImpl mInvitePresenter;

    public static LshSdk getInstance(Context context, LshCallback lshCallback) {

        // Only the first call stores its arguments; later calls return the same object and ignore
        // the context and callback they pass. getInstance must run before any other method, since
        // the presenter is created only here.
        if (lshSdk == null) {
            synchronized (LshSdk.class) {

                mContext = context;
                mLshCallback = lshCallback;
                mInvitePresenter = new InvitePresenterImpl(context, lshCallback);

                lshSdk = new LshSdk();
            }
        }
        return lshSdk;
    }

    /**
     * 获取邀请信息
     */
    public void getInviteInfo() {

        LogProxy.d(TAG, "get InviteInfo");

        //调用presenter获取数据
        mInvitePresenter.getInviteInfo(mContext);
    }

    /**
     * 激活邀请码
     */
    public void activeInviteCode(String inviteCode) {

        LogProxy.d(TAG, "active Invitecode :" + inviteCode);

        //调用presenter激活邀请码
        mInvitePresenter.activeInviteEvent(mContext, inviteCode);
    }

    /**
     * 老鼠会获取奖励/任务信息
     */
    public void getAwardInfo() {

        LogProxy.d(TAG, "get AwardInfo");

        mInvitePresenter.getAwardInfo(mContext);
    }

    /**
     * 领取奖励
     */
    public void taskAward(String taskId) {

        LogProxy.d(TAG, "task Award,taskId:" + taskId);

        mInvitePresenter.takeAwardEvent(mContext, taskId);
    }

    /**
     * 获取下线用户列表信息<br>
     *     老鼠会查看下线到目前为止激活玩的列表
     */
    public void getInvitedUsersList() {

        LogProxy.d(TAG, "get invited users list");

        mInvitePresenter.getInvitedUsersInfoList(mContext);
    }

}
