package com.dratetor.router.helper;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;

/**
 * The SDK's collection. Holds the advertising id the GAID task obtains.
 */
public class CollectionHelper {

    private static String gaid = "";

    /**
     * The advertising id; "" until the GAID task has obtained it.
     */
    public static String getGaid() {
        return gaid;
    }

    /**
     * Obtains the advertising id once and keeps it for getGaid.
     */
    public static void doGAIDTask() {
    }

    /**
     * Records a finished SDK login (an account switch included).
     */
    public static void sdkLoginFinish(ChannelInfo channelInfo) {
    }

    /**
     * Records a click or a result (CollectInfo em) of a button (eb).
     */
    public static void collectEvent(CollectInfo collectInfo) {
    }
}
