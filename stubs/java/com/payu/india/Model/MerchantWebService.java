// Stand-in for PayU: a web-service call (command a, key b, hash c, var1 d, var2 e).
package com.payu.india.Model;

public class MerchantWebService {
    public String a, b, c, d, e;
}
