/*
 * Static wrappers for reading a frame metric, looking up a "message" map entry, and adding to a
 * StringJoiner.
 */
package app.platform.compat;

import android.view.FrameMetrics;

import java.util.Map;
import java.util.StringJoiner;

public final class CollectionsHelper {
    public static long getFrameMetric1(FrameMetrics frame) {
        // The metric id 1 is passed to the framework as it stands.
        return frame.getMetric(1);
    }

    public static Object getMessage(Map map) {
        // The result is null both when the key is absent and when it maps to null.
        return map.getOrDefault("message", null);
    }

    public static void addJoinerEntry(StringJoiner joiner, String entry) {
        joiner.add(entry);
    }
}
