/*
 * Appends tag, message, the response body and suffix to builder, in that order, keeping what
 * builder already held.
 */
package app.common.shared.res.helpers;

import com.synera.android.network.Response;

public final class StringBuilderHelpers {

    public static void appendAll(StringBuilder builder, String tag, String message, Response response, String suffix) {
        builder.append(tag);
        builder.append(message);
        builder.append(response.getBody());
        builder.append(suffix);
    }
}
