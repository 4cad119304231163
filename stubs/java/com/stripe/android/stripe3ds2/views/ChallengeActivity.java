// Stand-in for Stripe 3DS2: the challenge screen (never shown here); its button click body.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class ChallengeActivity {
    public static void m(ThreeDS2Button button, ChallengeActivity activity, View view) {
    }
}
