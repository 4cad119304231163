/*
 * Static wrappers for reading the first locale of a list, building a comparator-ordered priority
 * queue, and removing elements from an insertion-ordered set by predicate.
 */
package app.capture;

import android.os.LocaleList;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.PriorityQueue;

public final class LocaleQueueHelper {
    public static Locale getFirstLocale(LocaleList list) {
        // LocaleList.get returns null when the index is out of range, so an empty list yields null
        // here.
        return list.get(0);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        // A null comparator makes the queue fall back to the elements' natural ordering.
        return new PriorityQueue<>(comparator);
    }

    public static void removeLongMatches(LinkedHashSet set, LongMatcher predicate) {
        set.removeIf(predicate);
    }

    public static void removeCharMatches(LinkedHashSet set, CharMatcher predicate) {
        set.removeIf(predicate);
    }
}
