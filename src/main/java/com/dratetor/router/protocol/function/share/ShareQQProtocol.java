package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on QQ: to a friend or to the zone.
 */
public interface ShareQQProtocol {

    void shareFriends(ShareInfo shareInfo, ShareListener shareListener);

    void shareZone(ShareInfo shareInfo, ShareListener shareListener);
}
