/*
 * Parses an sfnt header and table directory from a font's bytes into a Font with one Table per
 * record; subclasses may override createTable or newFont.
 */
package app.font.opentype;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the table directory of an sfnt font (TrueType or OpenType) and builds its tables.
 */
public class BaseFontFactory {

    public Table createTable(Font font, String tag) {
        return "glyf".equals(tag) ? new GlyfTable(font) : new Table(font);
    }

    public Font newFont(FontSource source) {
        return new Font(source);
    }

    public Font loadFont(FontSource source) throws IOException {
        Font font = newFont(source);
        ByteBuffer buffer = ByteBuffer.wrap(source.getData());
        if (buffer.remaining() < 12) {
            throw new IOException("Not a font: the header is truncated");
        }
        // The version is 16.16 fixed-point, so 0x00010000 divided by 65536 gives 1.0.
        font.setVersion(buffer.getInt() / 65536f);
        int numTables = buffer.getShort() & 0xFFFF;
        // Skips searchRange, entrySelector and rangeShift, placing the reader at the first 16-byte
        // directory record.
        buffer.position(12);
        for (int i = 0; i < numTables; i++) {
            if (buffer.remaining() < 16) {
                throw new IOException("Not a font: the table directory is truncated");
            }
            byte[] tagBytes = new byte[4];
            buffer.get(tagBytes);
            String tag = new String(tagBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            // The checksum is read and discarded.
            buffer.getInt();
            Table table = createTable(font, tag);
            // Masking keeps offsets above 2^31 positive as unsigned 32-bit values.
            table.offset = buffer.getInt() & 0xFFFFFFFFL;
            table.length = buffer.getInt() & 0xFFFFFFFFL;
            font.addTable(tag, table);
        }
        return font;
    }
}
