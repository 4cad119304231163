// Stand-in for PayU: the SDK-side post-data result (same shape as paymentparamhelper.PostData).
package com.payu.india.Model;

public class PostData extends com.payu.paymentparamhelper.PostData {
    public PostData() {
    }

    public PostData(int code, String status, String result) {
        super(code, status, result);
    }
}
