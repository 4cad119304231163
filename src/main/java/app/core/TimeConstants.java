/*
 * Millisecond time constants: one second, rounded from a float to 1000, and a default timeout
 * equal to it.
 */
package app.core;

import kotlin.math.MathKt;

public final class TimeConstants {

    /** One second in milliseconds. */
    public static final long ONE_SECOND_MS = MathKt.roundToLong(1000.0F);

    public static final long DEFAULT_TIMEOUT_MS = ONE_SECOND_MS;
}
