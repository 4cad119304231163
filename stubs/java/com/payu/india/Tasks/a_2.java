// Stand-in for PayU (DeleteCardTask, minified "a_2"): PayU's servers can't be reached, so it answers an error response.
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;

public class a_2 extends AsyncTask<PayuConfig, Void, PayuResponse> {
    public com.payu.india.Interfaces.a_2 a;

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        PayuResponse response = new PayuResponse();
        response.t = new PostData(5001, "ERROR", "PayU is not available");
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse response) {
        if (a != null) a.onDeleteCardApiResponse(response);
    }
}
