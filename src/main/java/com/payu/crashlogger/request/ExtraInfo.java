/*
 * Plain name/value pair with public nullable fields and no logic.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.Nullable;

public final class ExtraInfo {

    @Nullable
    public String name;
    @Nullable
    public String value;
}
