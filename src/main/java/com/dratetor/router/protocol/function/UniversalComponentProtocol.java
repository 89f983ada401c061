package com.dratetor.router.protocol.function;

/**
 * Settings shared by every part of the SDK.
 */
public interface UniversalComponentProtocol {

    /**
     * The push domains, separated by a backtick.
     */
    String getNewPushDomain();
}
