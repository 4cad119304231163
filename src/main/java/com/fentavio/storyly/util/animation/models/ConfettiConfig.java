/*
 * Value object for confetti settings with field-based equality, hashing and a readable toString.
 * The defaults are a timeToLive of 2000 with rotation and acceleration on and fade-out off;
 * fadeOut and timeToLive stay mutable, while rotate and accelerate are fixed.
 */
package com.fentavio.storyly.util.animation.models;

import app.adapters.ConsentAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfettiConfig {

    public final boolean rotate;
    public final boolean accelerate;
    public boolean fadeOut;
    public long timeToLive;

    public ConfettiConfig() {
        this(0);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Identical references are equal at once; otherwise all four fields must match, and null
        // or other types are never equal.
        if (this != obj) {
            if (obj instanceof ConfettiConfig) {
                ConfettiConfig confettiConfig = (ConfettiConfig) obj;
                if (this.fadeOut != confettiConfig.fadeOut || this.timeToLive != confettiConfig.timeToLive || this.rotate != confettiConfig.rotate || this.accelerate != confettiConfig.accelerate) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fadeOutBit = this.fadeOut ? 1 : 0;
        long ttl = this.timeToLive;
        // Folds the long into an int by XORing its high and low halves, then combines the fields
        // with factor 31. The defaults (false, 2000, true, true) hash to ((0*31+2000)*31+1)*31+1 =
        // 1922032.
        int partialHash = ((((fadeOutBit * 31) + ((int) (ttl ^ (ttl >>> 32)))) * 31) + (this.rotate ? 1 : 0)) * 31;
        return partialHash + (this.accelerate ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfettiConfig(fadeOut=");
        sb.append(this.fadeOut);
        sb.append(", timeToLive=");
        sb.append(this.timeToLive);
        sb.append(", rotate=");
        sb.append(this.rotate);
        sb.append(", accelerate=");
        return ConsentAdapter.appendBoolChar(sb, this.accelerate, ')');
    }

    /**
     * Sets the same defaults that the no-argument constructor also gets.
     */
    public ConfettiConfig(int i) {
        this.fadeOut = false;
        this.timeToLive = 2000L;
        this.rotate = true;
        this.accelerate = true;
    }
}
