/*
 * Static wrappers for the ICU UTC time zone, reading an "extension" entry from a map, and removing
 * set elements by key or value predicate.
 */
package app.capture;

import android.icu.util.TimeZone;

import java.util.LinkedHashSet;
import java.util.Map;

public final class TimeZoneHelper {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Object getExtensionOrDefault(Map map) {
        // An empty string comes back only when the key is absent; a key that maps to null still
        // returns null.
        return map.getOrDefault("extension", "");
    }

    public static void removeMatchingKeys(LinkedHashSet set, KeyMatcher predicate) {
        set.removeIf(predicate);
    }

    public static void removeMatchingValues(LinkedHashSet set, ValueMatcher predicate) {
        set.removeIf(predicate);
    }
}
