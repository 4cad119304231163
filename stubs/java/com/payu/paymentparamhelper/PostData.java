// Stand-in for PayU: a post-data result (status, result text, code; code 0 means success).
package com.payu.paymentparamhelper;

public class PostData {
    public String a;
    public String b;
    public int c;

    public PostData() {
    }

    public PostData(int code, String status, String result) {
        c = code;
        a = status;
        b = result;
    }
}
