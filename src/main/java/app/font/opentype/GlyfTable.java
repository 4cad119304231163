package app.font.opentype;

/**
 * The "glyf" table holding TrueType outlines.
 */
public class GlyfTable extends Table {

    /**
     * Its bytes are located by the offset and length inherited from Table, which start at zero.
     */
    public GlyfTable(Font font) {
        super(font);
    }
}
