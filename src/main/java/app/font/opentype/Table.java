package app.font.opentype;

/**
 * One table of a font; offset and length locate its bytes in the font source.
 */
public class Table {

    private final Font mFont;
    /**
     * Both are public and start at 0 until assigned; a length of 0 covers no bytes.
     */
    public long offset;
    public long length;

    public Table(Font font) {
        mFont = font;
    }

    public Font getFont() {
        return mFont;
    }
}
