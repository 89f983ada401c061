// Stand-in for the Android support library's android.support.v4.app.ActivityCompat (under the
// package name the given code imports): hands on to the activity's own call.
package android.v4.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }
}
