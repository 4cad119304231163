/*
 * Wraps a raw list of exception entries and delegates equality, hash code and text to that list,
 * so two instances holding equal lists compare equal and hash alike.
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExceptionList {

    @NotNull
    public final ArrayList values;

    /**
     * Stores the caller's list itself, so later changes to that list show through values.
     */
    public ExceptionList(@NotNull ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExceptionList)) {
            return false;
        }
        if (!this.values.equals(((ExceptionList) obj).values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as "Exception(values=...)", using the list's own toString for the contents.
        return "Exception(values=" + this.values + ')';
    }
}
