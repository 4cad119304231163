/*
 * Static wrappers for frame timing, job scheduling and spliterator creation, each forwarding its
 * arguments to one platform or JDK call. No state is shared between them.
 */
package app.core.compat;

import android.app.job.JobInfo;
import android.view.FrameMetrics;

import com.google.android.gms.internal.common.zzac;

import java.util.Spliterator;
import java.util.Spliterators;

public final class FrameMetricsJobHelper {

    public static long getFrameMetric(FrameMetrics frameMetrics) {
        // The sync duration comes back in nanoseconds, as every FrameMetrics duration does.
        return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
    }

    public static Spliterator toSpliterator(zzac collection) {
        // The spliterator takes its size from the collection, and the flags declare elements as
        // unchanging, non-null and ordered.
        return Spliterators.spliterator(collection,
                Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    public static void setContentTriggerMaxDelay(JobInfo.Builder builder, long maxDelayMs) {
        // The delay is in milliseconds and is counted from the first observed content change.
        builder.setTriggerContentMaxDelay(maxDelayMs);
    }

    public static void setPeriodicInterval(JobInfo.Builder jobBuilder, long intervalMs) {
        // Fixed flex window of five minutes
        jobBuilder.setPeriodic(intervalMs, 300000L);
    }
}
