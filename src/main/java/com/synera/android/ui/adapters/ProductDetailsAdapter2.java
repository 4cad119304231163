/*
 * Drives a product detail screen in a RecyclerView. Row 0 is the whole product page, and when
 * similar products are active and loaded, each later row is one similar product card. The view
 * holder constructors store their views in adapter fields, and onBindViewHolder fills the product
 * row once, guarded by mProductLoaded. Every helper that touches those fields therefore depends on
 * that holder existing and on strSymbol having been set by that bind. Answers for spec tabs, COD
 * and the wishlist come back through the loader callbacks and update the same fields. Addon picks
 * write per-type slots in addonPriceArray, prodTimeArray and addOnOptionsIds, from which
 * updateTotalPrice and updateProdTime recompute the customization total and the delivery estimate,
 * while the public static methods let listener classes reach private instance methods.
 */
package com.synera.android.ui.adapters;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.SimilarProducts;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.TabDetails;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.fragments.ProductDetailFragment;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.productDetailSpec.ProductDetailPayment;
import com.synera.android.ui.productDetailSpec.ProductDetailReturns;
import com.synera.android.ui.productDetailSpec.ProductDetailShipping;
import com.synera.android.ui.productDetailSpec.ProductDetailSpecification;
import com.synera.android.ui.productDetailSpec.ProductDetailStitching;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import androidx.core.content.ContextCompat;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.productDetail.StandardStitchSizes;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.ui.activities.ProductDetailActivity;
import java.io.File;
import app.diagnostics.PaymentCallbacks;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import com.synera.android.Utils.DimensionUtil;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RadioGroup;
import com.google.android.material.snackbar.Snackbar;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.network.Response;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.style.StrikethroughSpan;
import com.bumptech.glide.Glide;
import com.synera.android.ui.activities.DialogClickListener;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import app.error.AnalyticsHelper;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.synera.android.Utils.AnimationUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.text.TextJoiner;
import android.graphics.Typeface;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.models.productDetail.OptionTypeValue;
import com.synera.android.models.ratings.Review;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import java.util.Arrays;
import app.core.util.crash.CrashlyticsHelper;
import app.core.util.events.LogHelper;
import app.font.opentype.MultiTypeAdapter;
import android.app.Activity;
import android.os.AsyncTask;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import com.synera.android.async.CoreAsync;
import com.synera.android.managers.FabricManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import org.json.JSONObject;
import android.text.Spannable;
import android.text.style.StyleSpan;
import com.synera.android.Utils.ViewBundleAndEventHelpers;
import com.synera.android.models.cart.ImpMessage;
import com.synera.android.models.productDetail.Property;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common.shared.res.helpers.StringBuilderHelpers;
import app.adapters.TaskHelpers;
import com.synera.android.models.productDetail.COD;
import com.synera.android.models.ratings.RatingsList;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import org.json.JSONException;
import android.view.animation.AlphaAnimation;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.models.productDetail.VariantSizeChart;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener,
        ModifyWishlistAsync.ModifyWishlistLoader,
        AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG = "ProductDetailsAdapter2";
    /**
     * getItemViewType only ever returns 0, for similar product rows, or 1, for the product row at
     * position 0. onCreateViewHolder also knows type 3, for which it builds a ProgressViewHolder
     * from the no-internet layout.
     */
    private static final int SIMILAR_PRODUCTS_VIEW = 0;
    private static final int PRODUCT_DETAIL_VIEW = 1;
    private static final int PROGRESS_VIEW = 3;
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int SIMILAR_PRODUCTS_HEADER_VIEW = 1;
    private static final String TYPE_CAN_CAN = "can can";
    private static final String TYPE_PLUS_SIZE_CUSTOM_BLOUSE_STITCHING = "custom blouse stitching";
    private static final String TYPE_PLUS_SIZE_REGULAR_BLOUSE_STITCHING = "regular blouse stitching";
    private static final long MAX_TOUCH_DURATION = 100;
    /**
     * Must be a ProductDetailActivity. checkForCOD, handleCodLoadingFailed, scrollToReviews and
     * refreshRatingValueOfSourceListing cast it to that type, so any other context fails with a
     * ClassCastException on those paths.
     */
    private final Context mContext;
    /**
     * Fixed at construction. When false, getItemCount stays at 1 even after similar products
     * arrive, so only the product row is ever shown.
     */
    private final boolean mSimilarProductActive;
    private final SharedPreferencesManager mAppSharedPrefs;
    /**
     * Host screen that receives buy, cart, quick COD, share, scroll-to-reviews and wishlist result
     * calls, and that loads similar products when the progress row is bound.
     */
    private final ProductDetailHost mFragment;
    /**
     * The product shown by row 0. onReviewSubmitted, refreshRatings and the wishlist success
     * callback change its review and wishlist counts in place, and later binds and analytics maps
     * read the changed values.
     */
    private final ProductDetail mProductDetail;
    /**
     * One shared AnimationSet. Each loading state change resets it and then adds a fade-out for
     * the old view and a fade-in for the new one, as in loadTabDetails, setupViewPager and
     * showBottomProgress.
     */
    private final AnimationSet mAnimationSet;
    private final BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    private final ProductDetailListener mProductDetailListener;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Currency symbol of the product, set during the first bind of row 0. Price texts in similar
     * product rows, addon rows, can-can labels and the analytics maps all read it, so they depend
     * on that bind having run first.
     */
    private String strSymbol;
    private TextView mProductName;
    private RippleView mDesignerNameRippleContainer;
    private TextView mDesigerName;
    private TextView mProductRating;
    private RelativeLayout mOffersRL;
    private LinearLayout mOffersLL;
    private LinearLayout mScrollLL;
    private View mOfferTextDivider;
    private ImageView mOfferInfoImageView;
    private RelativeLayout mRatingsRL;
    /**
     * Promotion countdown started by startTimer. removeTimer cancels it and drops the reference
     * when the fragment is destroyed, so no further ticks touch the timer views.
     */
    private CountDownTimer mProductDetailTimer;
    /**
     * Set when a COD answer or failure arrives; paired with mStartTime to give the elapsed time
     * tagged in the COD success and failure events.
     */
    private long mEndTime;
    /**
     * Set right after the COD request is queued in checkForCOD.
     */
    private long mStartTime;
    private String mTimeRemaining = "";
    private TextView mCountDownTimerTextView;
    private TextView mCountDownTimerTextViewCounter;
    private MaterialProgressBar progressWheelBottom;
    private LinearLayout progressWheelBottomLL;
    private LinearLayout noInternetBottomLL;
    private RippleView retryButtonRippleView;
    private TextView mProductOriginalPrice;
    private TextView mProductPrice;
    private TextView mProductDiscountRate;
    private LinearLayout mNewPriceIndicator;
    private TextView mProductOfferTextView;
    private LinearLayout mProductRatingContainer;
    private ImageView mStarImageView;
    private TextView mRatingStats;
    private TextView mEstimatedDeliveryDate;
    private TextView mProductSizeTextView;
    /**
     * Vertical offset shared by the scroll helpers. scrollToAddonView, scrollToSizeView,
     * scrollToViewTop and calculateSizeLLHeight write it; finishAddonScroll, finishSizeScroll and
     * finishViewScroll scroll by the child top minus it; getSizeLinearHeight exposes it to
     * callers.
     */
    private int mSizeLinearLayout_Y = 0;
    /**
     * Offset written by scrollToCodView and read by finishCodScroll, in the same way
     * mSizeLinearLayout_Y links the size scroll steps.
     */
    private int mCheckCodLinearLayout_Y = 0;
    private RelativeLayout mCompleteTheLook;
    private LinearLayout mSizeLinearLayout;
    private LinearLayout linearLayout4;
    private ToggleButton mWishlistToggleButton;
    private ToggleButton mWishlistToggleButton2;
    private Button mOutOfStockButton;
    private RippleView mAddToCartRippleView;
    private RippleView mBuyNowRippleView;
    private RippleView mOrderOnWhatsAppRippleContainer;
    private TextView mInfoLink;
    private ImageView img4;
    private ImageView imagshare;
    private RippleView mCheckCodRippleView;
    private LinearLayout mCheckCodLinearLayout;
    private EditText mTxtCheckCod;
    private TextView mTxtAvailable;
    private TextView mShippingChargesInfoTextView;
    private RippleView mQuickCodRippleView;
    private RippleView mQuickCodOrderButtonRippleView;
    private ImageView mReadyToShip;
    private TextView mRtsConditionalMsg;
    /**
     * Remembers whether the last wishlist request was an add, so onModifyWishlistFailed knows
     * which way to roll both toggles back and which failure event to tag.
     */
    private boolean mWishlistToggleButtonChecked;
    private TextView mWishListTextView;
    /**
     * Created lazily by the toggle handlers. modifyWishlist reads its status before anything else,
     * so it must exist before a request is made, and each new request replaces it with a fresh
     * task.
     */
    private ModifyWishlistAsync mModifyWishlistAsync;
    private ProductDetailFragment mProductDetailFragment;
    private ProductDetailWithSimilarProductsFragment mProductDetailWithSimilarProductsFragment;
    /**
     * Remote config flag read in the constructor. When false, the visibility helpers hide both the
     * newer badge and the older bar wherever they are applied.
     */
    private boolean mDisplayRatings = true;
    /**
     * Guards the product row bind so its long setup runs once. onTabDetailsLoaded clears it and
     * calls notifyDataSetChanged, which runs the whole setup again with the loaded tabs in place.
     */
    private boolean mProductLoaded = false;
    /**
     * Tab content for the spec section, parsed from the cached preference copy or from the design
     * policies answer. setupViewPager hands it to the shipping, payment, returns and stitching
     * sections.
     */
    private TabDetails mTabDetail;
    private RelativeLayout mTabsRLL;
    private TextView mOfferMessage;
    private LinearLayout mHorizontalCircleLayout;
    private RelativeLayout mProgressWheelCod;
    private HorizontalScrollView mHorizontalScrollView;
    private InfiniteViewPager mProductImageViewPager;
    private LinearLayout mInfiniteCirclePageIndicator;
    ImageView imz5;
    private LinearLayout mReviewsLL;
    private TextView mReviewOpinion;
    private RatingBar mRatingBar;
    private TextView mDesignerRatingTextView;
    private RelativeLayout mDesignerRatingContainer;
    private RelativeLayout mReviewsContainer;
    private TextView mDesignerReviewCount;
    private RelativeLayout mConnectionContainerTabs;
    private LinearLayout mNoInternetLLTabs;
    private LinearLayout mProgressWheelLLTabs;
    private MaterialProgressBar mProgressWheel;
    /**
     * Chooses between the newer rating badge and the older star bar; read once from remote config
     * and consulted on every rating refresh.
     */
    private Boolean mDisplayNewRatings = true;
    private ImageView mImageViewStandardStitchingMessage;
    /**
     * Bullet list of the product offer's terms, appended during the product row bind and shown by
     * showTncDialog. It starts empty and is only ever added to.
     */
    private String mTnCString = "";
    private LinearLayout mTncLL;
    private LinearLayout mSpecLL;
    /**
     * When true, the next logged-in toggle only clears this flag and sends no wishlist request.
     */
    private boolean mFromWishList = false;
    private LinearLayout mAddCompleteLookLL;
    /**
     * Addon types of the product, kept for the spinner selection handler and for the fill check in
     * setAddOnOptionType.
     */
    private List<AddonType> mAddOnType;
    private LinearLayout addonHeaderLayout;
    private LinearLayout mStandardStitchingMessageLL;
    private TextView mStandardStitchingMessage;
    private ImageView mStitchLabel;
    private ImageView mUnStitchLabel;
    private ImageView mSemiStitchLabel;
    private ImageView mTopOnly;
    private ImageView left_arrow;
    private ImageView right_arrow;
    private TextView addonProdTime;
    private TextView addonTotalPrice;
    /**
     * One chosen addon type value id per addon type position; getAddOnOptionIds exposes it and
     * setAddOnOptionType explains how the slots are filled.
     */
    private List<Integer> addOnOptionsIds;
    private TextView mVariantPriceMessage;
    private TextView mVariantSizeChart;
    private ViewFlipper simpleViewFlipper;
    private RelativeLayout mainSelectSizeLayout;
    /**
     * True after the plus size button of a custom blouse addon is pressed; updateTotalPrice adds
     * the custom fabric color price while it holds.
     */
    private boolean isCustomPlusSizeButtonClicked;
    /**
     * True after the plus size radio button of regular blouse stitching is chosen;
     * updateTotalPrice adds the standard fabric color price while it holds.
     */
    private boolean isRegularBlouseStitchingPlusSizeButtonClicked;
    private ViewSwitcher simpleViewSwitcher;
    SharedPreferences.Editor editor;
    private ImageView imageView4;
    /**
     * Variant id of the selected size chip, 0 until a chip is chosen; returned by getVarientId.
     */
    private int mProductVariantId;
    private List<AddonOptionValue> mAddOnOptionValue;
    private List<AddonOptionType> mAddonOptionTypes;
    private List<AddonOptionType> addonOptionTypes;
    private LinearLayout addonLinearLayout;
    private ArrayList<ArrayList<AddonTypeValue>> tempAddonTypeValues;
    private MediaPlayer mp;
    private WebView webView;
    /**
     * Images shown in the pager. The pager is infinite, so callers reduce its item index modulo
     * this list's size; for example item 7 with 3 images maps to image 1.
     */
    private ArrayList<Image> mImages;
    private int mSelectedImagePostion;
    private float initialX;
    private float startX;
    /**
     * Delivery days per addon type position, filled when a value or standard size is picked;
     * updateProdTime takes the largest entry.
     */
    private int[] prodTimeArray;
    /**
     * Complete the look selections: product id to chosen variant name, or to null for products
     * without variants. The whole map is passed to addAddonToCart when a check or a variant pick
     * adds to it.
     */
    private final HashMap<String, String> addonHashMap = new HashMap<String, String>();
    /**
     * Null until showSimilarProducts stores a list; onCreateViewHolder, getItemCount and the
     * similar product binds all test it.
     */
    private SimilarProducts mSimilarProductsList;
    /**
     * Set by hideSimilarProductsView; the header bind hides its title while it is true.
     */
    private boolean mSimilarProductsEmpty = false;
    private TextView similarProductsHeaderTextView;
    /**
     * Index of the highlighted image dot. With a video it is one higher than the image index,
     * because the video takes a dot.
     */
    private int possize = 0;
    private String size;
    private TextView mBasedOnText;
    private View.OnTouchListener onTouchListener;
    private LinearLayout view11;
    private RippleView mRatingContainerRippleView;
    RelativeLayout re7;
    private TextView sizeText;
    /**
     * Child layout of the last picked blouse stitching value, stored only while plus size is
     * enabled. The plus size and regular buttons rebuild this layout.
     */
    LinearLayout layoutForStandardStitchingClick = null;
    /**
     * Last picked addon type value; the plus size and regular buttons rebuild their option rows
     * from it.
     */
    AddonTypeValue addonTypeValue = null;

    /**
     * Dot count for the image indicator: the image count, plus one when the product has a video.
     */
    private int finalMsize = 0;
    private CodAsync mCodAsync;
    /**
     * Price per addon type position, summed by updateTotalPrice; newAddonTypes sizes it together
     * with prodTimeArray.
     */
    private double[] addonPriceArray;
    /**
     * Size chip currently styled as selected; changeVariantSizeColorLL restores it to the
     * unselected style when another chip is picked.
     */
    private View lastClickCircleView = null;
    /**
     * Pager index moved by the arrow buttons only; swipes on the pager do not update it.
     */
    private int mCurrentItemIndex = 0;
    /**
     * Running sum of checked can-can prices, rounded to two decimals after each change.
     */
    private double mCanCanTotal = 0.0;
    /**
     * Ids of checked can-can option types, kept free of duplicates and passed to
     * addCanCanToLineItem.
     */
    private final List<String> mCanCanOption = new ArrayList<>();
    /**
     * True when the product price is null; the analytics maps then record Error instead of a
     * price.
     */
    private boolean priceNull = false;
    /**
     * Size name of the last picked standard stitching radio button. While it is set, picking plus
     * size clears the option type's selected id.
     */
    private String selectedStandardStitchingID = null;
    /**
     * Plus size flag of the last picked addon type; keeps its previous value when the type's own
     * flag is null.
     */
    private boolean plusSizeEnable = false;
    /**
     * Fabric color prices kept as strings from the option types. updateTotalPrice parses them and
     * treats the empty string as 0.
     */
    private String fabricColorPriceCustomStitching = "";
    private String fabricColorPriceStandardStitching = "";

    FirebaseCrashlytics crashlytics;

    /**
     * Preference file that holds the product id under proid while a product with a video is shown;
     * showProductImages clears the whole file for products without video.
     */
    SharedPreferences sharedPreferences;

    /**
     * Only stores references and reads the rating flags; no views exist yet, as they are found
     * when the view holders are created.
     */
    public ProductDetailsAdapter2(ProductDetailHost fragment,
                                  ProductDetail productDetail,
                                  FragmentManager fragmentManager,
                                  BuyNowAddToCartDisplayListener buyNowAddToCartDisplayListener,
                                  ProductDetailListener productDetailListener,
                                  Context context,
                                  boolean similarProductsActive,
                                  FirebaseRemoteConfig firebaseRemoteConfig) {
        Logger.d(TAG, "ProductDetailsAdapter2 created");
        crashlytics = FirebaseCrashlytics.getInstance();
        mFragment = fragment;
        mProductDetail = productDetail;
        EventManager.log("Product detail id : " + productDetail.getId());
        mAppSharedPrefs = new SharedPreferencesManager(context);
        mAnimationSet = new AnimationSet(false);
        mBuyNowAddToCartDisplayListener = buyNowAddToCartDisplayListener;
        mContext = context;
        mProductDetailListener = productDetailListener;
        mSimilarProductActive = similarProductsActive;
        mFirebaseRemoteConfig = firebaseRemoteConfig;
        // Both rating flags are read once here, so later remote config changes do not reach this
        // adapter.
        mDisplayRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"));
        mDisplayNewRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_new_rating"));
        sharedPreferences = mContext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        Log.v("Track1", "adapter");
    }


    /**
     * Run after a scroll helper has moved the list, to animate the target view, typically with a
     * horizontal shake.
     */
    public interface CustomAnimationCallback {
        void performAnimation();
    }

    /**
     * What the adapter calls on its screen; both product detail fragments implement it.
     */
    public interface ProductDetailHost extends ProductDetailActivity.BuyNowAddToCartClickListener {
        void scrollToReviews();
        int getProductDetailId();
        void loadSimilarProducts();
        void setWishlistResult(Intent intent);
        void shareProductWithoutImage();
    }

    // Static entry points through which the click, scroll and animation listeners reach the adapter

    public static void onBindViewClick2(ProductDetailsAdapter2 adapter, View view) {
        adapter.showTncDialog(view);
    }

    public static void dispatchScrollToReviews(View view, RecyclerView recyclerView, ProductDetailsAdapter2 adapter) {
        adapter.scrollToReviews(recyclerView, view);
    }

    public static void addSimilarProductClick(ProductDetailsAdapter2 adapter, Design design, View view) {
        adapter.handleSimilarProductClick(design, view);
    }

    public static void animateViewToTopFromRecycler(View child, View view, RecyclerView recyclerView,
                                                            CustomAnimationCallback callback,
                                                            ProductDetailsAdapter2 adapter) {
        // This path scrolls by the child top minus the stored offset, then dispatches again
        // through animateViewToTop.
        adapter.finishViewScroll(recyclerView, child, view, callback);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void animateViewToTopWithView(View child, View view, RecyclerView recyclerView,
                                                        CustomAnimationCallback callback,
                                                        ProductDetailsAdapter2 adapter) {
        // This path computes the stored offset and scrolls, then runs the callback 300 ms later.
        adapter.scrollToViewTop(child, view, recyclerView, callback);
    }

    public static void ratingsContainerClick(ProductDetailsAdapter2 adapter, Float rating, View view) {
        adapter.onRatingsContainerClicked(rating, view);
    }

    public static void dispatchProductDetailSecondClick(ProductDetailsAdapter2 adapter, View view) {
        adapter.handleStitchingInfoClick(view);
    }

    public static void onBindCheckedChange(ProductDetailsAdapter2 adapter, CompoundButton button, boolean isChecked) {
        adapter.onWishlistToggledSecond(button, isChecked);
    }

    public static void setAddonTypeViewClick(AlertDialog.Builder builder, View view) {
        showAddonInfoDialog(builder, view);
    }

    public static void dispatchTabRippleComplete(ProductDetailsAdapter2 adapter, RippleView view) {
        adapter.onRetryTabsClicked(view);
    }

    public static void dispatchAnimationCallback(CustomAnimationCallback callback) {
        runAddonAnimationCallback(callback);
    }

    /**
     * Builds the row for one option type of a stitching value. Type checkbox becomes a can-can row
     * whose checkbox adds or removes its price; every other type becomes a picker row whose dialog
     * lists the option values. Returns null for a null type or a checkbox type without values.
     * Each row also updates the can-can listener: checkbox rows report a selection, other rows
     * reset it, so among several rows the last one built decides what the listener holds.
     */
    private View addAddonOptionType(final LinearLayout parent, final AddonOptionType optionType, AddonTypeValue mAddonTypeValue) {
        String optionName = null;
        if (optionType == null) {
            return null;
        }
        View optionLayout;

        if (optionType.getOptionType().equals("checkbox")) {
            // Building a can-can row resets the running can-can total, since the new checkbox
            // starts unchecked.
            mCanCanTotal = 0;
            int canCanProductVariantId = mAddonTypeValue.getId();
            boolean isCheckboxChecked = true;
            // The listener is told the can-can is selected before the row exists and before the
            // empty-values check. So a null return below still leaves the listener holding
            // this variant id and addon value.
            mProductDetailListener.onCanCanClicked(isCheckboxChecked, canCanProductVariantId, mAddonTypeValue);

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            optionLayout = layoutInflater.inflate(R.layout.custom_stitching_option, parent, false);
            TextView canCanTextView = optionLayout.findViewById(R.id.cancan);
            CheckBox canCanCheckbox = optionLayout.findViewById(R.id.canCanChecked);
            final List<AddonOptionValue> addonOptionValues = optionType.getAddonOptionValues();
            if (addonOptionValues == null || addonOptionValues.size() <= 0) {
                return null;
            }
            AddonOptionValue addonOptionValue = addonOptionValues.get(0);
            // The label joins the value name, symbol and price with no space between the last two:
            // name Cancan, symbol Rs and price 250 give Cancan Rs250.
            canCanTextView.setText(addonOptionValue.getPName() + " " + strSymbol + optionType.getPrice());

            canCanCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onAddonOptionToggled(optionType, buttonView, isChecked));
        } else {
            // Non-checkbox rows report that no can-can is chosen and clear the can-can line items.
            mProductDetailListener.onCanCanClicked(false, 0, null);
            mProductDetailListener.addCanCanToLineItem(null);
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            optionLayout = layoutInflater.inflate(R.layout.layout_addon_option_type, parent, false);

            CheckBox isDone = optionLayout.findViewById(R.id.is_done);
            TextView keyTextView = optionLayout.findViewById(R.id.addon_type_option_title);
            LinearLayout spinnerKeyTextView = optionLayout.findViewById(R.id.sub_addon_spinner_container);
            // These three fields are overwritten by every picker row, so setAddonOptionType writes
            // its stitching height message into the most recently built row.
            mStandardStitchingMessageLL = optionLayout.findViewById(R.id.standardStitchingMessageLL);
            mStandardStitchingMessage = optionLayout.findViewById(R.id.standardStitchingMessage);
            mImageViewStandardStitchingMessage = optionLayout.findViewById(R.id.imageViewStandardStitchingMessage);

            RelativeLayout subAddonSpinnerLayout = optionLayout.findViewById(R.id.sub_addon_spinner);
            TextView addonOptionValuePrice = optionLayout.findViewById(R.id.addon_option_value_price);
            String name = optionType.getPName();
            keyTextView.setText(name);
            if (optionType.getAddonOptionValues() != null && !optionType.getAddonOptionValues().isEmpty()) {
                // A preselected value is looked up by name, case-insensitively, among the option
                // values, and its name becomes the initial label; the first-time flag copies the
                // default flag.
                if (!StringUtils.isBlank(optionType.getSelectedId())) {
                    optionType.setFirstTime(optionType.isDefault());
                    optionName = getAddonOptionValue(optionType, optionType.getSelectedId()).getPName();
                }

                final AddonChildAdapter addonChildAdapter = new AddonChildAdapter(optionType.getAddonOptionValues());

                // With no preselection optionName is null, so setAddOnOptionTypeValueText shows
                // Choose*.
                assignAddonOptionType(optionType, optionName, addonOptionValuePrice, optionName, isDone);
                int totalLayouts = parent.getChildCount();

                // The dialog is built now and shown from the container's click; picking an item
                // stores the value's name as the selected id and updates the label.
                AlertDialog.Builder builder = new AlertDialog.Builder(subAddonSpinnerLayout.getContext())
                        .setCancelable(true)
                        .setTitle(name)
                        .setAdapter(addonChildAdapter, getAddonOptionTypeListener(parent, totalLayouts, optionType, addonOptionValuePrice, isDone));

                spinnerKeyTextView.setOnClickListener(new AddonOptionPickerClickListener(builder, 1));
            }
        }

        return optionLayout;
    }

    /**
     * Builds one spinner per option type into linearLayout and inserts linearLayout into
     * addonLinearLayout just below view. Each spinner's tag is its option type index. On a
     * selection the handler reads the option types again from mAddOnType at the given addon type
     * and value positions, and stores the chosen value's name, not its id, as that type's selected
     * id.
     */
    private void addOnOptionValue(View view, LinearLayout linearLayout, List<AddonOptionType> mAddonOptionTypes, int addonTypePos, int addonTypeValuePos, ArrayList<ArrayList<AddonTypeValue>> addonTypeValueList, final ProductDetailHolder holder) {
        this.mAddonOptionTypes = mAddonOptionTypes;
        ViewGroup parent = (ViewGroup) view.getParent();
        // view must be attached to a ViewGroup; its index there decides where linearLayout goes,
        // one slot below it.
        final int positionInLayout = parent.indexOfChild(view);
        linearLayout.removeAllViews();
        ArrayList<Spinner> mAddonOptionTypeSpinnerArrayList = new ArrayList<>();
        for (int i = 0; i < mAddonOptionTypes.size(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(addonLinearLayout.getContext());
            int layout = R.layout.spiner_item_layout;

            final View addAddonLayout = layoutInflater.inflate(layout, addonLinearLayout, false);
            Spinner spinner = addAddonLayout.findViewById(R.id.main_addon_spinner);
            RelativeLayout.LayoutParams spinnerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The left margin is 50 pixels, not dp, so the indent varies with screen density.
            spinnerLayoutParams.setMargins(50, 0, 0, 0);
            spinner.setLayoutParams(spinnerLayoutParams);
            TextView mAddonOptionNameTextview = addAddonLayout.findViewById(R.id.stitching_size);
            mAddonOptionNameTextview.setVisibility(View.VISIBLE);
            mAddonOptionNameTextview.setText(mAddonOptionTypes.get(i).getPName());
            // After the loop this field holds the last option type's values.
            mAddOnOptionValue = mAddonOptionTypes.get(i).getAddonOptionValues();
            AddonChildAdapter addOnChildAdapter = new AddonChildAdapter(mAddOnOptionValue);

            spinner.setPrompt(mAddonOptionTypes.get(i).getPName());
            spinner.setGravity(Gravity.CENTER_HORIZONTAL);
            spinner.setTag(i);
            spinner.setAdapter(addOnChildAdapter);
            spinner.setVisibility(View.VISIBLE);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int productVariantPosition, long l) {
                    int addOnOptionTypePosition = (int) adapterView.getTag();
                    ProductDetailsAdapter2.this.mAddonOptionTypes = mAddOnType.get(addonTypePos).getAddonTypeValues().get(addonTypeValuePos).getAddonOptionTypes();
                    AddonOptionType addonOptionType = ProductDetailsAdapter2.this.mAddonOptionTypes.get(addOnOptionTypePosition);
                    String productVariant = addonOptionType.getAddonOptionValues().get(productVariantPosition).getPName();
                    ProductDetailsAdapter2.this.mAddonOptionTypes.get(addOnOptionTypePosition).setSelectedId(productVariant);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            linearLayout.addView(addAddonLayout, i);
        }


        addonLinearLayout.addView(linearLayout, positionInLayout + 1);
    }


    /**
     * Binds one similar product card: image, rating, offer text, certified badge, title, designer
     * and prices. Price texts use strSymbol of the main product; the design's own symbol only
     * decides whether prices are cut to integers.
     */
    private void addSimilarProducts(Design temp, SimilarProductsHolder similarProductsHolder) {
        Double priceDiscounted;
        Double price;
        String title;
        String designer;
        String imageUrl;

        String symbol = Utils.getCurrencySymbol(temp.getHexSymbol(), temp.getStrCurrencySymbol(), temp.getSymbol());
        imageUrl = getImageUrl(temp);
        title = temp.getTitle();
        designer = temp.getDesigner();
        price = temp.getPrice();
        priceDiscounted = temp.getDiscountPrice();

        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));

        similarProductsHolder.blockImageview.setCallingClass(TAG);
        similarProductsHolder.blockImageview.setImageURI(uri);
        similarProductsHolder.blockImageview.setConstantHeight(true);

        similarProductsHolder.cardView.setOnClickListener(new DesignClickListener(this, temp, 2));

        //Rating View Binding Starts.
        if (mDisplayNewRatings) {
            // One rating widget is picked first by the new rating flag; showRatings then fills the
            // badge, and the old bar is shown only with a positive rating.
            similarProductsHolder.mProductRatingContainer.setVisibility(View.VISIBLE);
            similarProductsHolder.ratingBar.setVisibility(View.GONE);
        } else {
            similarProductsHolder.ratingBar.setVisibility(View.VISIBLE);
            similarProductsHolder.mProductRatingContainer.setVisibility(View.GONE);
        }
        showRatings(temp.getRating(), similarProductsHolder, temp.getTotalReview());
        if (temp.getRating() != null && temp.getRating() > 0 && !mDisplayNewRatings) {
            similarProductsHolder.ratingBar.setVisibility(View.VISIBLE);
            similarProductsHolder.ratingBar.setRating(temp.getRating());
        } else {
            similarProductsHolder.ratingBar.setVisibility(View.GONE);
        }
        // These run last, so mDisplayRatings false hides both widgets whatever was set above.
        setDisplayRating((mDisplayRatings && mDisplayNewRatings ), similarProductsHolder.mProductRatingContainer);
        setDisplayRating((mDisplayRatings && (!mDisplayNewRatings) ), similarProductsHolder.ratingBar);
        // Rating View Binding Ends.

        //Showing BUY 1 GET 1 Visibility
        if(temp.getProductOffer() != null && temp.getProductOffer().getMsg() != null && !temp.getProductOffer().getMsg().equals("")){
            similarProductsHolder.mBuy1Get1FreeTextView.setText(temp.getProductOffer().getMsg());
            similarProductsHolder.mBuy1Get1FreeTextView.setVisibility(View.VISIBLE);
        } else {
            similarProductsHolder.mBuy1Get1FreeTextView.setVisibility(View.GONE);
        }

        //Show certified badge
        if(temp.getSyneraCertified()){
            similarProductsHolder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
            similarProductsHolder.mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
        } else {
            similarProductsHolder.mSyneraCertifiedImageView.setVisibility(View.GONE);
        }


        if (title == null) {
            similarProductsHolder.blockTextView.setText("");
        } else {
            similarProductsHolder.blockTextView.setText(title);
        }

        if (designer == null) {
            similarProductsHolder.blockDesignerTextView.setText("");
        } else {
            similarProductsHolder.blockDesignerTextView.setText("By " + designer);
        }

        // With symbol 20B9 prices are cut to integers by intValue, so 1299.99 shows as 1299;
        // otherwise the Double is printed as it is.
        if(symbol.equalsIgnoreCase("20B9")){
            similarProductsHolder.txtPrice.setText(strSymbol.concat(" " + priceDiscounted.intValue()));
        }
        else
            similarProductsHolder.txtPrice.setText(strSymbol.concat(" " + priceDiscounted));

        Double discountPercent = temp.getDiscountPercent();
        // The comparison is exact Double equality. Equal prices hide the struck-through original
        // price and the discount text.
        if (Double.compare(price, priceDiscounted) != 0) {
            similarProductsHolder.txtPriceDiscounted.setVisibility(View.VISIBLE);
            similarProductsHolder.txtDiscount.setVisibility(View.VISIBLE);
            if(symbol.equalsIgnoreCase("20B9")){
                similarProductsHolder.txtPriceDiscounted.setText(strSymbol.concat(" " + price.intValue()));
                // The discount percent is truncated too: 33.7 gives 33% Off.
                similarProductsHolder.txtDiscount.setText("".concat(discountPercent.intValue()+"% Off"));
            }
            else{
                similarProductsHolder.txtPriceDiscounted.setText(strSymbol.concat(" " +price));
                similarProductsHolder.txtDiscount.setText("".concat(discountPercent.intValue()+"% Off"));

            }
            similarProductsHolder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            similarProductsHolder.txtPriceDiscounted.setVisibility(View.GONE);
            similarProductsHolder.txtDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Creates one size radio button but does not add it; callers add it. Its id is i*2+1, giving
     * 1, 3 and 5 for indexes 0, 1 and 2, and onStandardStitchingSelected recovers the index as
     * (id-1)/2, so id 5 gives index 2. Returns null only when both a null size and an empty name
     * are passed. Each call also tells the listener that no can-can is chosen.
     */
    private RadioButton addSize(final StandardStitchSizes stitchSize, final String sizeName, LinearLayout llSizes, final LinearLayout llStandardStitchSizesAttached, final int i) {
        if (stitchSize == null && "".equals(sizeName))
            return null;
        final Context ctx = llSizes.getContext();
        int paddingLeftRight = DensityUtils.getPxFromDp(10);
        mProductDetailListener.onCanCanClicked(false, 0, null);
        RadioButton radioBtnSize = new RadioButton(ctx);
        radioBtnSize.setId(i * 2 + 1);
        radioBtnSize.setButtonDrawable(ContextCompat.getDrawable(ctx, android.R.color.transparent));
        radioBtnSize.setBackground(ContextCompat.getDrawable(ctx, R.drawable.radio_bg_green));
        radioBtnSize.setPadding(paddingLeftRight, paddingLeftRight, paddingLeftRight, paddingLeftRight);
        radioBtnSize.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        radioBtnSize.setGravity(Gravity.CENTER);

        // An empty name takes the size's own name; any other name, such as Plus Size, is used as
        // given and the size may then be null.
        if ("".equals(sizeName)) {
            radioBtnSize.setText(stitchSize.getSize_name());
        } else {
            radioBtnSize.setText(sizeName);
        }
        return radioBtnSize;
    }

    /**
     * Puts a synthetic Standard Stitching Options option type at index 0 of the value's option
     * types, creating the list when it is null. It returns early when the value has no standard
     * sizes or the type is already present, so picking the same value again does not add a second
     * one. setupStandardStitching relies on finding it at index 0.
     */
    private void addStitchingAddonOptionType(AddonTypeValue addonTypeValue) {
        if (addonTypeValue == null) {
            return;
        }
        List<StandardStitchSizes> standardStitchSizes = addonTypeValue.getStandard_stitch_sizes();
        if (standardStitchSizes == null || standardStitchSizes.isEmpty()) {
            return;
        }
        List<AddonOptionType> addonOptionTypes = addonTypeValue.getAddonOptionTypes();
        if (addonOptionTypes == null) {
            addonOptionTypes = new ArrayList<>();
            addonTypeValue.setAddonOptionTypes(addonOptionTypes);
        }
        boolean isAddonPresent = isStandartStitchingAddonPresent(addonOptionTypes);
        if (isAddonPresent) {
            return;
        }
        AddonOptionType stitchingOptionType = createAddonOptionType(standardStitchSizes);
        if (stitchingOptionType == null) {
            return;
        }
        addonOptionTypes.add(0, stitchingOptionType);
    }

    // animating the card
    private void animateAddonView(RecyclerView recyclerView, View animateView, CustomAnimationCallback callback) {
        // Chooses by the first visible row. When it is the product row, the target is scrolled
        // towards mid screen; otherwise finishAddonScroll scrolls and calls this method again.
        // Both run 100 ms later, so the check repeats until the product row is on top or the list
        // has no children.
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        if (recyclerView.getChildViewHolder(firstChild)  instanceof ProductDetailHolder) {
            recyclerView.postDelayed(() -> scrollToAddonView(firstChild, animateView, recyclerView, callback), 100);
        } else {
            recyclerView.postDelayed(() -> finishAddonScroll(recyclerView, firstChild, animateView, callback), 100);
        }
    }

    /**
     * isAssigned true means the item is being added. Adding starts gray and paints the red filter
     * on each frame; removing starts red and clears both filters when the animation reaches 0. In
     * both cases the two wishlist buttons pulse from scale 1 to 1.3 and back over one second, and
     * since both playTogether calls add to the same set, all four scale animators start together.
     */
    private void animateWishListButton(boolean isAssigned) {
        final int wishlistRedColor = mContext.getResources().getColor(R.color.red_wishlist);

        ValueAnimator addtoWishListAnimation = ValueAnimator.ofFloat(0f, 1f);
        ValueAnimator removefromWishListAnimation = ValueAnimator.ofFloat(1f, 0f);

        if (isAssigned) {
            mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_gray_new), PorterDuff.Mode.SRC_ATOP));

            addtoWishListAnimation.addUpdateListener(valueAnimator -> updateWishlistColor(valueAnimator));
            addtoWishListAnimation.setDuration(1000);
            addtoWishListAnimation.start();

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mWishlistToggleButton, "scaleY", 1, 1.3f, 1).setDuration(1000),
                    ObjectAnimator.ofFloat(mWishlistToggleButton, "scaleX", 1, 1.3f, 1).setDuration(1000)
            );
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mWishlistToggleButton2, "scaleY", 1, 1.3f, 1).setDuration(1000),
                    ObjectAnimator.ofFloat(mWishlistToggleButton2, "scaleX", 1, 1.3f, 1).setDuration(1000)
            );
            animatorSet.start();
        } else {
            //color change
            mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_red_new), PorterDuff.Mode.MULTIPLY));

            removefromWishListAnimation.addUpdateListener(valueAnimator -> updateWishlistColorAlpha(wishlistRedColor, valueAnimator));
            removefromWishListAnimation.setDuration(1000);
            removefromWishListAnimation.start();

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mWishlistToggleButton, "scaleY", 1, 1.3f, 1).setDuration(1000),
                    ObjectAnimator.ofFloat(mWishlistToggleButton, "scaleX", 1, 1.3f, 1).setDuration(1000)
            );
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mWishlistToggleButton2, "scaleY", 1, 1.3f, 1).setDuration(1000),
                    ObjectAnimator.ofFloat(mWishlistToggleButton2, "scaleX", 1, 1.3f, 1).setDuration(1000)
            );
            animatorSet.start();
        }
    }

    /**
     * Records the chosen value id for the addon type position, then updates the name and price
     * labels.
     */
    private void assignAddOnTypeValue(int position, int value, TextView mTextView, TextView mInfoTextView, String message, Double additionalPrice, String currencySymbol) {
        setAddOnOptionType(position, value);
        setAddOnTypeValueText(mTextView, mInfoTextView, message, additionalPrice, currencySymbol);
    }

    private void assignAddonOptionType(AddonOptionType optionType, String optionValue, TextView mTextView, String optionValueName, CheckBox RButton) {
        setAddonOptionType(optionType, optionValue);
        setAddOnOptionTypeValueText(mTextView, optionValueName);
    }

    private void buildCircles() {
        // Dot padding is 5 dp rounded to pixels: at density 3 this is 5*3+0.5 = 15.5, cast to 15.
        float scale = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (5 * scale + 0.5f);

        mInfiniteCirclePageIndicator.removeAllViews();
        for (int i = 0; i < finalMsize; i++) {
            ImageView circle = new ImageView(mContext);
            circle.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            circle.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            mInfiniteCirclePageIndicator.addView(circle);
        }
        // The first dot is highlighted after the rebuild.
        setIndicator(0);
    }

    // Static entry point for the add-on option type click handler
    public static void onAddonOptionClick(AlertDialog.Builder builder, View view) {
        showAddonInfoDialog(builder, view);
    }

    /**
     * Marks a size chip as chosen. The previous chip, if any, goes back to the unselected style;
     * the new chip turns green with white text, and its variant id and size label are stored. The
     * listener is told a size is selected and receives the variant only when both its prices are
     * non-null. The ready-to-ship check below runs after showEstimatedDeliveryDays, so it decides
     * the final visibility of that badge.
     */
    private void changeVariantSizeColorLL(View view, final int variantId, final Variant variant) {
        TextView tvSize = view.findViewById(R.id.sizeTextView);
        if (lastClickCircleView != null && sizeText != null) {
            lastClickCircleView.setBackgroundResource(R.drawable.circle_layout_selector);
            sizeText.setTextColor(mProductDiscountRate.getContext().getResources().getColor(R.color.black));
        }
        mProductVariantId = variantId;
        lastClickCircleView = view;
        sizeText = tvSize;
        view.setBackgroundResource(R.drawable.circle_green_shape);
        mProductDetailListener.setProductSizeSelected(true);
        tvSize.setTextColor(mProductDiscountRate.getContext().getResources().getColor(R.color.white));
        size =  tvSize.getText().toString();

        EventManager.log("Variant Selected: "+mProductDetail.getId()+" : "+size);

        if (variant.getDiscountPrice() != null && variant.getPrice() != null) {
            mProductDetailListener.onVariantSelected(variant);
        }

        showEstimatedDeliveryDays(variant.getVariantEstimatedDeliveryDays());
        // Ready to ship follows the variant: it must be in the warehouse and the product must have
        // an estimated days count.
        if(variant.getInWarehouse() && mProductDetail.getEstimatedDeliveryDaysCount() != null){
            mReadyToShip.setVisibility(View.VISIBLE);
        } else {
            mReadyToShip.setVisibility(View.GONE);
        }
    }

    /**
     * Checks cash on delivery for the typed pincode. A pincode whose trimmed length is not 6 shows
     * an invalid pincode snackbar and sends nothing. Otherwise any request still running is
     * cancelled, so only the newest answer reaches onCodLoaded; the pincode is saved, the spinner
     * shown, and a GET sent with the design id, the encoded pincode and the device headers.
     */
    private void checkForCOD() {
        String pincode = mTxtCheckCod.getText().toString();
        if (pincode.trim().equalsIgnoreCase("") || pincode.trim().length() != 6) {
            Utils.hideSoftKeyboard(mContext, mTxtCheckCod);
            mTxtAvailable.setVisibility(View.GONE);
            Utils.showSnackbar(mContext.getString(R.string.invalid_pincode), (ProductDetailActivity) mContext);
        } else {
            if (mCodAsync != null)
                mCodAsync.cancel(true);
            mAppSharedPrefs.setPincode(pincode);
            Utils.hideSoftKeyboard(mContext, mTxtCheckCod);
            mProgressWheelCod.setVisibility(View.VISIBLE);
            mTxtAvailable.setVisibility(View.GONE);
            mCodAsync = new CodAsync(this);
            String url = "https://api.storefront.example/api/v1//designs/" + mProductDetail.getId() + "/cod?pincode=" + Uri.encode(pincode);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("Token", mContext.getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            mCodAsync.executeTask(request);
            mAppSharedPrefs.setUserPincode(pincode);
            // Start time is taken after the request is queued; onCodLoaded and onCodLoadingFailed
            // set mEndTime for the elapsed time in the events.
            mStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Creates an option type holding the standard stitching sizes as option values.
     *
     * @param standardStitchSizes List of sizes
     * @return standard stitching addon option type
     */
    private AddonOptionType createAddonOptionType(List<StandardStitchSizes> standardStitchSizes) {
        Logger.d("stdstitching", "std stitching time");
        AddonOptionType optionType = new AddonOptionType();
        // Every synthetic type gets the same fixed id and position 0.
        optionType.setId(123456);
        // isStandartStitchingAddonPresent looks for this exact name, so a different name here
        // would let the type be added again on each selection.
        optionType.setPName("Standard Stitching Options");
        optionType.setPosition(0);
        final ArrayList<AddonOptionValue> addonOptionValues = new ArrayList<>();
        for (int i = 0; i < standardStitchSizes.size(); i++) {
            AddonOptionValue optionValue = new AddonOptionValue();
            // Values reuse the sizes' ids and names in list order, with positions 0, 1, 2 and so
            // on.
            optionValue.setId(standardStitchSizes.get(i).getId());
            optionValue.setPName(standardStitchSizes.get(i).getSize_name());
            optionValue.setPosition(i);
            addonOptionValues.add(optionValue);
        }
        optionType.setAddonOptionValues(addonOptionValues);
        return optionType;
    }

    // Static entry point for the terms and conditions dialog click handler
    public static void onDialogViewClick(AlertDialog dialog, View view) {
        dismissTncDialog(dialog, view);
    }

    private DialogInterface.OnClickListener getAddonOptionTypeListener(final LinearLayout parent, final int viewId, final AddonOptionType optionType, final TextView textView, final CheckBox checkBox) {
        // Wraps onAddonOptionSelected with the row's option type, label and checkbox, capturing
        // them for the dialog's item click.
        return (dialogInterface, itemPos) -> onAddonOptionSelected(optionType, textView, checkBox, dialogInterface, itemPos);
    }

    /**
     * Case-insensitive linear search by value name; returns null for a null type, a null value
     * list or no match.
     */
    private AddonOptionValue getAddonOptionValue(AddonOptionType optionType, String pname) {
        if (optionType == null) {
            return null;
        }
        List<AddonOptionValue> list = optionType.getAddonOptionValues();
        if (list == null) {
            return null;
        }
        for (AddonOptionValue optionValue : list) {
            if (optionValue.getPName().equalsIgnoreCase(pname)) {
                return optionValue;
            }
        }
        return null;
    }

    /**
     * Returns the cached file of the current image from the image pipeline's main disk cache, or
     * null when the large image has not been stored as a file yet. The infinite pager index is
     * first reduced modulo the image count. shareProductInfoOnWhatsapp treats null as the image
     * not being ready.
     */
    private File getCurrentImageFile() {
        int currentPos = mProductImageViewPager.getCurrentItem() % mImages.size();
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(currentPos).getSizes().getLarge())));
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
        if (resource instanceof FileBinaryResource) {
            return ((FileBinaryResource) resource).getFile();
        }
        return null;
    }

    /**
     * Reads the small image URL; any exception, such as missing sizes, is logged with the design
     * serialized as JSON, and an empty URL is returned instead.
     */
    private String getImageUrl(Design design) {
        String imageUrl = "";
        DensityUtils densityUtils = new DensityUtils();
        try {
            imageUrl = design.getSizes().getSmallM();
        } catch (Exception e) {
            String errorDesign=new Gson().toJson(design);
            Integer code =1;
            CrashReportManager.logException(code, TAG, errorDesign,e);
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, generated.outline.text.join.StringParts.concat(TAG, " ", errorDesign, "\n"), crashlytics);
            imageUrl = "";
        }
        return imageUrl;
    }

    /**
     * What each argument carries, from the call in setAddonTypeView: parent is the child layout,
     * addonTypePrice the value title, textView the price label, optionPrice the message label,
     * rowLayout the plus size row, okButton the regular button and cancelButton the plus size
     * button. onAddonTypeValueSelected receives them in that order under its own names.
     */
    private DialogInterface.OnClickListener getItemListener(final int counter, final AddonType addonType, final LinearLayout parent, final TextView addonTypePrice, final TextView textView, final TextView optionPrice, final String currencySymbol, final LinearLayout rowLayout, final Button okButton, final Button cancelButton) {
        return (dialogInterface, itemPos) -> onAddonTypeValueSelected(addonType, counter, addonTypePrice, textView,
                currencySymbol, optionPrice, parent, okButton, cancelButton, rowLayout, dialogInterface, itemPos);
    }

    /**
     * Case-insensitive index of size in sizeList; -1 for a blank size or no match.
     */
    private int getSizePos(String size, List<String> sizeList) {
        if (StringUtils.isBlank(size)) {
            return -1;
        }
        for (int i = 0; i < sizeList.size(); i++) {
            if (size.equalsIgnoreCase(sizeList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    // Static entry point for the horizontal scroll view animation
    public static void handleHorizontalScrollAnimation(View view, RecyclerView recyclerView, ProductDetailsAdapter2 adapter) {
        adapter.scrollToSizeView(view, recyclerView);
    }

    /**
     * Registers a listener that calls onHeightChanged after the next layout pass and then removes
     * itself, so each call reports exactly one height change.
     */
    private void handleScreenChanges(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mProductDetailListener != null) {
                    mProductDetailListener.onHeightChanged();
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * @param startPos position from which the child views of parent are hidden
     */
    private void hideAddponOptionsTypes(LinearLayout parent, int startPos) {
        if (parent == null)
            return;
        // A startPos at or past the child count hides nothing.
        for (int i = startPos; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void hideProgressView() {
        if (progressWheelBottomLL != null) {
            progressWheelBottomLL.setVisibility(View.GONE);
        }
    }

    /**
     * The button gets the ripple listener whenever the remote flag is on, but stays visible only
     * when stored contacts JSON is also present; with the flag off it is hidden.
     */
    private void initOrderOnWhatsappRippleContainer() {
        if(mFirebaseRemoteConfig.getBoolean(EventManager.ORDER_ON_WHATSAPP)){
            mOrderOnWhatsAppRippleContainer.setOnRippleCompleteListener(this);

            if(TextUtils.isEmpty(mAppSharedPrefs.getSyneraContactsJSON()))
                mOrderOnWhatsAppRippleContainer.setVisibility(View.GONE);
        }
        else
            mOrderOnWhatsAppRippleContainer.setVisibility(View.GONE);
    }

    /**
     * Fills the newer rating badge. The average is formatted to one decimal with US symbols, so
     * the decimal point parses back in any locale: 3.46 becomes 3.5, which falls in the orange
     * band above 2 and up to 3.5. A rating of 0 with reviews leaves the badge color unchanged,
     * while a product without reviews shows New on green.
     */
    private void initRatingsContainer() {
        double avgRating;
        Float rating;
        avgRating = mProductDetail.getAverageRating() == null ? 0
                : Double.parseDouble(mProductDetail.getAverageRating().toString());  // avg rating from productDetail object
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        rating = Float.valueOf(df.format(avgRating));          // avg rating formatted upto one place
        mProductRating.setText(String.valueOf(rating));
        final Drawable background = mProductRatingContainer.getBackground();
        if (rating > 0 && rating <= 2) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
        } else if (rating > 2 && rating <= 3.5) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
        } else if (rating > 3.5 && rating <= 5.0) {
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        }
        if (mProductDetail.getReviewOpinion() != null && !mProductDetail.getReviewOpinion().equalsIgnoreCase("")) {
            mReviewOpinion.setText(mProductDetail.getReviewOpinion());
        } else {
            mReviewOpinion.setVisibility(View.GONE);
        }
        if (mProductDetail.getTotalReview() != null && mProductDetail.getTotalReview() != 0) {
            mBasedOnText.setVisibility(View.VISIBLE);
            mStarImageView.setVisibility(View.VISIBLE);
            String text = "based on " + mProductDetail.getTotalReview() + " ratings";
            SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mBasedOnText.setText(content);
        } else {
            // no reviews yet
            background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            mProductRating.setText("New");
            mStarImageView.setVisibility(View.GONE);
            mBasedOnText.setVisibility(View.GONE);
            mReviewOpinion.setVisibility(View.VISIBLE);
            mReviewOpinion.setText("Be the first one to review");
        }

        // The rating captured here is the value at bind time; onReviewSubmitted and refreshRatings
        // call this method again, which sets a new listener with the new value.
        mRatingsRL.setOnClickListener((View v) -> onRatingsContainerClicked(rating, v));
    }
    /**
     * Fills the older star bar with the average rounded to two decimals. The stats text prints the
     * raw Double, so an average of 4.25 over 4 reviews reads 4.25/5.0 based on 4 ratings.
     */
    private void initReviewsContainer() {
        double avgRating = mProductDetail.getAverageRating() == null ? 0
                : (Double) mProductDetail.getAverageRating();   // avg rating from productDetail object
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        float rating = Float.valueOf(df.format(avgRating));
        mRatingBar.setRating(rating);
        int totalReviews = mProductDetail.getTotalReview() == null ? 0
                : mProductDetail.getTotalReview();
        if (totalReviews > 0) {
            mRatingStats.setText(avgRating + "/5.0" + " based on " + totalReviews
                    + " ratings");
        } else {
            mRatingStats.setText("No reviews yet. Be the first one to review!");
        }
    }

    /**
     * Finds the tab section's loading and no-internet views and wires the retry button to
     * loadTabDetails. These fields must be set before loadTabDetails or setupViewPager run.
     */
    private void initTabViews(RelativeLayout tabsRLL, ProductDetailHolder holder) {
        mConnectionContainerTabs = (RelativeLayout) tabsRLL.findViewById(R.id.connectionContainerTabs);
        mNoInternetLLTabs = (LinearLayout) tabsRLL.findViewById(R.id.noInternetLL);
        RippleView retryButtonRippleContainerTabs = (RippleView) mTabsRLL.findViewById(R.id.retry_button_ripple_container);
        retryButtonRippleContainerTabs.setOnRippleCompleteListener((RippleView rippleView) -> onRetryTabsClicked(rippleView));
        mProgressWheelLLTabs = (LinearLayout) tabsRLL.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) tabsRLL.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * True when any option type is named exactly Standard Stitching Options; false for a null or
     * empty list.
     */
    private boolean isStandartStitchingAddonPresent(List<AddonOptionType> addonOptionType) {
        boolean status = false;
        if (addonOptionType != null && !addonOptionType.isEmpty()) {
            for (AddonOptionType addonOptionType1 : addonOptionType) {
                if ("Standard Stitching Options".equals(addonOptionType1.getPName())) {
                    status = true;
                    break;
                } else {
                    status = false;
                }
            }
        }
        return status;
    }

    public static void shakeUnselectedView(View view) {
        shakeView(view);
    }

    /**
     * Shakes the given view horizontally.
     */
    private static void shakeView(View view) {
        AnimatorSet bounce = new AnimatorSet();
        // A damped shake: offsets of 20, -20, 15, -15, 6 and -6 pixels and back to 0 across 1.5
        // seconds.
        bounce.playSequentially(
                ObjectAnimator.ofFloat(view, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        bounce.start();
    }


    /**
     * Adds or subtracts the option type's price, parsed from its string, and rounds the sum to two
     * decimals after each step so repeated toggles do not drift: checking 0.1 then 0.2 gives 0.3.
     * Option ids are kept without duplicates, and the list goes to the listener only while it is
     * non-empty, so removing the last id sends nothing. The total is then redrawn on the can-can
     * path with the new sum.
     */
    private void onAddonOptionToggled(AddonOptionType addonOptionTypes, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            double price = Double.parseDouble(addonOptionTypes.getPrice());
            mCanCanTotal = mCanCanTotal + price;
            Double roundOff_canCan = Utils.round(mCanCanTotal, 2);
            mCanCanTotal = roundOff_canCan;
            if (addonOptionTypes.getId() != null) {
                if (!mCanCanOption.contains(addonOptionTypes.getId().toString())) {  //prevents duplicate entry of addon option values
                    mCanCanOption.add(addonOptionTypes.getId().toString());
                }
            }
            if (mCanCanOption != null && mCanCanOption.size() > 0) {
                mProductDetailListener.addCanCanToLineItem(mCanCanOption);
            }
            updateTotalPrice(null, strSymbol, mCanCanTotal, "can can");
        } else {
            double price = Double.parseDouble(addonOptionTypes.getPrice());
            mCanCanTotal = mCanCanTotal - price;
            Double roundOff_canCan = Utils.round(mCanCanTotal, 2);
            mCanCanTotal = roundOff_canCan;
            if (addonOptionTypes.getId() != null) {
                mCanCanOption.remove(addonOptionTypes.getId().toString());
            }
            if (mCanCanOption != null && mCanCanOption.size() > 0) {
                mProductDetailListener.addCanCanToLineItem(mCanCanOption);
            }
            updateTotalPrice(null, strSymbol, mCanCanTotal, "can can");
        }
    }

    private static void showBuilderDialog(AlertDialog.Builder builder, View
            alertDialogLayout) {
        builder.show();

    }

    /**
     * Exceptions thrown by the listener are caught and logged, so a failing similar product click
     * does not reach the caller.
     */
    private void handleSimilarProductClick(Design model, View view) {
        try {
            mProductDetailListener.onSimilarProductClicked(model);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(),TAG, " "+"\n",e,crashlytics);
        }
    }

    /**
     * HELPER METHODS
     */

    private static void runAddonAnimationCallback(CustomAnimationCallback customAnimationCallback) {
        if(customAnimationCallback!= null)
            customAnimationCallback.performAnimation();
    }

    /**
     * Stores an offset for the finish step and scrolls so the target's top on screen ends near the
     * middle of the screen: a target at y 1800 on a 2000 pixel screen is scrolled by 1800 - 1000 =
     * 800. The callback runs 300 ms later, once the smooth scroll is under way.
     */
    void scrollToAddonView(View view, final View alertDialogLaylout,
                                   final RecyclerView mRvProductDetail,
                                   final CustomAnimationCallback customAnimationCallback) {
        int[] viewLocation = new int[2];
        int[] alertDialogLayoutLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        alertDialogLaylout.getLocationOnScreen(alertDialogLayoutLocation);
        int top = view.getTop();
         int bottom = alertDialogLaylout.getBottom()+top;
        Logger.d("Scrollby params" , "" +(bottom+ DimensionUtil.getScreenHeight()/2));

        // This is where we calculate the position of the add on linear layout
        mSizeLinearLayout_Y
                = view.getHeight() - (viewLocation[1] +
                alertDialogLayoutLocation[1] + DimensionUtil.getScreenHeight() /2);

        mRvProductDetail.smoothScrollBy(0,(alertDialogLayoutLocation[1]- DimensionUtil.getScreenHeight() / 2));

        //FOR THE ANIMATION
        mRvProductDetail.postDelayed(() -> runAddonAnimationCallback(customAnimationCallback), 300);

    }

    /**
     * Scrolls the product row back by the stored offset, then dispatches again through
     * animateAddonView with the original target and callback.
     */
    private void finishAddonScroll(RecyclerView mRvProductDetail, View alertDialogLaylout, View child, CustomAnimationCallback customAnimationCallback) {
        mRvProductDetail.smoothScrollBy(0,
                alertDialogLaylout.getTop()
                        - mSizeLinearLayout_Y);
        animateAddonView(mRvProductDetail, child, customAnimationCallback);
    }

    private void shakeCodView() {
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mCheckCodLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();
    }

    /**
     * Scrolls by the row top plus the pincode field bottom plus 800 pixels and stores the matching
     * offset, then shakes the pincode layout 300 ms later.
     */
    private void scrollToCodView(View view, RecyclerView mRvProductDetail) {


        int totalLayoutHeight = view.getHeight();
        int scrollViewTop = view.getTop();
        mCheckCodLinearLayout_Y = totalLayoutHeight - (scrollViewTop + mTxtCheckCod.getBottom() + 800);
          mRvProductDetail.smoothScrollBy(0, scrollViewTop + mTxtCheckCod.getBottom() + 800);

        mRvProductDetail.postDelayed(() -> shakeCodView(), 300);
    }

    /**
     * After scrolling and shaking the pincode layout, this also starts the size row scroll through
     * animateHorizontalScrollView.
     */
    private void finishCodScroll(RecyclerView mRvProductDetail, View child) {
        mRvProductDetail.smoothScrollBy(0, child.getTop() - mCheckCodLinearLayout_Y);

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mCheckCodLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();

        animateHorizontalScrollView(mRvProductDetail);
    }

    private void shakeSizeView() {
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mSizeLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();
    }

    /**
     * Same pattern as scrollToCodView with a 600 pixel margin, ending with a shake of the size row
     * 300 ms later.
     */
    private void scrollToSizeView(View view, RecyclerView mRvProductDetail) {

        int totalLayoutHeight = view.getHeight();
        int scrollViewTop = view.getTop();
        mSizeLinearLayout_Y = totalLayoutHeight - (scrollViewTop + mHorizontalScrollView.getBottom() + 600);
     mRvProductDetail.smoothScrollBy(0, scrollViewTop + mHorizontalScrollView.getBottom() + 600);

      //For animation
        mRvProductDetail.postDelayed(() -> shakeSizeView(), 300);


    }

    /**
     * Scrolls by the child top minus the stored offset, shakes the size row and chains into
     * animateHorizontalScrollView, which checks the first visible row again.
     */
    private void finishSizeScroll(RecyclerView mRvProductDetail, View child) {
        mRvProductDetail.smoothScrollBy(0, child.getTop() - mSizeLinearLayout_Y);

        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playSequentially(
                ObjectAnimator.ofFloat(mSizeLinearLayout, "translationX", 0, 20, -20, 15, -15,
                        6, -6, 0).setDuration(1500));
        aniSet.start();

        animateHorizontalScrollView(mRvProductDetail);
    }

    private static void runViewToTopAnimationCallback(CustomAnimationCallback customAnimationCallback) {
        if(customAnimationCallback!= null)
            customAnimationCallback.performAnimation();
    }

    private void scrollToViewTop(View view,View alertDialogLaylout,
                                   final RecyclerView mRvProductDetail,
                                   final CustomAnimationCallback customAnimationCallback) {
        // This is the top y value of top of the add on type selection Layout relative to ScrollView
        int alertDialogLayoutTop = view.getTop();
        int alertDialogLayoutBottom = alertDialogLaylout.getBottom();
        Logger.d("Scrollby params" , "" +(alertDialogLaylout.getTop()+alertDialogLayoutTop+800));

        // This is where we calculate the position of the add on linear layout
        mSizeLinearLayout_Y = view.getHeight() -
                (alertDialogLayoutTop + alertDialogLayoutBottom
                        +  DensityUtils.getPxFromDp(800));

        // The scroll uses a fixed 500 pixel margin, while the stored offset above uses 800 dp
        // converted to pixels.
        mRvProductDetail.smoothScrollBy(0,
                view.getTop()
                        + alertDialogLaylout.getTop() + 500);

        //For the animation
        mRvProductDetail.postDelayed(() -> runViewToTopAnimationCallback(customAnimationCallback), 300);

    }

    /**
     * Scrolls by the child top minus the stored offset, then dispatches again through
     * animateViewToTop.
     */
    private void finishViewScroll(RecyclerView mRvProductDetail, View child, View view, CustomAnimationCallback customAnimationCallback) {
        mRvProductDetail.smoothScrollBy(0,
                child.getTop()
                        - mSizeLinearLayout_Y);
        animateViewToTop(mRvProductDetail, view, customAnimationCallback);
    }

    /**
     * Update listener for the add animation: every frame sets the red filter, and a frame at value
     * 0 clears both buttons' filters.
     */
    void updateWishlistColor(ValueAnimator anim) {

        float animatedValue = (float) anim.getAnimatedValue();
        mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext,
                R.color.wishlist_red_new), PorterDuff.Mode.SRC_ATOP));
        if (animatedValue == 0) {
            mWishlistToggleButton.getBackground().setColorFilter(null);
            mWishlistToggleButton2.getBackground().setColorFilter(null);

        }

    }

    /**
     * Update listener for the remove animation, running from 1 to 0: frames set the red filter,
     * and the final frame at 0 clears the filters of both buttons.
     */
    private void updateWishlistColorAlpha(int colorFrom, ValueAnimator anim) {

        float animatedValue = (float) anim.getAnimatedValue();

        Utils.adjustAlpha(colorFrom, animatedValue);

        mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext,
                R.color.wishlist_red_new), PorterDuff.Mode.SRC_ATOP));

        if (animatedValue == 0) {
            mWishlistToggleButton.getBackground().setColorFilter(null);

        }
        if (animatedValue == 0) {
            mWishlistToggleButton2.getBackground().setColorFilter(null);
        }
    }

    /**
     * A user pick clears the first-time and default flags, then stores the value's name as the
     * selected id and shows it as the label.
     */
    private void onAddonOptionSelected(AddonOptionType addonOptionTypes, TextView textView, CheckBox rbRadioButtonType, DialogInterface dialog, int which) {
        addonOptionTypes.setFirstTime(false);
        addonOptionTypes.setDefault(false);
        AddonOptionValue addonOptionValues = addonOptionTypes.getAddonOptionValues().get(which);
        assignAddonOptionType(addonOptionTypes, addonOptionValues.getPName(), textView, addonOptionValues.getPName(), rbRadioButtonType);
    }
    /**
     * Handles a pick in an addon type's dialog. It stores the value's delivery days, price and id
     * at this type's position, shows the value's message, updates the plus size flag, labels the
     * plus size buttons for custom blouse stitching, rebuilds the child layout, and recomputes
     * delivery time and total price. Everything runs in one try block that only prints the stack
     * trace, so a failure leaves the earlier steps applied.
     */
    private void onAddonTypeValueSelected(AddonType addonTypes, int position, TextView textView, TextView rbRadioButtonType, String currency, TextView addonOptionInfoText, LinearLayout layoutForStandardStitchingClick, Button prodCheck, Button checkPlusSizeButton, LinearLayout layoutForStandardStitchingClicks, DialogInterface dialog, int which) {
        try {
            AddonTypeValue addonTypeValue = addonTypes.getAddonTypeValues().get(which);
            if (addonTypeValue.getRts().contentEquals("true")) {
                // rts is compared as the string true: with rts true and a ready-to-ship time of 4,
                // the slot gets 4; otherwise it gets the value's delivery days.
                prodTimeArray[position] = addonTypeValue.getRts_prod_time();
            } else {
                prodTimeArray[position] = addonTypeValue.getDelivery_days();
            }
            addonPriceArray[position] = addonTypeValue.getPrice();

            assignAddOnTypeValue(position, addonTypeValue.getId(), textView, rbRadioButtonType, addonTypeValue.getPName(), addonTypeValue.getPrice(), currency);
            String infoText = addonTypeValue.getMsg();
            if (!StringUtils.isBlank(infoText)) {
                addonOptionInfoText.setVisibility(View.VISIBLE);
                addonOptionInfoText.setText(infoText);
            } else {
                addonOptionInfoText.setVisibility(View.GONE);

            }
            // A null flag on the type keeps the previous plusSizeEnable.
            if (addonTypes.getPlusSizeEnable() != null) {
                plusSizeEnable = addonTypes.getPlusSizeEnable();
            }
            if ((addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching") || addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) && plusSizeEnable) {

                // Only blouse stitching values with plus size enabled replace the remembered
                // layout; other values leave the previous one in place.
                this.layoutForStandardStitchingClick = layoutForStandardStitchingClick;
            }
            // Set before setupAddonTypeValues, whose performClick on the regular button rebuilds
            // options from this field, so the click acts on the value just picked.
            this.addonTypeValue = addonTypeValue;
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching") && plusSizeEnable) {
                Integer regularBlouseMinValue = addonTypes.getPlusSizeRange().getRegular().getMin();
                Integer regularBlouseMaxValue = addonTypes.getPlusSizeRange().getRegular().getMax();
                Integer regularBlousePlusMinValue = addonTypes.getPlusSizeRange().getCustom().getMin();
                Integer regularBlousePlusMaxValue = addonTypes.getPlusSizeRange().getCustom().getMax();

                if (regularBlouseMinValue != null && regularBlouseMaxValue != null && regularBlousePlusMinValue != null && regularBlousePlusMaxValue != null) {
                    // Labels show both ranges: regular 32 to 40 and custom 42 to 50 give Regular
                    // Size (32-40) and Plus Size (42-50). They change only when all four bounds
                    // are non-null.
                    prodCheck.setText("Regular Size" + " (" + regularBlouseMinValue + "-" + regularBlouseMaxValue + ")");
                    checkPlusSizeButton.setText("Plus Size" + " (" + regularBlousePlusMinValue + "-" + regularBlousePlusMaxValue + ")");
                }
            }
            setupAddonTypeValues(addonTypes, addonTypeValue, layoutForStandardStitchingClick, layoutForStandardStitchingClicks, prodCheck);
            handleScreenChanges(layoutForStandardStitchingClick);
            updateProdTime(null);
            // Picking custom blouse stitching clears the regular plus size flag; picking regular
            // blouse stitching clears both plus size flags.
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) {
                isRegularBlouseStitchingPlusSizeButtonClicked = false;
            }
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching")) {
                isCustomPlusSizeButtonClicked = false;
                isRegularBlouseStitchingPlusSizeButtonClicked =false;
            }
            updateTotalPrice(null, currency, addonTypeValue.getPName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scrolls to the reviews block only when the remote flag shows that block and the product has
     * at least one latest review; otherwise the listener opens the ratings with the rounded
     * rating.
     */
    private void onRatingsContainerClicked(Float rating, View view) {
        EventManager.log("Ratings clicked " + mProductDetail.getId().toString());
        if (mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_review_block")) &&
                mProductDetail.getLatestReviews() != null && mProductDetail.getLatestReviews().size() != 0)
            mFragment.scrollToReviews();
        else
            mProductDetailListener.onRatingContainerClicked(mProductDetail, rating);
    }

    private void onRetryTabsClicked(RippleView rippleView) {
        loadTabDetails();
    }

    /**
     * The event is tagged only when a listener exists.
     */
    private void handleStitchingInfoClick(View view) {
        if (mProductDetailListener != null) {
            mProductDetailListener.onStitchingInfoClicked();
            tagStitchingInfoClicked();
        }
    }


    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
    /**
     * Shows the product offer's terms: title from the offer message, body from mTnCString. Cancel
     * settings are applied after show.
     */
    private void showTncDialog(View view) {
        View mDialog;
        TextView mTitle;
        TextView mMessage;
        Button mOkButton;
        final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialog = inflater.inflate(R.layout.dialog_tnc, null);
        alert.setView(mDialog);
        mTitle = (TextView) mDialog.findViewById(R.id.titleTextView);
        mTitle.setText(mProductDetail.getProductOffer().getMsg());
        mMessage = (TextView) mDialog.findViewById(R.id.tnCTextView);
        mMessage.setText(mTnCString);
        final AlertDialog dialog = alert.create();

        mOkButton = (Button) mDialog.findViewById(R.id.okButton);
        mOkButton.setOnClickListener((v) -> dismissDialog(dialog, v));

        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


    }
    public void showVariantSizeChart(View view) {
        this.mProductDetailListener.onVariantSizeChartClicked(mProductDetail.getVariantSizeChart());
    }
    /**
     * Both wishlist buttons share this logic: create the task once, then let updateWishlistButton
     * decide whether to send a request.
     */
    private void onWishlistToggledFirst(CompoundButton buttonView, boolean isChecked) {
        if (mModifyWishlistAsync == null) {
            mModifyWishlistAsync = new ModifyWishlistAsync(this, mContext);
        }
        updateWishlistButton(false, isChecked);
    }
    private void onWishlistToggledSecond(CompoundButton buttonView, boolean isChecked) {
        if (mModifyWishlistAsync == null) {
            mModifyWishlistAsync = new ModifyWishlistAsync(this, mContext);
        }
        updateWishlistButton(false, isChecked);
    }
    /**
     * Only codes 0 and 500 show a message; other failure codes just hide the spinner.
     */
    private void handleCodLoadingFailed(Response response) {
        if (mProgressWheelCod != null && mProgressWheelCod.isShown()) {
            mProgressWheelCod.setVisibility(View.GONE);
        }
        switch (response.getResponseCode()) {
            case 0:
                Snackbar.make(((ProductDetailActivity) mContext).findViewById(android.R.id.content), mContext.getString(R.string.no_internet), Snackbar.LENGTH_LONG).setAction("Action", null).show();
                break;

            case 500:
                Snackbar.make(((ProductDetailActivity) mContext).findViewById(android.R.id.content), "Server error", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                break;
        }
    }
    /**
     * Scrolls by the clicked view's top plus the reviews container's top plus a full screen height
     * in pixels.
     */
    private void scrollToReviews(RecyclerView mRecyclerView, View v) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((ProductDetailActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int topFromRoot = v.getTop();
        mRecyclerView.smoothScrollBy(0, topFromRoot + mReviewsContainer.getTop() + height);
    }
    /**
     * Zero duration and tick keep the popup open until the user dismisses it.
     */
    private void showStitchingImagePopUp(AddonOptionType addonOptionType, int messageIndex, View v) {
        setUpImagePopUp(0L, 0L, addonOptionType, messageIndex);
    }
    private static void showAddonInfoDialog(AlertDialog.Builder builder, View v) {
        builder.show();
    }
    private static void dismissTncDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
    /**
     * Opens this product's detail page with its id and title and the listing type Complete The
     * Look.
     */
    private static void openCompleteLookProduct(final AddonProduct addonProduct, View v, View currentView) {
        long productId = addonProduct.getId().longValue();
        String productTitle = addonProduct.getTitle();
        Bundle productBundle = new Bundle();
        productBundle.putString("productId", String.valueOf(productId));
        productBundle.putString("productTitle", productTitle);
        productBundle.putString("listingType","Complete The Look");
        Intent startActivityIntent = new Intent(v.getContext(), ProductDetailActivity.class);
        startActivityIntent.putExtras(productBundle);
        v.getContext().startActivity(startActivityIntent);
    }

    /**
     * A check on a product without variants stores its id with a null variant name and sends the
     * whole map to addAddonToCart. An uncheck only removes the id from the map, without a listener
     * call.
     */
    private void completeLookCheckedChanged(final AddonProduct addonProduct, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if(addonProduct.getVariants()!=null && addonProduct.getVariants().size()>0){
                new Gson();
            }else {
                addonHashMap.put(addonProduct.getId().toString(),null);
                mProductDetailListener.addAddonToCart(addonHashMap);
            }

        } else {
            if (addonHashMap != null) {
                if (addonHashMap.containsKey(addonProduct.getId().toString())) {
                    addonHashMap.remove(addonProduct.getId().toString());
                    Logger.d("addonHashMap",""+addonHashMap);
                }
            }
        }

    }

    /**
     * The size chart event is tagged only when a listener exists.
     */
    void onSizeChartClickedValue(AddonTypeValue addonTypeValue, View v) {
        if (mProductDetailListener != null) {
            mProductDetailListener.onSizeChartClicked(addonTypeValue);
            tagSizeChartClicked();
        }
    }

    /**
     * Handles a pick in the standard stitching radio group. All buttons are recolored first. The
     * index is (checkId-1)/2, so id 7 gives 3; an index equal to the option value count is the
     * plus size button, which addSize gave the next odd id. Plus size rebuilds the rows with every
     * option, shows the fabric color price and sets the regular plus size flag. A normal size
     * hides the plus size options, records its delivery days and the value's price, and stores the
     * size name as the selected id.
     */
    private void onStandardStitchingSelected(AddonOptionType addonOptionType, TextView itemStitchingSizeMsg, AddonTypeValue addonTypeValue, View convertView, LinearLayout price, RadioGroup mRadioGroup, int checkId) {


        int count = mRadioGroup.getChildCount();
        for (int i=0;i<count;i++) {
            setButtonColor((RadioButton) mRadioGroup.getChildAt(i), checkId);
        }
        int index=(checkId-1)/2;
        // The extra button after the standard sizes is the plus-size option
        if (index == addonOptionType.getAddonOptionValues().size() && layoutForStandardStitchingClick != null) {
            itemStitchingSizeMsg.setVisibility(View.VISIBLE);

            itemStitchingSizeMsg.setText("Select Fabric Color - "+strSymbol+fabricColorPriceStandardStitching);
            setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, true, false);
            // A stored size means the option type still holds it; choosing plus size clears it so
            // no standard size stays selected.
            if (selectedStandardStitchingID!=null && !selectedStandardStitchingID.trim().isEmpty())
            {
                addonOptionType.setSelectedId(null);
            }
            isRegularBlouseStitchingPlusSizeButtonClicked=true;
            mProductDetailListener.onPlusSizeButtonClicked(true);

            try {
                updateTotalPrice(null,strSymbol,0.0,"regular blouse stitching");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            if (layoutForStandardStitchingClick != null) {
                setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, false, true);
            }
            Log.d(TAG, "setupStandardStitching: ");

            Logger.d("RadioButton", "checkId" + checkId);

            // The button's value name, such as 34, is also what becomes the selected id.
            String radioButtonId=addonOptionType.getAddonOptionValues().get(index).getPName();

            Logger.d("RadioButtonID",""+radioButtonId);
            TextView stitchingSizeMsgTv=convertView.findViewById(R.id.stitchingSizeMsg);

            if (addonTypeValue.getShowStitchingBustMessage()) {
                stitchingSizeMsgTv.setVisibility(View.VISIBLE);

                // The bust message adds 2 and 3 inches to the size: 34 gives 36 to 37 inches. The
                // size name must parse as an integer whenever this message is switched on.
                stitchingSizeMsgTv.setText("The garment that will be made will have a bust size of "+(Integer.parseInt(radioButtonId)+2)+" to "+(Integer.parseInt(radioButtonId)+3)+" inches as 2-3 inches loosing will be provided pertaining to the body measurement you selected.");
            }

            addonTypeValue.getStandard_stitch_sizes().get(index);
            // Slot 0 of both arrays is written, whatever position this addon type has in the
            // section.
            prodTimeArray[0]=addonTypeValue.getStandard_stitch_sizes().get(index).getDelivery_days();
            addonPriceArray[0]=addonTypeValue.getPrice();
            updateProdTime(null);

            setAddonOptionType(addonOptionType, radioButtonId);
            showAddonOptionTypes(price,1);
            selectedStandardStitchingID=radioButtonId;
            isRegularBlouseStitchingPlusSizeButtonClicked=false;
            mProductDetailListener.onPlusSizeButtonClicked(false);
            itemStitchingSizeMsg.setVisibility(View.GONE);

            try {
                updateTotalPrice(null,strSymbol,0.0,"regular blouse stitching");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private static void dismissInfoDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void onOfferInfoClicked(CurrentOffer currentOffer, View v) {
        setTnc(currentOffer);

    }
    /**
     * The position argument carries the variant id passed from showProductSizeInfo.
     */
    private void onVariantSizeInfoClicked(int position, Variant variant, View v) {
        changeVariantSizeColorLL(v,position,variant);

    }
    /**
     * Rounds the average to one decimal before passing it on; the average must be non-null here.
     */
    void showReviewsClicked(View v) {
        float rating = Float.parseFloat(new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(mProductDetail.getAverageRating()));
        mProductDetailListener.onRatingContainerClicked(mProductDetail, rating);

    }

    // Static entry point used by click listeners to open a "Complete The Look" product
    public static void launchCompleteLookProduct(AddonProduct addonProduct, View v, View currentView) {
        openCompleteLookProduct(addonProduct, v, currentView);
    }

    // Static entry point used by the COD loader callback
    public static void dispatchCodLoadingFailed(ProductDetailsAdapter2 adapter, Response response) {
        adapter.handleCodLoadingFailed(response);
    }

    // Static entry point used by the reviews container click listener
    public static void showReviewsClicked(ProductDetailsAdapter2 adapter, View v) {
        adapter.showReviewsClicked(v);
    }

    // Static entry point used by the horizontal scroll animation
    public static void dispatchHorizontalScrollAnimation(ProductDetailsAdapter2 adapter) {
        adapter.shakeSizeView();
    }
    /**
     * Builds the addon section. An empty or null list hides the header, info link and layout.
     * Otherwise the price and delivery arrays get one slot per type, and each type's view is added
     * in order. The third argument receives strSymbol from the bind and is passed on as the
     * currency label.
     */
    private void newAddonTypes(List<AddonType> addonTypeList, final ProductDetailHolder holder, String isSimpleProd) {
        if (addonTypeList == null || addonTypeList.isEmpty()) {
            addonHeaderLayout.setVisibility(View.GONE);
            mInfoLink.setVisibility(View.GONE);
            addonLinearLayout.setVisibility(View.GONE);
            return;
        }
        this.mAddOnType = addonTypeList;

        addOnOptionsIds = new ArrayList<>();
        addonHeaderLayout.setVisibility(View.VISIBLE);


        mInfoLink.setPaintFlags(mInfoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mInfoLink.setVisibility(View.VISIBLE);
        addonLinearLayout.setVisibility(View.VISIBLE);
        mInfoLink.setOnClickListener((view -> handleStitchingInfoClick(view)));
        // New arrays start at 0, so earlier picks are dropped whenever the section is rebuilt.
        prodTimeArray=new int[mAddOnType.size()];
        addonPriceArray=new double[mAddOnType.size()];
        addonLinearLayout.removeAllViews();
        for (final AddonType addonType : addonTypeList) {
            View itemView = setAddonTypeView(addonType,isSimpleProd);
            if (itemView != null) {
                addonLinearLayout.addView(itemView);
            }
        }
    }
    /**
     * Shares the product when the contacts were added before; otherwise asks the listener to write
     * them. The click is tagged in both cases.
     */
    private void onOrderOnWhatsappClicked() {
        if (mAppSharedPrefs.syneraContactsAdded()) {
            shareProductInfoOnWhatsapp();
        } else {
            mProductDetailListener.writeSyneraContacts();

        }
        tagOrderOnWhatsappClicked();
    }
    private void removeTimer() {
        if (mProductDetailTimer != null) {
            // Dropping the reference after cancelling lets removeTimer run more than once.
            mProductDetailTimer.cancel();
            mProductDetailTimer = null;
        }
    }

    /**
     * Fills addOnOptionsIds by position. While it holds fewer ids than there are addon types, add
     * inserts at the position and shifts later entries; once full, set replaces. Building three
     * types in order adds at 0, 1 and 2, and a later pick for type 1 replaces slot 1. A position
     * beyond the current size throws, so slots must be filled in order.
     */
    private void setAddOnOptionType(int position, int value) {
        if (addOnOptionsIds != null) {
            if (addOnOptionsIds.size() < mAddOnType.size()) {
                addOnOptionsIds.add(position, value);
            } else {
                addOnOptionsIds.set(position, value);
            }
        }
    }
    private void setAddOnOptionTypeValueText(TextView optionTypeValueSelected, String text) {
        if (optionTypeValueSelected == null) {
            return;
        }
        optionTypeValueSelected.setText(StringUtils.isBlank(text) ?
                "Choose*" :
                text);
    }

    /**
     * Writes the name followed by a dash, then symbol and price, where the Double prints with its
     * decimal: 450 with Rs gives Rs 450.0. Nothing changes when a view is null or the name is
     * blank.
     */
    private void setAddOnTypeValueText(TextView mTv_addOnName, TextView mTv_addOnPrice, String mAddOnName, Double mAddOnPrice, String strSymbol) {
        if (mTv_addOnName != null && !StringUtils.isBlank(mAddOnName) && mTv_addOnPrice != null) {
            mTv_addOnName.setText(mAddOnName+" -");
            mTv_addOnPrice.setText(strSymbol+" "+mAddOnPrice);
        }
    }

    /**
     * Stores a non-blank id, then, for option types with height ranges, shows the matching
     * stitching message. Numbers in the id are read as feet then inches: 5 ft 4 in gives 5*12+4 =
     * 64. The message index is the last range the height reaches, so ranges 0, 60 and 66 with 64
     * give index 1. The image popup opens for three seconds only when the selection differs from
     * the stored check value, which must be a non-null string.
     */
    private void setAddonOptionType(final AddonOptionType addonOptionType, String selectedId) {
        if (!StringUtils.isBlank(selectedId)) {
            addonOptionType.setSelectedId(selectedId);
        }

        if(addonOptionType.getImageSelectingRange() != null) {
            if (selectedId != null) {
                Pattern p = Pattern.compile("-?\\d+");
                Matcher m = p.matcher(selectedId);
                int i= 0;
                int inInch = 0;
                // First number is feet, any following numbers are inches
                while (m.find()) {
                    i=i+1;
                    if(i>1) {
                        inInch = inInch + Integer.parseInt(m.group());
                    } else {
                        inInch = Integer.parseInt(m.group()) * 12;
                    }
                }
                int messageIndex = 0;
                // The scan keeps the last matching range, so it expects the ranges in ascending
                // order.
                for (int k = 0; k < addonOptionType.getImageSelectingRange().size(); k++) {
                    if(inInch >= addonOptionType.getImageSelectingRange().get(k)){
                        messageIndex = k;
                    }
                }
                mStandardStitchingMessageLL.setVisibility(View.VISIBLE);
                Log.d("StitchingMessage",selectedId + " " + addonOptionType.getStitchingMessages().get(messageIndex) + " "+inInch+" INDEX "+messageIndex);
                mStandardStitchingMessage.setText(addonOptionType.getStitchingMessages().get(messageIndex));
                final int selectedIndex = messageIndex;
                mImageViewStandardStitchingMessage.setOnClickListener((v) -> showStitchingImagePopUp(addonOptionType, selectedIndex, v));
                if(addonOptionType.getCheck().equals("") ||  !addonOptionType.getCheck().equals(selectedId)) {
                    addonOptionType.setCheck(selectedId);
                    setUpImagePopUp(3000, 1000,addonOptionType, messageIndex);
                }
            }
        }
    }
    /**
     * Rebuilds the option rows below a stitching value's standard view. When plus size is enabled
     * and a standard size was picked, the plus size and fabric color types lose their selected ids
     * first. Custom blouse stitching clears the layout and rebuilds from index 0; regular blouse
     * stitching with plus size keeps only child 0, the standard stitching view, before adding.
     * Rows for Select Plus Size and Select Fabric Color are built only when isPlusSizeClicked is
     * true.
     */
    private void setAddonOptionTypes(final LinearLayout listLayout, AddonTypeValue addonTypeValue, int itemIndex, Boolean isPlusSizeClicked, Boolean isSelectStitchingSizeClicked) {
        if (addonTypeValue == null) {
            return;
        }
        final List<AddonOptionType> addonOptionTypeList = addonTypeValue.getAddonOptionTypes();
        if (plusSizeEnable && isSelectStitchingSizeClicked)
        {
            for (int i=0; i<addonOptionTypeList.size();i++)
            {
                if (addonOptionTypeList.get(i).getPName().trim().toLowerCase().contentEquals("select plus size")
                        || addonOptionTypeList.get(i).getPName().trim().toLowerCase().contentEquals("select fabric color"))
                {
                    addonOptionTypeList.get(i).setSelectedId(null);
                }
            }
        }
        if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) {
            listLayout.removeAllViews();
        } else if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching")) {
            for (int i = listLayout.getChildCount() - 1; i >= 1; i--) {
                if (isPlusSizeClicked) {
                    listLayout.removeViewAt(i);
                }
            }
        }
        if (addonOptionTypeList != null && !addonOptionTypeList.isEmpty()) {
            final int optionSize = addonOptionTypeList.size();
            if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) {

                AddonOptionType addonOptionType ;

                for (int i = 0; i < optionSize; i++) {
                    addonOptionType = addonOptionTypeList.get(i);
                    if (addonOptionType.getPName().trim().contentEquals("Select Fabric Color"))
                    {
                        // The fabric color price is kept for updateTotalPrice, which adds it while
                        // the custom plus size flag holds.
                        fabricColorPriceCustomStitching=addonOptionType.getPrice();
                    }
                    if (isPlusSizeClicked) {
                        View itemView = addAddonOptionType( listLayout, addonOptionType, addonTypeValue);
                        if (itemView != null) {
                            listLayout.addView(itemView);
                        }
                    } else {
                        if (!addonOptionType.getPName().trim().contentEquals("Select Plus Size") && !addonOptionType.getPName().trim().contentEquals("Select Fabric Color")) {
                            View itemView = addAddonOptionType( listLayout, addonOptionType, addonTypeValue);
                            if (itemView != null) {
                                listLayout.addView(itemView);
                            }
                        }
                    }
                }
            } else {
                AddonOptionType addonOptionType ;
                // Starting at itemIndex skips option type 0 when it is already shown as the
                // standard stitching radio group.
                for (int i = itemIndex; i < optionSize; i++) {
                    addonOptionType = addonOptionTypeList.get(i);
                     if (isPlusSizeClicked) {
                        View itemView = addAddonOptionType( listLayout, addonOptionType, addonTypeValue);
                        if (itemView != null) {
                            listLayout.addView(itemView);
                        }
                    } else {
                        for (int j = listLayout.getChildCount() - 1; j >= 1; j--) {
                            listLayout.removeViewAt(j);
                        }
                        if (!addonOptionType.getPName().trim().contentEquals("Select Plus Size") && !addonOptionType.getPName().trim().contentEquals("Select Fabric Color")) {
                            View itemView = addAddonOptionType( listLayout, addonOptionType, addonTypeValue);
                            if (itemView != null) {
                                listLayout.addView(itemView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the view for one addon type, with its value picker and the plus size buttons
     * @param addonType The addon type object
     * @param extra passed on to the value adapter and the item listener
     */
    private View setAddonTypeView(final AddonType addonType, final String extra) {
        if (addonType == null) {
            return null;
        }

        View addonView = LayoutInflater.from(addonLinearLayout.getContext()).inflate(R.layout.layout_addon_type, addonLinearLayout, false);

        TextView addonTypeTitle = (TextView) addonView.findViewById(R.id.addon_type_title);
        LinearLayout spinnerContainer = (LinearLayout) addonView.findViewById(R.id.main_addon_spinner_container);
        RelativeLayout spinner = (RelativeLayout) addonView.findViewById(R.id.main_addon_spinner);
        LinearLayout childLinearLayout = (LinearLayout) addonView.findViewById(R.id.childLinearLayout);
        TextView addonTypeValueTitle = (TextView) addonView.findViewById(R.id.addon_type_value_title);
        TextView addonPriceTitle = (TextView) addonView.findViewById(R.id.addon_price);
        TextView addonMessageTitle = (TextView) addonView.findViewById(R.id.addon_type_message);
        addonMessageTitle.setVisibility(View.GONE);
        String addonTypeString = addonType.getName();
        addonTypeTitle.setText(addonTypeString);
        // set spinner tag
        spinner.setTag(addonTypeString);


        LinearLayout plusSizeLl = (LinearLayout) addonView.findViewById(R.id.plusSizeLL);
        Button plusSizebutton = (Button) addonView.findViewById(R.id.customPlusSizeButton);
        Button regularButton = (Button) addonView.findViewById(R.id.customRegularButton);
        final TextView fabricColorPrice = (TextView) addonView.findViewById(R.id.fabricColorPrice);
        Button info = (Button) addonView.findViewById(R.id.info);
        info.setTextColor(mContext.getResources().getColor(R.color.white));
        info.setText("i");
        info.setTransformationMethod(null);
        // The info button joins the plus size info lines, each after a line break, and shows them
        // in a dialog only when there is at least one.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addonType.getPlusSizeInfo().size() > 0) {
                    String s = "";
                    for (int i = 0; i < addonType.getPlusSizeInfo().size(); i++) {
                        s = s + "\n" + addonType.getPlusSizeInfo().get(i);
                    }
                    showAlertForInfo(s, "PLUS SIZE INFO");
                }

            }
        });

        // Plus size: swaps the button styles, sets the custom plus size flag, tells the listener,
        // rebuilds the remembered layout with every option from the remembered value, shows the
        // fabric color price and redraws the total.
        plusSizebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regularButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                regularButton.setBackgroundResource(R.drawable.border_custom_stitching_button);

                plusSizebutton.setTextColor(mContext.getResources().getColor(R.color.white));
                plusSizebutton.setBackgroundResource(R.drawable.custom_stitching_button);
                isCustomPlusSizeButtonClicked = true;
                mProductDetailListener.onCustomStitchingPlusSizeButtonClicked(isCustomPlusSizeButtonClicked);
                setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, true, false);
                fabricColorPrice.setVisibility(View.VISIBLE);
                fabricColorPrice.setText("Select Fabric Color" + " - " + strSymbol + fabricColorPriceCustomStitching);
                updateTotalPrice(null, strSymbol, 0, "custom blouse stitching");
            }
        });

        // Regular: the reverse of the plus size button. setupAddonTypeValues also triggers it
        // through performClick to set the default state after a custom blouse pick.
        regularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regularButton.setTextColor(mContext.getResources().getColor(R.color.white));
                regularButton.setBackgroundResource(R.drawable.custom_stitching_button);

                plusSizebutton.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                plusSizebutton.setBackgroundResource(R.drawable.border_custom_stitching_button);
                isCustomPlusSizeButtonClicked = false;
                mProductDetailListener.onCustomStitchingPlusSizeButtonClicked(isCustomPlusSizeButtonClicked);
                setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, false, true);
                fabricColorPrice.setVisibility(View.GONE);
                updateTotalPrice(null, strSymbol, 0, "custom blouse stitching");
            }
        });

        // The shared share icon gets a new listener each time a type view is built. With the
        // detail fragment, the image is shared when storage permission is granted or the ask
        // preference is set, and otherwise without an image, as it is when only the host is
        // present.
        imagshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    EventManager.log("Share product clicked. " + R.id.imgShareIcon);
                    if (mProductDetailFragment != null) {
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mProductDetailFragment.shareProduct();
                        } else {
                            if (mAppSharedPrefs.getAskForStoragePermission()) {
                                mProductDetailFragment.shareProduct();
                            } else {
                                mProductDetailFragment.shareProductWithoutImage();
                            }
                        }
                    } else {
                        mFragment.shareProductWithoutImage();
                    }
            }
        });

        // Position equals the number of type views already added, so the third type gets 2;
        // newAddonTypes clears the layout first, so positions start at 0.
        int addonTypePosition = addonLinearLayout.getChildCount();
        if (addonType.getAddonTypeValues() == null || addonType.getAddonTypeValues().isEmpty()) {
            // A type without values keeps its view but gets no picker and no slot entry.
            return addonView;
        }
        AddonTypeValue addonTypeValue;
        addonTypeValue = addonType.getAddonTypeValues().get(0);
        // The first value is shown and its id recorded as the default; the price and delivery
        // arrays change only when a value is picked in the dialog.
        assignAddOnTypeValue(addonTypePosition,
                addonTypeValue.getId(),
                addonTypeValueTitle,
                addonPriceTitle,
                addonTypeValue.getPName(),
                addonTypeValue.getPrice(),
                extra);

        AddonAdapter addonAdapter = new AddonAdapter(addonType.getAddonTypeValues(), extra);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(spinner.getContext())
                .setCancelable(true)
                .setTitle(addonTypeString)
                .setAdapter(addonAdapter,
                        getItemListener(addonTypePosition,
                                addonType,
                                childLinearLayout,
                                addonTypeValueTitle,
                                addonPriceTitle,
                                addonMessageTitle,
                                extra, plusSizeLl, regularButton, plusSizebutton));

        spinnerContainer.setOnClickListener(new AddonTypePickerClickListener(dialogBuilder, 1));
        return addonView;
    }

    private void setButtonColor(RadioButton view, int pos) {
        if (view.isChecked())
            view.setTextColor(Color.WHITE);
        else
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));

    }

    private void setDisplayNewRating(Boolean isStitchable) {
        // The argument is a plain visibility flag: true shows the newer rating block, false hides
        // it.
        mRatingsRL.setVisibility(isStitchable ? View.VISIBLE : View.GONE);
    }

    private void setDisplayOldRating(Boolean isStitchable) {
        mRatingContainerRippleView.setVisibility(isStitchable ? View.VISIBLE : View.GONE);

    }

    private void setDisplayRating(Boolean isStitchable, View view) {
        view.setVisibility(isStitchable ? View.VISIBLE : View.GONE);

    }

    /**
     * Highlights the page indicator dot at the given position
     * @param i current position
     */
    private void setIndicator(int i) {
        // An index at or past the dot count leaves the dots unchanged; otherwise dot i gets the
        // highlight color and the rest the plain color.
        if (i < finalMsize) {
            for (int x = 0; x < (finalMsize); x++) {
                ImageView dot = (ImageView) mInfiniteCirclePageIndicator.getChildAt(x);
                if (x == i)
                    dot.setColorFilter(mInfiniteCirclePageIndicator.getContext().getResources().getColor(R.color.sort_color));
                else
                    dot.setColorFilter(mInfiniteCirclePageIndicator.getContext().getResources().getColor(R.color.black2));
            }
        }
    }

    /**
     * Shows the offer's terms and conditions in a dialog
     * @param currentOffer the offer whose terms are shown
     */
    private void setTnc(CurrentOffer currentOffer) {
        // Starts with a space and trims at the end, so terms A and B become two bullet lines with
        // one blank line between and no trailing breaks.
        String tnc= " ";
        for (String tncItem : currentOffer.getTnc()) {
            tnc = tnc+"\u2022  "+ tncItem+"\n\n";
        }
        tnc = tnc.trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.dialog_tnc, null);
        builder.setView(dialogLayout);
        ((TextView) dialogLayout.findViewById(R.id.titleTextView)).setText(currentOffer.getTitle());
        ((TextView) dialogLayout.findViewById(R.id.tnCTextView)).setText(tnc);
        Dialog dialog = builder.create();
        ((Button) dialogLayout.findViewById(R.id.okButton)).setOnClickListener(new DialogClickListener(dialog, 2));
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Adds one row to the complete the look layout
     * @param addonProduct each product shown under Complete the look
     */
    private void setUpCompleteLook(AddonProduct addonProduct, int position) {
        try {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View addonProductView = inflater.inflate(R.layout.addon_products_layout, null);

            final CheckBox mSetInWishlistIcon = (CheckBox) addonProductView.findViewById(R.id.addonCheckBox);
            ImageView mProductImageView = (ImageView) addonProductView.findViewById(R.id.imgProduct);
            TextView addonProductTitle = (TextView) addonProductView.findViewById(R.id.completeLookAddonTxtTitle);
            TextView addonProductPrice = (TextView) addonProductView.findViewById(R.id.completeLookAddonPrice);
            TextView discountPrice = (TextView) addonProductView.findViewById(R.id.completeLookDiscountPrice);
            TextView discountPercentage = (TextView) addonProductView.findViewById(R.id.completeLookPercentOff);
            LinearLayout completeLookLL = (LinearLayout) addonProductView.findViewById(R.id.completeLookLL);
            completeLookLL.setOnClickListener(new com.synera.android.Utils.AddonProductClickListener(1, addonProduct, addonProductView));

            // Without a master image the value loaded is plain text, and the error drawable set
            // below covers that failed load.
            String masterImage = (addonProduct.getMasterImage() != null) ?
                    Utils.addHttpSchemeIfMissing(addonProduct.getMasterImage()) :
                    "R.drawable.placeholder_image_small";

            addonProductTitle.setText(addonProduct.getTitle());
            addonProductPrice.setText(strSymbol.concat(" ".concat(addonProduct.getDiscountPrice().toString())));

            if (addonProduct.getPrice() != null) {
                String priceTemp = strSymbol.concat(" ".concat(addonProduct.getPrice().toString()));
                SpannableString spannableString = new SpannableString(priceTemp);
                spannableString.setSpan(new StrikethroughSpan(), 0, priceTemp.length(), 0);
                discountPrice.setText(spannableString);
            }

            discountPercentage.setText(addonProduct.getDiscountPercent().toString().concat("% OFF"));

            Glide.with(mContext)
                    .load(masterImage)
                    .error(R.drawable.placeholder_image_small)
                    .into(mProductImageView);

            // Set product selected
            if (addonHashMap != null && addonHashMap.containsKey(addonProduct.getId().toString())) {
                mSetInWishlistIcon.setChecked(true);
            }

            // The checkbox state above is restored before this listener is attached, so restoring
            // does not fire completeLookCheckedChanged.
            mSetInWishlistIcon.setOnCheckedChangeListener((buttonView, isChecked) -> completeLookCheckedChanged(addonProduct, buttonView, isChecked));

            mAddCompleteLookLL.addView(addonProductView);
        } catch (Exception e) {
            // Any exception is logged, and the row is skipped when it happens before addView.
            AnalyticsHelper.logError(new StringBuilder(), ProductDetailsAdapter2.TAG, " Addon Products Failed", e);
        }
    }

    /**
     * Popup for normal stitching height
     * @param millis how long the popup stays open, 0 to keep it until dismissed
     * @param seconds countdown tick interval, 0 to keep it until dismissed
     * @param addonOptionTypesModal standard stitching
     * @param absoluteAdapterPosition index of the stitching height image
     */
    private void setUpImagePopUp(long millis, long seconds, final AddonOptionType addonOptionTypesModal, final int absoluteAdapterPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.image_popup, null);
        builder.setView(dialogLayout);
        WrapContentDraweeView imageView = (WrapContentDraweeView) dialogLayout.findViewById(R.id.wrapimageView);
        Log.d("standard stitching URL", "https:" + addonOptionTypesModal.getStitchingHeightImages().get(absoluteAdapterPosition));
        // Image paths arrive without a scheme, so https: is prefixed before loading.
        imageView.setImageURI("https:" + addonOptionTypesModal.getStitchingHeightImages().get(absoluteAdapterPosition));
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // With both values non-zero a countdown shows the dialog on each tick and dismisses it at
        // the end, so 3000 and 1000 keep it up for about three seconds.
        if (millis != 0 && seconds != 0.0) {
            new android.os.CountDownTimer(millis, seconds) {
                public void onTick(long millisUntilFinished) {
                    dialog.show();
                }

                public void onFinish() {
                    dialog.dismiss();
                }
            }.start();

        } else {
            dialog.show();
        }
    }

    /**
     * Places the count under the wishlist icon with a left margin chosen by digit count: above
     * 9999 gives -7 dp, above 999 -5 dp, above 99 0 dp, above 9 5 dp, and anything else 7 dp; the
     * top margin is 5 dp in every case. The count must be non-null.
     */
    private void setWishlistCountLayoutParams(){
        if(mProductDetail.getWishlistCount() > 9999) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.wishlistIcon);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wishlistIcon);
            params.setMargins(DensityUtils.getPxFromDp(-7), DensityUtils.getPxFromDp(5), 0, 0);
            mWishListTextView.setLayoutParams(params);
        } else if(mProductDetail.getWishlistCount() > 999){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.wishlistIcon);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wishlistIcon);
            params.setMargins(DensityUtils.getPxFromDp(-5), DensityUtils.getPxFromDp(5), 0, 0);
            mWishListTextView.setLayoutParams(params);
        } else if(mProductDetail.getWishlistCount() > 99){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.wishlistIcon);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wishlistIcon);
            params.setMargins(DensityUtils.getPxFromDp(0), DensityUtils.getPxFromDp(5), 0, 0);
            mWishListTextView.setLayoutParams(params);
        } else if(mProductDetail.getWishlistCount() > 9){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.wishlistIcon);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wishlistIcon);
            params.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), 0, 0);
            mWishListTextView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.wishlistIcon);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.wishlistIcon);
            params.setMargins(DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(5), 0, 0);
            mWishListTextView.setLayoutParams(params);
        }
    }

    /**
     * Fills the layout with the stitching options of the selected addon type value
     * @param addonType the addon type the value belongs to
     * @param value the selected addon type value
     * @param addonLinearLayout  all views will be added inside this layout
     * @param plusSize custom plus size option
     * @param regularButton custom option, for adding blouse stitching (non-plus size)
     */
    private void setupAddonTypeValues(AddonType addonType,
                                      AddonTypeValue value, LinearLayout addonLinearLayout, LinearLayout plusSize, Button regularButton) {
        if (value == null) {
            return;
        }
        // Clears the previous value's rows before building the new ones.
        addonLinearLayout.removeAllViews();

        // Adds the synthetic standard stitching type first, so setupStandardStitching can find it
        // at index 0.
        addStitchingAddonOptionType(value);

        // Returns the radio group block or null; the result decides both whether it is added and
        // the start index passed below.
        View w = setupStandardStitching(addonLinearLayout, value, addonType);
        boolean childExist = w!= null;

            if (childExist) {
                addonLinearLayout.addView(w);
            }

            //Custom Stitching Layout
            if(value.getPName().trim().toLowerCase().contentEquals("custom blouse stitching") && plusSizeEnable){
                Log.d(TAG, "setupAddonTypeValues: Entered in Custom Stitching");
                plusSize.setVisibility(View.VISIBLE);
                // performClick runs the regular button's listener at once, resetting the custom
                // plus size state and rebuilding rows from the field addonTypeValue, which was set
                // to this value just before this call.
                regularButton.performClick();
            }else{
                plusSize.setVisibility(View.GONE);
            }

            // itemIndex 1 skips option type 0 when it is shown as the radio group above.
            setAddonOptionTypes( addonLinearLayout, value, childExist ? 1 : 0, false, false);


        if(value.getAddonOptionTypes().size() > 0){
            value.setHasChild(true);
        } else {
            value.setHasChild(false);
        }

        // Until a standard size is chosen, every row after the standard stitching view stays
        // hidden.
        if(childExist && StringUtils.isBlank(value.getAddonOptionTypes().get(0).getSelectedId())){
            hideAddponOptionsTypes(addonLinearLayout,1);
        }
    }

	/**
	 * Restricts the share intent to this package.
	 */
	private static final String WHATSAPP_PACKAGE = "com.whatsapp";

	/**
	 * Builds the standard stitching block: size radio buttons from the value's standard sizes, an
	 * optional plus size button, a size chart button and an info button. Returns null when there
	 * are no option types, no Standard Stitching Options type or no sizes. The type at index 0 is
	 * taken as the standard one, which addStitchingAddonOptionType ensures.
	 */
	private View setupStandardStitching(final LinearLayout addonTypeValuesLL, final AddonTypeValue addonTypeValue, final AddonType addonType) {
		if (addonTypeValue == null) {
			return null;
		}
		List<AddonOptionType> ao = addonTypeValue.getAddonOptionTypes();
		if (ao != null && !ao.isEmpty()) {
			if (!isStandartStitchingAddonPresent(ao)) {
				return null;
			}

			for (int addonOptionTypesIndex = 0; addonOptionTypesIndex < ao.size(); addonOptionTypesIndex++) {
				AddonOptionType innerAddonOptionTypes = ao.get(addonOptionTypesIndex);
				if (innerAddonOptionTypes.getPName().trim().contentEquals("Select Fabric Color")) {
					fabricColorPriceStandardStitching = innerAddonOptionTypes.getPrice();
				}
			}

			final AddonOptionType addonOptionType = ao.get(0);

			final List<StandardStitchSizes> standardStitchSizes = addonTypeValue.getStandard_stitch_sizes();
			if (standardStitchSizes == null || standardStitchSizes.isEmpty()) {
				return null;
			}

			View layoutStandardStitching = LayoutInflater.from(
					addonTypeValuesLL.getContext())
					.inflate(R.layout.layout_standard_stitching, addonTypeValuesLL, false);

			final CheckBox isDoneCheckBox = (CheckBox) layoutStandardStitching.findViewById(R.id.is_done);
			Button sizeChartButton = (Button) layoutStandardStitching.findViewById(R.id.size_chart_button);
			final RadioGroup sizeChartsContainerRadioGroup = (RadioGroup) layoutStandardStitching.findViewById(R.id.stitching_sizes_container);
			TextView sizeNameTextView = (TextView) layoutStandardStitching.findViewById(R.id.addon_type_option_title);
			TextView fabricColorPrice = (TextView) layoutStandardStitching.findViewById(R.id.fabricColorPriceStandard);

			final Button info = (Button) layoutStandardStitching.findViewById(R.id.info);

			// The info button is visible only when the type's plus size flag is true; null counts
			// as false.
			if (addonType.getPlusSizeEnable() != null) {
				if (addonType.getPlusSizeEnable()) {
					info.setVisibility(View.VISIBLE);
				} else {
					info.setVisibility(View.GONE);
				}
			} else {
				info.setVisibility(View.GONE);
			}

			info.setTextColor(mContext.getResources().getColor(R.color.white));
			info.setText("i");
			info.setTransformationMethod(null);
			info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (addonType.getPlusSizeInfo().size() > 0) {
						String info = "";
						for (int j = 0; j < addonType.getPlusSizeInfo().size(); j++) {
							String s = addonType.getPlusSizeInfo().get(j);
							info = info + "\n" + s;
						}
						showAlertForInfo(info, "PLUS SIZE INFO");
					}
				}
			});

			if (addonTypeValue.getShowStitchingBustMessage()) {
				Log.d("changedSizeName", "Select bust size");
				sizeNameTextView.setText("Select Bust size");
			}

			if (addonTypeValue.getSizeChart() != null) {
				sizeChartButton.setVisibility(View.VISIBLE);
				sizeChartButton.setOnClickListener(view -> onSizeChartClickedValue(addonTypeValue, view));
			} else {
				sizeChartButton.setVisibility(View.GONE);
			}

			sizeChartsContainerRadioGroup.removeAllViews();

			for (StandardStitchSizes standardStitchSize : standardStitchSizes) {

				// indexOf gives the radio id index; buttons are added in list order, so a button's
				// child index matches its size index.
				View viewSize = addSize(standardStitchSize, "", sizeChartsContainerRadioGroup, addonTypeValuesLL, standardStitchSizes.indexOf(standardStitchSize));

				if (viewSize != null) {
					sizeChartsContainerRadioGroup.addView(viewSize);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewSize.getLayoutParams();
					//set your margin here
					int margin = DensityUtils.getPxFromDp(5);
					if (sizeChartsContainerRadioGroup.getChildCount() == 0) {
						margin = 0;
					}
					layoutParams.leftMargin = margin;

					viewSize.setLayoutParams(layoutParams);
				}
			}


			// The plus size button is added only with plus size enabled, a saree design and a
			// value described as addons_saree. Its id index equals the size count, which
			// onStandardStitchingSelected reads as plus size.
			if (plusSizeEnable && mProductDetail.getDesignableType().trim().toLowerCase().contentEquals("saree") &&
					addonTypeValue.getDescription().trim().toLowerCase().contentEquals("addons_saree")) {

				View viewSize = addSize(null, "Plus Size", sizeChartsContainerRadioGroup, addonTypeValuesLL, standardStitchSizes.size());

				if (viewSize != null) {
					sizeChartsContainerRadioGroup.addView(viewSize);
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewSize.getLayoutParams();
					//set your margin here
					int margin = DensityUtils.getPxFromDp(5);
					if (sizeChartsContainerRadioGroup.getChildCount() == 0) {
						margin = 0;
					}
					layoutParams.leftMargin = margin;
					viewSize.setLayoutParams(layoutParams);
				}
			}

			// The listener is attached before restoring a saved size, so checking that button
			// below runs onStandardStitchingSelected and reapplies its price and delivery days.
			sizeChartsContainerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onStandardStitchingSelected(addonOptionType,
					fabricColorPrice, addonTypeValue, layoutStandardStitching, addonTypeValuesLL, group, checkedId));

			if (addonOptionType != null && addonOptionType.getSelectedId() != null) {
				// The saved id is matched against size names, and the button at the same child
				// index is checked.
				for (int i = 0; i < standardStitchSizes.size(); i++) {
					StandardStitchSizes size = standardStitchSizes.get(i);
					if (size.getSize_name().contentEquals(addonOptionType.getSelectedId())) {
						RadioButton radioButton = (RadioButton) sizeChartsContainerRadioGroup.getChildAt(i);
						radioButton.setChecked(true);
						break;
					}
				}
			}

			return layoutStandardStitching;
		}
		return null;
	}

	/**
	 * Rebuilds the spec section from scratch: specification when a product exists, then shipping,
	 * payment and returns, and stitching when the product offers it. Sections other than
	 * specification read mTabDetail, so it must be loaded first.
	 */
	private void setupViewPager(ProductDetailHolder holder) {
		mSpecLL.removeAllViews();
		if (mProductDetail != null) {
			View product = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_specification, mSpecLL, false);
			new ProductDetailSpecification(product, mContext, null, mProductDetail).initViews();
			mSpecLL.addView(product);
		}

		View shipping = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_shipping, mSpecLL, false);
		new ProductDetailShipping(shipping, mContext, null, mTabDetail).initViews();
		mSpecLL.addView(shipping);

		View payment = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_payment, mSpecLL, false);
		new ProductDetailPayment(payment, mContext, null, mTabDetail).initViews();
		mSpecLL.addView(payment);

		View returns = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_details_returns, mSpecLL, false);
		new ProductDetailReturns(returns, mContext, null, mTabDetail).initViews();
		mSpecLL.addView(returns);

		if (mProductDetail != null && mProductDetail.getStitchingAvailable()) {
			View stitching = LayoutInflater.from(mContext).inflate(R.layout.fragment_product_detail_stitching, mSpecLL, false);
			new ProductDetailStitching(stitching, mContext, null, mTabDetail).initViews();
			mSpecLL.addView(stitching);
		}

		mAnimationSet.reset();
		mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mSpecLL));
		mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLLTabs));
		// Hides the loading and retry container once the sections are in place.
		mConnectionContainerTabs.setVisibility(View.GONE);
	}

	/**
	 * Shares the current image with a message through the chat app. The current page view is found
	 * by its position tag, and its bitmap gives a local URI. The MIME type comes from the three
	 * characters before the last dot of the cache file path: photo.jpg.tmp gives jpg and
	 * image/JPEG, anything else image/PNG. A missing app is caught and reported in a toast.
	 */
	private void shareImageOnWhatsapp(File file, String message) {
		int currentImagePosition = mProductImageViewPager.getCurrentItem();
		View v = mProductImageViewPager.findViewWithTag(currentImagePosition);
		ImageView currentImage;
		if (v instanceof ImageView) {
			currentImage = (ImageView) v;
		} else {
			currentImage = (ImageView) v.findViewById(R.id.productImageView);
		}
		currentImagePosition = (currentImagePosition % mImages.size());
		Uri bmpUri = Utils.getLocalBitmapUri(currentImage, Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(currentImagePosition).getSizes().getLarge())));
		Intent shareIntent = new Intent();
		shareIntent.setPackage(WHATSAPP_PACKAGE);
		String path = file.getAbsolutePath();
		shareIntent.setAction(Intent.ACTION_SEND);
		if (bmpUri != null) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		if (path.substring(path.lastIndexOf(".") - 3, path.lastIndexOf(".")).equalsIgnoreCase("jpg")) {
			shareIntent.setType("image/JPEG");
		} else {
			shareIntent.setType("image/PNG");
		}

		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			mContext.startActivity(shareIntent);
			Toast.makeText(mContext, "Search and select Synera on Whatsapp to forward the message.", Toast.LENGTH_LONG).show();
		} catch (Exception exception) {
			exception.printStackTrace();
			Toast.makeText(mContext, "Whatsapp not installed.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Collects fade-ins for hidden children from startIndex into a local set and registers a
	 * one-shot height callback for the listener.
	 */
	private void showAddonOptionTypes(LinearLayout layoutToShow, int startIndex) {
		if (layoutToShow == null) {
			return;
		}
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.reset();

		int noOfViews = layoutToShow.getChildCount();
		for (int i = startIndex; i < noOfViews; i++) {
			View view = layoutToShow.getChildAt(i);
			if (view.getVisibility() == View.GONE) {
				animationSet.addAnimation(AnimationUtil.createFadeInAnimation(view));
			}
		}

		handleScreenChanges(layoutToShow);
	}

	/**
	 * Reuses the terms dialog layout for a titled info message.
	 */
	private void showAlertForInfo(String text, String titleString) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View tNcView = inflater.inflate(R.layout.dialog_tnc, null);
		builder.setView(tNcView);
		TextView title = (TextView) tNcView.findViewById(R.id.titleTextView);
		TextView tNc = (TextView) tNcView.findViewById(R.id.tnCTextView);
		Button ok = (Button) tNcView.findViewById(R.id.okButton);
		title.setText(titleString);
		tNc.setText(text);
		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(view -> alertDialog.dismiss());
		alertDialog.show();
		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(true);
	}

	private void showBottomProgress() {
		mAnimationSet.reset();
		mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(noInternetBottomLL));
		mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(progressWheelBottomLL));
	}

	/**
	 * The first argument is the grand total and the second the addon subtotal; the text appears
	 * only when the subtotal is positive. Totals 2450 and 450 with Rs give Customization cost: Rs
	 * 450.0, a blank line, then Total: Rs 2450.0.
	 */
	private void showCustomizationPrice(Double customizationCost, Double subtotal, String currency) {
		if (subtotal > 0) {
			addonTotalPrice.setVisibility(View.VISIBLE);
			String priceText = "Customization cost: " + currency + " " + Utils.round(subtotal, 2) + "\n" +
					"\nTotal: " + currency + " " + Utils.round(customizationCost, 2);
			addonTotalPrice.setText(priceText);
		} else {
			addonTotalPrice.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows the date reached after the given days, formatted as day, short month and year in US
	 * English and upper-cased. The ready-to-ship badge appears only when the days equal the
	 * product's own count and the product is ready to ship; null days hide the date.
	 */
	private void showEstimatedDeliveryDays(Integer estimatedDeliveryDays) {
		if (estimatedDeliveryDays != null) {
			mEstimatedDeliveryDate.setVisibility(View.VISIBLE);
			long estimatedDeliveryDate = Utils.getDeliveryMillis(estimatedDeliveryDays, 0);
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
			String date = "Estimated Delivery: " + sdf.format(new Date(estimatedDeliveryDate));
			mEstimatedDeliveryDate.setText(date.toUpperCase());
			if ((mProductDetail.getEstimatedDeliveryDaysCount() == estimatedDeliveryDays) && mProductDetail.getReadyToShip()) {
				mReadyToShip.setVisibility(View.VISIBLE);
			} else {
				mReadyToShip.setVisibility(View.GONE);
			}
		} else {
			mEstimatedDeliveryDate.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces all buying buttons with the out of stock button.
	 */
	private void showOutOfStockButton() {
		mOutOfStockButton.setVisibility(View.VISIBLE);
		mBuyNowRippleView.setVisibility(View.GONE);
		mAddToCartRippleView.setVisibility(View.GONE);
		mQuickCodRippleView.setVisibility(View.GONE);
		mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
	}

	/**
	 * Sets up the image pager and, when the product has a video, the video page in the flipper
	 * with swipe handling.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void showProductImages(ArrayList<Image> images, ProductDetailHolder vh) {

		mImages = images;
		finalMsize = images.size();

		// With a video the dot count gains one and the product id is saved; without, the whole
		// preference file is cleared.
		if (mProductDetail != null && mProductDetail.getVideo_available()) {
			finalMsize = finalMsize + 1;
			if (mProductDetail.getId() != null) {
				editor = sharedPreferences.edit();
				editor.putInt("proid", mProductDetail.getId());
				editor.apply();
			}
		} else {
			finalMsize = mImages.size();
			editor = sharedPreferences.edit();
			editor.clear();
			editor.apply();
		}

		// One image gets a non-looping adapter; more get a looping one with a 16 dp page margin.
		// With zero dots no adapter is set.
		if (finalMsize == 1) {
			ProductImagePagerAdapter pagerAdapter = new ProductImagePagerAdapter(mImages, false, mContext, mProductDetail.getSyneraCertified());
			mProductImageViewPager.stopAutoScroll();
			mProductImageViewPager.setAdapter(pagerAdapter);
		} else if (finalMsize > 1) {
			ProductImagePagerAdapter pagerAdapter = new ProductImagePagerAdapter(mImages, true, mContext, mProductDetail.getSyneraCertified());
			mProductImageViewPager.stopAutoScroll();
			mProductImageViewPager.setAdapter(pagerAdapter);
			mProductImageViewPager.setCurrentItem(0);

			mProductImageViewPager.setPageMargin(DensityUtils.getPxFromDp(16));
		}
		mProductImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				possize = position % mImages.size();

				if (mProductDetail != null && mProductDetail.getVideo_available()) {
					// With a video the dot index is one past the image index: 3 images at position
					// 4 give 4 mod 3 + 1 = 2.
					possize = position % mImages.size() + 1;
				} else {
					possize = position % mImages.size();
				}
				setIndicator(possize);
				if (mProductDetail != null && mProductDetail.getVideo_available()) {
					// Dot 1 with a video flips to the video page and shows the web view.
					if (possize == 1) {
						simpleViewFlipper.showNext();
						img4.setImageResource(R.drawable.ic_vd2);
						re7.setVisibility(View.VISIBLE);
						webView.setVisibility(View.VISIBLE);
					}


					// The indicator click, set again on each page change, flips back from the
					// video.
					mInfiniteCirclePageIndicator.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							simpleViewFlipper.showPrevious();
							img4.setImageResource(R.drawable.ic_videonew);
						}
					});
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		buildCircles();

		if (mProductDetail != null && mProductDetail.getVideo_available()) {
			img4.setVisibility(View.VISIBLE);
			Animation slide_in_left = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
			Animation slide_out_right = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);

			Animation in = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
			simpleViewFlipper.setInAnimation(in);
			Animation out = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
			simpleViewFlipper.setOutAnimation(out);

			simpleViewFlipper.getInAnimation()
					.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationEnd(Animation animation) {
							final int displayedChild = simpleViewFlipper.getDisplayedChild();
							final int viewCount = simpleViewFlipper.getChildCount();

							// Flipping stops once the last child is shown.
							if (displayedChild == viewCount - 1) {
								simpleViewFlipper.stopFlipping();
							}
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});

			// A swipe is read from the down and up x positions: moving right shows the next view,
			// moving left the previous one. The touch is always consumed.
			webView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getActionMasked()) {

						case MotionEvent.ACTION_DOWN:
							startX = motionEvent.getX();
							break;

						case MotionEvent.ACTION_UP:
							float endX = motionEvent.getX();
							float endY = motionEvent.getY();

							if (startX < endX) {
								simpleViewFlipper.showNext();
								img4.setImageResource(R.drawable.ic_videonew);

							}

							if (startX > endX) {
								simpleViewFlipper.showPrevious();
								img4.setImageResource(R.drawable.ic_videonew);

							}
					}

					return true;
				}
			});

			re7.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getActionMasked()) {

						case MotionEvent.ACTION_DOWN:
							startX = motionEvent.getX();
							break;

						case MotionEvent.ACTION_UP:
							float endX = motionEvent.getX();
							float endY = motionEvent.getY();

							if (startX < endX) {
								simpleViewFlipper.showNext();
								img4.setImageResource(R.drawable.ic_videonew);

							}

							if (startX > endX) {
								simpleViewFlipper.showPrevious();
								img4.setImageResource(R.drawable.ic_videonew);

							}
					}

					return true;
				}
			});

			videoplay();
		} else {
			// Without a video the web view is loaded with an empty URL.
			webView.loadUrl("");
		}
	}


    /**
     * Builds one title row and one T&C row per current offer, in parallel layouts, so each title
     * lines up with its link. The divider and T&C click are set only for offers with terms. The
     * first offer has no top margin and later ones 15 dp. Any exception is logged with the design
     * id, and a product without offers hides the offers block.
     */
    private void showProductOffers() {
        try {
            if (mProductDetail.getCurrentOffers() != null && mProductDetail.getCurrentOffers().size() > 0) {
                List<CurrentOffer> currentOffers = mProductDetail.getCurrentOffers();
                int offersSize = currentOffers.size();
                mOffersLL.removeAllViews();
                mTncLL.removeAllViews();
                LinearLayout.LayoutParams layoutParamsLinear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams layoutParamsRelative = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (Integer i = 0; i < offersSize; i++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    RelativeLayout tncRL = new RelativeLayout(mContext);
                    tncRL.setGravity(Gravity.END);
                    CurrentOffer currentOffer = currentOffers.get(i);
                    Log.d("CurrentOffer", " " + currentOffer.getTitle());
                    final int pxOf5Dp = DensityUtils.getPxFromDp(5);
                    final int pxOf10Dp = DensityUtils.getPxFromDp(10);
                    final int pxOf15Dp = DensityUtils.getPxFromDp(15);
                    final int pxOf20Dp = DensityUtils.getPxFromDp(20);
                    TextView textView = new TextView(mContext);
                    TextView textViewTnC = new TextView(mContext);
                    textViewTnC.setText("T&C");
                    textView.setText(currentOffer.getTitle());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    LinearLayout.LayoutParams textViewOfferTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams textViewTnCLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams
                            (5, pxOf20Dp);
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    View viewVertical = new View(mContext);
                    if(currentOffer.getTnc() != null && currentOffer.getTnc().length > 0) {
                        Log.d("TNC", "" + Arrays.toString(new String[]{Arrays.toString(currentOffer.getTnc())}));
                        viewVertical.setBackgroundColor(Color.parseColor("#000000"));

                        int heightInPixels = (int) (mContext.getResources().getDisplayMetrics().density * 20);
                        int widthInPixels = (int) (mContext.getResources().getDisplayMetrics().density * 2);
                        viewVertical.setLayoutParams(new LinearLayout.LayoutParams(widthInPixels, heightInPixels));

                        textViewTnC.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        textViewTnC.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        textViewTnC.setOnClickListener(new DesignClickListener(this, currentOffer, 1));
                    }

                    if (i != 0) {
                        textViewOfferTitleLayoutParams.setMargins(0, pxOf15Dp, 0, 0);
                        textView.setLayoutParams(textViewOfferTitleLayoutParams);

                        textViewTnCLayoutParams.setMargins(pxOf10Dp, pxOf15Dp, 0, 0);
                        textViewTnC.setLayoutParams(textViewTnCLayoutParams);

                        viewLayoutParams.setMargins(0, pxOf15Dp, 0, 0);
                        // Later offers replace the 2 dp divider size with 5 pixels wide and 20 dp
                        // tall, plus the top margin.
                        viewVertical.setLayoutParams(viewLayoutParams);

                        layoutParamsLinear.setMargins(0, 0, 0, pxOf5Dp);
                        linearLayout.addView(textView);
                        tncRL.addView(viewVertical);
                        tncRL.addView(textViewTnC);
                    } else {
                        textViewTnCLayoutParams.setMargins(pxOf10Dp, 0, 0, 0);
                        textViewTnC.setLayoutParams(textViewTnCLayoutParams);
                        linearLayout.addView(textView);
                        tncRL.addView(viewVertical);
                        tncRL.addView(textViewTnC);
                    }
                    mOffersLL.addView(linearLayout);
                    mTncLL.addView(tncRL);
                    layoutParamsRelative.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
            } else {
                mOffersRL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            String productId = "No Design ID";
            if (mProductDetail.getId() != null) {
                productId = String.valueOf(mProductDetail.getId());
            }
            StringBuilder builder = new StringBuilder();
            TextJoiner.appendAll(builder, TAG, "Set Current Offers ", productId, " \n ");
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder, crashlytics);
        }
    }


    /**
     * Rebuilds size chips for variants with stock. A chip's label is the name of the variant's
     * last option type value. The chip whose variant id equals productVariantId is preselected;
     * the first bind passes 0, so nothing is preselected unless a variant has id 0.
     */
    private void showProductSizeInfo(List<Variant> variants, ProductDetailHolder holder, int productVariantId) {
        mSizeLinearLayout.removeAllViews();
        Logger.d(TAG, "ProductSize size: " + variants.size());
        for (int i = 0; i < variants.size(); i++) {
            View productSize = LayoutInflater.from(mProductImageViewPager.getContext())
                    .inflate(R.layout.select_size_layout, mSizeLinearLayout, false);
            // Only variants that are in stock get a size option
            if (variants.get(i).getQuantity() > 0) {
                mHorizontalCircleLayout = (LinearLayout) productSize.findViewById(R.id.horizentol_main_layout);
                final Variant variant = variants.get(i);
                final int sizeValue = variants.get(i).getId();

                mProductSizeTextView = (TextView) productSize.findViewById(R.id.sizeTextView);
                List<OptionTypeValue> optionTypeValues = variants.get(i).getOptionTypeValues();


                for (int j = 0; j < optionTypeValues.size(); j++) {
                    mProductSizeTextView.setText(String.valueOf(optionTypeValues.get(j).getName()));
                    Logger.d(TAG, "name size: " + optionTypeValues.get(j).getName());
                }
                mSizeLinearLayout.addView(productSize);
                // Preselection runs after the chip is added, and asks the row to bring that chip
                // into view.
                if (sizeValue == productVariantId) {
                    changeVariantSizeColorLL(mHorizontalCircleLayout, sizeValue, variant);
                    mSizeLinearLayout.requestChildFocus(productSize, mHorizontalCircleLayout);
                }

                mHorizontalCircleLayout.setOnClickListener(v -> onVariantSizeInfoClicked(sizeValue, variant, v));
            }
        }



    }

    /**
     * Similar product badge: one decimal with US symbols, colored red up to 2, orange up to 3.5
     * and green up to 5; a missing count or rating shows New on green.
     */
    private void showRatings(Float productRating, SimilarProductsHolder holder, Integer ratingCount) {
        if (ratingCount != null && ratingCount != 0 && productRating != null) {
            Float rating = Float.valueOf(new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(productRating));
            holder.mProductRating.setText(String.valueOf(rating));
            holder.mStarImageViewSimilar.setVisibility(View.VISIBLE);
            Drawable background = holder.mProductRatingContainer.getBackground();
            if (rating > 0.0 && rating <= 2.0) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_red), PorterDuff.Mode.SRC_ATOP));
            } else if (rating > 2.0 && rating <= 3.5) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_orange), PorterDuff.Mode.SRC_ATOP));
            } else if (rating > 3.5 && rating <= 5.0) {
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
            }
        } else {
            holder.mProductRating.setText("New");
            holder.mStarImageViewSimilar.setVisibility(View.GONE);
            holder.mProductRatingContainer.getBackground()
                    .setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_green), PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * Only shows the badge and the conditional message; hiding is left to
     * showEstimatedDeliveryDays and changeVariantSizeColorLL.
     */
    private void showReadyToship(Boolean readyToShip) {
        if(readyToShip && mProductDetail.getEstimatedDeliveryDaysCount() != null) {
            mReadyToShip.setVisibility(View.VISIBLE);
            if(mProductDetail.getRtsConditionalMsg() != null && !mProductDetail.getRtsConditionalMsg().equals("")) {
                mRtsConditionalMsg.setVisibility(View.VISIBLE);
                mRtsConditionalMsg.setText("".concat(mProductDetail.getRtsConditionalMsg()));
            }
        }
    }

    /**
     * Lists the latest reviews. The container's click listener is set first, even when the block
     * is then hidden for no reviews or the remote flag off. Each row shows the name or Guest
     * Review, the time text, the rating truncated to an integer so 4.6 shows 4 stars, the review
     * text and a rounded user image.
     */
    private void showReviews(final List<Review> reviews, final ProductDetailHolder holder) {
        mReviewsContainer.setOnClickListener(new ClickDispatcher(this, 1));
        if (reviews == null || reviews.size() <= 0 || !mFirebaseRemoteConfig.getBoolean((Utils.getFirebaseRemoteConfigKey("display_review_block")))) {
            mReviewsContainer.setVisibility(View.GONE);
            return;
        }

        mReviewsContainer.setVisibility(View.VISIBLE);
        mReviewsLL.removeAllViews();
        Logger.d(TAG, "Reviews Size: " + reviews.size());
        for (int i = 0; i < reviews.size(); i++) {
            Review reviewObj = reviews.get(i);

            View mReviewLayoutContainerView = LayoutInflater.from(mProductImageViewPager.getContext())
                    .inflate(R.layout.grid_review, mReviewsLL, false);
            RippleView mReviewRippleView = (RippleView) mReviewLayoutContainerView.findViewById(R.id.user_ripple_container);

            TextView userNameTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.user_name);
            SimpleDraweeView userImageView = (SimpleDraweeView) mReviewLayoutContainerView.findViewById(R.id.user_image);
            TextView timeAgoTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.time_ago);
            RatingBar productRatingBar = (RatingBar) mReviewLayoutContainerView.findViewById(R.id.product_rating);
            TextView userReviewTextView = (TextView) mReviewLayoutContainerView.findViewById(R.id.user_review);

            mReviewRippleView.setClickable(false);

            if (reviewObj.getReviewersName() != null) {
                userNameTextView.setText(reviewObj.getReviewersName());
            } else {
                userNameTextView.setText("Guest Review");
            }

            timeAgoTextView.setText(reviewObj.getTimeAgo());
            productRatingBar.setRating(reviewObj.getRating().intValue());
            userReviewTextView.setText(reviewObj.getReview());

            Uri imgUrl = Uri.parse(Utils.addHttpSchemeIfMissing(String.valueOf(reviewObj.getUserImage())));

            userImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            userImageView.setController(FrescoUtils.getDraweeController(userImageView, imgUrl, TAG));

            mReviewsLL.addView(mReviewLayoutContainerView);
        }
    }

    /**
     * Runs the promotion countdown when the remote flag is on and the end time lies in the future;
     * otherwise both timer texts are hidden. Ticks come once a second.
     */
    private void startTimer(ProductDetail productDetail) {
        if (mFirebaseRemoteConfig.getBoolean(EventManager.CAMPAIGN_TIMER)) {

            final Long endTime = productDetail.getPromotionOfferEndTime();
            if (endTime != null) {
                long startTime = System.currentTimeMillis();
                mCountDownTimerTextView.setText(FirebaseRemoteConfigSingleton.getInstance().getString(EventManager.PROMOTION_MESSAGE));
                if ((endTime - startTime) > 0) {
                    Logger.d(TAG, "Promotion Offer ends: " + (endTime - startTime));
                    Logger.d(TAG, "Time remaining: " + mTimeRemaining);

                    mProductDetailTimer = new CountDownTimer(endTime - startTime, 1000) {
                        @Override
                        public void onTick (long millisUntilFinished){
                            // Whole hours by integer division: 1 h 59 min left gives 1, so the
                            // counter turns red once less than two hours remain.
                            long hoursRemaining = (millisUntilFinished / 1000) / 60 / 60;

                            mTimeRemaining = Utils.getTimeRemaining(millisUntilFinished);
                            mCountDownTimerTextViewCounter.setText(" " + mTimeRemaining);

                            // Highlight the counter once an hour or less is left
                            if (hoursRemaining > 1) {
                                mCountDownTimerTextViewCounter.setTextColor(mCountDownTimerTextViewCounter.getContext().getResources().getColor(R.color.colorPrimary));
                            } else if (hoursRemaining <= 1) {
                                mCountDownTimerTextViewCounter.setTextColor(mCountDownTimerTextViewCounter.getContext().getResources().getColor(R.color.red_wishlist));
                            }
                        }

                        @Override
                        public void onFinish () {
                            mCountDownTimerTextViewCounter.setText(mCountDownTimerTextViewCounter.getContext().getString(R.string.deal_ended));
                            mProductDetailListener.onTimerEnds();
                        }
                    }.start();
                } else {
                    mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                    mCountDownTimerTextView.setVisibility(View.GONE);
                }
            } else {
                mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                mCountDownTimerTextView.setVisibility(View.GONE);
            }
        } else {
            mCountDownTimerTextViewCounter.setVisibility(View.GONE);
            mCountDownTimerTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Analytics map for a successful removal. The price is Error when the product price is null,
     * and symbol and price are joined without a space.
     */
    private void tagEventForWishListRemove() {
        StringBuilder sb = new StringBuilder("Wishlist Removed Success ");
        HashMap map = com.synera.android.Utils.ViewBundleAndEventHelpers.logWithProductIdAndNewMap(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());

        EventManager.tagEvent("Remove from WishList", map);
    }


    /**
     * Same map as the removal event, tagged as an add.
     */
    private void tagEventForWishListAdd() {

        StringBuilder sb = new StringBuilder("Wishlist Add Success ");
        HashMap map = com.synera.android.Utils.ViewBundleAndEventHelpers.logWithProductIdAndNewMap(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());
        EventManager.tagEvent("Add to WishList", map);
    }

    /**
     * Adds the response body and code, logging any failure while reading them.
     */
    private void tagAddtoWishListFailed(Response response) {
        StringBuilder sb = new StringBuilder("Wishlist Add ");
        com.synera.android.Utils.EventMessageHelper.appendResponseCode(response, sb, " ");
        HashMap map = com.synera.android.Utils.ViewBundleAndEventHelpers.logWithProductIdAndNewMap(mProductDetail, sb);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", String.valueOf(mProductDetail.getId()));
        map.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            map.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            map.put("Product Price", "Error");
        }
        map.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));

        DesignerNameMapper.putDesignerName(mProductDetail, map, "Product Designer");

        if (mProductDetail.getType() != null) {
            map.put("Product Type", mProductDetail.getType());
        } else {
            map.put("Product Type", null);

        }
        map.put("Product Category", mProductDetail.getCategoryName());
        try {
            map.put("Response", response.getBody());
            map.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Add to WishList Failed", map);
    }

    private void tagEventTabsLoaded() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("productId", String.valueOf(mProductDetail.getId()));
        EventManager.tagEvent("Product Detail Specifications Tabs Load Success", hashMap);
    }

    /**
     * Elapsed milliseconds between request start and answer, printed as a double, so 350 ms reads
     * 350.0.
     */
    private void tagCodLoadSuccess(Response response) {
        String pincode = mTxtCheckCod.getText().toString();
        double endTime = mEndTime - mStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Number Of milliseconds Taken", String.valueOf(endTime));
        map.put("COD Pincode", pincode);
        EventManager.tagEvent("Check COD Load Success", map);
    }

    private void tagCodLoadFailed(Response response) {
        double endTime = mEndTime - mStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Number Of milliseconds Taken", String.valueOf(endTime));
        map.put("Response", response.getBody());
        map.put("Response Code", String.valueOf(response.getResponseCode()));
        map.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent("Check COD Load Failure", map);
    }

    private void tagEventTabsLoadFailed(Response response) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("productId", String.valueOf(mProductDetail.getId()));
        hashMap.put("Response", response.getBody());
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        hashMap.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent("Product Detail Specifications Tabs Load Failure", hashMap);
    }

    private void tagDesignerClicked() {
        int designerId = mProductDetail.getDesigner().getId();
        String designerName = mProductDetail.getDesigner().getName();
        EventManager.log("Designer Clicked. " + mProductDetail.getId().toString() + " " + designerName);

        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Designer Id", String.valueOf(designerId));
        map.put("Designer Name", designerName);
        map.put("Source", TAG);
        EventManager.tagEvent("Designers List Designer Clicked", map);
    }

    /**
     * The image URL is the large size of the current pager image, reduced modulo the image count.
     */
    private void tagOrderOnWhatsappClicked() {
        StringBuilder eventTagName = new StringBuilder();
        eventTagName.append("Order on whatsapp clicked ");
        HashMap eventMap = com.synera.android.Utils.ViewBundleAndEventHelpers.logWithProductIdAndNewMap(mProductDetail, eventTagName);

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        LogHelper.putProductValue(mProductDetail, eventMap, "Product Id");
        eventMap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventMap.put("Product Type", mProductDetail.getType());
        } else {
            eventMap.put("Product Type", null);
        }
        eventMap.put("Product Image Url", mImages.get(mProductImageViewPager.getCurrentItem() % mImages.size()).getSizes().getLarge());

        if (!priceNull) {
            MultiTypeAdapter.putPriceEntry(mProductDetail, strSymbol, eventMap, "Product Price");
        } else {
            eventMap.put("Product Price", "Error");
        }
        com.synera.android.Utils.CrashLogAndPriceHelpers.putDiscountPrice(mProductDetail, strSymbol, eventMap, "Product Discount Price");
        eventMap.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        DesignerNameMapper.putDesignerName(mProductDetail, eventMap, "Product Designer");
        eventMap.put("Product Category", mProductDetail.getCategoryName());
        eventMap.put("Designer Id", String.valueOf(mProductDetail.getDesigner().getId()));
        EventManager.tagEvent("Order on whatsapp in product detail clicked", eventMap);
    }

    private void tagRemoveFromWishListFailed(Response response) {
        StringBuilder eventTagName = new StringBuilder();
        eventTagName.append("Wishlist Remove ");
        com.synera.android.Utils.EventMessageHelper.appendResponseCode(response, eventTagName, " ");
        HashMap eventMap = com.synera.android.Utils.ViewBundleAndEventHelpers.logWithProductIdAndNewMap(mProductDetail, eventTagName);

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Product Id", String.valueOf(mProductDetail.getId()));
        eventMap.put("Product Title", String.valueOf(mProductDetail.getTitle()));
        if (!priceNull) {
            eventMap.put("Product Price", strSymbol.concat(String.valueOf(mProductDetail.getPrice())));
        } else {
            eventMap.put("Product Price", "Error");
        }
        eventMap.put("Product Discount Price", strSymbol.concat(String.valueOf(mProductDetail.getDiscountPrice())));
        DesignerNameMapper.putDesignerName(mProductDetail, eventMap, "Product Designer");
        if (mProductDetail.getType() != null) {
            eventMap.put("Product Type", mProductDetail.getType());
        } else {
            eventMap.put("Product Type", null);
        }
        eventMap.put("Product Category", mProductDetail.getCategoryName());


        try {
            eventMap.put("Response", response.getBody());
            eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            CrashlyticsHelper.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Remove from Wishlist Failed", eventMap);
    }

    /**
     * Sent to two event channels with null-checked id and category.
     */
    private void tagSizeChartClicked() {
        if (mProductDetail == null) {
            return;
        }

        HashMap<String, Object> propValue = new HashMap<String, Object>();
        propValue.put("Uid", EventManager.getUniqueIdentifierValue());
        propValue.put("productId", StringUtils.nullCheck(mProductDetail.getId()));
        propValue.put("Product Category", StringUtils.nullCheck(mProductDetail.getCategoryName()));
        EventManager.setClevertapEvents("Size Chart Clicked", propValue);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Size Chart Clicked", propValue);
    }

    private void tagStitchingInfoClicked() {
        if (mProductDetail == null) {
            return;
        }

        HashMap<String, String> propValue = new HashMap<>();
        propValue.put("Uid", EventManager.getUniqueIdentifierValue());
        propValue.put("productId", StringUtils.nullCheck(mProductDetail.getId()));
        propValue.put("Product Category", StringUtils.nullCheck(mProductDetail.getCategoryName()));
        FabricManager.tagFabricAnswersEvent("Stitching Info Clicked", propValue);
    }

    /**
     * Returns the scroll layout of the product row.
     */
    public View getTabsRL() {
        return mScrollLL;
    }

    /**
     * Returns the price text view.
     */
    public View getPricingLL() {
        return mProductPrice;
    }

    public View getNewPriceView() {
        return mNewPriceIndicator;
    }

    /**
     * Pager pages are tagged with their position.
     */
    public View getViewPagerViewAt(int currentItem) {
        return mProductImageViewPager.findViewWithTag(currentItem);
    }

    public int getCurrentItemInViewPager() {
        return mProductImageViewPager.getCurrentItem();
    }

    public int getSizeLinearHeight() {
        return mSizeLinearLayout_Y;
    }

    /**
     * Null until size chips have been built.
     */
    public String getProductSize() {
        return mProductSizeTextView != null ? size : null;
    }

    /**
     * The flag covers headers bound later; row 1 is rebound now.
     */
    public void hideSimilarProductsView() {
        mSimilarProductsEmpty = true;
        if (similarProductsHeaderTextView != null)
            similarProductsHeaderTextView.setVisibility(View.GONE);
        notifyItemChanged(1);
    }

    // Static entry points used by the click and animation listener classes of this package.
    public static void handleNewAddonTypeClick(ProductDetailsAdapter2 productDetailsAdapter2, View view) {
        productDetailsAdapter2.handleStitchingInfoClick(view);
    }

    public static void handleInfoAlertClick(AlertDialog dialog, View view) {
        dismissInfoDialog(dialog, view);
    }

    /**
     * Shows how much the slowest picked addon delays delivery. The largest entry of prodTimeArray
     * is compared with the product's estimated days: entries 0, 12 and 7 against 7 days give a 5
     * day increase and a 12 day estimate. Equal values hide the note and show the product's own
     * estimate. prodTimeArray must hold at least one slot.
     */
    private void updateProdTime(ProductDetailHolder viewHolder) {

        if (addonOptionTypes != null) {
            Log.e("AOT", "" + addonOptionTypes.get(0).getPName());
        }
        if (mAddOnOptionValue != null) {
            Log.e("AOT", "" + mAddOnOptionValue.get(0).getPName());
        }
        int max = 0;
        int length = prodTimeArray.length;

        for (int i = 0; i < length; i++) {
            if (prodTimeArray[i] > prodTimeArray[max]) {
                max = i;
            }
        }
        int addonDays = prodTimeArray[max];

        int updatedProductTime = Math.abs(addonDays - mProductDetail.getEstimatedDeliveryDaysCount());
        if (updatedProductTime == 0) {
            addonProdTime.setVisibility(View.GONE);
            showEstimatedDeliveryDays(mProductDetail.getEstimatedDeliveryDaysCount());
        } else {
            addonProdTime.setVisibility(View.VISIBLE);
            String timeText = "Estimated delivery time will increase by " + updatedProductTime + " days";
            addonProdTime.setText(timeText);
            showEstimatedDeliveryDays(addonDays);
        }
    }

    /**
     * Maps the two blouse names to their own paths with no extra price; any other name goes down
     * the can-can path with 0 as the selected price.
     */
    private void updateTotalPrice(ProductDetailHolder productDetailHolder, String strSymbol, String prodType) {
        if (prodType.trim().toLowerCase().contentEquals("regular blouse stitching") || prodType.trim().toLowerCase().contentEquals("custom blouse stitching")) {
            updateTotalPrice(productDetailHolder, strSymbol, 0D, prodType);
        } else {
            updateTotalPrice(productDetailHolder, strSymbol, 0D, "can can");
        }
    }

    /**
     * Ignores calls marked as coming from creation. Logged out: both toggles are unchecked and the
     * login dialog shown. Logged in: both toggles are disabled until the request reports back, the
     * request is sent and the buttons animate.
     */
    private void updateWishlistButton(boolean fromOncreate, boolean addToWishList) {
        if (fromOncreate) {
            return;
        }

        if (!mAppSharedPrefs.getLoggedIn()) {
            mWishlistToggleButton.setChecked(false);
            mWishlistToggleButton2.setChecked(false);
            mAppSharedPrefs.setLoginFragmentShown(false);
            mProductDetailListener.showLoginDialog();
        } else {
            if (mFromWishList) {
                mFromWishList = false;
            } else {
                mWishlistToggleButton.setEnabled(false);
                mWishlistToggleButton2.setEnabled(false);
                modifyWishlist(addToWishList);
                animateWishListButton(addToWishList);
            }
        }
    }


    public static void handleProductOfferClick(ProductDetailsAdapter2 productDetailsAdapter2, CurrentOffer currentOffer, View view) {
        productDetailsAdapter2.onOfferInfoClicked(currentOffer, view);
    }

    /**
     * Points the user at a missing addon choice. The map must hold addonType and addonOptionType
     * indexes: the first selects a type view, the second a row in its child layout. The row's
     * title is toasted, then the list scrolls and the row, or its size radio group when present,
     * shakes. Indexes out of range show Please Choose All Options.
     */
    public void notifyUnSelectedView(RecyclerView recyclerView, HashMap<String, Integer> addonSizeOption, Activity activity) {
        if (addonLinearLayout != null) {
            int addonTypeIndex = addonSizeOption.get("addonType");
            if (addonTypeIndex < addonLinearLayout.getChildCount()) {
                View addonTypeParentView = addonLinearLayout.getChildAt(addonTypeIndex);
                addonTypeParentView = addonTypeParentView.findViewById(R.id.childLinearLayout);
                if (addonTypeParentView != null) {
                    int sizeViewIndex = addonSizeOption.get("addonOptionType");
                    if (sizeViewIndex < ((LinearLayout) addonTypeParentView).getChildCount()) {
                        View chosenView = ((LinearLayout) addonTypeParentView).getChildAt(sizeViewIndex);
                        if (chosenView == null) return;

                        TextView addon_type_option_title = chosenView.findViewById(R.id.addon_type_option_title);

                        if (addon_type_option_title != null) {
                            CharSequence title = addon_type_option_title.getText();
                            if (title != null && !StringUtils.isBlank(String.valueOf(title))) {
                                Toast.makeText(activity, title, Toast.LENGTH_LONG).show();
                            }
                        }
                        View size_container = chosenView.findViewById(R.id.stitching_sizes_container);
                        if (size_container != null) chosenView = size_container;
                        final View finalChosenView = chosenView;
                        animateAddonView(recyclerView, chosenView, () -> shakeUnselectedView(finalChosenView));
                    } else {
                        Toast.makeText(activity, "Please Choose All Options", Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                Toast.makeText(activity, "Please Choose All Options", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Loads the product's video page into the web view 200 ms later; when the page finishes, a
     * script starts the first video element. Caching is off, so each load fetches again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void videoplay() {
        if (mProductDetail.getId() != null) {
            String videopath = "https://assets0.shop.example/product-video/" + mProductDetail.getId() + ".mp4";
            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    webView.loadUrl("javascript:(function() { " +
                            "document.getElementsByTagName('video')[0].play(); }" +
                            ")()");
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setBackgroundColor(Color.WHITE);
            webView.requestFocus();
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    webView.loadUrl(videopath);
                }
            }, 200);
        }
    }


    /**
     * The first visible row decides: the product row scrolls to the pincode field, anything else
     * finishes a previous scroll; both run after 100 ms.
     */
    public void animateCodView(RecyclerView recyclerView) {

        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            if (viewHolder instanceof ProductDetailHolder) {
                recyclerView.postDelayed(() -> scrollToCodView(childAt, recyclerView), 100L);
            } else {
                recyclerView.postDelayed(() ->
                        finishCodScroll(recyclerView, childAt), 100L);
            }
        }
    }


    /**
     * Hides the pincode block for a non-null hex symbol other than 20B9; a null symbol leaves it
     * visible.
     */
    private void viewCheckCodLayout(){

        if (mProductDetail != null){
            if (mProductDetail.getHexSymbol() != null){
                if (!mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")){
                    mCheckCodLinearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void runCodViewAnimation(ProductDetailsAdapter2 productDetailsAdapter2) {
        productDetailsAdapter2.shakeCodView();
    }

    /**
     * Same dispatch for the size row.
     */
    public void animateHorizontalScrollView(RecyclerView recyclerView) {
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            if (viewHolder instanceof ProductDetailHolder) {
                recyclerView.postDelayed(() -> scrollToSizeView(childAt, recyclerView), 100L);
            } else {
                recyclerView.postDelayed(() -> finishSizeScroll(recyclerView, childAt), 100L);
            }
            Bundle bundle = new Bundle();
            String designSizes = new Gson().toJson(mProductDetail, ProductDetail.class);
            bundle.putString("DesignVariant", "DesignVariant");
            bundle.putString("designSizes", designSizes);

        }
    }

    /**
     * Same dispatch for a given view; the runnables are posted after 100 ms.
     */
    public void animateViewToTop(RecyclerView recyclerView, View view, CustomAnimationCallback callback) {
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            if (viewHolder instanceof ProductDetailHolder) {
                recyclerView.postDelayed(new ScrollToTopRunnable(childAt, view, recyclerView, callback, this), 100L);
            } else {
                recyclerView.postDelayed(new ViewAnimationRunnable(this, recyclerView, childAt, view, callback, 0), 100L);
            }
        }
    }

    /**
     * Offset from the row height: height 2400, field bottom 300 and offset 100 give 2400 - (300 +
     * 100 + 600) = 1400.
     */
    public void calculateSizeLLHeight(int height, int offset) {
        mSizeLinearLayout_Y = height - (mHorizontalScrollView.getBottom() + offset + 600);
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the product page; later rows are similar products.
        super.getItemViewType(position);
        int viewType = position == 0 ? PRODUCT_DETAIL_VIEW : SIMILAR_PRODUCTS_VIEW;
        return viewType;
    }


    /**
     * Switches the tab section to its loading state and fetches design policies with the device
     * headers; the answer arrives in onTabDetailsLoaded or onTabDetailsLoadingFailed.
     */
    @Override
    public void loadTabDetails() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLLTabs));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLLTabs));
        CoreAsync<Request, Void, Response> mDesignPoliciesTask = new GetProductDetailTabAsync(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
        headers.put("Token", mContext.getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        Request mDesignPoliciesRequest = new Request.RequestBuilder("https://api.shop.example/api/v1/design_policies/", Request.RequestTypeEnum.GET).setHeaders(headers).build();
        mDesignPoliciesTask.executeTask(new Request[]{mDesignPoliciesRequest});
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public int getVarientId() {
        return mProductVariantId;
    }

    /**
     * Called with the variant picked for a complete the look product: updates that row's prices,
     * maps the product id to the variant name, replacing any earlier entry, and sends the map on.
     * index is the row's child index among the in-stock rows.
     */
    @Override
    public void addToLineItem(String addonOptionId, String addedViewName, int index, String discountPrice, String price) {
        View view = mAddCompleteLookLL.getChildAt(index);
        TextView addonPriceTV = view.findViewById(R.id.completeLookAddonPrice);
        TextView addonDCPriceTV = view.findViewById(R.id.completeLookDiscountPrice);
        addonPriceTV.setText(discountPrice);
        // The discount label gets the given text as it is; the struck original price gets the
        // symbol prefix.
        if (discountPrice != null) {
            String addonPriceZ = strSymbol.concat(" ".concat(price));
            SpannableString newCompleteSpannable = new SpannableString(addonPriceZ);
            newCompleteSpannable.setSpan(new StrikethroughSpan(), 0, addonPriceZ.length(), 0);
            addonDCPriceTV.setText(newCompleteSpannable);
        } else {
            addonDCPriceTV.setVisibility(View.GONE);
        }
        if (addonHashMap != null && !addonHashMap.containsKey(addonOptionId)) {
            addonHashMap.put(addonOptionId, addedViewName);
        } else {
            if (addonHashMap == null) addonHashMap.put(addonOptionId, addedViewName);
            else if (addonHashMap.containsKey(addonOptionId)) {
                addonHashMap.remove(addonOptionId);
                addonHashMap.put(addonOptionId, addedViewName);
            }

        }

        mProductDetailListener.addAddonToCart(addonHashMap);

        Logger.d("addonHashMap", "" + addonHashMap);


    }

    /**
     * Sends one wishlist request at a time: while a task is RUNNING the call does nothing.
     * Otherwise the old task is replaced, since each task runs once, and the request goes out with
     * the saved login headers. Adding posts with the design id; removing sends a DELETE.
     */
    @Override
    public void modifyWishlist(boolean addToWishlist) {
        if (mModifyWishlistAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mModifyWishlistAsync.cancel(true);
            mModifyWishlistAsync = new ModifyWishlistAsync(this, mContext);
            mWishlistToggleButtonChecked = addToWishlist;

            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
                headers.put("Token", mContext.getString(R.string.token));
                // Login headers come from the first element of each array under mHeaders in the
                // saved login response; a parse failure is logged and the request keeps the
                // headers added before it.
                JSONObject jsonObject = new JSONObject(mAppSharedPrefs.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());

            } catch (Exception e) {
                e.printStackTrace();
                CrashlyticsHelper.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }

            Request mWishlistRequest = null;
            if (mProductDetail != null) {
                if (addToWishlist) {
                    String url = "https://api.shop.example/api/v1/user/wishlists?design_id=" + mProductDetail.getSpecifications().getProductId();
                    mWishlistRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(headers).build();

                } else {
                    String url = "https://api.shop.example/api/v1//designs/" + mProductDetail.getSpecifications().getProductId() + "/remove_wishlist";
                    mWishlistRequest = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE).setHeaders(headers).build();
                }
                mModifyWishlistAsync.executeTask(new Request[]{mWishlistRequest});
            }
        }
    }

    public List<Integer> getAddOnOptionIds() {
        return addOnOptionsIds;
    }

    /**
     * Rebuilds the size chips with the given variant preselected.
     */
    @Override
    public void changeSizeVariantViewColor(int varientId) {
        showProductSizeInfo(mProductDetail.getVariants(), null, varientId);
    }

    /**
     * Binds the product row once, the progress row, similar product cards and the header, then
     * sets stitch labels and complete the look rows on every call.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Logger.d(TAG, "onBindViewHolder");
        // Product row setup runs once until onTabDetailsLoaded clears the flag. strSymbol is
        // computed here, before the price, offers and addon code that read it.
        if (holder instanceof ProductDetailHolder && !mProductLoaded) {
            Logger.d(TAG, "onBindViewHolder ProductDetailHolder");
            mProductLoaded = true;
            ProductDetailHolder productDetailHolder = (ProductDetailHolder) holder;


            // Initiate Check COD Layout
            viewCheckCodLayout();
            initOrderOnWhatsappRippleContainer();
            showProductImages(mProductDetail.getImages(), productDetailHolder);

            strSymbol = Utils.getCurrencySymbol(mProductDetail.getHexSymbol(), mProductDetail.getStrCurrencySymbol(), mProductDetail.getSymbol());
            // Set Product Name
            mProductName.setText(mProductDetail.getTitle());

            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getMsg() != null
                    && !mProductDetail.getProductOffer().getMsg().equals("") && mProductDetail.getProductOffer().getTnc() != null
                    && mProductDetail.getProductOffer().getTnc().length > 0) {

                mOfferInfoImageView.setVisibility(View.GONE);

                for (String s : mProductDetail.getProductOffer().getTnc()) {
                    // Each term becomes a bullet followed by a blank line; the trim removes the
                    // last breaks.
                    mTnCString += "\u2022  " + s + "\n\n";
                }

                mTnCString = mTnCString.trim();
                mOfferInfoImageView.setOnClickListener(new ClickDelegate(this, 1));

            }
            left_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left arrow stops at 0.
                    if (mCurrentItemIndex > 0) {
                        mCurrentItemIndex--;
                        mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                    }

                }
            });
            right_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right arrow wraps: with 3 images at index 2, it moves to 3 and then
                    // straight to 0.
                    if (mCurrentItemIndex < mImages.size()) {
                        mCurrentItemIndex++;
                        mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                        if (mCurrentItemIndex == mImages.size()) {
                            mCurrentItemIndex = 0;
                            mProductImageViewPager.setCurrentItem(mCurrentItemIndex);
                        }

                    }

                }
            });
            if (mProductDetail.getPrice() != null) {
                priceNull = false;
                // A discount is shown when the prices differ; with symbol 20B9 both prices are
                // truncated to integers.
                if (!mProductDetail.getPrice().equals(mProductDetail.getDiscountPrice())) {

                    if ((mProductDetail.getHexSymbol()).equalsIgnoreCase("20B9")) {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getDiscountPrice().intValue()));
                        mProductDiscountRate.setText("".concat(mProductDetail.getDiscountPercent() + "% OFF"));
                        mProductOriginalPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice().intValue()));
                    } else {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getDiscountPrice()));
                        mProductDiscountRate.setText("".concat(mProductDetail.getDiscountPercent() + "% OFF"));
                        mProductOriginalPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice()));
                    }
                    mProductOriginalPrice.setPaintFlags(mProductOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    if ((mProductDetail.getHexSymbol()).equalsIgnoreCase("20B9")) {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice().intValue()));
                    } else {
                        mProductPrice.setText(strSymbol.concat(" " + mProductDetail.getPrice()));
                    }
                    mProductOriginalPrice.setText("");
                }

            } else {
                EventManager.log("Price null " + mProductDetail.getId());
                crashlytics.log(TAG + " Price Null\n" + mFragment.getProductDetailId() +
                        mProductDetail.getId());
                // A null price shows Error and makes the analytics maps record Error.
                priceNull = true;
                mProductPrice.setText("Error");
                mProductOriginalPrice.setText("");
            }


            ImpMessage msg = mProductDetail.getPriceMessage();
            if (msg != null && !StringUtils.isBlank(msg.getMsgText())) {
                mVariantPriceMessage.setVisibility(View.VISIBLE);
                mVariantPriceMessage.setText(msg.getMsgText());
                // Default color when the message carries none.
                String color = "#FF773E";
                if (!StringUtils.isBlank(msg.getMsgColor())) {
                    color = msg.getMsgColor();
                }
                mVariantPriceMessage.setTextColor(Color.parseColor(color));
            } else {
                mVariantPriceMessage.setVisibility(View.GONE);
            }

            startTimer(mProductDetail);


            // Size chips appear only for in-stock products with variants; the variant list must be
            // non-null.
            if (mProductDetail.getVariants().size() != 0 && mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mainSelectSizeLayout));
                showProductSizeInfo(mProductDetail.getVariants(), productDetailHolder, 0);
            } else {
                mainSelectSizeLayout.setVisibility(View.GONE);
            }

            // The promotion message is shown unless it reads Deal is live now.
            if (!mAppSharedPrefs.getPromotionMessage().equalsIgnoreCase("Deal is live now")) {
                mOfferMessage.setVisibility(View.VISIBLE);
                mOfferTextDivider.setVisibility(View.VISIBLE);
                mOfferMessage.setText(mAppSharedPrefs.getPromotionMessage());
            }


            showProductOffers();

            if (mProductDetail.getReadyToShip() != null) {
                showReadyToship(mProductDetail.getReadyToShip());
            }

            showEstimatedDeliveryDays(mProductDetail.getEstimatedDeliveryDaysCount());

            initRatingsContainer();

            initReviewsContainer();


            setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
            setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);

            // Wishlist state is set before the change listeners are attached further down, so
            // setting it here sends no request.
            if (mProductDetail.getWishlistId() != null) {
                mWishlistToggleButton2.setChecked(true);
                mWishlistToggleButton.setChecked(true);
                Drawable background = mWishlistToggleButton.getBackground();
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.red_wishlist), PorterDuff.Mode.MULTIPLY));
            } else {
                mWishlistToggleButton2.setChecked(false);
                mWishlistToggleButton.setChecked(false);
                Drawable background = mWishlistToggleButton.getBackground();
                background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_color), PorterDuff.Mode.MULTIPLY));
            }

            if (mProductDetail.getWishlistCount() != null) {
                mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
                setWishlistCountLayoutParams();
            }

            if (mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
                Logger.d(TAG,"Calling product details getAddonTypes()" );
                newAddonTypes(mProductDetail.getAddonTypes(), productDetailHolder, strSymbol);
            }



            SpannableString styledString1 = new SpannableString("Sold by: " + mProductDetail.getDesigner().getName().trim());
            // Sold by: is 9 characters long, so the spans starting at 9 style only the designer
            // name.
            styledString1.setSpan(new UnderlineSpan(), 9, styledString1.length(), 0);
            styledString1.setSpan(new StyleSpan(Typeface.BOLD), 9, styledString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mDesigerName.setText(styledString1);

            //Shipping charges info message
            if (mProductDetail.getShippingChargesInfo() != null) {
                mShippingChargesInfoTextView.setText(mProductDetail.getShippingChargesInfo());
            } else {
                mShippingChargesInfoTextView.setVisibility(View.GONE);
            }

            //Link to designer page
            if (!Utils.isDesignerApp(mContext)) {
                // The designer link is wired only outside the designer app.
                mDesignerNameRippleContainer.setOnRippleCompleteListener(this);
            }

            //Size Chart
            if (mProductDetail.getVariantSizeChart() != null) {
                mVariantSizeChart.setVisibility(View.VISIBLE);
            } else {
                mVariantSizeChart.setVisibility(View.GONE);
            }

            mAddToCartRippleView.setOnRippleCompleteListener(this);
            mBuyNowRippleView.setOnRippleCompleteListener(this);
            mQuickCodRippleView.setOnRippleCompleteListener(this);
            mQuickCodOrderButtonRippleView.setOnRippleCompleteListener(this);

            SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.size_chart));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            mVariantSizeChart.setText(spannableString);
            ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.sort_color, mVariantSizeChart);
            mVariantSizeChart.setOnClickListener(new SizeChartClickListener(this, 3));

            // Show Pincode in Product Details Layout
            String strPinCode = mAppSharedPrefs.getPincode();
            if (strPinCode != null && !strPinCode.equalsIgnoreCase("")) {
                mTxtCheckCod.setText(strPinCode);
            }

            // Quick COD shows only with the remote flag, the preference and symbol 20B9; the
            // sticky flag then picks which of the two buttons appears.
            if (!mFirebaseRemoteConfig.getBoolean(EventManager.QUICK_COD) || !mAppSharedPrefs.getQuickCodEnabled() || !mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mQuickCodRippleView.setVisibility(View.GONE);
                mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
            } else {
                if (mFirebaseRemoteConfig.getBoolean((EventManager.STICKY_BUTTON))) {
                    mQuickCodRippleView.setVisibility(View.VISIBLE);
                    mQuickCodOrderButtonRippleView.setVisibility(View.GONE);
                } else {
                    mQuickCodOrderButtonRippleView.setVisibility(View.VISIBLE);
                    mQuickCodRippleView.setVisibility(View.GONE);
                }
            }


            // Load designer rating
            if (mProductDetail.getDesignerRating() != null && mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_designer_rating"))) {
                // Rating to one decimal: 4.26 gives 4.3 and takes the color for integer part 4;
                // 0.8 gives .8, whose integer part 0 hides the block. Integer parts 4 and 5 share
                // a color.
                DecimalFormat numberFormat = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                String decimalRating = numberFormat.format(mProductDetail.getDesignerRating());
                float rating = Float.parseFloat(decimalRating);
                mDesignerRatingTextView.setText(decimalRating);

                if (mProductDetail.getDesigner().getPositiveReviews() != null && !(mProductDetail.getDesigner().getPositiveReviews()).equalsIgnoreCase("")) {
                    mDesignerReviewCount.setVisibility(View.VISIBLE);
                    mDesignerReviewCount.setText(mProductDetail.getDesigner().getPositiveReviews());
                } else {
                    mDesignerReviewCount.setVisibility(View.GONE);
                }


                Drawable background = mDesignerRatingContainer.getBackground();

                if (((int) rating) == 1) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_1), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 2) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_2), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 3) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_3), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 4) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_4), PorterDuff.Mode.SRC_ATOP));
                } else if (((int) rating) == 5) {
                    background.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.rating_4), PorterDuff.Mode.SRC_ATOP));
                }

                if (((int) rating) == 0) {
                    mDesignerRatingContainer.setVisibility(View.GONE);
                    mDesignerReviewCount.setVisibility(View.GONE);
                }
            } else {
                mDesignerRatingContainer.setVisibility(View.GONE);
                mDesignerReviewCount.setVisibility(View.GONE);
            }

            // Tab views are found before the cached tabs are applied or fetched, since both paths
            // use them.
            initTabViews(mTabsRLL, productDetailHolder);

            // Out of stock shows its button on the listener and in the row;
            // showBuyNowAddToCartButtons is then called in every case.
            if (!mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                mBuyNowAddToCartDisplayListener.showOutOfStockButton();
                showOutOfStockButton();
            }

            mBuyNowAddToCartDisplayListener.showBuyNowAddToCartButtons();

            // A cached tab JSON skips the request; otherwise the answer stores the JSON and
            // rebinds the row.
            if (!mAppSharedPrefs.getTabDetails().equals("")) {
                Logger.d(TAG, "loading tabs from sharedpreference");
                mTabDetail = new Gson().fromJson(mAppSharedPrefs.getTabDetails(), TabDetails.class);
                setupViewPager(productDetailHolder);
            } else {
                Logger.d(TAG, "loading tabs from api");
                loadTabDetails();
            }


            mCheckCodRippleView.setOnRippleCompleteListener(this);
            mRatingContainerRippleView.setOnRippleCompleteListener(this);



            // Sends the rating back to the listing when the product has ratings.
            if (mRatingBar.getRating() > 0 && mProductDetail.getTotalReview() != null && (mProductDetail.getTotalReview().intValue() > 0)) {
                refreshRatingValueOfSourceListing();
            }

            mWishlistToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> onWishlistToggledFirst(buttonView, isChecked));

            mWishlistToggleButton2.setOnCheckedChangeListener(new WishlistToggleListener(this, 0));

            showReviews(mProductDetail.getLatestReviews(), productDetailHolder);

        } else if (holder instanceof ProgressViewHolder) {
            retryButtonRippleView.setVisibility(View.GONE);
            noInternetBottomLL.setVisibility(View.GONE);
            progressWheelBottomLL.setVisibility(View.VISIBLE);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);

            // Load similar products
            if (position == 1 && mSimilarProductsList == null) {
                // Similar products are requested when the progress row is at position 1 and
                // nothing has loaded yet.
                mFragment.loadSimilarProducts();
            }
        } else if (holder instanceof SimilarProductsHolder) {

            if (mSimilarProductsList != null && mSimilarProductsList.getDesigns().size() > 0) {
                // Row position minus one indexes the designs, since row 0 is the product.
                addSimilarProducts(mSimilarProductsList.getDesigns().get(position - 1), (SimilarProductsHolder) holder);
            } else {
                similarProductsHeaderTextView.setVisibility(View.GONE);
                hideProgressView();
            }
        } else if (holder instanceof SimilarProductHeader && mProductDetail != null) {
            if (mSimilarProductsEmpty) {
                similarProductsHeaderTextView.setVisibility(View.GONE);
            }
            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getMsg() != null &&
                    !mProductDetail.getProductOffer().getMsg().equals("") && mProductDetail.getProductOffer().getKey() != null
                    && mProductDetail.getProductOffer().getKey() != null) {
                ((SimilarProductHeader) holder).productsByOfferTV.setText("View More ".concat(mProductDetail.getProductOffer().getMsg() + " Products"));
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setVisibility(View.VISIBLE);
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setOnRippleCompleteListener(this);
            } else {
                ((SimilarProductHeader) holder).similarProductsByOfferRippleView.setVisibility(View.GONE);
            }
            ((SimilarProductHeader) holder).productsByDesignerTV.setText("View More Products By " + mProductDetail.getDesigner().getName());
            try {

                ((SimilarProductHeader) holder).productsByCategoryTV.setText("View More " + mProductDetail.getType());
            } catch (Exception e) {
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("getType() is Having Null value"), crashlytics);

            }
            ((SimilarProductHeader) holder).similarProductsByDesignerRippleView.setOnRippleCompleteListener(this);
            ((SimilarProductHeader) holder).similarProductsByCategoryRippleView.setOnRippleCompleteListener(this);
        }

        if (mProductDetail != null) {
                // Shows the stitched, semi-stitched or unstitched label for the first matching
                // value of each property; break ends only the inner loop, so several labels can
                // show.
                if (mProductDetail.getDesignableType() != null && mProductDetail.getDesignableType().equalsIgnoreCase("SalwarKameez")) {
                    List<Property> p = mProductDetail.getSpecifications().getProperties();
                    for (int i = 0; i < p.size(); i++) {
                        List<String> ValueList = p.get(i).getValue();
                        int size = ValueList.size();
                        for (int j = 0; j < size; j++) {
                            String s = ValueList.get(j);
                            if (s.equals("unstitched")) {
                                mUnStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            } else if (s.equals("semi_stitched")) {
                                mSemiStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            } else if (s.equals("stitched")) {
                                mStitchLabel.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
                if (mProductDetail.getDesignableType() != null && mProductDetail.getDesignableType().equals("Kurti")) {
                    if (mProductDetail.getPackageDetails() != null) {
                        String value = mProductDetail.getPackageDetails();
                        Pattern p = Pattern.compile("-?\\d+");
                        Matcher m = p.matcher(value);
                        while (m.find()) {
                            m.group();
                        }
                    }
                }
            }

        // Runs on every bind of any row: complete the look rows are rebuilt for in-stock addon
        // products, and the block is shown when any are added. Out-of-stock products get no row,
        // so a row's child index can differ from its index in the product list.
        if (mProductDetail != null && mProductDetail.getAddonProducts() != null && mProductDetail.getAddonProducts().size() > 0) {
            Logger.d("getAddonProducts",""+mProductDetail.getAddonProducts().size());
            mAddCompleteLookLL.removeAllViews();
            ArrayList<AddonProduct> addonProducts = mProductDetail.getAddonProducts();
            for (int i = 0; i < mProductDetail.getAddonProducts().size(); i++) {
                AddonProduct addonProduct = addonProducts.get(i);
                if (!addonProduct.getState().equals("") && addonProduct.getState().equals("in_stock")) {
                    setUpCompleteLook(addonProduct, i);
                    mCompleteTheLook.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Writes its views into adapter fields used by showBottomProgress, hideProgressView and the
     * progress row bind.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            noInternetBottomLL = (LinearLayout) itemView.findViewById(R.id.noInternetLL);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
        }
    }

    public void setProductPrice(Double gross_price, Double discount_price) {
        if (gross_price == null || discount_price == null) {
            return;
        }
        // A discount is shown only when the given gross price differs from the given discount
        // price. Otherwise only the gross price is shown and the struck-through original price is
        // cleared.
        if (!gross_price.equals(discount_price)) {
            // Symbol 20B9 truncates prices, so 1499.5 shows as 1499. The discount percent is the
            // product's own, not computed from these prices.
            if (mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mProductPrice.setText(strSymbol + " " + discount_price.intValue());
                mProductDiscountRate.setText(mProductDetail.getDiscountPercent() + "% OFF");
                mProductOriginalPrice.setText(strSymbol + " " + gross_price.intValue());
            } else {
                mProductPrice.setText(strSymbol + " " + discount_price);
                mProductDiscountRate.setText(mProductDetail.getDiscountPercent() + "% OFF");
                mProductOriginalPrice.setText(strSymbol + " " + gross_price);
            }
            mProductOriginalPrice.setPaintFlags(mProductOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if (mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")) {
                mProductPrice.setText(strSymbol + " " + gross_price.intValue());
            } else {
                mProductPrice.setText(strSymbol + " " + gross_price);
            }
            mProductOriginalPrice.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == PRODUCT_DETAIL_VIEW) {
            // The product row spans all columns, which needs a StaggeredGridLayoutManager; the
            // cast fails with any other manager.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_images, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            return new ProductDetailHolder(itemView);
        } else if (viewType == 0) {
            View itemView;
            // A view type of 0 gets a holder only after similar products have arrived. Before
            // that, and for any type other than 0, 1 or 3, null is returned.
            if (mSimilarProductsList != null) {
                hideProgressView();
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result, parent, false);
                return new SimilarProductsHolder(itemView);
            }
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
            return new ProgressViewHolder(itemView);
        }

        return null;
    }

    /**
     * Puts the bar's rating into the activity result for the screen that opened this one.
     */
    public void refreshRatingValueOfSourceListing() {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putFloat("product_rating", mRatingBar.getRating());
        returnIntent.putExtras(bundle);
        ((ProductDetailActivity) mContext).setResult(Activity.RESULT_OK, returnIntent);
    }

    /**
     * Counts the new review and replaces the average with this rating rather than averaging: 3
     * reviews and a new 2 give 4 reviews at 2.0. The visible rating widget is then refreshed.
     */
    public void onReviewSubmitted(int rating, String review) {
        if (mProductDetail != null) {
            if (mProductDetail.getTotalReview() == null) {
                mProductDetail.setTotalReview(0);
            }
            mProductDetail.setTotalReview(mProductDetail.getTotalReview() + 1);
            mProductDetail.setAverageRating((double) rating);
        }
        if (mDisplayNewRatings) {
            initRatingsContainer();
        } else {
            mRatingBar.setRating(rating);
            TaskHelpers.setTextIntString(rating, ".0/5.0 based on 1 ratings", mRatingStats);
            if (mRatingBar.getRating() > 0) {
                refreshRatingValueOfSourceListing();
            }
        }
        setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
        setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);
    }

    /**
     * Applies fresh totals from a ratings list to the product and the visible widget. The average
     * must be non-null; it is formatted with one decimal, so 4.26 shows as 4.3 in the older stats
     * text.
     */
    public void refreshRatings(RatingsList ratingsList) {
        Double designAvgRating = ratingsList.getDesignAvgRating();
        Integer totalRatings = ratingsList.getTotalRatings();
        String formattedRating = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US)).format(designAvgRating);
        if (mProductDetail != null) {
            mProductDetail.setTotalReview(totalRatings);
            mProductDetail.setAverageRating(designAvgRating);
        }
        if (mDisplayNewRatings) {
            initRatingsContainer();
        } else {
            mRatingBar.setRating(Float.parseFloat(designAvgRating.toString()));
            if (totalRatings > 0) {
                mRatingStats.setText(formattedRating + "/5.0 based on " + totalRatings + " ratings");
            } else {
                mRatingStats.setText("No reviews yet. Be the first one to review!");
            }
        }
        setDisplayNewRating(mDisplayRatings && mDisplayNewRatings);
        setDisplayOldRating(mDisplayRatings && !mDisplayNewRatings);
    }

    /**
     * Scrolls by the first row's height after 100 ms.
     */
    public void scrollToReviews(final RecyclerView recyclerView) {
        final View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollBy(0, firstChild.getHeight());
                }
            }, 100L);
        }
    }

    public void showNoIntenetForSimilarProducts() {
        mAnimationSet.reset();
    }

    /**
     * Stores the list and rebinds row 1; getItemCount now includes the designs when similar
     * products are active.
     */
    public void showSimilarProducts(SimilarProducts similarProducts) {
        mSimilarProductsList = similarProducts;
        notifyItemChanged(1);
    }

    /**
     * Cancels the countdown and any wishlist task not yet cancelled.
     */
    public void onFragmentDestroy() {
        removeTimer();
        if (mModifyWishlistAsync != null && !mModifyWishlistAsync.isCancelled()) {
            mModifyWishlistAsync.cancel(true);
            mModifyWishlistAsync = null;
        }
    }

    /**
     * Re-enables both toggles, reports codes 0 and 500, tags the failure and returns the toggles
     * to their state before the request: a failed add unchecks and grays, a failed remove checks
     * and reds.
     */
    @Override
    public void onModifyWishlistFailed(Response response) {
        mWishlistToggleButton.setEnabled(true);
        mWishlistToggleButton2.setEnabled(true);
        if (response.getResponseCode() == 0) {
            mProductDetailListener.showSnackbar(mContext.getString(R.string.no_internet));
        } else if (response.getResponseCode() == 500) {
            mProductDetailListener.showSnackbar("Server error");
        }
        if (mWishlistToggleButtonChecked) {
            tagAddtoWishListFailed(response);
            mWishlistToggleButton.setChecked(false);
            mWishlistToggleButton2.setChecked(false);
            mWishlistToggleButton.getBackground().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_gray_new), PorterDuff.Mode.MULTIPLY));
        } else {
            tagRemoveFromWishListFailed(response);
            mWishlistToggleButton.setChecked(true);
            mWishlistToggleButton.getBackground().setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_red_new), PorterDuff.Mode.MULTIPLY));
            mWishlistToggleButton2.setChecked(true);
        }
    }

    /**
     * Broadcasts new_wishlist on every answer. Code 200 counts as added: the wishlist id from the
     * body is broadcast, the count rises with null becoming 1, and the host gets the result. Code
     * 201 counts as removed and lowers the count by one. Any other code goes to
     * onModifyWishlistFailed.
     */
    @Override
    public void onModifyWishlistSuccess(Response response) {
        Intent wishlistIntent = new Intent("new_wishlist");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(wishlistIntent);
        mWishlistToggleButton.setEnabled(true);
        mWishlistToggleButton2.setEnabled(true);
        if (response.getResponseCode() == 200) {
            try {
                Bundle bundle = new Bundle();
                JSONObject responseObject = new JSONObject(response.getBody());
                bundle.putString("id", String.valueOf(mProductDetail.getId()));
                bundle.putString("wishlist_id", responseObject.getString("id"));
                Intent addedIntent = new Intent("wishlist_added");
                addedIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(addedIntent);
                if (mProductDetail.getWishlistCount() != null) {
                    mProductDetail.setWishlistCount(mProductDetail.getWishlistCount() + 1);
                } else {
                    mProductDetail.setWishlistCount(1);
                }
                mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
                setWishlistCountLayoutParams();
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                mFragment.setWishlistResult(resultIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FirebaseAnalyticsManager.tagFirebaseAddToWishlist(String.valueOf(mProductDetail.getId()),
                    mProductDetail.getTitle(), mProductDetail.getCategoryName(), 1L,
                    mProductDetail.getDiscountPrice(), mProductDetail.getDiscountPrice(),
                    Utils.getCurrency(response.getHeaders(), mContext));
            tagEventForWishListAdd();
        } else if (response.getResponseCode() == 201) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(mProductDetail.getId()));
            Intent removedIntent = new Intent("wishlist_removed");
            removedIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(removedIntent);
            // Removal expects a non-null count and lowers it by one.
            mProductDetail.setWishlistCount(mProductDetail.getWishlistCount() - 1);
            mWishListTextView.setText("(" + mProductDetail.getWishlistCount() + ")");
            setWishlistCountLayoutParams();
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            mFragment.setWishlistResult(resultIntent);
            tagEventForWishListRemove();
        }
        if (response.getResponseCode() == 200) {
            mProductDetailListener.showSnackbar("Added to your Wishlist");
        } else if (response.getResponseCode() == 201) {
            mProductDetailListener.showSnackbar("Removed from your Wishlist");
        } else {
            onModifyWishlistFailed(response);
        }
    }

    /**
     * Shows the retry state for tabs and still shows the buying buttons.
     */
    @Override
    public void onTabDetailsLoadingFailed(Response response) {
        mAnimationSet.reset();
        Toast.makeText(mContext, mContext.getString(R.string.details_load_failure), Toast.LENGTH_LONG).show();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLLTabs));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLLTabs));
        mBuyNowAddToCartDisplayListener.showBuyNowAddToCartButtons();
        tagEventTabsLoadFailed(response);
    }

    /**
     * Parses and caches the tabs, then clears mProductLoaded and rebinds everything, so the row
     * setup runs again and picks up the cached copy.
     */
    @Override
    public void onTabDetailsLoaded(Response response) {
        try {
            mTabDetail = new Gson().fromJson(response.getBody(), TabDetails.class);
            mProductLoaded = false;
            mAppSharedPrefs.setTabDetails(response.getBody());
            notifyDataSetChanged();
            tagEventTabsLoaded();
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelpers.appendAll(builder, TAG, " Parsing Tab Details issue\n", response, "\n");
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder, crashlytics);
        }
    }

    /**
     * Null-safe media controls for the lifecycle.
     */
    public void resume() {
        if (mp != null) {
            mp.start();
        }
    }

    public void pause() {
        if (mp != null) {
            mp.pause();
        }
    }

    /**
     * Routes every ripple click by view id.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        Bundle bundle = new Bundle();
        switch (rippleView.getId()) {
            case R.id.buyNowRippleView:
                mFragment.onBuyNowClicked();
                break;
            case R.id.addToCartRippleView:
                mFragment.onAddToCartClicked();
                break;
            case R.id.quickCodOrderButtonRippleView:
            case R.id.quickCodRippleView:
                EventManager.log("Quick Cod clicked");
                mFragment.onQuickCodClicked();
                break;
            case R.id.orderOnWhatsappRippleContainer:
                onOrderOnWhatsappClicked();
                break;
            case R.id.designerNameRippleContainer:
                mProductDetailListener.onDesignerNameClicked(mImages.get(mProductImageViewPager.getCurrentItem() % mImages.size()).getSizes().getLarge());
                break;
            case R.id.rating_ripple_container:
                mProductDetailListener.onRatingContainerClicked(mProductDetail, mRatingBar.getRating());
                break;
            case R.id.similarProductsByCategoryRippleView:
                // The category listing uses the first category; the title comes from the product
                // offer type, so the offer must be non-null.
                EventManager.log("Similar Products by Category Clicked " + mProductDetail.getCategories().get(0).getName());
                Intent intent = new Intent(mContext, ProductListingActivity.class);
                bundle.putString("key", "category_parent_id");
                bundle.putString("value", mProductDetail.getCategories().get(0).getId() + "");
                Log.v("BBB1", mProductDetail.getCategories().get(0).getId() + "");
                if (mProductDetail.getProductOffer().getType() != null) {
                    bundle.putString("title", mProductDetail.getProductOffer().getType());
                    Log.v("BBB2", mProductDetail.getProductOffer().getType());
                } else {
                    bundle.putString("title", "");
                }
                bundle.putString("Source", "Product Detail");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.similarProductsByOfferRippleView:
                intent = new Intent(mContext, ProductListingActivity.class);
                bundle.putString("key", mProductDetail.getProductOffer().getKey());
                bundle.putString("value", mProductDetail.getProductOffer().getValue() + "");
                if (mProductDetail.getProductOffer().getType() != null) {
                    bundle.putString("title", mProductDetail.getProductOffer().getType());
                } else {
                    bundle.putString("title", "");
                }
                bundle.putString("Source", "Product Detail");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.similarProductsByDesignerRippleView:
                bundle.putString("designer_id", String.valueOf(mProductDetail.getDesigner().getId()));
                bundle.putString("designer_name", mProductDetail.getDesigner().getName());
                bundle.putString("Source", "Product Detail");
                intent = new Intent(mContext, DesignerActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                tagDesignerClicked();
                break;
            case R.id.check_cod_ripple_view:
                checkForCOD();
                break;
            case R.id.retry_button_ripple_container:

                showBottomProgress();
                mProductDetailListener.loadSimilarProducts();

                break;
        }
    }

    /**
     * gets details and calls the whatsapp intent method
     */
    public void shareProductInfoOnWhatsapp() {
        // Needs the current image in the disk cache. With symbol Rs and discount 1299.0 the
        // message reads for Rs 1299. followed by the share URL.
        File imageFile = getCurrentImageFile();
        if (imageFile != null) {
            String message = "Hi, I'm looking to buy this product for "
                    + mProductDetail.getSymbol() + " "
                    + mProductDetail.getDiscountPrice().intValue() + ". "
                    + mProductDetail.getDesignShareUrl();
            shareImageOnWhatsapp(imageFile, message);
        } else {
            Toast.makeText(mContext, "Wait for the image to load", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the spinner, then for code 200 parses the COD flag and shows available in green or
     * unavailable in red; other codes go to onCodLoadingFailed.
     */
    @Override
    public void onCodLoaded(Response response) {
        final String responseBody = response.getBody();

        Gson gson = new Gson();
        if (mProgressWheelCod != null && mProgressWheelCod.isShown()) {
            mProgressWheelCod.setVisibility(View.GONE);
        }

        final int responseCode = response.getResponseCode();
        if (responseCode == 200) {
            COD cod = gson.fromJson(responseBody, COD.class);
            boolean codAvailable = cod.getCod();
            mTxtAvailable.setVisibility(View.VISIBLE);
            if (codAvailable) {
                mTxtAvailable.setText(mContext.getString(R.string.cod_available2));
                ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.green_color, mTxtAvailable);
            } else {
                mTxtAvailable.setText(mContext.getString(R.string.cod_unavailable2));
                ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.red, mTxtAvailable);
            }
            mEndTime = System.currentTimeMillis();
            tagCodLoadSuccess(response);
        } else {
            onCodLoadingFailed(response);
        }
    }

    @Override
    public void onCodLoadingFailed(final Response response) {
        // Handler() binds to the calling thread's looper, so this must run on a looper thread. The
        // snackbar appears 900 ms later: no internet for code 0, server busy otherwise.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (response.getResponseCode() == 0) {
                    mProductDetailListener.showSnackbar("No Internet connection");
                } else {
                    mProductDetailListener.showSnackbar("Server busy, please try again later.");
                }
            }
        }, 900);
        mEndTime = System.currentTimeMillis();
        tagCodLoadFailed(response);
    }

    // Fades the view in (repeating when asked), then fades it out and hides it.
    public void startPulse(View view, int repeatCount) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        // Repeat counts above 1 reverse each pass: 2 gives in, out and in over three seconds
        // before the final fade out.
        if (repeatCount > 1) {
            fadeIn.setRepeatCount(repeatCount);
            fadeIn.setRepeatMode(Animation.REVERSE);
        }
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(1000);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                view.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeIn);
    }

    @Override
    public void uncheckCheckBoxAddonDesign(int position, String key) {
        // Unchecks the row when its key has left the map; the unchecked callback then finds
        // nothing to remove.
        if (addonHashMap != null && !addonHashMap.containsKey(key)) {
            ((CheckBox) mAddCompleteLookLL.getChildAt(position).findViewById(R.id.addonCheckBox)).setChecked(false);
        }
    }

    // Sums the selected add-on prices and shows the total, adding the plus size fabric price when chosen.
    private void updateTotalPrice(ProductDetailHolder holder, String key, double selectedPrice, String addonName) {
        // Total equals discount price plus the sum of slot prices plus selectedPrice, rounded to
        // two decimals. The can-can path adds the fabric price matching a set plus size flag;
        // blouse paths add their own fabric price only when their flag is set and the price is
        // non-empty. Example: discount 2000, slots 450 and 0, custom plus with fabric 300 gives
        // subtotal 750 and total 2750. Fabric strings must parse as numbers.
        int addonCount = addonPriceArray.length;
        double addonSum = 0.0;
        double customStitchingFabricPrice;
        if (!fabricColorPriceCustomStitching.equals("")) {
            customStitchingFabricPrice = Double.parseDouble(fabricColorPriceCustomStitching);
        } else {
            customStitchingFabricPrice = 0.0;
        }
        double standardStitchingFabricPrice;
        if (!fabricColorPriceStandardStitching.equals("")) {
            standardStitchingFabricPrice = Double.parseDouble(fabricColorPriceStandardStitching);
        } else {
            standardStitchingFabricPrice = 0.0;
        }
        for (double addonItemPrice : addonPriceArray) {
            addonSum += addonItemPrice;
        }
        double totalPrice = Utils.round(mProductDetail.getDiscountPrice() + addonSum + selectedPrice, 2);
        double addonTotal = Utils.round(addonSum, 2);
        if (addonName.contentEquals("can can")) {
            if (isCustomPlusSizeButtonClicked) {
                addonTotal += customStitchingFabricPrice;
                totalPrice += customStitchingFabricPrice;
            } else if (isRegularBlouseStitchingPlusSizeButtonClicked) {
                addonTotal += standardStitchingFabricPrice;
                totalPrice += standardStitchingFabricPrice;
            }
            showCustomizationPrice(totalPrice, addonTotal, key);
        } else if (addonName.trim().toLowerCase().contentEquals("custom blouse stitching")) {
            if (isCustomPlusSizeButtonClicked) {
                try {
                    if (!fabricColorPriceCustomStitching.equals("")) {
                        double roundedAddonTotal = Utils.round(addonTotal + customStitchingFabricPrice, 2);
                        showCustomizationPrice(Utils.round(totalPrice + customStitchingFabricPrice, 2), roundedAddonTotal, key);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "updateTotalPrice: " + e);
                }
            } else {
                showCustomizationPrice(totalPrice, addonTotal, key);
            }
        } else if (addonName.trim().toLowerCase().contentEquals("regular blouse stitching")) {
            if (isRegularBlouseStitchingPlusSizeButtonClicked) {
                try {
                    if (!fabricColorPriceStandardStitching.equals("")) {
                        double roundedAddonTotal = Utils.round(addonTotal + standardStitchingFabricPrice, 2);
                        showCustomizationPrice(Utils.round(totalPrice + standardStitchingFabricPrice, 2), roundedAddonTotal, key);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "updateTotalPrice: " + e);
                }
            } else {
                showCustomizationPrice(totalPrice, addonTotal, key);
            }
        }
    }

    /**
     * Finds every product row view into adapter fields, so a second holder would overwrite them.
     */
    public class ProductDetailHolder extends RecyclerView.ViewHolder {

        public ProductDetailHolder(View itemView) {
            super(itemView);
            mProductOfferTextView = (TextView) itemView.findViewById(R.id.productOfferTextView);
            mOfferInfoImageView = (ImageView) itemView.findViewById(R.id.offerInfoImageView);
            mCheckCodLinearLayout = (LinearLayout) itemView.findViewById(R.id.pincodeLL);
            mWishlistToggleButton = (ToggleButton) itemView.findViewById(R.id.wishlistIcon);
            mWishlistToggleButton2 = itemView.findViewById(R.id.img8);
            mWishListTextView = (TextView) itemView.findViewById(R.id.wishlistTextView);
            mWishListTextView.setVisibility(View.GONE);
            mScrollLL = (LinearLayout) itemView.findViewById(R.id.scroll_ll);
            mRatingContainerRippleView = (RippleView) itemView.findViewById(R.id.rating_ripple_container);
            RelativeLayout mDesignerRL = (RelativeLayout) itemView.findViewById(R.id.designerRL);
            mDesignerRatingContainer = (RelativeLayout) itemView.findViewById(R.id.designerRatingContainer);
            mDesignerReviewCount = (TextView) itemView.findViewById(R.id.designerReviewCount);
            mOrderOnWhatsAppRippleContainer = (RippleView) itemView.findViewById(R.id.orderOnWhatsappRippleContainer);
            mQuickCodOrderButtonRippleView = (RippleView) itemView.findViewById(R.id.quickCodOrderButtonRippleView);
            mProductName = (TextView) itemView.findViewById(R.id.productNameTextView);
            mDesignerRatingTextView = (TextView) itemView.findViewById(R.id.designerRating);
            mDesigerName = (TextView) itemView.findViewById(R.id.designerNameTextView);
            mCheckCodRippleView = (RippleView) itemView.findViewById(R.id.check_cod_ripple_view);
            mainSelectSizeLayout = (RelativeLayout) itemView.findViewById(R.id.main_select_sizeLinearLayout);
            mProductPrice = (TextView) itemView.findViewById(R.id.priceTextView);
            mProductOriginalPrice = (TextView) itemView.findViewById(R.id.originalPriceTextView);
            mProductDiscountRate = (TextView) itemView.findViewById(R.id.priceDiscountTextView);
            mVariantPriceMessage = itemView.findViewById(R.id.variantPriceMessage);
            mNewPriceIndicator = (LinearLayout) itemView.findViewById(R.id.newPriceIndicator);
            mShippingChargesInfoTextView = (TextView) itemView.findViewById(R.id.shippingChargesInfoTextView);
            mTxtCheckCod = (EditText) itemView.findViewById(R.id.txtCheckCod);
            mTxtAvailable = (TextView) itemView.findViewById(R.id.txtAvailable);
            mTxtAvailable.setVisibility(View.GONE);
            mProgressWheelCod = (RelativeLayout) itemView.findViewById(R.id.progressWheelCod);
            mSizeLinearLayout = (LinearLayout) itemView.findViewById(R.id.select_sizeLinearLayout);
            mHorizontalCircleLayout = (LinearLayout) itemView.findViewById(R.id.horizentol_main_layout);
            mProductSizeTextView = (TextView) itemView.findViewById(R.id.sizeTextView);
            // Add-on section views
            addonHeaderLayout = (LinearLayout) itemView.findViewById(R.id.stitching_header);
            mInfoLink = (TextView) itemView.findViewById(R.id.info_link);
            addonLinearLayout  = (LinearLayout) itemView.findViewById(R.id.main_addon_layout);
            addonProdTime = (TextView) itemView.findViewById(R.id.addon_prod_time);
            addonTotalPrice = (TextView) itemView.findViewById(R.id.addon_total_price);
            TabLayout mTabLayout = (TabLayout) itemView.findViewById(R.id.tabs);
            RelativeLayout mConnectionContainer = (RelativeLayout) itemView.findViewById(R.id.connectionContainer);
            LinearLayout mProgressWheelLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            mProgressWheel = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
            mProductImageViewPager = (InfiniteViewPager) itemView.findViewById(R.id.productImageViewPager);
            mInfiniteCirclePageIndicator = (LinearLayout) itemView.findViewById(R.id.indicator);
            webView = (WebView) itemView.findViewById(R.id.webView);
            imagshare = (ImageView) itemView.findViewById(R.id.share1);
            left_arrow=(ImageView)itemView.findViewById(R.id.left_arrow);
            right_arrow=(ImageView)itemView.findViewById(R.id.right_arrow);

            mRatingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
            mRatingStats = (TextView) itemView.findViewById(R.id.rating_stats);
            mVariantSizeChart = itemView.findViewById(R.id.size_chart);
            mHorizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            mHorizontalScrollView.setHorizontalScrollBarEnabled(false);
            mTabsRLL = (RelativeLayout) itemView.findViewById(R.id.tabsRL);
            mDesignerNameRippleContainer = (RippleView) itemView.findViewById(R.id.designerNameRippleContainer);
            final RelativeLayout optionButtonsRL = (RelativeLayout) itemView.findViewById(R.id.optionButtonsRL);
            mAddToCartRippleView = (RippleView) itemView.findViewById(R.id.addToCartRippleView);
            mBuyNowRippleView = (RippleView) itemView.findViewById(R.id.buyNowRippleView);
            mQuickCodRippleView = (RippleView) itemView.findViewById(R.id.quickCodRippleView);
            mOutOfStockButton = (Button) itemView.findViewById(R.id.outOfStockButton);
            mCountDownTimerTextView = (TextView) itemView.findViewById(R.id.countDownTimerTextView);
            mCountDownTimerTextViewCounter = (TextView) itemView.findViewById(R.id.countDownTimerTextViewCounter);
            mEstimatedDeliveryDate = (TextView) itemView.findViewById(R.id.estimatedDeliveryDate);
            mOffersRL = (RelativeLayout) itemView.findViewById(R.id.offersRL);
            RelativeLayout mAvailableOffersRL = (RelativeLayout) itemView.findViewById(R.id.availableOffersRL);
            mOffersLL = (LinearLayout) itemView.findViewById(R.id.offersLL);
            mTncLL = (LinearLayout) itemView.findViewById(R.id.tncLL);
            mRatingsRL = (RelativeLayout) itemView.findViewById(R.id.ratingsRL);
            mProductRatingContainer = (LinearLayout) itemView.findViewById(R.id.productRatingContainer);
            mProductRating = (TextView) itemView.findViewById(R.id.productRating);
            mStarImageView = (ImageView) itemView.findViewById(R.id.starImageView);
            mBasedOnText = (TextView) itemView.findViewById(R.id.based_on_textview);
            mReviewOpinion = (TextView) itemView.findViewById(R.id.review_opinion);
            mReviewsContainer = (RelativeLayout) itemView.findViewById(R.id.reviews_container);
            mReviewsLL = (LinearLayout) itemView.findViewById(R.id.part_reviews_LL);
            TextView mMoreReviews = (TextView) itemView.findViewById(R.id.more_reviews);
            mOfferMessage = (TextView) itemView.findViewById(R.id.available_offer_text);
            mOfferTextDivider = itemView.findViewById(R.id.offer_text_view);
            mStitchLabel = (ImageView) itemView.findViewById(R.id.stitchedLabel);
            mSemiStitchLabel = (ImageView) itemView.findViewById(R.id.semiStitchLabel);
            mUnStitchLabel = (ImageView) itemView.findViewById(R.id.unStitchedLabel);
            mTopOnly = (ImageView) itemView.findViewById(R.id.topOnly);
            mReadyToShip = (ImageView) itemView.findViewById(R.id.readyToShipImageViewPDP);
            mRtsConditionalMsg = (TextView) itemView.findViewById(R.id.rts_conditional_msg);
            mSpecLL = (LinearLayout) itemView.findViewById(R.id.specLL);
            mCompleteTheLook = (RelativeLayout) itemView.findViewById(R.id.completeLookRL);
            mAddCompleteLookLL = (LinearLayout) itemView.findViewById(R.id.addCompleteLookLL);

            // Keyboard done hides the keyboard and checks COD; returning false lets default
            // handling continue.
            mTxtCheckCod.setOnEditorActionListener((textView, i, keyEvent) -> {
                Utils.hideSoftKeyboard(mContext, textView);
                checkForCOD();
                return false;
            });


        }
    }

    /**
     * Row 0 is the product page; while similar products are on, each loaded similar product
     * follows it as one row.
     */
    @Override
    public int getItemCount() {
        return mSimilarProductActive && mSimilarProductsList != null ? 1 + mSimilarProductsList.getDesigns().size() : 1;
    }

    /**
     * Always reports handled without acting.
     */
    public boolean performClick() {
        return true;
    }

    /**
     * Callbacks for actions the adapter passes to its screen.
     */
    public interface ProductDetailListener {
        default void forproductdetailupdate(ProductDetail productDetail) {}
        void onDesignerNameClicked(String productImageUrl);
        void onSimilarProductClicked(Design design);
        void onTimerEnds();
        void writeSyneraContacts();
        void showSnackbar(String message);
        void showLoginDialog();
        void onVariantSizeChartClicked(VariantSizeChart variantSizeChart);
        void onVariantSelected(Variant updatedVariant);
        void onRatingContainerClicked(ProductDetail productDetail, float averageRating);
        void onSizeChartClicked(AddonTypeValue addonTypeValue);
        void onHeightChanged();
        void onStitchingInfoClicked();
        void setProductSizeSelected(boolean sizeSelected);
        void loadSimilarProducts();
        void onCanCanClicked(boolean isChecked, int canCanId, AddonTypeValue addonTypeValue);
        void onCustomStitchingPlusSizeButtonClicked(Boolean isChecked);
        void onPlusSizeButtonClicked(Boolean isChecked);

        void onShowDialog(long min, long max, AddonOptionType addonOptionType, int position);

        void addCanCanToLineItem(List<String> canCanList);

        void addAddonToCart(HashMap<String, String> addonHashMap);
    }

    /**
     * Card views for one similar product.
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
            txtDiscount.setVisibility(View.VISIBLE);

            mProductRatingContainer = (LinearLayout) itemView.findViewById(R.id.productRatingContainer);
            mProductRating = (TextView) itemView.findViewById(R.id.productRating);
            ratingBar = (RatingBar) itemView.findViewById(R.id.product_rating);
            cardView = (LinearLayout) itemView.findViewById(R.id.gridCardRelativeLayout);
            mSyneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            mStarImageViewSimilar = (ImageView) itemView.findViewById(R.id.starImageView);
        }
    }

    /**
     * Header with links to more products by offer, designer and category; its title view is stored
     * in an adapter field.
     */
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
            similarProductsHeaderTextView = (TextView) view.findViewById(R.id.similarProductsHeaderTV);
            similarProductsByCategoryRippleView = (RippleView) view.findViewById(R.id.similarProductsByCategoryRippleView);
            similarProductsByDesignerRippleView = (RippleView) view.findViewById(R.id.similarProductsByDesignerRippleView);
            productsByCategoryTV = (TextView) view.findViewById(R.id.similarProductsByCategoryTV);
            productsByDesignerTV = (TextView) view.findViewById(R.id.similarProductsByDesignerTV);
        }
    }
}
