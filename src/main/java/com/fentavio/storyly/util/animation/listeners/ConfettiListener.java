/*
 * Empty marker interface with no methods, for confetti listeners.
 */
package com.fentavio.storyly.util.animation.listeners;

public interface ConfettiListener {
}
