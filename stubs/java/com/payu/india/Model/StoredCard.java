// Stand-in for PayU: a saved card (a, name b, c, d, token f, masked number h).
package com.payu.india.Model;

public class StoredCard {
    public String a, b, c, d, f, h;
}
