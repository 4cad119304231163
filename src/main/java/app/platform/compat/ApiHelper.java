/*
 * Static wrappers over newer framework APIs: inspector property mapping, render node setters,
 * window insets, executor-based service binding, blend-mode drawing, and reading a media format's
 * colour standard.
 */
package app.platform.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;

public final class ApiHelper {
    public static int mapTextOff(PropertyMapper mapper) {
        // The framework attribute id is passed along with the name, and the int returned is the
        // mapper's property id.
        return mapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapTitleMarginStart(PropertyMapper mapper, int titleMarginStart) {
        // The int argument is used as the attribute id; the returned value is a property id that
        // the inspector reads back later.
        return mapper.mapInt("titleMarginStart", titleMarginStart);
    }

    /**
     * The colour is transparent, so the effect comes from the blend mode alone.
     */
    public static void drawColorWithMode(Canvas canvas, BlendMode blendMode) {
        canvas.drawColor(Color.TRANSPARENT, blendMode);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        // Setting this to true declares that the node's content overlaps itself, which affects how
        // the node is drawn when it has transparency.
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static boolean bindServiceCompat(
            Context context,
            Intent service,
            ServiceConnection connection,
            int flags,
            Executor executor) {
        // Framework callbacks run on the given executor rather than the main thread. The call
        // returns false when the binding could not be made.
        return context.bindService(service, flags, executor, connection);
    }

    public static int mapTitle(PropertyMapper mapper, int title) {
        return mapper.mapObject("title", title);
    }

    public static int getColorStandard(MediaFormat format) {
        // If the format has no "color-standard" key, -1 is returned.
        return format.getInteger("color-standard", -1);
    }
}
