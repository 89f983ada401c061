package com.dratetor.proxy.utils;

import android.content.Context;

/**
 * Finds resources by name.
 */
public class ReflectUtil {

    /**
     * The id of the string resource of that name; 0 when there is none.
     */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
