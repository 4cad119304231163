/*
 * Appends four strings to one builder in argument order; a null argument is appended as the text
 * "null".
 */
package app.text;

public final class TextJoiner {

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
