// Stand-in for PayU Custom Browser: the shared browser state (callback and enabled payment options).
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.util.PaymentOption;

import java.util.EnumSet;
import java.util.Set;

public enum CustomBrowserState {
    SINGLETON;

    private PayUCustomBrowserCallback mCallback;
    private final Set<PaymentOption> mPaymentOptions = EnumSet.noneOf(PaymentOption.class);

    /**
     * Always null here; PayU returns the set callback.
     */
    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return mCallback;
    }

    public void setPaymentOption(PaymentOption option) {
        if (option != null) mPaymentOptions.add(option);
    }

    public void removePaymentOption(PaymentOption option) {
        mPaymentOptions.remove(option);
    }
}
