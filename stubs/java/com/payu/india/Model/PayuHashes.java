// Stand-in for PayU: the hashes for a payment (payment hash a, web-service hashes s, t, v, x, y).
package com.payu.india.Model;

public class PayuHashes {
    public String a, s, t, v, x, y;

    /** getPaymentHash */
    public String a() {
        return a;
    }
}
