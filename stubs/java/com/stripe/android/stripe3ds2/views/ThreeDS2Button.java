// Stand-in for Stripe 3DS2: the challenge button type.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}
