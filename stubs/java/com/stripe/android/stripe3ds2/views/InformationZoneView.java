// Stand-in for Stripe 3DS2: the expandable information zone (never shown here); its click bodies.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class InformationZoneView {
    public static void a(InformationZoneView zone, View view) {
    }

    public static void b(InformationZoneView zone, View view) {
    }
}
