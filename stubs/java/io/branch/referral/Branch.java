// Stand-in for Branch: no Branch service, so the latest referral is empty.
package io.branch.referral;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class Branch {
    private static Branch sInstance;

    /** getAutoInstance */
    public static synchronized Branch h(Context context) {
        if (sInstance == null) sInstance = new Branch();
        return sInstance;
    }

    public void n(BranchUniversalReferralInitListener listener) {
        c.post(() -> listener.onInitFinished(null, null, null));
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }
}
