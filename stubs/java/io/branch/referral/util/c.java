// Stand-in for Branch (BranchEvent, minified "c"): the event is logged to logcat only.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;

public class c {
    private final String mName;
    public final JSONObject d = new JSONObject();
    public final List<BranchUniversalObject> f = new ArrayList<>();

    public c(a_2 event) {
        mName = event.getName();
    }

    /** logEvent */
    public boolean a(Context context) {
        Log.d("Branch", mName + " " + d + " items=" + f.size());
        return true;
    }
}
