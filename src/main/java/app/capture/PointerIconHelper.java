/*
 * Static wrappers for looking up a system pointer icon and for turning a spliterator into a
 * stream.
 */
package app.capture;

import android.content.Context;
import android.view.PointerIcon;

import java.util.Spliterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class PointerIconHelper {
    public static PointerIcon getSystemPointerIcon(int type, Context context) {
        // This wrapper takes the type before the context, the reverse of the framework call's
        // order.
        return PointerIcon.getSystemIcon(context, type);
    }

    public static Stream streamOf(Spliterator spliterator) {
        // The false flag gives a sequential stream, not a parallel one.
        return StreamSupport.stream(spliterator, false);
    }
}
