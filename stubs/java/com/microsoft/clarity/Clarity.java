// Stand-in for Microsoft Clarity: session recording is off here; initialize only logs.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {
    public static boolean initialize(Context context, ClarityConfig config) {
        Log.d("Clarity", "recording disabled for project " + config.getProjectId());
        return false;
    }
}
