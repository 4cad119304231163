// Stand-in for Juspay HyperSDK: the JS bridge (never used here); its deferred body.
package in.juspay.hypersdk.core;

public class DuiInterface {
    public static void e(DuiInterface bridge, int code, String data) {
    }
}
