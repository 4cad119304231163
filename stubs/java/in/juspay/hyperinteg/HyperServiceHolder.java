// Stand-in for Juspay HyperSDK: Juspay can't be reached, so every process call answers "backpressed" (unpaid) unless a test sets a result; it keeps the last payload it was given.
package in.juspay.hyperinteg;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

public class HyperServiceHolder {
    /** Test hook: the next process_result event; null means the user backed out. */
    public static JSONObject nextProcessResult;
    /** The payload of the last process call (the transaction the app asked for). */
    public static JSONObject lastProcessPayload;

    private boolean mInitialised;
    private HyperPaymentsCallbackAdapter mCallback;

    public HyperServiceHolder(FragmentActivity activity) {
    }

    public boolean isInitialised() {
        return mInitialised;
    }

    public void initiate(JSONObject payload) {
        mInitialised = true;
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        mCallback = callback;
    }

    /**
     * HyperSDK opens its payment page; this posts a result at once, backpressed unless
     * nextProcessResult is set.
     */
    public void process(JSONObject payload) {
        lastProcessPayload = payload;
        JSONObject result = nextProcessResult;
        nextProcessResult = null;
        if (result == null) {
            try {
                result = new JSONObject().put("event", "process_result").put("error", true)
                        .put("payload", new JSONObject().put("status", "backpressed"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final JSONObject event = result;
        final HyperPaymentsCallbackAdapter callback = mCallback;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(event, response -> { }));
    }
}
