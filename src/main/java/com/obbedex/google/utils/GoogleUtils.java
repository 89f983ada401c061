package com.obbedex.google.utils;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;

/**
 * The advertising id (GAID) from Google Play services, read once in the background. Where Play
 * services are not on the device (or in the app), it stays "".
 */
public class GoogleUtils {

    private static final String TAG = GoogleUtils.class.getSimpleName();
    private static final String ADVERTISING_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    private static volatile String gaid = "";

    /** Starts reading the advertising id; getGAID answers it when read. */
    public static void doGAIDTaskForGooglePlayServices(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Object info = Class.forName(ADVERTISING_ID_CLIENT)
                            .getMethod("getAdvertisingIdInfo", Context.class).invoke(null, app);
                    Object id = info.getClass().getMethod("getId").invoke(info);
                    gaid = id == null ? "" : id.toString();
                } catch (Exception e) {
                    LogProxy.i(TAG, "no advertising id: " + e);
                }
            }
        }, "gaid-task").start();
    }

    /** The advertising id, "" until (or unless) it was read. */
    public static String getGAID() {
        return gaid;
    }
}
