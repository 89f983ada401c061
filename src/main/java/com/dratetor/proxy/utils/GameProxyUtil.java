package com.dratetor.proxy.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.internal.Debugger;

/**
 * Answers to the game: events {"funcName": name, "data": body} sent to Unity, results handed to
 * the game activity's onProxyToGame(String, Object), calls into the engine. Unity, the activity's
 * method and the engine are reached by reflection, so a game without them still runs.
 */
public class GameProxyUtil {

    private static final String SUCCESS = "100";
    private static final String FAIL = "101";

    public static JSONObject createEvent(String name, JSONObject body) {
        JSONObject event = new JSONObject(true);
        event.put("funcName", name);
        event.put("data", body);
        return event;
    }

    public static JSONObject createEventWithSuccess(String name, String msg) {
        return createEventWithSuccess(name, new JSONObject(), msg);
    }

    public static JSONObject createEventWithSuccess(String name, Object obj, String msg) {
        return createEvent(name, body(SUCCESS, obj, msg));
    }

    public static JSONObject createEventWithFail(String name, String msg) {
        return createEventWithFail(name, new JSONObject(), msg);
    }

    public static JSONObject createEventWithFail(String name, Object obj, String msg) {
        return createEvent(name, body(FAIL, obj, msg));
    }

    private static JSONObject body(String code, Object obj, String msg) {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("obj", obj);
        body.put("msg", msg);
        return body;
    }

    public static void callUnity(String json) {
        Debugger.i("callUnity|" + json);
        onProxyToEngine("com.unity3d.player.UnityPlayer", "UnitySendMessage",
                new Class<?>[]{String.class, String.class, String.class}, "BJMSDK", "onSdkEvent", json);
    }

    /**
     * Sends Unity the event func with that code, the object objJson holds and the message.
     */
    public static void callUnity(String func, String code, String objJson, String msg) {
        callUnity(createEvent(func, body(code, JSON.parse(objJson), msg)).toString());
    }

    public static void onProxyToGame(Activity activity, String code, Object data) {
        Debugger.i("onProxyToGame|" + code + "|" + data);
        if (activity == null) {
            return;
        }
        try {
            activity.getClass().getMethod("onProxyToGame", String.class, Object.class).invoke(activity, code, data);
        } catch (Exception e) {
            Debugger.e("the game can't take " + code, e);
        }
    }

    /**
     * Calls that static method of the engine's class.
     */
    public static void onProxyToEngine(String className, String methodName, Class<?>[] types, Object... args) {
        try {
            Class.forName(className).getMethod(methodName, types).invoke(null, args);
        } catch (ClassNotFoundException e) {
            Debugger.i("no " + className + " in this game");
        } catch (Exception e) {
            Debugger.e("calling " + className + "." + methodName + " failed", e);
        }
    }
}
