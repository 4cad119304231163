package app.font.opentype;

import java.io.IOException;

public final class OtfFont extends Font {
    /**
     * Set only by setVersion; getGlyfTable refuses to run while it is true.
     */
    public boolean isOtf;

    public OtfFont(FontSource source) {
        super(source);
    }

    @Override
    public final GlyfTable getGlyfTable() throws IOException {
        // OTF fonts carry outlines elsewhere, so asking for glyf is an error rather than a null.
        if (isOtf) {
            throw new UnsupportedOperationException("OTF fonts do not have a glyf table");
        }
        return (GlyfTable) getTable("glyf");
    }

    // Only a version with exactly these float bits marks the font as OTF (no glyf table).
    @Override
    public final void setVersion(float version) {
        // The bits are compared instead of the float so that the match is exact.
        isOtf = Float.floatToIntBits(version) == 1184802985;
    }
}
