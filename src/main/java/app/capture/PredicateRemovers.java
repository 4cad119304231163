/*
 * Static wrappers that remove, in a single pass, the elements of a list or set that a predicate
 * matches.
 */
package app.capture;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class PredicateRemovers {
    public static void removeMatchingList(ArrayList list, WebViewRefMatcher predicate) {
        list.removeIf(predicate);
    }

    public static void removeMatchingSet(LinkedHashSet set, EntryMatcher predicate) {
        set.removeIf(predicate);
    }
}
