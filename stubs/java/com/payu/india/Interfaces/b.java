// Stand-in for PayU (PaymentRelatedDetailsListener, minified "b").
package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

public interface b {
    void onPaymentRelatedDetailsResponse(PayuResponse payuResponse);
}
