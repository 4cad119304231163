package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

/**
 * The app a crash report comes from; every field may be null.
 */
public final class AppInfo {

    /**
     * There is no constructor, so every field is null until a caller sets it.
     */
    @Nullable
    public String appName;
    @Nullable
    public String packageName;
    @Nullable
    public String appVersion;
    @Nullable
    public String buildNumber;
}
