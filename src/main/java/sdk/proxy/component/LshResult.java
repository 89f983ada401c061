/*
 * Turns each result callback from the invite-and-reward SDK into a JSON payload and delivers it
 * twice. One copy goes through GameProxyUtil.callUnity as a success or failure event named by a
 * "doAward..." function. The other goes through GameProxyUtil.onProxyToGame under an
 * "event_..._success" or "_failed" code. The success handlers differ only in which fields they
 * pack and which names they use, and showError maps the request id back to the same pair of names.
 */
package sdk.proxy.component;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import com.obbedex.sdk.laoshuhui.config.LshCallback;
import com.obbedex.sdk.laoshuhui.event.LshRequestEvent;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.internal.Debugger;

public class LshResult implements LshCallback {

    /**
     * The activity is passed to every onProxyToGame call and is kept for the whole life of this
     * object.
     */
    Activity mActivity;
    public LshResult(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getInviteInfoSuccess(String inviteCode, String activeInviteCode, String desc, String shareDesc) {

        Debugger.i("onInviteInfoSuccess");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("inviteCode", inviteCode);
        jsonObject.put("activeInviteCode", activeInviteCode);
        jsonObject.put("desc", desc);
        jsonObject.put("shareDesc", shareDesc);

        // Unity receives the event as a JSON string, while onProxyToGame gets the event object
        // itself together with the code it is filed under.
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doAwardInviteInfo", jsonObject, "").toString());
        GameProxyUtil.onProxyToGame(mActivity, "event_queryinvitecode_success", GameProxyUtil.createEventWithSuccess("event_queryinvitecode_success", jsonObject, ""));
    }


    @Override
    public void inviteActiveSuccess(String data) {

        Debugger.i("onInviteActiveSuccess");

        JSONObject jsonObject = new JSONObject();
        // The raw response string is passed through unparsed under the single key "response".
        jsonObject.put("response", data);

        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doAwardInviteActive", jsonObject, "").toString());
        GameProxyUtil.onProxyToGame(mActivity, "event_activecode_success", GameProxyUtil.createEventWithSuccess("event_activecode_success", jsonObject, ""));
    }



    @Override
    public void getAwardSuccess(String gotAwardNum, String invitedNum, String activeInviteCode, String inviteCode) {

        Debugger.i("onAwardIndoSuccess");

        JSONObject jsonObject = new JSONObject();
        // Keys do not follow the parameter names: gotAwardNum goes under "num", invitedNum under
        // "active", activeInviteCode under "desc" and inviteCode under "invite". takeAwardSuccess
        // uses the same layout.
        jsonObject.put("num", gotAwardNum);
        jsonObject.put("active", invitedNum);
        jsonObject.put("desc", activeInviteCode);
        jsonObject.put("invite", inviteCode);

        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doAwardInfo", jsonObject, "").toString());
        GameProxyUtil.onProxyToGame(mActivity, "event_queryreward_success", GameProxyUtil.createEventWithSuccess("event_queryreward_success", jsonObject, ""));
    }



    @Override
    public void takeAwardSuccess(String gotAwardNum, String invitedNum, String activeInviteCode, String inviteCode) {

        Debugger.i("onTakeAwardSuccess");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", gotAwardNum);
        jsonObject.put("active", invitedNum);
        jsonObject.put("desc", activeInviteCode);
        jsonObject.put("invite", inviteCode);

        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doAwardTake", jsonObject, "").toString());
        GameProxyUtil.onProxyToGame(mActivity, "event_receivereward_success", GameProxyUtil.createEventWithSuccess("event_receivereward_success", jsonObject, ""));
    }


    @Override
    public void getInvitedUserList(String invitedUserList) {

        Debugger.i("getInvitedRoleInfoList");

        JSONObject jsonObject = new JSONObject();
        // The list arrives as one string and is stored as that string, not as a JSON array.
        jsonObject.put("role_list", invitedUserList);

        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doAwardInviteRole", jsonObject, "").toString());
        GameProxyUtil.onProxyToGame(mActivity, "event_invitereferrals_success", GameProxyUtil.createEventWithSuccess("event_invitereferrals_success", jsonObject, ""));
    }

    @Override
    public void showError(int eventId, String errMsg) {

        Debugger.i("laoshuhui Error,eventId:" + eventId + ",msg:" + errMsg);
        JSONObject jsonObject = new JSONObject();
        // Only the message is sent, and eventId itself is not part of the payload.
        jsonObject.put("errmsg", errMsg);

        String funcName = "";
        String bjEventCode = "";
        // The LshRequestEvent ids map to the same function names as the success handlers, with
        // "_failed" codes. Any other id leaves both empty, and the failure is still sent with
        // empty names.
        switch (eventId) {
            case LshRequestEvent.REQUEST_INVITE_INFO:
                funcName = "doAwardInviteInfo";
                bjEventCode = "event_queryinvitecode_failed";
                break;
            case LshRequestEvent.REQUEST_INVITE_ACTIVE:
                funcName = "doAwardInviteActive";
                bjEventCode = "event_activecode_failed";
                break;

            case LshRequestEvent.REQUEST_AWARD_INFO:
                funcName = "doAwardInfo";
                bjEventCode = "event_queryreward_failed";
                break;

            case LshRequestEvent.REQUEST_TAKE_AWARD:
                funcName = "doAwardTake";
                bjEventCode = "event_receivereward_failed";
                break;

            case LshRequestEvent.REQUEST_GET_INVITED_USERS_LIST:
                funcName = "doAwardInviteRole";
                bjEventCode = "event_invitereferrals_failed";
                break;
            default:
                break;
        }

        GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail(funcName, jsonObject, "").toString());
        // The failure event is built with funcName, while bjEventCode is only the code it is filed
        // under. For an unknown id both are empty strings.
        GameProxyUtil.onProxyToGame(mActivity, bjEventCode, GameProxyUtil.createEventWithFail(funcName, jsonObject, ""));
    }
}
