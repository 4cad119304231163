/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.synera.android.models.applyCouponList;

public class CouponList
{
}
