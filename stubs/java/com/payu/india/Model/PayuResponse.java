// Stand-in for PayU: a web-service answer (stored cards a, net banks f, status t, bank status map A).
package com.payu.india.Model;

import java.util.ArrayList;
import java.util.HashMap;

public class PayuResponse {
    public ArrayList<StoredCard> a;
    public ArrayList<PaymentDetails> f;
    public PostData t;
    public HashMap<String, Integer> A;
}
