/*
 * Static wrappers that register view properties with an inspector PropertyMapper, create and
 * rotate a render node, and publish a frame-duration trace counter.
 */
package app.capture;

import android.graphics.RenderNode;
import android.os.Trace;
import android.view.inspector.PropertyMapper;

public final class RenderHelper {
    public static int mapBaselineAligned(PropertyMapper mapper) {
        // Each map call returns an int property id, which the inspector later uses to read the
        // property's value back.
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapTintMode(PropertyMapper mapper, int tintMode) {
        // The int argument is passed as the attribute id, and the returned value is the mapper's
        // property id, not the tint mode.
        return mapper.mapObject("tintMode", tintMode);
    }

    public static RenderNode newComposeRenderNode() {
        // The name given here only labels the node in debugging and trace output.
        return new RenderNode("Compose");
    }

    public static void setFrameDurationCounter(long duration) {
        // The counter shows up in a system trace under this exact name, so renaming it breaks any
        // trace queries that look for it.
        Trace.setCounter("Clarity_TotalFrameDuration", duration);
    }

    public static void setRotationZ(RenderNode node, float degrees) {
        // The rotation is in degrees around the Z axis, and the boolean result of the call is
        // dropped.
        node.setRotationZ(degrees);
    }

    public static int mapQueryHint(PropertyMapper mapper, int queryHint) {
        return mapper.mapObject("queryHint", queryHint);
    }

    public static int mapPopupTheme(PropertyMapper mapper, int popupTheme) {
        return mapper.mapResourceId("popupTheme", popupTheme);
    }
}
