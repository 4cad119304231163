/*
 * Binds the product-detail layout to typed fields. inflate turns R.layout.fragment_product_detail
 * into a view tree and always ends in bind, which can also be called directly on an existing tree.
 * bind looks up 55 views by resource id under the root and passes them to the private constructor,
 * which stores them in final public fields. Three of those ids point at included layouts, which
 * are wrapped in IncludeNoInternetBinding objects instead of being kept as plain views. A missing
 * id stops bind with a NullPointerException naming the first absent id, and the root view must be
 * a RelativeLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.CustomNestedScrollView;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;

/**
 * Implements ViewBinding so callers can handle it generically through getRoot. The constructor is
 * private, so the static inflate and bind methods are the only way to get an instance.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Top of the view tree. bind casts the view it was given to RelativeLayout, so a layout whose
   * root has another type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonProdTime;

  @NonNull
  public final TextView addonTotalPrice;

  @NonNull
  public final TextView availableOfferTextView;

  /**
   * Typed as Button, so the element with this id must be a Button or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Button btnCheckCod;

  @NonNull
  public final TextView by;

  @NonNull
  public final RippleView checkCodRippleView;

  /**
   * Not a view but the binding of an included layout. bind finds the include's root by id and
   * passes it to IncludeNoInternetBinding.bind, so the include's views are reached through that
   * nested object rather than through this class.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * Found under its own id and wrapped in its own IncludeNoInternetBinding, separate from
   * connectionContainer, although both use the same binding type.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainerTabs;

  @NonNull
  public final TextView countDownTimerTextView;

  @NonNull
  public final TextView countDownTimerTextViewCounter;

  @NonNull
  public final RippleView designerNameRippleContainer;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final TextView designerRating;

  @NonNull
  public final RelativeLayout designerRatingContainer;

  @NonNull
  public final TextView estimatedDeliveryDate;

  /**
   * Typed as TextInputLayout despite its name, so it has no setText; its edit field is reached
   * through getEditText().
   */
  @NonNull
  public final TextInputLayout hintTextView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView leftArrow;

  /**
   * Declared as a plain View, so only View methods such as setVisibility can be called on it
   * without a cast.
   */
  @NonNull
  public final View leftShadow;

  @NonNull
  public final LinearLayout mainAddonLayout;

  @NonNull
  public final RelativeLayout mainSelectSizeLinearLayout;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final LinearLayout offersLL;

  @NonNull
  public final RelativeLayout offersRL;

  @NonNull
  public final RippleView orderOnWhatsappRippleContainer;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final LinearLayout pincodeLL;

  @NonNull
  public final TextView priceDiscountTextView;

  @NonNull
  public final RelativeLayout priceRL;

  @NonNull
  public final TextView priceTextView;

  /**
   * Held as CustomNestedScrollView, so that class's own methods can be called without a cast. The
   * layout element must be that class or a subclass.
   */
  @NonNull
  public final CustomNestedScrollView productDetailSV;

  /**
   * Held as the library's InfiniteViewPager type rather than a generic ViewGroup, so its paging
   * methods need no cast.
   */
  @NonNull
  public final InfiniteViewPager productImageViewPager;

  @NonNull
  public final RelativeLayout productImagesRL;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final RelativeLayout progressWheelCod;

  @NonNull
  public final RippleView ratingRippleContainer;

  @NonNull
  public final TextView ratingStats;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout selectSizeLinearLayout;

  @NonNull
  public final TextView selectSizeTextView;

  @NonNull
  public final TextView shippingChargesInfoTextView;

  /**
   * Also an IncludeNoInternetBinding rather than a layout, built the same way as
   * connectionContainer from the root of an included layout.
   */
  @NonNull
  public final IncludeNoInternetBinding similarProductsConnectionRL;

  @NonNull
  public final RelativeLayout similarProductsContainerRL;

  @NonNull
  public final HorizontalScrollView similarProductsHorizontalView;

  @NonNull
  public final LinearLayout similarProductsLL;

  @NonNull
  public final TextView similarProductsTitleTV;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout tabsRL;

  @NonNull
  public final TextView txtAvailable;

  /**
   * The only EditText held directly by this binding. Text typed into it is read from this field.
   */
  @NonNull
  public final EditText txtCheckCod;

  @NonNull
  public final ImageView whatsappImageview;

  @NonNull
  public final ToggleButton wishlistIcon;

  @NonNull
  public final TextView wishlistTextView;

  private FragmentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addonProdTime, @NonNull TextView addonTotalPrice,
      @NonNull TextView availableOfferTextView, @NonNull Button btnCheckCod, @NonNull TextView by,
      @NonNull RippleView checkCodRippleView, @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull IncludeNoInternetBinding connectionContainerTabs,
      @NonNull TextView countDownTimerTextView,
      @NonNull TextView countDownTimerTextViewCounter,
      @NonNull RippleView designerNameRippleContainer,
      @NonNull TextView designerNameTextView, @NonNull TextView designerRating,
      @NonNull RelativeLayout designerRatingContainer, @NonNull TextView estimatedDeliveryDate,
      @NonNull TextInputLayout hintTextView, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout indicator, @NonNull ImageView leftArrow, @NonNull View leftShadow,
      @NonNull LinearLayout mainAddonLayout,
      @NonNull RelativeLayout mainSelectSizeLinearLayout,
      @NonNull ImageView syneraCertifiedImageView, @NonNull LinearLayout offersLL,
      @NonNull RelativeLayout offersRL, @NonNull RippleView orderOnWhatsappRippleContainer,
      @NonNull TextView originalPriceTextView, @NonNull LinearLayout pincodeLL,
      @NonNull TextView priceDiscountTextView, @NonNull RelativeLayout priceRL,
      @NonNull TextView priceTextView, @NonNull CustomNestedScrollView productDetailSV,
      @NonNull InfiniteViewPager productImageViewPager, @NonNull RelativeLayout productImagesRL,
      @NonNull TextView productNameTextView, @NonNull RatingBar productRating,
      @NonNull RelativeLayout progressWheelCod, @NonNull RippleView ratingRippleContainer,
      @NonNull TextView ratingStats, @NonNull ImageView rightArrow,
      @NonNull LinearLayout selectSizeLinearLayout, @NonNull TextView selectSizeTextView,
      @NonNull TextView shippingChargesInfoTextView,
      @NonNull IncludeNoInternetBinding similarProductsConnectionRL,
      @NonNull RelativeLayout similarProductsContainerRL,
      @NonNull HorizontalScrollView similarProductsHorizontalView,
      @NonNull LinearLayout similarProductsLL, @NonNull TextView similarProductsTitleTV,
      @NonNull TabLayout tabs, @NonNull RelativeLayout tabsRL, @NonNull TextView txtAvailable,
      @NonNull EditText txtCheckCod, @NonNull ImageView whatsappImageview,
      @NonNull ToggleButton wishlistIcon, @NonNull TextView wishlistTextView) {
    // Each final field is assigned exactly once here, which lets callers read views directly
    // without getters. Holding the binding keeps the whole view tree reachable.
    this.rootView = rootView;
    this.addonProdTime = addonProdTime;
    this.addonTotalPrice = addonTotalPrice;
    this.availableOfferTextView = availableOfferTextView;
    this.btnCheckCod = btnCheckCod;
    this.by = by;
    this.checkCodRippleView = checkCodRippleView;
    this.connectionContainer = connectionContainer;
    this.connectionContainerTabs = connectionContainerTabs;
    this.countDownTimerTextView = countDownTimerTextView;
    this.countDownTimerTextViewCounter = countDownTimerTextViewCounter;
    this.designerNameRippleContainer = designerNameRippleContainer;
    this.designerNameTextView = designerNameTextView;
    this.designerRating = designerRating;
    this.designerRatingContainer = designerRatingContainer;
    this.estimatedDeliveryDate = estimatedDeliveryDate;
    this.hintTextView = hintTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.indicator = indicator;
    this.leftArrow = leftArrow;
    this.leftShadow = leftShadow;
    this.mainAddonLayout = mainAddonLayout;
    this.mainSelectSizeLinearLayout = mainSelectSizeLinearLayout;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.offersLL = offersLL;
    this.offersRL = offersRL;
    this.orderOnWhatsappRippleContainer = orderOnWhatsappRippleContainer;
    this.originalPriceTextView = originalPriceTextView;
    this.pincodeLL = pincodeLL;
    this.priceDiscountTextView = priceDiscountTextView;
    this.priceRL = priceRL;
    this.priceTextView = priceTextView;
    this.productDetailSV = productDetailSV;
    this.productImageViewPager = productImageViewPager;
    this.productImagesRL = productImagesRL;
    this.productNameTextView = productNameTextView;
    this.productRating = productRating;
    this.progressWheelCod = progressWheelCod;
    this.ratingRippleContainer = ratingRippleContainer;
    this.ratingStats = ratingStats;
    this.rightArrow = rightArrow;
    this.selectSizeLinearLayout = selectSizeLinearLayout;
    this.selectSizeTextView = selectSizeTextView;
    this.shippingChargesInfoTextView = shippingChargesInfoTextView;
    this.similarProductsConnectionRL = similarProductsConnectionRL;
    this.similarProductsContainerRL = similarProductsContainerRL;
    this.similarProductsHorizontalView = similarProductsHorizontalView;
    this.similarProductsLL = similarProductsLL;
    this.similarProductsTitleTV = similarProductsTitleTV;
    this.tabs = tabs;
    this.tabsRL = tabsRL;
    this.txtAvailable = txtAvailable;
    this.txtCheckCod = txtCheckCod;
    this.whatsappImageview = whatsappImageview;
    this.wishlistIcon = wishlistIcon;
    this.wishlistTextView = wishlistTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. The root gets no layout
   * params from a parent and is not added anywhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding the root. Inflating with attach set to true would return the
    // parent instead of the new root, and bind would then wrap the wrong view.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // Added only after inflation and appended at the end, so the root becomes the last child of
      // parent.
      parent.addView(root);
    }
    // A missing view surfaces here as bind's exception, even after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up every view under rootView in a fixed order and builds the binding, or throws for the
   * first view it cannot find. Each result is assigned to a variable of the field's type, so an
   * element of another class fails with ClassCastException at that assignment instead of yielding
   * null.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces 55 separate throws. A break jumps straight to the shared error
    // code after the block, and the only normal exit is the return at its end.
    missingId: {
      // id is set before each search, not after it, so at a break it already holds the id that was
      // not found. Example: if only R.id.tabs is absent, the first 48 searches succeed, the 49th
      // breaks with id equal to R.id.tabs, and that id is the one reported.
      id = R.id.addon_prod_time;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only failure signal this method checks.
      TextView addonProdTime = ViewBindings.findChildViewById(rootView, id);
      if (addonProdTime == null) {
        break missingId;
      }

      id = R.id.addon_total_price;
      TextView addonTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonTotalPrice == null) {
        break missingId;
      }

      id = R.id.availableOfferTextView;
      TextView availableOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableOfferTextView == null) {
        break missingId;
      }

      id = R.id.btnCheckCod;
      Button btnCheckCod = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCod == null) {
        break missingId;
      }

      id = R.id.by;
      TextView by = ViewBindings.findChildViewById(rootView, id);
      if (by == null) {
        break missingId;
      }

      id = R.id.check_cod_ripple_view;
      RippleView checkCodRippleView = ViewBindings.findChildViewById(rootView, id);
      if (checkCodRippleView == null) {
        break missingId;
      }

      // For an included layout, only the include's root is looked up here, as a plain View. The
      // nested bind on the next line receives that view and produces the object stored in the
      // field.
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding only ever receives a non-null view.
      // Anything it throws passes out of this bind unchanged, since nothing here catches it.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.connectionContainerTabs;
      View connectionContainerTabs = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerTabs == null) {
        break missingId;
      }
      // Same two-step pattern as above, applied to a second include with its own id.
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

      id = R.id.estimatedDeliveryDate;
      TextView estimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryDate == null) {
        break missingId;
      }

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

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_shadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      id = R.id.main_addon_layout;
      LinearLayout mainAddonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAddonLayout == null) {
        break missingId;
      }

      // The id name and the variable type differ: the element must be a RelativeLayout to pass
      // this assignment, whatever the id suggests.
      id = R.id.main_select_sizeLinearLayout;
      RelativeLayout mainSelectSizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectSizeLinearLayout == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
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

      id = R.id.orderOnWhatsappRippleContainer;
      RippleView orderOnWhatsappRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderOnWhatsappRippleContainer == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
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

      id = R.id.productDetailSV;
      CustomNestedScrollView productDetailSV = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSV == null) {
        break missingId;
      }

      id = R.id.productImageViewPager;
      InfiniteViewPager productImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productImageViewPager == null) {
        break missingId;
      }

      id = R.id.productImagesRL;
      RelativeLayout productImagesRL = ViewBindings.findChildViewById(rootView, id);
      if (productImagesRL == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.progressWheelCod;
      RelativeLayout progressWheelCod = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelCod == null) {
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

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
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

      id = R.id.shippingChargesInfoTextView;
      TextView shippingChargesInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingChargesInfoTextView == null) {
        break missingId;
      }

      // Third include handled the same way: find its root, break if it is absent, then wrap it.
      id = R.id.similarProductsConnectionRL;
      View similarProductsConnectionRL = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsConnectionRL == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_similarProductsConnectionRL = IncludeNoInternetBinding.bind(similarProductsConnectionRL);

      id = R.id.similarProductsContainerRL;
      RelativeLayout similarProductsContainerRL = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsContainerRL == null) {
        break missingId;
      }

      id = R.id.similarProductsHorizontalView;
      HorizontalScrollView similarProductsHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsHorizontalView == null) {
        break missingId;
      }

      id = R.id.similarProductsLL;
      LinearLayout similarProductsLL = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsLL == null) {
        break missingId;
      }

      id = R.id.similarProductsTitleTV;
      TextView similarProductsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsTitleTV == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsRL;
      RelativeLayout tabsRL = ViewBindings.findChildViewById(rootView, id);
      if (tabsRL == null) {
        break missingId;
      }

      id = R.id.txtAvailable;
      TextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = R.id.txtCheckCod;
      EditText txtCheckCod = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckCod == null) {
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

      // Last lookup. Reaching the return below means all 55 required views were found.
      id = R.id.wishlistTextView;
      TextView wishlistTextView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTextView == null) {
        break missingId;
      }

      // The root cast is not checked earlier, so a root of another type throws ClassCastException
      // here, after every lookup has passed. Arguments must follow the constructor's parameter
      // order exactly, because many neighbours share the TextView type and a swap would still
      // compile.
      return new FragmentProductDetailBinding((RelativeLayout) rootView, addonProdTime,
          addonTotalPrice, availableOfferTextView, btnCheckCod, by, checkCodRippleView,
          binding_connectionContainer, binding_connectionContainerTabs, countDownTimerTextView,
          countDownTimerTextViewCounter, designerNameRippleContainer, designerNameTextView,
          designerRating, designerRatingContainer, estimatedDeliveryDate, hintTextView,
          horizontalScrollView, indicator, leftArrow, leftShadow, mainAddonLayout,
          mainSelectSizeLinearLayout, syneraCertifiedImageView, offersLL, offersRL,
          orderOnWhatsappRippleContainer, originalPriceTextView, pincodeLL, priceDiscountTextView,
          priceRL, priceTextView, productDetailSV, productImageViewPager, productImagesRL,
          productNameTextView, productRating, progressWheelCod, ratingRippleContainer, ratingStats,
          rightArrow, selectSizeLinearLayout, selectSizeTextView, shippingChargesInfoTextView,
          binding_similarProductsConnectionRL, similarProductsContainerRL,
          similarProductsHorizontalView, similarProductsLL, similarProductsTitleTV, tabs, tabsRL,
          txtAvailable, txtCheckCod, whatsappImageview, wishlistIcon, wishlistTextView);
    }
    // Reached only through a break, since the block's one normal path returns. getResourceName
    // turns the int id into its package:type/entry form, so the message shows a readable name,
    // such as one ending in id/tabs. If the id has no resource entry, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. Only
    // the first missing id is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
