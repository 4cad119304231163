/*
 * Shows a home product grid for a staggered RecyclerView: a full-width search header at position
 * 0, one product cell per Design, and, until the last page is reported, a full-width footer
 * holding a progress wheel, a no-internet panel and a retry button. The footer's views are cached
 * in adapter fields when it is created or bound, so showProgress, hideProgress and lastPage can
 * act on it later; they do nothing until a footer exists. Prices are drawn with a symbol derived
 * from the currency code in the constructor. Header, product and retry taps are routed to the two
 * listeners held in static fields.
 */
package com.synera.android.ui.adapters;

import app.helpers.outline.text.TextConcat;
import app.helpers.outline.view.support.TextBuilders;
import app.helpers.outline.view.support.ViewInflation;

import android.graphics.Paint;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.List;

public class ProductListingHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    private static final String TAG = "ProductListingHomeAdapter";
    /**
     * Both listeners are static and every constructor overwrites them, so the static view holder
     * classes call back whichever adapter instance was built most recently.
     */
    private static ProductListingAdapter.ProductListingClickListener sProductListingClickListener;
    private static SearchClickListener sSearchClickListener;
    AnimationSet mAnimationSet;
    /**
     * Decides whether getItemCount reserves a footer slot; it is only ever set to true, by
     * lastPage.
     */
    Boolean mAllPagesShown = false;
    LinearLayout mNoInternetBottom;
    /**
     * Makes lastPage call notifyDataSetChanged only the first time, so repeated last-page signals
     * do not rebind the whole grid.
     */
    Boolean mLastPageNotified = false;
    List<Design> mProductListing;
    /**
     * These footer references stay null until the footer is created, which is why the progress
     * methods check them before touching any view.
     */
    MaterialProgressBar mProgressWheelBottom;
    LinearLayout mProgressWheelBottomLL;
    Tracker mTracker;
    String strCurrencyCode;
    String strSymbol;
    /**
     * Kept apart from strSymbol: strSymbol is what prices show, and this raw symbol is only its
     * fallback when the code cannot be parsed.
     */
    String strCurrencySymbol;
    RippleView retryButtonRippleView;

    /**
     * The list is held by reference, not copied, so callers add pages to it and then notify the
     * adapter.
     */
    public ProductListingHomeAdapter(String currencyCode, List<Design> productListing,
                                     ProductListingAdapter.ProductListingClickListener productListingClickListener,
                                     SearchClickListener searchClickListener, String currencySymbol, String previousSymbol) {
        mProductListing = productListing;
        sProductListingClickListener = productListingClickListener;
        sSearchClickListener = searchClickListener;
        strCurrencyCode = currencyCode;
        // Integer.parseInt throws on a null or non-hex code, which lands in the catch below and
        // picks a fallback symbol instead of failing construction.
        try {

            // The currency code is a hexadecimal code point of the currency symbol.
            strSymbol = String.valueOf(Character.toChars((char) Integer.parseInt(currencyCode, 16)));

        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, TextBuilders.newBuilderWith(ProductListingHomeAdapter.TAG, " Currency issue\n"), firebaseCrashlytics);
            // The previous symbol wins over the supplied one when it is non-empty, so a bad code
            // keeps the symbol the screen already showed.
            if (previousSymbol != null && !TextUtils.isEmpty(previousSymbol)) {
                strSymbol = previousSymbol;
            } else {
                strSymbol = currencySymbol;
            }
        }
        strCurrencySymbol = currencySymbol;
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * Returns the small image size for the design at index, or an empty string when the design has no
     * sizes; the failing design is logged as JSON so the bad record can be inspected.
     */
    private String getImageUrl(int index) {
        String smallM = "";
        DensityUtils mDensityUtils = new DensityUtils();
        try {
            // Any exception in this chain, such as a design with no sizes object, is caught, and
            // the empty default is returned.
            smallM = mProductListing.get(index).getSizes().getSmallM();
        } catch (Exception e) {
            Design design = mProductListing.get(index);
            String json = new Gson().toJson(design);
            CrashReportManager.logException(1, TAG, json, e);
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, TextConcat.newBuilderWithParts(ProductListingHomeAdapter.TAG, " ", json, "\n"), firebaseCrashlytics);
        }
        return smallM;
    }

    /**
     * The header always takes one slot and the footer one more until all pages are shown: 10
     * products give 12 items (0 header, 1 to 10 products, 11 footer), then 11 after lastPage.
     */
    public int getItemCount() {
        if (!mAllPagesShown) {
            return mProductListing.size() + 2;
        } else {
            return mProductListing.size() + 1;
        }
    }

    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPES.HEADER;
        // Any position past the last product is the footer; with 10 products only position 11
        // qualifies.
        if (position > mProductListing.size()) {
            return VIEW_TYPES.Footer;

        }
        return VIEW_TYPES.Normal;
    }

    /**
     * Queues a fade-in of the no-internet panel and a fade-out of the progress row; reset first
     * drops animations queued by an earlier call.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
    }

    /**
     * Setting the flag before notifying matters, because the rebind reads getItemCount and must
     * already see the footer slot gone.
     */
    public void lastPage() {
        mAllPagesShown = true;
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        mAnimationSet.reset();
        // The no-internet panel is faded only when visible, so a hidden panel is not animated.
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            // Rebinding the footer refreshes the cached references, since a recycled footer may be
            // a different view than the one created earlier.
            mProgressWheelBottomLL = progressViewHolder.progressWheelBottomLL;
            mProgressWheelBottom = progressViewHolder.progressWheelBottom;
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            // Full span makes the footer stretch across every column of the staggered grid instead
            // of sitting in one column.
            params.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(params);
            // A fresh drawable is attached on each bind so the wheel restarts in the newly bound
            // footer.
            MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressDrawable);
            retryButtonRippleView = progressViewHolder.retryButtonRippleView;
        } else if (viewHolder instanceof ViewHolder) {
            // Position 0 is the search header, so products start at position 1.
            int productIndex = position - 1;
            // Guards against a product position beyond the list; with 10 products, indices 0 to 9
            // bind and anything higher is left unbound.
            if (productIndex <= mProductListing.size() - 1) {
                ViewHolder productViewHolder = (ViewHolder) viewHolder;
                // The tag holds the list index, not the adapter position, so a tap listener can
                // read the Design directly.
                productViewHolder.rippleView.setTag(productIndex);
                Design design = mProductListing.get(productIndex);
                String imageUrl = getImageUrl(productIndex);
                String title = design.getTitle();
                String designer = design.getDesigner();
                Double currentPrice = design.getPrice();
                Double discountPrice = design.getDiscountPrice();
                Glide.with(productViewHolder.blockImageview.getContext()).load(Utils.addHttpSchemeIfMissing(imageUrl)).into(productViewHolder.blockImageview);
                // The offer label shows only for a non-null, non-empty message and is hidden
                // otherwise, so a recycled cell never keeps another product's offer.
                if (design.getProductOffer() != null && design.getProductOffer().getMsg()!=null&& !design.getProductOffer().getMsg().equals("")) {
                    productViewHolder.mProductOfferTextView.setText(design.getProductOffer().getMsg());
                    productViewHolder.mProductOfferTextView.setVisibility(View.VISIBLE);
                }else {
                    productViewHolder.mProductOfferTextView.setVisibility(View.GONE);
                }
                if (title == null)
                    productViewHolder.blockTextView.setText("");
                else
                    productViewHolder.blockTextView.setText(title);
                if (designer == null)
                    productViewHolder.blockDesignerTextView.setText("");
                else
                    productViewHolder.blockDesignerTextView.setText("By " + designer);

                // For this currency code prices go through intValue, which truncates: 499.99 shows
                // as 499; other codes print the full Double, such as 499.99.
                if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                    productViewHolder.txtPrice.setText(strSymbol + " " + discountPrice.intValue());
                } else {
                    productViewHolder.txtPrice.setText(strSymbol + " " + discountPrice);
                }

                Double discountPersent = design.getDiscountPercent();
                // The old price and percentage appear only when the two prices differ: price 1000
                // and discount price 800 with 20 percent show 800, a struck-through 1000 and 20%
                // Off.
                if (Double.compare(currentPrice, discountPrice) != 0) {
                    productViewHolder.txtPriceDiscounted.setVisibility(View.VISIBLE);
                    productViewHolder.txtDiscount.setVisibility(View.VISIBLE);

                    if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                        productViewHolder.txtPriceDiscounted.setText(strSymbol + " " + currentPrice.intValue());
                        productViewHolder.txtDiscount.setText(String.valueOf(discountPersent.intValue()) + "% Off");
                    } else {

                        productViewHolder.txtPriceDiscounted.setText(strSymbol + " " + currentPrice);
                        productViewHolder.txtDiscount.setText(String.valueOf(discountPersent) + "% Off");
                    }
                    // setPaintFlags replaces the whole flag set with strike-through alone rather
                    // than adding to the existing flags.
                    productViewHolder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    productViewHolder.txtPriceDiscounted.setVisibility(View.GONE);
                    // The discount label is hidden when there is no markdown, so a recycled cell
                    // does not keep an old percentage.
                    productViewHolder.txtDiscount.setVisibility(View.GONE);

                }
            }
        } else if (viewHolder instanceof SearchViewHolder) {
            // The search header also spans every column so it sits across the top of the grid.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            params.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(params);
        }

    }

    /**
     * Only the footer's retry button registers this adapter as its ripple listener, and the id
     * check keeps any other ripple from triggering a retry.
     */
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            sProductListingClickListener.onRetryButton();
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPES.HEADER:
                View V = ViewInflation.inflateView(viewGroup,R.layout.list_header_search, viewGroup, false);
                return new SearchViewHolder(V);
            case VIEW_TYPES.Normal:
                V = ViewInflation.inflateView(viewGroup,R.layout.grid_item_search_result, viewGroup, false);
                return new ViewHolder(V);
            case VIEW_TYPES.Footer:
                V = ViewInflation.inflateView(viewGroup,R.layout.include_no_internet, viewGroup, false);
                // The footer's views are cached here as well as in onBindViewHolder, so the
                // progress methods work even before the first bind.
                mNoInternetBottom = (LinearLayout) V.findViewById(R.id.noInternetLL);
                // The no-internet panel starts hidden; hideProgress fades it in when loading
                // stops.
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) V.findViewById(R.id.progressWheelLL);
                mProgressWheelBottom = (MaterialProgressBar) V.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                retryButtonRippleView = (RippleView) V.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) V.getLayoutParams();
                params.setFullSpan(true);
                V.setLayoutParams(params);
                return new ProgressViewHolder(V);
            // Unknown view types fall back to a product cell.
            default:
                V = ViewInflation.inflateView(viewGroup,R.layout.grid_item_search_result, viewGroup, false);
                return new ViewHolder(V);
        }
    }

    /**
     * Attaches a new progress drawable, queues a fade-in of the progress row and fades out the
     * no-internet panel only when it is showing.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL == null || mNoInternetBottom == null) {
            return;
        }
        mAnimationSet.reset();
        MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
        mProgressWheelBottom.setImageDrawable(progressDrawable);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
        if (mNoInternetBottom.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
    }

    public interface SearchClickListener {
        void onMenuClicked();

        void onSearchClicked();
    }

    /**
     * Looks up the footer's views once per created view so onBindViewHolder can copy them into the
     * adapter's fields.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View view) {
            super(view);
            progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        }
    }

    /**
     * Forwards a search text tap to onSearchClicked and a completed menu ripple to onMenuClicked
     * on the shared static listener.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener, View.OnClickListener {
        public RippleView mMenuRippleView;
        public TextView mSearchTextView;

        public SearchViewHolder(View view) {
            super(view);
            mMenuRippleView = (RippleView) view.findViewById(R.id.menuRippleView);
            mSearchTextView = (TextView) view.findViewById(R.id.searchTextView);
            mMenuRippleView.setOnRippleCompleteListener(this);
            mSearchTextView.setOnClickListener(this);
        }

        public void onClick(View view) {
            sSearchClickListener.onSearchClicked();
        }

        public void onComplete(RippleView rippleView) {
            sSearchClickListener.onMenuClicked();
        }
    }

    /**
     * Passes the tapped ripple view, whose tag carries the list index, to the shared product
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        public TextView mProductOfferTextView;
        public TextView blockTextView;
        public ImageView blockImageview;
        public TextView blockDesignerTextView;
        public TextView txtPrice;
        public TextView txtPriceDiscounted;
        public TextView txtDiscount;
        public RippleView rippleView;

        public ViewHolder(View view) {
            super(view);
            mProductOfferTextView = (TextView) view.findViewById(R.id.productOfferTextView);
            blockTextView = (TextView) view.findViewById(R.id.searchResultTextView);
            blockImageview = (ImageView) view.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) view.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) view.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) view.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) view.findViewById(R.id.discountTextView);
            rippleView = (RippleView) view.findViewById(R.id.rippleView);
            // The ripple may be absent from the layout, so the listener is only attached when it
            // was found.
            if (rippleView != null)
                rippleView.setOnRippleCompleteListener(this);
        }

        public void onComplete(RippleView rippleView) {
            sProductListingClickListener.onProductListingClicked(rippleView);
        }
    }

    /**
     * Values match what getItemViewType returns and onCreateViewHolder switches on: 0 header, 2
     * product, 3 footer.
     */
    public class VIEW_TYPES {
        public static final int Footer=3;
        public static final int HEADER = 0;
        public static final int Normal = 2;

        private VIEW_TYPES() {
        }
    }
}
