/*
 * Holds a CFF font's name, top dictionary, charset and charstrings, and prints all four in
 * toString.
 */
package app.adapters;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * A base class for the entities to contain extracted CFF font PostScript data.
 */
public abstract class CffFont  {

    public String name;
    public final LinkedHashMap<String, Object> topDict = new LinkedHashMap<>();
    public CffCharset charset;
    public byte[][] charStrings;

    /**
     * Null values are skipped, so this method never stores null; a repeated name replaces the
     * value but keeps its first position in the insertion-ordered map.
     */
    public final void putTopDictEntry(Object value, String name) {
        if (value != null) {
            topDict.put(name, value);
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder()
        .append(getClass().getSimpleName())
        .append("[name=").append(name)
        .append(", topDict=").append(topDict)
        .append(", charset=").append(charset)
        .append(", charStrings=").append(Arrays.deepToString(charStrings))
        .append("]")
        .toString();
    }
}
