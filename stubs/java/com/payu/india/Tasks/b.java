// Stand-in for PayU (PaymentRelatedDetailsForMobileSdkTask, minified "b"): PayU's servers can't be reached, so it answers
// from the stand-in: the net banks of stubs/payu/netbanks.txt and the stored cards it holds for the user credentials (var1):
// none until a test adds one (addStoredCard); DeleteCardTask (a_2) removes them.
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Model.StoredCard;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class b extends AsyncTask<PayuConfig, Void, PayuResponse> {
    /** The stored cards PayU holds, by user credentials ("key:user"). */
    static final Map<String, ArrayList<StoredCard>> STORED_CARDS = new HashMap<>();

    public com.payu.india.Interfaces.b a;

    public b() {
    }

    public b(com.payu.india.Interfaces.b listener) {
        a = listener;
    }

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        PayuResponse response = new PayuResponse();
        Map<String, String> post = post(configs);
        if (!"payment_related_details_for_mobile_sdk".equals(post.get("command"))) {
            response.t = new PostData(5003, "ERROR", "Invalid command");
        } else if (post.get("var1") == null || post.get("var1").isEmpty()) {
            response.t = new PostData(5008, "ERROR", "Mandatory param var1 is missing");
        } else {
            response.f = netBanks();
            response.a = storedCards(post.get("var1"));
            response.t = new PostData(0, "SUCCESS", response.f.size() + " net banks, " + response.a.size() + " stored cards");
        }
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse response) {
        if (a != null) a.onPaymentRelatedDetailsResponse(response);
    }

    /** Test hook: stores a card (card name, masked number) for these user credentials; gives it with its new token. */
    public static StoredCard addStoredCard(String userCredentials, String cardName, String maskedNumber) {
        StoredCard card = new StoredCard();
        card.b = cardName;
        card.h = maskedNumber;
        card.f = UUID.randomUUID().toString().replace("-", "");
        synchronized (STORED_CARDS) {
            STORED_CARDS.computeIfAbsent(userCredentials, k -> new ArrayList<>()).add(card);
        }
        return card;
    }

    /** A copy of the cards stored for these user credentials. */
    static ArrayList<StoredCard> storedCards(String userCredentials) {
        synchronized (STORED_CARDS) {
            return new ArrayList<>(STORED_CARDS.getOrDefault(userCredentials, new ArrayList<>()));
        }
    }

    /** The web-service post body the task was given (key, command, hash, var1, ...), by name. */
    static Map<String, String> post(PayuConfig... configs) {
        Map<String, String> post = new HashMap<>();
        String body = configs.length > 0 && configs[0] != null ? configs[0].a : null;
        if (body == null) return post;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) post.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return post;
    }

    /** The net banks of stubs/payu/netbanks.txt (title d, code e), in its order. */
    static ArrayList<PaymentDetails> netBanks() {
        ArrayList<PaymentDetails> banks = new ArrayList<>();
        try (InputStream in = b.class.getResourceAsStream("/netbanks.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] bank = line.split("\t");
                if (line.startsWith("#") || bank.length != 2) continue;
                PaymentDetails details = new PaymentDetails();
                details.e = bank[0].trim();
                details.d = bank[1].trim();
                banks.add(details);
            }
        } catch (Exception e) {
            throw new IllegalStateException("netbanks.txt (stubs/payu) is not on the class path", e);
        }
        return banks;
    }
}
