/*
 * Callback that hands an implementer a coupon code to apply.
 */
package com.synera.android.interfaces;

public interface CouponClickCode {
    void couponApply(String couponCode);

}
