package com.dratetor.proxy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the app.
 */
public class AppUtil {

    /**
     * The app's versionName; "" when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
