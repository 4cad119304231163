// Stand-in for Branch: the shared content object; without the Branch service a short link can't be made, so link creation answers an error.
package io.branch.indexing;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.c;
import io.branch.referral.f;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    static final String NO_LINK = "Trouble creating a URL. Branch service is not available.";

    public String c_3;
    public String d;
    public String e;
    public ContentMetadata f = new ContentMetadata();
    public b g = b.PUBLIC;

    /** Content index mode (minified). */
    public enum b {
        PUBLIC,
        PRIVATE
    }

    public enum CONTENT_INDEX_MODE {
        PUBLIC,
        PRIVATE
    }

    public BranchUniversalObject setCanonicalIdentifier(String id) {
        c_3 = id;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        d = title;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String url) {
        e = url;
        return this;
    }

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        g = mode == CONTENT_INDEX_MODE.PUBLIC ? b.PUBLIC : b.PRIVATE;
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onLinkCreate(null, new BranchError(NO_LINK)));
    }

    /** generateShortUrl with the minified listener. */
    public void c(Context context, LinkProperties properties, c.b listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onLinkCreate(null, new f(NO_LINK)));
    }
}
