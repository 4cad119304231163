// Stand-in for Microsoft Clarity: telemetry error kinds.
package com.microsoft.clarity.models.telemetry;

public enum ErrorType {
    ActivityLifecycle,
    FramePictureCapture,
    ReportMetricsWorker,
    SettingWindowCallback
}
