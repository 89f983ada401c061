/*
 * One share call; the listener hears success, error or cancel.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on LINE.
 */
public interface ShareLineProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
