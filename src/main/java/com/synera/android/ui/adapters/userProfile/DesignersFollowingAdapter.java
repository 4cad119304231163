/*
 * Feeds a staggered-grid RecyclerView with one cell per DesignerDetails entry. Until lastPage() is
 * called, it also adds one full-width footer row at the end that holds a progress wheel, a
 * no-internet panel and a retry button. The footer's views are stored in adapter fields when the
 * footer is created or bound, and showProgress, hideProgress and lastPage later switch between
 * them through one shared AnimationSet. Each of those three does nothing until a footer has been
 * created. The adapter never changes the list; it reads the list's size on every call, so entries
 * the caller adds show up once the adapter is notified.
 */
package com.synera.android.ui.adapters.userProfile;

import app.adapters.ConsentAdapter;
import app.adapters.TaskHelpers;

import android.net.Uri;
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
import com.synera.android.models.designers.DesignerDetails;
import com.synera.android.ui.holder.ProgressViewHolder;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class DesignersFollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values only need to differ.
     */
    private static final int NORMAL_VIEW = 121;
    private static final int FOOTER_VIEW = 122;
    private static final String TAG = DesignersFollowingAdapter.class.getSimpleName();
    private DesignersClickListener mDesignersClickListener;
    private List<DesignerDetails> mDesignsList;
    private LinearLayout mProgressWheelBottomLL;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mNoInternetBottom;
    private AnimationSet mAnimationSet;
    /**
     * While false, getItemCount adds one footer row; lastPage sets it to true and nothing here
     * sets it back.
     */
    private boolean mAllPagesShown = false;
    /**
     * Ensures that only the first lastPage call triggers a full notifyDataSetChanged.
     */
    private boolean mLastPageNotified = false;
    private RippleView retryButtonRippleView;

    public DesignersFollowingAdapter(final List<DesignerDetails> mDesignsList, final DesignersClickListener
            mDesignersClickListener) {
        this.mDesignsList = mDesignsList;
        this.mDesignersClickListener = mDesignersClickListener;
        // With false, each animation added to the set keeps its own interpolator instead of
        // sharing the set's.
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public int getItemCount() {
        //+1 for Footer
        if (!mAllPagesShown) {
            // Example: with 10 designers and more pages pending this returns 11, and position 10
            // is the footer; an empty list still yields 1 row, the footer alone.
            return mDesignsList.size() + 1;
        } else {
            //Showing footer only if their is more data
            return mDesignsList.size();
        }
    }

    /**
     * The count is at most size + 1, so only index size can reach the footer branch.
     */
    @Override
    public int getItemViewType(final int position) {
        //Last index for footerView
        return position >= mDesignsList.size() ? FOOTER_VIEW : NORMAL_VIEW;
    }

    //Shows the no internet view and hides the progress wheel in the footer
    public void hideProgress() {
        // The footer fields stay null until onCreateViewHolder builds a footer, so calling this
        // before the first footer is laid out does nothing.
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
    }

    public void lastPage() {
        // The flag is set before notifying so that getItemCount already leaves out the footer row
        // when RecyclerView asks for the count again.
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        // After the footer row is removed, these fields still point at the last footer views, and
        // the fade-outs are queued on those views.
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // Overwrites the references taken in onCreateViewHolder so the wheel fields follow the
            // most recently bound footer; mNoInternetBottom is not refreshed here and keeps the
            // view found at creation.
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            // The cast requires a StaggeredGridLayoutManager; under any other layout manager it
            // throws ClassCastException.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);


            // A new drawable is attached on every footer bind, so a recycled footer never reuses a
            // previous wheel drawable.
            final MaterialProgressDrawable drawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(),
                    mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(drawable);

            retryButtonRippleView=progressViewHolder.retryButtonRippleView;
        } else if (holder instanceof DesignersHolder) {
            //ensuring that position is less than the current data size
            if (position <= mDesignsList.size() - 1) {
                DesignersHolder designersHolder = (DesignersHolder) holder;

                DesignerDetails designerDetails = mDesignsList.get(position);

                // A null and a zero rating both show an empty bar at 0; the bar is made visible in
                // every branch, so a recycled cell always shows it.
                if (designerDetails.getAverageRating() == null || designerDetails.getAverageRating() == 0) {
                    designersHolder.ratingBar.setVisibility(View.VISIBLE);
                    designersHolder.ratingBar.setRating(Float.parseFloat("0"));
                } else {
                    Double averageRatingFloat = designerDetails.getAverageRating();
                    designersHolder.ratingBar.setVisibility(View.VISIBLE);
                    // Converts the Double through its string form, for example 4.5 becomes "4.5"
                    // and then 4.5f.
                    designersHolder.ratingBar.setRating(Float.parseFloat(String.valueOf(averageRatingFloat)));
                }

                String designerName = designerDetails.getName();

                String city = designerDetails.getCity();

                int totalFollowers = designerDetails.getTotalFollowers();

                int totlaDesigns = designerDetails.getTotalDesigns();

                Uri designerImageUri = Uri.parse(Utils.addHttpSchemeIfMissing(designerDetails.getImage()));

                designersHolder.designerImageView.setCallingClass(TAG);
                designersHolder.designerImageView.setImageURI(designerImageUri);
                designersHolder.designerImageView.setConstantHeight(true);

                // Null name or city is replaced with an empty string so a recycled holder doesn't
                // keep the previous designer's text.
                if (designerName != null) {
                    designersHolder.designerNameTextView.setText(designerName);
                } else {
                    designersHolder.designerNameTextView.setText("");
                }

                if (city != null) {
                    designersHolder.designerLocationTextView.setText(city);
                } else {
                    designersHolder.designerLocationTextView.setText("");
                }

                // The singular suffix is used for counts 0 and 1, and the plural from 2 upward;
                // TaskHelpers combines the count and the suffix into the TextView.
                if (totalFollowers <= 1)
                    TaskHelpers.setTextIntString(totalFollowers, " Follower", designersHolder.followersCountTextView);
                else
                    TaskHelpers.setTextIntString(totalFollowers, " Followers", designersHolder.followersCountTextView);

                if (totlaDesigns <= 1)
                    TaskHelpers.setTextIntString(totlaDesigns, " Design", designersHolder.numberOfDesignsTextView);
                else
                    TaskHelpers.setTextIntString(totlaDesigns, " Designs", designersHolder.numberOfDesignsTextView);

            }
        }

    }

    /**
     * The adapter is registered only on the footer's retry RippleView, so this callback always
     * means a retry; the null check drops taps after onFragmentDestroy.
     */
    @Override
    public void onComplete(final RippleView rippleView) {
        if (mDesignersClickListener != null) {
            mDesignersClickListener.onRetryButtonClicked();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        // Despite its name, the parameter receives the view type from getItemViewType.
        switch (position) {

            case NORMAL_VIEW:
                View designersView = ConsentAdapter.inflateView(viewGroup, R.layout.grid_item_designers, viewGroup, false);
                DesignersHolder designersHolder = new DesignersHolder(designersView);
                return designersHolder;
            case FOOTER_VIEW:
                View footerView = ConsentAdapter.inflateView(viewGroup, R.layout.include_no_internet, viewGroup, false);
                // The no-internet panel starts hidden so a new footer shows only the progress
                // wheel; showProgress and hideProgress toggle between the two later.
                mNoInternetBottom = (LinearLayout) footerView.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) footerView.findViewById(R.id.progressWheelLL);

                mProgressWheelBottom = (MaterialProgressBar) footerView.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) footerView.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);

                // Making the footer span every column keeps it as a single full-width row below
                // the grid; onBindViewHolder repeats this on each bind.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        footerView.getLayoutParams();
                layoutParams.setFullSpan(true);
                footerView.setLayoutParams(layoutParams);

                return new ProgressViewHolder(footerView);
        }
        // Any view type other than the two codes yields null.
        return null;
    }

    /**
     * Drops the listener when the fragment is destroyed. Later item clicks in DesignersHolder are
     * ignored.
     */
    public void onFragmentDestroy() {
        if (mDesignersClickListener != null) mDesignersClickListener = null;
    }

    public void showProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) return;
        mAnimationSet.reset();
        // Each call attaches a fresh drawable and fades the wheel in; the no-internet panel gets a
        // fade-out only if it is currently visible.
        final MaterialProgressDrawable drawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(),
                mProgressWheelBottomLL);
        mProgressWheelBottom.setImageDrawable(drawable);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
        }
    }


    /**
     * A non-static inner class, so it can read the adapter's mDesignersClickListener at tap time.
     */
    public class DesignersHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        private WrapContentDraweeView designerImageView;
        private TextView designerNameTextView;
        private RatingBar ratingBar;
        private TextView followersCountTextView;
        private TextView designerLocationTextView;
        private TextView numberOfDesignsTextView;

        private RippleView rippleView;


        public DesignersHolder(View itemView) {
            super(itemView);

            designerImageView = (WrapContentDraweeView) itemView.findViewById(R.id.designerImageView);
            designerNameTextView = (TextView) itemView.findViewById(R.id.designerNameTextView);
            followersCountTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            numberOfDesignsTextView = (TextView) itemView.findViewById(R.id.numberOfDesignTextView);
            designerLocationTextView = (TextView) itemView.findViewById(R.id.designerLocationTextView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.designerRatingBar);
            rippleView = (RippleView) itemView.findViewById(R.id.rippleView);


            // If the layout lacks the ripple view, taps on this cell are never reported.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The listener is null after onFragmentDestroy, so a row tap after that is ignored.
            if (mDesignersClickListener != null) {
                mDesignersClickListener.onDesignersItemClicked(rippleView, getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the hosting screen; it receives cell taps with the adapter position, and
     * retry taps from the footer.
     */
    public interface DesignersClickListener {
        void onDesignersItemClicked(View view, int position);

        void onRetryButtonClicked();
    }


}
