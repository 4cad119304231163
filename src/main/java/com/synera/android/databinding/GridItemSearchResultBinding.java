/*
 * Gives typed references to the views of the grid_item_search_result layout so that callers never
 * look them up by ID themselves. Either inflate overload builds the layout and passes its root to
 * bind, and a caller holding an already inflated root can call bind directly. bind finds each
 * required child by ID, stops at the first one that is absent and throws with that ID's name, and
 * otherwise hands every view to the private constructor. All references are final, so each field
 * keeps pointing at the same view for the life of the binding.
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

import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

/**
 * A view binding for use in Fragments or Adapters.
 */
public final class GridItemSearchResultBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root it is given to RelativeLayout, so a layout
     * whose root is another class fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and non-null, because bind calls the constructor only after each
     * lookup has returned a view. Most field names are the camelCase form of their layout ID.
     */
    @NonNull
    public final TextView countDownTimerTextView;

    @NonNull
    public final TextView countDownTimerTextViewCounter;

    @NonNull
    public final TextView currentPriceTextView;

    @NonNull
    public final TextView discountTextView;

    /**
     * Looked up by R.id.gridCardRelativeLayout but declared LinearLayout. The lookup's generic
     * result is cast when it is assigned in bind, so a view of another class under that ID fails
     * there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout gridCardRelativeLayout;

    @NonNull
    public final ImageView heartImageView;

    @NonNull
    public final ImageView syneraCertifiedImageView;

    @NonNull
    public final TextView originalPriceTextView;

    @NonNull
    public final LinearLayout productLL;

    @NonNull
    public final TextView productOfferTextView;

    /**
     * A TextView bound to R.id.productRating. It is not the same view as productRating1, which is
     * bound to R.id.product_rating.
     */
    @NonNull
    public final TextView productRating;

    /**
     * A RatingBar bound to R.id.product_rating. That ID's camelCase form would collide with the
     * productRating field, hence the numeric suffix.
     */
    @NonNull
    public final RatingBar productRating1;

    @NonNull
    public final LinearLayout productRatingContainer;

    /**
     * Bound to R.id.rating_LL.
     */
    @NonNull
    public final LinearLayout ratingLL;

    @NonNull
    public final ImageView rtsLogoPLP;

    @NonNull
    public final RelativeLayout rtslogoRL;

    @NonNull
    public final TextView searchResultDesignerTextView;

    /**
     * The layout must declare the app's TopCropImageView class under R.id.searchResultImageView,
     * or the cast in bind fails.
     */
    @NonNull
    public final TopCropImageView searchResultImageView;

    @NonNull
    public final TextView searchResultTextView;

    @NonNull
    public final ImageView starImageView;

    /**
     * Private, so instances come only from bind, which passes views it has already confirmed
     * exist. The constructor copies the references and makes no checks of its own.
     */
    private GridItemSearchResultBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countDownTimerTextView,
            @NonNull TextView countDownTimerTextViewCounter,
            @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
            @NonNull LinearLayout gridCardRelativeLayout, @NonNull ImageView heartImageView,
            @NonNull ImageView syneraCertifiedImageView,
            @NonNull TextView originalPriceTextView, @NonNull LinearLayout productLL,
            @NonNull TextView productOfferTextView, @NonNull TextView productRating,
            @NonNull RatingBar productRating1, @NonNull LinearLayout productRatingContainer,
            @NonNull LinearLayout ratingLL, @NonNull ImageView rtsLogoPLP,
            @NonNull RelativeLayout rtslogoRL, @NonNull TextView searchResultDesignerTextView,
            @NonNull TopCropImageView searchResultImageView, @NonNull TextView searchResultTextView,
            @NonNull ImageView starImageView) {
        this.rootView = rootView;
        this.countDownTimerTextView = countDownTimerTextView;
        this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
        this.currentPriceTextView = currentPriceTextView;
        this.discountTextView = discountTextView;
        this.gridCardRelativeLayout = gridCardRelativeLayout;
        this.heartImageView = heartImageView;
        this.syneraCertifiedImageView = syneraCertifiedImageView;
        this.originalPriceTextView = originalPriceTextView;
        this.productLL = productLL;
        this.productOfferTextView = productOfferTextView;
        this.productRating = productRating;
        this.productRating1 = productRating1;
        this.productRatingContainer = productRatingContainer;
        this.ratingLL = ratingLL;
        this.rtsLogoPLP = rtsLogoPLP;
        this.rtslogoRL = rtslogoRL;
        this.searchResultDesignerTextView = searchResultDesignerTextView;
        this.searchResultImageView = searchResultImageView;
        this.searchResultTextView = searchResultTextView;
        this.starImageView = starImageView;
    }

    /**
     * Returns the same root instance on every call: the view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The layout_ attributes on the root are therefore not turned into
     * layout params, and the view is not attached anywhere.
     */
    @NonNull
    public static GridItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching is false lets the inflater build layout params from
        // parent, yet still return the layout's own root, which bind needs, rather than parent.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.grid_item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemSearchResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return. Since id is
        // assigned before each search, it always holds the ID that was not found.
        missingId: {
            // The lookups run in the order of the constructor's parameters. When several views are
            // missing, this order decides which ID is reported.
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

            id = R.id.gridCardRelativeLayout;
            LinearLayout gridCardRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridCardRelativeLayout == null) {
                break missingId;
            }

            id = R.id.heartImageView;
            ImageView heartImageView = ViewBindings.findChildViewById(rootView, id);
            if (heartImageView == null) {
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

            // The ID here is product_rating, not productRating. The two IDs name different views
            // of different types.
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

            id = R.id.rating_LL;
            LinearLayout ratingLL = ViewBindings.findChildViewById(rootView, id);
            if (ratingLL == null) {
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

            // Reached only when all twenty child lookups have succeeded. The cast is the only
            // check made on the root itself.
            return new GridItemSearchResultBinding((RelativeLayout) rootView, countDownTimerTextView,
                    countDownTimerTextViewCounter, currentPriceTextView, discountTextView,
                    gridCardRelativeLayout, heartImageView, syneraCertifiedImageView,
                    originalPriceTextView, productLL, productOfferTextView, productRating,
                    productRating1, productRatingContainer, ratingLL, rtsLogoPLP, rtslogoRL,
                    searchResultDesignerTextView, searchResultImageView, searchResultTextView,
                    starImageView);
        }
        // getResourceName yields the full package:type/entry name. For a missing rating bar, for
        // example, the message would read "Missing required view with ID:
        // <package>:id/product_rating".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
