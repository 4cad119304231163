package com.synera.android.models.PaymentRelatedInfo;

/**
 * Amounts of the checkout in progress, shared by the payment screens and their events.
 */
public class PaymentRelatedInfo {

    /**
     * Static and mutable: one value per process, overwritten by the last writer. Amounts are kept
     * as text, and the "0" defaults parse to zero before any checkout sets them.
     */
    public static String CURRENCY_SYMBOL = "";
    public static String ORDER_TOTAL = "0";
    public static String DISCOUNT = "0";
    public static String WALLET_DISCOUNT = "0";
    public static String REFERRAL_DISCOUNT = "0";
    public static String REFUND_MONEY = "0";
}
