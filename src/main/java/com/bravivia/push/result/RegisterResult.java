package com.bravivia.push.result;

/**
 * What Push.registerToken answers once the token is bound on a push host, or on none of them.
 * Answered on the main thread.
 */
public interface RegisterResult {

    void onSuccess();

    /**
     * @param errorCode the last host's refusal code, or what failed when it could not be reached
     */
    void onFailure(String errorCode);
}
