/*
 * Stand-in for a Google Play purchase (Google Play billing): the product bought and its order.
 */
package com.google.pay.utils.google;

public class Purchase {

    private final String itemType;
    private final String sku;
    private final String orderId;

    public Purchase(String itemType, String sku, String orderId) {
        this.itemType = itemType;
        this.sku = sku;
        this.orderId = orderId;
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
}
