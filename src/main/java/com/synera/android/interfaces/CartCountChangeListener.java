package com.synera.android.interfaces;

/**
 * Told when the cart count changes. PriceDropCartFragment keeps one but calls no member of it.
 */
public interface CartCountChangeListener {
}
