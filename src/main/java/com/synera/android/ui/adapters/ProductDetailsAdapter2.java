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
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the product detail screen, which also shows similar products. It builds the addon,
 * stitching and can-can controls, and passes selections on to the fragment through
 * ProductDetailListener. Several views are kept in fields, so only the most recently bound or
 * inflated view stays reachable.
 */
public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.b,
        ModifyWishlistAsync.ModifyWishlistLoader,
        AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG = "ProductDetailsAdapter2";
    private static final int SIMILAR_PRODUCTS_VIEW = 0;
    private static final int PRODUCT_DETAIL_VIEW = 1;
    private static final int PROGRESS_VIEW = 3;
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int SIMILAR_PRODUCTS_HEADER_VIEW = 1;
    private static final String TYPE_CAN_CAN = "can can";
    private static final String TYPE_PLUS_SIZE_CUSTOM_BLOUSE_STITCHING = "custom blouse stitching";
    private static final String TYPE_PLUS_SIZE_REGULAR_BLOUSE_STITCHING = "regular blouse stitching";
    private static final long MAX_TOUCH_DURATION = 100;
    private final Context mContext;
    private final boolean mSimilarProductActive;
    private final SharedPreferencesManager mAppSharedPrefs;
    private final ProductDetailWithSimilarProductsFragment2 mFragment;
    private final ProductDetail mProductDetail;
    private final AnimationSet mAnimationSet;
    private final BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    private final ProductDetailListener mProductDetailListener;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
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
    private CountDownTimer mProductDetailTimer;
    private long mEndTime;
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
    private int mSizeLinearLayout_Y = 0;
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
    private boolean mWishlistToggleButtonChecked;
    private TextView mWishListTextView;
    private ModifyWishlistAsync mModifyWishlistAsync;
    private ProductDetailFragment mProductDetailFragment;
    private ProductDetailWithSimilarProductsFragment mProductDetailWithSimilarProductsFragment;
    private boolean mDisplayRatings = true;
    private boolean mProductLoaded = false;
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
    private Boolean mDisplayNewRatings = true;
    private ImageView mImageViewStandardStitchingMessage;
    private String mTnCString = "";
    private LinearLayout mTncLL;
    private LinearLayout mSpecLL;
    private boolean mFromWishList = false;
    private LinearLayout mAddCompleteLookLL;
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
    private List<Integer> addOnOptionsIds;
    private TextView mVariantPriceMessage;
    private TextView mVariantSizeChart;
    private ViewFlipper simpleViewFlipper;
    private RelativeLayout mainSelectSizeLayout;
    private boolean isCustomPlusSizeButtonClicked;
    private boolean isRegularBlouseStitchingPlusSizeButtonClicked;
    private ViewSwitcher simpleViewSwitcher;
    SharedPreferences.Editor editor;
    private ImageView imageView4;
    private int mProductVariantId;
    private List<AddonOptionValue> mAddOnOptionValue;
    private List<AddonOptionType> mAddonOptionTypes;
    private List<AddonOptionType> addonOptionTypes;
    private LinearLayout addonLinearLayout;
    private ArrayList<ArrayList<AddonTypeValue>> tempAddonTypeValues;
    private MediaPlayer mp;
    private WebView webView;
    private ArrayList<Image> mImages;
    private int mSelectedImagePostion;
    private float initialX;
    private float startX;
    private int[] prodTimeArray;
    private final HashMap<String, String> addonHashMap = new HashMap<String, String>();
    private SimilarProducts mSimilarProductsList;
    private boolean mSimilarProductsEmpty = false;
    private TextView similarProductsHeaderTextView;
    private int possize = 0;
    private String size;
    private TextView mBasedOnText;
    private View.OnTouchListener onTouchListener;
    private LinearLayout view11;
    private RippleView mRatingContainerRippleView;
    RelativeLayout re7;
    private TextView sizeText;
    LinearLayout layoutForStandardStitchingClick = null;
    AddonTypeValue addonTypeValue = null;

    private int finalMsize = 0;
    private CodAsync mCodAsync;
    private double[] addonPriceArray;
    private View lastClickCircleView = null;
    private int mCurrentItemIndex = 0;
    private double mCanCanTotal = 0.0;
    private final List<String> mCanCanOption = new ArrayList<>();
    private boolean priceNull = false;
    private String selectedStandardStitchingID = null;
    private boolean plusSizeEnable = false;
    private String fabricColorPriceCustomStitching = "";
    private String fabricColorPriceStandardStitching = "";

    FirebaseCrashlytics crashlytics;

    SharedPreferences sharedPreferences;

    /**
     * Remote config flags are read once here. Later changes to the config do not reach an adapter
     * that already exists, so the screen must build a new adapter to see them.
     */
    public ProductDetailsAdapter2(ProductDetailWithSimilarProductsFragment2 fragment,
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
        // This fails with a NullPointerException if productDetail is null, before any field is
        // assigned.
        EventManager.log("Product detail id : " + productDetail.getId());
        mAppSharedPrefs = new SharedPreferencesManager(context);
        mAnimationSet = new AnimationSet(false);
        mBuyNowAddToCartDisplayListener = buyNowAddToCartDisplayListener;
        mContext = context;
        mProductDetailListener = productDetailListener;
        mSimilarProductActive = similarProductsActive;
        mFirebaseRemoteConfig = firebaseRemoteConfig;
        // Both rating flags come from remote config keys passed through
        // Utils.getFirebaseRemoteConfigKey. They replace the field defaults of true.
        mDisplayRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"));
        mDisplayNewRatings = mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_new_rating"));
        // Other code that reads or writes "MySharedPref" in private mode shares this preference
        // file, so the name must not change unless every user of it changes too.
        sharedPreferences = mContext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        Log.v("Track1", "adapter");
    }


    /**
     * Called once the adapter's view animations finish, so the caller can continue its own work.
     */
    public interface CustomAnimationCallback {
        void performAnimation();
    }

    // Static entry points through which the click, scroll and animation listeners reach the adapter

    public static void dispatchProductDetailClick(ProductDetailsAdapter2 adapter, View view) {
        adapter.onProductDetailClicked(view);
    }

    public static void dispatchScrollToReviews(View view, RecyclerView view1, ProductDetailsAdapter2 adapter) {
        adapter.runScrollToReviews(view1, view);
    }

    public static void dispatchAddSimilarProduct(ProductDetailsAdapter2 adapter, Design design, View view) {
        adapter.onAddSimilarProductClicked(design, view);
    }

    public static void dispatchAnimateViewToTopFromRecycler(View view, View view1, RecyclerView view2,
                                                            CustomAnimationCallback callback,
                                                            ProductDetailsAdapter2 adapter) {
        adapter.runAnimateViewToTopFromRecycler(view2, view, view1, callback);
    }

    public static void dispatchDismissAlertDialog(AlertDialog dialog, View view) {
        onDismissAlertDialog(dialog, view);
    }

    public static void dispatchAnimateViewToTopWithView(View view, View view1, RecyclerView view2,
                                                        CustomAnimationCallback callback,
                                                        ProductDetailsAdapter2 adapter) {
        adapter.runAnimateViewToTopWithView(view, view1, view2, callback);
    }

    public static void dispatchRatingsContainerClick(ProductDetailsAdapter2 adapter, Float f, View view) {
        adapter.onRatingsContainerClicked(f, view);
    }

    public static void dispatchProductDetailSecondClick(ProductDetailsAdapter2 adapter, View view) {
        adapter.onProductDetailSecondClicked(view);
    }

    public static void dispatchCheckedChange(ProductDetailsAdapter2 adapter, CompoundButton button, boolean z) {
        adapter.onProductDetailCheckedChanged(button, z);
    }

    public static void dispatchSetAddonTypeViewClick(AlertDialog.Builder builder, View view) {
        onSetAddonTypeViewClicked(builder, view);
    }

    public static void dispatchTabRippleComplete(ProductDetailsAdapter2 adapter, RippleView view) {
        adapter.onTabRippleCompleted(view);
    }

    public static void dispatchAnimationCallback(CustomAnimationCallback callback) {
        performCallback(callback);
    }

    /**
     * Builds the row for one addon option type under parent. A "checkbox" type becomes a can-can
     * row; any other type becomes a row that opens a picker dialog. Returns null when optionType
     * is null, or when a checkbox type has no values, and the caller must not add a null view.
     */
    private View addAddonOptionType(final LinearLayout parent, final AddonOptionType optionType, AddonTypeValue mAddonTypeValue) {
        String optionName = null;
        if (optionType == null) {
            return null;
        }
        View optionLayout;

        if (optionType.getOptionType().equals("checkbox")) {
            // Resetting the total here means each rebuild of a can-can row starts from zero rather
            // than adding onto an earlier sum.
            mCanCanTotal = 0;
            // mAddonTypeValue must be non-null for checkbox types, because its id is read without
            // a check.
            int canCanProductVariantId = mAddonTypeValue.getId();
            boolean isCheckboxChecked = true;
            // The listener is told the can-can is selected before the row exists and before the
            // empty-values check. So a null return on line 348 still leaves the listener holding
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
            // Only the first value names the can-can row. The price shown comes from the option
            // type, not from that value.
            AddonOptionValue addonOptionValue = addonOptionValues.get(0);
            // The label includes strSymbol, so if the currency symbol has not been set yet, the
            // text contains "null".
            canCanTextView.setText(addonOptionValue.getPName() + " " + strSymbol + optionType.getPrice());

            // Toggling the box only reports to onAddonOptionTypeChecked; this method does not
            // track checked state itself.
            canCanCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onAddonOptionTypeChecked(optionType, buttonView, isChecked));
        } else {
            // Any non-checkbox option clears the can-can selection and the can-can line item, so
            // building such a row undoes an earlier can-can choice.
            mProductDetailListener.onCanCanClicked(false, 0, null);
            mProductDetailListener.addCanCanToLineItem(null);
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            optionLayout = layoutInflater.inflate(R.layout.layout_addon_option_type, parent, false);

            CheckBox isDone = optionLayout.findViewById(R.id.is_done);
            TextView keyTextView = optionLayout.findViewById(R.id.addon_type_option_title);
            LinearLayout spinnerKeyTextView = optionLayout.findViewById(R.id.sub_addon_spinner_container);
            // These stitching message fields are overwritten on every call, so they point at the
            // most recently built option row only.
            mStandardStitchingMessageLL = optionLayout.findViewById(R.id.standardStitchingMessageLL);
            mStandardStitchingMessage = optionLayout.findViewById(R.id.standardStitchingMessage);
            mImageViewStandardStitchingMessage = optionLayout.findViewById(R.id.imageViewStandardStitchingMessage);

            RelativeLayout subAddonSpinnerLayout = optionLayout.findViewById(R.id.sub_addon_spinner);
            TextView addonOptionValuePrice = optionLayout.findViewById(R.id.addon_option_value_price);
            String name = optionType.getPName();
            keyTextView.setText(name);
            if (optionType.getAddonOptionValues() != null && !optionType.getAddonOptionValues().isEmpty()) {
                // A preselected id restores the option's name and first-time flag.
                // getAddonOptionValue must find that id among the values, because its result is
                // used without a null check.
                if (!StringUtils.isBlank(optionType.getSelectedId())) {
                    optionType.setFirstTime(optionType.isDefault());
                    optionName = getAddonOptionValue(optionType, optionType.getSelectedId()).getPName();
                }

                final AddonChildAdapter addonChildAdapter = new AddonChildAdapter(optionType.getAddonOptionValues());

                // optionName is passed twice, once in each of two argument positions that
                // assignAddonOptionType expects.
                assignAddonOptionType(optionType, optionName, addonOptionValuePrice, optionName, isDone);
                // The child count before this row is added equals the index the row takes when it
                // is appended. For example, with 2 rows already present, this row is index 2. The
                // picker listener uses that index to find its own row.
                int totalLayouts = parent.getChildCount();

                final int finalLayoutNumber = totalLayouts;
                AlertDialog.Builder builder = new AlertDialog.Builder(subAddonSpinnerLayout.getContext())
                        .setCancelable(true)
                        .setTitle(name)
                        .setAdapter(addonChildAdapter, getAddonOptionTypeListener(parent, finalLayoutNumber, optionType, addonOptionValuePrice, isDone));

                // Tapping the container shows the picker built from the builder. The second
                // argument selects which action that helper performs.
                spinnerKeyTextView.setOnClickListener(new com.fentavio.storyly.storylypresenter.storylylayer.D(builder, 1));
            }
        }

        return optionLayout;
    }

    /**
     * Rebuilds linearLayout with one spinner per option type and places it in addonLinearLayout
     * directly after the clicked view. The index comes from the view's own parent, so the view
     * must sit in addonLinearLayout for that placement to hold.
     */
    private void addOnOptionValue(View view, LinearLayout linearLayout, List<AddonOptionType> mAddonOptionTypes, int addonTypePos, int addonTypeValuePos, ArrayList<ArrayList<AddonTypeValue>> addonTypeValueList, final ProductDetailHolder holder) {
        this.mAddonOptionTypes = mAddonOptionTypes;
        ViewGroup parent = (ViewGroup) view.getParent();
        final int positionInLayout = parent.indexOfChild(view);
        // Earlier spinners are removed first, so choosing again replaces the set instead of
        // stacking a second one.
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
            spinnerLayoutParams.setMargins(50, 0, 0, 0);
            spinner.setLayoutParams(spinnerLayoutParams);
            TextView mAddonOptionNameTextview = addAddonLayout.findViewById(R.id.stitching_size);
            mAddonOptionNameTextview.setVisibility(View.VISIBLE);
            mAddonOptionNameTextview.setText(mAddonOptionTypes.get(i).getPName());
            // This field ends up holding the values of the last option type in the list.
            mAddOnOptionValue = mAddonOptionTypes.get(i).getAddonOptionValues();
            AddonChildAdapter addOnChildAdapter = new AddonChildAdapter(mAddOnOptionValue);

            spinner.setPrompt(mAddonOptionTypes.get(i).getPName());
            spinner.setGravity(1);
            // The tag stores the option type index. onItemSelected reads it back, because the
            // listener is shared by position rather than bound to a spinner.
            spinner.setTag(i);
            spinner.setAdapter(addOnChildAdapter);
            spinner.setVisibility(View.VISIBLE);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int productVariantPosition, long l) {
                    int addOnOptionTypePosition = (int) adapterView.getTag();
                    // The option list is read again from mAddOnType at the captured positions, so
                    // the selection is written onto the model, not onto the list passed in. Both
                    // positions must still be valid when a selection fires.
                    ProductDetailsAdapter2.this.mAddonOptionTypes = mAddOnType.get(addonTypePos).getAddonTypeValues().get(addonTypeValuePos).getAddonOptionTypes();
                    AddonOptionType addonOptionType = ProductDetailsAdapter2.this.mAddonOptionTypes.get(addOnOptionTypePosition);
                    String productVariant = addonOptionType.getAddonOptionValues().get(productVariantPosition).getPName();
                    // The value's name, not its numeric id, is stored as the selected id. Spinners
                    // also fire once on first layout, so position 0 is stored even before the user
                    // makes a choice.
                    ProductDetailsAdapter2.this.mAddonOptionTypes.get(addOnOptionTypePosition).setSelectedId(productVariant);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Inserting at i keeps the spinners in the same order as the option types.
            linearLayout.addView(addAddonLayout, i);
        }


        // For example, if the clicked view is at index 3, the spinner block goes in at index 4.
        addonLinearLayout.addView(linearLayout, positionInLayout + 1);
    }


}
