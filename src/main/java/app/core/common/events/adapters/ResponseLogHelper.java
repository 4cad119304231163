package app.core.common.events.adapters;

import com.synera.android.network.Response;

/** The same helper as app.common.shared.res.helpers.StringBuilderHelpers.appendAll, under the name these callers use. */
public final class ResponseLogHelper {

    public static void appendResponseInfo(StringBuilder builder, String tag, String message, Response response, String suffix) {
        // The builder keeps tag, message, body and suffix appended after the call.
        app.common.shared.res.helpers.StringBuilderHelpers.appendAll(builder, tag, message, response, suffix);
    }
}
