package com.fentavio.storyly.util.animation.emitters;

/**
 * Emits confetti particles; the listener hears when an emission ends.
 */
public final class ConfettiEmitter {

    /**
     * Final, so each emitter keeps one state object for its whole life.
     */
    public final EmitterState state = new EmitterState();

    public interface Listener {
        void onEmitterFinished();
    }
}
