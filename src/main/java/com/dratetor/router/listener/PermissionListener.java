package com.dratetor.router.listener;

/**
 * Hears the outcome of a permission request.
 */
public interface PermissionListener {

    void requestSuccess(String result);

    void requestError(String result);
}
