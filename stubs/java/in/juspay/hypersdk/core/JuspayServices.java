// Stand-in for Juspay HyperSDK: the SDK services (never started here); its deferred body.
package in.juspay.hypersdk.core;

import androidx.fragment.app.FragmentActivity;

public class JuspayServices {
    public static void e(JuspayServices services, FragmentActivity activity) {
    }
}
