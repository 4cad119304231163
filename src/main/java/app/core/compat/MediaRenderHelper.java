/*
 * Static wrappers that read optional MediaFormat keys with fallback values, set RenderNode
 * properties, write a trace counter and register view attribute names with a PropertyMapper. The
 * mapper methods return ids that a property reader later uses to report values.
 */
package app.core.compat;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.inspector.PropertyMapper;

public final class MediaRenderHelper {

    public static int getMaxInputSize(MediaFormat format) {
        // Gives -1 when the format has no max input size key, so callers can tell absent from a
        // real size.
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }


    public static int mapBackgroundTintMode(PropertyMapper mapper, int attrId) {
        // Object-typed attributes use mapObject; the switch minimum width below is an int and uses
        // mapInt.
        return mapper.mapObject("backgroundTintMode", attrId);
    }


    public static long getSubsampleOffsetUs(MediaFormat format) {
        // Long.MAX_VALUE is returned when the key is missing, so it cannot collide with a real
        // offset.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }


    public static void setTraceCounter(long timestamp, String name) {
        // Arguments are swapped here: the parameter named timestamp becomes the counter's value,
        // and name labels the counter.
        Trace.setCounter(name, timestamp);
    }


    public static void applyElevation(RenderNode node, float elevation) {
        // RenderNode reports whether the value changed, but that boolean is dropped.
        node.setElevation(elevation);
    }


    public static void applyClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }


    public static int mapCheckMarkTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("checkMarkTint", attrId);
    }


    public static int mapSwitchMinWidth(PropertyMapper mapper, int attrId) {
        return mapper.mapInt("switchMinWidth", attrId);
    }


    public static int mapLogoDescription(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("logoDescription", attrId);
    }
}
