/*
 * Maps each supported share platform to a ShareItem that carries a string resource for its name
 * and a drawable for its icon. Eleven platforms have a case.
 */
package sdk.proxy.component.share;

import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.obbedex.sdk.hmt.R;

/**
 * Builds the share dialog's item of each platform.
 */
public class ShareItemFactory {

    public static ShareItem create(SharePlatformType platform) {
        // A switch on a null enum throws NullPointerException, so a null platform fails here
        // before any case is tried.
        switch (platform) {
            case wx:
                return new ShareItem(platform, R.string.share_platform_wx, R.drawable.share_icon_wx);
            case wx_f:
                return new ShareItem(platform, R.string.share_platform_wx_f, R.drawable.share_icon_wx_f);
            case qq:
                return new ShareItem(platform, R.string.share_platform_qq, R.drawable.share_icon_qq);
            case qq_f:
                return new ShareItem(platform, R.string.share_platform_qq_f, R.drawable.share_icon_qq_f);
            case wb:
                return new ShareItem(platform, R.string.share_platform_wb, R.drawable.share_icon_wb);
            case hwy:
                return new ShareItem(platform, R.string.share_platform_hwy, R.drawable.share_icon_hwy);
            case facebook:
                return new ShareItem(platform, R.string.share_platform_facebook, R.drawable.share_icon_facebook);
            case twitter:
                return new ShareItem(platform, R.string.share_platform_twitter, R.drawable.share_icon_twitter);
            case whatsapp:
                return new ShareItem(platform, R.string.share_platform_whatsapp, R.drawable.share_icon_whatsapp);
            case line:
                return new ShareItem(platform, R.string.share_platform_line, R.drawable.share_icon_line);
            case kakao:
                return new ShareItem(platform, R.string.share_platform_kakao, R.drawable.share_icon_kakao);
            // Any platform constant without a case above lands here. A new platform therefore
            // needs its own case before the dialog can show it.
            default:
                throw new IllegalArgumentException("no share item for " + platform);
        }
    }
}
