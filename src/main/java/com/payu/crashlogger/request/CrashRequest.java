/*
 * Mutable envelope for one crash report, with no logic of its own. It groups nested holders for
 * the app, exceptions, device, threads, system message and memory alongside plain string
 * identifiers; every field is public and nullable.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

public final class CrashRequest {

    @Nullable
    public AppInfo appInfo;
    @Nullable
    public String sdkVersion;
    @Nullable
    public ExceptionList exceptions;
    @Nullable
    public String userId;
    @Nullable
    public String buildId;
    @Nullable
    public String processName;
    @Nullable
    public ExtraInfo device;
    @Nullable
    public EventList threads;
    @Nullable
    public String callerId;
    @Nullable
    public MessageInfo system;
    @Nullable
    public MemoryInfo memory;
    @Nullable
    public String tag;
    @Nullable
    public String locale;
}
