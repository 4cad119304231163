/*
 * Inflates layoutId with a LayoutInflater from parent's context; the view goes into root, not
 * parent, when attachToRoot is true.
 */
package app.base.ui.view.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
