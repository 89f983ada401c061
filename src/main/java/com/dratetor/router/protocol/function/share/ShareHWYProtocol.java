/*
 * One share call; the listener hears its success, error or cancel.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on HWY.
 */
public interface ShareHWYProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
