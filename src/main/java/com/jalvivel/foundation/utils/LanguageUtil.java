/*
 * Applies a locale by setting the JVM default, then updating the given context's resource
 * configuration in place.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /** Switches the context's resources (and the default locale) to the locale. */
    public static void resetLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The configuration comes from the resources themselves; it is changed here and pushed
        // back by the next line.
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
