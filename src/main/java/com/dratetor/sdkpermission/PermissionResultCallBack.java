package com.dratetor.sdkpermission;

/**
 * Hears how a permission request ended.
 */
public interface PermissionResultCallBack {

    /** Every permission asked for is granted. */
    void onBasicPermissionSuccess();

    /** A permission is denied and Android won't ask for it again. */
    void onBasicPermissionFailed();

    /** A permission is denied, but it may still be asked for again. */
    void onBasicPermissionFailedNeedRational();
}
