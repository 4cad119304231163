package app.core.common.util;

import com.fentavio.storyly.storylypresenter.storylylayer.CommentLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a comment has been handed on: the input is emptied.
 */
public final class DelayedCallback implements Function0<Unit> {

    private final CommentLayer mLayer;
    private final int mKind;

    public DelayedCallback(CommentLayer layer, int kind) {
        mLayer = layer;
        mKind = kind;
    }

    @Override
    public Unit invoke() {
        // This empties the input field. It changes a view, so it must run on the main thread.
        CommentLayer.inputOf(mLayer).setText("");
        return Unit.INSTANCE;
    }
}
