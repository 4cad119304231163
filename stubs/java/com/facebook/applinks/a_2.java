// Stand-in for the Facebook SDK (deferred app link fetch, minified "a_2"): no Facebook server, so no link arrives.
package com.facebook.applinks;

import android.content.Context;

public final class a_2 implements Runnable {
    private final b.a_2 mListener;

    public a_2(Context context, String applicationId, b.a_2 listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        mListener.onDeferredAppLinkDataFetched(null);
    }
}
