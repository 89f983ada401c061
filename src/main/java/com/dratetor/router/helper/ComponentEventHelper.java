package com.dratetor.router.helper;

import com.alibaba.fastjson.JSON;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * Dispatches the game's events to the registered component methods.
 */
public class ComponentEventHelper {

    /**
     * param may be Params, a Map, a JSON object string or null. Returns what the method returns;
     * an unknown key or a failing method throws.
     */
    @SuppressWarnings("unchecked")
    public static Object eventHandler(String eventKey, Object param) throws Exception {
        EventMethodProcess.EventMethod method = ProxyPool.getInstance().getEvent(eventKey);
        if (method == null) {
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
        return method.invoke(params);
    }
}
