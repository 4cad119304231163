package com.fentavio.storyly.storylypresenter.storylyheader;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The progress timer of the story header; onTimeCompleted runs when a story's time is up.
 */
public class HeaderTimerView extends View {

    /**
     * The default is a no-op, so time running out before a listener is set does nothing.
     */
    private Function0<Unit> mOnTimeCompleted = () -> Unit.INSTANCE;

    public HeaderTimerView(Context context) {
        super(context);
    }

    public Function0<Unit> getOnTimeCompleted() {
        return mOnTimeCompleted;
    }

    public void setOnTimeCompleted(Function0<Unit> onTimeCompleted) {
        mOnTimeCompleted = onTimeCompleted;
    }
}
