/*
 * Starts a new StringBuilder containing first, then second.
 */
package app.helpers.outline.view.support;

public final class TextBuilders {

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
