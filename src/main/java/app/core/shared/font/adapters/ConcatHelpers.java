/*
 * Returns first followed by second; a null part becomes the text null.
 */
package app.core.shared.font.adapters;

public final class ConcatHelpers {

    public static String concatStrings(String first, String second) {
        return first + second;
    }
}
