/*
 * Appends each argument's string form, in order, to one new StringBuilder.
 */
package generated.outline.text.join;

public final class StringParts {

    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
