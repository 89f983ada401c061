package com.bravivia.push.result;

/**
 * Handed to a push platform's thirdPlatFormRegister. The platforms (the FCM module and the other
 * vendors) are not part of this project and nothing here calls it, so it holds no member.
 */
public interface PlatformRegisterResult {
}
