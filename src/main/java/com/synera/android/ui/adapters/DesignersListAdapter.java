/*
 * Feeds designers into a RecyclerView laid out as a staggered grid, and adds one full-width footer
 * row that holds a progress wheel and a no-internet panel with a retry button while more pages may
 * follow. The item count includes that footer until lastPage() sets mAllPagesShown, and any
 * position at or past the list size gets the footer view type. The footer's views are stored in
 * adapter fields when it is created and refreshed when it is bound, so showProgress, hideProgress
 * and lastPage act on it and do nothing before one exists. Taps on a designer cell or the retry
 * button reach the listener given to the constructor through ripple-complete callbacks.
 */
package com.synera.android.ui.adapters;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.models.designerslist.Designer;
import com.synera.android.models.designerslist.DesignersList;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import app.core.ui.view.util.ViewInflater;

import java.util.List;

public class DesignersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RippleView.OnRippleCompleteListener {
    private final String TAG = "DesignersListAdapter";
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mNoInternetBottom;
    AnimationSet mAnimationSet;
    RippleView retryButtonRippleView;
    private List<Designer> mDesigners;
    private DesignersList mDesignersList;
    /**
     * Static, so it is shared by all instances: each constructor call replaces it, and holders
     * from any adapter report clicks to the newest listener.
     */
    private static DesignerClickListener sDesignerClickListener;

    /**
     * False while more pages may load; while false, getItemCount adds the footer row.
     */
    Boolean mAllPagesShown;
    /**
     * Lets lastPage call notifyDataSetChanged only the first time it runs.
     */
    Boolean mLastPageNotified = false;

    public DesignersListAdapter(DesignerClickListener clickListener, List<Designer> mDesignersList) {
        mAllPagesShown = false;
        // Keeps the caller's list reference, so items the caller adds appear here once a notify
        // call is made.
        mDesigners = mDesignersList;
        sDesignerClickListener = clickListener;
        // The false argument lets each added fade animation keep its own interpolator instead of
        // sharing one.
        mAnimationSet = new AnimationSet(false);
    }

    public interface DesignerClickListener {
        void onDesignerClicked(int position);
        void onRetryButtonClicked();
    }

