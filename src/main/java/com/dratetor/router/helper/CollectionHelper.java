package com.dratetor.router.helper;

import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.utils.NotFoundComponentException;
import com.obbedex.google.utils.GoogleUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.proxy.component.HWYCollectComponent;

/**
 * The SDK's collection. Holds the advertising id the GAID task obtains and hands the SDK's own
 * reports to the collection component.
 */
public class CollectionHelper {

    private static String gaid = "";

    /**
     * The advertising id; "" until the GAID task has obtained it.
     */
    public static String getGaid() {
        if (gaid.isEmpty()) {
            doGAIDTask();
        }
        return gaid;
    }

    /**
     * Obtains the advertising id once and keeps it for getGaid.
     */
    public static void doGAIDTask() {
        // The Google wrapper reads it in the background; until it has, it answers "".
        if (gaid.isEmpty()) {
            gaid = GoogleUtils.getGAID();
        }
    }

    /**
     * Records a finished SDK login (an account switch included).
     */
    public static void sdkLoginFinish(ChannelInfo channelInfo) {
        collect("sdkLoginFinish", accountFields(channelInfo));
    }

    /**
     * Records a click or a result (CollectInfo em) of a button (eb).
     */
    public static void collectEvent(CollectInfo collectInfo) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("em", collectInfo.getEm());
        fields.put("eb", collectInfo.getEb());
        collect("collectEvent", fields);
    }

    /**
     * The account's uid, login type and pp; its token and password are not collected.
     */
    static Map<String, Object> accountFields(ChannelInfo channelInfo) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("uid", channelInfo.getUid());
        fields.put("loginType", channelInfo.getLoginType());
        fields.put("pp", channelInfo.getPp());
        return fields;
    }

    /**
     * Collects through the registered collection component; a game without one collects nothing.
     */
    static void collect(String name, Map<String, Object> fields) {
        try {
            Util.getComponent(HWYCollectComponent.class).collect(name, fields);
        } catch (NotFoundComponentException e) {
            Debugger.i("no collection component, not collected: " + name + " " + fields);
        }
    }
}
