/*
 * Static wrappers for opening EXIF data from a file descriptor, building a crypto pattern, a
 * locale list and HTML text, plus a method that does nothing.
 */
package app.platform.compat;

import android.media.ExifInterface;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Locale;

public final class ExifLocaleHelper {
    public static ExifInterface openExif(FileDescriptor fd) throws IOException {
        // The EXIF data is read from the descriptor while the object is constructed, so read
        // errors surface here as IOException.
        return new ExifInterface(fd);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // Both block counts, encrypted and skipped, are zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        // LocaleList throws NullPointerException for a null element and IllegalArgumentException
        // for a repeated locale.
        return new LocaleList(locales);
    }

    public static Spanned fromHtml(String source) {
        // Compact mode puts single line breaks, not blank lines, between block elements.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
    }

    public static void noop() {
    }
}