    /**
     * Footer is used for positions at or past the list size; Normal is also the fallback in
     * onCreateViewHolder.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {}
    }

    @Override
    public int getItemCount() {
        // Example: with 10 designers and more pages pending this returns 11, and row 10 is the
        // footer; after lastPage it returns 10.
        if (!mAllPagesShown) {
            return mDesigners.size() + 1;
        } else {
            return mDesigners.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    private boolean isPositionFooter(int position) {
        // An empty list makes position 0 the footer, so only the loading row shows until data
        // arrives.
        return position >= mDesigners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgressViewHolder) {
            mProgressWheelBottomLL = ((ProgressViewHolder) holder).progressWheelBottomLL;
            mProgressWheelBottom = ((ProgressViewHolder) holder).progressWheelBottom;
            // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; full span
            // stretches the footer across every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

            holder.itemView.setLayoutParams(layoutParams);

            // A new drawable is built on each bind, and the same is done again in showProgress.
            MaterialProgressDrawable progressDrawable =
                    new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);

            retryButtonRippleView =
                    ((ProgressViewHolder) holder).retryButtonRippleView;

        } else if (holder instanceof DesignersViewHolder) {
            // Keeps get() inside the list bounds; a position outside it leaves the holder's
            // earlier content in place.
            if (position <= mDesigners.size() - 1) {
                String name = mDesigners.get(position).getName();
                // Empty name or city clears the previous text, so a recycled cell does not show
                // another designer's value.
                if (!TextUtils.isEmpty(name)) {
                    ((DesignersViewHolder)holder).mDesignerNameTextView.setText(name);
                } else {
                    ((DesignersViewHolder)holder).mDesignerNameTextView.setText("");
                }
                String city = mDesigners.get(position).getCity();
                if (!TextUtils.isEmpty(city)) {
                    ((DesignersViewHolder)holder).mDesignerCityTextView.setText(city);
                } else {
                    ((DesignersViewHolder)holder).mDesignerCityTextView.setText("");
                }
                // A null rating hides the bar, so a recycled cell does not show another designer's
                // stars.
                Double averageRating = mDesigners.get(position).getAverageRating();
                if (averageRating != null) {
                    ((DesignersViewHolder)holder).mDesignerRatingBar.setVisibility(View.VISIBLE);
                    ((DesignersViewHolder)holder).mDesignerRatingBar.setRating(Float.parseFloat(String.valueOf(averageRating)));
                } else {
                    ((DesignersViewHolder)holder).mDesignerRatingBar.setVisibility(View.GONE);
                }

                // The image address goes through Utils.addHttpSchemeIfMissing before parsing,
                // which lets stored addresses lack a scheme.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(
                        mDesigners.get(position).getImage()));

                ((DesignersViewHolder)holder).mDesignerImageView.setCallingClass(TAG);
                ((DesignersViewHolder)holder).mDesignerImageView.setImageURI(uri);
                ((DesignersViewHolder)holder).mDesignerImageView.setConstantHeight(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View v;

        switch (viewType) {
            case VIEW_TYPES.Footer: {
                // The no-internet panel starts hidden, so a new footer shows only the progress
                // wheel until hideProgress is called.
                v = ViewInflater.inflateView(parent, R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) v.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

                retryButtonRippleView =
                        (RippleView) v.findViewById(R.id.retry_button_ripple_container);
                // The adapter itself receives the retry ripple, and its onComplete forwards it as
                // onRetryButtonClicked.
                retryButtonRippleView.setOnRippleCompleteListener(this);

                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();

                layoutParams.setFullSpan(true);

                v.setLayoutParams(layoutParams);

                viewHolder = new ProgressViewHolder(v);
                break;
            }
            case VIEW_TYPES.Normal: {
                v = ViewInflater.inflateView(parent, R.layout.grid_item_designer_result, parent, false);
                viewHolder = new DesignersViewHolder(v);
                break;
            }
            // Unknown view types fall back to a designer cell, the same as Normal.
            default: {
                v = ViewInflater.inflateView(parent, R.layout.grid_item_designer_result, parent, false);
                viewHolder = new DesignersViewHolder(v);
            } break;
        }
        return viewHolder;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Runs only when the footer's retry ripple finishes, because that is the only view this
        // adapter registers itself on.
        sDesignerClickListener.onRetryButtonClicked();
    }

    public class DesignersViewHolder extends RecyclerView.ViewHolder
            implements RippleView.OnRippleCompleteListener {
        public WrapContentDraweeView mDesignerImageView;
        public TextView mDesignerNameTextView;
        public TextView mDesignerCityTextView;
        public RatingBar mDesignerRatingBar;
        public RippleView mDesignerRippleView;

        public DesignersViewHolder(View itemView){
            super(itemView);
            mDesignerImageView = ((WrapContentDraweeView) itemView.findViewById(R.id.designerImageView));
            mDesignerNameTextView = ((TextView) itemView.findViewById(R.id.designerNameTextView));
            mDesignerCityTextView = ((TextView) itemView.findViewById(R.id.designerCityTextView));
            mDesignerRatingBar = ((RatingBar) itemView.findViewById(R.id.designerRatingBar));
            mDesignerRippleView = (RippleView) itemView.findViewById(R.id.designerRippleView);
            mDesignerRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The holder's position at tap time is passed on, and it indexes the same list given
            // to the constructor.
            sDesignerClickListener.onDesignerClicked(getPosition());
        }

    }

    /**
     * Static, unlike DesignersViewHolder, because it only finds its views and never touches
     * adapter state.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View v) {
            super(v);
            progressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            retryButtonRippleView =
                    (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        }

    }

    /**
     * Resets the shared set, puts a fresh drawable on the wheel, and adds a fade-in for the wheel
     * plus a fade-out for the no-internet panel when that panel is visible. It does nothing until
     * a footer has been created, since mNoInternetBottom is set only in onCreateViewHolder.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progressDrawable =
                    new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            // TODO: Replace mNoInternetBottom.getVisibility() with something other
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Adds the opposite pair to showProgress: the no-internet panel fades in and the wheel fades
     * out, so the footer offers the retry button.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Drops the footer row from the count and adds fades for the wheel and, if visible, the
     * no-internet panel. Later calls skip notifyDataSetChanged because of mLastPageNotified.
     */
    public void lastPage() {
        mAllPagesShown = true;

        if (!mLastPageNotified) {
            // Needed so the RecyclerView sees the count fall by one and removes the footer row.
            notifyDataSetChanged();
            mLastPageNotified = true;
        }

        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            // TODO: Replace mNoInternetBottom.getVisibility() with something other
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

}
