/*
 * Inflates layoutId with the LayoutInflater of the parent's Context, while root and attachToRoot
 * decide layout params and whether the view gets attached.
 */
package app.shared.common.res.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaterHelper {

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
