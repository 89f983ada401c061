/*
 * Gives other components router access to GameProxyUtil, with each method passing its arguments
 * straight through. The one addition is onProxyToGame, which supplies the activity the pool
 * currently holds. When that activity is null, the call does nothing.
 */
package com.dratetor.router.component;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.proxy.utils.GameProxyUtil;

/**
 * Builds the answers to the game and sends them (GameProxyUtil, with the game's activity).
 */
public class GameProxyToolComponent extends ServiceComponent {

    public JSONObject createEvent(String name, JSONObject body) {
        return GameProxyUtil.createEvent(name, body);
    }

    public JSONObject createEventWithSuccess(String name, String msg) {
        return GameProxyUtil.createEventWithSuccess(name, msg);
    }

    public JSONObject createEventWithSuccess(String name, Object obj, String msg) {
        return GameProxyUtil.createEventWithSuccess(name, obj, msg);
    }

    public JSONObject createEventWithFail(String name, String msg) {
        return GameProxyUtil.createEventWithFail(name, msg);
    }

    public JSONObject createEventWithFail(String name, Object obj, String msg) {
        return GameProxyUtil.createEventWithFail(name, obj, msg);
    }

    public void callUnity(String json) {
        GameProxyUtil.callUnity(json);
    }

    public void callUnity(String func, String code, String objJson, String msg) {
        GameProxyUtil.callUnity(func, code, objJson, msg);
    }

    public void onProxyToGame(String code, Object data) {
        // getActivity may be null, and GameProxyUtil then logs and returns without calling the
        // game.
        GameProxyUtil.onProxyToGame(getActivity(), code, data);
    }

    public void onProxyToEngine(String className, String methodName, Class<?>[] types, Object... args) {
        // Reaches static methods only, since GameProxyUtil invokes with a null receiver.
        GameProxyUtil.onProxyToEngine(className, methodName, types, args);
    }
}
