/*
 * Puts a backslash before every double quote, line feed or carriage return that is not already
 * escaped. A character counts as escaped when an odd number of backslashes directly precede it.
 */
package com.galvevo.sdk.utils;

import java.util.ArrayList;
import java.util.List;

public class EscapeString {
    private final char[] symbols = {'"', '\n', '\r'};

    private List<Integer> suspectedIndexes(String string) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < string.length(); i++) {
            for (char symbol : symbols) {
                if (symbol == string.charAt(i)) {
                    indexes.add(i);
                    break;
                }
            }
        }
        return indexes;
    }

    public String escape(String string) {
        List<Integer> indexes = suspectedIndexes(string);
        List<Integer> escapeIndexes = new ArrayList<>();
        int slashes;
        for (int i : indexes) {
            slashes = 0;
            int ii = i - 1;
            // Counts the run of backslashes just before the character, e.g. in a\\"b the two
            // slashes pair with each other, so the quote still gets a new one.
            while (ii >= 0 && string.charAt(ii) == '\\') {
                slashes++;
                ii--;
            }
            if (slashes % 2 == 0) escapeIndexes.add(i);
        }
        StringBuilder stringBuilder = new StringBuilder(string);
        // Inserts from the last index backwards so earlier insertion points do not shift.
        for (int i = escapeIndexes.size() - 1; i >= 0; i--) {
            stringBuilder.insert(escapeIndexes.get(i), "\\");
        }
        return stringBuilder.toString();
    }
}
