/*
 * A hidden row holds the input, a send button with its icon, and a cancel button. onClicked and
 * onViewClicked show or hide this row; showing it marks the layer as animating and posts a focus
 * request through the input container. A text watcher on the input is given this layer, and
 * onTextEntered and onTextCleared switch the send button. Static accessors expose the inner views
 * to other classes.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentavio.storyly.analytics.AnalyticsEvent;
import com.fentavio.storyly.data.ComponentHolder;
import com.fentavio.storyly.util.ui.LayerEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/**
 * The comment layer of a story: a text input with send and cancel buttons. A sent comment is
 * handed to onUserReaction as a CommentSent event.
 */
public class CommentLayer extends FrameLayout {

    /**
     * Set to true each time the input opens.
     */
    public boolean isAnimating;
    public int maxLineCount = 3;
    public Animator sendAnimator;

    private final LinearLayout mInputLayout;
    private final FrameLayout mInputContainer;
    private final LayerEditText mInput;
    private final FrameLayout mSendButton;
    private final ImageView mSendIcon;
    private final View mCancelButton;
    private final ComponentHolder mStorylyLayerItem;
    private final Function5<AnalyticsEvent, ComponentHolder, Object, Object, Object, Unit> mOnUserReaction;

    public CommentLayer(Context context, ComponentHolder storylyLayerItem,
            Function5<AnalyticsEvent, ComponentHolder, Object, Object, Object, Unit> onUserReaction) {
        super(context);
        mStorylyLayerItem = storylyLayerItem;
        mOnUserReaction = onUserReaction;
        mInputLayout = new LinearLayout(context);
        mInputContainer = new FrameLayout(context);
        mInput = new LayerEditText(context);
        mInput.addTextChangedListener(new CommentTextWatcher(mInput, this));
        mInputContainer.addView(mInput);
        // Zero width with weight 1 gives the input all the width the send and cancel buttons
        // leave.
        mInputLayout.addView(mInputContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mSendButton = new FrameLayout(context);
        mSendIcon = new ImageView(context);
        mSendButton.addView(mSendIcon);
        mInputLayout.addView(mSendButton);
        mCancelButton = new ImageView(context);
        mInputLayout.addView(mCancelButton);
        // The row starts hidden; only onClicked and onViewClicked change its visibility.
        mInputLayout.setVisibility(View.GONE);
        addView(mInputLayout);
    }

    public Function5<AnalyticsEvent, ComponentHolder, Object, Object, Object, Unit> getOnUserReaction$storyly_release() {
        return mOnUserReaction;
    }

    public ComponentHolder getStorylyLayerItem$storyly_release() {
        return mStorylyLayerItem;
    }

    /**
     * Opens the input (true) or closes it (false).
     */
    public void onClicked(boolean open) {
        // Visibility changes first, so the row is part of the next layout before the posted focus
        // request runs.
        mInputLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            CommentLayer.onShowStarted(this);
            // Posting defers the focus request until the current pass on the UI thread ends, when
            // the now visible views have been laid out.
            mInputContainer.post(new FocusRequestRunnable(this));
        }
    }

    public static View sendButtonOf(CommentLayer layer) {
        return layer.mSendButton;
    }

    public static View cancelButtonOf(CommentLayer layer) {
        return layer.mCancelButton;
    }

    public static ImageView sendIconOf(CommentLayer layer) {
        return layer.mSendIcon;
    }

    public static LayerEditText inputOf(CommentLayer layer) {
        return layer.mInput;
    }

    public static View inputContainerOf(CommentLayer layer) {
        return layer.mInputContainer;
    }

    public static View inputLayoutOf(CommentLayer layer) {
        return layer.mInputLayout;
    }

    public static void onShowStarted(CommentLayer layer) {
        layer.isAnimating = true;
    }

    public static void onTextEntered(CommentLayer layer) {
        // The send button's state follows the last of these two calls; for example, typing and
        // then clearing leaves send disabled.
        layer.mSendButton.setEnabled(true);
    }

    public static void onTextCleared(CommentLayer layer) {
        layer.mSendButton.setEnabled(false);
    }

    /**
     * Scales around the view's pivot, which by default is its center; 1.0 restores full size.
     */
    public static void onScaleClick(CommentLayer layer, float scale) {
        layer.setScaleX(scale);
        layer.setScaleY(scale);
    }

    public static void onViewClicked(CommentLayer layer) {
        // Toggles the row: a visible row closes, and an invisible or gone one opens.
        layer.onClicked(layer.mInputLayout.getVisibility() != View.VISIBLE);
    }
}
