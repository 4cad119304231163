/*
 * Shows a list of coupons in a RecyclerView, followed by one footer row that holds a loading wheel
 * and a no-internet area with a retry control. Coupon rows show the code, description and designer
 * details, and their taps go to a static CouponsClickListener set by the constructor. The footer's
 * views are caught into adapter fields when the footer is created and bound, and showProgress,
 * hideProgress and lastPage animate those fields. Until the footer has been created those fields
 * are null, so the three methods change nothing apart from lastPage's flags and notify.
 */
package com.synera.android.ui.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.models.coupons.Coupon;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

import app.adapters.ConsentAdapter;
import app.adapters.TaskHelpers;

public class CouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * Passed to the designer image view through setCallingClass when a row is bound.
     */
    private final String TAG = CouponsAdapter.class.getSimpleName();
    /**
     * Static, so it is shared by every instance: building a second adapter replaces the listener
     * the first one calls.
     */
    static CouponsClickListener sCouponsClickListener;
    AnimationSet mAnimationSet;
    /**
     * Compared case-insensitively with "expiring_coupons" to decide whether rows show the expiring
     * label.
     */
    String mType;
    List<Coupon> mCoupons;

    /**
     * Positions passed here come from the view holder, so for coupon rows they run from 0 to the
     * coupon count minus one.
     */
    public static interface CouponsClickListener {
        public void onCouponCopyClicked(int position);

        public void onDesignerClicked(int position);

        /**
         * called when the bottom retry button is clicked
         */
        void onRetryBottomClicked();
    }

    /**
     * Only NORMAL and FOOTER are returned by getItemViewType.
     */
    public class VIEW_TYPES {
        public static final int NORMAL = 0;
        public static final int FOOTER = 1;

        private VIEW_TYPES() {}
    }

    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter itself.
     */
    public CouponsAdapter(List<Coupon> coupons, CouponsClickListener couponsClickListener, String type) {
        mCoupons = coupons;
        sCouponsClickListener = couponsClickListener;
        mType = type;
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 coupons give 4 items, and an empty list still gives 1,
        // the footer alone.
        return mCoupons.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 coupons, positions 0 to 2 are NORMAL and position 3 is FOOTER.
        return position >= mCoupons.size() ? VIEW_TYPES.FOOTER : VIEW_TYPES.NORMAL;
    }

    /**
     * Footer views held by the adapter so the progress methods can reach them; they stay null
     * until a footer holder is created.
     */
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mNoInternetBottom;
    RippleView retryButtonRippleView;

    /**
     * mLastPageNotified keeps lastPage from calling notifyDataSetChanged more than once.
     */
    Boolean mAllPagesShown = false;
    Boolean mLastPageNotified = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPES.NORMAL:
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_coupons, parent, false);
                viewHolder = new CouponsViewHolder(view);
                break;
            case VIEW_TYPES.FOOTER:
                // The footer layout supplies both the loading wheel and the no-internet block.
                view = ConsentAdapter.inflateView(parent, R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
                // The no-internet block starts hidden; hideProgress is what fades it in.
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
                // The adapter itself handles the retry ripple, and its onComplete forwards to
                // onRetryBottomClicked.
                retryButtonRippleView.setOnRippleCompleteListener(this);

                viewHolder = new ProgressWheelViewHolder(view);
                break;
            // Any other view type falls back to a coupon row.
            default:
                view = ConsentAdapter.inflateView(parent, R.layout.list_item_coupons, parent, false);
                viewHolder = new CouponsViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponsViewHolder) {
            CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
            // Guards against a coupon holder bound at the footer position, which would read past
            // the end of the list.
            if (position < mCoupons.size()) {
                Coupon coupon = mCoupons.get(position);
                String code = coupon.getCode();
                String description = coupon.getDescription();
                String name = coupon.getDesigner().getName();
                String city = coupon.getDesigner().getCity();

                int followersCount = coupon.getDesigner().getTotalFollowers();
                int designCount = coupon.getDesigner().getTotalDesigns();


                // Empty or null fields clear the previous text, so a recycled holder never shows
                // another coupon's value.
                if (!TextUtils.isEmpty(code)) {
                    couponsViewHolder.mCopyCouponCodeButton.setText(code);
                } else {
                    couponsViewHolder.mCopyCouponCodeButton.setText("");
                }

                if (!TextUtils.isEmpty(description)) {
                    couponsViewHolder.mCouponDescriptionTextView.setText(description);
                } else {
                    couponsViewHolder.mCouponDescriptionTextView.setText("");
                }

                if (!TextUtils.isEmpty(name)) {
                    couponsViewHolder.mCouponDesignerTextView.setText(name);
                } else {
                    couponsViewHolder.mCouponDesignerTextView.setText("");
                }

                if (!TextUtils.isEmpty(city)) {
                    couponsViewHolder.mDesignerLocationTextView.setText(city);
                } else {
                    couponsViewHolder.mDesignerLocationTextView.setText("");
                }

                // Only exactly 1 takes the singular suffix; 0 and 2 both take the plural, as in "2
                // followers".
                if (followersCount == 1) {
                    TaskHelpers.setTextIntString(followersCount, " follower",
                            couponsViewHolder.mFollowersCountTextView);
                } else {
                    TaskHelpers.setTextIntString(followersCount, " followers",
                            couponsViewHolder.mFollowersCountTextView);
                }

                if (designCount == 1) {
                    TaskHelpers.setTextIntString(designCount, " Design",
                            couponsViewHolder.mNumberOfDesignTextView);
                } else {
                    TaskHelpers.setTextIntString(designCount, " Designs",
                            couponsViewHolder.mNumberOfDesignTextView);
                }

                // The rating is turned into a float through its string form; with no rating the
                // bar is hidden rather than left showing a recycled value.
                if (coupon.getDesigner().getAverageRating() != null) {
                    couponsViewHolder.mDesignerRatingBar.setVisibility(View.VISIBLE);
                    couponsViewHolder.mDesignerRatingBar.setRating(Float.parseFloat(String.valueOf(coupon.getDesigner().getAverageRating())));
                } else {
                    couponsViewHolder.mDesignerRatingBar.setVisibility(View.GONE);
                }

                // Both branches set visibility, so a recycled row never keeps the label from a
                // different list type.
                if (mType.equalsIgnoreCase("expiring_coupons")){
                    couponsViewHolder.mExpiringTextView.setVisibility(View.VISIBLE);
                }else {
                    couponsViewHolder.mExpiringTextView.setVisibility(View.GONE);
                }

                // The designer image address gets a scheme added when it lacks one before being
                // parsed into a Uri.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(coupon.getDesigner().getImage()));
                couponsViewHolder.mDesignerImageView.setCallingClass(TAG);
                couponsViewHolder.mDesignerImageView.setImageURI(uri);
                couponsViewHolder.mDesignerImageView.setConstantHeight(Boolean.TRUE);
            }
        } else if (holder instanceof ProgressWheelViewHolder) {
            ProgressWheelViewHolder view = (ProgressWheelViewHolder) holder;
            // The fields are refreshed from the holder being bound, but mNoInternetBottom is only
            // ever assigned in onCreateViewHolder.
            mProgressWheelBottomLL = view.progressWheelBottomLL;
            mProgressWheelBottom = view.progressWheelBottom;
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Makes the footer span every column of the staggered grid; the cast requires that
            // layout manager.
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            // A new progress drawable is built on each bind and attached to the wheel.
            final MaterialProgressDrawable drawable = new MaterialProgressDrawable(
                    mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(drawable);
            retryButtonRippleView = view.retryButtonRippleView;

        }
    }

    /**
     * Switches the footer to its retry state: the no-internet block fades in and the wheel fades
     * out, and the shared animation set is cleared and refilled with those two animations.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    public void lastPage() {
        mAllPagesShown = true;
        // The full refresh runs on the first call only; later calls just redo the footer
        // animations.
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            // The no-internet block is faded out only if it is visible, so an already hidden block
            // is left alone.
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    /**
     * Switches the footer back to loading: the wheel fades in and a visible no-internet block
     * fades out.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            // A fresh drawable replaces the wheel's image each time loading starts.
            final MaterialProgressDrawable drawable = new MaterialProgressDrawable(
                    mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(drawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        sCouponsClickListener.onRetryBottomClicked();
    }

    /**
     * Each row reports two taps to the static listener: the ripple over the row reports a designer
     * tap, and the copy button reports a coupon-copy tap, both with the row's current position.
     */
    public class CouponsViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener, View.OnClickListener {

        public WrapContentDraweeView mDesignerImageView;
        public TextView mCouponDescriptionTextView;
        public Button mCopyCouponCodeButton;
        public TextView mCouponDesignerTextView;
        public TextView mDesignerLocationTextView;
        public TextView mFollowersCountTextView;
        public TextView mNumberOfDesignTextView;
        public TextView mExpiringTextView;
        public RatingBar mDesignerRatingBar;
        public RippleView mRippleView;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            // The holder, not the adapter, listens to this ripple, so its onComplete reports the
            // designer tap.
            mRippleView = (RippleView) itemView.findViewById(R.id.rippleView);
            mRippleView.setOnRippleCompleteListener(this);
            mDesignerImageView = (WrapContentDraweeView) itemView.findViewById(R.id.designerImageView);
            mDesignerRatingBar = (RatingBar) itemView.findViewById(R.id.designerRatingBar);
            mCouponDescriptionTextView = (TextView) itemView.findViewById(R.id.couponDescriptionTextView);
            mCouponDesignerTextView = (TextView) itemView.findViewById(R.id.designerNameTextView);
            mDesignerLocationTextView = (TextView) itemView.findViewById(R.id.designerLocationTextView);
            mFollowersCountTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            mNumberOfDesignTextView = (TextView) itemView.findViewById(R.id.numberOfDesignTextView);
            mExpiringTextView = (TextView) itemView.findViewById(R.id.expiringTextView);
            mCopyCouponCodeButton = (Button) itemView.findViewById(R.id.copyCouponCodeButton);
            // Taps on the code button go to onClick below rather than through the row ripple.
            mCopyCouponCodeButton.setOnClickListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            sCouponsClickListener.onDesignerClicked(getPosition());
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            int position = getPosition();
            sCouponsClickListener.onCouponCopyClicked(position);
        }
    }

    /**
     * Looks up the same footer views as onCreateViewHolder so that onBindViewHolder can copy them
     * into the adapter fields.
     */
    public class ProgressWheelViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressWheelViewHolder(View itemView) {
            super(itemView);
            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            // The colour scheme is also set on the same wheel in onCreateViewHolder, right before
            // this holder is built.
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
        }
    }
}
