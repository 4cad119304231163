/*
 * Immutable pair of sizeInDp and mass, compared by value; construction rejects a mass of zero.
 */
package com.fentavio.storyly.util.animation.models;

import app.diagnostics.PaymentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Size2 {

    public final float mass;
    public final int sizeInDp;

    public Size2(int i, float f) {
        this.sizeInDp = i;
        this.mass = f;
        // Throws IllegalArgumentException when mass == 0.0f. Under ==, -0.0f also counts as zero,
        // while NaN passes.
        if (!(!(f == 0.0f))) {
            String str = "mass=" + this.mass + " must be != 0";
            throw new IllegalArgumentException(str.toString());
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 size2 = (Size2) obj;
            // Float.equals compares bit patterns, so NaN masses count as equal, matching
            // floatToIntBits in hashCode.
            if (this.sizeInDp == size2.sizeInDp && Float.valueOf(this.mass).equals(size2.mass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, sizeInDp 10 and mass 1.0f give 10*31 + floatToIntBits(1.0f) = 310 +
        // 1065353216 = 1065353526.
        return Float.floatToIntBits(this.mass) + (this.sizeInDp * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("Size(sizeInDp=");
        sb.append(this.sizeInDp);
        sb.append(", mass=");
        return PaymentCallbacks.appendFloatAndChar(sb, this.mass, ')');
    }
}
