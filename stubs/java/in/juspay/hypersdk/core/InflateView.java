// Stand-in for Juspay HyperSDK: dynamic view inflater (never used here); its deferred and click bodies.
package in.juspay.hypersdk.core;

import android.view.View;
import android.widget.PopupMenu;

public class InflateView {
    public static void i(InflateView inflateView, String value) {
    }

    /** Shows the popup menu of the clicked view. */
    public static void d(PopupMenu menu, View view) {
        menu.show();
    }
}
