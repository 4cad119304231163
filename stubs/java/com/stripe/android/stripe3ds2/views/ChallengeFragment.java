// Stand-in for Stripe 3DS2: the challenge fragment (never shown here); its click bodies.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class ChallengeFragment {
    public static void d(ChallengeFragment fragment, View view) {
    }

    public static void e(ChallengeFragment fragment, View view) {
    }
}
