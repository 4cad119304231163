/*
 * Holds a single nullable message string and has no logic.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

public final class MessageInfo {

    @Nullable
    public String message;
}
