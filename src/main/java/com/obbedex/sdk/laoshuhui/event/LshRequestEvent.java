package com.obbedex.sdk.laoshuhui.event;

/**
 * 老鼠会指导请求事件
 */
public class LshRequestEvent {
    /**
     * 请求邀请信息 -- 请求任务/奖励相关信息
     */
    public static final int REQUEST_INVITE_INFO = 130;

    /**
     * 邀请码激活，输入邀请码激活
     */
    public static final int REQUEST_INVITE_ACTIVE = 131;

    /**
     * 获取奖励相关信息
     */
    public static final int REQUEST_AWARD_INFO = 132;

    /**
     * 领取奖励
     */
    public static final int REQUEST_TAKE_AWARD = 133;

    /**
     * 获取下线用户列表信息<br>
     *     老鼠会查看下线到目前为止激活玩的列表
     */
    public static final int REQUEST_GET_INVITED_USERS_LIST = 134;

}
