package com.synera.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener,
        ModifyWishlistAsync.ModifyWishlistLoader,
        AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    /**
     * These fields are null until a ProgressViewHolder has been constructed, so any code that uses
     * them before the footer row is inflated gets a NullPointerException.
     */
    private LinearLayout progressWheelBottomLL, noInternetBottomLL;
    private MaterialProgressBar progressWheelBottom;
    /**
     * Set only when a SimilarProductHeader is constructed, and it points to the most recently
     * built header.
     */
    private TextView similarProductsHeaderTextView;
    private RippleView retryButtonRippleView;

    /**
     * Each cast assumes the inflated layout uses these ids with matching widget types. A mismatch
     * throws ClassCastException when the holder is created.
     */
    public class SimilarProductsHolder extends RecyclerView.ViewHolder {
        private final TextView mBuy1Get1FreeTextView;
        private final TextView blockTextView;
        private final WrapContentDraweeView blockImageview;
        private final TextView blockDesignerTextView;
        private final TextView txtPrice;
        private final TextView txtPriceDiscounted;
        private final TextView txtDiscount;
        final TextView mProductRating;
        final LinearLayout mProductRatingContainer;
        private final RatingBar ratingBar;
        private final LinearLayout cardView;
        final ImageView mSyneraCertifiedImageView;
        final ImageView mStarImageViewSimilar;

        public SimilarProductsHolder(View itemView) {
            super(itemView);
            mBuy1Get1FreeTextView = (TextView) itemView.findViewById(R.id.productOfferTextView);
            blockTextView = (TextView) itemView.findViewById(R.id.searchResultTextView);
            blockImageview = (WrapContentDraweeView) itemView.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) itemView.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) itemView.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) itemView.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) itemView.findViewById(R.id.discountTextView);
            // The discount label is made visible once, when the holder is built. A recycled holder
            // keeps whatever visibility was set on it later.
            txtDiscount.setVisibility(View.VISIBLE);

            mProductRatingContainer = (LinearLayout) itemView.findViewById(R.id.productRatingContainer);
            mProductRating = (TextView) itemView.findViewById(R.id.productRating);
            ratingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
            cardView = (LinearLayout) itemView.findViewById(R.id.gridCardRelativeLayout);
            mSyneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            mStarImageViewSimilar = (ImageView) itemView.findViewById(R.id.starImageView);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            // These views are stored in fields of the enclosing adapter, not in this holder. If
            // more than one progress holder is created, the most recently constructed one wins,
            // and the adapter's progress, no-internet and retry handling then acts on that
            // holder's views only.
            progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            // The layout must contain a MaterialProgressBar with this id. Otherwise the call
            // throws here, before the no-internet and retry views are looked up.
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            noInternetBottomLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        }
    }

    public class SimilarProductHeader extends RecyclerView.ViewHolder {
        private final TextView productsByOfferTV;
        private final TextView productsByDesignerTV;
        private final TextView productsByCategoryTV;
        private final RippleView similarProductsByOfferRippleView;
        private final RippleView similarProductsByCategoryRippleView;
        private final RippleView similarProductsByDesignerRippleView;

        public SimilarProductHeader(View view) {
            super(view);

            productsByOfferTV = (TextView) view.findViewById(R.id.similarProductsByOfferTV);
            similarProductsByOfferRippleView = (RippleView) view.findViewById(R.id.similarProductsByOfferRippleView);
            // This header view is written to an adapter-level field, while the other header views
            // stay in this holder. A later SimilarProductHeader replaces the adapter's reference.
            similarProductsHeaderTextView = (TextView) view.findViewById(R.id.similarProductsHeaderTV);
            similarProductsByCategoryRippleView = (RippleView) view.findViewById(R.id.similarProductsByCategoryRippleView);
            similarProductsByDesignerRippleView = (RippleView) view.findViewById(R.id.similarProductsByDesignerRippleView);
            productsByCategoryTV = (TextView) view.findViewById(R.id.similarProductsByCategoryTV);
            productsByDesignerTV = (TextView) view.findViewById(R.id.similarProductsByDesignerTV);
        }
    }


    /**
     * This is a single callback hook with no arguments, and the adapter decides when it is
     * invoked.
     */
    public interface CustomAnimationCallback {
        void performAnimation();
    }
}
