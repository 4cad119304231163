package app.adapters;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The charset of a CFF font: the glyph name of each glyph id.
 */
public class CffCharset {

    /**
     * LinkedHashMap keeps glyph ids in the order they were added, and toString lists them that
     * way.
     */
    public final Map<Integer, String> glyphNames = new LinkedHashMap<>();

    @Override
    public String toString() {
        // For example, one entry gives "CffCharset{0=.notdef}". A subclass prints its own simple
        // name instead.
        return getClass().getSimpleName() + glyphNames;
    }
}
