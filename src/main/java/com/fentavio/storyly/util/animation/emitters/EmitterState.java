/*
 * Mutable holder for an emitter's running flag, its optional listener and its emitted-item count.
 */
package com.fentavio.storyly.util.animation.emitters;

import org.jetbrains.annotations.Nullable;

public final class EmitterState {
    public boolean running;

    @Nullable
    public ConfettiEmitter.Listener emitterListener;
    public int emittedCount;
}
