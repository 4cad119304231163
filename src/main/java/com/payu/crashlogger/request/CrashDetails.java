/*
 * Mutable holder for one crash record, with public fields that callers fill directly and no
 * behaviour of its own. Every field except isFatal is a nullable reference that starts as null;
 * isFatal is primitive, so it starts as false.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

public final class CrashDetails {

    @Nullable
    public String packageName;
    @Nullable
    public String osVersion;
    public boolean isFatal;
    @Nullable
    public String threadName;
    @Nullable
    public Long timestamp;
    @Nullable
    public String buildNumber;
    @Nullable
    public String appVersion;
    @Nullable
    public Boolean isSilent;
    @Nullable
    public String deviceId;
    @Nullable
    public Long totalMemory;
    @Nullable
    public String stackTrace;
    @Nullable
    public String errorMessage;
    @Nullable
    public String sessionId;

}
