// Stand-in for PayU (PaymentPostParams, minified "b"): builds the payment post body.
package com.payu.india.PostParams;

import com.payu.india.Model.PaymentParams;
import com.payu.paymentparamhelper.PostData;

public class b {
    private final PaymentParams mParams;
    private final String mPaymentMode;

    public b(PaymentParams params, String paymentMode) {
        mParams = params;
        mPaymentMode = paymentMode;
    }

    /** getPaymentPostParams */
    public PostData s() {
        PaymentParams p = mParams;
        if (p == null || p.a == null || p.a.isEmpty()) return new PostData(5002, "ERROR", "Mandatory param key is missing");
        if (p.b == null || p.b.isEmpty()) return new PostData(5005, "ERROR", "Mandatory param txnid is missing");
        if (p.c == null || p.c.isEmpty()) return new PostData(5006, "ERROR", "Mandatory param amount is missing");
        if (p.g == null || p.g.isEmpty()) return new PostData(5007, "ERROR", "Mandatory param hash is missing");
        StringBuilder body = new StringBuilder("key=").append(p.a).append("&txnid=").append(p.b).append("&amount=").append(p.c)
                .append("&productinfo=").append(p.d).append("&firstname=").append(p.n).append("&email=").append(p.m)
                .append("&surl=").append(p.e).append("&furl=").append(p.f).append("&hash=").append(p.g)
                .append("&pg=").append(mPaymentMode);
        if (p.c0 != null) body.append("&bankcode=").append(p.c0);
        if (p.Y != null) body.append("&store_card_token=").append(p.Y);
        return new PostData(0, "SUCCESS", body.toString());
    }
}
