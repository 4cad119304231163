// Stand-in for PayU (ValueAddedServiceTask, minified "c"): PayU's servers can't be reached, so it answers from the
// stand-in: the status map of the net banks of stubs/payu/netbanks.txt (code to 1, up; the stand-in holds no bank down).
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;

import java.util.HashMap;
import java.util.Map;

public class c extends AsyncTask<PayuConfig, Void, PayuResponse> {
    public com.payu.india.Interfaces.c a;

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        PayuResponse response = new PayuResponse();
        Map<String, String> post = b.post(configs);
        if (!"vas_for_mobile_sdk".equals(post.get("command"))) {
            response.t = new PostData(5003, "ERROR", "Invalid command");
        } else {
            response.A = new HashMap<>();
            for (PaymentDetails bank : b.netBanks()) response.A.put(bank.e, 1);
            response.t = new PostData(0, "SUCCESS", response.A.size() + " net banks up");
        }
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse response) {
        if (a != null) a.onValueAddedServiceApiResponse(response);
    }
}
