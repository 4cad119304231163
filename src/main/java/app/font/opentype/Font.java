package app.font.opentype;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A font read from a FontSource: its version and its tables by four-character tag.
 */
public class Font {

    private final FontSource mSource;
    /**
     * LinkedHashMap keeps tables in directory order. A repeated tag replaces the value but keeps
     * the first position.
     */
    private final Map<String, Table> mTables = new LinkedHashMap<>();
    private float mVersion;

    public Font(FontSource source) {
        mSource = source;
    }

    public FontSource getSource() {
        return mSource;
    }

    /**
     * BaseFontFactory sets this from the 16.16 header, so version 0x00010000 is stored as 1.0.
     */
    public void setVersion(float version) {
        mVersion = version;
    }

    public float getVersion() {
        return mVersion;
    }

    public void addTable(String tag, Table table) {
        mTables.put(tag, table);
    }

    /**
     * Null when the font has no table with this tag.
     */
    public Table getTable(String tag) {
        return mTables.get(tag);
    }

    /**
     * Null when the font has no "glyf" table. The cast throws ClassCastException if "glyf" was
     * added as another Table type.
     */
    public GlyfTable getGlyfTable() throws IOException {
        return (GlyfTable) getTable("glyf");
    }
}
