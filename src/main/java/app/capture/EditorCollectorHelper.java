/*
 * Static wrappers: a collector that joins strings inside braces, clearing an editor's hint
 * locales, and removing set elements that match a predicate.
 */
package app.capture;

import android.view.inputmethod.EditorInfo;

import java.util.LinkedHashSet;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class EditorCollectorHelper {
    public static Collector joiningCollector() {
        // Commas go between elements and braces around them, so "a" and "b" become "{a,b}" and an
        // empty stream becomes "{}".
        return Collectors.joining(",", "{", "}");
    }

    public static void clearHintLocales(EditorInfo info) {
        info.hintLocales = null;
    }

    public static void removeIntMatches(LinkedHashSet set, IntMatcher predicate) {
        // The set keeps insertion order for whatever elements remain.
        set.removeIf(predicate);
    }
}
