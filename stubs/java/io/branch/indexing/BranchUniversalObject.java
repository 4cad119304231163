// Stand-in for Branch: the shared content object; with no Branch service, a "short" link is a link on the Branch link
// host carrying this object's identifier, title and metadata and the link properties' control parameters in its query.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.c;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    public static final String ID = "$canonical_identifier";
    public static final String TITLE = "$og_title";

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

    /**
     * Unlike Branch, no request is made and no error is ever given: the link is built locally, and
     * it leaves out the image URL, index mode, channel and feature.
     */
    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener listener) {
        String url = link(properties);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onLinkCreate(url, null));
    }

    /** generateShortUrl with the minified listener. */
    public void c(Context context, LinkProperties properties, c.b listener) {
        String url = link(properties);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onLinkCreate(url, null));
    }

    private String link(LinkProperties properties) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put(ID, c_3);
        values.put(TITLE, d);
        values.putAll(f.w);
        values.putAll(properties.f);
        Uri.Builder link = new Uri.Builder().scheme("https").authority(c.HOST).path("a");
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (value.getValue() != null) link.appendQueryParameter(value.getKey(), value.getValue());
        }
        return link.build().toString();
    }
}
