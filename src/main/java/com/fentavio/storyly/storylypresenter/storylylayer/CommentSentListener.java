/*
 * When the comment send animation ends, resets the comment layer and reports the comment. It drops
 * the listeners of the layer's sendAnimator and clears that field, re-enables the send button and
 * clears isAnimating. It then reads the typed text and passes a CommentSent event, the layer item,
 * a component built from the text and a JSON payload to the layer's onUserReaction callback.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import app.core.common.util.DelayedCallback;

import android.animation.Animator;

import com.fentavio.storyly.StoryComponent;
import com.fentavio.storyly.analytics.AnalyticsEvent;
import com.fentavio.storyly.data.ComponentHolder;

import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class CommentSentListener implements Animator.AnimatorListener {

    public final CommentLayer layer;

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        CommentLayer layer = this.layer;
        Animator sendAnimator = layer.sendAnimator;
        if (sendAnimator != null) {
            sendAnimator.removeAllListeners();
        }

        layer.sendAnimator = null;
        CommentLayer.sendButtonOf(layer).setEnabled(true);
        layer.isAnimating = false;
        // Trims surrounding whitespace, then turns each remaining newline into a space, so "
        // hi\nthere \n" becomes "hi there".
        String sentText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(CommentLayer.inputOf(layer).getText())).toString().replace("\n", " ");
        Function5 onUserReaction = layer.getOnUserReaction$storyly_release();
        AnalyticsEvent event = AnalyticsEvent.CommentSent;
        ComponentHolder layerItem = layer.getStorylyLayerItem$storyly_release();
        ComponentHolder item = layer.getStorylyLayerItem$storyly_release();
        StoryComponent component = item.componentFactory.createComponent(item, sentText);
        // The payload is one JSON object, {"activity": text}, carrying the same cleaned text.
        kotlinx.serialization.json.JsonObjectBuilder builder = new kotlinx.serialization.json.JsonObjectBuilder();
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, "activity", sentText);
        onUserReaction.invoke(event, layerItem, component, builder.build(), new DelayedCallback(layer, 1));
    }

    public CommentSentListener(CommentLayer layer) {
        this.layer = layer;

    }

}
