// Stand-in for Branch: link properties (channel, feature, control parameters).
package io.branch.referral.util;

import java.util.HashMap;

public class LinkProperties {
    public String b;
    public final HashMap<String, String> f = new HashMap<>();
    public String g;

    public LinkProperties setChannel(String channel) {
        b = channel;
        return this;
    }

    public LinkProperties setFeature(String feature) {
        g = feature;
        return this;
    }

    public LinkProperties addControlParameter(String key, String value) {
        f.put(key, value);
        return this;
    }
}
