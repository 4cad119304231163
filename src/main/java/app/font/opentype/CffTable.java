package app.font.opentype;

/**
 * The "CFF " table holding PostScript outlines.
 */
public class CffTable extends Table {

    /**
     * BaseFontFactory.createTable never builds this class; it maps only "glyf" to a subclass.
     */
    public CffTable(Font font) {
        super(font);
    }
}
