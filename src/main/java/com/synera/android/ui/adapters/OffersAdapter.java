/*
 * Feeds a RecyclerView with offer cards and, until lastPage is called, one footer row holding a
 * progress wheel and a no-internet retry block. onCreateViewHolder picks the layout by view type,
 * and onBindViewHolder fills each card from the list passed to the constructor. The footer's views
 * are kept in adapter fields so that showProgress, hideProgress and lastPage can animate them
 * later. Taps on a card or on the retry button go to a single static OfferClickListener, which the
 * constructor sets and onFragmentDestroy clears.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.synera.android.Utils.ViewBundleAndEventHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.offers.DesignerOffers;
import com.synera.android.models.offers.Offer;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener{

    /**
     * Guards lastPage so that notifyDataSetChanged runs only on its first call, even if lastPage
     * is called again.
     */
    Boolean mLastPageNotified = false;

    /**
     * Drops the static listener so the class no longer holds a reference to the caller.
     */
    public void onFragmentDestroy() {
        if (sOfferClickListener != null)
            sOfferClickListener = null;
    }


    /**
     * Callback for the hosting screen; its methods are fired from the footer retry ripple and from
     * an offer card's ripple.
     */
    public interface OfferClickListener{

        void onRetryBottomClicked();

        void onOfferClicked(Integer offerId);
    }

    private final String TAG = "OffersAdapter";
    DesignerOffers mDesignerOffers;

    private Context mContext;
    /**
     * When true, getItemCount leaves out the footer row; only lastPage sets it.
     */
    Boolean mAllPagesShown = false;

    List<Offer> mOffers;

    /**
     * Shared by lastPage, showProgress and hideProgress, each of which resets it before adding
     * fade animations for the footer views.
     */
    AnimationSet mAnimationSet;

    /**
     * Footer views, filled when the footer holder is created and again when it is bound; they stay
     * null until the first footer row exists, which is why the animation methods check them.
     */
    LinearLayout mNoInternetBottom;
    RippleView retryButtonRippleView;

    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;

    /**
     * Static, so every adapter instance shares it and each constructor call replaces it.
     */
    static OfferClickListener sOfferClickListener;
    public OffersAdapter(DesignerOffers designerOffers, List<Offer> offerList, Context context, OfferClickListener offerClickListener){
        this.mDesignerOffers = designerOffers;
        this.mOffers = offerList;
        this.mContext = context;
        sOfferClickListener = offerClickListener;
        mAnimationSet = new AnimationSet(false);
    }


    @Override
    public int getItemCount() {
        // Counts one extra row for the footer while more pages may come; for example, 10 offers
        // give 11 items, with position 10 as the footer.
        if (mAllPagesShown)
            return mOffers.size();
        else
            return mOffers.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the offer list is the footer row.
        int type =  position >= mOffers.size() ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer, parent, false);
                viewHolder = new OfferViewHolder(view);
                break;
            case VIEW_TYPES.Footer:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                // The footer starts with the no-internet block hidden; hideProgress fades it in.
                mNoInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
                // The retry ripple reports to this adapter's onComplete, which forwards the tap to
                // onRetryBottomClicked.
                retryButtonRippleView.setOnRippleCompleteListener(this);
                viewHolder = new ProgressViewHolder(view);
                break;
            // Unknown view types fall back to an offer card.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer, parent, false);
                viewHolder = new OfferViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OfferViewHolder) {
            // Skips positions past the list, which are footer indexes.
            if (position < mOffers.size()) {
                // A non-empty coupon code selects the coupon layout with a copy button; otherwise
                // the card shows a percent-off discount and a countdown to getEndDate.
                if (mOffers.get(position).getCode() != null && !mOffers.get(position).getCode().equals("")) {
                    // In the designer build the photo and discount views are hidden, and the
                    // description takes the name slot.
                    if (Utils.isDesignerApp(mContext)) {
                        ((OfferViewHolder) holder).mDesignerImageView.setVisibility(View.GONE);
                        ((OfferViewHolder) holder).mDiscountTextView.setVisibility(View.GONE);
                        ((OfferViewHolder) holder).mDesignerNameTextView.setText(mOffers.get(position).getDescription());
                    } else {
                        // The photo is loaded only when a non-empty URL exists;
                        // addHttpSchemeIfMissing gives Uri.parse a scheme.
                        if (mOffers.get(position).getDesignerPhoto() != null && !mOffers.get(position).getDesignerPhoto().equals("")) {
                            Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(mOffers.get(position).getDesignerPhoto()));
                            SimpleDraweeView simpleDraweeView = (((OfferViewHolder) holder).mDesignerImageView);
                            simpleDraweeView.setController(FrescoUtils.getDraweeController(simpleDraweeView, imageUri, TAG));
                            simpleDraweeView.setVisibility(View.VISIBLE);
                        } else {
                            ((OfferViewHolder) holder).mDesignerImageView.setVisibility(View.GONE);
                        }

                        ((OfferViewHolder) holder).mDesignerNameTextView.setText(mOffers.get(position).getDesignerName());
                        ((OfferViewHolder) holder).mDiscountTextView.setText(mOffers.get(position).getDescription());
                    }
                    ((OfferViewHolder) holder).mCouponCodeTextView.setText("Coupon Code: " + mOffers.get(position).getCode());
                    ((OfferViewHolder) holder).mCouponCodeTextView.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) holder).mCopyButtonRippleView.setVisibility(View.VISIBLE);
                    ((OfferViewHolder) holder).mCountDownTimerTextView.setText("Expires on: " + mOffers.get(position).getExpiresOn());
                    ((OfferViewHolder) holder).mCopyButtonRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            // Uses the position captured at bind time, so it copies the code of
                            // the offer that was bound to this row then.
                            Utils.setClipboard(mContext, mOffers.get(position).getCode());
                            Toast.makeText(mContext, "Coupon Code Copied", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (Utils.isDesignerApp(mContext)) {
                        ((OfferViewHolder) holder).mDesignerImageView.setVisibility(View.GONE);
                        ((OfferViewHolder) holder).mDiscountTextView.setVisibility(View.GONE);
                        // The second format argument supplies the percent sign.
                        String description = mContext.getResources().getString(R.string.offer_discount, mOffers.get(position).getPercentOff(), "%");
                        ((OfferViewHolder) holder).mDesignerNameTextView.setText(description);
                        ((OfferViewHolder) holder).mDesignerNameTextView.setGravity(Gravity.CENTER);
                        ((OfferViewHolder) holder).mCountDownTimerTextView.setGravity(Gravity.CENTER);
                    } else {
                        // Unlike the coupon branch, this loads the photo without an empty check
                        // and applies rounding params.
                        Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(mOffers.get(position).getDesignerPhoto()));
                        ((OfferViewHolder) holder).mDesignerImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
                        SimpleDraweeView simpleDraweeView = (((OfferViewHolder) holder).mDesignerImageView);
                        simpleDraweeView.setController(FrescoUtils.getDraweeController(simpleDraweeView, imageUri, TAG));
                        simpleDraweeView.setVisibility(View.VISIBLE);

                        String designerName = mOffers.get(position).getDesingerName();
                        ((OfferViewHolder) holder).mDesignerNameTextView.setText(designerName);

                        String discount = mContext.getResources().getString(R.string.offer_discount, mOffers.get(position).getPercentOff(), "%");
                        ((OfferViewHolder) holder).mDiscountTextView.setText(discount);
                    }

                    ((OfferViewHolder) holder).mCouponCodeTextView.setVisibility(View.GONE);

                    // endDate is unboxed for the arithmetic, so it must be non-null; it is
                    // compared with System.currentTimeMillis, so it holds epoch milliseconds.
                    final Long endDate = mOffers.get(position).getEndDate();
                    // Integer division truncates toward zero: an end date 50 hours ahead gives
                    // hourLeft 50 and daysLeft 2, while 20 hours ahead gives daysLeft 0 and
                    // hourLeft 20.
                    Long hourLeft = (endDate - System.currentTimeMillis()) / (60 * 60 * 1000);
                    Long daysLeft = (endDate - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
                    String time = "";
                    final TextView mCountDownTimerTextView = ((OfferViewHolder) holder).mCountDownTimerTextView;
                    // Green is the default colour; only the hour branches and the ended branch
                    // change it.
                    ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.green_color, mCountDownTimerTextView);
                    ((OfferViewHolder) holder).mCountDownTimerTextView.setVisibility(View.GONE);
                    ((OfferViewHolder) holder).mCountDownTimerTextView.setText("");
                    Context context = ((OfferViewHolder) holder).mCountDownTimerTextView.getContext();
                    // Far-off end dates show the date, nearer ones a day count, the last day an hour count coloured by urgency
                    if(daysLeft > 30l){
                        time = "Ends on: " + Utils.getDate(endDate, "dd/MMM/yyyy");
                    } else if(daysLeft < 30l && daysLeft >= 2l){
                        if (daysLeft > 12l){
                            time = "Ends in: " + daysLeft + " days";
                        }else if(daysLeft <= 12l && daysLeft > 6l){
                            time = "Ends in: " + daysLeft + " days";
                        }else if(daysLeft <= 6l){
                            time = "Ends in: " + daysLeft + " days";
                        }
                    }else if(hourLeft > 0l){
                        if(hourLeft > 12l){
                            time = "Ends in: " + hourLeft + " hours";
                            ViewBundleAndEventHelpers.setTextColorRes(context, R.color.green_color, ((OfferViewHolder)holder).mCountDownTimerTextView);
                        }else if(hourLeft <=12l && hourLeft > 6){
                            time = "Ends in: " + hourLeft + " hours";
                            ViewBundleAndEventHelpers.setTextColorRes(context, R.color.orange, ((OfferViewHolder)holder).mCountDownTimerTextView);
                        }else if(hourLeft <= 6l){
                            time = "Ends in: " + hourLeft + " hours";
                            ViewBundleAndEventHelpers.setTextColorRes(context, R.color.red_wishlist, ((OfferViewHolder)holder).mCountDownTimerTextView);
                        }
                    }else{
                        time = "Offer Ended";
                        TextView mCountDownTimerTextView1 = ((OfferViewHolder)holder).mCountDownTimerTextView;
                        ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.red_wishlist, mCountDownTimerTextView1);
                        ((OfferViewHolder)holder).mCountDownTimerTextView.setText(time);
                    }
                    ((OfferViewHolder)holder).mCountDownTimerTextView.setVisibility(View.VISIBLE);
                    ((OfferViewHolder)holder).mCountDownTimerTextView.setText(time);
                    ((OfferViewHolder)holder).mCopyButtonRippleView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ProgressViewHolder) {
            // The bound footer's views replace the adapter fields, so the animation methods act on
            // the footer now shown, and each bind sets a fresh progress drawable.
            mProgressWheelBottomLL = ((ProgressViewHolder) holder).progressWheelBottomLL;
            mProgressWheelBottom = ((ProgressViewHolder) holder).progressWheelBottom;
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            retryButtonRippleView = ((ProgressViewHolder) holder).retryButtonRippleView;
        }
    }

    /**
     * Marks paging as finished. The first call notifies so that getItemCount drops the footer; if
     * the footer views exist, the reset animation set gets a fade-out of the wheel and, when
     * visible, of the no-internet block.
     */
    public void lastPage() {

        mAllPagesShown = true;

        if(!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }

        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));

            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }
    /**
     * Swaps in a new progress drawable and adds a fade-in of the wheel, plus a fade-out of the
     * no-internet block if it is visible; it does nothing before a footer row has been created.
     */
    public void showProgress() {

        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));

            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * The reverse of showProgress: adds a fade-in of the no-internet block and a fade-out of the
     * wheel, with the same null guard.
     */
    public void hideProgress() {

        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Fired by the footer retry ripple that onCreateViewHolder wires up.
        sOfferClickListener.onRetryBottomClicked();
    }



    /**
     * Holds one offer card's views; the ripple around the whole card reports taps to this holder.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener{

        RippleView mOfferRippleView;
        SimpleDraweeView mDesignerImageView;
        TextView mDesignerNameTextView;
        TextView mCouponCodeTextView;
        TextView mDiscountTextView;
        TextView mCountDownTimerTextView;
        RippleView mCopyButtonRippleView;

        public OfferViewHolder(View itemView) {
            super(itemView);
            mOfferRippleView = (RippleView)itemView.findViewById(R.id.offerRippleView);
            mDesignerImageView = (SimpleDraweeView)itemView.findViewById(R.id.designerImageView);
            mDesignerNameTextView = (TextView)itemView.findViewById(R.id.designerNameTextView);
            mCouponCodeTextView = (TextView)itemView.findViewById(R.id.couponCodeTextView);
            mDiscountTextView = (TextView)itemView.findViewById(R.id.discountTextView);
            mCountDownTimerTextView = (TextView)itemView.findViewById(R.id.countDownTimerTextView);
            mCopyButtonRippleView = (RippleView) itemView.findViewById(R.id.copyButtonRippleView);
            // The card ripple is optional in the layout, so the listener is attached only when it
            // is found.
            if(mOfferRippleView != null)
                mOfferRippleView.setOnRippleCompleteListener(this);
        }


        @Override
        public void onComplete(RippleView rippleView) {
            // Passes the row position, boxed to Integer, as the callback argument.
            sOfferClickListener.onOfferClicked(getPosition());

        }
    }

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {}
    }

    /**
     * Footer holder that looks up the same ids as the footer branch of onCreateViewHolder, so
     * onBindViewHolder can copy them into the adapter fields.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View v) {
            super(v);
            progressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        }
    }
}
