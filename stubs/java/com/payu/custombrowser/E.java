// Stand-in for PayU Custom Browser (log-level holder, minified "E"): log threshold, as android.util.Log levels.
package com.payu.custombrowser;

public final class E {
    public static int b = 6;
}
