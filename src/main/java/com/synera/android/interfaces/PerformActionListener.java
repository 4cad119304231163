/*
 * Callback with one argument-free action hook for an implementer to run.
 */
package com.synera.android.interfaces;

public interface PerformActionListener {
    void performAction();
}
