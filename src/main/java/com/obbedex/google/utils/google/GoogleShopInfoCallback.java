package com.obbedex.google.utils.google;

/**
 * The products found by a product query: a JSON array of their details, or an error.
 */
public interface GoogleShopInfoCallback {

    void onSuccess(String result);

    void onError(String errCode, String errMsg);
}
