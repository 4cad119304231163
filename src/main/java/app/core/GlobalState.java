/*
 * Process-wide mutable static state: an initialization flag and a nullable cached entry.
 */
package app.core;

import app.platform.graphics.CachedEntry;
import org.jetbrains.annotations.Nullable;

public final class GlobalState {

    public static boolean initialized;
    @Nullable
    public static CachedEntry cachedEntry;
}
