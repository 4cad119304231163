// Stand-in for Microsoft Clarity: the project configuration.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public class ClarityConfig {
    private final String mProjectId;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
                         boolean enableWebViewCapture, List<String> allowedDomains, ApplicationFramework applicationFramework) {
        // Keeps only the project id; the other arguments are dropped.
        mProjectId = projectId;
    }

    public String getProjectId() {
        return mProjectId;
    }
}
