package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The reply layer of a story: a trigger that slides a reply panel in and out.
 */
public class ReplyLayer extends FrameLayout {

    /**
     * Starts true because the panel begins hidden with nothing animating.
     */
    public boolean animationFinished = true;
    public Animator panelAnimator;

    private final View mTriggerView;
    private final View mActionView;
    private final FrameLayout mPanelView;

    public ReplyLayer(Context context) {
        super(context);
        mTriggerView = new View(context);
        mPanelView = new FrameLayout(context);
        mActionView = new View(context);
        mPanelView.addView(mActionView);
        mPanelView.setVisibility(View.GONE);
        // The panel is added before the trigger, so the trigger is drawn above it and gets touches
        // first.
        addView(mPanelView);
        addView(mTriggerView);
    }

    /**
     * Called once the panel has slid out of view.
     */
    public void onPanelHidden() {
        // Drops the animator so a finished slide is not held on to.
        panelAnimator = null;
    }

    public static View triggerViewOf(ReplyLayer layer) {
        return layer.mTriggerView;
    }

    public static View actionViewOf(ReplyLayer layer) {
        return layer.mActionView;
    }

    public static View panelViewOf(ReplyLayer layer) {
        return layer.mPanelView;
    }
}
