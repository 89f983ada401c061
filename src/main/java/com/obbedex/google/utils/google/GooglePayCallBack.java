package com.obbedex.google.utils.google;

import com.google.pay.utils.google.Purchase;

import java.util.Map;

/**
 * The result of a Google Play purchase. payInfo holds money and isSandbox ("1" for a licence-test
 * purchase); it is null for a pending purchase delivered again.
 */
public interface GooglePayCallBack {

    void onPaySuccess(Purchase purchase, Map<String, String> payInfo);

    void onPayError(String sMessage);

    void onPayCancel();
}
