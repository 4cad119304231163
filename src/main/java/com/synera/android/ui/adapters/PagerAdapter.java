/*
 * Declares the abstract contract for a paging view: a page count, creating and removing the page
 * object at a position, and matching a page view to its object.
 */
package com.synera.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class PagerAdapter {

    public abstract int getCount();

    @NonNull
    public abstract Object instantiateItem(@NonNull ViewGroup container, int position);

    public abstract void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object);

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);
}
