/*
 * Declares the five invite and award requests a presenter exposes, each taking an Android Context
 * plus any request argument.
 */
package com.obbedex.sdk.laoshuhui.presenter;

import android.content.Context;

public interface IInvitePresenter {
    void getInviteInfo(Context context);

    void activeInviteEvent(Context context, String inviteCode);

    void getAwardInfo(Context context);

    void takeAwardEvent(Context context, String type);

    void getInvitedUsersInfoList(Context context);
}
