// Stand-in for the Facebook SDK (an internal constants holder, minified "N").
package com.facebook.internal;

public final class N {
    public static final int a = 0;
}
