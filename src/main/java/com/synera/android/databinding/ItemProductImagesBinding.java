/*
 * Binds one inflated item_product_images layout, whose root must be a LinearLayout, and exposes
 * each required child view as a final public field, so callers reach the views without repeated
 * lookups. Instances come only from inflate or bind. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind searches that tree id by id, wraps the included
 * no-internet sub-tree in its own binding, and passes every result positionally to the private
 * constructor. No view is optional: the first required id that cannot be found aborts binding with
 * an exception naming that id, so no partly filled binding is ever returned.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Each field is final and typed to the widget class the layout must supply, since bind assigns
 * every lookup result to a typed local. The class has no setters, so a binding describes one view
 * tree for its whole life, and a different tree needs a new bind call. ViewBinding asks only for
 * getRoot, which this class implements below.
 */
public final class ItemProductImagesBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot. It refers to the same LinearLayout object as
     * LL7, because bind passes the cast root for both, so a property changed through either
     * reference shows through the other.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are sorted by name in character-code order, capitals first, and the constructor
     * parameters and bind's lookups follow the same order, which makes the three lists easy to
     * compare when a view is added or removed. R.id.LL4 is the first id bind searches for, so on a
     * tree missing every required child the exception names this id.
     */
    @NonNull
    public final LinearLayout LL4;

    /**
     * Not found by id. bind stores the cast root here, so for every binding built by this class
     * LL7 and getRoot() are the same object, and anything done to LL7 acts on the whole item
     * rather than on a nested container.
     */
    @NonNull
    public final LinearLayout LL7;

    @NonNull
    public final TextView aboutTheProduct;

    @NonNull
    public final LinearLayout addCompleteLookLL;

    /**
     * RippleView fields such as this one come from an external library. bind only looks them up
     * and stores them, and it attaches no listeners or state to them or to any other field.
     */
    @NonNull
    public final RippleView addToCartRippleView;

    /**
     * Layout ids written with underscores get camel-case field names: R.id.addon_prod_time is
     * stored as addonProdTime and R.id.addon_total_price as addonTotalPrice. Searching the layout
     * file for a field name therefore does not always find its id.
     */
    @NonNull
    public final TextView addonProdTime;

    @NonNull
    public final TextView addonTotalPrice;

    @NonNull
    public final TextView availableOfferText;

    @NonNull
    public final TextView availableOfferTextView;

    @NonNull
    public final RelativeLayout availableOffersRL;

    @NonNull
    public final TextView basedOnTextview;

    @NonNull
    public final Button btnCheckCod;

    @NonNull
    public final RippleView buyNowRippleView;

    @NonNull
    public final RippleView checkCodRippleView;

    @NonNull
    public final RelativeLayout codrl;

    @NonNull
    public final RelativeLayout completeLookRL;

    /**
     * Holds the binding object produced by IncludeNoInternetBinding.bind, not a View. The view
     * that bind found under R.id.connectionContainerTabs is reached through that nested binding
     * rather than directly from this class.
     */
    @NonNull
    public final IncludeNoInternetBinding connectionContainerTabs;

    @NonNull
    public final TextView countDownTimerTextView;

    @NonNull
    public final TextView countDownTimerTextViewCounter;

    /**
     * crdvw1 must be a RelativeLayout while crdvw2 must be a CardView, and bind checks each
     * against its own type. If the two widgets were swapped in the layout, binding would fail at
     * crdvw1's lookup, because a CardView is not a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout crdvw1;

    @NonNull
    public final CardView crdvw2;

    @NonNull
    public final LinearLayout designerLL;

    @NonNull
    public final RippleView designerNameRippleContainer;

    @NonNull
    public final TextView designerNameTextView;

    @NonNull
    public final RelativeLayout designerRL;

    @NonNull
    public final TextView designerRating;

    @NonNull
    public final RelativeLayout designerRatingContainer;

    @NonNull
    public final TextView designerReviewCount;

    /**
     * A DotsIndicator from an external library, bound to R.id.dots_indicator. bind only requires
     * it to be present with this class and does not connect it to productImageViewPager or to any
     * other view.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final TextView estimatedDeliveryDate;

    /**
     * Typed as TextInputLayout, so only the calls of that class and its supertypes are available
     * without a cast. bind requires R.id.hintTextView to hold a view of this class or a subclass.
     */
    @NonNull
    public final TextInputLayout hintTextView;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    /**
     * One of two ToggleButton fields, with wishlistIcon. bind neither reads nor sets their checked
     * state, so a fresh binding starts with whatever state the layout declares.
     */
    @NonNull
    public final ToggleButton img8;

    @NonNull
    public final ImageView imgShareProductDetail;

    @NonNull
    public final TextView incltax;

    @NonNull
    public final TextView inclusiveTextView;

    @NonNull
    public final TextView infoLink;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout llPriceContainer;

    @NonNull
    public final LinearLayout llSiblingContainer;

    @NonNull
    public final LinearLayout mainAddonLayout;

    /**
     * Typed as RelativeLayout, so the layout must hold a RelativeLayout or a subclass under
     * R.id.main_select_sizeLinearLayout, and only RelativeLayout calls apply to it without a cast.
     */
    @NonNull
    public final RelativeLayout mainSelectSizeLinearLayout;

    @NonNull
    public final TextView moreReviews;

    @NonNull
    public final TextView mrpStaticTextView;

    @NonNull
    public final TextView mrpStaticTextView1;

    @NonNull
    public final LinearLayout newPriceIndicator;

    @NonNull
    public final ImageView offerInfoImageView;

    /**
     * Declared as a plain View, matching how bind fetches R.id.offer_text_view. Any text-specific
     * call needs an explicit cast, which fails at run time unless the layout places a TextView
     * there.
     */
    @NonNull
    public final View offerTextView;

    @NonNull
    public final LinearLayout offersLL;

    @NonNull
    public final RelativeLayout offersRL;

    @NonNull
    public final LinearLayout optionButtons;

    @NonNull
    public final RelativeLayout optionButtonsRL;

    @NonNull
    public final RippleView orderOnWhatsappRippleContainer;

    @NonNull
    public final TextView orderdetails;

    @NonNull
    public final TextView originalPriceTextView;

    @NonNull
    public final Button outOfStockButton;

    @NonNull
    public final TextView pairItUp;

    @NonNull
    public final LinearLayout partReviewsLL;

    @NonNull
    public final LinearLayout pincodeLL;

    @NonNull
    public final TextView priceDiscountTextView;

    @NonNull
    public final RelativeLayout priceRL;

    @NonNull
    public final TextView priceTextView;

    /**
     * bind sets no adapter on this ViewPager2 or on rvColorList, and a layout file cannot supply
     * one, so both stay empty until calling code attaches an adapter.
     */
    @NonNull
    public final ViewPager2 productImageViewPager;

    @NonNull
    public final TextView productNameTextView;

    @NonNull
    public final TextView productOfferTextView;

    /**
     * Two separate ids meet here. R.id.productRating is a TextView stored in productRating, and
     * R.id.product_rating is a RatingBar stored in productRating1. Because their types differ, the
     * compiler catches any attempt to use one in place of the other.
     */
    @NonNull
    public final TextView productRating;

    @NonNull
    public final RatingBar productRating1;

    @NonNull
    public final LinearLayout productRatingContainer;

    @NonNull
    public final RelativeLayout progressWheelCod;

    @NonNull
    public final RippleView quickCodOrderButtonRippleView;

    @NonNull
    public final RippleView quickCodRippleView;

    @NonNull
    public final RippleView ratingRippleContainer;

    @NonNull
    public final TextView ratingStats;

    @NonNull
    public final RelativeLayout ratingsRL;

    @NonNull
    public final ImageView readyToShipImageViewPDP;

    @NonNull
    public final TextView refer2;

    @NonNull
    public final TextView referAndEarnTextView;

    @NonNull
    public final TextView reviewHeader;

    @NonNull
    public final TextView reviewOpinion;

    @NonNull
    public final RelativeLayout reviewsContainer;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final RelativeLayout rlProductImageContainer;

    @NonNull
    public final TextView rtsConditionalMsg;

    @NonNull
    public final RecyclerView rvColorList;

    @NonNull
    public final LinearLayout scrollLl;

    @NonNull
    public final LinearLayout selectSizeLinearLayout;

    @NonNull
    public final TextView selectSizeTextView;

    @NonNull
    public final ImageView semiStitchLabel;

    @NonNull
    public final ImageView share1;

    @NonNull
    public final TextView shippingChargesInfoTextView;

    @NonNull
    public final TextView sizeChart;

    @NonNull
    public final LinearLayout specLL;

    @NonNull
    public final ImageView starImageView;

    @NonNull
    public final ImageView stitchedLabel;

    @NonNull
    public final LinearLayout stitchingHeader;

    @NonNull
    public final RelativeLayout tabsRL;

    @NonNull
    public final LinearLayout tncLL;

    @NonNull
    public final ImageView topOnly;

    @NonNull
    public final TextView tvColorText;

    @NonNull
    public final TextView txtAvailable;

    /**
     * Typed as TextInputEditText. bind neither reads nor clears its text, so its content is
     * whatever the layout declares until the user or calling code changes it.
     */
    @NonNull
    public final TextInputEditText txtCheckCod;

    @NonNull
    public final ImageView unStitchedLabel;

    @NonNull
    public final RelativeLayout variantHeader;

    @NonNull
    public final TextView variantPriceMessage;

    /**
     * view1 to view6 are kept as plain View references, so only View methods such as visibility
     * changes apply to them without a cast. Each is still required, and a layout missing any one
     * of them fails bind.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final ImageView whatsappImageview;

    @NonNull
    public final ToggleButton wishlistIcon;

    @NonNull
    public final TextView wishlistTextView;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     * Parameters are positional and many share a type. Reordering them here without reordering the
     * call in bind still compiles but swaps fields: passing addonProdTime where aboutTheProduct is
     * expected silently ties each field to the other's TextView.
     */
    private ItemProductImagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LL4,
            @NonNull LinearLayout LL7, @NonNull TextView aboutTheProduct,
            @NonNull LinearLayout addCompleteLookLL, @NonNull RippleView addToCartRippleView,
            @NonNull TextView addonProdTime, @NonNull TextView addonTotalPrice,
            @NonNull TextView availableOfferText, @NonNull TextView availableOfferTextView,
            @NonNull RelativeLayout availableOffersRL, @NonNull TextView basedOnTextview,
            @NonNull Button btnCheckCod, @NonNull RippleView buyNowRippleView,
            @NonNull RippleView checkCodRippleView, @NonNull RelativeLayout codrl,
            @NonNull RelativeLayout completeLookRL,
            @NonNull IncludeNoInternetBinding connectionContainerTabs,
            @NonNull TextView countDownTimerTextView,
            @NonNull TextView countDownTimerTextViewCounter, @NonNull RelativeLayout crdvw1,
            @NonNull CardView crdvw2, @NonNull LinearLayout designerLL,
            @NonNull RippleView designerNameRippleContainer,
            @NonNull TextView designerNameTextView, @NonNull RelativeLayout designerRL,
            @NonNull TextView designerRating, @NonNull RelativeLayout designerRatingContainer,
            @NonNull TextView designerReviewCount, @NonNull DotsIndicator dotsIndicator,
            @NonNull TextView estimatedDeliveryDate, @NonNull TextInputLayout hintTextView,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull ToggleButton img8,
            @NonNull ImageView imgShareProductDetail, @NonNull TextView incltax,
            @NonNull TextView inclusiveTextView, @NonNull TextView infoLink,
            @NonNull ImageView leftArrow, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llSiblingContainer,
            @NonNull LinearLayout mainAddonLayout,
            @NonNull RelativeLayout mainSelectSizeLinearLayout, @NonNull TextView moreReviews,
            @NonNull TextView mrpStaticTextView, @NonNull TextView mrpStaticTextView1,
            @NonNull LinearLayout newPriceIndicator, @NonNull ImageView offerInfoImageView,
            @NonNull View offerTextView, @NonNull LinearLayout offersLL,
            @NonNull RelativeLayout offersRL, @NonNull LinearLayout optionButtons,
            @NonNull RelativeLayout optionButtonsRL,
            @NonNull RippleView orderOnWhatsappRippleContainer, @NonNull TextView orderdetails,
            @NonNull TextView originalPriceTextView, @NonNull Button outOfStockButton,
            @NonNull TextView pairItUp, @NonNull LinearLayout partReviewsLL,
            @NonNull LinearLayout pincodeLL, @NonNull TextView priceDiscountTextView,
            @NonNull RelativeLayout priceRL, @NonNull TextView priceTextView,
            @NonNull ViewPager2 productImageViewPager, @NonNull TextView productNameTextView,
            @NonNull TextView productOfferTextView, @NonNull TextView productRating,
            @NonNull RatingBar productRating1, @NonNull LinearLayout productRatingContainer,
            @NonNull RelativeLayout progressWheelCod,
            @NonNull RippleView quickCodOrderButtonRippleView,
            @NonNull RippleView quickCodRippleView, @NonNull RippleView ratingRippleContainer,
            @NonNull TextView ratingStats, @NonNull RelativeLayout ratingsRL,
            @NonNull ImageView readyToShipImageViewPDP, @NonNull TextView refer2,
            @NonNull TextView referAndEarnTextView, @NonNull TextView reviewHeader,
            @NonNull TextView reviewOpinion, @NonNull RelativeLayout reviewsContainer,
            @NonNull ImageView rightArrow, @NonNull RelativeLayout rlProductImageContainer,
            @NonNull TextView rtsConditionalMsg, @NonNull RecyclerView rvColorList,
            @NonNull LinearLayout scrollLl, @NonNull LinearLayout selectSizeLinearLayout,
            @NonNull TextView selectSizeTextView, @NonNull ImageView semiStitchLabel,
            @NonNull ImageView share1, @NonNull TextView shippingChargesInfoTextView,
            @NonNull TextView sizeChart, @NonNull LinearLayout specLL,
            @NonNull ImageView starImageView, @NonNull ImageView stitchedLabel,
            @NonNull LinearLayout stitchingHeader, @NonNull RelativeLayout tabsRL,
            @NonNull LinearLayout tncLL, @NonNull ImageView topOnly, @NonNull TextView tvColorText,
            @NonNull TextView txtAvailable, @NonNull TextInputEditText txtCheckCod,
            @NonNull ImageView unStitchedLabel, @NonNull RelativeLayout variantHeader,
            @NonNull TextView variantPriceMessage, @NonNull View view1, @NonNull View view2,
            @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
            @NonNull ImageView whatsappImageview, @NonNull ToggleButton wishlistIcon,
            @NonNull TextView wishlistTextView) {
        // These are straight copies with no null checks of their own. The @NonNull promise on each
        // field rests on bind having rejected any missing view before calling this constructor.
        this.rootView = rootView;
        this.LL4 = LL4;
        // Receives the same object already stored in rootView, since bind passes the root for both
        // parameters.
        this.LL7 = LL7;
        this.aboutTheProduct = aboutTheProduct;
        this.addCompleteLookLL = addCompleteLookLL;
        this.addToCartRippleView = addToCartRippleView;
        this.addonProdTime = addonProdTime;
        this.addonTotalPrice = addonTotalPrice;
        this.availableOfferText = availableOfferText;
        this.availableOfferTextView = availableOfferTextView;
        this.availableOffersRL = availableOffersRL;
        this.basedOnTextview = basedOnTextview;
        this.btnCheckCod = btnCheckCod;
        this.buyNowRippleView = buyNowRippleView;
        this.checkCodRippleView = checkCodRippleView;
        this.codrl = codrl;
        this.completeLookRL = completeLookRL;
        // Stores the nested binding, not the included view. Its non-null value comes from
        // IncludeNoInternetBinding.bind having returned normally in bind.
        this.connectionContainerTabs = connectionContainerTabs;
        this.countDownTimerTextView = countDownTimerTextView;
        this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
        this.crdvw1 = crdvw1;
        this.crdvw2 = crdvw2;
        this.designerLL = designerLL;
        this.designerNameRippleContainer = designerNameRippleContainer;
        this.designerNameTextView = designerNameTextView;
        this.designerRL = designerRL;
        this.designerRating = designerRating;
        this.designerRatingContainer = designerRatingContainer;
        this.designerReviewCount = designerReviewCount;
        this.dotsIndicator = dotsIndicator;
        this.estimatedDeliveryDate = estimatedDeliveryDate;
        this.hintTextView = hintTextView;
        this.horizontalScrollView = horizontalScrollView;
        this.img8 = img8;
        this.imgShareProductDetail = imgShareProductDetail;
        this.incltax = incltax;
        this.inclusiveTextView = inclusiveTextView;
        this.infoLink = infoLink;
        this.leftArrow = leftArrow;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.llPriceContainer = llPriceContainer;
        this.llSiblingContainer = llSiblingContainer;
        this.mainAddonLayout = mainAddonLayout;
        this.mainSelectSizeLinearLayout = mainSelectSizeLinearLayout;
        this.moreReviews = moreReviews;
        this.mrpStaticTextView = mrpStaticTextView;
        this.mrpStaticTextView1 = mrpStaticTextView1;
        this.newPriceIndicator = newPriceIndicator;
        this.offerInfoImageView = offerInfoImageView;
        this.offerTextView = offerTextView;
        this.offersLL = offersLL;
        this.offersRL = offersRL;
        this.optionButtons = optionButtons;
        this.optionButtonsRL = optionButtonsRL;
        this.orderOnWhatsappRippleContainer = orderOnWhatsappRippleContainer;
        this.orderdetails = orderdetails;
        this.originalPriceTextView = originalPriceTextView;
        this.outOfStockButton = outOfStockButton;
        this.pairItUp = pairItUp;
        this.partReviewsLL = partReviewsLL;
        this.pincodeLL = pincodeLL;
        this.priceDiscountTextView = priceDiscountTextView;
        this.priceRL = priceRL;
        this.priceTextView = priceTextView;
        this.productImageViewPager = productImageViewPager;
        this.productNameTextView = productNameTextView;
        this.productOfferTextView = productOfferTextView;
        this.productRating = productRating;
        this.productRating1 = productRating1;
        this.productRatingContainer = productRatingContainer;
        this.progressWheelCod = progressWheelCod;
        this.quickCodOrderButtonRippleView = quickCodOrderButtonRippleView;
        this.quickCodRippleView = quickCodRippleView;
        this.ratingRippleContainer = ratingRippleContainer;
        this.ratingStats = ratingStats;
        this.ratingsRL = ratingsRL;
        this.readyToShipImageViewPDP = readyToShipImageViewPDP;
        this.refer2 = refer2;
        this.referAndEarnTextView = referAndEarnTextView;
        this.reviewHeader = reviewHeader;
        this.reviewOpinion = reviewOpinion;
        this.reviewsContainer = reviewsContainer;
        this.rightArrow = rightArrow;
        this.rlProductImageContainer = rlProductImageContainer;
        this.rtsConditionalMsg = rtsConditionalMsg;
        this.rvColorList = rvColorList;
        this.scrollLl = scrollLl;
        this.selectSizeLinearLayout = selectSizeLinearLayout;
        this.selectSizeTextView = selectSizeTextView;
        this.semiStitchLabel = semiStitchLabel;
        this.share1 = share1;
        this.shippingChargesInfoTextView = shippingChargesInfoTextView;
        this.sizeChart = sizeChart;
        this.specLL = specLL;
        this.starImageView = starImageView;
        this.stitchedLabel = stitchedLabel;
        this.stitchingHeader = stitchingHeader;
        this.tabsRL = tabsRL;
        this.tncLL = tncLL;
        this.topOnly = topOnly;
        this.tvColorText = tvColorText;
        this.txtAvailable = txtAvailable;
        this.txtCheckCod = txtCheckCod;
        this.unStitchedLabel = unStitchedLabel;
        this.variantHeader = variantHeader;
        this.variantPriceMessage = variantPriceMessage;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.whatsappImageview = whatsappImageview;
        this.wishlistIcon = wishlistIcon;
        this.wishlistTextView = wishlistTextView;
    }

    /**
     * Returns the stored root without creating anything, so repeated calls give the same
     * LinearLayout, which is also LL7.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot build
     * layout params for the root, so layout_ attributes on the root element do not take effect
     * until a caller adds the view to a parent.
     */
    @NonNull
    public static ItemProductImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_product_images and binds it in one step. parent may be null only when
     * attachToParent is false, because a true flag leads straight to parent.addView.
     */
    @NonNull
    public static ItemProductImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false even when attaching, so LayoutInflater returns the
        // layout's own root rather than the parent. Passing parent still lets the inflater build
        // layout params from it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_product_images, parent, false);
        // With attachToParent true and parent null, this step throws a NullPointerException before
        // any binding happens. With false, the view stays detached and the caller must add
        // getRoot() itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so if a required id is missing, the new tree is
        // already inside parent when bind throws.
        return bind(root);
    }

    /**
     * Binds a tree the caller already has, for example one inflated elsewhere. The root must be a
     * LinearLayout, or the cast taking LL7 throws ClassCastException once LL4 has been found, and
     * each required id must be present with a compatible class. The method only reads the tree and
     * creates no views; it returns a complete binding or throws.
     */
    @NonNull
    public static ItemProductImagesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A labeled block rather than a loop. Each failed lookup runs break missingId, skipping
        // the constructor call and landing at the error code after the block, while success
        // returns from inside it. The label shares its name with the String declared after the
        // block, which Java allows because labels and variables live in separate namespaces.
        missingId: {
            // id is assigned before each lookup, so at any break it still holds the id that just
            // failed. For instance, if R.id.LL4 is found but R.id.aboutTheProduct is not, the
            // break leaves id equal to R.id.aboutTheProduct, and the message names that entry.
            id = R.id.LL4;
            // findChildViewById is generic in its return type, so the cast to the local's declared
            // type happens at this assignment. A view of another class under this id throws
            // ClassCastException here rather than the missing-view error. A search that finds
            // nothing returns null and takes the break, and if the id occurs more than once in the
            // tree, only one match is bound.
            LinearLayout LL4 = ViewBindings.findChildViewById(rootView, id);
            if (LL4 == null) {
                break missingId;
            }

            // LL7 is the root itself rather than a searched child, because findChildViewById looks
            // only among the root's descendants and never matches rootView itself. This cast is
            // where a root that is not a LinearLayout fails.
            LinearLayout LL7 = (LinearLayout) rootView;

            id = R.id.aboutTheProduct;
            TextView aboutTheProduct = ViewBindings.findChildViewById(rootView, id);
            if (aboutTheProduct == null) {
                break missingId;
            }

            id = R.id.addCompleteLookLL;
            LinearLayout addCompleteLookLL = ViewBindings.findChildViewById(rootView, id);
            if (addCompleteLookLL == null) {
                break missingId;
            }

            id = R.id.addToCartRippleView;
            RippleView addToCartRippleView = ViewBindings.findChildViewById(rootView, id);
            if (addToCartRippleView == null) {
                break missingId;
            }

            id = R.id.addon_prod_time;
            TextView addonProdTime = ViewBindings.findChildViewById(rootView, id);
            if (addonProdTime == null) {
                break missingId;
            }

            id = R.id.addon_total_price;
            TextView addonTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (addonTotalPrice == null) {
                break missingId;
            }

            id = R.id.available_offer_text;
            TextView availableOfferText = ViewBindings.findChildViewById(rootView, id);
            if (availableOfferText == null) {
                break missingId;
            }

            id = R.id.availableOfferTextView;
            TextView availableOfferTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableOfferTextView == null) {
                break missingId;
            }

            id = R.id.availableOffersRL;
            RelativeLayout availableOffersRL = ViewBindings.findChildViewById(rootView, id);
            if (availableOffersRL == null) {
                break missingId;
            }

            id = R.id.based_on_textview;
            TextView basedOnTextview = ViewBindings.findChildViewById(rootView, id);
            if (basedOnTextview == null) {
                break missingId;
            }

            // A lookup accepts the declared class or any subclass. A ToggleButton would satisfy
            // the Button lookup for R.id.btnCheckCod, but a plain Button under R.id.img8 would not
            // satisfy the ToggleButton lookup further down.
            id = R.id.btnCheckCod;
            Button btnCheckCod = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckCod == null) {
                break missingId;
            }

            id = R.id.buyNowRippleView;
            RippleView buyNowRippleView = ViewBindings.findChildViewById(rootView, id);
            if (buyNowRippleView == null) {
                break missingId;
            }

            id = R.id.check_cod_ripple_view;
            RippleView checkCodRippleView = ViewBindings.findChildViewById(rootView, id);
            if (checkCodRippleView == null) {
                break missingId;
            }

            id = R.id.codrl;
            RelativeLayout codrl = ViewBindings.findChildViewById(rootView, id);
            if (codrl == null) {
                break missingId;
            }

            id = R.id.completeLookRL;
            RelativeLayout completeLookRL = ViewBindings.findChildViewById(rootView, id);
            if (completeLookRL == null) {
                break missingId;
            }

            // Fetched as a plain View because the field holds a binding instead. This null check
            // reports the include's own id when the include itself is absent from the tree.
            id = R.id.connectionContainerTabs;
            View connectionContainerTabs = ViewBindings.findChildViewById(rootView, id);
            if (connectionContainerTabs == null) {
                break missingId;
            }
            // Wraps the included sub-tree in its own binding. Checks on views inside the include
            // belong to that method, and any exception it throws leaves this method without
            // reaching the error code below, so id is not reported for it.
            IncludeNoInternetBinding binding_connectionContainerTabs = IncludeNoInternetBinding.bind(connectionContainerTabs);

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

            id = R.id.crdvw1;
            RelativeLayout crdvw1 = ViewBindings.findChildViewById(rootView, id);
            if (crdvw1 == null) {
                break missingId;
            }

            id = R.id.crdvw2;
            CardView crdvw2 = ViewBindings.findChildViewById(rootView, id);
            if (crdvw2 == null) {
                break missingId;
            }

            id = R.id.designerLL;
            LinearLayout designerLL = ViewBindings.findChildViewById(rootView, id);
            if (designerLL == null) {
                break missingId;
            }

            id = R.id.designerNameRippleContainer;
            RippleView designerNameRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (designerNameRippleContainer == null) {
                break missingId;
            }

            id = R.id.designerNameTextView;
            TextView designerNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (designerNameTextView == null) {
                break missingId;
            }

            id = R.id.designerRL;
            RelativeLayout designerRL = ViewBindings.findChildViewById(rootView, id);
            if (designerRL == null) {
                break missingId;
            }

            id = R.id.designerRating;
            TextView designerRating = ViewBindings.findChildViewById(rootView, id);
            if (designerRating == null) {
                break missingId;
            }

            id = R.id.designerRatingContainer;
            RelativeLayout designerRatingContainer = ViewBindings.findChildViewById(rootView, id);
            if (designerRatingContainer == null) {
                break missingId;
            }

            id = R.id.designerReviewCount;
            TextView designerReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (designerReviewCount == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.estimatedDeliveryDate;
            TextView estimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryDate == null) {
                break missingId;
            }

            // The text-field pair is looked up separately: R.id.hintTextView as a TextInputLayout
            // here and R.id.txtCheckCod as a TextInputEditText further down. The binding holds
            // both, and neither reference is derived from the other in this code.
            id = R.id.hintTextView;
            TextInputLayout hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.img8;
            ToggleButton img8 = ViewBindings.findChildViewById(rootView, id);
            if (img8 == null) {
                break missingId;
            }

            id = R.id.imgShareProductDetail;
            ImageView imgShareProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (imgShareProductDetail == null) {
                break missingId;
            }

            id = R.id.incltax;
            TextView incltax = ViewBindings.findChildViewById(rootView, id);
            if (incltax == null) {
                break missingId;
            }

            id = R.id.inclusiveTextView;
            TextView inclusiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (inclusiveTextView == null) {
                break missingId;
            }

            id = R.id.info_link;
            TextView infoLink = ViewBindings.findChildViewById(rootView, id);
            if (infoLink == null) {
                break missingId;
            }

            id = R.id.left_arrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.llPriceContainer;
            LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.llSiblingContainer;
            LinearLayout llSiblingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSiblingContainer == null) {
                break missingId;
            }

            id = R.id.main_addon_layout;
            LinearLayout mainAddonLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainAddonLayout == null) {
                break missingId;
            }

            id = R.id.main_select_sizeLinearLayout;
            RelativeLayout mainSelectSizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainSelectSizeLinearLayout == null) {
                break missingId;
            }

            id = R.id.more_reviews;
            TextView moreReviews = ViewBindings.findChildViewById(rootView, id);
            if (moreReviews == null) {
                break missingId;
            }

            id = R.id.mrpStaticTextView;
            TextView mrpStaticTextView = ViewBindings.findChildViewById(rootView, id);
            if (mrpStaticTextView == null) {
                break missingId;
            }

            id = R.id.mrpStaticTextView1;
            TextView mrpStaticTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (mrpStaticTextView1 == null) {
                break missingId;
            }

            id = R.id.newPriceIndicator;
            LinearLayout newPriceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (newPriceIndicator == null) {
                break missingId;
            }

            id = R.id.offerInfoImageView;
            ImageView offerInfoImageView = ViewBindings.findChildViewById(rootView, id);
            if (offerInfoImageView == null) {
                break missingId;
            }

            // Looked up as View, so any class of view carrying R.id.offer_text_view passes. Like
            // view1 to view6, this lookup can fail only through absence, never through type.
            id = R.id.offer_text_view;
            View offerTextView = ViewBindings.findChildViewById(rootView, id);
            if (offerTextView == null) {
                break missingId;
            }

            id = R.id.offersLL;
            LinearLayout offersLL = ViewBindings.findChildViewById(rootView, id);
            if (offersLL == null) {
                break missingId;
            }

            id = R.id.offersRL;
            RelativeLayout offersRL = ViewBindings.findChildViewById(rootView, id);
            if (offersRL == null) {
                break missingId;
            }

            id = R.id.optionButtons;
            LinearLayout optionButtons = ViewBindings.findChildViewById(rootView, id);
            if (optionButtons == null) {
                break missingId;
            }

            id = R.id.optionButtonsRL;
            RelativeLayout optionButtonsRL = ViewBindings.findChildViewById(rootView, id);
            if (optionButtonsRL == null) {
                break missingId;
            }

            id = R.id.orderOnWhatsappRippleContainer;
            RippleView orderOnWhatsappRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderOnWhatsappRippleContainer == null) {
                break missingId;
            }

            id = R.id.orderdetails;
            TextView orderdetails = ViewBindings.findChildViewById(rootView, id);
            if (orderdetails == null) {
                break missingId;
            }

            id = R.id.originalPriceTextView;
            TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceTextView == null) {
                break missingId;
            }

            id = R.id.outOfStockButton;
            Button outOfStockButton = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockButton == null) {
                break missingId;
            }

            id = R.id.pairItUp;
            TextView pairItUp = ViewBindings.findChildViewById(rootView, id);
            if (pairItUp == null) {
                break missingId;
            }

            id = R.id.part_reviews_LL;
            LinearLayout partReviewsLL = ViewBindings.findChildViewById(rootView, id);
            if (partReviewsLL == null) {
                break missingId;
            }

            id = R.id.pincodeLL;
            LinearLayout pincodeLL = ViewBindings.findChildViewById(rootView, id);
            if (pincodeLL == null) {
                break missingId;
            }

            id = R.id.priceDiscountTextView;
            TextView priceDiscountTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceDiscountTextView == null) {
                break missingId;
            }

            id = R.id.priceRL;
            RelativeLayout priceRL = ViewBindings.findChildViewById(rootView, id);
            if (priceRL == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.productImageViewPager;
            ViewPager2 productImageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (productImageViewPager == null) {
                break missingId;
            }

            id = R.id.productNameTextView;
            TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (productNameTextView == null) {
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

            // R.id.product_rating is a separate id from R.id.productRating above and must hold a
            // RatingBar. Its local takes the suffix 1 because productRating is already the
            // TextView.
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

            id = R.id.progressWheelCod;
            RelativeLayout progressWheelCod = ViewBindings.findChildViewById(rootView, id);
            if (progressWheelCod == null) {
                break missingId;
            }

            id = R.id.quickCodOrderButtonRippleView;
            RippleView quickCodOrderButtonRippleView = ViewBindings.findChildViewById(rootView, id);
            if (quickCodOrderButtonRippleView == null) {
                break missingId;
            }

            id = R.id.quickCodRippleView;
            RippleView quickCodRippleView = ViewBindings.findChildViewById(rootView, id);
            if (quickCodRippleView == null) {
                break missingId;
            }

            id = R.id.rating_ripple_container;
            RippleView ratingRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratingRippleContainer == null) {
                break missingId;
            }

            id = R.id.rating_stats;
            TextView ratingStats = ViewBindings.findChildViewById(rootView, id);
            if (ratingStats == null) {
                break missingId;
            }

            id = R.id.ratingsRL;
            RelativeLayout ratingsRL = ViewBindings.findChildViewById(rootView, id);
            if (ratingsRL == null) {
                break missingId;
            }

            id = R.id.readyToShipImageViewPDP;
            ImageView readyToShipImageViewPDP = ViewBindings.findChildViewById(rootView, id);
            if (readyToShipImageViewPDP == null) {
                break missingId;
            }

            id = R.id.refer2;
            TextView refer2 = ViewBindings.findChildViewById(rootView, id);
            if (refer2 == null) {
                break missingId;
            }

            id = R.id.referAndEarnTextView;
            TextView referAndEarnTextView = ViewBindings.findChildViewById(rootView, id);
            if (referAndEarnTextView == null) {
                break missingId;
            }

            id = R.id.review_header;
            TextView reviewHeader = ViewBindings.findChildViewById(rootView, id);
            if (reviewHeader == null) {
                break missingId;
            }

            id = R.id.review_opinion;
            TextView reviewOpinion = ViewBindings.findChildViewById(rootView, id);
            if (reviewOpinion == null) {
                break missingId;
            }

            id = R.id.reviews_container;
            RelativeLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewsContainer == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.rlProductImageContainer;
            RelativeLayout rlProductImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlProductImageContainer == null) {
                break missingId;
            }

            id = R.id.rts_conditional_msg;
            TextView rtsConditionalMsg = ViewBindings.findChildViewById(rootView, id);
            if (rtsConditionalMsg == null) {
                break missingId;
            }

            id = R.id.rvColorList;
            RecyclerView rvColorList = ViewBindings.findChildViewById(rootView, id);
            if (rvColorList == null) {
                break missingId;
            }

            id = R.id.scroll_ll;
            LinearLayout scrollLl = ViewBindings.findChildViewById(rootView, id);
            if (scrollLl == null) {
                break missingId;
            }

            id = R.id.select_sizeLinearLayout;
            LinearLayout selectSizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectSizeLinearLayout == null) {
                break missingId;
            }

            id = R.id.selectSizeTextView;
            TextView selectSizeTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectSizeTextView == null) {
                break missingId;
            }

            id = R.id.semiStitchLabel;
            ImageView semiStitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (semiStitchLabel == null) {
                break missingId;
            }

            id = R.id.share1;
            ImageView share1 = ViewBindings.findChildViewById(rootView, id);
            if (share1 == null) {
                break missingId;
            }

            id = R.id.shippingChargesInfoTextView;
            TextView shippingChargesInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (shippingChargesInfoTextView == null) {
                break missingId;
            }

            id = R.id.size_chart;
            TextView sizeChart = ViewBindings.findChildViewById(rootView, id);
            if (sizeChart == null) {
                break missingId;
            }

            id = R.id.specLL;
            LinearLayout specLL = ViewBindings.findChildViewById(rootView, id);
            if (specLL == null) {
                break missingId;
            }

            id = R.id.starImageView;
            ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
            if (starImageView == null) {
                break missingId;
            }

            id = R.id.stitchedLabel;
            ImageView stitchedLabel = ViewBindings.findChildViewById(rootView, id);
            if (stitchedLabel == null) {
                break missingId;
            }

            id = R.id.stitching_header;
            LinearLayout stitchingHeader = ViewBindings.findChildViewById(rootView, id);
            if (stitchingHeader == null) {
                break missingId;
            }

            id = R.id.tabsRL;
            RelativeLayout tabsRL = ViewBindings.findChildViewById(rootView, id);
            if (tabsRL == null) {
                break missingId;
            }

            id = R.id.tncLL;
            LinearLayout tncLL = ViewBindings.findChildViewById(rootView, id);
            if (tncLL == null) {
                break missingId;
            }

            id = R.id.topOnly;
            ImageView topOnly = ViewBindings.findChildViewById(rootView, id);
            if (topOnly == null) {
                break missingId;
            }

            id = R.id.tvColorText;
            TextView tvColorText = ViewBindings.findChildViewById(rootView, id);
            if (tvColorText == null) {
                break missingId;
            }

            id = R.id.txtAvailable;
            TextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
            if (txtAvailable == null) {
                break missingId;
            }

            id = R.id.txtCheckCod;
            TextInputEditText txtCheckCod = ViewBindings.findChildViewById(rootView, id);
            if (txtCheckCod == null) {
                break missingId;
            }

            id = R.id.unStitchedLabel;
            ImageView unStitchedLabel = ViewBindings.findChildViewById(rootView, id);
            if (unStitchedLabel == null) {
                break missingId;
            }

            id = R.id.variant_header;
            RelativeLayout variantHeader = ViewBindings.findChildViewById(rootView, id);
            if (variantHeader == null) {
                break missingId;
            }

            id = R.id.variantPriceMessage;
            TextView variantPriceMessage = ViewBindings.findChildViewById(rootView, id);
            if (variantPriceMessage == null) {
                break missingId;
            }

            // view1 through view6 are fetched as plain View, so they fail only when absent, never
            // on type. Each one still counts as required.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.whatsappImageview;
            ImageView whatsappImageview = ViewBindings.findChildViewById(rootView, id);
            if (whatsappImageview == null) {
                break missingId;
            }

            id = R.id.wishlistIcon;
            ToggleButton wishlistIcon = ViewBindings.findChildViewById(rootView, id);
            if (wishlistIcon == null) {
                break missingId;
            }

            // The last lookup. Getting past it means every required id matched, and only then is
            // the binding built.
            id = R.id.wishlistTextView;
            TextView wishlistTextView = ViewBindings.findChildViewById(rootView, id);
            if (wishlistTextView == null) {
                break missingId;
            }

            // Arguments mirror the constructor's order. The root goes in twice, once cast as
            // rootView and once as the LL7 taken earlier, and connectionContainerTabs receives the
            // nested binding rather than the View found for it.
            return new ItemProductImagesBinding((LinearLayout) rootView, LL4, LL7, aboutTheProduct,
                    addCompleteLookLL, addToCartRippleView, addonProdTime, addonTotalPrice,
                    availableOfferText, availableOfferTextView, availableOffersRL, basedOnTextview,
                    btnCheckCod, buyNowRippleView, checkCodRippleView, codrl, completeLookRL,
                    binding_connectionContainerTabs, countDownTimerTextView,
                    countDownTimerTextViewCounter, crdvw1, crdvw2, designerLL,
                    designerNameRippleContainer, designerNameTextView, designerRL, designerRating,
                    designerRatingContainer, designerReviewCount, dotsIndicator,
                    estimatedDeliveryDate, hintTextView, horizontalScrollView, img8,
                    imgShareProductDetail, incltax, inclusiveTextView, infoLink, leftArrow, ll1, ll2,
                    llPriceContainer, llSiblingContainer, mainAddonLayout, mainSelectSizeLinearLayout,
                    moreReviews, mrpStaticTextView, mrpStaticTextView1, newPriceIndicator,
                    offerInfoImageView, offerTextView, offersLL, offersRL, optionButtons,
                    optionButtonsRL, orderOnWhatsappRippleContainer, orderdetails,
                    originalPriceTextView, outOfStockButton, pairItUp, partReviewsLL, pincodeLL,
                    priceDiscountTextView, priceRL, priceTextView, productImageViewPager,
                    productNameTextView, productOfferTextView, productRating, productRating1,
                    productRatingContainer, progressWheelCod, quickCodOrderButtonRippleView,
                    quickCodRippleView, ratingRippleContainer, ratingStats, ratingsRL,
                    readyToShipImageViewPDP, refer2, referAndEarnTextView, reviewHeader, reviewOpinion,
                    reviewsContainer, rightArrow, rlProductImageContainer, rtsConditionalMsg,
                    rvColorList, scrollLl, selectSizeLinearLayout, selectSizeTextView,
                    semiStitchLabel, share1, shippingChargesInfoTextView, sizeChart, specLL,
                    starImageView, stitchedLabel, stitchingHeader, tabsRL, tncLL, topOnly,
                    tvColorText, txtAvailable, txtCheckCod, unStitchedLabel, variantHeader,
                    variantPriceMessage, view1, view2, view3, view4, view5, view6, whatsappImageview,
                    wishlistIcon, wishlistTextView);
        }
        // Reached only through a break, with id holding the first missing id. getResourceName
        // turns it into the full package:type/entry form, so an id named codrl appears as the
        // package prefix followed by id/codrl.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException, so callers catching other exception
        // types will not intercept it. No binding object has been created at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
