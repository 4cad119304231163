/*
 * Shows an HTML in-app message, taken from the launch intent's "data_guide" bundle, in a centered,
 * rounded web view over a translucent theme. The web view fills 80% of the screen width and 50% of
 * its height. onCreate builds the layout. reDrawInApp and onMeasure both read the shared dim point
 * that updateDimension fills, so the page's CSS size and the view's measured size agree. Links are
 * passed to RedirectHelper. The page closes on a horizontal fling (with a slide-and-fade
 * animation), on the close button, or on a touch that reaches the surrounding layout.
 */
package com.synera.android.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.synera.android.R;
import com.synera.android.sharedresources.Logger;

public class InAppWebViewActivity extends Activity implements View.OnTouchListener, View.OnLongClickListener {
    public static final String TAG = InAppWebViewActivity.class.getSimpleName();

    public class InAppWebView extends WebView {
        public InAppWebView(Context context) {
            super(context);

            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(false);
            setHorizontalFadingEdgeEnabled(false);
            setVerticalFadingEdgeEnabled(false);

            setOverScrollMode(OVER_SCROLL_NEVER);

            setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_bg));
            setOnTouchListener(InAppWebViewActivity.this);
            setOnLongClickListener(InAppWebViewActivity.this);

            // The fixed id lets the close button's ABOVE and RIGHT_OF layout rules refer to this
            // view.
            setId(188293);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The size super computes is replaced: dim is refreshed and set instead, so the
            // wrap_content params have no effect and the view always takes dim's size, for example
            // 864 by 960 px on a 1080 by 1920 screen.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            updateDimension();
            setMeasuredDimension(dim.x, dim.y);
        }
    }

    /**
     * Converts a value in dp to whole pixels for the current display density; at density 2.0, 50
     * becomes 100.
     */
    private int getScaledPixels(int pixels) {
        Resources res = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, res.getDisplayMetrics());
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * These thresholds are in raw pixels and pixels per second, not dp, so on denser screens a
         * physically shorter swipe is enough.
         */
        private final int SWIPE_MIN_DISTANCE = 120;
        private final int SWIPE_THRESHOLD_VELOCITY = 200;

        private GestureListener() {
        }

        /**
         * Slides the web view 50 dp in the fling direction while fading it to fully transparent
         * over 300 ms. Fill-after keeps it hidden until onAnimationEnd finishes the activity. The
         * two events are not read, and returning true marks the fling as consumed.
         */
        private boolean remove(MotionEvent e1, MotionEvent e2, boolean leftToRight) {
            final AnimationSet set = new AnimationSet(true);
            set.addAnimation((leftToRight) ? new TranslateAnimation(0, getScaledPixels(50), 0, 0)
                    : new TranslateAnimation(0, -getScaledPixels(50), 0, 0));
            set.addAnimation(new AlphaAnimation(1, 0));

            set.setDuration(300);
            set.setFillAfter(true);
            set.setFillEnabled(true);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finish();
                    updateListener(null, "onAnimationEnd");
                }
            });

            webView.startAnimation(set);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when horizontal travel exceeds 120 px and horizontal speed
            // exceeds 200 px/s in either sign. For example, moving from x 500 to 300 at -800 px/s
            // travels 200 px leftward, so the view leaves to the left. Vertical velocity is
            // ignored.
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                return remove(e1, e2, false);
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                return remove(e1, e2, true);
            }

            return false;
        }
    }

    public class InAppWebViewClient extends WebViewClient {
        Context context;

        public InAppWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Source is passed as null, so screens opened from here get no source extra. When the
            // helper handles the URL, the overlay closes and returning true stops the WebView from
            // loading it; otherwise the WebView's default handling applies.
            boolean redirected = RedirectHelper.redirect(context, url, null);

            if (redirected) {
                finish();
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }


    }

    /*
     * Fields
     */

    private Bundle dataGuide;
    private Bundle windowGuide;

    private void updateListener(Bundle guide, String from) {
    /* Do nothing for now. */
    }

    /**
     * Rebuilds the page for the current screen size. A style rule is inserted right after the
     * first "<head>" in the HTML, sizing body to dim in CSS pixels, that is, device pixels divided
     * by density. With dim at 864 by 960 and density 3.0, body becomes 288px wide and 320px high,
     * and the initial scale is 300 percent. HTML without "<head>" is loaded unchanged.
     */
    private void reDrawInApp() {
        updateDimension();

        // displayX holds the height and displayY the width, so screenPx below ends up as the CSS
        // width and screenPy as the height.
        int displayX = dim.y;
        int displayY = dim.x;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        String htmlData = dataGuide.getString("html");
        int screenPx = (int) (displayY / density);
        int screenPy = (int) (displayX / density);
        String script = "<style>body{width:" + screenPx + "px; height: " + screenPy + "px}</style>";
        htmlData = htmlData.replaceFirst("<head>", "<head>" + script);

        Logger.v(TAG, "Density appears to be " + (density));

        webView.setInitialScale((int) (density * 100));
        // Both the base URL and the history URL are null; the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    /**
     * Shared size holder written by updateDimension and read by onMeasure and reDrawInApp; each of
     * those refreshes it before use.
     */
    private final Point dim = new Point();

    private InAppWebView webView;
    private final GestureDetector gd = new GestureDetector(new GestureListener());

    /**
     * Keeps the full intent extras, which the close button hands to
     * InAppNotificationManager.didDismiss.
     */
    private Bundle notif;

    private CloseImageView closeImageView = null;

    /**
     * Results are truncated to whole pixels: a 1080 by 1920 screen gives 864 by 960.
     */
    private void updateDimension() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Web page takes 80% of the screen width and 50% of its height
        dim.x = (int) (displayMetrics.widthPixels * 80.0F / 100.0F);
        dim.y = (int) (displayMetrics.heightPixels * 50.0F / 100.0F);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes dim and reloads the page so its CSS size tracks the new screen width and
        // height, for example after rotation.
        reDrawInApp();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while reading the extras is logged and ends setup, leaving the activity
        // without a content view.
        try {
            notif = getIntent().getExtras();
            dataGuide = notif.getBundle("data_guide");

            if (notif == null) {
                throw new IllegalArgumentException();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.e(TAG, "Cannot find a valid notification bundle to show!");
            return;
        }

        RelativeLayout relativeLayout = new RelativeLayout(this);

        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        webView = new InAppWebView(this);
        InAppWebViewClient client = new InAppWebViewClient(this);
        webView.setWebViewClient(client);

        relativeLayout.addView(webView, webViewParams);

        closeImageView = new CloseImageView(this);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        lp.addRule(RelativeLayout.ABOVE, webView.getId());
        lp.addRule(RelativeLayout.RIGHT_OF, webView.getId());

        // Half of 40 dp as negative left and bottom margins (for example -60 px at density 3.0)
        // shifts the close button 20 dp left and 20 dp down from its above-and-right-of position,
        // toward the web view's top-right corner.
        int marginScaled = -((getScaledPixels(40)) / 2);
        lp.setMargins(marginScaled, 0, 0, marginScaled);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is reported before finishing. The check for another notification runs
                // on the main looper a second later and uses the application context, since this
                // activity is finishing by then.
                InAppNotificationManager.didDismiss(getApplicationContext(), notif);

                finish();
                updateListener(null, "close image view's on touch listener");
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                CustomInAppAPI.getHandlerUsingMainLooper().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InAppNotificationManager.checkIfNotificationAvailable(getApplicationContext());
                    }
                }, 1000);
            }
        });

        relativeLayout.addView(closeImageView, lp);

        setContentView(relativeLayout);

        // Touches that reach the layout itself rather than a child, such as taps around the page,
        // close the activity with a fade; these are not reported through didDismiss.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                return true;
            }
        });

        // The page is loaded only after the view tree is set as content.
        reDrawInApp();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Web view touches go to the gesture detector first. Returning true for every ACTION_MOVE
        // keeps moves away from the WebView's own handling, so the page does not scroll. Other
        // events reach the WebView when the detector reports them unhandled.
        return gd.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void setTheme(int resId) {
        // resId is ignored, so the activity always gets the translucent no-title platform theme,
        // which leaves the screen behind visible around the page.
        super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves long presses to the WebView's default handling.
        return false;
    }
}
