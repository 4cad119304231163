// Stand-in for CleverTap (LocalDataStore, minified "H"): the local profile map, its config and its database.
package com.clevertap.android.sdk;

import com.clevertap.android.sdk.db.b;

import java.util.HashMap;

public class H {
    public final HashMap<String, Object> b = new HashMap<>();
    public final CleverTapInstanceConfig c;
    public b e;

    public H(CleverTapInstanceConfig config) {
        c = config;
    }
}
