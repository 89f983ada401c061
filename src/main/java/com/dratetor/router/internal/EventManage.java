/*
 * Turns the channel's outcomes of init, login, logout and purchase into one event JSON and sends
 * it back to the game twice through the GameProxyTool component: once as text to Unity and once as
 * an object with a game code to the activity. It also keeps the last successful login, which login
 * sets and logout clears. Every public method funnels into send, which looks the tool component up
 * on each call.
 */
package com.dratetor.router.internal;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.GameProxyToolComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the channel's results of the game's standard requests back to the game (to Unity and to
 * the game activity), and keeps the last login.
 */
public class EventManage {

    private static final EventManage instance = new EventManage();

    /**
     * Set only by a login that has a uid, and cleared by logout. A failed login leaves the
     * previous value in place.
     */
    private ChannelInfo loginInfo;

    public static EventManage getInstance() {
        return instance;
    }

    /**
     * Echoes the init params back to the game as the event data. The success flag picks both the
     * game code and whether a success or a fail event is built.
     */
    public void initFinish(Params params, boolean success) {
        send("doInit", success ? "event_init_success" : "event_init_failed", success,
                new JSONObject(params.getMaps()), "");
    }

    /**
     * A login without a uid is a failed one.
     */
    public void login(ChannelInfo channelInfo) {
        // TextUtils.isEmpty is true for null and for "", so either counts as a failure. The
        // failure event carries an empty data object, and loginInfo is not touched.
        if (TextUtils.isEmpty(channelInfo.getUid())) {
            send("doLogin", "event_login_failed", false, new JSONObject(), "");
            return;
        }
        loginInfo = channelInfo;
        // The true argument makes fastjson keep insertion order, so the game sees uid, token,
        // passport, password and loginType, then the channel's extra keys.
        JSONObject data = new JSONObject(true);
        data.put("uid", channelInfo.getUid());
        data.put("token", channelInfo.getToken());
        data.put("passport", channelInfo.getPassport());
        data.put("password", channelInfo.getPassword());
        data.put("loginType", channelInfo.getLoginType());
        Map<String, String> extra = new LinkedHashMap<>();
        // The channel component fills extra with its own request params. Because putAll runs last,
        // any of them replaces a same-named field above.
        Util.getChannelComponent().loginRequestParams(extra);
        data.putAll(extra);
        send("doLogin", "event_login_success", true, data, "");
    }

    public void logout() {
        loginInfo = null;
        send("doLogout", "event_logout_success", true, new JSONObject(), "");
    }

    public void zhifuFinish(PurchaseInfo purchaseInfo, boolean success) {
        JSONObject data = new JSONObject(true);
        // Purchase details go out only on success; a failure sends an empty data object. The
        // channel's msg is sent in both cases.
        if (success) {
            data.put("money", purchaseInfo.getMoney());
            data.put("currency", purchaseInfo.getCurrency());
            data.put("sandbox", purchaseInfo.isSandbox());
            data.put("contentId", purchaseInfo.getContentId());
            data.put("contentType", purchaseInfo.getContentType());
        }
        // A null msg becomes "", so send always gets a string.
        String msg = purchaseInfo.getMsg() == null ? "" : purchaseInfo.getMsg();
        send("doZhifu", success ? "event_zhifu_success" : "event_zhifu_failed", success, data, msg);
    }

    /**
     * The last successful login; null before one and after a logout.
     */
    public ChannelInfo getLoginInfo() {
        return loginInfo;
    }

    private void send(String funcName, String gameCode, boolean success, JSONObject data, String msg) {
        // The component is looked up on every send rather than cached. If none is registered, this
        // throws NotFoundComponentException before anything reaches the game.
        GameProxyToolComponent tool = ToolHelper.gameProxyTool();
        JSONObject event = success ? tool.createEventWithSuccess(funcName, data, msg)
                : tool.createEventWithFail(funcName, data, msg);
        // Unity gets the event as text first; then the activity gets the same object under the
        // game code, for example event_zhifu_failed.
        tool.callUnity(event.toString());
        tool.onProxyToGame(gameCode, event);
    }
}
