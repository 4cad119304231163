/*
 * Static helpers that build and attach view animations: a scale-and-wobble "boop", alpha fades in
 * and out, and slide transitions loaded from animation resources. The fade builders attach their
 * animation with setAnimation rather than starting it, so it runs when the view is next drawn.
 * Fade-outs change visibility only when the animation ends, while the fade-in makes the view
 * visible up front. The offset overloads build the base fade first, then replace its start offset.
 * The toggle helper switches a layout between shown and gone using the slide animations.
 */
package com.synera.android.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.synera.android.R;

public class AnimationUtil {
    private static boolean isExpanded = true;

    /**
     * Over 800 ms the view shrinks to 0.8, grows to 1.2 and wobbles between -4 and 4 degrees,
     * ending at its original scale and rotation; the ten values of each animator are spread evenly
     * over the duration.
     */
    public static void createBoopAnimation(View view, long startDelay) {
        AnimatorSet boopAnim = new AnimatorSet();
        boopAnim.setStartDelay(startDelay);
        boopAnim.setDuration(800);
        boopAnim.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 0.8f, 1.2f, 1.2f, 1.2f, 1.2f, 1.2f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 0.8f, 1.2f, 1.2f, 1.2f, 1.2f, 1.2f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "rotation", 0f, -4f, -4f, 4f, -4f, 4f, -4f, 4f, -4f, 0f)
        );

        boopAnim.start();
    }

    public static Animation createFadeInAnimation(View view, int startOffset) {
        // The base overload applies a fixed 300 ms offset, which the caller's value then replaces.
        Animation fadeIn = createFadeInAnimation(view);
        fadeIn.setStartOffset(startOffset);
        view.setAnimation(fadeIn);
        return fadeIn;
    }

    public static Animation createFadeInAnimation(View view) {
        // Made visible before fading in, otherwise a hidden view would animate unseen.
        view.setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        fadeIn.setStartOffset(300);
        view.setAnimation(fadeIn);
        return fadeIn;
    }

    public static Animation createFadeOutAnimation(View view, int startOffset) {
        Animation fadeOut = createFadeOutAnimation(view);
        fadeOut.setStartOffset(startOffset);
        view.setAnimation(fadeOut);
        return fadeOut;
    }

    /**
     * Fades over 300 ms and sets the view GONE only when the animation ends, so it stays visible
     * while fading.
     */
    public static Animation createFadeOutAnimation(final View view) {

        Animation fadeIn = new AlphaAnimation(1, 0);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        view.setAnimation(fadeIn);
        return fadeIn;
    }

    /**
     * Same as the GONE fade-out, but INVISIBLE keeps the view's layout space after it disappears.
     */
    public static Animation createFadeOutAnimationInVisible(final View view) {

        Animation fadeIn = new AlphaAnimation(1, 0);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        view.setAnimation(fadeIn);
        return fadeIn;
    }

    /**
     * A null view is skipped; reset rewinds the loaded animation and clearAnimation stops any
     * running one before the new one starts.
     */
    public static void slide_down(Context ctx, View v) {

        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    private static void slide_up(Context ctx, View v) {

        Animation a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
        if (a != null) {
            a.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    /**
     * isShown is also false when an ancestor is hidden, so such a layout takes the expand branch.
     */
    public static void toggle_contents(View v, LinearLayout contents) {

        if (contents.isShown()) {
            slide_up(v.getContext(), contents);
            contents.setVisibility(View.GONE);
        } else {

            // Made visible first so the slide-down animation has something to draw.
            contents.setVisibility(View.VISIBLE);
            slide_down(v.getContext(), contents);
        }
    }
}
