package app.core.common.events.adapters;

import com.synera.android.network.Response;

public final class ResponseLogHelper {

    public static void appendResponseInfo(StringBuilder builder, String tag, String message, Response response, String suffix) {
        builder.append(tag);
        builder.append(message);
        builder.append(response.getBody());
        builder.append(suffix);
    }
}
