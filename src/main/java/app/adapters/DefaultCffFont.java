package app.adapters;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A default entity to contain extracted CFF font PostScript data.
 */
public final class DefaultCffFont extends CffFont {

    /**
     * Each collection built here is discarded at once, so the instance holds only the fields
     * inherited from CffFont.
     */
    public DefaultCffFont() {
        new LinkedList<>();
        new LinkedList<>();
        new ConcurrentHashMap<>();
    }
}
