package com.synera.android.sharedresources;

import com.synera.android.R;
import com.synera.android.Synera;

public class AppConfig {

    /**
     * Whether this build may be pointed at the staging server (R.bool.test_for_staging).
     */
    public static boolean testForStaging() {
        // Read from resources on every call, so the Synera app context must already be set.
        return Synera.getAppContext().getResources().getBoolean(R.bool.test_for_staging);
    }
}
