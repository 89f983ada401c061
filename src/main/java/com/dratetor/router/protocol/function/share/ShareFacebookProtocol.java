/*
 * One share call; the listener hears success, error or cancel.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on Facebook.
 */
public interface ShareFacebookProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
