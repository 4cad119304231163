// Stand-in for PayU: a net-banking option (bank name d, bank code e, f, g).
package com.payu.india.Model;

public class PaymentDetails {
    public String d, e, f, g;
}
