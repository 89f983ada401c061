/*
 * Answers every question as a String, so the game reads each field the same way. Values come from
 * the pool's project info, the app's meta-data through AppToolComponent, Android's Build fields
 * and system services, and the last login held by EventManageComponent. Methods that can fail to
 * find a package, login or device id answer an empty string instead of null.
 */
package com.dratetor.router.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * Answers the game's questions about the SDK, the app and the device, each as a String.
 */
public class GetInformationComponent extends ServiceComponent {

    /**
     * Read only by lastLogin, which treats null as no login.
     */
    private EventManageComponent eventManageComponent;

    public String channelCode() {
        return projectInfo().getChannel();
    }

    public String channelVersion() {
        return projectInfo().getSdkVersion();
    }

    public String projectId() {
        return projectInfo().getAppId();
    }

    public String adCode() {
        return appTool().getMetaData("adCode");
    }

    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String versionName() {
        return AppUtil.getAppVersionName(getContext());
    }

    @SuppressWarnings("deprecation")
    public String versionCode() {
        PackageInfo info = packageInfo();
        // Uses the deprecated int versionCode. When the package info cannot be read, the answer is
        // empty.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public String deviceModel() {
        return Build.MODEL;
    }

    /**
     * The Wi-Fi MAC address as Android reports it (a fixed placeholder on newer systems).
     */
    @SuppressWarnings("deprecation")
    public String deviceMac() {
        try {
            WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public String deviceId() {
        String id = Proxyer.getInstance().getImei();
        // Null from Proxyer becomes an empty string.
        return id == null ? "" : id;
    }

    public String buglyId() {
        return projectInfo().getBuglyId();
    }

    public String firstReportTime() {
        return projectInfo().getFirstReportTime();
    }

    public String isEmulator() {
        // A match on any one of these build-property markers counts as an emulator.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
        // Answers "1" or "0" as text rather than a boolean.
        return emulator ? "1" : "0";
    }

    /**
     * In bytes, of external storage.
     */
    public String sdTotalSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Block count times block size, computed in long. For example, 1,000,000 blocks of 4096
        // bytes give "4096000000".
        return String.valueOf(stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public String sdAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Counts only the blocks available to the app, so it can be lower than the free block
        // count.
        return String.valueOf(stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    public String productCode() {
        return appTool().getMetaData("productCode");
    }

    public String deviceLanguage() {
        return appTool().getSystemLanguageWithArea();
    }

    public String omCode() {
        return appTool().getMetaData("omCode");
    }

    public String carrier() {
        // MCC followed by MNC as one string. For example, MCC 310 and MNC 260 give "310260".
        return telephony().getSimOperator();
    }

    public String carrierName() {
        return telephony().getSimOperatorName();
    }

    public String gaid() {
        return CollectionHelper.getGaid();
    }

    public String proxyType() {
        return String.valueOf(projectInfo().getEnterType());
    }

    public String isSelfUpdate() {
        return appTool().getMetaData("isSelfUpdate");
    }

    public String isHaveShare() {
        try {
            // Only the lookup's outcome matters: "1" when it returns, "0" when it throws
            // NotFoundComponentException.
            Util.getComponent(ShareProtocol.class);
            return "1";
        } catch (NotFoundComponentException e) {
            return "0";
        }
    }

    public String uid() {
        ChannelInfo login = lastLogin();
        return login == null ? "" : login.getUid();
    }

    public String resolution() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Width first, then height, in pixels of the current display metrics, for example
        // "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String sdkRegion() {
        return projectInfo().getArea();
    }

    public String loginType() {
        ChannelInfo login = lastLogin();
        // Empty when no login is known or its loginType is null.
        return login == null || login.getLoginType() == null ? "" : login.getLoginType();
    }

    private ChannelInfo lastLogin() {
        return eventManageComponent == null ? null : eventManageComponent.getLoginInfo();
    }

    private PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here makes versionCode answer an empty string.
            return null;
        }
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
