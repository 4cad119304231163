/*
 * Mirrors a large payment response held inside CreditCardCreateOrder: an acknowledgement string,
 * nested Amount, BillTo and ShipTo objects, three lists and dozens of scalar fields. Gson fills
 * each field from the key named in its @SerializedName, and the getters and setters only read and
 * replace references. Many fields are declared as Object, so their runtime type depends on the
 * JSON: Gson turns a string into a String, a number into a Double, an object into a Map and an
 * array into a List. Code reading them must check the type before casting.
 */
package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaypalMobileCcCreateParams {

    @SerializedName("ack")
    @Expose
    private String ack;
    /**
     * Declared as Object: a JSON null leaves it null, "x" gives a String, 5 gives the Double 5.0
     * and a nested object gives a Map. Casting it straight to String can therefore throw
     * ClassCastException.
     */
    @SerializedName("address_owner")
    @Expose
    private Object addressOwner;
    @SerializedName("address_status")
    @Expose
    private Object addressStatus;
    /**
     * A nested Amount whose fields are all Integer. Gson rejects a fractional value there, such as
     * 12.5, with a JsonSyntaxException, so one such amount fails the whole parse of this response.
     */
    @SerializedName("amount")
    @Expose
    private Amount amount;
    /**
     * BillTo holds only Object fields, so each address part follows the same String, Double or Map
     * rule as the Object fields here.
     */
    @SerializedName("bill_to")
    @Expose
    private BillTo billTo;
    @SerializedName("billing_agreement_accepted_status")
    @Expose
    private Object billingAgreementAcceptedStatus;
    @SerializedName("build")
    @Expose
    private String build;
    @SerializedName("checkout_status")
    @Expose
    private Object checkoutStatus;
    /**
     * correlationId, build, timestamp, token and version are the only String fields besides ack.
     * The other scalars are Object or Boolean.
     */
    @SerializedName("correlation_id")
    @Expose
    private String correlationId;
    @SerializedName("country_code")
    @Expose
    private Object countryCode;
    /**
     * currency_code is Object here but a String in PaypalMobileCreateParams, so the same key needs
     * different handling in the two classes.
     */
    @SerializedName("currency_code")
    @Expose
    private Object currencyCode;
    @SerializedName("custom")
    @Expose
    private Object custom;
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Boolean fields stay null when the key is absent, so unboxing one into a boolean without a
     * check throws NullPointerException.
     */
    @SerializedName("insurance_option_selected")
    @Expose
    private Boolean insuranceOptionSelected;
    @SerializedName("invoice_number")
    @Expose
    private Object invoiceNumber;
    /**
     * The three List<Object> fields start empty, so an absent key yields an empty list. Their
     * elements follow the Object rule, so a JSON array of objects becomes a list of Maps, not
     * typed items.
     */
    @SerializedName("items")
    @Expose
    private List<Object> items = new ArrayList<>();
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("notify_url")
    @Expose
    private Object notifyUrl;
    @SerializedName("order_time")
    @Expose
    private Object orderTime;
    /**
     * pay_on_paypal, shipping_options_is_default, insurance_option_selected and
     * success_page_redirect_requested are the four Boolean fields. Gson's boolean adapter also
     * reads a JSON string through Boolean.parseBoolean, so "TRUE" becomes true and "yes" becomes
     * false.
     */
    @SerializedName("pay_on_paypal")
    @Expose
    private Boolean payOnPaypal;
    /**
     * As with items, a JSON null here replaces the empty default with null, so the getter can
     * still return null.
     */
    @SerializedName("payment_info")
    @Expose
    private List<Object> paymentInfo = new ArrayList<>();
    @SerializedName("payment_responses")
    @Expose
    private List<Object> paymentResponses = new ArrayList<>();
    @SerializedName("payment_status")
    @Expose
    private Object paymentStatus;
    @SerializedName("payment_type")
    @Expose
    private Object paymentType;
    @SerializedName("pending_reason")
    @Expose
    private Object pendingReason;
    @SerializedName("protection_eligibility")
    @Expose
    private Object protectionEligibility;
    @SerializedName("protection_eligibility_type")
    @Expose
    private Object protectionEligibilityType;
    /**
     * reason_code, pending_reason and the status fields are Object, so matching them against text
     * needs equals on a String, and a numeric value arrives as a Double; for example, 0 becomes
     * 0.0.
     */
    @SerializedName("reason_code")
    @Expose
    private Object reasonCode;
    @SerializedName("receiver_email")
    @Expose
    private Object receiverEmail;
    /**
     * Identifier-like keys such as receiver_id and transaction_id are Object, so a long numeric id
     * arrives as a Double and can lose digits beyond 2^53.
     */
    @SerializedName("receiver_id")
    @Expose
    private Object receiverId;
    @SerializedName("ship_to")
    @Expose
    private ShipTo shipTo;
    @SerializedName("shipping_options_is_default")
    @Expose
    private Boolean shippingOptionsIsDefault;
    @SerializedName("subject")
    @Expose
    private Object subject;
    @SerializedName("success_page_redirect_requested")
    @Expose
    private Boolean successPageRedirectRequested;
    /**
     * timestamp is kept as the raw String from the JSON; nothing here parses it into a date.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("transaction_id")
    @Expose
    private Object transactionId;
    @SerializedName("transaction_type")
    @Expose
    private Object transactionType;
    /**
     * version is a String, so a numeric JSON value such as 98 is stored as the text "98", not as a
     * number.
     */
    @SerializedName("version")
    @Expose
    private String version;

    /**
     * 
     * @return
     *     The ack
     */
    public String getAck() {
        // Returns null if ack was absent, so an equals check against a constant should be called
        // on the constant to avoid a NullPointerException.
        return ack;
    }

    /**
     * 
     * @return
     *     The addressOwner
     */
    public Object getAddressOwner() {
        return addressOwner;
    }

    /**
     * 
     * @return
     *     The addressStatus
     */
    public Object getAddressStatus() {
        return addressStatus;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Amount getAmount() {
        // Returns the nested object itself, not a copy, so changes made through it show up in this
        // instance.
        return amount;
    }

    /**
     * 
     * @return
     *     The billTo
     */
    public BillTo getBillTo() {
        return billTo;
    }

    /**
     * 
     * @return
     *     The billingAgreementAcceptedStatus
     */
    public Object getBillingAgreementAcceptedStatus() {
        return billingAgreementAcceptedStatus;
    }

    /**
     * 
     * @return
     *     The build
     */
    public String getBuild() {
        return build;
    }

    /**
     * 
     * @return
     *     The checkoutStatus
     */
    public Object getCheckoutStatus() {
        return checkoutStatus;
    }

    /**
     * 
     * @return
     *     The correlationId
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * 
     * @return
     *     The countryCode
     */
    public Object getCountryCode() {
        // May hold a String, a Double or a Map depending on the JSON, like every Object getter in
        // this class.
        return countryCode;
    }

    /**
     * 
     * @return
     *     The currencyCode
     */
    public Object getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 
     * @return
     *     The custom
     */
    public Object getCustom() {
        return custom;
    }

    /**
     * 
     * @return
     *     The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The insuranceOptionSelected
     */
    public Boolean getInsuranceOptionSelected() {
        return insuranceOptionSelected;
    }

    /**
     * 
     * @return
     *     The invoiceNumber
     */
    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * 
     * @return
     *     The items
     */
    public List<Object> getItems() {
        // Returns the live list, so callers that add to it change this object; the same holds for
        // getPaymentInfo and getPaymentResponses.
        return items;
    }

    /**
     * 
     * @return
     *     The mobile
     */
    public Object getMobile() {
        return mobile;
    }

    /**
     * 
     * @return
     *     The notifyUrl
     */
    public Object getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * 
     * @return
     *     The orderTime
     */
    public Object getOrderTime() {
        return orderTime;
    }

    /**
     * 
     * @return
     *     The payOnPaypal
     */
    public Boolean getPayOnPaypal() {
        // Returns null, not false, when pay_on_paypal was missing.
        return payOnPaypal;
    }

    /**
     * 
     * @return
     *     The paymentInfo
     */
    public List<Object> getPaymentInfo() {
        return paymentInfo;
    }

    /**
     * 
     * @return
     *     The paymentResponses
     */
    public List<Object> getPaymentResponses() {
        return paymentResponses;
    }

    /**
     * 
     * @return
     *     The paymentStatus
     */
    public Object getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * 
     * @return
     *     The paymentType
     */
    public Object getPaymentType() {
        return paymentType;
    }

    /**
     * 
     * @return
     *     The pendingReason
     */
    public Object getPendingReason() {
        return pendingReason;
    }

    /**
     * 
     * @return
     *     The protectionEligibility
     */
    public Object getProtectionEligibility() {
        return protectionEligibility;
    }

    /**
     * 
     * @return
     *     The protectionEligibilityType
     */
    public Object getProtectionEligibilityType() {
        return protectionEligibilityType;
    }

    /**
     * 
     * @return
     *     The reasonCode
     */
    public Object getReasonCode() {
        return reasonCode;
    }

    /**
     * 
     * @return
     *     The receiverEmail
     */
    public Object getReceiverEmail() {
        return receiverEmail;
    }

    /**
     * 
     * @return
     *     The receiverId
     */
    public Object getReceiverId() {
        return receiverId;
    }

    /**
     * 
     * @return
     *     The shipTo
     */
    public ShipTo getShipTo() {
        // Returns null when ship_to is absent or null, so chained calls on the result need a
        // check.
        return shipTo;
    }

    /**
     * 
     * @return
     *     The shippingOptionsIsDefault
     */
    public Boolean getShippingOptionsIsDefault() {
        return shippingOptionsIsDefault;
    }

    /**
     * 
     * @return
     *     The subject
     */
    public Object getSubject() {
        return subject;
    }

    /**
     * 
     * @return
     *     The successPageRedirectRequested
     */
    public Boolean getSuccessPageRedirectRequested() {
        return successPageRedirectRequested;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @return
     *     The transactionId
     */
    public Object getTransactionId() {
        return transactionId;
    }

    /**
     * 
     * @return
     *     The transactionType
     */
    public Object getTransactionType() {
        return transactionType;
    }

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 
     * @param ack
     *     The ack
     */
    public void setAck(String ack) {
        this.ack = ack;
    }

    /**
     * 
     * @param addressOwner
     *     The address_owner
     */
    public void setAddressOwner(Object addressOwner) {
        // Any Object is accepted, including one Gson would never produce, such as a custom class,
        // and the getter hands it back unchanged.
        this.addressOwner = addressOwner;
    }

    /**
     * 
     * @param addressStatus
     *     The address_status
     */
    public void setAddressStatus(Object addressStatus) {
        this.addressStatus = addressStatus;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Amount amount) {
        // Stores the reference as given, null included, so later changes to the passed Amount are
        // seen through getAmount.
        this.amount = amount;
    }

    /**
     * 
     * @param billTo
     *     The bill_to
     */
    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    /**
     * 
     * @param billingAgreementAcceptedStatus
     *     The billing_agreement_accepted_status
     */
    public void setBillingAgreementAcceptedStatus(Object billingAgreementAcceptedStatus) {
        this.billingAgreementAcceptedStatus = billingAgreementAcceptedStatus;
    }

    /**
     * 
     * @param build
     *     The build
     */
    public void setBuild(String build) {
        this.build = build;
    }

    /**
     * 
     * @param checkoutStatus
     *     The checkout_status
     */
    public void setCheckoutStatus(Object checkoutStatus) {
        this.checkoutStatus = checkoutStatus;
    }

    /**
     * 
     * @param correlationId
     *     The correlation_id
     */
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * 
     * @param countryCode
     *     The country_code
     */
    public void setCountryCode(Object countryCode) {
        // Accepts any Object, and no check ties the value to the String, Double or Map forms Gson
        // would produce.
        this.countryCode = countryCode;
    }

    /**
     * 
     * @param currencyCode
     *     The currency_code
     */
    public void setCurrencyCode(Object currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 
     * @param custom
     *     The custom
     */
    public void setCustom(Object custom) {
        this.custom = custom;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * 
     * @param insuranceOptionSelected
     *     The insurance_option_selected
     */
    public void setInsuranceOptionSelected(Boolean insuranceOptionSelected) {
        this.insuranceOptionSelected = insuranceOptionSelected;
    }

    /**
     * 
     * @param invoiceNumber
     *     The invoice_number
     */
    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * 
     * @param items
     *     The items
     */
    public void setItems(List<Object> items) {
        // Replaces the list reference, so passing null undoes the empty-list default and getItems
        // then returns null.
        this.items = items;
    }

    /**
     * 
     * @param mobile
     *     The mobile
     */
    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    /**
     * 
     * @param notifyUrl
     *     The notify_url
     */
    public void setNotifyUrl(Object notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * 
     * @param orderTime
     *     The order_time
     */
    public void setOrderTime(Object orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * 
     * @param payOnPaypal
     *     The pay_on_paypal
     */
    public void setPayOnPaypal(Boolean payOnPaypal) {
        // Takes a boxed Boolean, so null is a valid argument and puts the flag back into its
        // unknown state.
        this.payOnPaypal = payOnPaypal;
    }

    /**
     * 
     * @param paymentInfo
     *     The payment_info
     */
    public void setPaymentInfo(List<Object> paymentInfo) {
        // Stores the caller's list itself, so later edits to that list show through
        // getPaymentInfo.
        this.paymentInfo = paymentInfo;
    }

    /**
     * 
     * @param paymentResponses
     *     The payment_responses
     */
    public void setPaymentResponses(List<Object> paymentResponses) {
        this.paymentResponses = paymentResponses;
    }

    /**
     * 
     * @param paymentStatus
     *     The payment_status
     */
    public void setPaymentStatus(Object paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * 
     * @param paymentType
     *     The payment_type
     */
    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 
     * @param pendingReason
     *     The pending_reason
     */
    public void setPendingReason(Object pendingReason) {
        this.pendingReason = pendingReason;
    }

    /**
     * 
     * @param protectionEligibility
     *     The protection_eligibility
     */
    public void setProtectionEligibility(Object protectionEligibility) {
        this.protectionEligibility = protectionEligibility;
    }

    /**
     * 
     * @param protectionEligibilityType
     *     The protection_eligibility_type
     */
    public void setProtectionEligibilityType(Object protectionEligibilityType) {
        this.protectionEligibilityType = protectionEligibilityType;
    }

    /**
     * 
     * @param reasonCode
     *     The reason_code
     */
    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * 
     * @param receiverEmail
     *     The receiver_email
     */
    public void setReceiverEmail(Object receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    /**
     * 
     * @param receiverId
     *     The receiver_id
     */
    public void setReceiverId(Object receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * 
     * @param shipTo
     *     The ship_to
     */
    public void setShipTo(ShipTo shipTo) {
        // Replaces the nested object outright; the old ShipTo is not merged field by field.
        this.shipTo = shipTo;
    }

    /**
     * 
     * @param shippingOptionsIsDefault
     *     The shipping_options_is_default
     */
    public void setShippingOptionsIsDefault(Boolean shippingOptionsIsDefault) {
        this.shippingOptionsIsDefault = shippingOptionsIsDefault;
    }

    /**
     * 
     * @param subject
     *     The subject
     */
    public void setSubject(Object subject) {
        this.subject = subject;
    }

    /**
     * 
     * @param successPageRedirectRequested
     *     The success_page_redirect_requested
     */
    public void setSuccessPageRedirectRequested(Boolean successPageRedirectRequested) {
        this.successPageRedirectRequested = successPageRedirectRequested;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 
     * @param token
     *     The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 
     * @param transactionId
     *     The transaction_id
     */
    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * 
     * @param transactionType
     *     The transaction_type
     */
    public void setTransactionType(Object transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * 
     * @param version
     *     The version
     */
    public void setVersion(String version) {
        // Like every other setter here, it only assigns the field and does no validation.
        this.version = version;
    }

}
