package com.dratetor.router.helper;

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
}
