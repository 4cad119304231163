// Stand-in for CleverTap: an account config (account id and logger).
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
    private final String mAccountId;
    private final Logger mLogger = new Logger();

    public CleverTapInstanceConfig(String accountId) {
        mAccountId = accountId;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public Logger getLogger() {
        return mLogger;
    }
}
