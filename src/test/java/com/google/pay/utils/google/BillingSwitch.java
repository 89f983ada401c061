package com.google.pay.utils.google;

/** Lets a test switch the billing stand-in to paid and back (its switch is package-private). */
public class BillingSwitch {

    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
    }
}
