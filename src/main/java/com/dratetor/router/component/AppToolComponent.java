package com.dratetor.router.component;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Locale;

/**
 * Facts about the app and the device's language.
 */
public class AppToolComponent extends ServiceComponent {

    public int getTargetSdkVersion() {
        return getContext().getApplicationInfo().targetSdkVersion;
    }

    /**
     * The app's meta-data of that name as text; "" when there is none.
     */
    public String getMetaData(String name) {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppName() {
        return String.valueOf(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
    }

    /**
     * The device's language and area as "lang-AREA", e.g. "zh-TW".
     */
    public String getSystemLanguageWithArea() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
