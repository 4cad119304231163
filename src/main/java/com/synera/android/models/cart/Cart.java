/*
 * Holds one cart as Gson parses it from a JSON response: money amounts, discount and coupon texts,
 * shipping and tax data, currency symbols and the list of line items. Gson fills the fields by
 * reflection, using the key in @SerializedName or else the field name itself. The getters and
 * setters only read or replace single fields, with no checks and no derived values. Amounts arrive
 * in mixed types, some as String and some as Double or double, so callers must convert each field
 * on its own terms. Boxed fields stay null when their key is absent, while primitive ones fall
 * back to zero or false.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Cart
{
    @SerializedName("imp_message")
    @Expose
    private ImpMessage impMessage;
    @Expose
    private String discount;
    @Expose
    @SerializedName("item_total")
    private String itemTotal;
    @Expose
    @SerializedName("item_total_without_addons")
    private String itemTotalWithoutAddons;
    /**
     * Starts as an empty list, so when Gson calls the implicit no-argument constructor, a response
     * without "line_items" leaves it empty rather than null. setLineItems can still store null.
     */
    @Expose
    @SerializedName("line_items")
    private List<LineItem> lineItems = new ArrayList<>();
    /**
     * Null, not empty, when "messages" is absent, unlike lineItems.
     */
    @Expose
    @SerializedName("messages")
    private String[] messages;
    /**
     * Like shippingTotal, totalCodCharges and grandTotal, this is a boxed Double that is null when
     * its key is missing, so unboxing it into a double would throw NullPointerException.
     */
    @SerializedName("addon_charges")
    @Expose
    private Double mAddonCharges;
    @SerializedName("additional_discount_offer")
    @Expose
    private String minimumOrderDiscount;
    @SerializedName("promotional_discount_offer")
    @Expose
    private String promotionalDiscountOffer;
    @Expose
    @SerializedName("shipping_message")
    private String mShippingMsg;
    @Expose
    @SerializedName("shipping_total")
    private Double shippingTotal;
    @Expose
    private String shippingDiscountOffer;
    @Expose
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("show_applied_coupon")
    @Expose
    private String showAppliedCouponText;
    @SerializedName("tax_amount")
    private double taxAmount;
    @SerializedName("tax_status")
    private boolean taxStatus;
    @Expose
    private String total;
    @Expose
    @SerializedName("total_cod_charges")
    private Double totalCodCharges;
    @Expose
    @SerializedName("hex_symbol")
    private String hexSymbol;
    @SerializedName("bmgn_message")
    @Expose
    private String cartBmgmMsg;
    /**
     * Stored as a Long and filled either by Gson from a JSON number or by the String overload of
     * setCartCouponPromotionTime below.
     */
    @SerializedName("cart_coupon_promotion_time")
    @Expose
    private Long cartCouponPromotionTime;
    @SerializedName("cart_coupon_offer_msg")
    @Expose
    private String cartCouponOfferMsg;
    @SerializedName("cart_coupon_timer_msg")
    @Expose
    private String cartCouponTimerMsg;
    @SerializedName("grand_total")
    @Expose
    private Double grandTotal;
    @SerializedName("add_more_items_value")
    @Expose
    private Integer addMoreItemsValue;

    /**
     * Kept apart from symbol and hexSymbol: each is read from its own key, and none is derived
     * from another.
     */
    @Expose
    @SerializedName("string_symbol")
    private String strCurrencySymbol;

    @SerializedName("wallet_usage_msg")
    @Expose
    private String WalletUsageMsg;

    /**
     * A Float rather than a Double, read from the key "wallet_discount" because the field name is
     * used as is.
     */
    @Expose
    private Float wallet_discount;
    public ImpMessage getImpMessage()
    {
        return impMessage;
    }

    public void setImpMessage(ImpMessage impMessage)
    {
        this.impMessage = impMessage;
    }

    public String getDiscount()
    {
        return discount;
    }

    public void setDiscount(String discount)
    {
        this.discount = discount;
    }

    public String getItemTotal()
    {
        return itemTotal;
    }

    public void setItemTotal(String itemTotal)
    {
        this.itemTotal = itemTotal;
    }

    public String getItemTotalWithoutAddons()
    {
        return itemTotalWithoutAddons;
    }

    public void setItemTotalWithoutAddons(String itemTotalWithoutAddons)
    {
        this.itemTotalWithoutAddons = itemTotalWithoutAddons;
    }

    public List<LineItem> getLineItems()
    {
        return lineItems;
    }

    public void setLineItems(List<LineItem> lineItems)
    {
        this.lineItems = lineItems;
    }

    public String[] getMessages()
    {
        return messages;
    }

    public void setMessages(String[] messages)
    {
        this.messages = messages;
    }

    public Double getmAddonCharges()
    {
        return mAddonCharges;
    }

    public void setmAddonCharges(Double addonCharges)
    {
        this.mAddonCharges = addonCharges;
    }

    public String getPromotionalDiscountOffer()
    {
        return promotionalDiscountOffer;
    }

    public void setPromotionalDiscountOffer(String promotionalDiscountOffer)
    {
        this.promotionalDiscountOffer = promotionalDiscountOffer;
    }

    public String getMinimumOrderDiscount()
    {
        return minimumOrderDiscount;
    }

    public void setMinimumOrderDiscount(String minimumOrderDiscount)
    {
        this.minimumOrderDiscount = minimumOrderDiscount;
    }

    public Double getShippingTotal()
    {
        return shippingTotal;
    }

    public void setShippingTotal(Double shippingTotal)
    {
        this.shippingTotal = shippingTotal;
    }

    public String getShippingDiscountOffer()
    {
        return shippingDiscountOffer;
    }

    public void setShippingDiscountOffer(String shippingDiscountOffer)
    {
        this.shippingDiscountOffer = shippingDiscountOffer;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    /**
     * Uses the isX getter form for a boolean and returns false when no "tax_status" was read.
     */
    public boolean isTaxStatus()
    {
        return taxStatus;
    }

    public void setTaxStatus(boolean taxStatus)
    {
        this.taxStatus = taxStatus;
    }

    public double getTaxAmount()
    {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount)
    {
        this.taxAmount = taxAmount;
    }

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public String getmShippingMsg()
    {
        return mShippingMsg;
    }

    public void setmShippingMsg(String mShippingMsg)
    {
        this.mShippingMsg = mShippingMsg;
    }

    public String getShowAppliedCouponText()
    {
        return showAppliedCouponText;
    }

    public void setShowAppliedCouponText(String showAppliedCouponText)
    {
        this.showAppliedCouponText = showAppliedCouponText;
    }

    public Double getTotalCodCharges()
    {
        return totalCodCharges;
    }

    public void setTotalCodCharges(Double totalCodCharges)
    {
        this.totalCodCharges = totalCodCharges;
    }

    public String getCartBmgmMsg()
    {
        return cartBmgmMsg;
    }

    public void setCartBmgmMsg(String cartBmgmMsg)
    {
        this.cartBmgmMsg = cartBmgmMsg;
    }

    public Long getCartCouponPromotionTime()
    {
        return cartCouponPromotionTime;
    }

    public void setCartCouponPromotionTime(Long cartCouponPromotionTime)
    {
        this.cartCouponPromotionTime = cartCouponPromotionTime;
    }

    /**
     * Parses the text with Long.valueOf, so "3600" stores 3600L. A null, blank or non-numeric
     * string such as "12.5" throws NumberFormatException and leaves the old value in place.
     * Because both overloads take a reference type, a call with a bare null literal does not
     * compile without a cast.
     */
    public void setCartCouponPromotionTime(String cartCouponPromotionTime)
    {
        this.cartCouponPromotionTime = Long.valueOf(cartCouponPromotionTime);
    }

    public String getCartCouponOfferMsg()
    {
        return cartCouponOfferMsg;
    }

    public void setCartCouponOfferMsg(String cartCouponOfferMsg)
    {
        this.cartCouponOfferMsg = cartCouponOfferMsg;
    }

    public String getCartCouponTimerMsg()
    {
        return cartCouponTimerMsg;
    }

    public void setCartCouponTimerMsg(String cartCouponTimerMsg)
    {
        this.cartCouponTimerMsg = cartCouponTimerMsg;
    }

    public Integer getAddMoreItemsValue()
    {
        return addMoreItemsValue;
    }

    public void setAddMoreItemsValue(Integer addMoreItemsValue)
    {
        this.addMoreItemsValue = addMoreItemsValue;
    }

    public Double getGrandTotal()
    {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal)
    {
        this.grandTotal = grandTotal;
    }

    public String getStrCurrencySymbol()
    {
        return strCurrencySymbol;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol)
    {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public String getHexSymbol()
    {
        return hexSymbol;
    }

    public void setHexSymbol(String hex)
    {
        this.hexSymbol = hex;
    }

    public String getWalletUsageMsg() {
        return WalletUsageMsg;
    }

    public void setWalletUsageMsg(String walletUsageMsg) {
        WalletUsageMsg = walletUsageMsg;
    }

    /**
     * Returns null when "wallet_discount" was absent.
     */
    public Float getWallet_discount() {
        return wallet_discount;
    }

    public void setWallet_discount(Float wallet_discount) {
        this.wallet_discount = wallet_discount;
    }
}
