/*
 * Static wrappers for setting a decode colour space, building an RGB colour space, starting a
 * typeface builder from a file descriptor, and registering a broadcast receiver on an activity.
 */
package app.platform.graphics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class GraphicsHelper {
    public static void setPreferredColorSpace(
            BitmapFactory.Options options, ColorSpace colorSpace) {
        // The colour space is only a preference; the decoder may still produce a bitmap in another
        // space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static ColorSpace.Rgb newRgbColorSpace(
            String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters function) {
        // ColorSpace.Rgb checks the primaries and white point arrays and throws
        // IllegalArgumentException if their lengths or values are invalid.
        return new ColorSpace.Rgb(
                name,
                primaries,
                whitePoint,
                function);
    }

    public static Typeface.Builder newTypefaceBuilder(FileDescriptor fd) {
        // Only a builder is returned; the caller still has to call build to get a Typeface.
        return new Typeface.Builder(fd);
    }

    public static void registerExportedReceiver(
            Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // The literal 2 is passed as the receiver flags argument, as in the Context-based helper.
        activity.registerReceiver(receiver, filter, 2);
    }
}
