package com.bravivia.push.platform;

import com.bravivia.push.result.PlatformRegisterResult;

/**
 * Single-letter codes identify each push vendor. Keep them unique so that each code maps to
 * exactly one vendor.
 */
public abstract class ThirdPlatformBase{

    /**
     * 小米 - M
     */
    public static final String XIAOMI = "M";

    /**
     * OPPO -O
     */
    public static final String OPPO = "O";

    /**
     * fcm - F
     */
    public static final String FCM = "F";

    /**
     * vivo - V
     */
    public static final String VIVO = "V";

    /**
     * 华为 - H
     */
    public static final String HUAWEI = "H";

    /**
     * 魅族 - Z
     */
    public static final String MEIZU = "Z";

    /**
     * xg - X
     */
    public static final String XINGE = "X";



    /**
     * 三方推送注册token调用
     * @param token
     * @param platformRegisterResult
     */
    protected abstract void thirdPlatFormRegister(String token,PlatformRegisterResult platformRegisterResult);

    protected abstract String getPlatform();
}
