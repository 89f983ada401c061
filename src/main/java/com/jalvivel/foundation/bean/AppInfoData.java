/*
 * Keeps every setting in static fields with no instance state: callers write them through static
 * setters and read them from anywhere. Five fields are public, so they can also be assigned
 * directly, bypassing the setters. Nothing is checked or defaulted, so the strings read null, the
 * orientation 0 and the Google flag false until something sets them.
 */
package com.jalvivel.foundation.bean;

/**
 * The app's settings for the account SDK, set at initSdk and from the init reply.
 */
public class AppInfoData {

    public static String appId;
    public static String appKey;
    /** Set by setAppSecret; signs the requests together with appKey. */
    public static String APP_SECRET;
    /**
     * appKey, platformId and gameVersion have setters but no getters here, so they are read
     * straight from the public fields.
     */
    public static String platformId;
    public static String gameVersion;

    /**
     * The private fields are reachable only through the accessors below.
     */
    private static String productId;
    private static String channel;
    private static String sdkVersion;
    private static String customEmail;
    private static String uuid;
    private static String isOpenNewLogin;
    /** 0 landscape, 1 portrait. */
    private static int screenOrientation;
    private static boolean connectGoogle;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AppInfoData.appId = appId;
    }

    public static void setAppKey(String appKey) {
        AppInfoData.appKey = appKey;
    }

    /**
     * APP_SECRET is named like a constant but is not final; each call replaces it.
     */
    public static void setAppSecret(String appSecret) {
        APP_SECRET = appSecret;
    }

    public static void setPlatformId(String platformId) {
        AppInfoData.platformId = platformId;
    }

    public static void setGameVersion(String gameVersion) {
        AppInfoData.gameVersion = gameVersion;
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        AppInfoData.productId = productId;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppInfoData.channel = channel;
    }

    /** The SDK version, as setVersion set it. */
    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Writes sdkVersion; no setter named setSdkVersion exists, so this is the only way to set it.
     */
    public static void setVersion(String version) {
        sdkVersion = version;
    }

    public static String getCustomEmail() {
        return customEmail;
    }

    public static void setCustomEmail(String customEmail) {
        AppInfoData.customEmail = customEmail;
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setUuid(String uuid) {
        AppInfoData.uuid = uuid;
    }

    public static String getIsOpenNewLogin() {
        return isOpenNewLogin;
    }

    public static void setIsOpenNewLogin(String isOpenNewLogin) {
        AppInfoData.isOpenNewLogin = isOpenNewLogin;
    }

    public static int getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * Any int is stored as given. With no call the value stays 0, which the field's comment calls
     * landscape.
     */
    public static void setScreenOrientation(int screenOrientation) {
        AppInfoData.screenOrientation = screenOrientation;
    }

    /** Whether Google Play billing answered its setup. */
    public static boolean isConnectGoogle() {
        return connectGoogle;
    }

    /**
     * Stored as given; isConnectGoogle returns false until this is called.
     */
    public static void setConnectGoogle(boolean connectGoogle) {
        AppInfoData.connectGoogle = connectGoogle;
    }
}
