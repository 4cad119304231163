/*
 * Joins two strings; a null part appears as the text null.
 */
package app.common.helpers.shared.text;

public final class StringConcat {

    public static String concatStrings(String first, String second) {
        return first + second;
    }
}
