/*
 * Gives the layout tables their own Table subtype, with nothing added beyond the base constructor.
 */
package app.font.opentype;

public final class LayoutTable extends Table {

    public LayoutTable(Font font) {
        super(font);
    }
}
