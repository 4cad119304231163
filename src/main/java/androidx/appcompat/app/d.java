package androidx.appcompat.app;

import com.synera.android.network.Response;

/**
 * The app's event-message helper (outlined under this name).
 */
public final class d {

    /** Appends the response code and a separator to the message. */
    public static void l(Response response, StringBuilder message, String separator) {
        // For example, code 404 with separator " | " appends "404 | ". The builder is changed in
        // place and nothing is logged here.
        message.append(response.getResponseCode()).append(separator);
    }
}
