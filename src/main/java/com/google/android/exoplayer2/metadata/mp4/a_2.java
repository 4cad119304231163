/*
 * Comparator whose mode chooses what it orders: 0 delegates to
 * SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR, and any other mode compares custom
 * attributes through SessionReportingCoordinator.c.
 */
package com.google.android.exoplayer2.metadata.mp4;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class a_2 implements Comparator {

    public final int a;

    public a_2(int mode) {
        this.a = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.a) {
            case 0:
                return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
            default:
                return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) first, (CrashlyticsReport.CustomAttribute) second);
        }
    }
}
