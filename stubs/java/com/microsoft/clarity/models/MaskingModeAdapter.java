// Stand-in for Microsoft Clarity: Moshi adapter writing MaskingMode by name.
package com.microsoft.clarity.models;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class MaskingModeAdapter {
    @ToJson
    public String toJson(MaskingMode mode) {
        return mode.name();
    }

    @FromJson
    public MaskingMode fromJson(String name) {
        return MaskingMode.valueOf(name);
    }
}
