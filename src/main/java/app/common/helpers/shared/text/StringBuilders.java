/*
 * Returns a new StringBuilder already holding first then second.
 */
package app.common.helpers.shared.text;

public final class StringBuilders {

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
