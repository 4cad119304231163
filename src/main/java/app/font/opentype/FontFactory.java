/*
 * Builds OpenType fonts and chooses a Table subclass for each table from its tag.
 */
package app.font.opentype;

import java.io.IOException;

public final class FontFactory extends BaseFontFactory {
    @Override
    public final Table createTable(Font font, String tag) {
        // A null tag throws NullPointerException, since a switch on a String cannot take null.
        switch (tag) {
            case "BASE", "GDEF", "GPOS", "GSUB", "JSTF" -> {
                return new LayoutTable(font);
            }
            // Table tags are four characters long, so the trailing space is part of the tag.
            case "CFF " -> {
                return new CffTable(font);
            }
            default -> {
                return new Table(font);
            }
        }
    }

    @Override
    public final Font newFont(FontSource source) {
        return new OtfFont(source);
    }

    @Override
    public final Font loadFont(FontSource source) throws IOException {
        // The cast works only if the base loader builds its font through newFont; any other Font
        // type throws ClassCastException.
        return (OtfFont) super.loadFont(source);
    }
}
