// Stand-in for Branch: no Branch service; the latest referral is that of the session's Branch link (see c), if any.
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
        c.n((buo, properties, error) -> listener.onInitFinished(buo, properties, null));
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }
}
