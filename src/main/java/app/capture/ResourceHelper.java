/*
 * Static wrappers that set a storage constraint on a job, build colour transfer parameters, start
 * a typeface builder from an asset, and register a broadcast receiver.
 */
package app.capture;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

public final class ResourceHelper {
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static ColorSpace.Rgb.TransferParameters newTransferParameters(double p, double a, double b, double c, double d, double e, double f) {
        // The seven values are passed on in the order given, so the parameter named p fills the
        // constructor's first slot. The constructor throws if the values do not form a valid
        // transfer function.
        return new ColorSpace.Rgb.TransferParameters(p, a, b, c, d, e, f);
    }

    public static Typeface.Builder newTypefaceBuilderFromAsset(AssetManager assets, String filePath) {
        // Only a builder is returned; the caller still has to call build to get a Typeface.
        return new Typeface.Builder(assets, filePath);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The literal 2 is passed as the receiver flags argument.
        context.registerReceiver(receiver, filter, 2);
    }
}
