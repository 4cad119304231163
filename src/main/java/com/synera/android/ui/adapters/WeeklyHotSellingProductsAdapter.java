/*
 * Fills a staggered-grid RecyclerView with product cards built from a list of Design objects.
 * While more pages may follow, it adds one trailing full-width footer row that holds a progress
 * wheel and a retry area. The constructor works out the currency text placed before prices, and
 * onBindViewHolder fills each card with image, title, designer, prices, discount, rating and sell
 * count. Callers drive the footer with showProgress, hideProgress and lastPage, which work on
 * footer views cached in fields when the footer is created or bound, so they do nothing before
 * that. Ripple taps on a card report a position to a listener kept in a static field.
 */
package com.synera.android.ui.adapters;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.weeklyHotSelling.Design;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class WeeklyHotSellingProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                                            implements RippleView.OnRippleCompleteListener  {

    /**
     * Static, so all instances share it and each newly constructed adapter replaces the listener
     * used by taps on every existing card.
     */
    private static HotSellingProductClickListener sHotSellingProductClickListener;
    private final String TAG = WeeklyHotSellingProductsAdapter.class.getSimpleName();
    private List<Design> mDesigns;
    RippleView retryButtonRippleView;
    /**
     * mAllPagesShown decides whether getItemCount adds the footer row, and mLastPageNotified keeps
     * lastPage from calling notifyDataSetChanged more than once.
     */
    Boolean mLastPageNotified = false, mAllPagesShown = false;
    /**
     * Reused by the footer methods: each one resets it and then adds a fresh group of fade
     * animations.
     */
    AnimationSet mAnimationSet;
    /**
     * These three footer views are cached when the footer holder is created or bound. The show and
     * hide methods check the two layouts for null before touching them.
     */
    LinearLayout mNoInternetBottom;
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    /**
     * strCurrencyCode is the hex code-point string from the constructor, strCurrencySymbol is
     * compared with "20B9" to choose whole-number prices, and strSymbol is the text placed before
     * every price.
     */
    String strCurrencyCode;
    String strCurrencySymbol;
    String strSymbol;

    /**
     * Codes returned by getItemViewType; onCreateViewHolder treats any other code as Normal.
     */
    public class VIEW_TYPES{
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }

    /**
     * Implemented by the host; onProductClicked receives the position of the tapped card's holder.
     */
    public interface HotSellingProductClickListener {
        void onProductClicked(int index);
        void onRetry();
    }

    /**
     * pStrSymbol is parsed as a hexadecimal code point to build the symbol text. pCurrencySymbol
     * is kept for the "20B9" check and is also the last fallback.
     */
    public WeeklyHotSellingProductsAdapter(List<Design> pDesigns,
                                           HotSellingProductClickListener itemClickListener,
                                           String pStrSymbol, String pCurrencySymbol, String pCurrencyName) {
        sHotSellingProductClickListener = itemClickListener;
        this.mDesigns = pDesigns;
        mAnimationSet = new AnimationSet(false);
        this.strCurrencyCode = pStrSymbol;
        this.strCurrencySymbol = pCurrencySymbol;
        try {
            // For example, "41" parses to 65, and toChars then yields the one-character string
            // "A".
            int mSymbol = Integer.parseInt(strCurrencyCode, 16);
            // The cast to char keeps only the low 16 bits, so a code point above 0xFFFF is
            // truncated before toChars.
            strSymbol = String.valueOf(Character.toChars((char) mSymbol));
        } catch (Exception e) {
            CrashReportManager.logException(1,
                    TAG,"Currency Symbol Encode",e);
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.log(TAG+" Currency issue\n");
            firebaseCrashlytics.recordException(e);
            // A non-empty currency name wins over the raw currency symbol as the fallback text.
            if(pCurrencyName!=null && !TextUtils.isEmpty(pCurrencyName))
            {
                strSymbol = pCurrencyName;
            }
            else {
                strSymbol = pCurrencySymbol;
            }
        }
    }


    @Override
    public int getItemCount() {
        if (!mAllPagesShown)
            return (mDesigns.size() + 1);

        return mDesigns.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the list is the footer, so with 10 designs position
        // 10 is the footer.
        if (position >= mDesigns.size()) {
            return VIEW_TYPES.Footer;
        } else
            return VIEW_TYPES.Normal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPES.Normal) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_hot_selling, parent, false);
            viewHolder = new ProductsViewHolder(v);

        }else if (viewType == VIEW_TYPES.Footer) {
            // The no-internet block starts hidden, and the footer's views are stored in adapter
            // fields so the show, hide and lastPage methods can reach them.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);

            mNoInternetBottom = (LinearLayout) v.findViewById(R.id.noInternetLL);
            mNoInternetBottom.setVisibility(View.GONE);
            mProgressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            mProgressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
            // Completion of the retry ripple is delivered to this adapter's own onComplete.
            retryButtonRippleView.setOnRippleCompleteListener(WeeklyHotSellingProductsAdapter.this);

            // Footer spans the full width of the staggered grid
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            // The cast needs a StaggeredGridLayoutManager on the parent; under any other layout
            // manager it throws ClassCastException.
            layoutParams.setFullSpan(true);

            v.setLayoutParams(layoutParams);
            viewHolder = new ProgressViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_hot_selling, parent, false);
            viewHolder = new ProductsViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rebinding the footer replaces the cached progress layout, wheel and retry ripple with
        // this holder's views, since a bound footer may be a different view from the one cached at
        // creation.
        if (holder instanceof WeeklyHotSellingProductsAdapter.ProgressViewHolder) {
            WeeklyHotSellingProductsAdapter.ProgressViewHolder progressViewHolder = (WeeklyHotSellingProductsAdapter.ProgressViewHolder) holder;
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;

            // Footer spans the full width of the staggered grid
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

            holder.itemView.setLayoutParams(layoutParams);

            // A new progress drawable is attached on every footer bind.
            MaterialProgressDrawable mProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(mProgressDrawable);

            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
        } else {
            if (holder instanceof ProductsViewHolder) {
                // A ProductsViewHolder at a position at or past the list size is left untouched.
                if(position<mDesigns.size()) {
                    // The rating bar shows only when a rating is present and non-zero. The rating
                    // is turned into a float through its string form, so 4.0 becomes
                    // setRating(4.0f), and null or 0 hides the bar.
                    if (mDesigns.get(position).getAverageRating()!=null && mDesigns.get(position).getAverageRating()!=0) {
                        ((ProductsViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                        float avg_rating_float = Float.parseFloat(String.valueOf(mDesigns.get(position).getAverageRating()));
                        ((ProductsViewHolder) holder).mRatingBar.setRating(avg_rating_float);
                    }else ((ProductsViewHolder) holder).mRatingBar.setVisibility(View.GONE);

                    ((ProductsViewHolder) holder).rippleView.setTag(position);
                    Design design = mDesigns.get(position);

                    // Yields an empty string when the size lookup fails, which Uri.parse still
                    // accepts.
                    String urlThumbnail = getImageUrl(position);
                    urlThumbnail = Utils.addHttpSchemeIfMissing(urlThumbnail);
                    String caption = design.getTitle();
                    String designer = design.getDesigner();

                    Double discountedPrice = design.getDiscountPrice();
                    Double price = design.getPrice();
                    String sellCount = design.getSellCount();

                    Uri uri = Uri.parse(urlThumbnail);
                    ((ProductsViewHolder) holder).blockImageview.setCallingClass(TAG);
                    ((ProductsViewHolder) holder).blockImageview.setImageURI(uri);
                    ((ProductsViewHolder) holder).blockImageview.setConstantHeight(true);

                    // A null title or designer is shown as empty text, and a designer name gets
                    // the prefix "By ".
                    if (caption == null) {
                        ((ProductsViewHolder) holder).blockTextView.setText("");
                    } else {
                        ((ProductsViewHolder) holder).blockTextView.setText(caption);
                    }
                    if (designer == null) {
                        ((ProductsViewHolder) holder).blockDesignerTextView.setText("");
                    } else {
                        ((ProductsViewHolder) holder).blockDesignerTextView.setText("By " + designer);
                    }
                    // When the discounted price is null, only the main price is cleared. The
                    // strike-through and discount views keep the visibility and text from this
                    // holder's previous binding.
                    if (discountedPrice == null) {
                        ((ProductsViewHolder) holder).txtPrice.setText("");
                    } else {
                        // For a currency symbol equal to "20B9" in any case, prices are cut to
                        // whole numbers, so 1299.75 shows as strSymbol + " 1299". Otherwise
                        // Double's string form is used, so 1299.0 shows as "1299.0".
                        // strCurrencySymbol must be non-null here.
                        if (strCurrencySymbol.equalsIgnoreCase("20B9")) {
                            ((ProductsViewHolder) holder).txtPrice.setText(strSymbol + " " + discountedPrice.intValue());
                        } else {
                            ((ProductsViewHolder) holder).txtPrice.setText(strSymbol + " " + discountedPrice);
                        }

                        Double discountPercent = design.getDiscountPercent();
                        // The original price and the percentage appear only when the discounted
                        // price differs from the price and a percentage exists. Double.compare
                        // unboxes price, so a null price throws NullPointerException. For example,
                        // 999 vs 1299 with 23.0 shows "23% Off" in the whole-number case.
                        if (Double.compare(discountedPrice, price) != 0 && discountPercent != null) {
                            ((ProductsViewHolder) holder).txtPriceDiscounted.setVisibility(View.VISIBLE);
                            ((ProductsViewHolder) holder).txtDiscount.setVisibility(View.VISIBLE);
                            if (strCurrencySymbol.equalsIgnoreCase("20B9")) {
                                ((ProductsViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + price.intValue());
                                ((ProductsViewHolder) holder).txtDiscount.setText(discountPercent.intValue() + "% Off");
                            } else {
                                ((ProductsViewHolder) holder).txtPriceDiscounted.setText(strSymbol + " " + price);
                                ((ProductsViewHolder) holder).txtDiscount.setText(discountPercent + "% Off");
                            }
                            ((ProductsViewHolder) holder).txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        } else {
                            //Show only the current price
                            ((ProductsViewHolder) holder).txtPriceDiscounted.setVisibility(View.GONE);
                            ((ProductsViewHolder) holder).txtDiscount.setVisibility(View.GONE);
                        }
                    }

                    // A null sell count hides the line; otherwise it reads "Sold N times" with N
                    // as stored.
                    if (sellCount == null) {
                        ((ProductsViewHolder) holder).mSellCountTextView.setVisibility(View.GONE);
                    } else {
                        ((ProductsViewHolder) holder).mSellCountTextView.setVisibility(View.VISIBLE);
                        ((ProductsViewHolder) holder).mSellCountTextView.setText("Sold " + sellCount + " times");
                    }
                }
            }
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {

    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder  implements RippleView.OnRippleCompleteListener{
        public TextView blockTextView, blockDesignerTextView, txtPrice, txtPriceDiscounted, txtDiscount, mSellCountTextView;
        public WrapContentDraweeView blockImageview;
        public RippleView rippleView;
        RatingBar mRatingBar;

        public ProductsViewHolder(View view) {
            super(view);
            blockTextView = (TextView) view.findViewById(R.id.searchResultTextView);
            blockImageview = (WrapContentDraweeView) view.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) view.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) view.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) view.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) view.findViewById(R.id.discountTextView);
            mRatingBar = (RatingBar) view.findViewById(R.id.product_rating);
            mSellCountTextView = (TextView) view.findViewById(R.id.sellCountTextView);
            rippleView = (RippleView) view.findViewById(R.id.rippleView);
            if (null != rippleView) {
                rippleView.setOnRippleCompleteListener(ProductsViewHolder.this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The position comes from the holder at tap time, not from the ripple's tag.
            sHotSellingProductClickListener.onProductClicked(getPosition());
        }
    }

    /**
     * Drops the footer from the count, refreshes the list the first time only, and then queues
     * fade-outs for the footer views when they have been cached.
     */
    public void lastPage() {
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            this.notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if ((mProgressWheelBottomLL != null) && (mNoInternetBottom != null)) {
            // Clearing first stops fades from earlier calls from piling up in the shared set.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));

            // The no-internet block is faded out only if it is currently visible.
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Switches the footer from loading to the no-internet state: it fades that block in and the
     * wheel out, only once both layouts are cached.
     */
    public void hideProgress() {
        if ((mProgressWheelBottomLL != null) && (mNoInternetBottom != null)) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }
    }

    /**
     * Switches the footer back to loading: it puts a new drawable on the wheel, fades the wheel
     * in, and fades out the no-internet block if it is showing.
     */
    public void showProgress() {
        if ((mProgressWheelBottomLL != null) && (mNoInternetBottom != null)) {
            mAnimationSet.reset();
            MaterialProgressDrawable mProgressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(mProgressDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));

            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Looks up the same footer views that onCreateViewHolder caches, so onBindViewHolder can
     * refresh the adapter's fields from them.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;


        public ProgressViewHolder(View v) {
            super(v);

            progressWheelBottomLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) v.findViewById(R.id.progressWheel);
            // The color scheme is set here as well as in onCreateViewHolder, so a holder built by
            // either path gets it.
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);
        }
    }

    /**
     * Returns the design's small image URL, or an empty string if any exception occurs, for
     * example a null sizes object. On failure the design is serialized to JSON with Gson and
     * reported with the exception.
     */
    private String getImageUrl(int pPosition) {
        String url = "";
        try {
            url = mDesigns.get(pPosition).getSizes().getSmallM();

        } catch (Exception e) {
            Design mDesign = mDesigns.get(pPosition);
            Gson gson = new Gson();
            String product = gson.toJson(mDesign);
            CrashReportManager.logException(1,TAG,product,e);

            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            StringBuilder builder = new StringBuilder();
            builder.append(TAG).append(" ").append(product).append("\n");
            firebaseCrashlytics.log(builder.toString());
            firebaseCrashlytics.recordException(e);
        }

        return url;
    }

}
