/*
 * Static wrappers that read one frame metric and move a seekable channel's position.
 */
package app.platform.compat;

import android.view.FrameMetrics;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;

public final class FrameMetricsHelper {
    public static long getFrameMetric8(FrameMetrics frame) {
        // The metric id 8 is passed to the framework as it stands.
        return frame.getMetric(8);
    }

    public static void setChannelPosition(SeekableByteChannel channel, long newPosition)
            throws IOException {
        // Moving past the end is allowed; a later read finds end of stream, and a later write
        // extends the channel.
        channel.position(newPosition);
    }
}
