// Stand-in for Branch (Defines.Jsonkey, minified "v"): the JSON keys the app uses.
package io.branch.referral;

public enum v {
    TransactionID("transaction_id"),
    Currency("currency"),
    Revenue("revenue");

    private final String mKey;

    v(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
