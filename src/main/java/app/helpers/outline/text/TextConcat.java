/*
 * Returns a new StringBuilder holding the four parts joined in argument order.
 */
package app.helpers.outline.text;

public final class TextConcat {

    public static StringBuilder newBuilderWithParts(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth);
    }
}
