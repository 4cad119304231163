package app.font.opentype;

/**
 * The bytes of a font file.
 */
public class FontSource {

    private final byte[] mData;

    public FontSource(byte[] data) {
        // The array is kept by reference, not copied, so later changes by the caller show through
        // getData.
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }
}
