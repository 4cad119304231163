// Stand-in for PayU (ValueAddedServiceApiListener, minified "c").
package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

public interface c {
    void onValueAddedServiceApiResponse(PayuResponse payuResponse);
}
