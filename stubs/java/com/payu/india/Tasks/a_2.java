// Stand-in for PayU (DeleteCardTask, minified "a_2"): PayU's servers can't be reached, so it removes the card with the
// token var2 from the stored cards the stand-in holds for the user credentials var1 (see b).
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Model.StoredCard;

import java.util.List;
import java.util.Map;

public class a_2 extends AsyncTask<PayuConfig, Void, PayuResponse> {
    public com.payu.india.Interfaces.a_2 a;

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        PayuResponse response = new PayuResponse();
        Map<String, String> post = b.post(configs);
        if (!"delete_user_card".equals(post.get("command"))) {
            response.t = new PostData(5003, "ERROR", "Invalid command");
            return response;
        }
        synchronized (b.STORED_CARDS) {
            List<StoredCard> cards = b.STORED_CARDS.get(post.get("var1"));
            StoredCard card = null;
            for (StoredCard c : cards != null ? cards : List.<StoredCard>of()) {
                if (c.f.equals(post.get("var2"))) card = c;
            }
            if (card == null) {
                response.t = new PostData(5014, "ERROR", "Card not found");
            } else {
                cards.remove(card);
                response.t = new PostData(0, "SUCCESS", card.b + " deleted successfully");
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse response) {
        if (a != null) a.onDeleteCardApiResponse(response);
    }
}
