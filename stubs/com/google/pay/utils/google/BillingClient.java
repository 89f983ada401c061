/*
 * Stand-in for the Google Play billing service, which can't be had here. It answers unpaid: the
 * setup finds no billing, a purchase fails, a product query finds no products and nothing is
 * pending. Only tests switch it to paid (the package-private field, from a class among the tests):
 * then the setup succeeds and a purchase is bought as a licence-test purchase.
 */
package com.google.pay.utils.google;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;

    /** Answers of the service, on the main thread. */
    public interface Listener<T> {
        void onResult(int code, String message, T result);
    }

    static boolean paid = false;
    private static int orders = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context) {
    }

    public void startConnection(Listener<Void> listener) {
        answer(listener, paid ? OK : BILLING_UNAVAILABLE, paid ? "" : "billing service unavailable", null);
    }

    public void launchPurchase(Activity activity, String itemType, String sku, Listener<Purchase> listener) {
        if (!paid) {
            answer(listener, BILLING_UNAVAILABLE, "billing service unavailable", null);
            return;
        }
        int order = ++orders;
        answer(listener, OK, "", new Purchase(itemType, sku, "test-order-" + order));
    }

    public void querySkuDetails(String itemType, List<String> skus, Listener<List<String>> listener) {
        answer(listener, OK, "", new ArrayList<String>());
    }

    public void queryPurchases(String itemType, Listener<List<Purchase>> listener) {
        answer(listener, OK, "", new ArrayList<Purchase>());
    }

    private <T> void answer(final Listener<T> listener, final int code, final String message, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, message, result);
            }
        });
    }
}
