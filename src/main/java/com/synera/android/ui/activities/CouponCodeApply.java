/*
 * Keeps the last coupon code given to couponApply for later reading; it is null until the first
 * call.
 */
package com.synera.android.ui.activities;

import com.synera.android.interfaces.CouponClickCode;

public class CouponCodeApply implements CouponClickCode {
    private String mCouponCode;
    @Override
    public void couponApply(String couponCode) {
        mCouponCode = couponCode;
    }

    public String getCouponCodeData(){
        return mCouponCode;
    }
}
