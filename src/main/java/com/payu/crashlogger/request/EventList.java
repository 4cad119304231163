/*
 * Public holder for a raw, untyped list of events, which may be null.
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class EventList {

    @Nullable
    public ArrayList events;
}
