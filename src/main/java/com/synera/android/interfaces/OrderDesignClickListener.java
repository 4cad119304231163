/*
 * Callbacks for a tap on the list header and a tap on one order design, given by its position.
 */
package com.synera.android.interfaces;

public interface OrderDesignClickListener {

    void onHeaderClicked();

    void onOrderDesignClicked(int position);
}
