/*
 * Stand-in for a Google Play purchase (Google Play billing): the product bought and its order.
 */
package com.google.pay.utils.google;

public class Purchase {

    private final String itemType;
    private final String sku;
    private final String orderId;
    private final String token;

    public Purchase(String itemType, String sku, String orderId, String token) {
        this.itemType = itemType;
        this.sku = sku;
        this.orderId = orderId;
        this.token = token;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    /** Google's order id; a licence-test (sandbox) purchase has none starting with "GPA.". */
    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
