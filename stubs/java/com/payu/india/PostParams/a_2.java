// Stand-in for PayU (MerchantWebServicePostParams, minified "a_2"): builds the web-service post body.
package com.payu.india.PostParams;

import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PostData;

public class a_2 {
    private final MerchantWebService mService;

    public a_2(MerchantWebService service) {
        mService = service;
    }

    /** getMerchantWebServicePostParams */
    public PostData k() {
        MerchantWebService s = mService;
        if (s == null || s.b == null || s.b.isEmpty()) return new PostData(5002, "ERROR", "Mandatory param key is missing");
        if (s.a == null || s.a.isEmpty()) return new PostData(5003, "ERROR", "Mandatory param command is missing");
        if (s.c == null || s.c.isEmpty()) return new PostData(5004, "ERROR", "Mandatory param hash is missing");
        StringBuilder body = new StringBuilder("key=").append(s.b).append("&command=").append(s.a).append("&hash=").append(s.c);
        if (s.d != null) body.append("&var1=").append(s.d);
        if (s.e != null) body.append("&var2=").append(s.e);
        return new PostData(0, "SUCCESS", body.toString());
    }
}
