// Stand-in for Microsoft Clarity: the project configuration.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public class ClarityConfig {
    private final String mProjectId;
    private final String mUserId;
    private final LogLevel mLogLevel;
    private final boolean mAllowMeteredNetworkUsage;
    private final boolean mEnableWebViewCapture;
    private final List<String> mAllowedDomains;
    private final ApplicationFramework mApplicationFramework;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
                         boolean enableWebViewCapture, List<String> allowedDomains, ApplicationFramework applicationFramework) {
        mProjectId = projectId;
        mUserId = userId;
        mLogLevel = logLevel;
        mAllowMeteredNetworkUsage = allowMeteredNetworkUsage;
        mEnableWebViewCapture = enableWebViewCapture;
        mAllowedDomains = allowedDomains;
        mApplicationFramework = applicationFramework;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public String getUserId() {
        return mUserId;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public List<String> getAllowedDomains() {
        return mAllowedDomains;
    }
}
