package sdk.proxy.component.share;

import com.dratetor.router.protocol.function.share.SharePlatformType;

/**
 * One platform offered by the share dialog: its name (a string id) and icon (a drawable id).
 */
public class ShareItem {

    private final SharePlatformType platform;
    private final int name;
    private final int icon;

    public ShareItem(SharePlatformType platform, int name, int icon) {
        this.platform = platform;
        this.name = name;
        this.icon = icon;
    }

    public SharePlatformType getPlatform() {
        return platform;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
