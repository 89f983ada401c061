/*
 * One share call, whose listener hears success, error or cancel.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on Weibo.
 */
public interface ShareWeiBoProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
