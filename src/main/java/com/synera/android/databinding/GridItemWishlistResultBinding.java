/*
 * Gives typed references to the views of the grid_item_wishlist_result layout, and follows the
 * same inflate-then-bind path as the search result binding. Its ID set overlaps that binding's and
 * adds itemsLeftTextView, ivCross, main, rippleView, txtAddToCart and view, while dropping
 * heartImageView, gridCardRelativeLayout and ratingLL. bind checks every child in constructor
 * order and throws on the first one absent, so any binding it returns has all twenty-three
 * children present. Callers reach the root only through getRoot, and all other fields are final
 * public references.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

/**
 * A view binding for use in Fragments or Adapters.
 */
public final class GridItemWishlistResultBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. The cast in bind requires the layout's root to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is non-null and final, because bind builds the object only after every
     * lookup has returned a view.
     */
    @NonNull
    public final TextView countDownTimerTextView;

    @NonNull
    public final TextView countDownTimerTextViewCounter;

    @NonNull
    public final TextView currentPriceTextView;

    @NonNull
    public final TextView discountTextView;

    @NonNull
    public final TextView itemsLeftTextView;

    @NonNull
    public final ImageView ivCross;

    /**
     * A RelativeLayout found under R.id.main among the root's descendants. It is a separate field
     * from rootView, which is only reachable through getRoot.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ImageView syneraCertifiedImageView;

    @NonNull
    public final TextView originalPriceTextView;

    @NonNull
    public final LinearLayout productLL;

    @NonNull
    public final TextView productOfferTextView;

    /**
     * A TextView bound to R.id.productRating. productRating1 below holds the RatingBar from
     * R.id.product_rating.
     */
    @NonNull
    public final TextView productRating;

    /**
     * A RatingBar bound to R.id.product_rating. That ID's camelCase form would clash with
     * productRating, hence the suffix.
     */
    @NonNull
    public final RatingBar productRating1;

    @NonNull
    public final LinearLayout productRatingContainer;

    /**
     * A RippleView from com.andexert.library. bind requires one under R.id.rippleView, and a view
     * of another class there fails at its cast.
     */
    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final ImageView rtsLogoPLP;

    @NonNull
    public final RelativeLayout rtslogoRL;

    @NonNull
    public final TextView searchResultDesignerTextView;

    /**
     * The layout must declare the app's TopCropImageView under R.id.searchResultImageView for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final TopCropImageView searchResultImageView;

    @NonNull
    public final TextView searchResultTextView;

    @NonNull
    public final ImageView starImageView;

    @NonNull
    public final TextView txtAddToCart;

    /**
     * Declared as plain View, so any view class under R.id.view satisfies bind. Callers must cast
     * it themselves if they need more than View's methods.
     */
    @NonNull
    public final View view;

    /**
     * Private, so bind is the only way to create an instance. It stores the references it is given
     * without checking them.
     */
    private GridItemWishlistResultBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countDownTimerTextView,
            @NonNull TextView countDownTimerTextViewCounter,
            @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
            @NonNull TextView itemsLeftTextView, @NonNull ImageView ivCross,
            @NonNull RelativeLayout main, @NonNull ImageView syneraCertifiedImageView,
            @NonNull TextView originalPriceTextView, @NonNull LinearLayout productLL,
            @NonNull TextView productOfferTextView, @NonNull TextView productRating,
            @NonNull RatingBar productRating1, @NonNull LinearLayout productRatingContainer,
            @NonNull RippleView rippleView, @NonNull ImageView rtsLogoPLP,
            @NonNull RelativeLayout rtslogoRL, @NonNull TextView searchResultDesignerTextView,
            @NonNull TopCropImageView searchResultImageView, @NonNull TextView searchResultTextView,
            @NonNull ImageView starImageView, @NonNull TextView txtAddToCart, @NonNull View view) {
        this.rootView = rootView;
        this.countDownTimerTextView = countDownTimerTextView;
        this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
        this.currentPriceTextView = currentPriceTextView;
        this.discountTextView = discountTextView;
        this.itemsLeftTextView = itemsLeftTextView;
        this.ivCross = ivCross;
        this.main = main;
        this.syneraCertifiedImageView = syneraCertifiedImageView;
        this.originalPriceTextView = originalPriceTextView;
        this.productLL = productLL;
        this.productOfferTextView = productOfferTextView;
        this.productRating = productRating;
        this.productRating1 = productRating1;
        this.productRatingContainer = productRatingContainer;
        this.rippleView = rippleView;
        this.rtsLogoPLP = rtsLogoPLP;
        this.rtslogoRL = rtslogoRL;
        this.searchResultDesignerTextView = searchResultDesignerTextView;
        this.searchResultImageView = searchResultImageView;
        this.searchResultTextView = searchResultTextView;
        this.starImageView = starImageView;
        this.txtAddToCart = txtAddToCart;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, already cast to RelativeLayout, and the same instance
        // on every call.
        return rootView;
    }

    @NonNull
    public static GridItemWishlistResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemWishlistResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root for bind while
        // still taking layout params from parent. If attachToParent is true, parent must be
        // non-null, since the view is then added to it explicitly.
        View root = inflater.inflate(R.layout.grid_item_wishlist_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemWishlistResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks from this block past the return. Because id is set just before
        // each search, it always names the view that was missing.
        missingId: {
            // The search order follows the constructor's parameters and only affects which ID is
            // reported when more than one view is absent.
            id = R.id.countDownTimerTextView;
            TextView countDownTimerTextView = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimerTextView == null) {
                break missingId;
            }

            id = R.id.countDownTimerTextViewCounter;
            TextView countDownTimerTextViewCounter = ViewBindings.findChildViewById(rootView, id);
            if (countDownTimerTextViewCounter == null) {
                break missingId;
            }

            id = R.id.currentPriceTextView;
            TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceTextView == null) {
                break missingId;
            }

            id = R.id.discountTextView;
            TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountTextView == null) {
                break missingId;
            }

            id = R.id.itemsLeftTextView;
            TextView itemsLeftTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemsLeftTextView == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.main;
            RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.syneraCertifiedImageView;
            ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
            if (syneraCertifiedImageView == null) {
                break missingId;
            }

            id = R.id.originalPriceTextView;
            TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceTextView == null) {
                break missingId;
            }

            id = R.id.productLL;
            LinearLayout productLL = ViewBindings.findChildViewById(rootView, id);
            if (productLL == null) {
                break missingId;
            }

            id = R.id.productOfferTextView;
            TextView productOfferTextView = ViewBindings.findChildViewById(rootView, id);
            if (productOfferTextView == null) {
                break missingId;
            }

            id = R.id.productRating;
            TextView productRating = ViewBindings.findChildViewById(rootView, id);
            if (productRating == null) {
                break missingId;
            }

            // Note product_rating here against productRating above: two distinct IDs, bound to a
            // RatingBar and a TextView respectively.
            id = R.id.product_rating;
            RatingBar productRating1 = ViewBindings.findChildViewById(rootView, id);
            if (productRating1 == null) {
                break missingId;
            }

            id = R.id.productRatingContainer;
            LinearLayout productRatingContainer = ViewBindings.findChildViewById(rootView, id);
            if (productRatingContainer == null) {
                break missingId;
            }

            id = R.id.rippleView;
            RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            id = R.id.rtsLogoPLP;
            ImageView rtsLogoPLP = ViewBindings.findChildViewById(rootView, id);
            if (rtsLogoPLP == null) {
                break missingId;
            }

            id = R.id.rtslogoRL;
            RelativeLayout rtslogoRL = ViewBindings.findChildViewById(rootView, id);
            if (rtslogoRL == null) {
                break missingId;
            }

            id = R.id.searchResultDesignerTextView;
            TextView searchResultDesignerTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultDesignerTextView == null) {
                break missingId;
            }

            id = R.id.searchResultImageView;
            TopCropImageView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultImageView == null) {
                break missingId;
            }

            id = R.id.searchResultTextView;
            TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTextView == null) {
                break missingId;
            }

            id = R.id.starImageView;
            ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
            if (starImageView == null) {
                break missingId;
            }

            id = R.id.txtAddToCart;
            TextView txtAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (txtAddToCart == null) {
                break missingId;
            }

            // Any View subclass passes this lookup, because the local is typed View.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups have found a view. The root is cast here
            // and not checked earlier.
            return new GridItemWishlistResultBinding((RelativeLayout) rootView,
                    countDownTimerTextView, countDownTimerTextViewCounter, currentPriceTextView,
                    discountTextView, itemsLeftTextView, ivCross, main, syneraCertifiedImageView,
                    originalPriceTextView, productLL, productOfferTextView, productRating,
                    productRating1, productRatingContainer, rippleView, rtsLogoPLP, rtslogoRL,
                    searchResultDesignerTextView, searchResultImageView, searchResultTextView,
                    starImageView, txtAddToCart, view);
        }
        // getResourceName turns the failing ID into its package:type/entry name. If txtAddToCart
        // were absent, for example, the message would end with id/txtAddToCart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
