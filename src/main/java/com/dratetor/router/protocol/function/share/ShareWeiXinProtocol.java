package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/**
 * Shares on WeChat: to a friend or to the moments.
 */
public interface ShareWeiXinProtocol {

    void shareFriends(ShareInfo shareInfo, ShareListener shareListener);

    void shareMoments(ShareInfo shareInfo, ShareListener shareListener);
}
