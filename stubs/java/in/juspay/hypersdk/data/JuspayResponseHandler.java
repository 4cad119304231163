// Stand-in for Juspay HyperSDK: handle for answering an SDK event.
package in.juspay.hypersdk.data;

import org.json.JSONObject;

public interface JuspayResponseHandler {
    void onResponse(JSONObject response);
}
