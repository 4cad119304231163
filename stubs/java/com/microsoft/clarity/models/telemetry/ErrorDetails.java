// Stand-in for Microsoft Clarity: an error report.
package com.microsoft.clarity.models.telemetry;

public class ErrorDetails {
    private final ErrorType mErrorType;
    private final String mMessage;

    public ErrorDetails(ErrorType errorType, String message) {
        mErrorType = errorType;
        mMessage = message;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public String getMessage() {
        return mMessage;
    }
}
