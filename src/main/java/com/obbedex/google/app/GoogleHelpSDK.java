/*
 * Keeps one BillingClient and the pay callback in a process-wide singleton and passes the sign-in
 * lifecycle calls on to GoogleLoginPlusUtil. initGoolePay stores the callback and starts the
 * billing connection, recording in AppInfoData whether setup answered OK. Purchase results and
 * pending-purchase results are all reported through that stored callback. rechargeProduct creates
 * a client on demand if there is none. The two query methods need a client that already exists:
 * the pending query then does nothing, and the shop query reports an error. onDestroy drops the
 * client and clears the connected flag.
 */
package com.obbedex.google.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.pay.utils.google.BillingClient;
import com.google.pay.utils.google.Purchase;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play for the account SDK: billing (purchases, pending purchases, product queries) and the
 * Google sign-in's lifecycle. AppInfoData.isConnectGoogle() tells whether billing answered its setup.
 */
public class GoogleHelpSDK {

    private static final String TAG = GoogleHelpSDK.class.getSimpleName();
    /**
     * The product type used for every purchase and pending-purchase query here; shop queries take
     * their type from the caller.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    private static GoogleHelpSDK instance;

    private BillingClient billingClient;
    private GooglePayCallBack payCallBack;

    /**
     * Creates the single shared instance on first use; synchronized so two threads cannot each
     * create one.
     */
    public static synchronized GoogleHelpSDK getInstance() {
        if (instance == null) {
            instance = new GoogleHelpSDK();
        }
        return instance;
    }

    /** The pay server's domain and the user's country, given once init succeeded. */
    public static class Builder {
        private String domainUrl;
        private String local;

        public Builder domainUrl(String domainUrl) {
            this.domainUrl = domainUrl;
            return this;
        }

        public Builder local(String local) {
            this.local = local;
            return this;
        }

        /**
         * The two values are only logged, and every build returns the same shared instance.
         */
        public GoogleHelpSDK build() {
            LogProxy.d(TAG, "domainUrl=" + domainUrl + ",local=" + local);
            return getInstance();
        }
    }

    /** Connects to Google Play billing; purchases answer the callback. */
    public void initGoolePay(Activity activity, GooglePayCallBack callBack) {
        // Stored before connecting because the purchase and pending-order listeners read it later.
        // A second init replaces both the callback and the client.
        payCallBack = callBack;
        billingClient = new BillingClient(activity.getApplicationContext());
        billingClient.startConnection(new BillingClient.Listener<Void>() {
            @Override
            public void onResult(int code, String message, Void result) {
                LogProxy.i(TAG, "billing setup: " + code + " " + message);
                // Only the OK setup code marks Google as connected; any other code records false.
                AppInfoData.setConnectGoogle(code == BillingClient.OK);
            }
        });
    }

    /** The sign-in needs no setup: its page answers through onActivityResult. */
    public void initGoogleLogin(Activity activity) {
        LogProxy.d(TAG, "google login ready");
    }

    public void signOut() {
        GoogleLoginPlusUtil.getInstance().signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleLoginPlusUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy() {
        // With no client, queryUnCompleteOrder returns at once and shop queries report
        // BILLING_UNAVAILABLE until initGoolePay runs again, while rechargeProduct creates a fresh
        // client through billing().
        billingClient = null;
        AppInfoData.setConnectGoogle(false);
    }

    /**
     * Reuses the current client or creates one on the application context, so that holding the
     * client does not keep an activity alive.
     */
    private BillingClient billing(Context context) {
        if (billingClient == null) {
            billingClient = new BillingClient(context.getApplicationContext());
        }
        return billingClient;
    }

    /**
     * Buys the product for the game's order; the callback gets the purchase with money (the cash)
     * and isSandbox, a cancel, or the error.
     */
    public void rechargeProduct(Activity activity, final BigDecimal cash, int amount, String productId, String productName,
                                String orderId, String serverId, String uid, String ext, String payUrl,
                                String gameChannel, String extra) {
        LogProxy.d(TAG, "recharge " + productId + " x" + amount + " order " + orderId + " uid " + uid);
        billing(activity).launchPurchase(activity, ITEM_TYPE_INAPP, productId, new BillingClient.Listener<Purchase>() {
            @Override
            public void onResult(int code, String message, Purchase purchase) {
                if (code == BillingClient.OK) {
                    Map<String, String> payInfo = new HashMap<>();
                    // toPlainString avoids exponent notation, so a cash value of 1E+1 is sent as
                    // "10".
                    payInfo.put("money", cash.toPlainString());
                    // The value is "0" when the order id starts with "GPA." and "1" otherwise; for
                    // example, "GPA.1234-5678" gives "0".
                    payInfo.put("isSandbox", purchase.getOrderId().startsWith("GPA.") ? "0" : "1");
                    payCallBack.onPaySuccess(purchase, payInfo);
                } else if (code == BillingClient.USER_CANCELED) {
                    payCallBack.onPayCancel();
                } else {
                    payCallBack.onPayError(message);
                }
            }
        });
    }

    /** Delivers the purchases still pending (bought but not yet handed to the game), without pay info. */
    public void queryUnCompleteOrder() {
        // Without a client there is nothing to query, and the callback is not called at all.
        if (billingClient == null) {
            return;
        }
        billingClient.queryPurchases(ITEM_TYPE_INAPP, new BillingClient.Listener<List<Purchase>>() {
            @Override
            public void onResult(int code, String message, List<Purchase> purchases) {
                // A failed query is dropped with no callback; only an OK result delivers
                // purchases.
                if (code != BillingClient.OK) {
                    return;
                }
                for (Purchase purchase : purchases) {
                    // Each pending purchase gets its own onPaySuccess with null payInfo, which
                    // marks it as redelivered; an empty list calls nothing.
                    payCallBack.onPaySuccess(purchase, null);
                }
            }
        });
    }

    /** Asks Google Play for the products' details; none found is an error. */
    public void queryGoogleShopInfoBySkuList(final String[] skus, String itemType, final GoogleShopInfoCallback callback) {
        if (billingClient == null) {
            // The error code is BILLING_UNAVAILABLE turned into text, so callers read the same
            // codes as from a failed query.
            callback.onError(String.valueOf(BillingClient.BILLING_UNAVAILABLE), "billing is not set up");
            return;
        }
        billingClient.querySkuDetails(itemType, Arrays.asList(skus), new BillingClient.Listener<List<String>>() {
            @Override
            public void onResult(int code, String message, List<String> details) {
                if (code != BillingClient.OK) {
                    callback.onError(String.valueOf(code), message);
                } else if (details.isEmpty()) {
                    // An OK reply that finds no products still counts as an error; it carries the
                    // OK code and lists the requested ids.
                    callback.onError(String.valueOf(code), "no products found for " + Arrays.toString(skus));
                } else {
                    // Joins the detail strings with commas inside brackets; for example, {"a"} and
                    // {"b"} become [{"a"},{"b"}].
                    callback.onSuccess("[" + TextUtils.join(",", details) + "]");
                }
            }
        });
    }
}
