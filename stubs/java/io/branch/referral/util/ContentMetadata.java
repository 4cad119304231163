// Stand-in for Branch: content metadata (sku, product name, custom map).
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {
    public String e_3;
    public String f;
    public final HashMap<String, String> w = new HashMap<>();
}
