/*
 * Shows a toast, short or long, through the platform Toast.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Shows the message, briefly when isShort. */
    public static void showMessage(Context context, String message, boolean isShort) {
        Toast.makeText(context, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
