/*
 * Orders KeyedEntries.Entry objects by key, largest first, by swapping the arguments to
 * compareValues; null keys sort last, and any other type throws ClassCastException.
 */
package app.platform.compat;

import java.util.Comparator;

public final class DescendingKeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((KeyedEntries.Entry) b).key, ((KeyedEntries.Entry) a).key);
    }
}
