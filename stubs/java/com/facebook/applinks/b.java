// Stand-in for the Facebook SDK (AppLinkData, minified "b"): a deferred app link and its callback.
package com.facebook.applinks;

import android.net.Uri;

public class b {
    public Uri a;

    public interface a_2 {
        void onDeferredAppLinkDataFetched(b appLinkData);
    }
}
