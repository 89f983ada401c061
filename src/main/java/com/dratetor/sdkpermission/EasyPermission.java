package com.dratetor.sdkpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;

/**
 * One runtime permission request: {@code with(context, callBack).code(n).permissions(perms).request()},
 * then the activity's result handed to {@link #handleResult}.
 */
public class EasyPermission {

    private final Context context;
    private final PermissionResultCallBack callBack;
    private int requestCode;
    private String[] permissions = new String[0];

    private EasyPermission(Context context, PermissionResultCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public static EasyPermission with(Context context, PermissionResultCallBack callBack) {
        return new EasyPermission(context, callBack);
    }

    public EasyPermission code(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks Android for the permissions not granted yet; answers success at once when all are
     * granted. Without an activity (or before Android 6) nothing can be asked: that is a failure.
     */
    public void request() {
        List<String> denied = EasyPermissionUtil.findDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onBasicPermissionSuccess();
        } else if (context instanceof Activity && Build.VERSION.SDK_INT >= 23) {
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            callBack.onBasicPermissionFailed();
        }
    }

    /**
     * The activity's onRequestPermissionsResult; results of other requests are left alone.
     */
    public void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean rational = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rational |= Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (granted) {
            callBack.onBasicPermissionSuccess();
        } else if (rational) {
            callBack.onBasicPermissionFailedNeedRational();
        } else {
            callBack.onBasicPermissionFailed();
        }
    }
}
