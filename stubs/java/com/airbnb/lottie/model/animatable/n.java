// Stand-in for com.airbnb.lottie.model.animatable.n: not Lottie code but the R8-merged base class that
// PayU's custom-browser UpiPaymentWrapper extends (constructed with its merged-class kind); b_3 holds the
// PayUCustomBrowserCallback.
package com.airbnb.lottie.model.animatable;

public class n {
    public Object b_3;

    public n(int kind) {
    }
}
