/*
 * A home-page holder that shows one board item as an image inside a card, with an optional hours,
 * minutes and seconds countdown overlaid. setupBlocks loads the image, reads the timer colors from
 * the item's key and value, and wires the click to redirection and an analytics event. setupTimer
 * reads the promotion end time from the board, styles and places the timer, and starts a
 * one-second CountDownTimer. Because the colors live in fields, setupBlocks must run before
 * setupTimer for custom colors to apply. An attach-state listener stops the timer while the view
 * is off screen and starts a new one when it returns.
 */
package com.synera.android.ui.widgets.home;

import app.shared.common.res.layout.LayoutInflaterHelper;

import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.CardUtils;
import com.synera.android.Utils.ColorUtils;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public class BlockWidget extends BoardItemViewHolder {

    /**
     * Used here and by BannerWidget whenever a widget's aspect ratio is null or zero.
     */
    static final float DEFAULT_ASPECT_RATIO = 2.879f;

    private final WrapContentDraweeView blockImage;
    private final CardView cardLayout;
    private final LinearLayout linearLayout;
    private final TextView hrsIndexOne;
    private final TextView minIndexOne;
    private final TextView secIndexOne;
    private final TextView hrMinColon;
    private final TextView minSecColon;
    private String textColor;
    private String bgColor;
    /**
     * Written on every tick and sent with the click event; it stays null until the first tick.
     */
    private Long mMinutesRemaining;
    private CountDownTimer countDownTimer;
    /**
     * True only between a detach that cancelled a timer and the next attach.
     */
    private boolean timerPaused;

    private BlockWidget(View itemView) {
        super(itemView);
        blockImage = (WrapContentDraweeView) itemView.findViewById(R.id.block_image);
        cardLayout = (CardView) itemView.findViewById(R.id.card_layout);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.layout_countdown_timer);
        hrsIndexOne = (TextView) itemView.findViewById(R.id.hrs_index_one);
        minIndexOne = (TextView) itemView.findViewById(R.id.min_index_one);
        secIndexOne = (TextView) itemView.findViewById(R.id.sec_index_one);
        hrMinColon = (TextView) itemView.findViewById(R.id.hr_min_colon);
        minSecColon = (TextView) itemView.findViewById(R.id.min_sec_colon);

        // Stays hidden until setupTimer finds an end time still in the future.
        linearLayout.setVisibility(View.GONE);

        CardUtils.setPreLollipopConfig(cardLayout);

        // The timer stops while the holder is off screen and restarts from the end time when it returns.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (timerPaused) {
                    timerPaused = false;
                    setupTimer();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A holder that never started a timer is not marked paused, so reattaching it
                // leaves the countdown alone. A restart through setupTimer recomputes the
                // remaining time from the end time, so time spent off screen is counted.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    timerPaused = true;
                }
            }
        });
    }

    public static String getPhotoUrl(BoardItem boardItem) {

        // Takes the main-size photo URL of the item and passes it through
        // Utils.addHttpSchemeIfMissing.
        String block_url = boardItem.getPhoto().getSizes().getMain();

        return Utils.addHttpSchemeIfMissing(block_url);
    }

    /**
     * Reads the countdown timer's text and background colors from the board item's key/value pair.
     */
    private void setColor( BoardItem boardItem ) {

        if (boardItem != null)
            if (!StringUtils.isBlank(boardItem.getKey()))
                if (!StringUtils.isBlank(boardItem.getValue())) {
                    // Joining the key and value into one query string lets either part carry the
                    // color parameters. For example, key timer_txt_color with value
                    // FF0000&timer_bg_color=000000 yields both colors. A null item or a blank key
                    // or value changes nothing, so any earlier colors are kept.
                    Uri uri = Uri.parse("https://api.store.example/api/v1/?" + boardItem.getKey() + "=" + boardItem.getValue());
                    textColor = ColorUtils.formatHex(uri.getQueryParameter("timer_txt_color"));
                    bgColor = ColorUtils.formatHex(uri.getQueryParameter("timer_bg_color"));
                }
    }

    private void setCountDownTimerLayout( HomepageWidget homepageWidget ) {

        float screenWidth = DimensionUtil.getScreenWidth();
        Float widgetRatio = homepageWidget.getAspectRatio();
        float aspectRatio = (widgetRatio == null || widgetRatio == 0) ? DEFAULT_ASPECT_RATIO : widgetRatio;
        // A null or zero ratio falls back to the default, as in setBlockSize.
        float height = screenWidth / aspectRatio;  //SCALING WRT Aspect Ratio
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // The bottom margin is a share of the image height, which is the screen width divided by
        // the ratio. It is 30% for ratios up to 1, 20% above 3, and 10% in between. A 1080-pixel
        // screen at ratio 2 gives a height of 540 and a 54-pixel margin.
        if ( aspectRatio <= 1 )
            params.bottomMargin = ((int)(height * 0.3));
        else if( aspectRatio > 3 )
            params.bottomMargin = ((int)(height * 0.2));
        else
            params.bottomMargin = ((int)(height * 0.1));
        linearLayout.setLayoutParams(params);
    }

    public static BlockWidget viewInflate(ViewGroup rootView) {
        final View view = LayoutInflaterHelper.inflate(rootView, R.layout.widget_block, rootView, false);
        return new BlockWidget(view);
    }

    public void setBannerSize() {

        // The listener stays registered and runs on every global layout pass. A zero height is
        // skipped so the division never uses it; for example, 1000 by 250 sets a ratio of 4.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = itemView.getHeight();
            int width = itemView.getWidth();
            if (height > 0) {
                float aspectRatio = (float) width / height;
                blockImage.setAspectRatio(aspectRatio);
            }
        });
    }

    public void setBlockMargin(boolean isReset) {
        // When isReset is true, hw_margin is applied on the left and right; when false, both side
        // margins are removed.
        int margin = isReset ? (int) itemView.getContext().getResources().getDimension(R.dimen.hw_margin) : 0;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;

        itemView.setLayoutParams(params);
    }

    public void setBlockSize(Float aspectRatio) {
        // A null or zero ratio gets the shared default, so the image never receives a zero ratio.
        if (aspectRatio == null || aspectRatio == 0) {
            aspectRatio = DEFAULT_ASPECT_RATIO;
        }
        blockImage.setAspectRatio(aspectRatio);
    }

    public void setupBlocks( final BoardItem boardItem, final String from ) {
        Uri imageUri = Uri.parse(getPhotoUrl(boardItem));
        blockImage.setDiskCache(true);
        blockImage.setImageURI(imageUri);
        setColor(boardItem);

        itemView.setOnClickListener(v -> {

            HomePageRedirectionUtil.redirect(v.getContext(), boardItem);

            // The minutes left are those of the most recent tick, or null if no timer has ticked
            // yet.
            HomePageEvents.tagBoardItemClicked(boardItem, getBoardId(), getBoardType(), mMinutesRemaining , from);
        });
    }

    public void setupTimer() {

        HomepageWidget homepageWidget = getBoard();
        // The end time is treated as epoch milliseconds, because it is compared against
        // System.currentTimeMillis.
        Long endTime = homepageWidget.getPromotionOfferEndTime();
        Logger.d("debuglogging","Promotion Offer End Time " + endTime);

        if ( endTime != null && endTime > 0 ) {

            long startTime = System.currentTimeMillis();
            // Gives the remaining milliseconds. A missing, non-positive or already passed end time
            // hides the timer instead.
            long finalTime = endTime - startTime;

            if( finalTime > 0 ) {

                // Blank colors fall back to fixed defaults. Color.parseColor throws
                // IllegalArgumentException for any string it cannot parse.
                int bgCol = Color.parseColor( StringUtils.isBlank(bgColor) ? "#90FFFFFF" : bgColor );
                int textCol = Color.parseColor( StringUtils.isBlank(textColor) ? "#000000" : textColor );

                hrsIndexOne.setBackgroundColor(bgCol);
                minIndexOne.setBackgroundColor(bgCol);
                secIndexOne.setBackgroundColor(bgCol);

                hrsIndexOne.setTextColor(textCol);
                minIndexOne.setTextColor(textCol);
                secIndexOne.setTextColor(textCol);

                hrMinColon.setTextColor(textCol);
                minSecColon.setTextColor(textCol);

                setCountDownTimerLayout(homepageWidget);


                // Cancelling the earlier timer keeps two timers from writing to the same digit
                // views when setupTimer runs again, as it does on reattach.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                countDownTimer = new CountDownTimer(finalTime, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // For example, 3,725,000 ms gives 3725 seconds and 62 minutes, shown as 01
                        // 02 05. Hours do not wrap at 24, so 100 hours shows as 100.
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;

                        mMinutesRemaining = minutes;

                        Long mHour = (minutes / 60);
                        Long mMin = (minutes % 60);
                        long mSec = seconds % 60;
                        hrsIndexOne.setText(String.format("%02d", mHour));
                        minIndexOne.setText(String.format("%02d", mMin));
                        secIndexOne.setText(String.format("%02d", mSec));
                    }

                    // Hides the overlay at zero. countDownTimer still holds the finished timer, so
                    // a later detach marks the holder paused, and the reattach then hides the
                    // timer again.
                    public void onFinish() {
                        linearLayout.setVisibility(View.GONE);
                    }
                }.start();

                // Only this path shows the timer; every other path in setupTimer hides it.
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }

        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public void showCardCorners(boolean showCorners) {
        // Uses the card_corner dimension when corners are shown and 0 otherwise.
        int cardCornerRadius = showCorners ? (int) itemView.getContext().getResources().getDimension(R.dimen.card_corner) : 0;
        cardLayout.setRadius(cardCornerRadius);
    }

    public BlockWidget(View itemView, boolean isResizeView) {
        this(itemView);
        // Applies the resize flag to the image after the normal view lookup and setup.
        blockImage.setResizeView(isResizeView);
    }

    public static BlockWidget viewInflate(ViewGroup rootView, boolean isResizeView) {
        final View view = LayoutInflaterHelper.inflate(rootView, R.layout.widget_block, rootView, false);
        return new BlockWidget(view, isResizeView);
    }
}
