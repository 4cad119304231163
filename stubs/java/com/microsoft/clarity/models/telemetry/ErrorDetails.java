// Stand-in for Microsoft Clarity: an error report.
package com.microsoft.clarity.models.telemetry;

public class ErrorDetails {
    private final ErrorType mErrorType;
    private final String mMessage;
    private final String mStackTrace;

    public ErrorDetails(ErrorType errorType, String message, String stackTrace) {
        mErrorType = errorType;
        mMessage = message;
        mStackTrace = stackTrace;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getStackTrace() {
        return mStackTrace;
    }
}
