package com.dratetor.router.helper;

import com.alibaba.fastjson.JSON;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.utils.Params;

import java.util.List;
import java.util.Map;

/**
 * Dispatches the game's events to the registered component methods.
 */
public class ComponentEventHelper {

    /**
     * param may be Params, a Map, a JSON object string or null. A key that several components
     * registered reaches each of them in turn. Returns what the last method that answered
     * something returns; an unknown key or a failing method throws.
     */
    @SuppressWarnings("unchecked")
    public static Object eventHandler(String eventKey, Object param) throws Exception {
        List<EventMethodProcess.EventMethod> methods = ProxyPool.getInstance().getEvent(eventKey);
        if (methods == null) {
            throw new IllegalArgumentException("no component registered the event " + eventKey);
        }
        Params params;
        if (param == null) {
            params = new Params();
        } else if (param instanceof Params) {
            params = (Params) param;
        } else if (param instanceof Map) {
            params = new Params((Map<String, ?>) param);
        } else {
            String text = param.toString().trim();
            params = text.isEmpty() ? new Params() : new Params(JSON.parseObject(text));
        }
        Object result = null;
        for (EventMethodProcess.EventMethod method : methods) {
            Object answer = method.invoke(params);
            result = answer != null ? answer : result;
        }
        return result;
    }
}
