package com.obbedex.sdk.laoshuhui.config;

/**
 * 接入老鼠会需要实现的回调接口
 */
public interface LshCallback {

    /**
     * 获取邀请信息成功
     *
     * @param inviteCode my invite code
     * @param activeInviteCode the invite code activated
     * @param desc description
     * @param shareDesc share description
     */
    void getInviteInfoSuccess(String inviteCode,String activeInviteCode,String desc,String shareDesc);

    /**
     * 获取奖励信息成功
     *
     * @param allInviteCode all Invite Num
     * @param myInviteCode my Invite Num
     * @param award award
     * @param inviteDes InviteDescription
     */
    void getAwardSuccess(String allInviteCode,String myInviteCode,String award,String inviteDes);

    /**
     * 领取奖励成功
     *
     * @param allInviteCode all Invite Num
     * @param myInviteCode my Invite Num
     * @param award award
     * @param inviteDes InviteDescription
     */
    void takeAwardSuccess(String allInviteCode,String myInviteCode,String award,String inviteDes);

    /**
     * 邀请码激活成功
     */
    void inviteActiveSuccess(String result);


    /**
     * 下线到目前为止激活玩的列表
     *
     * @param successResults Success Results
     */
    void getInvitedUserList(String successResults);

    /**
     * 错误信息回调
     *
     * @param errCode     error code
     * @param description description of error
     */
    void showError(int errCode, String description);

}
