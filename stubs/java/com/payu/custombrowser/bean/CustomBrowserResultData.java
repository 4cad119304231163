// Stand-in for PayU Custom Browser: a payment-option availability answer.
package com.payu.custombrowser.bean;

import com.payu.custombrowser.util.PaymentOption;

public class CustomBrowserResultData {
    private PaymentOption mPaymentOption;
    private boolean mPaymentOptionAvailable;
    private String mErrorMessage;

    public PaymentOption getPaymentOption() {
        return mPaymentOption;
    }

    public void setPaymentOption(PaymentOption option) {
        mPaymentOption = option;
    }

    public void setPaymentOptionAvailable(boolean available) {
        mPaymentOptionAvailable = available;
    }

    public void setErrorMessage(String message) {
        mErrorMessage = message;
    }
}
