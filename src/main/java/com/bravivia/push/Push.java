/*
 * Declares the push reporting contract: a third-party platform object is registered and read back,
 * and token binding, permission checks, notification clicks and registration failures are reported
 * per platform string.
 */
package com.bravivia.push;

import com.bravivia.push.platform.ThirdPlatformBase;
import com.bravivia.push.result.RegisterResult;

public interface Push {

    /**
     * 注册统计对应三方推送平台
     * @param platform
     */
    void registerPlatform(ThirdPlatformBase platform);

    ThirdPlatformBase getPlatform();

    void registerToken(String token,String platform, RegisterResult registerResult);

    int checkNotificationPermission(String platform);

    void notificationClickEvent(String platform);

    void registerFailed(String platform,String errorCode);

}
