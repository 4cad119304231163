// Stand-in for PayU Custom Browser: builds one analytics event as a JSON string.
package com.payu.custombrowser.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsParams {
    public static String buildAnalyticsData(Context context, String key, String value, String bank, String merchantKey,
                                            String txnId, String pageType) {
        try {
            return new JSONObject().put("key", key).put("value", value).put("bank", bank).put("merchant_key", merchantKey)
                    .put("txnid", txnId).put("page_type", pageType).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
