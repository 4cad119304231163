// Stand-in for CleverTap (DBAdapter, minified "b"): no local CleverTap database, so no stored profile.
package com.clevertap.android.sdk.db;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class b {
    public b(Context context, CleverTapInstanceConfig config) {
    }

    /** The stored profile for an id. */
    public JSONObject g(String id) {
        return null;
    }
}
