// Stand-in for PayU: a saved card (name on card a, card name b, expiry c and d, token f, masked number h).
package com.payu.india.Model;

public class StoredCard {
    public String a, b, c, d, f, h;
}
