package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

/**
 * Memory figures of the device at the time of a crash; every field may be null.
 */
public final class MemoryInfo {

    /**
     * Boxed types let an unknown figure stay null rather than read as 0 or false.
     */
    @Nullable
    public Long totalMemory;
    @Nullable
    public Long freeMemory;
    @Nullable
    public Boolean lowMemory;
}
