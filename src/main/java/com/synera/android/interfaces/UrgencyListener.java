/*
 * Callback that shows an urgency message with a boxed Integer color, or hides it.
 */
package com.synera.android.interfaces;

public interface UrgencyListener {
    void showUrgencyMessage(String message, Integer color);
    void hideUrgencyMessage();
}
