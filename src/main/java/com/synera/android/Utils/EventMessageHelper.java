package com.synera.android.Utils;

import com.synera.android.network.Response;

/**
 * The app's event-message helper.
 */
public final class EventMessageHelper {

    /** Appends the response code and a separator to the message. */
    public static void appendResponseCode(Response response, StringBuilder message, String separator) {
        // The builder is changed in place: code 404 and separator "|" append "404|".
        message.append(response.getResponseCode()).append(separator);
    }
}
