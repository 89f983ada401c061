/*
 * Stand-in for the Facebook SDK (sign-in/share service): the callback of a Facebook request.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
