// Stand-in for CleverTap (in-app media fragment, minified "w"): the views and dialog its full-screen toggle moves.
package com.clevertap.android.sdk.inapp;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public class w {
    public boolean o;
    public Dialog p;
    public View q;
    public View t;
    public View v;
    public ViewGroup.LayoutParams w;
    public ViewGroup.LayoutParams x;
    public ViewGroup.LayoutParams y;

    /** Leaves full screen. */
    public void s() {
        if (p != null) p.dismiss();
    }
}
