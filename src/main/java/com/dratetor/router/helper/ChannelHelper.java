package com.dratetor.router.helper;

import com.dratetor.router.model.ChannelInfo;

/**
 * Reports the channel's account events.
 */
public class ChannelHelper {

    private static final ChannelHelper INSTANCE = new ChannelHelper();

    public static ChannelHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Records a registered (activated) channel account.
     */
    public void sdkAccountRegister(ChannelInfo channelInfo) {
        CollectionHelper.collect("sdkAccountRegister", CollectionHelper.accountFields(channelInfo));
    }
}
