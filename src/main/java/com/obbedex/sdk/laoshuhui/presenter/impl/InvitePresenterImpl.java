/*
 * Bridges invite and award requests to the network model and turns the JSON replies into
 * LshCallback calls. Each public request method hands its arguments to the InviteModelImpl built
 * in the constructor and passes the presenter itself as the result listener, so replies come back
 * to onSuccess or onError tagged with a request code. onSuccess parses the reply into a
 * BackResultBean and stops at showError for any nonzero code. For code 0 it picks the payload
 * parse and the callback by request code. The LshCallback given at construction is the only place
 * results and errors are sent, so it must be set before any request is made.
 */
package com.obbedex.sdk.laoshuhui.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.laoshuhui.config.LshCallback;
import com.obbedex.sdk.laoshuhui.event.LshRequestEvent;
import com.obbedex.sdk.laoshuhui.model.IInviteModel;
import com.obbedex.sdk.laoshuhui.model.entity.AwardInfoData;
import com.obbedex.sdk.laoshuhui.model.entity.InviteInfoData;
import com.obbedex.sdk.laoshuhui.model.impl.InviteModelImpl;
import com.obbedex.sdk.laoshuhui.presenter.IInvitePresenter;
import okhttp3.Call;

public class InvitePresenterImpl implements IInvitePresenter, BaseResultCallbackListener {

    private final String TAG = InvitePresenterImpl.class.getSimpleName();
    private Context mContext;
    private IInviteModel iInviteModel;
    private LshCallback mLshCallback;

    public InvitePresenterImpl(Context ctx, LshCallback callback) {
        this.mContext = ctx;
        this.mLshCallback = callback;
        // The model is created here rather than passed in, so each presenter instance owns its own
        // InviteModelImpl.
        this.iInviteModel = new InviteModelImpl();
    }


    @Override
    public void onSuccess(Object result, int requestCode, String backInfo) {
        try {
            // The cast expects the model to deliver the reply body as a String. Any other type
            // throws ClassCastException, which the catch below reports through showError.
            BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);
            // A nonzero code counts as a server-side failure: the server's msg goes to showError
            // and no payload is parsed. For example, code 1 with msg "x" gives
            // showError(requestCode, "x").
            if (backResultBean.getCode() != 0) {
                mLshCallback.showError(requestCode, backResultBean.getMsg());
                return;
            }
            // Codes outside the LshRequestEvent ones match no case and produce no callback at all.
            switch (requestCode) {
                // invite info
                case LshRequestEvent.REQUEST_INVITE_INFO:
                    // obj holds a nested JSON string, so it is parsed a second time into the typed
                    // entity, and its fields are handed on as separate arguments.
                    InviteInfoData inviteInfoData = JSON.parseObject(backResultBean.getObj(), InviteInfoData.class);
                    mLshCallback.getInviteInfoSuccess(inviteInfoData.getMyInviteCode(), inviteInfoData.getActiveInviteCode(),
                            inviteInfoData.getDesc(), inviteInfoData.getShareDesc());
                    break;
                // invite code activated
                case LshRequestEvent.REQUEST_INVITE_ACTIVE:
                    // The raw obj string is passed on unparsed, as for REQUEST_GET_INVITED_USERS_LIST.
                    mLshCallback.inviteActiveSuccess(backResultBean.getObj());
                    break;
                // award info
                case LshRequestEvent.REQUEST_AWARD_INFO:
                    AwardInfoData awardInfoData = JSON.parseObject(backResultBean.getObj(), AwardInfoData.class);
                    mLshCallback.getAwardSuccess(awardInfoData.getNum(),
                            awardInfoData.getActive(), awardInfoData.getDesc(), awardInfoData.getInvite());

                    break;
                // award taken
                case LshRequestEvent.REQUEST_TAKE_AWARD:
                    // Same payload shape as REQUEST_AWARD_INFO; only the callback differs.
                    AwardInfoData takenAwardData = JSON.parseObject(backResultBean.getObj(), AwardInfoData.class);
                    mLshCallback.takeAwardSuccess(takenAwardData.getNum(),
                            takenAwardData.getActive(), takenAwardData.getDesc(), takenAwardData.getInvite());
                    break;
                // invited users list
                case LshRequestEvent.REQUEST_GET_INVITED_USERS_LIST:
                    mLshCallback.getInvitedUserList(backResultBean.getObj());
                    break;

            }
        } catch (Exception e) {
            // A parse failure, a payload of the wrong shape, or an exception thrown inside a
            // callback all end here. Each is reported with the exception's message under the same
            // request code.
            mLshCallback.showError(requestCode, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, String error, Exception e, int requestCode, String backInfo) {
        // Transport errors never reach BackResultBean parsing. The log line keeps the error
        // string, request code and backInfo, but only the exception message reaches the callback.
        Log.i(TAG, "onError: error code=" + error + ",msg=" + e.getMessage() + ",requestEvent=" + requestCode + ",apiName=" + backInfo);
        mLshCallback.showError(requestCode, e.getMessage());
    }


    @Override
    public void getInviteInfo(Context context) {
        // Passing this as the listener sends the model's reply back into onSuccess or onError. The
        // presenter keeps no per-request state, so overlapping requests are told apart only by
        // their requestCode.
        iInviteModel.getInviteInfo(context, this);
    }

    @Override
    public void activeInviteEvent(Context context, String inviteCode) {
        iInviteModel.activeInviteEvent(context, inviteCode, this);
    }

    @Override
    public void getAwardInfo(Context context) {
        iInviteModel.getAwardInfo(context, this);
    }

    @Override
    public void takeAwardEvent(Context context, String type) {
        iInviteModel.takeAwardEvent(context, type, this);
    }

    @Override
    public void getInvitedUsersInfoList(Context context) {
        iInviteModel.getInvitedUsersInfoList(context, this);
    }
}
