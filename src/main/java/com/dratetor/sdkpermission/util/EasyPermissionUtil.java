/*
 * Filters a permission list down to the permissions that the calling process does not hold.
 */
package com.dratetor.sdkpermission.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissionUtil {

    /**
     * The permissions of the list this app doesn't hold, in their order.
     */
    public static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // The check uses this process's own pid and uid; an empty list gives an empty result.
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
