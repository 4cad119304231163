/*
 * Shows one product's detail page in a two-column staggered RecyclerView driven by
 * ProductDetailsAdapter2, and runs the purchase, review, share and contact flows that the adapter
 * and host activity call back into. Loading is a chain: onViewCreated calls loadTabDetails, both
 * tab callbacks continue to loadProduct, and onProductLoaded parses the product, builds the
 * adapter and may start the similar-products and urgency requests. Buy Now, Add to Cart and Quick
 * COD set the shared flags mPlaceOrderClicked and mQuickCodClicked, then pass size, customization
 * and pincode gates. They meet in startAddingToCart, whose success handler reads those flags to
 * pick the next screen. Outcomes are tagged through EventManager and NewEventManager.
 */
package com.synera.android.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.ContactsUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.AddToCartAsync;
import com.synera.android.async.CodAsync;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.GetSimilarProductsAsync;
import com.synera.android.async.ListAddressAsync;
import com.synera.android.async.ProductDetailAsync;
import com.synera.android.async.UserProfile.SetUserRecentProductsAsync;
import com.synera.android.async.ValidateReviewerAsync;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.interfaces.UrgencyListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FabricManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.SimilarProducts;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.models.address.ListOfAddress;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.COD;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.TabDetails;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.models.productDetail.VariantSizeChart;
import com.synera.android.models.productDetail.WhatsappContact;
import com.synera.android.models.ratings.RatingsList;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Headers;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.QuickCodActivity;
import com.synera.android.ui.activities.ReviewsListActivity;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;
import com.synera.android.ui.fragments.designer.DesignerFragment;
import com.synera.android.ui.fragments.userProfileFragments.RecentProductFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product Detail Fragment- Displays details of a product. Handles click events on
 * various tabs
 */
