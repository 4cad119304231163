/*
 * Mutable 2D float vector with value equality on x and y; the no-argument constructor gives the
 * zero vector.
 */
package com.fentavio.storyly.util.animation.models;

import app.diagnostics.PaymentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Vector {

    /**
     * Both coordinates are public and mutable, so a Vector used as a hash key must not change
     * while it is stored.
     */
    public float x;
    public float y;

    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector() {
        this(0.0f, 0.0f);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Vector) {
            Vector vector = (Vector) obj;
            // Float.equals compares bit patterns: NaN equals NaN, but 0.0f and -0.0f differ, which
            // keeps equals consistent with hashCode.
            return Float.valueOf(this.x).equals(vector.x) && Float.valueOf(this.y).equals(vector.y);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Vector(x=");
        sb.append(this.x);
        sb.append(", y=");
        return PaymentCallbacks.appendFloatAndChar(sb, this.y, ')');
    }
}
