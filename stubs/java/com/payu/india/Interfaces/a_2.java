// Stand-in for PayU (DeleteCardApiListener, minified "a_2").
package com.payu.india.Interfaces;

import com.payu.india.Model.PayuResponse;

public interface a_2 {
    void onDeleteCardApiResponse(PayuResponse payuResponse);
}
