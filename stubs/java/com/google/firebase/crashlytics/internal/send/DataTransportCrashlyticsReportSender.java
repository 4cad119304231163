// Stand-in for Firebase Crashlytics: the report-to-bytes transform (never sent anywhere here).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) {
        // toString bytes, not the real JSON report encoding.
        return String.valueOf(report).getBytes(StandardCharsets.UTF_8);
    }
}