public class ProductDetailWithSimilarProductsFragment2 extends Fragment implements ProductDetailAsync.ProductLoader,ActivityCompat.OnRequestPermissionsResultCallback
        , GetProductDetailTabAsync.ProductDetailsTabLoader, ProductDetailsAdapter2.ProductDetailListener, ProductDetailsAdapter2.ProductDetailHost
        , ProductDetailActivity.BuyNowAddToCartClickListener, GetSimilarProductsAsync.SimilarProductsDataListeners
        , AddToCartAsync.AddedToCartLoader
        , RippleView.OnRippleCompleteListener, CustomizationDialogFragment.CustomizationSelectionListener,ListAddressAsync.AddressLoader
        , CodAsync.CodLoader , ValidateReviewerAsync.ValidateReviewerLoader, View.OnClickListener
{
    private static final String TAG = ProductDetailWithSimilarProductsFragment2.class.getSimpleName();
    /**
     * Request code for the storage permission asked before an image share.
     * onRequestPermissionsResult compares against it to choose between a text-only share and a
     * second shareProduct call. It must differ from READ_CONTACTS_PERMISSIONS_REQUEST, because
     * both results arrive in the same callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE=1002;
    /**
     * Request code for the pair of contact permissions asked by the chat flow. A grant reported to
     * onRequestPermissionsResult under this code leads to adding the stored contacts and starting
     * the chat share.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1001;
    /**
     * Created only in onProductLoaded, once per successful parse. checkTabsOnScreen,
     * startAddingToCart, shareProduct and other callers use it directly, so they rely on a product
     * having loaded first.
     */
    private ProductDetailsAdapter2 mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainerRL;
    private LinearLayout mProgressWheelLL;
    private SimilarProductsFragment msimilarProductsFragment;
    /**
     * Product id taken from the productId argument. It is null when the screen was opened from a
     * web link, and loadProduct then builds its URL from webDeepLink instead. It is also the id
     * reported in tab-load events and in the customization log line.
     */
    private String mProductId = "";
    /**
     * Source label from the listingType argument. "Recents Listing" switches track_recent to
     * false, and "Story Widget" changes the Source reported in events and passed to the cart
     * intent. The raw value is also sent as the line item's source.
     */
    private String mListingType = "";
    private AnimationSet mAnimationSet;
    /**
     * Parsed product, assigned only in onProductLoaded and null before the first successful parse.
     * The purchase entry points check it, while the tagging, sharing and addon code read its
     * fields directly and so expect it to be set.
     */
    private ProductDetail mProductDetail;
    private ProductDetailAsync mAsync;
    private GetProductDetailTabAsync productDetailTabAsync;
    /**
     * Price baseline for variant changes. initVariant seeds it from the product's own price and
     * discount price on first use, and onVariantSelected replaces it only when the discount price
     * actually changes.
     */
    private Variant selectedVariant;
    private BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    /**
     * True while a Buy Now request is under way. onBuyNowClicked sets it and the other two entry
     * points clear it. Together with mQuickCodClicked it decides where showCustomizationDialog and
     * onCustomizationSelected continue, and which screen addedToCartSuccessful opens.
     */
    private boolean mPlaceOrderClicked = false;
    private AddToCartAsync mAddToCartAsync;
    private ProgressDialog mProgressDialog;
    /**
     * Start time in milliseconds, shared by the product, similar-products and COD requests. Each
     * of these requests resets it, so an event's duration is measured from whichever of them
     * started last.
     */
    private long mStartTime;
    /**
     * End time in milliseconds, set by the load callbacks. The tag methods subtract mStartTime
     * from it to report the time taken.
     */
    private long mEndTime;
    private SetUserRecentProductsAsync mSetUserRecentProductsAsync;
    private GetSimilarProductsAsync mGetSimilarProductsAsync;
    private UrgencyListener mListener;
    private SharedPreferencesManager mAppSharedPrefs;
    private Tracker mTracker;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * True while a Quick COD request is under way. It stays set when the user is sent to log in,
     * so mLoginLogoutReceiver can resume the flow. Cancelling the pincode dialog, a failed cart
     * call or a started Quick COD screen clears it.
     */
    private boolean mQuickCodClicked = false;
    private CodAsync mCodAsync;
    /**
     * Currency symbol picked in onProductLoaded. The product event methods put it in front of the
     * product's price strings, so they expect it to be set by then.
     */
    private String strSymbol;
    /**
     * Pincode from the last accepted dialog entry. onCodLoaded saves it as the confirmed pincode,
     * and addedToCartSuccessful passes it on to the Quick COD screen.
     */
    private String strPinCode;
    /**
     * Set by the adapter through setProductSizeSelected. For a product with variants, the three
     * purchase entry points stop and point the user to the sizes while it is false.
     */
    private boolean isSelectSize = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set through onCanCanClicked. When true, addToCart skips checkLineItemAddons and
     * onAddToCartClicked no longer prompts for a size. startAddingToCart then adds the chosen
     * options to the addon whose value id equals mCanCanID.
     */
    private boolean canCanSelected =false;
    /**
     * Height of the size layout as reported by the adapter. A value of 0 is read as not measured
     * yet, which makes the scroll listener measure it from the first visible child.
     */
    private int mSizeLinearLayout_Y = 0;
    /**
     * Chosen can-can option ids, held as strings. startAddingToCart matches them against each
     * option's id text and also sends the list itself as addon_option_type_id.
     */
    private List<String> mCanCanOptions = null;
    private int mCanCanID = 0;
    private ValidateReviewerAsync mValidateReviewerAsync;
    /**
     * Addon value passed with the last onCanCanClicked call. Its option types are the ones
     * searched for the chosen can-can ids.
     */
    private AddonTypeValue mAddonTypeValue = null;
    /**
     * Extra designs to buy together with this one, mapped from design id to variant id.
     * startAddingToCart sends each entry as its own line item, and addedToCartSuccessful tags each
     * one. addAddonToCart replaces the map as a whole.
     */
    private HashMap<String, String> mAddonHashMap = new HashMap<>();

    /**
     * Image index used for the share preview: the pager position taken modulo the image count.
     */
    private int mShareImagePosition;
    /**
     * Product images cached by the share methods. tagProductShareClick reads this list, so a share
     * method must have filled it first.
     */
    private ArrayList<Image> mImages;
    FirebaseCrashlytics crashlytics;
    DesignerFragment mdesignerFragment;
    RecentProductFragment mrecentProductFragment;
    /**
     * Child listing fragments created by showFragment; both receive the same argument bundle.
     */
    ProductListingFragment2 mproductListingFragment2;
    DesignerProductsListingFragment2 mdesignerProductsListingFragment2;

    HashSet<String> hashSet =new HashSet<>();
   /**
    * Selected addon value ids, where position i matches addon type i in mAddOnType.
    * onCustomizationSelected fills it, or, when the customization dropdown flag is on,
    * startAddingToCart reads it from the adapter.
    */
   private List addOnOptionsIds ;
/**
 * Category and designer values written after a product loads: key, value and title for the
 * category, plus designer_id and designer_name.
 */
final Bundle listingArguments=new Bundle();

    /**
     * URL of the last similar-products request, reported in its load events.
     */
    private String mSimilarProductsUrl = "";
    private final int mSimilarProductsPage = 1;
    /**
     * Response code of the last similar-products response, used by both similar-products event
     * methods.
     */
    private int mResponseCode = 0;

    /**
     * Listens for the local "login_success" broadcast. It is registered in onCreate and
     * unregistered in onDestroy, so it lives exactly as long as the fragment.
     */
    private final BroadcastReceiver mLoginLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the user is now logged in and a Quick COD tap was waiting for that
            // login.
            if (mAppSharedPrefs.getLoggedIn() && mQuickCodClicked) {
                if (isAdded()) {
                    mQuickCodClicked = false;
                    // Resumes the Quick COD flow from its start. onQuickCodClicked sets the flag
                    // back to true first, so the pending state carries through the call.
                    onQuickCodClicked();
                }
            }
        }
    };

    /**
     * Prepares state that the later callbacks use: the crash logger, shared preferences, remote
     * config and the login receiver. It can read getActivity here because onCreate runs after
     * onAttach.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        crashlytics = FirebaseCrashlytics.getInstance();

        mAnimationSet = new AnimationSet(false);
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
        Synera application = (Synera) getActivity().getApplication();
        // Registered for the fragment's whole life, so a login completed in another screen can
        // still resume Quick COD here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginLogoutReceiver,
                new IntentFilter("login_success"));

        Log.v("Track2","similarpro");
    }

    /**
     * Adapter callback that records whether a size has been chosen; the purchase entry points read
     * the value on their next call.
     */
    @Override
    public void setProductSizeSelected(boolean isSelectSize) {
        this.isSelectSize = isSelectSize;
    }

    /**
     * Only inflates the layout. Views are looked up, and the loading chain starts, in
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_product_detail_with_similar_products2, container, false);
        return view;
    }
    TextView tv1,tv2,tv3,tv4;

    private void initConnectionContainer(View view) {
        mConnectionContainerRL = (RelativeLayout) view.findViewById(R.id.connectionContainer);
    }

    /**
     * The no-internet view starts hidden, and onProductLoadFailed fades it in when there is no
     * response. Its retry ripple calls onComplete, which restarts loading through
     * onProductPreLoad.
     */
    private void initNoInternetViews(View view) {
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retry_button_ripple_container = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retry_button_ripple_container.setOnRippleCompleteListener(this);
    }

    /**
     * Looks up the progress wheel container that the load callbacks fade out or back in.
     */
    private void initProgressViews(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        MaterialProgressBar progressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        progressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Binds the four header text views and sets up the list. Only tv1 and tv2 get click listeners,
     * which onClick handles; the other two receive text after a product loads.
     */
    private void initRecyclerView(View view) {
tv1=(TextView)view.findViewById(R.id.tv1);
        tv2=(TextView)view.findViewById(R.id.tv2);
        tv3=(TextView)view.findViewById(R.id.tv3);
        tv4=(TextView)view.findViewById(R.id.tv4);



        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        this.mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager;
        // Two vertical columns. getLastVisibleChild relies on this layout when it reads index 1 of
        // the per-column position array.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        // On each scroll the tabs check runs again, which shows or hides the host's purchase
        // buttons. The size layout is also measured once if the adapter has no height for it yet.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkTabsOnScreen();
                mSizeLinearLayout_Y = mAdapter.getSizeLinearHeight();
                // Size layout height not known yet: measure it from the first visible item
                if(mSizeLinearLayout_Y==0){
                    // The first attached child may belong to either column. Its height and top are
                    // passed on only when it is the product detail holder; otherwise the
                    // measurement waits for a later scroll.
                    final View item = recyclerView.getChildAt(0);
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(item);
                    if (holder instanceof ProductDetailsAdapter2.ProductDetailHolder) {
                        int height = item.getHeight();
                        int top = item.getTop();
                        mAdapter.calculateSizeLLHeight(height, top);
                    }
                }
            }
        });
    }

    /**
     * Every view must exist before the load callbacks run, and onViewCreated calls this before it
     * starts any request.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initConnectionContainer(view);
        initNoInternetViews(view);
        initProgressViews(view);
    }

    /**
     * Reads productId and listingType, then starts the loading chain with loadTabDetails.
     * loadProduct later reads the arguments again itself.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductId = bundle.getString("productId");
            mListingType = bundle.getString("listingType");
        }
        loadTabDetails();

        if(bundle!=null) {
            // Only the presence of the key is checked, so any non-null value shows the dialog.
            if (bundle.get("showStoryFinishedDialog") != null) {
                showStoryFinishedDialog();
            }
        }
    }

    /**
     * Full-screen, transparent dialog that closes on the first finger lift anywhere. Closing it,
     * by touch or by the back key, also presses back on the activity, so the product screen is
     * left along with the dialog.
     */
    private void showStoryFinishedDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.transparent_dialog) {
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return super.onTouchEvent(event);
            }
        };
        dialog.setContentView(getLayoutInflater().inflate(R.layout.story_popup_dialog, null));
        // The window size is set after setContentView so that the overlay fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView featureIntroImageView = (ImageView) dialog.findViewById(R.id.featureIntroImageView);
        featureIntroImageView.setBackgroundResource(R.drawable.story_intro_finished);
        dialog.setCancelable(true);
        dialog.show();
        // The listener is attached after show. It still takes effect because dismissal only
        // happens on a later touch or back press.
        dialog.setOnDismissListener(dialogInterface -> {
            Logger.d("dismiss", "dialogIntro");
            getActivity().onBackPressed();
        });
    }


    /**
     * First request of the loading chain: fetches the design policy tabs for mProductId. The
     * response goes to onTabDetailsLoaded or onTabDetailsLoadingFailed, and both continue with
     * loadProduct, so a tab failure does not block the product itself.
     */
    @Override
    public void loadTabDetails() {
        productDetailTabAsync = new GetProductDetailTabAsync(this);
        String strUrl = "https://api.vestra.example/api/v1/design_policies/?design_id=" + mProductId;
        HashMap<String, String> headers = new HashMap<>();
        // Device-ID, Token, app_source and app_version form the base header set that this class
        // reuses for most of its requests.
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getActivity().getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        Request request = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        productDetailTabAsync.executeTask(request);
    }

    /**
     * Stores the raw tab JSON in shared preferences and then loads the product. Nothing runs when
     * the fragment is no longer added, and that includes the product load.
     */
    @Override
    public void onTabDetailsLoaded(Response response) {
        if (isAdded()) {
            try {
                // The parsed object is not kept. Parsing only makes a malformed body throw before
                // it is stored, which leaves the previously saved tab details in place.
                TabDetails tabDetails = new Gson().fromJson(response.getBody(), TabDetails.class);
                Logger.d(TAG, "Added tab details to sharedprefs");
                mAppSharedPrefs.setTabDetails(response.getBody());
                tagEventTabsLoaded();
            }
            catch (Exception e){
                crashlytics.log(TAG + " Parsing Tab Details issue\n" + response.getBody() + "\n" + e.toString());
            }
            finally {
                // Placed in finally so the product loads whether or not the tab body parsed.
                loadProduct();
            }
        }
    }

    /**
     * Tags the failure and continues to the product load anyway.
     */
    @Override
    public void onTabDetailsLoadingFailed(Response response) {
        if (isAdded()) {
            tagEventTabsLoadFailed(response);
            loadProduct();
        }
    }

    /**
     * Builds the product URL from one of three sources: productId, the webDeepLink argument, or a
     * fallback product. It then adds login headers when logged in and a track_recent flag, and
     * stores the URL in mRequestUrl for the load events. The request goes to ProductDetailAsync,
     * whose result arrives in onProductLoaded or onProductLoadFailed.
     */
    @Override
    public void loadProduct() {
        Bundle bundle = getArguments();
        // The arguments are read again so a retry picks up the same id and listing type that
        // onViewCreated saw.
        if (bundle != null) {
            mProductId = bundle.getString("productId");
            mListingType = bundle.getString("listingType");
        }
        // Start of the product load timing, which the load events read.
        mStartTime = System.currentTimeMillis();
        mAsync = new ProductDetailAsync(this);
        String strUrl;
        if (null != mProductId) {
            strUrl = "https://api.vestra.example/api/v1//designs/" + mProductId;
        } else {
            // No product id: build the request from the web deep link
            try {
                // With no arguments at all this line throws, and the catch below falls back to an
                // empty URL.
                String url = bundle.getString("webDeepLink");
                Uri designDetailsUri = Uri.parse(url);
                String path;
                // Links to the mobile web host keep only their path, while links to any other host
                // keep the host as the first part of the path. Either way ?api=true is appended.
                // For example, path /designs/42 with query color=red ends as
                // /designs/42?api=true&color=red.
                if (!designDetailsUri.getHost().equalsIgnoreCase("m.vestra.example")) {
                    path = designDetailsUri.getHost() + designDetailsUri.getPath() + "?api=true";
                } else {
                    path = designDetailsUri.getPath() + "?api=true";
                }
                if (null != designDetailsUri.getQuery()) {
                    Uri.Builder builder = Uri.parse(path).buildUpon();
                    for (String name : designDetailsUri.getQueryParameterNames()) {
                        builder.appendQueryParameter(name, designDetailsUri.getQueryParameter(name));
                    }
                    path = builder.build().toString();
                }

                // Any spaces left in the path become plus signs before the URL is used.
                if (path.contains(" ")) {
                    path = path.replaceAll(" ", "+");
                }
                // There are three cases. With no redirect URL in the arguments or in preferences,
                // the API base plus the path is used. With none in the arguments but one saved in
                // preferences, the saved one is copied into the arguments and used. With one in
                // the arguments, it is used as is.
                if (bundle.getString("redirect_request_url") == null && mAppSharedPrefs.getRedirectRequestUrl().equalsIgnoreCase("")) {
                    strUrl = "https://api.vestra.example/" + path;
                } else if (bundle.getString("redirect_request_url") == null && !mAppSharedPrefs.getRedirectRequestUrl().equalsIgnoreCase("")) {
                    bundle.putString("redirect_request_url", mAppSharedPrefs.getRedirectRequestUrl());
                    strUrl = bundle.getString("redirect_request_url");
                } else {
                    strUrl = bundle.getString("redirect_request_url");
                }
            } catch (Exception e) {
                if (null != bundle) {
                    CrashReportManager.logException(TAG + " loadProduct() \nIntent : "
                            + bundle.toString() + " \nException : " + e.toString());
                } else {
                    CrashReportManager.logException(TAG + " loadProduct() \nIntent : null \nException : " + e);
                }
                // An empty URL hands over to the fallback below.
                strUrl = "";
            }
        }
        // Fallback when no URL could be built. It uses the product id from EventManager's
        // most-likely-to-buy record. If that record is missing, empty or has no productId, it uses
        // the default product id that each successful load saves.
        if (strUrl.equalsIgnoreCase("")) {
            JSONObject mostLikelyProduct = EventManager.getMostLikelyToBuyProduct();
            if (null != mostLikelyProduct && mostLikelyProduct.length() > 0) {
                try {
                    strUrl = "https://api.vestra.example/api/v1//designs/" + mostLikelyProduct.getString("productId");
                } catch (Exception e) {
                    strUrl = "https://api.vestra.example/api/v1//designs/" + mAppSharedPrefs.getDefaultProductId();
                }
            } else {
                strUrl = "https://api.vestra.example/api/v1//designs/" + mAppSharedPrefs.getDefaultProductId();
            }
        }
        SharedPreferencesManager intentManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        // Login headers come from the stored login response: each header is the first element of
        // its array under mHeaders. If parsing fails, the request still goes out and keeps
        // whichever of these headers were added before the failure.
        if(mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject loginHeaders = new JSONObject(intentManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
        // A Recents Listing sends track_recent=false and any other listing type sends true. The
        // separator is ? on the productId path, which has no query yet, and & on the link path,
        // which already ends with ?api=true. A null listing type adds no flag.
        if(null!=mListingType) {
            try {
                if (mListingType.equalsIgnoreCase("Recents Listing")) {
                    if (mProductId != null) {
                        strUrl = strUrl + "?track_recent=false";
                    } else {
                        strUrl = strUrl + "&track_recent=false";
                    }
                } else {
                    if (mProductId != null) {
                        strUrl = strUrl + "?track_recent=true";
                    } else {
                        strUrl = strUrl + "&track_recent=true";
                    }
                }
            } catch (Exception e) {
                CrashReportManager.logException(0, TAG, "Recents Update URL issue"
                        , e);
                crashlytics.log(TAG + " Recents Update URL issue\n" + e.toString());
            }
        }
        Request request = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // Kept for the product load events, which report the exact URL requested.
        mRequestUrl = strUrl;
        mAsync.executeTask(request);
    }

    private String mRequestUrl = "";

    /**
     * Parses the product and builds the screen: it saves the default product id, picks up the
     * addon types and currency symbol, tells other screens about a new recent product, tags the
     * load, saves the product to recents and creates the adapter. Any exception in that part goes
     * to onProductLoadFailed with the same response. The block after the try then fills the header
     * texts and the listing arguments.
     */
    @Override
    public void onProductLoaded(Response response) {
        if (isAdded()) {
            try {
                // Sets up, through AnimationUtil, the fade-out of the progress wheel and the
                // fade-in of the list, and hides the connection container.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mConnectionContainerRL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mConnectionContainerRL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                mEndTime = System.currentTimeMillis();
                Gson gson = new Gson();
                // A body that does not parse, or parses to null, throws here or at the currency
                // symbol lookup below and ends in the catch.
                mProductDetail = gson.fromJson(response.getBody(), ProductDetail.class);
                //Saving default product Id
                if (null != mProductDetail && null != mProductDetail.getId()) {
                    // Saved so that a later load with no usable URL can fall back to this product.
                    mAppSharedPrefs.setDefaultProductId(String.valueOf(mProductDetail.getId()));
                }
                //Get addon types from product detail
                if (null != mProductDetail) {
                    // Initial addon types for checkLineItemAddons and startAddingToCart;
                    // onCustomizationSelected can replace them.
                    mAddOnType = mProductDetail.getAddonTypes();
                }
                //Get Currency Symbol
                strSymbol = Utils.getCurrencySymbol(mProductDetail.getHexSymbol()
                        , mProductDetail.getStrCurrencySymbol(), mProductDetail.getSymbol());

                // Broadcasts "new_recent" unless the product came from the recents list. A null
                // listing type sends nothing.
                if (mListingType != null && !mListingType.equalsIgnoreCase("Recents Listing")) {
                    Intent intent = new Intent("new_recent");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }

                tagProductDetailLoadSuccess(mProductDetail, response);
                FirebaseAnalyticsManager.tagFirebaseViewItemEvent(String.valueOf(mProductDetail.getId()));
                // Saves the raw body into the user's recents through SetUserRecentProductsAsync;
                // onDestroy cancels that task if it is still running.
                saveUserRecentProduct(response.getBody());

                // Designer app builds, and builds where the vertical similar products flag is off,
                // get an adapter without the similar products section. Otherwise the section is
                // enabled and its request starts right away, which needs mProductDetail to be set
                // already.
                if (Utils.isDesignerApp(getActivity()) || !mFirebaseRemoteConfig.getBoolean(EventManager.VERTICAL_SIMILAR_PRODUCTS)) {
                    mAdapter = new ProductDetailsAdapter2(this, mProductDetail, getChildFragmentManager(), mBuyNowAddToCartDisplayListener, this, getContext(), false, mFirebaseRemoteConfig);
                } else {
                    mAdapter = new ProductDetailsAdapter2(this, mProductDetail, getChildFragmentManager(), mBuyNowAddToCartDisplayListener, this, getContext(), true, mFirebaseRemoteConfig);
                    loadSimilarProducts();
                }
                mRecyclerView.setAdapter(mAdapter);
                // The urgency request runs only when its remote flag is on and the trimmed state
                // is in_stock, compared without regard to case.
                if (mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_urgency_message")) && mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                    loadUrgencyMessage();
                }
            } catch (Exception e) {
                // Also reached for a 200 response that fails to parse or whose later steps throw.
                // In that case the response code alone decides what onProductLoadFailed shows.
                onProductLoadFailed(response);
            }
        }

{
    // Runs at the end of every onProductLoaded, outside the try: also when the fragment is not
    // added or the body did not parse, so mProductDetail may be null here.
    if(isAdded() && mProductDetail!=null && mProductDetail.getType()!=null) {
        // The header texts and listing arguments are filled only when the product has a type and
        // its designer has a name.
        if (mProductDetail.getDesigner().getName()!=null) {
            tv3.setText("More from " + mProductDetail.getType());
            tv4.setText("More from " + mProductDetail.getDesigner().getName());
            listingArguments.putString("key", "category_parent_id");
            // The first category's id becomes the listing value; with no categories the value key
            // is not written.
            if (mProductDetail.getCategories() != null && !mProductDetail.getCategories().isEmpty()) {
                listingArguments.putString("value", "" + mProductDetail.getCategories().get(0).getId());
            }
            // The offer type becomes the listing title, or the title is empty when there is no
            // offer type.
            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null) {
                listingArguments.putString("title", mProductDetail.getProductOffer().getType());
                Log.v("BBB2",mProductDetail.getProductOffer().getType());
            } else {
                listingArguments.putString("title", "");
            }
            listingArguments.putString("designer_id", "" + mProductDetail.getDesigner().getId());
            listingArguments.putString("designer_name", "" + mProductDetail.getDesigner().getName());
        }
    }

}
    }

    /**
     * Puts a ProductListingFragment2 and a DesignerProductsListingFragment2 into the two child
     * containers in one transaction, both with the same bundle. commitAllowingStateLoss lets the
     * commit run after the state is saved, but the change is lost if that state is later restored.
     */
    private void showFragment(Bundle bundle) {
        mproductListingFragment2 = new ProductListingFragment2();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        mproductListingFragment2.setArguments(bundle);
        transaction.replace(R.id.container2, mproductListingFragment2);
        mdesignerProductsListingFragment2 = new DesignerProductsListingFragment2();
        mdesignerProductsListingFragment2.setArguments(bundle);
        transaction.replace(R.id.container3, mdesignerProductsListingFragment2);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void couldNotLoadProduct() {

    }

    /**
     * Response code 0 is read as no response: the list is hidden, and the no-internet view with
     * its retry button fades in. A 204 hides the similar products section if an adapter exists.
     * Other codes change nothing on screen. Each call is tagged as a load failure.
     */
    @Override
    public void onProductLoadFailed(Response response) {
        if (response.getResponseCode() == 0) {
            mAnimationSet.reset();
            mRecyclerView.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        } else if (response.getResponseCode() == 204) {
            if (null != mAdapter) {
                mAdapter.hideSimilarProductsView();
            }
        }
        tagProductDetailLoadFailed(response);
    }

    /**
     * Swaps the no-internet view for the progress wheel and restarts the chain from
     * loadTabDetails. The retry button reaches this method through onComplete.
     */
    @Override
    public void onProductPreLoad() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        loadTabDetails();
    }

    @Override
    public void onProductPostLoad() {

    }

    /**
     * Adapter callback. A height change can move the tabs, so their visibility is checked again.
     */
    @Override
    public void onHeightChanged() {
        checkTabsOnScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Tags the app flow each time the screen comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Product Detail Screen");
    }

    /**
     * Requests similar designs for the loaded product, so mProductDetail must be set. It resets
     * mStartTime, which means later durations are measured from this request. The URL is kept for
     * the events.
     */
    @Override
    public void loadSimilarProducts() {
        if (isAdded()) {
            mStartTime = System.currentTimeMillis();
            String strUrl = "https://api.vestra.example/api/v1/designs/" + mProductDetail.getId() + "/similar_designs_unbxd";
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            mSimilarProductsUrl = strUrl;
            Request request = new Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            mGetSimilarProductsAsync = new GetSimilarProductsAsync(getActivity(), this);
            mGetSimilarProductsAsync.executeTask(request);
        }
    }

    /**
     * Stores the response code for the events. Only a 200 body is parsed and shown; other codes
     * that arrive here change nothing on screen.
     */
    @Override
    public void onSimilarProductsLoaded(Response response) {
        if (isAdded()) {
            mResponseCode = response.getResponseCode();
            Gson gson = new Gson();
            if (response.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                SimilarProducts similarProducts = gson.fromJson(response.getBody(), SimilarProducts.class);
                mAdapter.showSimilarProducts(similarProducts);
                tagSimilarProductsLoadedEvent();
            }
        }
    }

    /**
     * Code 0 shows the no-internet state in the section plus a snackbar. A 204 means there are no
     * similar designs: the section is hidden and no failure event is sent. Any other code shows
     * the error state and a generic message.
     */
    @Override
    public void onSimilarProductsLoadFailed(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            if (response.getResponseCode() == 0) {
                mAdapter.showNoIntenetForSimilarProducts();
                Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_LONG);
            } else if (response.getResponseCode() == 204) {
                mAdapter.hideSimilarProductsView();
            } else {
                mAdapter.showNoIntenetForSimilarProducts();
                Utils.showSnackBar(getString(R.string.something_went_wrong), getActivity(), Snackbar.LENGTH_LONG);
            }
            if (response.getResponseCode() != 204) {
                tagSimilarProductsLoadFailedEvent();
            }
        }
    }
    //*************************************************************************************
    //                                  COD RELATED FUNCTIONALITIES
    //*************************************************************************************

    /**
     * To wrap around quick Cod button click functionality
     */
    @Override
    public void onQuickCodClicked() {
        // Sets the flow flags first so each later step knows this is Quick COD. If logged out, the
        // login screen opens and the flag stays true for mLoginLogoutReceiver. If logged in, the
        // address list is refreshed in the background, then the same size, customization and
        // pincode gates apply as for the other entry points. Any exception is logged with the
        // product JSON and ends in a generic error snackbar.
        try {
            mQuickCodClicked = true;
            mPlaceOrderClicked = false;
            if (!mAppSharedPrefs.getLoggedIn()) {
                mAppSharedPrefs.clearLoginFragmentShown();
                // Title and Source for the login screen. The host activity must be a
                // BaseMenuActivity for the cast below.
                Bundle bundle = new Bundle();
                bundle.putString("title", "You need to Log in for Quick COD\n\nConnect using");
                bundle.putString("Source", CartFragment.TAG);
                ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
            } else {

                // The address list loads in parallel and getData caches it in preferences; nothing
                // here waits for it.
                ProductDetailWithSimilarProductsFragment2.this.loadAddressList();

                // With variants and no size chosen, the user is prompted and the list scrolls to
                // the sizes. The flow stops there until the next tap.
                if (mProductDetail != null && mProductDetail.getVariants() != null && mProductDetail.getVariants().size() != 0) {
                    if (!isSelectSize) {
                                Utils.showSnackbar("Select your size", getActivity());
                                mAdapter.animateHorizontalScrollView(mRecyclerView);
                            }
                            else{
                                    // Products with addons go through showCustomizationDialog
                                    // first. Because mQuickCodClicked is set, the result comes
                                    // back to getPincodeFromUser.
                                    if(mProductDetail.getAddonTypes()!=null && mProductDetail.getAddonTypes().size()>0){
                                        showCustomizationDialog();
                                    }
                                    else {
                                        getPincodeFromUser();
                                    }
                                }
                } else {
                    if(mProductDetail!=null && mProductDetail.getAddonTypes()!=null && mProductDetail.getAddonTypes().size()>0){
                        showCustomizationDialog();
                    }
                    else {
                        getPincodeFromUser();
                    }
                }
            }
        }
        catch (Exception e){
            String stringdata= new Gson().toJson(mProductDetail);
            Logger.v(TAG,e.toString());
            CrashReportManager.logException(1, TAG, stringdata, e);
            crashlytics.log(TAG+" "+stringdata+"\n"+e.toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(),Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the user's saved addresses when logged in; the result goes to loadAddressSuccess or
     * loadAddressFailed. If the login headers fail to parse, the request still goes out with Token
     * and Device-ID. The headers after the failing one, including app_source, app_version and
     * Sub-App, are left out.
     */
    @Override
    public void loadAddressList() {
        if (mAppSharedPrefs.getLoggedIn()) {
            String strUrl = "https://api.vestra.example/api/v1/user/addresses";
            SharedPreferencesManager intentManager = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put("Token", getString(R.string.token));
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

                JSONObject loginHeaders = new JSONObject(intentManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);

            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
            Request request = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            ListAddressAsync mListAddressAsync = new ListAddressAsync(this, getActivity());
            mListAddressAsync.executeTask(request);
        }
    }

    /**
     * Code 0 shows a no-internet snackbar. A 422 shows the body's errors string in a toast, if the
     * fragment is still added. Other codes show a generic loading error.
     */
    @Override
    public void loadAddressFailed(Response response) {
        if (response.getResponseCode() == 0) {
            showSnackBar(getString(R.string.no_internet));
        } else if (response.getResponseCode() == 422) {
            if (isAdded()) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), jsonObject.getString("errors"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }
        } else {
            showSnackBar(getString(R.string.problem_loading_data));
        }
    }

    /**
     * Uses async task to fetch COD availablity of a product for a given pincode
     */
    private void getPincodeFromUser() {
        // Builds a pincode dialog whose Check button is rewired in onShow. The button gets a null
        // listener at creation and its own click listener later, so the dialog stays open on
        // invalid input instead of closing on every tap.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Check Cod Availability");

        final EditText edittext = new EditText(getActivity());
        edittext.setHint(getResources().getString(R.string.enter_pin_code));
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);

        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        edittext.setLayoutParams(params);
        container.addView(edittext);

        alert.setView(container);

        alert.setPositiveButton("Check", null);
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //Calling this method ensures that the quickCodClicked button is reset.
                        mQuickCodClicked = false;
                        dialog.cancel();
                    }
                });
        final AlertDialog dialog = alert.create();
        // A saved pincode is filled in so a returning user can confirm it with one tap.
        String savedPincode = mAppSharedPrefs.getPincode();
        if (savedPincode != null && !savedPincode.equalsIgnoreCase("")) {
            edittext.setText(mAppSharedPrefs.getPincode());
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            strPinCode = edittext.getText().toString();
                            // Only a trimmed length of exactly 6 is accepted. For example, 12345
                            // or an empty field shows the invalid pincode toast and keeps the
                            // dialog open.
                            if (!strPinCode.trim().equalsIgnoreCase("") && strPinCode.trim().length() == 6) {
                                // The progress dialog can be cancelled. Any dismissal, including
                                // the one in the result handlers, runs cancelCodOnDismiss.
                                mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...", "Checking COD Availability ...",
                                        true);
                                mProgressDialog.setCancelable(true);
                                mProgressDialog.setOnDismissListener(ProductDetailWithSimilarProductsFragment2.this::cancelCodOnDismiss);
                                // A previous check that is still running is cancelled, so two
                                // checks do not run at the same time.
                                if (mCodAsync != null) {
                                    mCodAsync.cancel(true);
                                }
                                Utils.hideSoftKeyboard(getActivity(), edittext);
                                mCodAsync = new CodAsync(ProductDetailWithSimilarProductsFragment2.this);
                                String strUrl = "https://api.vestra.example/api/v1//designs/" + mProductDetail.getId() + "/cod?pincode=" + strPinCode;
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity().getApplicationContext()));
                                headers.put("Token", getActivity().getString(R.string.token));
                                headers.put("app_source", NetworkUtil.getSource());
                                headers.put("app_version", NetworkUtil.getAppVersion());
                                Request request = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
                                mCodAsync.executeTask(request);
                                // Stores the entry as the user's pincode before the answer
                                // arrives. setPincode in onCodLoaded stores a separate value, and
                                // only when COD is available.
                                mAppSharedPrefs.setUserPincode(strPinCode);
                                mStartTime = System.currentTimeMillis();
                                // The input dialog closes only after a valid entry has been sent.
                                dialogInterface.dismiss();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.invalid_pincode), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.showSnackbar(getResources().getString(R.string.no_internet), getActivity());
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Cancels the COD task when its progress dialog goes away, whether the user backed out or a
     * result handler closed it.
     */
    private void cancelCodOnDismiss(DialogInterface dialogInterface) {
        if (mCodAsync != null) {
            mCodAsync.cancel(true);
        }
    }

    /**
     * Handles successful response after a cod availablity loading
     * @param response
     */
    @Override
    public void onCodLoaded(Response response) {
        // Closes the progress dialog, then on a 200 reads the cod flag. If COD is available, it
        // saves the pincode, confirms it and calls addToCart, which with mQuickCodClicked set ends
        // in the Quick COD screen. If not, it shows only a toast and the Quick COD flag stays set.
        // Other codes go to onCodLoadingFailed.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        String jsonResponse = response.getBody();
        Gson gson = new Gson();
        if (response.getResponseCode() == 200) {
            COD cod = gson.fromJson(jsonResponse, COD.class);
            boolean isCodAvailable = cod.getCod();
            if (isCodAvailable) {
                mAppSharedPrefs.setPincode(strPinCode);
                Toast.makeText(getActivity(), getResources().getString(R.string.cod_available), Toast.LENGTH_SHORT).show();
                addToCart();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.cod_unavailable), Toast.LENGTH_LONG).show();
            }
            mEndTime = System.currentTimeMillis();
            tagCodLoadSuccess(response);
        } else {
            onCodLoadingFailed(response);
        }
    }

    /**
     * Handles the failed response after cod loading
     * @param response
     */
    @Override
    public void onCodLoadingFailed(Response response) {
        // Closes the progress dialog and tags the failure at once. The message is shown 900 ms
        // later through a Handler on the current thread's looper.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        new Handler().postDelayed(() -> showCodLoadingFailure(response), 900);
        mEndTime = System.currentTimeMillis();
        tagCodLoadFailed(response);
    }

    private void showCodLoadingFailure(Response response) {
        // Only code 0 (no-internet toast) and code 500 (server error snackbar) give feedback;
        // other codes are silent.
        if (response.getResponseCode() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else if (response.getResponseCode() == 500) {
            Utils.showSnackbar("Server error", getActivity());
        }
    }

    /**
     * Opens the Quick COD checkout with the checked pincode and a fixed Source.
     */
    private void startQuickCodActivity(String pincode) {
        Intent intent = new Intent(getActivity(), QuickCodActivity.class);
        intent.putExtra("pincode", pincode);
        intent.putExtra("Source", "Quick COD");
        startActivity(intent);
    }

    //*******************************END OF COD RELATED FUNCTIONALITIES*******************************//

    /**
     * To Add selected variant and quantity to cart. To be called after
     * 'Buy Now' or 'Add To Cart' button is clicked
     */
    private void addToCart() {
        if (null != mProductDetail) {
            // checkLineItemAddons returns null when each required addon choice is made or when the
            // check does not apply. A can-can selection skips the check. Otherwise the returned
            // positions go to the adapter, which marks the option still missing.
            HashMap<String, Integer> uncheckedViews = checkLineItemAddons();
            if (canCanSelected || uncheckedViews == null) {
                // addon values != null

                if (Utils.isNetworkAvailable(getActivity())) {
                    startAddingToCart();
                } else {
                    Utils.showSnackbar(getString(R.string.no_internet), getActivity());
                }
            }else{
                // addon values == null
                if (null != mAdapter && !canCanSelected) {
                    mAdapter.notifyUnSelectedView(mRecyclerView, uncheckedViews, getActivity());
                }
            }
        }
    }

    /**
     * Finds the first addon option that still needs a selection.
     * @return positions of the unselected addon option, or null when all required options are selected
     */
    private HashMap<String, Integer> checkLineItemAddons() {
        // Applies only when an adapter exists and the customization dropdown flag is on. For addon
        // type i it takes the adapter's selected value id at i and finds the matching value that
        // has children and standard stitching sizes. It then walks that value's option types. The
        // returned map holds the indices i, j and k at the moment of return.
        if (mAdapter != null && mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
            if (mAddOnType != null && !mAddOnType.isEmpty()) {
                List<Integer> addOnOptionIds = mAdapter.getAddOnOptionIds();
                // The adapter list length drives the loop, and index i also reads mAddOnType, so
                // the two lists are expected to line up.
                int countOfAddonTypes = addOnOptionIds.size();
                HashMap<String, Integer> uncheckedViews = new HashMap<>();
                for (int i = 0; i < countOfAddonTypes; i++) {
                    int addonValueId = addOnOptionIds.get(i);
                    // The keys are overwritten on each pass, so the map always holds the current
                    // indices when it is returned.
                    uncheckedViews.put("addonType", i);
                    List<AddonTypeValue> addonTypeValues = mAddOnType.get(i).getAddonTypeValues();
                    int countOfAddonTypeValues = addonTypeValues.size();
                    for (int j = 0; j < countOfAddonTypeValues; j++) {
                        AddonTypeValue addonTypeValue = addonTypeValues.get(j);
                        Log.d(TAG, "checkLineItemAddons: addonOptionTypeValue " + addonTypeValue.getPName());
                        uncheckedViews.put("addonTypeValue", j);
                        if (addonTypeValue.getStandardStichingSizes() != null && addonTypeValue.getId() == addonValueId
                                && addonTypeValue.getHasChild()) {
                            ArrayList<AddonOptionType> addonOptionTypes = (ArrayList<AddonOptionType>) addonTypeValue.getAddonOptionTypes();
                            int countOfAddonOptionTypes = addonOptionTypes.size();
                            for (int k = 0; k < countOfAddonOptionTypes; k++) {
                                AddonOptionType addonOptionType = addonOptionTypes.get(k);
                                uncheckedViews.put("addonOptionType", k);
                                addonOptionType.getPName();
                                // Plus size is read from the first addon type, whatever i is; a
                                // null flag counts as off.
                                boolean plusSizeEnabled = mProductDetail.getAddonTypes().get(0).getPlusSizeEnable() != null
                                        && mProductDetail.getAddonTypes().get(0).getPlusSizeEnable();
                                // With plus size off, any blank option returns at once. The
                                // name-specific rules below therefore only decide when plus size
                                // is on. For example, a blank fabric color option under regular
                                // stitching returns only if the plus size button was pressed.
                                if (StringUtils.isBlank(addonOptionType.getSelectedId()) && !plusSizeEnabled) {
                                    return uncheckedViews;
                                }
                                String optionName = addonOptionType.getPName().trim().toLowerCase();
                                String selectedId = addonOptionType.getSelectedId();
                                // Regular blouse stitching: in plus size mode the plus size and
                                // fabric color options are required; otherwise only the standard
                                // stitching options are required.
                                if (addonTypeValue.getPName().toLowerCase().trim().contentEquals("regular blouse stitching")) {
                                    if (plusSizeButtonClicked) {
                                        HashSet<String> plusSizeOptions = new HashSet<>();
                                        plusSizeOptions.add("select plus size");
                                        plusSizeOptions.add("select fabric color");
                                        if (plusSizeOptions.contains(optionName) && StringUtils.isBlank(selectedId)) {
                                            return uncheckedViews;
                                        }
                                    } else if (optionName.trim().toLowerCase().contentEquals("standard stitching options")
                                            && StringUtils.isBlank(selectedId)) {
                                        return uncheckedViews;
                                    }
                                } else if (addonTypeValue.getPName().toLowerCase().trim().contentEquals("custom blouse stitching")) {
                                    // Custom blouse stitching: in plus size mode each option is
                                    // required; otherwise only the bust size is required.
                                    if (customStitchingPlusButton) {
                                        if (StringUtils.isBlank(addonOptionType.getSelectedId())) {
                                            return uncheckedViews;
                                        }
                                    } else if (optionName.trim().toLowerCase().contentEquals("select bust size")
                                            && StringUtils.isBlank(selectedId)) {
                                        return uncheckedViews;
                                    }
                                } else if (StringUtils.isBlank(addonOptionType.getSelectedId())) {
                                    // Any other selected value with children requires each of its
                                    // options to be chosen.
                                    return uncheckedViews;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private void placeOrder() {
        // Buy Now differs from Add to Cart only in mPlaceOrderClicked, which addedToCartSuccessful
        // reads to decide whether to open the cart.
        addToCart();
    }

    private void addToCartFailed(String errorMessage) {
        if (isAdded()) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Calls AddToCartAsync.
     */
    @Override
    public void startAddingToCart() {
        // Posts one cart request whose body has the form {"line_items": [main item, extra
        // items...]}. Closing the progress dialog cancels the request. The answer arrives in
        // addedToCartSuccessful or addedToCartFailed.
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...", "Adding Product to Cart ...", true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnDismissListener(dialogInterface -> {
            if (mAddToCartAsync != null) {
                mAddToCartAsync.cancel(true);
            }
        });
        JSONObject jobjLineItem = new JSONObject();
        try {
            JSONObject jsonObjectLineItemParams = new JSONObject();
            // The main line item carries design_id, variant_id when the product has variants, a
            // quantity fixed at 1, the adapter's size as name, the addon attributes, and the
            // listing type as source.
            jsonObjectLineItemParams.put("design_id", mProductDetail.getId().toString());
            if (mProductDetail.getVariants() != null && mProductDetail.getVariants().size() > 0) {
                int selectedVariantId = mAdapter.getVarientId();
                jsonObjectLineItemParams.put("variant_id", String.valueOf(selectedVariantId));
            }
            jsonObjectLineItemParams.put("quantity", String.valueOf(1));
            String productSize = (mAdapter.getProductSize());
            if (null != productSize) {
                jsonObjectLineItemParams.put("name", mAdapter.getProductSize());
            }
            //Checking for AddonTypes
            if (mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() != 0) {
                // Checking for customization dropdown feature
                if (mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
                    // With the dropdown flag on, the adapter supplies the selected ids. Otherwise
                    // the list stored by onCustomizationSelected is used, so the dialog must have
                    // completed before this runs.
                    addOnOptionsIds = mAdapter.getAddOnOptionIds();
                }
                JSONObject allAddonValueObjects = new JSONObject();
                // Each addon type i becomes an entry keyed by its index as a string, holding
                // addon_type_value_id and notes, and sometimes addon_option_type_id.
                for (int i = 0; i < addOnOptionsIds.size(); i++) {
                    JSONObject addonAttrs = new JSONObject();
                    int addonValueId = (int) addOnOptionsIds.get(i);
                    ArrayList<AddonTypeValue> addonTypeValues = (ArrayList<AddonTypeValue>) mAddOnType.get(i).getAddonTypeValues();
                    int countOfAddonTypeValues = addonTypeValues.size();
                    StringBuilder notesValue = new StringBuilder();
                    for (int j = 0; j < countOfAddonTypeValues; j++) {
                        int addonTypeValueId = addonTypeValues.get(j).getId();
                        // Notes come only from the selected value, and only when that value has
                        // child options.
                        if (addonTypeValues.get(j).getHasChild() && addonTypeValueId == addonValueId) {
                            ArrayList<AddonOptionType> addonOptionTypes = (ArrayList<AddonOptionType>) addonTypeValues.get(j).getAddonOptionTypes();
                            int countOfAddonOptionTypes = addonOptionTypes.size();
                            //This loop fetches the notesValue
                            for (int k = 0; k < countOfAddonOptionTypes; k++) {
                                String addonOptionTypePName = addonOptionTypes.get(k).getPName();
                                // Special case for Standard Stitching Size
                                if (addonOptionTypePName.equalsIgnoreCase("standard stitching options")) {
                                    // The standard stitching size is stored on the value and
                                    // prepended after the loop, instead of being joined with the
                                    // other notes.
                                    addonTypeValues.get(j).setSelectedStandardStitchingSize(addonOptionTypes.get(k).getSelectedId());
                                } else {
                                    // Removes "Select" from the label and skips checkbox options.
                                    // For example, Select Bust Size with 34 followed by Select
                                    // Length with 40 gives " Bust Size:34,  Length:40", with the
                                    // leading spaces kept.
                                    addonOptionTypePName = addonOptionTypePName.replaceAll("Select", "");
                                    if (!addonOptionTypes.get(k).getOptionType().equals("checkbox")) {
                                        if (notesValue.toString().equalsIgnoreCase("")) {
                                            if (addonOptionTypes.get(k).getSelectedId() != null) {
                                                notesValue.append(addonOptionTypePName).append(":").append(addonOptionTypes.get(k).getSelectedId());
                                            }
                                        } else {
                                            if (addonOptionTypes.get(k).getSelectedId() != null) {
                                                notesValue.append(", ").append(addonOptionTypePName).append(":").append(addonOptionTypes.get(k).getSelectedId());
                                            }
                                        }
                                    }
                                }
                            }
                            // For example, size M placed before the notes above gives "Standard
                            // Stitching Size:size-M,  Bust Size:34".
                            if (addonTypeValues.get(j).getSelectedStandardStitchingSize() != null) {
                                notesValue.insert(0,"Standard Stitching Size:size-" + addonTypeValues.get(j).getSelectedStandardStitchingSize() + ", ");
                            }
                        }
                    }
                    addonAttrs.put("addon_type_value_id", String.valueOf(addonValueId));
                    // For the can-can addon, each chosen option adds its name and the name of its
                    // first value, as name:value, to the notes, joined with commas in the same
                    // way.
                    if (canCanSelected && addonValueId == mCanCanID && mCanCanOptions!=null ) {
                        List<AddonOptionType> canCanOptions = mAddonTypeValue.getAddonOptionTypes();
                        for (int p = 0; p < canCanOptions.size(); p++) {
                            if (mCanCanOptions.contains(canCanOptions.get(p).getId().toString())){
                                String canCanKey = canCanOptions.get(p).getPName();
                                if (notesValue.toString().equalsIgnoreCase("")) {
                                    notesValue.append(canCanKey).append(":").append(canCanOptions.get(p).getAddonOptionValues().get(0).getPName());
                                } else {
                                    notesValue.append(", ").append(canCanKey).append(":").append(canCanOptions.get(p).getAddonOptionValues().get(0).getPName());
                                }
                            }
                        }
                    }
                    addonAttrs.put("notes", notesValue.toString());
                    // The can-can addon also gets addon_option_type_id. It holds the list in its
                    // toString form, for example [3, 7] for an ArrayList, or an empty string when
                    // nothing was chosen.
                    if(canCanSelected && addonValueId == mCanCanID){
                        if(mCanCanOptions!=null && mCanCanOptions.size()>0) {
                            addonAttrs.put("addon_option_type_id", mCanCanOptions.toString());
                        }else{
                            addonAttrs.put("addon_option_type_id", "");
                        }
                    }
                    allAddonValueObjects.put(String.valueOf(i), addonAttrs);
                }

                jsonObjectLineItemParams.put("line_item_addons_attributes", allAddonValueObjects);
            }
            jsonObjectLineItemParams.put("source", mListingType);

            JSONArray designParams = new JSONArray();
            designParams.put(jsonObjectLineItemParams);
            // Each extra design becomes its own line item. Android's JSONObject.put removes the
            // key for a null value, so a null variant leaves variant_id out.
            if (mAddonHashMap != null) {
                for (Map.Entry<String, String> entry : mAddonHashMap.entrySet()) {
                    JSONObject additionalDesign = new JSONObject();
                    additionalDesign.put("design_id", entry.getKey());
                    if (entry.getValue() != null)
                        additionalDesign.put("variant_id", entry.getValue());
                    else
                        additionalDesign.put("variant_id", null);
                    designParams.put(additionalDesign);
                }
            }
            jobjLineItem.put("line_items", designParams);
            Logger.d("debuglogging", TAG + " : startAddingToCart() : line item object : " + jobjLineItem.toString());
        } catch (JSONException e) {
            // A JSON error is logged, and the request is still sent with whatever body was built
            // up to that point.
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        SharedPreferencesManager intentManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        // Adds the stored FCM token to the base headers; login headers follow when the user is
        // logged in.
        headers.put("Fcm-Token", intentManager.getFCMToken());
        if (mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject loginHeaders = new JSONObject(intentManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
        Request request = new  Request.RequestBuilder("https://api.vestra.example/api/v1/user/cart/line_item", Request.RequestTypeEnum.POST).setBodyJson(jobjLineItem).setHeaders(headers).build();
        mAddToCartAsync = new AddToCartAsync(this, getActivity());
        mAddToCartAsync.executeTask(request);
    }

    /**
     * Handles successful response Add to cart call
     * @param response Response object
     */
    @Override
    public void addedToCartSuccessful(Response response) {
        // On a 200, the flags decide the next step: Buy Now opens the cart, Quick COD opens the
        // Quick COD screen with strPinCode, and a plain add shows a snackbar; the flag that was
        // used is cleared. Then the add is tagged, each extra design is tagged,
        // add_to_cart_success is broadcast and the host reloads its cart count. Other codes tag a
        // failure and show the first server error.
        if (isAdded()) {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            if (response.getResponseCode() == 200) {

                if (mPlaceOrderClicked) {
                    tagBuyNowCLickSuccessEvent(response);
                    Intent intent = new Intent(getActivity(), CartActivity.class);
                    // Story Widget keeps its own Source for the cart screen; any other listing
                    // reports Product Detail.
                    if (mListingType != null && mListingType.equals("Story Widget")) {
                        intent.putExtra("Source", "Story Widget");
                    } else {
                        intent.putExtra("Source", "Product Detail");
                    }
                    startActivity(intent);
                    mPlaceOrderClicked = false;
                } else if (mQuickCodClicked) {
                    tagQuickCodClickSuccessEvent();
                    startQuickCodActivity(strPinCode);
                    mQuickCodClicked = false;
                } else {
                    tagAddToCartSuccessEvent(response);
                    Utils.showSnackBar("Added to cart", getActivity(), Snackbar.LENGTH_SHORT);
                }
                // The Firebase add-to-cart event uses quantity 1 and the currency read from the
                // response headers.
                FirebaseAnalyticsManager.tagFirebaseAddToCartEvent(String.valueOf(mProductDetail.getId()),
                        mProductDetail.getTitle(), mProductDetail.getCategoryName(), 1l, mProductDetail.getDiscountPrice(),
                        mProductDetail.getDiscountPrice(), Utils.getCurrency(response.getHeaders(), getContext()));
                if(mAddonHashMap != null) {
                    for (HashMap.Entry<String, String> entry : mAddonHashMap.entrySet()) {
                        FirebaseAnalyticsManager.tagCompleteTheLookOpted(entry.getKey(), entry.getValue(), Utils.getCurrency(response.getHeaders(), getContext()));
                    }
                }
                // Lets other screens know an item was added. Reloading the cart badge needs a
                // BaseMenuActivity host.
                Intent intent = new Intent("add_to_cart_success");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                //Reloading Cart count menu
                if (getActivity() instanceof BaseMenuActivity) {
                    ((BaseMenuActivity) getActivity()).loadCartCount();
                }
            } else {
                try {
                    if (mPlaceOrderClicked) {
                        tagBuyNowCLickFailedEvent(response);
                    } else if (mQuickCodClicked) {
                        tagQuickCodClickFailedEvent(response);
                        mQuickCodClicked = false;
                    } else {
                        tagAddToCartFailEvent(response);
                    }
                    // The message is the first key of the errors object followed by the first
                    // element of its array. For example, {"errors":{"quantity":["is not
                    // available"]}} gives "quantity is not available". If the body does not have
                    // that shape, the catch sends the response on to addedToCartFailed.
                    JSONObject jsonObject = new JSONObject(response.getBody());
                    JSONObject innerObj = jsonObject.getJSONObject("errors");
                    Iterator<?> vallInner = innerObj.keys();
                    String errorMessage = "";
                    if (vallInner.hasNext()) {
                        errorMessage = (String) vallInner.next();
                        if (innerObj.getJSONArray(errorMessage) instanceof JSONArray) {
                            errorMessage = errorMessage + " " + innerObj.getJSONArray(errorMessage).get(0).toString();
                        }
                    }
                    addToCartFailed(errorMessage);

                } catch (Exception e) {
                    Logger.v("", "Exception: " + e.toString());
                    crashlytics.log(TAG + " Add to cart Response issue " + response.getBody() + "\n" + e.toString());
                    addedToCartFailed(response);
                }
            }
        }
    }

    /**
     * Handles failed response of Add to cart call
     * @param response Response object
     */
    @Override
    public void addedToCartFailed(Response response) {
        // Closes the progress dialog if the fragment is still added, tags the failure for the
        // current flow and clears the Quick COD flag. It then shows a no-internet snackbar for
        // code 0, or otherwise the first server error in the same key-plus-message form used by
        // addedToCartSuccessful.
        if (isAdded()) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        if (mPlaceOrderClicked) {
            tagBuyNowCLickFailedEvent(response);
        } else if (mQuickCodClicked) {
            tagQuickCodClickFailedEvent(response);
            mQuickCodClicked = false;
        } else {
            tagAddToCartFailEvent(response);
        }
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_SHORT);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response.getBody());
                JSONObject innerObj = jsonObject.getJSONObject("errors");
                Iterator<?> vallInner = innerObj.keys();
                String errorMessage = "";
                if (vallInner.hasNext()) {
                    errorMessage = (String) vallInner.next();
                    if (innerObj.getJSONArray(errorMessage) instanceof JSONArray) {
                        errorMessage = errorMessage + " " + innerObj.getJSONArray(errorMessage).get(0).toString();
                    }
                }
                Utils.showSnackBar(errorMessage, getActivity(), Snackbar.LENGTH_SHORT);
            } catch (Exception e) {
                Logger.v("", "Exception: " + e.toString());
                crashlytics.log(TAG + " Add to cart Response issue " + response.getBody() + "\n" + e.toString());
            }
        }
    }


    /**
     * Place order clicked failed - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagBuyNowCLickFailedEvent(Response response) {

        // Sends the failure twice under the older event names and once to NewEventManager. It
        // reads mProductDetail fields directly, so a product must have loaded. Prices are
        // strSymbol followed by the value, or "Error" when the price is null.
        String failedEventString = "Buy now failed. ";
        failedEventString = failedEventString + String.valueOf(response.getResponseCode()) + " ";
        failedEventString = failedEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(failedEventString);
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }

        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());

        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        // The offer is reported only when it has a type and a non-empty message, in the form type
        // : message.
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals("")) {
            eventFlowParams.put("Product Offer", mProductDetail.getProductOffer().getType() + " : " + mProductDetail.getProductOffer().getMsg());
        }
        // The response details sit in a try, so a missing request still lets the event go out,
        // without the keys after the one that failed.
        try {
            eventFlowParams.put("Response", response.getBody());
            eventFlowParams.put("Response Code", String.valueOf(response.getResponseCode()));
            eventFlowParams.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {
            crashlytics.log(TAG + " \n" + e.toString());
        }
        EventManager.tagEvent("Buy Now Click Failed", eventFlowParams);
        EventManager.tagEvent("Buy Now Clicked", eventFlowParams);

        HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
        mProductDetailLoadParams.put("Event State", "Failure");
        // Source is Story Widget for that listing type, the Source argument when it names the
        // deep-link source, and Product Detail otherwise.
        if (mListingType != null && mListingType.equals("Story Widget")) {
            mProductDetailLoadParams.put("Source", "Story Widget");
        } else if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
            mProductDetailLoadParams.put("Source", "Facebook Deep Link");
        } else {
            mProductDetailLoadParams.put("Source", "Product Detail");
        }


        mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
        mProductDetailLoadParams.put("productId", mProductDetail.getId().toString());
        mProductDetailLoadParams.put("productTitle", mProductDetail.getTitle());
        mProductDetailLoadParams.put("Product Category", mProductDetail.getCategoryName());
        mProductDetailLoadParams.put("Product Designer", mProductDetail.getDesigner().getName());
        mProductDetailLoadParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        mProductDetailLoadParams.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null) {
            mProductDetailLoadParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            mProductDetailLoadParams.put("Product Price", "Error");
        }
        mProductDetailLoadParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        try {
            mProductDetailLoadParams.put("Request URL", response.getRequest().getUrl());
            mProductDetailLoadParams.put("Response", response.getBody());
            mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));

        } catch (Exception e) {
            // Any failure while reading the response marks all three keys as exception.
            mProductDetailLoadParams.put("Request URL", "exception");
            mProductDetailLoadParams.put("Response", "exception");
            mProductDetailLoadParams.put("Response Code", "exception");
        }

        NewEventManager.tagNewEvent("Buy Now Clicked", mProductDetailLoadParams);


    }



    /**
     * Place order clicked success - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagBuyNowCLickSuccessEvent(Response response) {

        // Same shape as the failure tagging, with success names. Here the deep-link source can
        // also come from the listing type itself, and the response fields are read without a try.
        String successEventString = "Buy now success. ";
        successEventString = successEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(successEventString);
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals("")) {
            eventFlowParams.put("Product Offer", mProductDetail.getProductOffer().getType() + " : " + mProductDetail.getProductOffer().getMsg());
        }
        EventManager.tagEvent("Buy Now Click Success", eventFlowParams);
        EventManager.tagEvent("Buy Now Clicked", eventFlowParams);


        HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
        mProductDetailLoadParams.put("Event State", "Success");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            mProductDetailLoadParams.put("Source", "Story Widget");
        } else {
            if (mListingType != null && mListingType.equals("Facebook Deep Link")) {
                mProductDetailLoadParams.put("Source", "Facebook Deep Link");
            } else if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                mProductDetailLoadParams.put("Source", "Facebook Deep Link");
            } else {
                mProductDetailLoadParams.put("Source", "Product Detail");
            }
        }


        mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
        mProductDetailLoadParams.put("productId", mProductDetail.getId().toString());
        mProductDetailLoadParams.put("productTitle", mProductDetail.getTitle());
        mProductDetailLoadParams.put("Product Category", mProductDetail.getCategoryName());
        mProductDetailLoadParams.put("Product Designer", mProductDetail.getDesigner().getName());
        mProductDetailLoadParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        mProductDetailLoadParams.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null) {
            mProductDetailLoadParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            mProductDetailLoadParams.put("Product Price", "Error");
        }
        mProductDetailLoadParams.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));

        mProductDetailLoadParams.put("Request URL", response.getRequest().getUrl());
        mProductDetailLoadParams.put("Response", response.getBody());
        mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));

        NewEventManager.tagNewEvent("Buy Now Clicked", mProductDetailLoadParams);

    }


    /**
     * Add to Cart clicked failed - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagAddToCartFailEvent(Response response) {

        // Add to cart failure: sends the older events under two names, then an Add To Cart event
        // whose Source is only Story Widget or Product Detail.
        String failedEventString = "Add to cart failed. ";
        failedEventString = failedEventString + String.valueOf(response.getResponseCode()) + " ";
        failedEventString = failedEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(failedEventString);
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null &&  mProductDetail.getProductOffer().getType() != null  && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals("")) {
            eventFlowParams.put("Product Offer", mProductDetail.getProductOffer().getType() + " : " + mProductDetail.getProductOffer().getMsg());
        }
        try {
            eventFlowParams.put("Response", response.getBody());
            eventFlowParams.put("Response Code", String.valueOf(response.getResponseCode()));
            eventFlowParams.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {
            crashlytics.log(TAG + " \n" + e.toString());
        }
        EventManager.tagEvent("Add To Cart Click Failed", eventFlowParams);
        EventManager.tagEvent("Add To Cart Clicked", eventFlowParams);

        HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
        mProductDetailLoadParams.put("Event State", "Failure");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            mProductDetailLoadParams.put("Source", "Story Widget");
        } else {
            mProductDetailLoadParams.put("Source", "Product Detail");
        }
        mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
        mProductDetailLoadParams.put("productId", mProductDetail.getId().toString());
        mProductDetailLoadParams.put("productTitle", mProductDetail.getTitle());
        mProductDetailLoadParams.put("Product Category", mProductDetail.getCategoryName());
        mProductDetailLoadParams.put("Product Designer", mProductDetail.getDesigner().getName());
        mProductDetailLoadParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        mProductDetailLoadParams.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null) {
            mProductDetailLoadParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            mProductDetailLoadParams.put("Product Price", "Error");
        }
        mProductDetailLoadParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());

        try {
            mProductDetailLoadParams.put("Request URL", response.getRequest().getUrl());
            mProductDetailLoadParams.put("Response", response.getBody());
            mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            mProductDetailLoadParams.put("Request URL", "exception");
            mProductDetailLoadParams.put("Response", "exception");
            mProductDetailLoadParams.put("Response Code", "exception");
        }

        NewEventManager.tagNewEvent("Add To Cart", mProductDetailLoadParams);

    }


    /**
     * Add to Cart clicked success - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagAddToCartSuccessEvent(Response response) {

        // Add to cart success, laid out like tagBuyNowCLickSuccessEvent but with Add To Cart event
        // names.
        String successEventString = "Add to cart success. ";
        successEventString = successEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(successEventString);
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals("")) {
            eventFlowParams.put("Product Offer", mProductDetail.getProductOffer().getType() + " : " + mProductDetail.getProductOffer().getMsg());
        }
        EventManager.tagEvent("Add To Cart Click Success", eventFlowParams);
        EventManager.tagEvent("Add To Cart Clicked", eventFlowParams);

        HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
        mProductDetailLoadParams.put("Event State", "Success");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            mProductDetailLoadParams.put("Source", "Story Widget");
        } else {
            if (mListingType != null && mListingType.equals("Facebook Deep Link")) {
                mProductDetailLoadParams.put("Source", "Facebook Deep Link");
            } else if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                mProductDetailLoadParams.put("Source", "Facebook Deep Link");
            } else
                mProductDetailLoadParams.put("Source", "Product Detail");
        }
        mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
        mProductDetailLoadParams.put("productId", mProductDetail.getId().toString());
        mProductDetailLoadParams.put("productTitle", mProductDetail.getTitle());
        mProductDetailLoadParams.put("Product Category", mProductDetail.getCategoryName());
        mProductDetailLoadParams.put("Product Designer", mProductDetail.getDesigner().getName());

        mProductDetailLoadParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        mProductDetailLoadParams.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null) {
            mProductDetailLoadParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            mProductDetailLoadParams.put("Product Price", "Error");
        }
        mProductDetailLoadParams.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));

        mProductDetailLoadParams.put("Request URL", response.getRequest().getUrl());
        mProductDetailLoadParams.put("Response", response.getBody());
        mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));

        NewEventManager.tagNewEvent("Add To Cart", mProductDetailLoadParams);
    }



    /**
     * Quick cod clicked - Event for success
     */
    private void tagQuickCodClickSuccessEvent() {

        // Quick COD success goes only to the older events, and also records whether the sticky
        // button flag was on.
        String successEventString = "Quick COD success. ";
        successEventString = successEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(successEventString);
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        eventFlowParams.put("Quick COD Button Bottom", String.valueOf(mFirebaseRemoteConfig.getBoolean(EventManager.STICKY_BUTTON)));
        EventManager.tagEvent("Quick Cod Click Success", eventFlowParams);
        EventManager.tagEvent("Quick Cod Clicked", eventFlowParams);
    }

    /**
     * Quick Cod clicked failed - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagQuickCodClickFailedEvent(Response response) {

        // Quick COD failure: the same fields as the success event plus response details read in a
        // try. No NewEventManager event is sent.
        String failedEventString = "Quick cod order failed. ";
        failedEventString = failedEventString + String.valueOf(response.getResponseCode()) + " ";
        failedEventString = failedEventString + Utils.productDetailToString(mProductDetail);
        EventManager.log(failedEventString);

        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product State", mProductDetail.getState());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        eventFlowParams.put("Quick COD Button Bottom", String.valueOf(mFirebaseRemoteConfig.getBoolean(EventManager.STICKY_BUTTON)));

        try {
            eventFlowParams.put("Response", response.getBody());
            eventFlowParams.put("Response Code", String.valueOf(response.getResponseCode()));
            eventFlowParams.put("Request URL", response.getRequest().getUrl());
        } catch (Exception e) {
            crashlytics.log(TAG + " \n" + e.toString());
        }
        EventManager.tagEvent("Quick Cod Click Failed", eventFlowParams);
        EventManager.tagEvent("Quick Cod Clicked", eventFlowParams);
    }

    //*************************************************************************************
//                                  EVENT TAGGING MISCELLANEOUS FUNCTIONALITIES
//*************************************************************************************

    /**
     * Cod loading failure - event tagging
     * @param response - refer Response.java for more details
     */
    private void tagCodLoadFailed(Response response) {
        // The duration is the long difference converted to a double. For example, a start of 1000
        // and an end of 1350 appear as "350.0" in the event.
        EventManager.log("Cod load failed . " + mProductDetail.getId().toString());
        String failedEvent = "Check COD Load Failure";
        double time = mEndTime - mStartTime;
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
        eventFlowParams.put("Response", response.getBody());
        eventFlowParams.put("Response Code", String.valueOf(response.getResponseCode()));
        eventFlowParams.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent(failedEvent, eventFlowParams);
    }

    /**
     * Cod loading succes- event tagging
     * @param response - refer Response.java for more details
     */
    private void tagCodLoadSuccess(Response response) {
        // Same timing as the failure event, with the checked pincode in place of the response
        // details.
        EventManager.log("Cod load success. " + mProductDetail.getId().toString());
        String failedEvent = "Check COD Load Success";
        double time = mEndTime - mStartTime;
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
        eventFlowParams.put("COD Pincode", strPinCode);
        EventManager.tagEvent(failedEvent, eventFlowParams);
    }

    /**
     * Similar products load failure - event tagging
     */
    private void tagSimilarProductsLoadFailedEvent() {
        // Sends an older event with product fields, then a Product Listing Load event of type
        // Similar Products with a fixed page 1. Source comes from the arguments unless the listing
        // is Story Widget, so the arguments must be present.
        EventManager.log("Similar product load failed. " + mResponseCode + " " + mProductDetail.getId().toString());
        String failedEvent = "Similar Products Load Failed";
        double time = mEndTime - mStartTime;
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        EventManager.tagEvent(failedEvent, eventFlowParams);

        HashMap<String, String> similarProductsLoadParams = new HashMap<>();
        similarProductsLoadParams.put("Event State", "Failure");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            similarProductsLoadParams.put("Source", "Story Widget");
        } else {
            similarProductsLoadParams.put("Source", getArguments().getString("Source"));
        }
        similarProductsLoadParams.put("type", "Similar Products");
        similarProductsLoadParams.put("Email Id", NewEventManager.getEmailId());
        similarProductsLoadParams.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        similarProductsLoadParams.put("Page Number", String.valueOf(1));
        similarProductsLoadParams.put("Request URL", mSimilarProductsUrl);
        similarProductsLoadParams.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", similarProductsLoadParams);
    }

    /**
     * Similar products loaded - event tagging
     */
    private void tagSimilarProductsLoadedEvent() {
        // Success counterpart with the same fields and Event State set to Success.
        EventManager.log("Similar Product loaded success. " + mProductDetail.getId().toString());
        String loadedEvent = "Similar Products Load Success";
        double time = mEndTime - mStartTime;
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());

        EventManager.tagEvent(loadedEvent, eventFlowParams);

        HashMap<String, String> similarProductsLoadParams = new HashMap<>();
        similarProductsLoadParams.put("Event State", "Success");
        similarProductsLoadParams.put("type", "Similar Products");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            similarProductsLoadParams.put("Source", "Story Widget");
        } else {
            similarProductsLoadParams.put("Source", getArguments().getString("Source"));
        }
        similarProductsLoadParams.put("Email Id", NewEventManager.getEmailId());
        similarProductsLoadParams.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        similarProductsLoadParams.put("Page Number", String.valueOf(1));
        similarProductsLoadParams.put("Request URL", mSimilarProductsUrl);
        similarProductsLoadParams.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", similarProductsLoadParams);
    }

    /**
     * Tagging product detail tabs load event
     */
    private void tagEventTabsLoaded() {
        // Tags a tab load with the requested product id only.
        HashMap<String, String> tabsLoadedParams = new HashMap<>();
        tabsLoadedParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        tabsLoadedParams.put("productId",mProductId);
        EventManager.tagEvent("Product Detail Specifications Tabs Load Success", tabsLoadedParams);
    }

    /**
     * Tagging product detail tabs load failed event
     */
    private void tagEventTabsLoadFailed(Response response) {
        // Tags a tab failure with the response body, code and URL.
        HashMap<String, String> tabsLoadFailedParams = new HashMap<>();
        tabsLoadFailedParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        tabsLoadFailedParams.put("productId", mProductId);
        tabsLoadFailedParams.put("Response", response.getBody());
        tabsLoadFailedParams.put("Response Code", String.valueOf(response.getResponseCode()));
        tabsLoadFailedParams.put("Request URL", response.getRequest().getUrl());
        EventManager.tagEvent("Product Detail Specifications Tabs Load Failure", tabsLoadFailedParams);
    }

    /**
     * Tags a similar-product tap under two names, then records it through
     * EventManager.setMostLikelyProduct with its large image. loadProduct reads
     * EventManager.getMostLikelyToBuyProduct when it has no URL. A failure while recording is only
     * logged.
     */
    private void tagOnProductClicked(Design product) {
        EventManager.log("Similar Product Clicked. " + product.getId().toString());
        String currencySymbol = Utils.getCurrencySymbol(product.getHexSymbol(), product.getStrCurrencySymbol(),
                product.getSymbol());
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Product Id", product.getId().toString());
        eventFlowParams.put("Product Title", product.getTitle());
        eventFlowParams.put("Product Price", currencySymbol.concat(product.getPrice().toString()));
        eventFlowParams.put("Product Discount Price", currencySymbol.concat(product.getDiscountPrice().toString()));
        eventFlowParams.put("Product Designer", product.getDesigner());
        eventFlowParams.put("Product Category", product.getCategoryName());
        EventManager.tagEvent("Similar Product Clicked", eventFlowParams);

        HashMap<String, String> allProductParams = new HashMap<>();
        allProductParams.put("Product Id", product.getId().toString());
        allProductParams.put("Product Title", product.getTitle());
        allProductParams.put("Product Price", currencySymbol.concat(product.getPrice().toString()));
        allProductParams.put("Product Discount Price", currencySymbol.concat(product.getDiscountPrice().toString()));
        allProductParams.put("Product Designer", product.getDesigner());
        allProductParams.put("Source", "Similar Products");
        allProductParams.put("Product Category", product.getCategoryName());
        EventManager.tagEvent("All Product Clicked", allProductParams);
        try {
            EventManager.setMostLikelyProduct(eventFlowParams, product.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Setting most likely product issue\n" + e.toString());
        }
    }

    /**
     * Sends the response body and code under a failure name and a general name.
     */
    private void tagPlaceOrderClickFailedEvent(Response response) {
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Response", response.getBody());
        eventFlowParams.put("Response Code", response.getResponseCode() + "");
        EventManager.tagEvent("Place Order Click Failure", eventFlowParams);
        EventManager.tagEvent("Place Order Click", eventFlowParams);
    }

    /**
     * Tags a designer tap with the image shown, the prices, the discount percent and the designer
     * id.
     */
    private void tagProductDesignerClick(String productImageUrl) {
        EventManager.log("Product Designer Clicked. " + mProductDetail.getId().toString() + " "
                + mProductDetail.getDesigner().getName());
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Image Url", productImageUrl);
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        eventFlowParams.put("Designer Id", String.valueOf(mProductDetail.getDesigner().getId()));
        EventManager.tagEvent("Product Designer Click", eventFlowParams);
    }

    /**
     * Tags a share with its channel and content type. The image URL is taken from mImages at the
     * pager position modulo the image count, so a share method must have filled mImages first.
     */
    public void tagProductShareClick(String shareChannel, Boolean withImage) {
        HashMap<String, String> eventFlowParams = new HashMap<>();
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Product Id", mProductDetail.getId().toString());
        eventFlowParams.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventFlowParams.put("Product Type", mProductDetail.getType());
        } else {
            eventFlowParams.put("Product Type", "");
        }
        eventFlowParams.put("Product Image Url",
                mImages.get(mAdapter.getCurrentItemInViewPager() % mImages.size()).getSizes().getLarge());
        if (mProductDetail.getPrice() != null) {
            eventFlowParams.put("Product Price", strSymbol + mProductDetail.getPrice().toString());
        } else {
            eventFlowParams.put("Product Price", "Error");
        }
        eventFlowParams.put("Product Discount Price", strSymbol + mProductDetail.getDiscountPrice().toString());
        eventFlowParams.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        eventFlowParams.put("Product Designer", mProductDetail.getDesigner().getName());
        eventFlowParams.put("Share Channel", shareChannel);
        eventFlowParams.put("Product Category", mProductDetail.getCategoryName());
        if (withImage) {
            eventFlowParams.put("Share Content", "Image And Text");
        } else {
            eventFlowParams.put("Share Content", "Text");
        }
        EventManager.tagEvent("Product Share Click", eventFlowParams);
        EventManager.tagEvent("Product Detail Share Product Clicked", eventFlowParams);
    }

    /**
     * Product detail load success- event tagging
     * @param response - refer Response.java for more details
     */
    private void tagProductDetailLoadSuccess(ProductDetail productDetail,Response response) {
        // Runs only when there is a product and there are arguments. Any exception inside is
        // logged with the product id and the response, and the remaining events are skipped.
        if(productDetail!=null){
            // Log success when product load is successful
            if(getArguments()!=null) {
                try {

                    EventManager.log("Product detail load success. " + mProductDetail.getId().toString());
                    String successEvent = "Product Details Load Success";
                    HashMap<String, String> eventFlowParams = new HashMap<>();
                    double time = mEndTime - mStartTime;
                    eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
                    eventFlowParams.put("Product Id", productDetail.getId().toString());
                    eventFlowParams.put("Product Title", productDetail.getTitle());
                    if (productDetail.getType() != null) {
                        eventFlowParams.put("Product Type", productDetail.getType());
                    } else {
                        eventFlowParams.put("Product Type", "");
                    }
                    eventFlowParams.put("Product Quantity", productDetail.getQuantity().toString());
                    if (productDetail.getPrice() != null) {
                        eventFlowParams.put("Product Price", strSymbol.concat(productDetail.getPrice().toString()));
                    } else {
                        eventFlowParams.put("Product Price", "Error");
                    }
                    eventFlowParams.put("Product Discount Price", strSymbol.concat(productDetail.getDiscountPrice().toString()));
                    eventFlowParams.put("Product State", productDetail.getState());
                    eventFlowParams.put("Product Designer", productDetail.getDesigner().getName());
                    eventFlowParams.put("Product Category", productDetail.getCategoryName());
                    eventFlowParams.put("Source", getArguments().getString("Source"));
                    eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
                    Bundle bundle = getArguments();
                    // utm_ pairs from the web link's query are copied into the event. For example,
                    // utm_source=mail&page=2&utm_medium=app adds utm_source=mail and
                    // utm_medium=app.
                    if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
                        String url = bundle.getString("webDeepLink");
                        Uri designDetailsUri = Uri.parse(url);
                        String queryString = designDetailsUri.getQuery();
                        if (queryString != null && queryString.contains("utm_")) {
                            String queryParams[] = queryString.split("&");
                            for (String queryParam : queryParams) {
                                if (queryParam.contains("utm_")) {
                                    String keyValue[] = queryParam.split("=");
                                    eventFlowParams.put(keyValue[0], keyValue[1]);
                                }
                            }
                        }
                    }
                    EventManager.tagEvent(successEvent, eventFlowParams);


                    HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
                    mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
                    // NewEventManager's Source is the Source argument, so a missing Source is sent
                    // as null.
                    if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                        mProductDetailLoadParams.put("Source", "Facebook Deep Link");
                    } else mProductDetailLoadParams.put("Source", getArguments().getString("Source"));
                    mProductDetailLoadParams.put("Event State", "Success");
                    mProductDetailLoadParams.put("productId", productDetail.getId().toString());
                    mProductDetailLoadParams.put("productTitle", productDetail.getTitle());
                    if (productDetail.getType() != null) {
                        eventFlowParams.put("Product Type", productDetail.getType());
                    } else {
                        eventFlowParams.put("Product Type", "");
                    }
                    // The stored promotion message is added unless it equals the default live-deal
                    // text, compared without regard to case.
                    if (!mAppSharedPrefs.getPromotionMessage().equalsIgnoreCase("Deal is live now")) {
                        mProductDetailLoadParams.put("Product Details Offer Message", mAppSharedPrefs.getPromotionMessage());
                    }
                    if (productDetail.getPrice() != null) {
                        mProductDetailLoadParams.put("Product Price", strSymbol.concat(productDetail.getPrice().toString()));
                    } else {
                        mProductDetailLoadParams.put("Product Price", "Error");
                    }
                    mProductDetailLoadParams.put("Product Discount Price", strSymbol.concat(productDetail.getDiscountPrice().toString()));
                    mProductDetailLoadParams.put("Product Designer", productDetail.getDesigner().getName());
                    mProductDetailLoadParams.put("Product State", productDetail.getState());
                    mProductDetailLoadParams.put("Product Category", productDetail.getCategoryName());
                    mProductDetailLoadParams.put("Product Quantity", productDetail.getQuantity().toString());
                    mProductDetailLoadParams.put("Response", response.getBody());
                    mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));
                    mProductDetailLoadParams.put("Request URL", mRequestUrl);
                    mProductDetailLoadParams.put("Number of milliseconds Taken", String.valueOf(time));

                    NewEventManager.tagNewEvent("Product Detail Load", mProductDetailLoadParams);
                    if (getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                        NewEventManager.tagNewEvent("Facebook Deep Link Product Detail Load", mProductDetailLoadParams);
                    }

                    // Records the designer through EventManager.setMostLikelyDesigner, together
                    // with the designer's image.
                    HashMap<String, String> designerParams = new HashMap<>();
                    designerParams.put("Designer Id", String.valueOf(productDetail.getDesigner().getId()));
                    designerParams.put("Designer Name", productDetail.getDesigner().getName());
                    EventManager.setMostLikelyDesigner(designerParams, productDetail.getDesigner().getImage());

                    Logger.d(TAG, "source : " + getArguments().getString("Source"));
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " tagProductDetailLoadSuccess Exception for Product ID: " + getProductDetailId() + "\n" + response.toString() + "\n" + e.toString());
                }
            }
        }
    }

    /**
     * Product detail loading Failure - Event tagging
     * @param response - refer Response.java for more details
     */
    private void tagProductDetailLoadFailed(Response response) {
        // Uses the productId and productTitle arguments because no product was parsed, so the
        // arguments must be present. utm_ pairs are copied as in the success event. Splitting with
        // limit -1 keeps an empty value, so utm_term= maps to an empty string.
        EventManager.log("Product detail load failed. " + response.getResponseCode() + " " + getArguments().getString("productId"));
        String failedEvent = "Product Details Load Failed";
        HashMap<String, String> eventFlowParams = new HashMap<>();
        double time = mEndTime - mStartTime;
        eventFlowParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventFlowParams.put("Product Id", getArguments().getString("productId"));
        eventFlowParams.put("Product Title", getArguments().getString("productTitle"));
        eventFlowParams.put("Response", response.getBody());
        eventFlowParams.put("Response Code", response.getResponseCode() + "");
        eventFlowParams.put("Source", getArguments().getString("Source"));
        eventFlowParams.put("Number Of milliseconds Taken", String.valueOf(time));
        Bundle bundle = getArguments();
        if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
            String url = bundle.getString("webDeepLink");
            Uri designDetailsUri = Uri.parse(url);
            String queryString = designDetailsUri.getQuery();
            if (queryString != null && queryString.contains("utm_")) {
                String queryParams[] = queryString.split("&");
                for (String queryParam : queryParams) {
                    if (queryParam.contains("utm_")) {
                        String keyValue[] = queryParam.split("=", -1);
                        eventFlowParams.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        EventManager.tagEvent(failedEvent, eventFlowParams);

        HashMap<String, String> mProductDetailLoadParams = new HashMap<>();
        mProductDetailLoadParams.put("Email Id", NewEventManager.getEmailId());
        mProductDetailLoadParams.put("Source", getArguments().getString("Source"));
        mProductDetailLoadParams.put("Event State", "Failure");
        mProductDetailLoadParams.put("productId", getArguments().getString("productId"));
        mProductDetailLoadParams.put("productTitle", getArguments().getString("productTitle"));
        mProductDetailLoadParams.put("Response", response.getBody());
        mProductDetailLoadParams.put("Response Code", String.valueOf(response.getResponseCode()));
        mProductDetailLoadParams.put("Request URL", mRequestUrl);
        mProductDetailLoadParams.put("Number of milliseconds Taken", String.valueOf(time));

        NewEventManager.tagNewEvent("Product Detail Load", mProductDetailLoadParams);
    }

    /**
     * Getting the current product detail id
     * @return product detail id if arguments are present else -1
     */
    public int getProductDetailId() {
        // Parses the productId argument, giving -1 when there are no arguments or no such key. A
        // non-numeric id throws NumberFormatException.
        Bundle bundle = getArguments();
        return bundle != null ? Integer.parseInt(bundle.getString("productId", "-1")) : -1;
    }
    //*******************************END OF EVENT TAGGING MISCELLANEOUS FUNCTIONALITIES*******************************//

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate, notifies the adapter, cancels any
        // request tasks still running, and drops the display listener reference.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginLogoutReceiver);
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onFragmentDestroy();
        }
        if (null != mAddToCartAsync && !mAddToCartAsync.isCancelled()) {
            mAddToCartAsync.cancel(true);
            mAddToCartAsync = null;
        }
        if (null != mBuyNowAddToCartDisplayListener) {
            mBuyNowAddToCartDisplayListener = null;
        }
        if (null != mAsync && !mAsync.isCancelled()) {
            mAsync.cancel(true);
        }
        if (null != mGetSimilarProductsAsync && !mGetSimilarProductsAsync.isCancelled()) {
            mGetSimilarProductsAsync.cancel(true);
            mGetSimilarProductsAsync = null;
        }
        if (null != mSetUserRecentProductsAsync && !mSetUserRecentProductsAsync.isCancelled()) {
            mSetUserRecentProductsAsync.cancel(true);
            mSetUserRecentProductsAsync = null;
        }
        if (null != productDetailTabAsync && !productDetailTabAsync.isCancelled()) {
            productDetailTabAsync.cancel(true);
            productDetailTabAsync = null;
        }
        if(null != mValidateReviewerAsync && !mValidateReviewerAsync.isCancelled()){
            mValidateReviewerAsync.cancel(true);
            mValidateReviewerAsync = null;
        }
    }

    /**
     * The host activity must implement BuyNowAddToCartDisplayListener; otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mBuyNowAddToCartDisplayListener = (BuyNowAddToCartDisplayListener) getActivity();
    }

    /**
     * 'Buy Now' button clicked
     */
    @Override
    public void onBuyNowClicked() {
        // Marks a Buy Now flow. With variants and no size chosen, it only animates the size row,
        // without a message. Otherwise products with addons pass through showCustomizationDialog,
        // which continues with placeOrder, and other products go straight to addToCart. Exceptions
        // are logged with the product JSON and end in a generic snackbar.
        try {
            mPlaceOrderClicked = true;
            mQuickCodClicked = false;
            if (mProductDetail != null && mProductDetail.getVariants() != null && mProductDetail.getVariants().size() != 0) {
                    if(!isSelectSize) {
                       mAdapter.animateHorizontalScrollView(mRecyclerView);
                    }
                    else{
                        if(mProductDetail.getAddonTypes()!=null && mProductDetail.getAddonTypes().size()>0){
                            showCustomizationDialog();
                        }
                        else{
                            addToCart();
                        }
                    }

            } else {
                if (mProductDetail != null && mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0) {
                    showCustomizationDialog();
                } else {
                    addToCart();
                }

            }
        }
        catch (Exception e){
            String stringdata= new Gson().toJson(mProductDetail);
            CrashReportManager.logException(1, TAG, stringdata, e);
            crashlytics.log(TAG+" "+stringdata+"\n"+e.toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(),Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Addon types used by the addon checks and by line item building. They are set from the
     * product and replaced by the customization dialog.
     */
    private List<AddonType> mAddOnType;

    private void showCustomizationDialog() {
        // With the dropdown flag on, the choices are already held in the adapter, so the flow
        // continues at once according to the flags: placeOrder, the pincode dialog or addToCart.
        // Otherwise a CustomizationDialogFragment receives the product JSON and currency symbol,
        // and its result returns through onCustomizationSelected.
        if(mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)){
            if(mPlaceOrderClicked){
                placeOrder();
            }
            else if(mQuickCodClicked){
                getPincodeFromUser();
            }
            else {
                addToCart();
            }
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("productDetailResponse", new Gson().toJson(mProductDetail));
            bundle.putString("symbol", strSymbol);
            CustomizationDialogFragment fragment = CustomizationDialogFragment.newInstance(bundle, this);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragment.show(fragmentManager, null);
            EventManager.log("Customization Dialog Started. " + mProductId);
        }
    }

    /**
     * Stores the can-can option ids that the dialog reports; startAddingToCart reads them.
     */
    @Override
    public void addCanCanToLineItem(List<String> options) {
        mCanCanOptions = options;
    }

    /**
     * Replaces the extra designs map. A null map is accepted, since both readers check for null.
     */
    @Override
    public void addAddonToCart(HashMap<String, String> addonHashMap) {
        mAddonHashMap = addonHashMap;
    }


    /**
     * Only the retry ripple is handled; it restarts loading through onProductPreLoad.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container: {
                onProductPreLoad();
            }
            break;
        }
    }

    ImageDialogFramgnet mImageDialogFramgnet;
    /**
     * Shows an image dialog for an addon option. When both timer values are non-zero, a
     * CountDownTimer closes it after millisInFuture ms; with either value at 0, it stays until the
     * user closes it. The dialog is shown only when a fragment manager is available.
     */
    @Override
    public void onShowDialog(long millisInFuture, long countDownInterval, AddonOptionType addOnOptionType, final int view) {
        mImageDialogFramgnet = new ImageDialogFramgnet(addOnOptionType,view);
        if (millisInFuture != 0 && countDownInterval != 0) {
            if (getFragmentManager() != null) {
                mImageDialogFramgnet.show(getFragmentManager(), "ImageDialogFramgnet");
            }
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    mImageDialogFramgnet.dismiss(); // when timer is finished
                }
            };
            countDownTimer.start();
        } else {
            if (getFragmentManager() != null) {
                mImageDialogFramgnet.show(getFragmentManager(), "ImageDialogFramgnet");
            }
        }
    }

    /**
     * Marks a plain add. With variants and no size chosen, it prompts and animates, but does
     * nothing while a can-can choice is active. Otherwise it follows the same customization or
     * direct-add path as Buy Now.
     */
    @Override
    public void onAddToCartClicked() {
        try {
            mPlaceOrderClicked = false;
            mQuickCodClicked = false;
            if (mProductDetail != null && mProductDetail.getVariants() != null && mProductDetail.getVariants().size() != 0) {
                if (!isSelectSize) {
                    if(!canCanSelected){
                        Utils.showSnackbar("Select your size", getActivity());
                        mAdapter.animateHorizontalScrollView(mRecyclerView);
                    }
                } else {
                    if(mProductDetail.getAddonTypes()!=null && mProductDetail.getAddonTypes().size()>0){
                        showCustomizationDialog();
                    }
                    else {
                        addToCart();
                    }
                }

            }
            else{

                if(mProductDetail!=null && mProductDetail.getAddonTypes()!=null && mProductDetail.getAddonTypes().size()>0){
                    showCustomizationDialog();
                }
                else {
                    addToCart();
                }
            }
        }
        catch (Exception e){
            String stringdata= new Gson().toJson(mProductDetail);
            CrashReportManager.logException(1, TAG, stringdata, e);
            crashlytics.log(TAG+" "+stringdata+"\n"+e.toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(),Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Keeps the rating for onActivityResult. If the product has reviews, the review list opens for
     * a result. If it has none, a logged-in user is checked with validateReview and a logged-out
     * user is sent to log in.
     */
    @Override
    public void onRatingContainerClicked(ProductDetail productDetail,float mRatingValue) {
        this.mRatingValue = mRatingValue;
        boolean in_stock = productDetail.getState().trim().equalsIgnoreCase("in_stock");
        EventManager.log("Reviews clicked " + mProductDetail.getId().toString());
        if (productDetail.getTotalReview() != null && productDetail.getTotalReview() != 0) {
            Intent intent = new Intent(getActivity(), ReviewsListActivity.class);
            intent.putExtra("design_id", productDetail.getId());
            intent.putExtra("in_stock", in_stock);
            startActivityForResult(intent, ReviewsListActivity.REQUEST_CODE);
        } else if (mAppSharedPrefs.getLoggedIn()) {
            validateReview(productDetail.getId());
        } else if (!mAppSharedPrefs.getLoggedIn()) {
            mAppSharedPrefs.clearLoginFragmentShown();
            Bundle bundle = new Bundle();
            bundle.putString("title", "You need to Log in to rate this product\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
        } else {
            Intent intent = new Intent(getActivity(), ReviewsListActivity.class);
            intent.putExtra("design_id", productDetail.getId());
            intent.putExtra("in_stock", in_stock);
            startActivityForResult(intent, ReviewsListActivity.REQUEST_CODE);
        }
    }

    /**
     * Checks if user is eligible to rate the product
     */
    @Override
    public void validateReview(final Integer designId) {
        // Asks the server whether the user may review this design. The answer comes back, with the
        // design id, to onValidateReview.
        mProgressDialog = ProgressDialog.show(getActivity(), null,
                "Verifying...");
        mProgressDialog.setCancelable(true);
        String strUrl = "https://api.vestra.example/api/v1/user/reviewer";
        strUrl = strUrl + "?" + "design_id=" + designId;
        SharedPreferencesManager intentManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        if (mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject loginHeaders = new JSONObject(intentManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
        Request request = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        mValidateReviewerAsync = new ValidateReviewerAsync(this, designId);
        mValidateReviewerAsync.executeTask(request);
    }

    /**
     * A 200 opens the write-review dialog with this fragment as its target. A 403 explains that a
     * purchase is needed, code 0 reports no internet, and other codes show a generic error.
     */
    @Override
    public void onValidateReview(Response response, Integer designId) {
        if (isAdded()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (response.getResponseCode() == 0) {
                Utils.showSnackbar(getResources().getString(R.string.no_internet), getActivity());
            } else if (response.getResponseCode() == 200) {
                WriteReviewDialogFragment fragment = WriteReviewDialogFragment.newInstance(mAppSharedPrefs.getUserName(),
                        designId, null, null, null);
                fragment.setTargetFragment(this, 0);
                fragment.show(getActivity().getSupportFragmentManager(), "");
            } else if (response.getResponseCode() == 403) {
                Utils.showSnackbar("You need to have successful purchase history before you can review this product.",
                        getActivity());
            } else {
                Utils.showSnackbar("Some Error Occurred", getActivity());
            }
        }
    }

    /**
     * A 200 replaces the cached addresses, a 204 clears them, and other codes go to
     * loadAddressFailed.
     */
    @Override
    public void loadAddressSuccess(Response response) {
        if (isAdded()) {
            if (response.getResponseCode() == 200) {
                mAppSharedPrefs.clearAddresses();
                getData(response.getBody());
            } else if (response.getResponseCode() == 204) {
                mAppSharedPrefs.clearAddresses();
            } else {
                loadAddressFailed(response);
            }
        }
    }

    private void getData(String response) {
        // Normalises each address's default flag before caching. A flag of 1 is kept, and a
        // NullPointerException while reading a flag sets it to 0. The list is then stored as JSON
        // in preferences.
        ListOfAddress names = new Gson().fromJson(response, ListOfAddress.class);
        ArrayList<Address> mAddressList = names.getAddresses();
        Logger.d(TAG, "Total names" + names.getAddresses());

        for (int i = 0; i < mAddressList.size(); i++) {
            try {
                if (mAddressList.get(i).getDefault() == 1) {
                    mAddressList.get(i).setDefault(1);

                }
            } catch ( NullPointerException e) {
                mAddressList.get(i).setDefault(0);
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }

        AddressArray addressArray = new AddressArray();
        addressArray.setAddresses(mAddressList);
        String formattedAddress = new Gson().toJson(addressArray);

        mAppSharedPrefs.setAddresses(formattedAddress);
        Logger.v(TAG, "Dana Address: ProductDetailWithSimilar " + mAppSharedPrefs.getAddresses());

    }

    /**
     * Function to show dialog for blouse fabrication size chart
     *
     * @param addonTypeValue
     */
    @Override
    public void onSizeChartClicked(AddonTypeValue addonTypeValue) {
        // Opens the size chart dialog with the stitching info image, when the fragment is added
        // and a fragment manager exists.
        if (isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("stitchingInfoImage", addonTypeValue.getStitchingInfoImage());
            DialogFragment fragment = SizeChartDialogFragment.newInstance(bundle, addonTypeValue.getSizeChart());
            if (getFragmentManager() != null) fragment.show(getFragmentManager(), "");
            EventManager.log("Size Chart Opened");
        }
    }

    /**
     * Information about stitching and dye works
     */
    @Override
    public void onStitchingInfoClicked() {
        DialogFragment fragment = StitchingWorksDialogFragment.newInstance();
        if (getFragmentManager() != null) fragment.show(getFragmentManager(), "");
    }

    /**
     * Stores the can-can state that addToCart, onAddToCartClicked and startAddingToCart read.
     */
    @Override
    public void onCanCanClicked(boolean canCanSelected,int id,AddonTypeValue addonTypeValue) {
        this.canCanSelected = canCanSelected;
        mCanCanID = id;
        mAddonTypeValue = addonTypeValue;
    }


    /**
     * Passes a wishlist result to the host activity with RESULT_OK, only while the fragment is
     * attached.
     */
    public void setWishlistResult(Intent intent) {
        if (isAdded() && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Rating from the last rating tap. On return from the reviews list, a positive value also
     * refreshes the rating shown in the source listing.
     */
    private float mRatingValue;

    /**
     * To refresh the ratings list when ReviewListActivity is opened again to review again
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results from the reviews list. reviews_loaded refreshes the ratings from
        // the returned JSON, and add_to_cart_clicked starts the normal add flow as if the button
        // on this screen had been tapped.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ReviewsListActivity.REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("reviews_loaded") && extras.getBoolean("reviews_loaded")) {
                    Gson gson = new Gson();
                    RatingsList ratingsList = gson.fromJson(extras.get("ratings_list").toString(), RatingsList.class);
                    if (null != mAdapter) {
                        mAdapter.refreshRatings(ratingsList);
                        if(mRatingValue > 0){
                            mAdapter.refreshRatingValueOfSourceListing();
                        }
                    }
                }
                if (extras.containsKey("add_to_cart_clicked") && extras.getBoolean("add_to_cart_clicked")) {
                    onAddToCartClicked();
                }
            }
        }
    }

    /**
     * Passes a submitted review to the adapter, if there is one.
     */
    public void onReviewSubmitted(int rating, String review) {
        if (null != mAdapter) {
            mAdapter.onReviewSubmitted(rating, review);
        }
    }

    /**
     * Custom stitching plus size mode, read by checkLineItemAddons.
     */
    private boolean customStitchingPlusButton = false;

    /**
     * Check if its a custom stitching plus size button click
     *
     * @param customStitchingPlusButtonClicked
     */
    @Override
    public void onCustomStitchingPlusSizeButtonClicked(Boolean customStitchingPlusButtonClicked) {
        customStitchingPlusButton = customStitchingPlusButtonClicked;
    }


   /**
    * Regular stitching plus size mode, read by checkLineItemAddons.
    */
   private boolean plusSizeButtonClicked = false;


    @Override
    public void onPlusSizeButtonClicked(Boolean plusSizeButton) {
        plusSizeButtonClicked = plusSizeButton;
    }
    private void loadUrgencyMessage() {
        // Requests the urgency message for the current quantity, which needs an id and a non-zero
        // quantity. Path segments are added one at a time, so the URL ends in
        // designs/<id>/get_line_items_count?quantity=<n>.
        if (mProductDetail != null && mProductDetail.getId() != null && mProductDetail.getQuantity() != 0) {
            Integer productId = mProductDetail.getId();
            String strUrl = Uri.parse("https://api.vestra.example/api/v1/").buildUpon()
                    .appendPath("designs")
                    .appendPath("" + productId)
                    .appendPath("get_line_items_count")
                    .appendQueryParameter("quantity", "" + mProductDetail.getQuantity())
                    .build()
                    .toString();
            Request mRequest = new  Request.RequestBuilder(strUrl, Request.RequestTypeEnum.GET).setHeaders(Headers.getRequestHeaders()).build();
            new CustomRequestAsync(customRequestListener).execute(mRequest);
        }
    }

    /**
     * Shows the message field through mListener. A blank body returns without tagging, and a body
     * without a message field passes an empty string. With no listener nothing is shown, but the
     * success is still tagged.
     */
    private final CustomRequestAsync.CustomReqestListener customRequestListener = new CustomRequestAsync.CustomReqestListener() {
        @Override
        public void onResponseSuccess(Response response) {
            if (isAdded()) {
                String strMsg = "";
                String strResponse = response.getBody();
                if (StringUtils.isBlank(strResponse)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(strResponse);
                    strMsg = jsonObject.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mListener != null) {
                    mListener.showUrgencyMessage(strMsg, (mProductDetail != null) ? mProductDetail.getId() : null);
                }
                tagUrgencyMessage(response, "Success");
            }
        }

        @Override
        public void onResponseFailure(Response response) {
            // The failure is tagged even when the fragment is no longer added.
            tagUrgencyMessage(response, "Failure");
        }

        @Override
        public void loadRequest() {

        }
    };

    /**
     * Sends the urgency outcome with the URL, code, body and product id. It reads mProductDetail,
     * so it needs a loaded product.
     */
    private void tagUrgencyMessage(Response response, String state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Email Id", NewEventManager.getEmailId());
        params.put("Event State", state);
        params.put("Request URL", response.getRequest().getUrl());
        params.put("Response Code", String.valueOf(response.getResponseCode()));
        params.put("productId", String.valueOf(mProductDetail.getId()));
        params.put("Response", response.getBody());
        FabricManager.tagFabricAnswersEvent("Urgency Message", params);
    }

    public void setUrgencyListener(UrgencyListener listener) {
        mListener = listener;
    }

    /**
     * Nothing happens before a product loads. tv1 opens the category listing, using the first
     * category id as the value and the offer type as the title; tv2 opens the designer screen.
     * Both report Product Detail as the Source.
     */
    @Override
    public void onClick(View view) {
        {

            Bundle bundle1 = new Bundle();
            Intent intent = null;
            if (mProductDetail == null) {
                return;
            }
            switch (view.getId()) {

                case R.id.tv1:
                    intent = new Intent(getContext(), ProductListingActivity.class);
                    bundle1.putString("key", "category_parent_id");
                    if (mProductDetail.getCategories() != null && !mProductDetail.getCategories().isEmpty()) {
                        bundle1.putString("value", "" + mProductDetail.getCategories().get(0).getId());
                    }
                    if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null) {
                        bundle1.putString("title", mProductDetail.getProductOffer().getType());
                        Log.v("BBB2",mProductDetail.getProductOffer().getType());
                    } else {
                        bundle1.putString("title", "");
                    }


                    bundle1.putString("Source", "Product Detail");
                    intent.putExtras(bundle1);
                    getContext().startActivity(intent);
                    break;


                case R.id.tv2:
                    bundle1.putString("designer_id", "" + mProductDetail.getDesigner().getId());
                    bundle1.putString("designer_name", mProductDetail.getDesigner().getName());
                    bundle1.putString("Source", "Product Detail");
                    intent = new Intent(getContext(), DesignerActivity.class);
                    intent.putExtras(bundle1);
                    getContext().startActivity(intent);
                    break;

                default:
                    break;

            }
        }
    }
    /**
     * Shows a snackbar on the activity content view with a light background and an action that
     * does nothing.
     */
    private void showSnackBar(String message) {
        Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View sbView = snackBar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackBar.show();
    }

    //****************************NEW METHOD FOR SHARING*************************//

    public void shareProductWithoutImage() {
        // Builds a Branch short link for a text-only share. The preview image is the pager
        // position modulo the image count, so position 7 with 3 images uses image 1; an empty
        // image list makes the modulo throw. The link result goes to handleShareWithoutImageLink.
        if (mProductDetail != null) {
            mImages = mProductDetail.getImages();
            int inPagerPosition = mAdapter.getCurrentItemInViewPager();
            int shareImagePosition = inPagerPosition % mImages.size();
            mShareImagePosition = shareImagePosition;
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setCanonicalIdentifier("Vestra")
                    .setTitle("Product on Vestra")
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentImageUrl(mImages.get(mShareImagePosition).getSizes().getLarge());
            LinkProperties lp = new LinkProperties().setChannel("product_sharing")
                    .setFeature("android_app")
                    .addControlParameter("$deeplink_path", "product?productId=" + mProductDetail.getId() + "&listingType=deepLink")
                    .addControlParameter("$android_url", mProductDetail.getDesignShareUrl())
                    .addControlParameter("$ios_url", mProductDetail.getDesignShareUrl())
                    .addControlParameter("$og_title", mProductDetail.getTitle())
                    .addControlParameter("$og_description", mProductDetail.getDescription())
                    .addControlParameter("$og_image_url", Utils.addHttpSchemeIfMissing(mImages.get(mShareImagePosition).getSizes().getLarge()))
                    .addControlParameter("~campaign", "app_product_share");

            buo.generateShortUrl(getActivity(), lp, (url, error) -> handleShareWithoutImageLink(url, error));
        }
    }

    /**
     * Shares the title and link through the host's bottom sheet, so the host must be a
     * ProductDetailActivity. Errors, whether from Branch or from the share itself, are only
     * logged.
     */
    private void handleShareWithoutImageLink(String url, BranchError error) {
        if ( error == null) {
            try {
                shareUrl = url;
                Utils.shareProductWithoutImage(getActivity(), mProductDetail.getTitle(), shareUrl,
                        ((ProductDetailActivity) getActivity()).mBottomSheet);
            }
            catch (Exception e){
                crashlytics.log(TAG+" Share product without image issue\n"+e.toString());
            }

        }
        else {
            crashlytics.log(TAG+" Share product without image issue: Branch Error \n"+ error.getMessage());
        }
    }
    private String shareUrl;
    /**
     * Adds product_id to the link and then fetches the image. A Branch error is ignored without
     * logging.
     */
    private void handleShareWithImageLink(Uri uri, String url,  BranchError error) {
        if (error == null) {
            try {
                shareUrl = url;
                shareUrl = shareUrl + "?product_id=" + mProductDetail.getId();

                createImageToShare(uri);
            }
            catch (Exception e){
                crashlytics.log(TAG+" Share product with image Link issue\n"+e.toString());
            }

        }
    }

    /**
     * Fetches the full image through Fresco and shares it as a bitmap on the caller thread.
     * The data source is closed in finally only once it has finished; a fetch still running is
     * closed by the subscriber when it ends. On an exception, it falls back to a text-only share.
     */
    private void createImageToShare(Uri uri) {
        try {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            requestBuilder.setRequestPriority(Priority.HIGH);
            // FULL_FETCH allows a network download when the image is not in the cache.
            requestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
            ImageRequest request = requestBuilder.build();

            Context context = getContext();

            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, context);
            try {
                dataSource.subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap == null) {
                            Log.d(TAG, "Bitmap data source returned success, but bitmap null.");
                            return;
                        }
                        // The bitmap is used inside the callback because Fresco may recycle it
                        // once this method returns.
                        Utils.shareProductWithOrWithoutImage(bitmap, mProductDetail.getTitle(), getContext(), shareUrl);
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    }
                }, CallerThreadExecutor.getInstance());
            } finally {
                if (dataSource.isFinished()) {
                    dataSource.close();
                }
            }
        }
        catch (Exception e){
            crashlytics.log(TAG+"\n Error Loading Image From Cache\n"+ e.toString());
            Toast.makeText(getActivity(), "Error loading image", Toast.LENGTH_LONG).show();
            // Falls back to a text-only share after telling the user.
            shareProductWithoutImage();
        }
    }

    /**
     * If a rationale is due, the permission is requested. If the permission is not granted, it is
     * requested, and the result handler shares only text if it stays denied. If it is granted, an
     * image link is built.
     */
    void shareProduct() {
        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)){
            requestStorage();
        }
        else if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
        else {
            // Permission granted: builds the image link, using the same preview choice as
            // shareProductWithoutImage. The image URI is passed on to the link callback for the
            // Fresco fetch.
            mImages = mProductDetail.getImages();
            int inPagerPosition = mAdapter.getCurrentItemInViewPager();
            int shareImagePosition = inPagerPosition % mImages.size();
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(shareImagePosition).getSizes().getLarge()));
            mShareImagePosition = shareImagePosition;
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setCanonicalIdentifier("Vestra")
                    .setTitle("Product on Vestra")
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentImageUrl(mImages.get(mShareImagePosition).getSizes().getLarge());
            LinkProperties lp = new LinkProperties()
                    .setChannel("product_sharing")
                    .setFeature("android_app")
                    .addControlParameter("$deeplink_path","product?productId="+mProductDetail.getId()+"&listingType=deepLink")
                    .addControlParameter("$android_url", mProductDetail.getDesignShareUrl())
                    .addControlParameter("$ios_url", mProductDetail.getDesignShareUrl())
                    .addControlParameter("$og_title", mProductDetail.getTitle())
                    .addControlParameter("$og_description", mProductDetail.getDescription())
                    .addControlParameter("$og_image_url", Utils.addHttpSchemeIfMissing(mImages.get(mShareImagePosition).getSizes().getLarge()))
                    .addControlParameter("~campaign", "app_product_share");
            buo.generateShortUrl(getActivity(), lp, (url, error) -> handleShareWithImageLink(uri, url, error));
        }
    }

    /**
     * Stores the dialog's selected ids and addon types, then continues the flow according to the
     * flags: placeOrder, the pincode dialog, or addToCart.
     */
    @Override
    public void onCustomizationSelected(ArrayList addOnOptionsIds , List<AddonType> addonTypeList) {
        Logger.d(TAG, addOnOptionsIds.toString());
        this.addOnOptionsIds = addOnOptionsIds;
        mAddOnType = addonTypeList;
        if(mPlaceOrderClicked){
            placeOrder();
        }
        else if(mQuickCodClicked){
            getPincodeFromUser();
        }
        else {
            addToCart();
        }
    }

    /**
     * Compares the tabs view against the list's hit rect. The visible and invisible cases each
     * read the second column's last visible position to decide whether to show or hide the host's
     * purchase buttons.
     */
    public void checkTabsOnScreen() {
        Rect bounds = new Rect();
        this.mRecyclerView.getHitRect(bounds);

        View tabsRL = mAdapter.getTabsRL();
        printStaggeredLayoutItemInfo();
        if (tabsRL.getLocalVisibleRect(bounds)) {
            onTabsVisible();
        }
        else {
            onTabsInvisible();
        }
    }

    /**
     * Index 1 is the second column. If its last visible item is at position 0, the tabs count as
     * at the bottom and the buttons are hidden. A position above 0 is only logged, and -1, meaning
     * no item in that column, does nothing.
     */
    private void onTabsVisible() {
        int i[] =getLastVisibleChild();
        int info = i[1];
        if(info == 0) {
            onTabsVisibleAtBottom();
        }
        else if(info >0){
            onTabsVisibleAtTop();
        }
    }

    private void onTabsVisibleAtBottom() {
        Log.d("blackstrip", " visible at bottom");
        mBuyNowAddToCartDisplayListener.hideOptionButtonsRL();
    }

    private void onTabsVisibleAtTop() {
        Log.d("blackstrip", " visible at top");
    }



    /**
     * Shows the buttons again only when the second column's last visible position is 0.
     */
    private void onTabsInvisible() {
        if (getLastVisibleChild()[1] == 0) {
            onTabsInvisibleAtBottom();
        }
    }

    private void onTabsInvisibleAtBottom() {
        mBuyNowAddToCartDisplayListener.showOptionButtonsRL();
    }


    /**
     * Returns one position per column, so the array has two entries for this grid.
     */
    private int[] getLastVisibleChild() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
        int[] positions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
        return positions;
    }

    private void printIntoInfo(int[] i) {
        for(int x = 0 ;x < i.length;x++) {
            Log.d("info[" +  (x) + "]",i[x]+"");
        }
    }

    private void printStaggeredLayoutItemInfo() {

        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();

        // Uses an empty array when no layout manager is set.
        int[] positions = staggeredGridLayoutManager != null ? staggeredGridLayoutManager.findLastVisibleItemPositions(null) : new int[0];

        printIntoInfo(positions);
    }


    /**
     * Asks the adapter to scroll the list to the reviews.
     */
    public void scrollToReviews() {
        mAdapter.scrollToReviews(mRecyclerView);
    }
    /**
     * Recreates the host activity, which reloads the whole screen.
     */
    @Override
    public void onTimerEnds() {
        Log.d("Timer Ended..", " Refreshing Activity");
        if (getActivity() != null) {
            getActivity().recreate();
        }
    }

    @Override
    public void showLoginDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Log in to add to Wishlist\n\nConnect using");
        ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
    }

    @Override
    public void showSnackbar(String message) {
        if (isAdded())
            Utils.showSnackBar(message, getActivity(), Snackbar.LENGTH_LONG);
    }

    @Override
    public void forproductdetailupdate(ProductDetail productDetail) {

    }

    private void saveUserRecentProduct(final String jsonString) {
        // Save the product in user's recents section after the body is loaded
        mSetUserRecentProductsAsync = new SetUserRecentProductsAsync();
        mSetUserRecentProductsAsync.executeTask(jsonString);
    }

    /**
     * Opens another product screen for the tapped similar product with listing type Feed Products
     * List, then tags the tap.
     */
    @Override
    public void onSimilarProductClicked(Design product) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", String.valueOf(product.getId()));
        bundle.putString("listingType", "Feed Products List");
        intent.putExtras(bundle);
        startActivity(intent);
        tagOnProductClicked(product);
    }

    /**
     * Passes the designer id as a long extra and tags the tap before opening the designer screen.
     */
    @Override
    public void onDesignerNameClicked(String productImageUrl) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), DesignerActivity.class);
            intent.putExtra("Source", "ProductDetail");
            intent.putExtra("designer_id", (long) mProductDetail.getDesigner().getId().intValue());
            intent.putExtra("designer_name", mProductDetail.getDesigner().getName());
            tagProductDesignerClick(productImageUrl);
            startActivity(intent);
        }
    }
    /**
     * Asks for WRITE_CONTACTS, the permission checked, together with READ_CONTACTS; the result
     * callback acts on what that request returns.
     */
    @Override
    public void writeSyneraContacts() {

        // If permission is already granted, it adds the contacts and starts the chat. If not, and
        // the system says a rationale is due, both contact permissions are requested at once.
        // Otherwise the explanation dialog opens first, and its grant button makes the same
        // request.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_CONTACTS)) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},
                        READ_CONTACTS_PERMISSIONS_REQUEST);
            } else {
                showWhatsappChatPermissionsDialog();
            }
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                addSyneraContactAndStartChat();
            }
        }

    }


    /**
     * Contacts: the first result, for WRITE_CONTACTS, decides. A grant adds the contacts and
     * starts the chat; anything else shows a toast. Storage: the permission is checked again
     * instead of being read from the result. If it is still denied, a text-only share runs; if
     * granted, shareProduct runs again and now takes the image branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_CONTACTS_PERMISSIONS_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    addSyneraContactAndStartChat();
                } else {
                    Toast.makeText (getActivity() ,"App doesn't have permissions.",Toast.LENGTH_LONG).show();
                }
            }
        }
        if( requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
        {
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                shareProductWithoutImage();
            }
            else {
                shareProduct();
            }
        }
    }


    /**
     * Adds the stored contacts once, tracked by a preference flag, then hands off to the adapter's
     * share step. A parse or insert failure resets the flag and shows a toast. With no stored
     * contacts JSON, the order-via-chat button container is hidden. If the contacts were already
     * added, it goes straight to sharing.
     */
    private void addSyneraContactAndStartChat()  {
        if (!mAppSharedPrefs.syneraContactsAdded()) {
            String syneraContactsJSON = mAppSharedPrefs.getSyneraContactsJSON();
            if (!TextUtils.isEmpty(syneraContactsJSON)) {
                try {
                    ArrayList<WhatsappContact> syneraContacts = new Gson().fromJson(syneraContactsJSON,
                            new TypeToken<ArrayList<WhatsappContact>>() {
                            }.getType());
                    ContactsUtil.addSyneraContacts(getActivity(), syneraContacts);
                    mAppSharedPrefs.setSyneraContactsAdded(true);
                    mAdapter.shareProductInfoOnWhatsapp();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.failed_to_add_contacts, Toast.LENGTH_LONG).show();
                    mAppSharedPrefs.setSyneraContactsAdded(false);
                }
            } else {
                View rootView = getView();
                View orderOnWhatsappRippleContainer = rootView.
                        findViewById(R.id.orderOnWhatsappRippleContainer);
                orderOnWhatsappRippleContainer.setVisibility(View.GONE);
            }
        } else {
            mAdapter.shareProductInfoOnWhatsapp();

        }
    }
    /**
     * The grant button requests both contact permissions. The other button copies the first
     * contact's number to the clipboard and marks the contacts as added, so later taps go straight
     * to sharing.
     */
    private void showWhatsappChatPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.order_on_whatsapp_permission_text)
                .setPositiveButton(R.string.grant_permissions,
                        (dialog, id) -> requestPermissions(
                                new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},
                                READ_CONTACTS_PERMISSIONS_REQUEST))
                .setNegativeButton(R.string.add_number_manually,
                        (dialog, id) -> {
                            copyWhatsappContactToClipboard();
                            Toast.makeText(getActivity(), R.string.add_whatsapp_number_manually_message, Toast.LENGTH_LONG).show();
                            mAppSharedPrefs.setSyneraContactsAdded(true);
                        });
        builder.create().show();
    }

    // Static entry points for the shared dialog and animation listener classes

    public static void onDialogClick(ProductDetailWithSimilarProductsFragment2 fragment, DialogInterface dialog, int which) {
        // Static forwarders for the shared listener classes; each calls the matching instance
        // method on the given fragment. This one starts a text-only share.
        fragment.shareProductWithoutImage();
    }

    /**
     * Requests the storage permission again with the storage request code.
     */
    public static void onAlertButtonClick(ProductDetailWithSimilarProductsFragment2 fragment, DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
    }

    /**
     * Does the same as the manual-number option of the chat permission dialog.
     */
    public static void onDialogButtonClick(ProductDetailWithSimilarProductsFragment2 fragment, DialogInterface dialog, int which) {
        fragment.copyWhatsappContactToClipboard();
        Toast.makeText(fragment.getActivity(), R.string.add_whatsapp_number_manually_message, Toast.LENGTH_LONG).show();
        fragment.mAppSharedPrefs.setSyneraContactsAdded(true);
    }

    /**
     * Leaves the screen by pressing back on the host activity.
     */
    public static void onDialogDismissed(ProductDetailWithSimilarProductsFragment2 fragment, DialogInterface dialog) {
        fragment.getActivity().onBackPressed();
    }

    /**
     * Schedules the price update for the variant 200 ms later.
     */
    public static void performVariantAnimation(ProductDetailWithSimilarProductsFragment2 fragment, Variant variant) {
        fragment.postPriceUpdate(variant);
    }

    /**
     * Shows the COD failure message at once, without the 900 ms delay that onCodLoadingFailed
     * uses.
     */
    public static void handleResponse(ProductDetailWithSimilarProductsFragment2 fragment, Response response) {
        fragment.showCodLoadingFailure(response);
    }

    /**
     * Copies the first stored contact's number, so the stored JSON is expected to hold at least
     * one contact.
     */
    private void copyWhatsappContactToClipboard() {
        String syneraContactsJSON = mAppSharedPrefs.getSyneraContactsJSON();
        ArrayList<WhatsappContact> syneraContacts = new Gson().fromJson(syneraContactsJSON,
                new TypeToken<ArrayList<WhatsappContact>>() {
                }.getType());
        WhatsappContact whatsappContact = syneraContacts.get(0);
        Utils.copyToClipboard(getActivity(), "whatsapp contact", whatsappContact.getMobileNumber());
    }


    /**
     * Builds a Google Analytics enhanced ecommerce "add" hit with the product id, the title and
     * the listing type in custom dimension 3, and sends it through mTracker.
     */
    private void sendAddToCartDataToGA() {
        Product product = new Product()
                .setId(String.valueOf(mProductDetail.getId()))                    //id
                .setName(mProductDetail.getTitle())                             //product title
                .setCustomDimension(3, mListingType);                           //source type/listing Type

        // Add the step to the product action
        ProductAction productAction = new ProductAction("add");

        // Feed the product to the product action.
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);

        mTracker.send(event.build());
    }

    /**
     * When a rationale is due, an explanation dialog offers Yes, which requests the permission, or
     * No, which shares text only. Otherwise the permission is requested through the activity.
     */
    private void requestStorage() {
        if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("Permission needed to share image");
            builder.setTitle("Permission needed");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    shareProductWithoutImage();
                }
            });
            builder.create().show();
        }
        else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }

    }

    /**
     * Seeds the baseline on first use, then acts only when the baseline discount price is set and
     * differs from the variant's. For example, with a baseline of 999 and a variant at 1199, the
     * price pulses, scrolls into view if needed and shows 1199 after 200 ms. Choosing another
     * variant at 1199 then changes nothing.
     */
    @Override
    public void onVariantSelected(Variant variant) {
        initVariant();
        if (!(selectedVariant.getDiscountPrice() == null) && !(selectedVariant.getDiscountPrice().equals(variant.getDiscountPrice()))) {
            selectedVariant = variant;
            mAdapter.startPulse(mAdapter.getNewPriceView(), 1);
            checkPriceAndAnimate(() -> postPriceUpdate(variant));
        }
    }

    /**
     * To make the new price visible and hide the old price below it.
     * @param variant
     */
    private void postPriceUpdate(Variant variant) {
        // Price update runs 200 ms later
        new Handler().postDelayed(() -> updateOfferPrice(variant), 200);
    }

    /**
     * Skipped when there is no adapter.
     */
    private void updateOfferPrice(Variant variant) {
        if (null != mAdapter) {
            mAdapter.setProductPrice(variant.getPrice(), variant.getDiscountPrice());
        }
    }

    private void initVariant() {
        // Only the first call creates the baseline from the product's prices, so mProductDetail
        // must be loaded by then.
        if (null == selectedVariant) {
            selectedVariant = new Variant();
            selectedVariant.setDiscountPrice(mProductDetail.getDiscountPrice());
            selectedVariant.setPrice(mProductDetail.getPrice());
        }
    }

    /**
     * If the price block is off screen, the adapter animates it to the top and is given the
     * callback; otherwise the callback runs at once.
     */
    private void checkPriceAndAnimate(ProductDetailsAdapter2.CustomAnimationCallback customAnimationCallback) {
        Rect bounds = new Rect();
        this.mRecyclerView.getHitRect(bounds);
        View pricingLL = mAdapter.getPricingLL();
        printStaggeredLayoutItemInfo();
        if (!pricingLL.getLocalVisibleRect(bounds)) {
            mAdapter.animateViewToTop(mRecyclerView, pricingLL, customAnimationCallback);
        } else {
            if (customAnimationCallback != null) {
                customAnimationCallback.performAnimation();
            }
        }
    }

    /**
     * Opens the variant size chart dialog on the activity's fragment manager.
     */
    @Override
    public void onVariantSizeChartClicked(VariantSizeChart variantSizeChart) {
        VariantSizeChartDialogFragment fragment = VariantSizeChartDialogFragment.newInstance(null, variantSizeChart);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragment.show(fragmentManager, "");
    }
}
