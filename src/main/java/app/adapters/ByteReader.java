package app.adapters;

import java.io.EOFException;
import java.io.IOException;

/**
 * A reader for certain byte values.
 */
public final class ByteReader {

    public final byte[] data;
    public int position = 0;

    /**
     * The array is kept as given, and position starts at 0.
     */
    public ByteReader(byte[] data) {
        this.data = data;
    }

    public final byte[] readBytes(int length) throws IOException {
        if (length < 0) {
            throw new IOException("length is negative");
        }
        // Compared as a remaining count rather than position + length, so a large length cannot
        // overflow the sum past the check.
        if (data.length - position < length) {
            throw new EOFException();
        }
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        // Advances only after a full copy, so a failed read leaves position unchanged.
        position += length;
        return bytes;
    }

    /**
     * Read a card8 (8-bit unsigned number).
     * 
     * @return the value, or -1 at the end of the data.
     */
    public final int readUnsignedByte() {
        int c;
        try {
            // An out-of-range index is caught below and turned into -1, and position does not move
            // then.
            c = data[position] & 0xFF;
            ++position;
        } catch (RuntimeException e) {
            c = -1;
        }
        return c;
    }

    /**
     * Read an offSize (8-bit byte count).
     * 
     * @return the value.
     */
    public final int readOffSize() throws IOException {
        // offSize
        int offSize = readCard8();
        // check range
        if (offSize < 1 || offSize > 4) {
            // Position has already moved past the offending byte, so position - 1 reports where it
            // was read.
            throw new IOException(StringHelpers.concatWithInt(offSize, "Illegal (< 1 or > 4) offSize value ",
                    " in CFF font at position ")
                    .append(position - 1)
                    .toString());
        }
        return offSize;
    }

    /**
     * Reads a card8.
     * 
     * @return the value.
     * @throws EOFException
     */
    public final int readCard8() throws EOFException {
        int val = readUnsignedByte();
        if (val < 0) {
            throw new EOFException();
        }
        return val;
    }

    /**
     * Reads a card16.
     * 
     * @return the value.
     */
    public final int readCard16() throws EOFException {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        // Either byte being -1 makes the OR negative, so one test covers a short read of either
        // byte.
        if ((b1 | b2) < 0) {
            throw new EOFException();
        }
        // Big-endian, for example bytes 0x01 and 0x02 give 258.
        return (b1 << 8) + b2;
    }

}
