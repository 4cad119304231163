// Stand-in for the Facebook SDK (InternalAppEventsLogger, minified "k"): wraps the logger in field a.
package com.facebook.appevents;

import android.content.Context;

public class k {
    public final l a;

    public k(Context context) {
        a = new l(context, null);
    }
}
