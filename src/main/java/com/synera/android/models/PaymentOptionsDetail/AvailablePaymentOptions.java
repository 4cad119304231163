/*
 * Gson maps the reply into a tree: the top object holds one Details, and Details holds the
 * amounts, the currency symbols, a WalletDiscount and a PaymentOptions. PaymentOptions has five
 * slots, and each holds a PaymentOption or null when the server leaves that key out. Callers walk
 * it as getDetails().getPaymentOptions().getNetBanking() and must check each step for null, since
 * no level fills in defaults. Amounts are boxed Double, so an absent amount reads as null, while
 * the primitive int and boolean fields read as 0 and false.
 */
package com.synera.android.models.PaymentOptionsDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/cart/payment_details: the order amounts and the payment options offered.
 */
public class AvailablePaymentOptions {

    /**
     * Null when the reply has no details key, and every other getter is reached through this
     * object.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    public Details getDetails() {
        return details;
    }

    /**
     * The server computes these amounts; no getter here adds them up or checks them against total,
     * which is returned exactly as sent.
     */
    public static class Details {
        /**
         * A primitive int, so a missing item_count reads as 0, not null.
         */
        @SerializedName("item_count")
        @Expose
        private int itemCount;
        @SerializedName("item_total_without_addons")
        @Expose
        private Double itemTotalWithoutAddons;
        @SerializedName("addon_charges")
        @Expose
        private Double addonCharges;
        @SerializedName("shipping_total")
        @Expose
        private Double shippingTotal;
        @SerializedName("discount")
        @Expose
        private Double discount;
        /**
         * A primitive boolean, so an absent tax_enable key reads as false.
         */
        @SerializedName("tax_enable")
        @Expose
        private boolean taxEnable;
        @SerializedName("tax_amount")
        @Expose
        private Double taxAmount;
        @SerializedName("total")
        @Expose
        private Double total;
        /**
         * The prepaid discount, its percent and the total after it are boxed, so each can be null
         * apart from the others and apart from total.
         */
        @SerializedName("prepaid_discount")
        @Expose
        private Double prepaidDiscount;
        @SerializedName("prepaid_percent")
        @Expose
        private Double prepaidPercent;
        @SerializedName("total_with_prepaid_discount")
        @Expose
        private Double totalWithPrepaidDiscount;
        @SerializedName("prepaid_promo_msg")
        @Expose
        private String prepaidPromoMsg;
        /**
         * A primitive boolean defaulting to false, and its getter uses the get prefix rather than
         * is.
         */
        @SerializedName("prepaid_shipping_promo")
        @Expose
        private boolean prepaidShippingPromo;
        @SerializedName("show_mail_us")
        @Expose
        private boolean showMailUs;
        /**
         * These are three forms of the currency symbol, from hex_symbol, symbol and string_symbol.
         * The last one maps to strCurrencySymbol, so search by the JSON key, not by the field
         * name.
         */
        @SerializedName("hex_symbol")
        @Expose
        private String hexSymbol;
        @SerializedName("symbol")
        @Expose
        private String symbol;
        @SerializedName("string_symbol")
        @Expose
        private String strCurrencySymbol;
        /**
         * Null when the reply carries no wallet_discount object.
         */
        @SerializedName("wallet_discount")
        @Expose
        private WalletDiscount walletDiscount;
        @SerializedName("payment_options")
        @Expose
        private PaymentOptions paymentOptions;

        public int getItemCount() {
            return itemCount;
        }

        public Double getItemTotalWithoutAddons() {
            return itemTotalWithoutAddons;
        }

        public Double getAddonCharges() {
            return addonCharges;
        }

        public Double getShippingTotal() {
            return shippingTotal;
        }

        public Double getDiscount() {
            return discount;
        }

        public boolean isTaxEnable() {
            return taxEnable;
        }

        public Double getTaxAmount() {
            return taxAmount;
        }

        public Double getTotal() {
            return total;
        }

        public Double getPrepaidDiscount() {
            return prepaidDiscount;
        }

        public Double getPrepaidPercent() {
            return prepaidPercent;
        }

        public Double getTotalWithPrepaidDiscount() {
            return totalWithPrepaidDiscount;
        }

        public String getPrepaidPromoMsg() {
            return prepaidPromoMsg;
        }

        public boolean getPrepaidShippingPromo() {
            return prepaidShippingPromo;
        }

        public boolean isShowMailUs() {
            return showMailUs;
        }

        public String getHexSymbol() {
            return hexSymbol;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getStrCurrencySymbol() {
            return strCurrencySymbol;
        }

        public WalletDiscount getWalletDiscount() {
            return walletDiscount;
        }

        public PaymentOptions getPaymentOptions() {
            return paymentOptions;
        }
    }

    /**
     * Both amounts are Float, unlike the Double amounts in Details, so mixed arithmetic widens to
     * double. Each is null when its key is missing, and unboxing a null throws
     * NullPointerException.
     */
    public static class WalletDiscount {
        @SerializedName("referral_amount")
        @Expose
        private Float referralAmount;
        @SerializedName("return_amount")
        @Expose
        private Float returnAmount;

        public Float getReferralAmount() {
            return referralAmount;
        }

        public Float getReturnAmount() {
            return returnAmount;
        }
    }

    /**
     * A slot is null when the server leaves that option out, which is how an option shows as
     * absent. credit_debit_card and credit_card are separate keys with separate slots.
     */
    public static class PaymentOptions {
        @SerializedName("credit_debit_card")
        @Expose
        private PaymentOption creditDebitCard;
        @SerializedName("credit_card")
        @Expose
        private PaymentOption creditCard;
        @SerializedName("net_banking")
        @Expose
        private PaymentOption netBanking;
        @SerializedName("paytm")
        @Expose
        private PaymentOption paytm;
        @SerializedName("bank_deposit")
        @Expose
        private PaymentOption bankDeposit;

        public PaymentOption getCreditDebitCard() {
            return creditDebitCard;
        }

        public PaymentOption getCreditCard() {
            return creditCard;
        }

        public PaymentOption getNetBanking() {
            return netBanking;
        }

        public PaymentOption getPaytm() {
            return paytm;
        }

        public PaymentOption getBankDeposit() {
            return bankDeposit;
        }
    }

    /** One way to pay: value is the pay_type sent with the order, info the text shown. */
    public static class PaymentOption {
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("info")
        @Expose
        private String info;

        public String getValue() {
            return value;
        }

        public String getInfo() {
            return info;
        }
    }
}
