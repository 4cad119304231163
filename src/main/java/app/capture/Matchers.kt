package app.capture

import java.util.function.Predicate

/** Matches elements equal to the given Int. */
class IntMatcher(@JvmField val value: Int) : Predicate<Any?> {
    /**
     * Kotlin == on a boxed element uses equals, so a Long 5 does not match an Int 5. A null
     * element gives false.
     */
    override fun test(element: Any?): Boolean = element == value
}

/** Matches elements equal to the given Long. */
class LongMatcher(@JvmField val value: Long) : Predicate<Any?> {
    /**
     * Only a Long matches: an Int 5 does not match a Long 5.
     */
    override fun test(element: Any?): Boolean = element == value
}

/** Matches elements equal to the given Char. */
class CharMatcher(@JvmField val value: Char) : Predicate<Any?> {
    override fun test(element: Any?): Boolean = element == value
}

/** Matches map entries equal to the given entry. */
class EntryMatcher(@JvmField val entry: Map.Entry<*, *>) : Predicate<Any?> {
    override fun test(element: Any?): Boolean = element == entry
}

/** Matches map entries with the given key. */
class KeyMatcher(@JvmField val key: Any?) : Predicate<Any?> {
    /**
     * Any element that is not a Map.Entry, including null, throws instead of giving false.
     */
    override fun test(element: Any?): Boolean = (element as Map.Entry<*, *>).key == key
}

/** Matches map entries with the given value. */
class ValueMatcher(@JvmField val value: Any?) : Predicate<Any?> {
    /**
     * Any element that is not a Map.Entry, including null, throws instead of giving false.
     */
    override fun test(element: Any?): Boolean = (element as Map.Entry<*, *>).value == value
}
