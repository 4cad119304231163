// Stand-in for Microsoft Clarity: the server-side masking settings (here: the defaults).
package com.microsoft.clarity.models;

import java.util.HashSet;
import java.util.Set;

public class DynamicConfig {
    private final MaskingMode mMaskingMode;
    private final Set<String> mWebMaskSelectors;
    private final Set<String> mWebUnmaskSelectors;

    public DynamicConfig(MaskingMode maskingMode, Set<String> webMaskSelectors, Set<String> webUnmaskSelectors) {
        mMaskingMode = maskingMode;
        mWebMaskSelectors = webMaskSelectors != null ? webMaskSelectors : new HashSet<>();
        mWebUnmaskSelectors = webUnmaskSelectors != null ? webUnmaskSelectors : new HashSet<>();
    }

    public MaskingMode getMaskingMode() {
        return mMaskingMode;
    }

    public Set<String> getWebMaskSelectors() {
        return mWebMaskSelectors;
    }

    public Set<String> getWebUnmaskSelectors() {
        return mWebUnmaskSelectors;
    }
}
