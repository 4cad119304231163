/*
 * Shows a product's detail page in a two-column staggered RecyclerView filled by
 * ProductDetailsAdapter, and adds category and designer listings as child fragments. Loading is a
 * chain: onViewCreated requests the tab details, either tab outcome calls loadProduct, which
 * builds the product URL for callLoadProductAPI, and onProductLoaded parses the product and builds
 * the adapter. Add to cart, buy now and quick COD share the mPlaceOrderClicked and
 * mQuickCodClicked flags. Those flags route each action through customization, the pincode check
 * and startAddingToCart, and pick the next screen when the cart response arrives. Sharing builds a
 * Branch link and attaches the gallery image when storage permission allows.
 */
package com.synera.android.ui.fragments;

import android.annotation.SuppressLint;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.synera.android.Utils.DensityUtils;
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
import com.synera.android.interfaces.WishlistStateListener;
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
import com.synera.android.models.productDetail.Category;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.SiblingDesigns;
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
import com.synera.android.ui.adapters.ProductDetailsAdapter;
import com.synera.android.ui.fragments.designer.DesignerFragment;
import com.synera.android.ui.fragments.userProfileFragments.RecentProductFragment;
import com.synera.android.ui.widgets.CustomRecyclerView;
import com.synera.android.ui.widgets.MaterialProgressBar;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.f;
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
 * Acts as the callback target for most of the async tasks it starts and for ProductDetailsAdapter,
 * so request results and adapter events arrive on the interface methods below rather than on local
 * listeners. The host activity must implement BuyNowAddToCartDisplayListener because onAttach
 * casts to it. Several methods also cast the host to ProductDetailActivity or BaseMenuActivity.
 */
public class ProductDetailWithSimilarProductsFragment extends Fragment implements

    ProductDetailAsync.ProductLoader, ActivityCompat.OnRequestPermissionsResultCallback,
    GetProductDetailTabAsync.ProductDetailsTabLoader, ProductDetailsAdapter.ProductDetailListener, ProductDetailsAdapter.ProductDetailHost,
    ProductDetailActivity.BuyNowAddToCartClickListener, GetSimilarProductsAsync.SimilarProductsDataListeners,
    AddToCartAsync.AddedToCartLoader, RippleView.OnRippleCompleteListener,

    CustomizationDialogFragment.CustomizationSelectionListener,
    ListAddressAsync.AddressLoader, CodAsync.CodLoader, ValidateReviewerAsync.ValidateReviewerLoader,
    View.OnClickListener {
    DesignerFragment mdesignerFragment;
    /**
     * Created in showFragment once a product has loaded. Both listings receive the same argument
     * bundle and are placed into container2 and container3 of the detail layout.
     */
    ProductListingFragment2 mproductListingFragment2;
    DesignerProductsListingFragment2 mdesignerProductsListingFragment2;
    SimilarProductsFragment msimilarProductsFragment;
    RecentProductFragment mrecentProductFragment;

    /**
     * onRequestPermissionsResult and several request calls use the literals 1001 and 1002 instead
     * of these constants. The constants must stay equal to those literals, or permission results
     * will not be matched.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1002;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1001;
    private static final String TAG = "ProductDetailWithSimilarProductsFragment";
    /**
     * Static, so every instance of this fragment shares it. Each successful load sets it to that
     * fragment's adapter, and wishlistToggleStateChanged forwards to whichever adapter was set
     * last.
     */
    private static WishlistStateListener mWishlistListener;
    private ProductDetailsAdapter mAdapter;
    /**
     * Held so that the progress dialog's dismiss listener and onDestroy can cancel the pending
     * cart request.
     */
    private AddToCartAsync mAddToCartAsync;
    private AnimationSet mAnimationSet;
    private RelativeLayout mConnectionContainerRL;
    private ProgressDialog mProgressDialog;
    private ProductDetail mProductDetail;
    private CustomRecyclerView mRecyclerView;
    private SetUserRecentProductsAsync mSetUserRecentProductsAsync;
    private GetSimilarProductsAsync mGetSimilarProductsAsync;
    private ImageDialogFramgnet mImageDialogFramgnet;
    private CodAsync mCodAsync;
    private ValidateReviewerAsync mValidateReviewerAsync;
    private LinearLayout mNoInternetLL, mProgressWheelLL;
    /**
     * Record which action started the current cart flow: buy now sets mPlaceOrderClicked, quick
     * COD sets mQuickCodClicked, and a plain add to cart clears both. onCustomizationSelected,
     * showCustomizationDialog and the cart callbacks read them to decide the next step.
     */
    private boolean mPlaceOrderClicked, mQuickCodClicked;
    private LinearLayout LL6;
    /**
     * Set by the adapter through setProductSizeSelected and reset to false by every
     * callLoadProductAPI call, so a newly loaded product starts with no size chosen. For products
     * with variants, the cart actions do not add anything while it is false.
     */
    private boolean isSelectSize;
    /**
     * Set through onCanCanClicked. When true, addToCart ignores the result of checkLineItemAddons,
     * and startAddingToCart adds the chosen can-can options to the notes of the matching addon.
     */
    private boolean canCanSelected;
    /**
     * Cached from the adapter on each scroll. While the adapter reports 0, the scroll listener
     * measures the first child and hands its height to calculateSizeLLHeight.
     */
    private int mSizeLinearLayout_Y;
    private Tracker mTracker;
    /**
     * Baseline for detecting price changes in onVariantSelected. initVariant creates it lazily
     * from the product's own prices, and it is replaced only when a variant with a different
     * discount price is chosen.
     */
    private Variant selectedVariant;
    /**
     * Shared by the product, COD and similar-products requests. Each request start overwrites
     * mStartTime, and the tagging methods log mEndTime minus mStartTime as the duration.
     */
    private long mStartTime, mEndTime;
    /**
     * Plus-size toggles reported by the adapter. checkLineItemAddons uses them to decide which
     * stitching options must be filled.
     */
    private boolean plusSizeButtonClicked;
    private boolean customStitchingPlusButton;
    private BuyNowAddToCartDisplayListener mBuyNowAddToCartDisplayListener;
    /**
     * Average rating passed to onRatingContainerClicked. onActivityResult refreshes the source
     * listing's rating only when this value is above zero.
     */
    private float mRatingValue;

    private ProductDetailAsync mAsync;
    /**
     * Selected addon value ids, where position i pairs with addon type i in mAddOnType. Filled by
     * onCustomizationSelected, or read from the adapter when the customization dropdown config is
     * on.
     */
    private List addOnOptionsIds;
    /**
     * strSymbol is the currency symbol derived on each product load and prefixed to prices in the
     * analytics maps. strPinCode is the last pincode typed into the COD dialog.
     */
    private String strSymbol, strPinCode;
    /**
     * Addon types of the loaded product. Replaced by the list the customization dialog returns,
     * and indexed in parallel with the selected option ids.
     */
    private List<AddonType> mAddOnType;
    private SharedPreferencesManager mAppSharedPrefs;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private LinearLayoutManager linearLayoutManager;
    private UrgencyListener mListener;
    /**
     * Height passed to ProductDetailsAdapter. calculateImageHeight computes it before the views
     * are set up and before any adapter exists.
     */
    private int imageHeight;

    private GetProductDetailTabAsync productDetailTabAsync;

    //Share Product
    private int mShareImagePosition;
    /**
     * Branch link produced for the current share and later handed to the share helpers.
     * mShareImagePosition is the gallery index chosen for sharing, computed modulo the image
     * count.
     */
    private String shareUrl;

    /**
     * Product images captured by the share paths. tagProductShareClick reads this list, so a share
     * path must have run first.
     */
    private ArrayList<Image> mImages;
    /**
     * Ids of the chosen can-can options. mCanCanID is the addon value id they belong to, and
     * mAddonTypeValue supplies their names. All three are set through addCanCanToLineItem and
     * onCanCanClicked.
     */
    private List<String> mCanCanOptions = null;
    private int mCanCanID = 0;
    private AddonTypeValue mAddonTypeValue = null;
    /**
     * Extra designs to add alongside the main item, keyed by design id with a variant id or null
     * as the value. Each entry becomes its own element in the line_items array, and its own
     * Firebase event when the add succeeds.
     */
    private HashMap<String, String> mAddonHashMap=new HashMap<>();

    /**
     * Also overwritten by onSiblingItemClick. A null value from the arguments sends loadProduct
     * down the web deep link path, and it also changes the track_recent separator in
     * callLoadProductAPI.
     */
    private String mProductId = "";  // Receiving from Bundle
    private String mListingType = ""; // Receiving from Bundle
    FirebaseCrashlytics crashlytics;
    /**
     * tv1 and tv2 are the clickable category and designer headers. tv3 and tv4 receive their "More
     * from" texts after a product loads.
     */
    private TextView tv1, tv2, tv3, tv4;
    HashSet<String> hashSet=new HashSet<>();
    private NestedScrollView nestedScrollView;

    public ProductDetailWithSimilarProductsFragment() {
    }

    /**
     * Adds the stored WhatsappContact list to the device contacts once, then shares the product
     * through the adapter. The added flag is set on success and reset on failure, so the next tap
     * retries. An empty stored JSON hides the order button instead. Runs after the contacts
     * permission is granted.
     */
    private void addSyneraContactAndStartChat() {
        if (!mAppSharedPrefs.syneraContactsAdded()) {
            String s = mAppSharedPrefs.getSyneraContactsJSON();
            if (!TextUtils.isEmpty(s)) {
                try {
                    Gson gson = new Gson();
                    // The stored JSON must be a list of WhatsappContact. A parse error is caught
                    // below and shown as a toast.
                    ArrayList arraylist = (ArrayList) gson.fromJson(s, new TypeToken<ArrayList<WhatsappContact>>() {
                    }.getType());
                    ContactsUtil.addSyneraContacts(getActivity(), arraylist);
                    mAppSharedPrefs.setSyneraContactsAdded(true);
                    mAdapter.shareProductInfoOnWhatsapp();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(getActivity(), R.string.failed_to_add_contacts, Toast.LENGTH_LONG).show();
                    mAppSharedPrefs.setSyneraContactsAdded(false);
                }
            } else {
                //hide order on whatsapp button...
                getView().findViewById(R.id.orderOnWhatsappRippleContainer).setVisibility(View.GONE);
            }
        } else {
            mAdapter.shareProductInfoOnWhatsapp();
        }
    }

    /**
     * Entry point shared by add to cart, buy now, quick COD and the customization result, and it
     * returns silently until a product has loaded. checkLineItemAddons returns the position of the
     * first incomplete addon, or null when all required options are filled. An incomplete result
     * goes to the adapter to highlight. If a can-can option is selected, that check result is
     * ignored and the request goes ahead.
     */
    private void addToCart() {
        if (mProductDetail == null)
            return;
        HashMap<String, Integer> hashMap = checkLineItemAddons();
        if (hashMap != null && !canCanSelected) {
            if (mAdapter != null && !canCanSelected)
                mAdapter.notifyUnSelectedView(mRecyclerView, hashMap, getActivity());
        } else if (Utils.isNetworkAvailable(getActivity()))
            startAddingToCart();
        else
            Utils.showSnackbar(getString(R.string.no_internet), getActivity());
    }

    /**
     * Shows the server's message only while the fragment is attached, because a detached fragment
     * has no activity to show the toast in.
     */
    private void addToCartFailed(String message) {
        if (!isAdded())
            return;
        else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Image height is the screen height minus two fixed bands converted from 50 dp and 136 dp. For
     * example, if those conversions return 150 and 408 px, a 1920 px tall display gives 1920 - 150
     * - 408 = 1362.
     */
    private void calculateImageHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        imageHeight = (int) ((double) displaymetrics.heightPixels - DensityUtils.getPxFromDp(50F) -
                DensityUtils.getPxFromDp(136F));
    }

    /**
     * Starts the product request. An empty url falls back to the most-likely-to-buy product from
     * EventManager, or else to the default product id stored after each successful load. Login
     * headers are added only when the url passes isApiUrl, and a track_recent flag is appended
     * before ProductDetailAsync reports to onProductLoaded or onProductLoadFailed.
     */
    private void callLoadProductAPI(String url) {
        Log.d("AppLink", "Call Load Product api url  " + url);
        // Resetting the size flag here means a product loaded in place, such as a sibling design,
        // needs a fresh size choice.
        isSelectSize = false;
        if (url.equalsIgnoreCase("")) {
            JSONObject jsonobject = EventManager.getMostLikelyToBuyProduct();
            if (jsonobject != null && jsonobject.length() > 0) {
                try {
                    // A missing productId key throws JSONException, and the catch falls back to
                    // the default product id.
                    url = "https://api.shopfront.example/api/v1//designs/" + jsonobject.getString("productId");
                } catch (Exception exception) {
                    url = "https://api.shopfront.example/api/v1//designs/" + mAppSharedPrefs.getDefaultProductId();
                }
            } else {
                url = "https://api.shopfront.example/api/v1//designs/" + mAppSharedPrefs.getDefaultProductId();
            }
        }
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        hashmap.put("Token", getString(R.string.token));
        hashmap.put("app_source", NetworkUtil.getSource());
        hashmap.put("app_version", NetworkUtil.getAppVersion());
        // Redirect and deep-link URLs can point at other hosts. This check means the login token
        // headers are added only to requests for the API host.
        if (mAppSharedPrefs.getLoggedIn() && isApiUrl(url)) {
            try {
                // The stored login response keeps each header as a JSON array under mHeaders, and
                // the first element of each array is used. A parse failure is reported, and the
                // request goes out without the remaining login headers.
                JSONObject loginHeaders = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                hashmap.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                hashmap.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                hashmap.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                hashmap.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (Exception exception1) {
                exception1.printStackTrace();
                crashlytics.recordException(exception1);
                crashlytics.log((new StringBuilder()).append(TAG).append(" \n").append(exception1).

                        toString());
            }
        }
        // "Recents Listing" sends track_recent=false and any other listing type sends true. The
        // separator depends on mProductId: a plain design URL has no query yet and gets "?", while
        // deep-link URLs already carry "?api=true" and get "&". For example, design 42 from a feed
        // yields .../designs/42?track_recent=true.
        if (mListingType != null) {
            try {
                if (mListingType.equalsIgnoreCase("Recents Listing")) {
                    if (mProductId != null) {
                        url = (new StringBuilder()).append(url).append("?track_recent=false").toString();
                    } else {
                        url = (new StringBuilder()).append(url).append("&track_recent=false").toString();
                    }
                } else if (mProductId != null) {
                    url = (new StringBuilder()).append(url).append("?track_recent=true").toString();
                } else {
                    url = (new StringBuilder()).append(url).append("&track_recent=true").toString();
                }
            } catch (Exception exception2) {
                CrashReportManager.logException(Integer.valueOf(0), TAG, "Recents Update URL issue", exception2);
                crashlytics.recordException(exception2);
                crashlytics.log((new StringBuilder()).append(TAG).append(" Recents Update URL issue\n").append(exception2).toString());
            }
        }
        Request request = (new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)).setHeaders(hashmap).build();
        Log.d("AppLink", (new StringBuilder()).append("Request ").append(request).

                toString());
        // Kept for the Request URL field of the load success and failure events.
        mRequestUrl = url;
        // Each call replaces mAsync, so onDestroy cancels only the latest product task.
        mAsync = new ProductDetailAsync(this);
        mAsync.executeTask(new Request[]{
                request
        });
    }

    /**
     * Returns true only for an https URL whose host matches the API host used throughout this
     * class, compared case-insensitively. A null url, or any other scheme or host, returns false.
     */
    private static boolean isApiUrl(String url) {
        if (url == null)
            return false;
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "api.shopfront.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Returns null when the customization dropdown config is off, there is no adapter, or the
     * product has no addon types. Otherwise, for each selected id i, it scans addon type i for the
     * value with that id that has children and standard stitching sizes. It returns a map of the
     * indices (addonType, addonTypeValue, addonOptionType) of the first option that still needs a
     * selection. The keys are overwritten as the loops advance, so the map holds the indices
     * current at the moment of return.
     */
    private HashMap<String, Integer> checkLineItemAddons() {
        if (mAdapter != null && mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN) && mAddOnType != null && !mAddOnType.isEmpty()) {
            HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
            List<Integer> ids = mAdapter.getAddOnOptionIds();
            int sizeAddOnType = ids.size();
            for (int i = 0; i < sizeAddOnType; i++) {
                int optionIds = ids.get(i);
                int addonTypePosition = i;

                // Example: with ids [101, 205], if value 3 of type 0 has id 101 and its option 2
                // is blank, the result is {addonType=0, addonTypeValue=3, addonOptionType=2}.
                stringIntegerHashMap.put("addonType", addonTypePosition);
                List<AddonTypeValue> addonTypeValues = mAddOnType.get(addonTypePosition).getAddonTypeValues();
                int addonOptionTypeValueSize = addonTypeValues.size();

                for (int indexAddonIdValue = 0; indexAddonIdValue < addonOptionTypeValueSize; indexAddonIdValue++) {
                    AddonTypeValue addonTypeValue = addonTypeValues.get(indexAddonIdValue);
                    Log.d(TAG, "checkLineItemAddons: addonOptionTypeValue " + addonTypeValue.getPName());
                    stringIntegerHashMap.put("addonTypeValue", indexAddonIdValue);
                    if (addonTypeValue.getStandardStichingSizes() != null && addonTypeValue.getId() == optionIds && addonTypeValue.getHasChild()) {


                        ArrayList<AddonOptionType> addonOptionTypes = (ArrayList<AddonOptionType>) addonTypeValue.getAddonOptionTypes();
                        int addonOptionTypesSize = addonOptionTypes.size();

                        for (int i1 = 0; i1 < addonOptionTypesSize; i1++) {
                            AddonOptionType addonOptionType = addonOptionTypes.get(i1);
                            stringIntegerHashMap.put("addonOptionType", i1);
                            addonOptionType.getPName();
                            boolean plusSizeEnabled = false;
                            // Plus-size support is read from the product's first addon type,
                            // whichever addon is being checked. A null value counts as disabled.
                            if (mProductDetail.getAddonTypes().get(0).getPlusSizeEnable() != null) {
                                plusSizeEnabled = mProductDetail.getAddonTypes().get(0).getPlusSizeEnable();
                            }

                            // A blank selection fails at once unless plus size is enabled. In that
                            // case the name-based rules below decide.
                            if (StringUtils.isBlank(addonOptionType.getSelectedId()) && !plusSizeEnabled) {
                                return stringIntegerHashMap;
                            } else {

                                String addonOptionPName = addonOptionType.getPName().trim().toLowerCase();
                                String addonOptionSelectedId = addonOptionType.getSelectedId();

                                // Regular stitching: with the plus-size toggle on, "select plus
                                // size" and "select fabric color" must be filled. Otherwise only
                                // "standard stitching options" is required.
                                if (addonTypeValue.getPName().toLowerCase().trim().contentEquals("regular blouse stitching")) {
                                    if (plusSizeButtonClicked) {
                                        HashSet<String> hashSet = new HashSet<>();
                                        hashSet.add("select plus size");
                                        hashSet.add("select fabric color");
                                        boolean b = hashSet.contains(addonOptionPName);
                                        if (b && StringUtils.isBlank(addonOptionSelectedId))
                                            return stringIntegerHashMap;
                                    } else {

                                        if (addonOptionPName.trim().toLowerCase().contentEquals("standard stitching options")) {
                                            if (StringUtils.isBlank(addonOptionSelectedId))
                                                return stringIntegerHashMap;
                                        }
                                    }
                                } else if (addonTypeValue.getPName().toLowerCase().trim().contentEquals("custom blouse stitching")) {
                                    if (customStitchingPlusButton) {
                                        if (StringUtils.isBlank(addonOptionType.getSelectedId())) {
                                            return stringIntegerHashMap;
                                        }
                                    } else {

                                        if (addonOptionPName.trim().toLowerCase().contentEquals("select bust size")) {
                                            if (StringUtils.isBlank(addonOptionSelectedId))
                                                return stringIntegerHashMap;
                                        }
                                    }
                                } else if (StringUtils.isBlank(addonOptionType.getSelectedId())) {
                                    return stringIntegerHashMap;
                                }

                            }

                        }


                    }
                }
            }

        }
        return null;
    }

    /**
     * Runs the callback once the price block is on screen. If no part of the pricing view is
     * visible, the callback is passed to the adapter's animateViewToTop; otherwise it runs
     * directly. A null callback with a visible price does nothing.
     */
    private void checkPriceAndAnimate(ProductDetailsAdapter.CustomAnimationCallback callback) {
        // Rectangle used to store the visible drawing area of the view
        Rect rect = new Rect();
        mRecyclerView.getHitRect(rect);
        View pricingLL = mAdapter.getPricingLL();
        printStaggeredLayoutItemInfo();
        if (!pricingLL.getLocalVisibleRect(rect))
            mAdapter.animateViewToTop(mRecyclerView, pricingLL, callback);
        else if (callback != null)
            callback.performAnimation();

    }

    /**
     * Copies the mobile number of the first stored contact, so the stored JSON must hold at least
     * one WhatsappContact.
     */
    private void copyWhatsappContactToClipboard() {
        String s = mAppSharedPrefs.getSyneraContactsJSON();
        Gson gson = new Gson();
        WhatsappContact whatsappcontact = (WhatsappContact) ((ArrayList) gson.fromJson(s,
                new TypeToken<ArrayList<WhatsappContact>>() {
                }.getType())).get(0);
        Utils.copyToClipboard(getActivity(), "whatsapp contact", whatsappcontact.getMobileNumber());
    }

    /**
     * Fetches the share image through Fresco's image pipeline at high priority, allowing a full
     * network fetch, and shares it with the product title and shareUrl once it is decoded.
     * CallerThreadExecutor makes the subscriber run on the thread that delivers the result. A null
     * bitmap only logs, and a failed fetch does nothing. An exception while setting up the request
     * falls back to a text-only share.
     */
    private void createImageToShare(Uri uri) {
        try {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequestBuilder imageRequestBuilder;
            DataSource<CloseableReference<CloseableImage>> datasource;

            imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            imageRequestBuilder.setRequestPriority(Priority.HIGH);
            imageRequestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
            ImageRequest imageRequest = imageRequestBuilder.build();
            Context context = getContext();
            datasource = imagePipeline.fetchDecodedImage(imageRequest, context);

            try {
                datasource.subscribe(new BaseBitmapDataSubscriber() {
                    protected final void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap == null)
                            Log.d(TAG, "Bitmap data source returned success, but bitmap null.");
                        else {
                            // shareUrl was set by onBranchLinkWithImageCreated just before this
                            // fetch started.
                            Utils.shareProductWithOrWithoutImage(bitmap, mProductDetail.getTitle(), getContext(), shareUrl);
                        }
                    }

                    protected final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> datasourceError) {
                    }

                }, CallerThreadExecutor.getInstance());
            } finally {
                // The subscriber closes the data source once the fetch has finished or failed.
            }
        } catch (Exception exception) {
            crashlytics.recordException(exception);
            crashlytics.log((new StringBuilder()).append(TAG).append("\n Error Loading Image From Cache\n").append(exception).

                    toString());
            Toast.makeText(getActivity(), "Error loading image", Toast.LENGTH_LONG).show();
            shareProductWithoutImage();
        }
    }

    /**
     * Parses the address list response into the shared preferences cache. Addresses are kept in
     * server order. If comparing an address's default flag throws NullPointerException, as an
     * unset boxed value would, the flag is set to 0 so the stored JSON still carries one for that
     * address.
     */
    private void getData (String result)
    {
        Gson gson = new Gson();
         ListOfAddress listOfAddress =gson.fromJson(result,ListOfAddress.class);
        ArrayList<Address> all_addresses = listOfAddress.getAddresses();

        Logger.d(TAG,"Total names"+ listOfAddress.getAddresses());

        for (int i=0;i<all_addresses.size();i++)
        {
            try{
            if (all_addresses.get(i).getDefault()==1)
            {
                all_addresses.get(i).setDefault(1);
            }
            }catch (NullPointerException e)
            {
                all_addresses.get(i).setDefault(0);
                crashlytics.log((new StringBuilder()).append(TAG).append(" \n").append(e.toString()).
                        toString());
            }

        }

        // Wrapping the list in AddressArray gives the stored JSON an object with an addresses
        // field. It is written after loadAddressSuccess has cleared the previous value.
        AddressArray addressArray= new AddressArray();
        addressArray.setAddresses(all_addresses);

        //Put arraylist into sharedpreference
        Gson gson1 = new Gson();
        String json = gson1.toJson(addressArray);
        mAppSharedPrefs.setAddresses(json);

        Logger.v(TAG,"Kim Address: ProductDetailWithSimilar "+mAppSharedPrefs.getAddresses());
    }


    /**
     * initRecyclerView sets two spans, so the array has two entries: one last-visible adapter
     * position per column. onTabsVisible and onTabsInvisible read index 1.
     */
    private int[] getLastVisibleChild() {
        int[] last = ((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPositions(null);

        return last;
    }

    /**
     * Asks for a pincode and starts the COD availability check, whose result arrives in
     * onCodLoaded. The Check button gets a null listener on the builder and is wired in
     * OnShowListener instead, because builder listeners close the dialog on every click; this way
     * an invalid pincode leaves the dialog open. Cancel clears mQuickCodClicked, so a later cart
     * result is not treated as quick COD.
     */
    private void getPincodeFromUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Check Cod Availability");
        final EditText editText = new EditText(getActivity());
        editText.setHint(getResources().getString(R.string.enter_pin_code));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        FrameLayout container = new FrameLayout(getActivity());
        android.widget.FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        editText.setLayoutParams(params);
        container.addView(editText);
        builder.setView(container);
        builder.setPositiveButton("Check", null);
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            mQuickCodClicked = false;
            dialog.cancel();
        });
        final AlertDialog dialog = builder.create();

        // Prefills the last checked pincode, if there is one.
        String s = mAppSharedPrefs.getPincode();
        if (s != null && !s.equalsIgnoreCase(""))
            editText.setText(mAppSharedPrefs.getPincode());
        dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            if (Utils.isNetworkAvailable(getActivity())) {
                strPinCode = editText.getText().toString();
                // Exactly six characters after trimming pass, for example "560001". Input such as
                // "5600" or an empty field only shows the invalid-pincode toast.
                if (strPinCode.trim().equalsIgnoreCase("") || strPinCode.trim().length() != 6) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.invalid_pincode), Toast.LENGTH_SHORT).show();
                    return;
                }
                mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...",
                        "Checking COD Availability ...", true);
                // Dismissing the progress dialog, whether by the user or by onCodLoaded, cancels
                // the COD task through onPincodeDialogDismissed.
                mProgressDialog.setCancelable(true);
                mProgressDialog.setOnDismissListener(dialog1 ->
                        onPincodeDialogDismissed(dialog1));
                // Any earlier COD check still running is cancelled, so only one result reaches
                // onCodLoaded.
                if (mCodAsync != null)
                    mCodAsync.cancel(true);
                Utils.hideSoftKeyboard(getActivity(), editText);
                mCodAsync = new CodAsync(this);
                String url = (new StringBuilder()).append("https://api.shopfront.example/api/v1//designs/").append(mProductDetail.getId()).
                        append("/cod?pincode=").toString() + strPinCode;
                HashMap<String, String> map = new HashMap<>();
                map.put("Device-ID", NetworkUtil.getDeviceId(getActivity().getApplicationContext()));
                map.put("Token", getActivity().getString(R.string.token));
                map.put("app_source", NetworkUtil.getSource());
                map.put("app_version", NetworkUtil.getAppVersion());
                Request request = (new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)).setHeaders(map).

                        build();
                mCodAsync.executeTask(new Request[]{request});
                // Saved as the user's pincode before the result arrives. onCodLoaded stores it
                // again through setPincode only when COD is available.
                mAppSharedPrefs.setUserPincode(strPinCode);
                // Start of the timing reported by tagCodLoadSuccess and tagCodLoadFailed.
                mStartTime = System.currentTimeMillis();
                dialogInterface.dismiss();
            } else {
                Utils.showSnackbar(getResources().getString(R.string.no_internet), getActivity());
            }
        }));
        dialog.show();
    }

    private void initConnectionContainer(View view) {
        mConnectionContainerRL = (RelativeLayout) view.findViewById(R.id.connectionContainer);
    }

    /**
     * When the retry button's ripple completes, onComplete runs and restarts loading through
     * onProductPreLoad.
     */
    private void initNoInternetViews(View view) {
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        ((RippleView) view.findViewById(R.id.retry_button_ripple_container)).setOnRippleCompleteListener(this);
    }

    private void initProgressViews(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        ((MaterialProgressBar) view.findViewById(R.id.progressWheel)).setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Binds the header texts and the list. The layout manager has two vertical spans, which
     * getLastVisibleChild and the tab visibility logic depend on. On each scroll the listener
     * re-checks whether the tabs are on screen. While the adapter still reports a zero size-layout
     * height, it also measures the first child if that child is a ProductDetailHolder.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView(final View view) {

        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        LL6 = view.findViewById(R.id.LL6);
        // Only tv1 and tv2 respond to clicks, and onClick handles both.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        mRecyclerView = (CustomRecyclerView) view.findViewById(R.id.recyclerView);
        nestedScrollView = view.findViewById(R.id.nsrcyl);
        // Two columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setFocusable(true);
        mRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                checkTabsOnScreen();
                mSizeLinearLayout_Y = mAdapter.getSizeLinearHeight();
                if (mSizeLinearLayout_Y == 0) {
                    View child = recyclerview.getChildAt(0);
                    RecyclerView.ViewHolder viewHolder = recyclerview.getChildViewHolder(child);
                    if (viewHolder instanceof ProductDetailsAdapter.ProductDetailHolder) {
                        int sizeLinearLayoutHeight = child.getHeight();
                        int offset = child.getTop();
                        mAdapter.calculateSizeLLHeight(sizeLinearLayoutHeight, offset);
                    }
                }
            }
        });
    }

    /**
     * Seeds the baseline with the product's own prices the first time a variant is chosen, so the
     * first comparison in onVariantSelected has a value to compare against.
     */
    private void initVariant() {
        if (selectedVariant == null) {
            selectedVariant = new Variant();
            selectedVariant.setDiscountPrice(mProductDetail.getDiscountPrice());
            selectedVariant.setPrice(mProductDetail.getPrice());
        }
    }

    /**
     * Binds every view field used by later callbacks, before onViewCreated starts the request
     * chain with loadTabDetails.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initConnectionContainer(view);
        initNoInternetViews(view);
        initProgressViews(view);
    }

    // Static entry points for the shared dialog and animation listener classes

    public static void onDialogClick(ProductDetailWithSimilarProductsFragment fragment, DialogInterface dialog, int which) {
        // Each static helper here forwards to the private instance method with the matching name,
        // taking the fragment as an explicit argument.
        fragment.onStorageRationaleDeclined(dialog, which);
    }

    public static void onStoragePermissionRequested(ProductDetailWithSimilarProductsFragment fragment, DialogInterface dialog, int which) {
        fragment.onStoragePermissionRequested(dialog, which);
    }

    public static void onStoryFinishedDialogDismissed(ProductDetailWithSimilarProductsFragment fragment, DialogInterface dialog) {
        fragment.onStoryFinishedDialogDismissed(dialog);
    }

    public static void onWhatsappContactsPermissionConfirmed(ProductDetailWithSimilarProductsFragment fragment, DialogInterface dialog, int which) {
        fragment.onWhatsappContactsPermissionConfirmed(dialog, which);
    }

    public static void onCopyContactManuallyClicked(ProductDetailWithSimilarProductsFragment fragment, DialogInterface dialog, int which) {
        fragment.onCopyContactManuallyClicked(dialog, which);
    }

    public static void onVariantSelectedDelayed(ProductDetailWithSimilarProductsFragment fragment, Variant variant) {
        fragment.onVariantSelectedDelayed(variant);
    }

    public static void updateVariantPrice(ProductDetailWithSimilarProductsFragment fragment, Variant variant) {
        fragment.updateVariantPrice(variant);
    }

    /**
     * Fires whenever the COD progress dialog closes, including the dismiss in onCodLoaded after
     * the result has arrived.
     */
    private void onPincodeDialogDismissed(DialogInterface di) {
        if (mCodAsync != null)
            mCodAsync.cancel(true);
    }

    /**
     * Response code 0 shows the no-internet toast, and 500 shows a server-error snackbar. Any
     * other failure code shows nothing here, though the caller still tags it.
     */
    private void showCodLoadingError(Response response) {
        int responseCode = response.getResponseCode();
        if (responseCode == 0)
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        else if (responseCode == 500)
            Utils.showSnackbar("Server error", getActivity());
    }

    /**
     * Pushes both prices of the chosen variant to the adapter. Nothing happens before the adapter
     * exists.
     */
    private void updateVariantPrice(Variant variant) {
        if (mAdapter != null)
            mAdapter.setProductPrice(variant.getPrice(), variant.getDiscountPrice());
    }

    /**
     * Runs 200 ms after the price block animation hands control back, on a Handler bound to the
     * calling thread's looper.
     */
    private void onVariantSelectedDelayed(Variant variant) {
        new Handler().postDelayed(() -> updateVariantPrice(variant), 200L);
    }

    /**
     * Requests the permission through the fragment, so the result returns to this fragment's
     * onRequestPermissionsResult with code 1002. That method then shares with or without the
     * image.
     */
    private void onStoragePermissionRequested(DialogInterface dialog, int which) {
        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
    }

    /**
     * Declining the rationale dialog falls back to a text-only share.
     */
    private void onStorageRationaleDeclined(DialogInterface dialog, int which) {
        shareProductWithoutImage();
    }

    /**
     * Called with the Branch link for an image share. It appends the product id as a query
     * parameter (for example, the link plus "?product_id=42") and then fetches the image. When the
     * Branch callback reports an error, nothing is shared.
     */
    private void onBranchLinkWithImageCreated(Uri uri, String url, f branchError) {
        if (branchError == null) {
            try {
                shareUrl = url;
                shareUrl = shareUrl + "?product_id=" + mProductDetail.getId();
                createImageToShare(uri);
            } catch (Exception exception) {
                crashlytics.recordException(exception);
                crashlytics.log((new StringBuilder()).append(TAG).append(" Share product with image Link issue\n").
                        append(exception).toString());
            }
        }
    }

    /**
     * Closing the story-finished overlay also leaves the screen through the activity's back
     * handling.
     */
    private void onStoryFinishedDialogDismissed(DialogInterface dialogInterface) {
        Logger.d("dismiss", "dialogIntro");
        getActivity().onBackPressed();
    }

    /**
     * Requests both contact permissions together under code 1001. onRequestPermissionsResult
     * checks only the first one, WRITE_CONTACTS.
     */
    private void onWhatsappContactsPermissionConfirmed(DialogInterface dialog, int which) {
        requestPermissions(new String[]{android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_CONTACTS}, 1001);
    }

    /**
     * Manual path: copies the number, explains the step in a toast and marks the contacts as
     * added, so the next order tap goes straight to sharing instead of asking again.
     */
    private void onCopyContactManuallyClicked(DialogInterface dialog, int which) {
        copyWhatsappContactToClipboard();
        Toast.makeText(getActivity(), R.string.add_whatsapp_number_manually_message, Toast.LENGTH_LONG).show();
        mAppSharedPrefs.setSyneraContactsAdded(true);
    }

    /**
     * Replaces the whole map. startAddingToCart and addedToCartSuccessful both tolerate a null
     * map.
     */
    public void addAddonToCart(HashMap<String, String> hashMap) {
        mAddonHashMap=hashMap;
    }

    public void addCanCanToLineItem(List<String> list) {
        mCanCanOptions = list;
    }

    /**
     * Called for failed cart requests, and as the fallback of addedToCartSuccessful. It tags the
     * event for whichever flow was active; it clears mQuickCodClicked but not mPlaceOrderClicked.
     * Code 0 means no connection. Otherwise the first error in the body is shown:
     * {"errors":{"quantity":["is unavailable"]}} gives "quantity is unavailable". An unreadable
     * body is only logged and no message is shown.
     */
    public void addedToCartFailed(Response response) {
        if (isAdded() && mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        if (mPlaceOrderClicked)
            tagBuyNowCLickFailedEvent(response);
        else if (mQuickCodClicked) {
            tagQuickCodClickFailedEvent(response);
            mQuickCodClicked = false;
        } else {
            tagAddToCartFailEvent(response);
        }
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), getActivity(), Snackbar.LENGTH_SHORT);
        } else {
            try {
                JSONObject jsonobject = new JSONObject(response.getBody());
                JSONObject jsonobject1 = jsonobject.getJSONObject("errors");
                String toastMsg = "";
                Iterator<String> iterator = jsonobject1.keys();
                // only the first error is shown
                if (iterator.hasNext()) {
                    String s = iterator.next();
                    toastMsg = s + " " + jsonobject1.getJSONArray(s).get(0).toString();
                }

                Utils.showSnackBar(toastMsg, getActivity(), Snackbar.LENGTH_SHORT);
                return;
            } catch (Exception exception) {
                Logger.v("", (new StringBuilder()).append("Exception: ").append(exception.toString()).
                        toString());
                crashlytics.recordException(exception);
                crashlytics.log((new StringBuilder()).append(TAG).append(" Add to cart Response issue ")
                        .append(response).append("\n").append(exception.toString()).toString());
            }
        }
    }

    /**
     * Handles the cart response for all three flows, routed by the flags. Buy now opens
     * CartActivity, and quick COD opens QuickCodActivity with the checked pincode. A plain add
     * toggles the activity's cart and wishlist buttons when the "goto_cart_button" config is on,
     * and shows a snackbar otherwise. Every 200 response then sends the Firebase add-to-cart
     * event, one event per extra design, and a local "add_to_cart_success" broadcast. It also
     * refreshes the cart count when the host is a BaseMenuActivity.
     */
    public void addedToCartSuccessful(Response response) {

        if (!isAdded())
            return;
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        if (response.getResponseCode() == 200) {
            String s;
            if (mPlaceOrderClicked) {
                tagBuyNowCLickSuccessEvent(response);
                Intent intent = new Intent(getActivity(), CartActivity.class);
                // A "Story Widget" listing passes that source to the cart screen; every other
                // listing type reports "Product Detail".
                if (mListingType != null && mListingType.equals("Story Widget"))
                    intent.putExtra("Source", "Story Widget");
                else
                    intent.putExtra("Source", "Product Detail");
                startActivity(intent);
                mPlaceOrderClicked = false;
            } else if (mQuickCodClicked) {
                tagQuickCodClickSuccessEvent();
                startQuickCodActivity(strPinCode);
                mQuickCodClicked = false;
            } else {
                tagAddToCartSuccessEvent(response);
                if (mFirebaseRemoteConfig.getBoolean("goto_cart_button")) {
                    ProductDetailActivity productDetailActivity = ((ProductDetailActivity) requireActivity());
                    productDetailActivity.toggleAddToCartAndWishlist(true, "Item added to Cart");
                } else {
                    Utils.showSnackBar("Added to cart", requireActivity(), Snackbar.LENGTH_SHORT);
                }
            }
            s = Utils.getCurrency(response.getHeaders(), getContext());
            // The quantity is 1 and the discount price is passed for both price arguments. The
            // currency comes from the response headers.
            FirebaseAnalyticsManager.tagFirebaseAddToCartEvent(String.valueOf(mProductDetail.getId()),
                    mProductDetail.getTitle(), mProductDetail.getCategoryName(),
                    1L, mProductDetail.getDiscountPrice(), mProductDetail.getDiscountPrice(), s);
            if(mAddonHashMap!=null){
                for (Map.Entry<String,String> entry:mAddonHashMap.entrySet())
                    FirebaseAnalyticsManager.tagCompleteTheLookOpted(entry.getKey(),entry.getValue(),Utils.getCurrency(response.getHeaders(),getContext()));
            }

            Intent intent = new Intent("add_to_cart_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (getActivity() instanceof BaseMenuActivity) {
                ((BaseMenuActivity) getActivity()).loadCartCount();
            }
        } else {
            // A non-200 code that still reached the success callback is tagged, and its first
            // error is shown through addToCartFailed. If the body cannot be parsed,
            // addedToCartFailed takes over and also tags the failure.
            try {
                if (mPlaceOrderClicked) {
                    tagBuyNowCLickFailedEvent(response);
                } else if (mQuickCodClicked) {
                    tagQuickCodClickFailedEvent(response);
                    mQuickCodClicked = false;
                } else {
                    tagAddToCartFailEvent(response);
                }
                JSONObject jsonobject = new JSONObject(response.getBody());
                JSONObject jsonobject1 = jsonobject.getJSONObject("errors");
                String toastMsg = "";
                Iterator<String> iterator = jsonobject1.keys();
                // only the first error is shown
                if (iterator.hasNext()) {
                    String s = iterator.next();
                    toastMsg = s + " " + jsonobject1.getJSONArray(s).get(0).toString();
                }
                addToCartFailed(toastMsg);
            } catch (Exception exception) {
                Logger.v("", (new StringBuilder()).append("Exception: ").append(exception.toString()).
                        toString());
                crashlytics.log((new StringBuilder()).append(TAG).append(" Add to cart Response issue ")
                        .append(response).append("\n").append(exception.toString()).toString());
                addedToCartFailed(response);
            }
        }
    }

    /**
     * Shows or hides the activity's bottom option buttons based on whether the tabs view is
     * visible and on the second column's last visible position. Called on every scroll and
     * whenever the adapter reports a height change.
     */
    public void checkTabsOnScreen() {
        Rect rect = new Rect();
        mRecyclerView.getHitRect(rect);
        View tabsView = mAdapter.getTabsRL();
        printStaggeredLayoutItemInfo();
        if (tabsView.getLocalVisibleRect(rect))
            onTabsVisible();
        else
            onTabsInvisible();
    }

    /**
     * Returns -1 when there are no arguments or no productId. A non-numeric productId throws
     * NumberFormatException.
     */
    public int getProductDetailId() {
        Bundle bundle = getArguments();
        return bundle != null ? Integer.parseInt(bundle.getString("productId", "-1")) : -1;
    }

    /**
     * Code 0 shows the no-internet snackbar. Code 422 shows the server's "errors" value as a toast
     * while attached, and any other code shows a generic loading message.
     */
    public void loadAddressFailed(Response response) {
        if (response.getResponseCode() == 0) {
            showSnackBar(getString(R.string.no_internet));
        } else if (response.getResponseCode() == 422) {
            if (!isAdded())
                return;
            else {
                try {
                    JSONObject jsonobject = new JSONObject(response.getBody());
                    Toast.makeText(getActivity(), jsonobject.getString("errors"), Toast.LENGTH_LONG).show();
                    return;
                } catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                    crashlytics.log((new StringBuilder()).append(TAG).append(" \n").

                            append(jsonexception).toString());
                    return;
                }
            }
        } else {
            showSnackBar(getString(R.string.problem_loading_data));
        }
    }

    /**
     * Fetches the saved addresses of a logged-in user; logged-out users get no request. The
     * response is handled by loadAddressSuccess or loadAddressFailed. If the stored login JSON
     * cannot be read, the request still goes out with only the headers added before the failure.
     */
    public void loadAddressList() {
        if (mAppSharedPrefs.getLoggedIn()) {
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
            HashMap<String, String> hashMap = new HashMap<>();

            try {

                hashMap.put("Token", getString(R.string.token));
                hashMap.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                hashMap.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                hashMap.put("client", jsonObject.getJSONArray("client").get(0).toString());
                hashMap.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                hashMap.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                hashMap.put("app_source", NetworkUtil.getSource());
                hashMap.put("app_version", NetworkUtil.getAppVersion());
                hashMap.put("Sub-App", EventManager.SUB_APP);
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
                crashlytics.log((new StringBuilder()).append(TAG).append(" \n").

                        append(jsonexception).toString());
            }

            final Request request = new Request.RequestBuilder(
                    "https://api.shopfront.example/api/v1/user/addresses", Request.RequestTypeEnum.GET)
                    .setHeaders(hashMap).build();

            ListAddressAsync cartAddressAsync = new ListAddressAsync((ListAddressAsync.AddressLoader) this, getActivity());
            cartAddressAsync.executeTask(new Request[]{request});
        }

    }


    /**
     * A 200 response replaces the cached addresses through getData. A 204 means no addresses and
     * only clears the cache. Any other code goes to loadAddressFailed.
     */
    public void loadAddressSuccess(Response response) {
        if (!isAdded())
            return;
        if (response.getResponseCode() == 200) {
            mAppSharedPrefs.clearAddresses();
            getData(response.getBody());



        } else if (response.getResponseCode() == 204) {
            mAppSharedPrefs.clearAddresses();
        }
        else {
            loadAddressFailed(response);
        }
    }

    /**
     * URL of the last product request, recorded by callLoadProductAPI for the load events.
     */
    private String mRequestUrl = "";

    /**
     * Turns the fragment arguments into the product request URL and calls callLoadProductAPI. A
     * productId argument gives the plain design URL. Otherwise the webDeepLink argument is
     * rewritten: web hosts keep only the path, other links keep host and path, and "?api=true" is
     * appended. The link's own query parameters are then re-added and spaces become "+".
     */
    public void loadProduct() {
        Log.d("AppLink", "Load Product ");
        String productUrl = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            Log.d("AppLink", (new StringBuilder()).append("Receiving Bundle ").append(bundle.toString()).

                    toString());
            mProductId = bundle.getString("productId");
            mListingType = bundle.getString("listingType");
        }
        mStartTime = System.currentTimeMillis();
        if (mProductId != null) {
            productUrl = (new StringBuilder()).append("https://api.shopfront.example/api/v1//designs/").append(mProductId).

                    toString();
        } else {
            try {
                Uri uri = Uri.parse(bundle.getString("webDeepLink"));
                String deepLinkPath;
                if (uri.getHost().equalsIgnoreCase("m.shopfront.example") || uri.getHost().equalsIgnoreCase("www.shopfront.example")) {
                    deepLinkPath = (new StringBuilder()).append(uri.getPath()).append("?api=true").toString();
                    Log.d("AppLink", (new StringBuilder()).append("Processing web deep link else ").append(deepLinkPath).

                            toString());
                } else {
                    // For non-web links the host becomes the first path segment, so a link with
                    // host "product" and path "/42" gives product/42?api=true.
                    deepLinkPath = (new StringBuilder()).append(uri.getHost()).append(uri.getPath()).append("?api=true").toString();
                    Log.d("AppLink", (new StringBuilder()).append("Processing web deep link if ").append(deepLinkPath).

                            toString());
                }
                Log.d("AppLink", (new StringBuilder()).append("Api Url  uri ").append(uri).

                        append(" web deep link ").append(deepLinkPath).toString());
                if (uri.getQuery() != null) {
                    // Parameters are re-added after api=true. For example, path /sarees/red with
                    // query color=red becomes /sarees/red?api=true&color=red.
                    Uri.Builder builder = Uri.parse(deepLinkPath).buildUpon();
                    for (String parms : uri.getQueryParameterNames()) {
                        builder.appendQueryParameter(parms, uri.getQueryParameter(parms));
                    }

                    deepLinkPath = builder.build().toString();
                    Log.d("AppLink", (new StringBuilder()).append("After processing web deep link is ").append(deepLinkPath).

                            toString());
                }
                if (deepLinkPath.contains(" ")) {
                    deepLinkPath = deepLinkPath.replaceAll(" ", "+");
                }
                String requestUrl = "";
                Log.d("AppLink", (new StringBuilder()).append("Before Processing the Url ").append(requestUrl).

                        toString());
                // Precedence: a redirect_request_url argument wins. Otherwise a redirect stored in
                // preferences is copied into the arguments and used. Only when neither exists is
                // the rewritten path appended to the API base URL.
                if (bundle.getString("redirect_request_url") == null && mAppSharedPrefs.getRedirectRequestUrl().equalsIgnoreCase("")) {
                    requestUrl = (new StringBuilder()).append("https://api.shopfront.example/").append(deepLinkPath).toString();
                    Log.d("AppLink", (new StringBuilder()).append("Processing the Url if ").append(requestUrl).
                            toString());
                } else if (bundle.getString("redirect_request_url") == null && !mAppSharedPrefs.getRedirectRequestUrl().equalsIgnoreCase("")) {
                    bundle.putString("redirect_request_url", mAppSharedPrefs.getRedirectRequestUrl());
                    requestUrl = bundle.getString("redirect_request_url");
                    Log.d("AppLink", (new StringBuilder()).append("Processing the Url else if ").append(requestUrl).
                            toString());
                } else {
                    Log.d("AppLink", (new StringBuilder()).append("Processing the Url else ").append(requestUrl).
                            toString());
                    requestUrl = bundle.getString("redirect_request_url");
                }
                productUrl = requestUrl;
                Log.d("AppLink", (new StringBuilder()).append("After processing of the url  ").append(productUrl).

                        toString());
            } catch (Exception exception) {
                // On failure productUrl stays empty, so callLoadProductAPI falls back to the most-likely or
                // default product.
                if (bundle != null) {
                    CrashReportManager.logException((new StringBuilder()).append(TAG).append(" loadProduct() \nIntent : ").append(bundle.toString()).append(" \nException : ").

                            append(exception.toString()).toString());
                } else {
                    CrashReportManager.logException((new StringBuilder()).append(TAG).

                            append(" loadProduct() \nIntent : null \nException : ").append(exception).

                            toString());
                }
            }
        }
        callLoadProductAPI(productUrl);
    }


    /**
     * Requests the similar designs for the loaded product, so mProductDetail must already be set.
     * onProductLoaded calls it when the vertical similar-products config is on outside the
     * designer app. Results go to onSimilarProductsLoaded or onSimilarProductsLoadFailed.
     */
    public void loadSimilarProducts() {
        if (isAdded()) {
            mStartTime = System.currentTimeMillis();
            // For example, product 42 gives .../designs/42/similar_designs_unbxd.
            String url = (new StringBuilder()).append("https://api.shopfront.example/api/v1/designs/").append(mProductDetail.getId()).
                    append("/similar_designs_unbxd").toString();
            HashMap<String, String> map = new HashMap<>();
            map.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            map.put("Token", getString(R.string.token));
            map.put("app_source", NetworkUtil.getSource());
            map.put("app_version", NetworkUtil.getAppVersion());
            mSimilarProductsUrl = url;
            Request request = (new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)).setHeaders(map).build();
            mGetSimilarProductsAsync = new GetSimilarProductsAsync(getActivity(), this);
            mGetSimilarProductsAsync.executeTask(new Request[]{request});
        }
    }

    /**
     * First step of the initial load and of every retry: the design_policies request for
     * mProductId. Its success and failure callbacks both continue with loadProduct.
     * onProductPreLoad also restarts loading from here.
     */
    public void loadTabDetails() {
        productDetailTabAsync = new GetProductDetailTabAsync(this);
        String url_tab_detail = "https://api.shopfront.example/api/v1/design_policies/?design_id=" + mProductId;
        HashMap<String, String> map = new HashMap<>();
        map.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        map.put("Token", getActivity().getString(R.string.token));
        map.put("app_source", NetworkUtil.getSource());
        map.put("app_version", NetworkUtil.getAppVersion());
        Request request = (new Request.RequestBuilder(url_tab_detail, Request.RequestTypeEnum.GET)).setHeaders(map).build();
        productDetailTabAsync.executeTask(new Request[]{request});
    }

    /**
     * Handles only the result of ReviewsListActivity. Loaded reviews arrive as JSON under
     * "ratings_list" and refresh the adapter, and the source listing's rating is refreshed too
     * when a rating value was recorded. An add_to_cart_clicked flag from that screen runs the
     * plain add-to-cart flow here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != ReviewsListActivity.REQUEST_CODE)
            return;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("reviews_loaded") && bundle.getBoolean("reviews_loaded")) {
                    RatingsList ratingslist = (new Gson()).fromJson(bundle.get("ratings_list").toString(), RatingsList.class);
                    if (mAdapter != null) {
                        mAdapter.refreshRatings(ratingslist);
                        if (mRatingValue > 0.0F)
                            mAdapter.refreshRatingValueOfSourceListing();
                    }
                }
                if (bundle.containsKey("add_to_cart_clicked") && bundle.getBoolean("add_to_cart_clicked"))
                    onAddToCartClicked();
            }
        }
    }

    /**
     * Plain add to cart, so both flow flags are cleared first. For a product with variants and no
     * size chosen, the adapter's animateHorizontalScrollView runs, unless a can-can option is
     * selected, in which case nothing happens. With a size chosen, products with addon types open
     * customization and the rest go straight to addToCart. Any exception is logged with the
     * product JSON and reported with a generic snackbar.
     */
    public void onAddToCartClicked() {
        try {
            mPlaceOrderClicked = false;
            mQuickCodClicked = false;
            if (mProductDetail != null && mProductDetail.getVariants() != null && mProductDetail.getVariants().size() != 0) {
                if (!isSelectSize) {
                    if (!canCanSelected) {
                        Log.d("ProductDetailActivity", "onAddToCartClicked: first if ");
                        mAdapter.animateHorizontalScrollView(mRecyclerView);
                    }
                } else {
                    if (mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0) {
                        Log.d("ProductDetailActivity", "onAddToCartClicked: first else if ");
                        showCustomizationDialog();
                    } else {
                        Log.d("ProductDetailActivity", "onAddToCartClicked: first else ");
                        addToCart();
                    }
                }
            } else {

                if (mProductDetail != null && mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0) {
                    Log.d("ProductDetailActivity", "onAddToCartClicked: Second else if ");

                    showCustomizationDialog();
                } else {
                    addToCart();
                }


            }
        } catch (Exception exception) {
            String s = (new Gson()).toJson(mProductDetail);
            CrashReportManager.logException(Integer.valueOf(1), TAG, s, exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" ").append(s).append("\n").
                    append(exception.toString()).toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(), Snackbar.LENGTH_SHORT);
        }
    }


    /**
     * Throws ClassCastException when the host activity does not implement
     * BuyNowAddToCartDisplayListener.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        mBuyNowAddToCartDisplayListener = (BuyNowAddToCartDisplayListener) getActivity();
    }

    /**
     * Same routing as onAddToCartClicked but with mPlaceOrderClicked set, so the cart response
     * opens the cart screen. Unlike add to cart, a missing size always triggers
     * animateHorizontalScrollView, whatever the can-can state.
     */
    public void onBuyNowClicked() {
        try {
            mPlaceOrderClicked = true;
            mQuickCodClicked = false;
            if (mProductDetail != null && mProductDetail.getVariants() != null &&
                    mProductDetail.getVariants().size() != 0) {
                if (isSelectSize) {
                    if (mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0)
                        showCustomizationDialog();
                    else {
                        addToCart();
                    }
                } else {

                    mAdapter.animateHorizontalScrollView(mRecyclerView);
                }
            } else if (mProductDetail != null && mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0)
                showCustomizationDialog();
            else
                addToCart();
        } catch (Exception exception) {
            String s = (new Gson()).toJson(mProductDetail);
            CrashReportManager.logException(Integer.valueOf(1), TAG, s, exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" ").append(s).append("\n").
                    append(exception.toString()).toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Records the can-can checkbox state, the addon value id it belongs to, and the value object
     * whose option types startAddingToCart reads for names.
     */
    public void onCanCanClicked(boolean isChecked, int canCanId, AddonTypeValue addontypevalue) {
        canCanSelected = isChecked;
        mCanCanID = canCanId;
        mAddonTypeValue = addontypevalue;
    }

    /**
     * Header links to the full category listing (tv1) and to the designer page (tv2). Before the
     * product has loaded they do nothing.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv1:
                Intent intent;
                // Opens a listing filtered by the first category's id as category_parent_id. The
                // title is the product offer type, or empty when there is none.
                if (mProductDetail != null && mProductDetail.getCategories() != null && !mProductDetail.getCategories().isEmpty()) {
                    intent = new Intent(getContext(), ProductListingActivity.class);
                    bundle.putString("key", "category_parent_id");
                    bundle.putString("value", mProductDetail.getCategories().get(0).getId() + "");
                    if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null)
                        bundle.putString("title", mProductDetail.getProductOffer().getType());
                    else
                        bundle.putString("title", "");
                    bundle.putString("Source", "Product Detail");
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tv2:
                Intent intent1;
                // Opens the designer page with the designer id and name taken from the product.
                if (mProductDetail != null && mProductDetail.getDesigner() != null && !mProductDetail.getDesigner().equals("")) {
                    bundle.putString("designer_id", String.valueOf(mProductDetail.getDesigner().getId()));
                    bundle.putString("designer_name", mProductDetail.getDesigner().getName());
                    bundle.putString("Source", "Product Detail");
                    intent1 = new Intent(getContext(), DesignerActivity.class);
                    intent1.putExtras(bundle);
                    getContext().startActivity(intent1);
                }
                break;
        }
    }

    /**
     * A 200 response whose COD flag is true stores the pincode and continues with addToCart.
     * Because mQuickCodClicked is still set, the cart response then opens the quick COD screen.
     * When COD is unavailable, only a toast is shown and the flow ends. Other codes go to
     * onCodLoadingFailed.
     */
    public void onCodLoaded(Response response) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        String s = response.getBody();
        Gson gson = new Gson();
        if (response.getResponseCode() == 200) {
            if (gson.fromJson(s, COD.class).getCod()) {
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
     * The failure is tagged immediately, while the error message is posted 900 ms later, after the
     * progress dialog has closed.
     */
    public void onCodLoadingFailed(final Response response) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        (new Handler()).postDelayed(() -> showCodLoadingError(response), 900L);
        mEndTime = System.currentTimeMillis();
        tagCodLoadFailed(response);
    }

    public void onComplete(RippleView rippleview) {
        if (rippleview.getId() == R.id.retry_button_ripple_container)
            onProductPreLoad();
    }

    /**
     * Creates the helpers that later callbacks use, and registers the "login_success" receiver
     * that resumes a pending quick COD after login. onDestroy unregisters that receiver.
     */
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
        Synera synera = (Synera) getActivity().getApplication();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginLogoutReceiver, new IntentFilter("login_success"));
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, @Nullable Bundle bundle) {
        // Only inflates the layout; views are bound in onViewCreated.
        super.onCreateView(layoutinflater, viewgroup, bundle);
        Log.d("ShareIssue", "Inside detail product detail with similar fragement");
        View view = layoutinflater.inflate(R.layout.fragment_product_detail_recyclerview, viewgroup, false);
        return view;
    }

    /**
     * Stored for checkLineItemAddons, where it makes every custom stitching option required.
     */
    public void onCustomStitchingPlusSizeButtonClicked(Boolean booleanValue) {
        customStitchingPlusButton = booleanValue;
    }

    /**
     * Result of the customization dialog. The chosen ids replace any previous ones, and the
     * original action resumes: buy now, quick COD (its pincode check) or add to cart.
     */
    public void onCustomizationSelected(ArrayList selectedOptionIds, List<AddonType> addonTypes) {
        Logger.d(TAG, selectedOptionIds.toString());
        addOnOptionsIds = selectedOptionIds;
        mAddOnType = addonTypes;
        if (mPlaceOrderClicked)
            placeOrder();
        else if (mQuickCodClicked)
            getPincodeFromUser();
        else
            addToCart();
    }

    /**
     * Opens the designer screen for the loaded product and tags the click with the image URL the
     * adapter passes in.
     */
    public void onDesignerNameClicked(String productImageUrl) {
        if (!isAdded())
            return;
        Intent intent = new Intent(getActivity(), DesignerActivity.class);
        intent.putExtra("Source", "ProductDetail");
        intent.putExtra("designer_id", mProductDetail.getDesigner().getId().longValue());
        intent.putExtra("designer_name", mProductDetail.getDesigner().getName());
        tagProductDesignerClick(productImageUrl);
        startActivity(intent);
    }

    /**
     * Unregisters the login receiver, lets the adapter release its resources, and cancels the held
     * tasks that are not already cancelled. Most of those task references are also dropped.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginLogoutReceiver);
        super.onDestroy();
        if (mAdapter != null)
            mAdapter.onFragmentDestroy();
        if (mAddToCartAsync != null && !mAddToCartAsync.isCancelled()) {
            mAddToCartAsync.cancel(true);
            mAddToCartAsync = null;
        }
        if (mBuyNowAddToCartDisplayListener != null) {
            mBuyNowAddToCartDisplayListener = null;
        }
        if (mAsync != null && !mAsync.isCancelled()) {
            mAsync.cancel(true);
        }
        if (mGetSimilarProductsAsync != null && !mGetSimilarProductsAsync.isCancelled()) {
            mGetSimilarProductsAsync.cancel(true);
            mGetSimilarProductsAsync = null;
        }
        if (mSetUserRecentProductsAsync != null && !mSetUserRecentProductsAsync.isCancelled()) {
            mSetUserRecentProductsAsync.cancel(true);
            mSetUserRecentProductsAsync = null;
        }
        if (productDetailTabAsync != null && !productDetailTabAsync.isCancelled()) {
            productDetailTabAsync.cancel(true);
            productDetailTabAsync = null;
        }
        if (mValidateReviewerAsync != null && !mValidateReviewerAsync.isCancelled()) {
            mValidateReviewerAsync.cancel(true);
            mValidateReviewerAsync = null;
        }
    }

    /**
     * Adapter callback. Item height changes can move the tabs, so their visibility is re-checked.
     */
    public void onHeightChanged() {
        checkTabsOnScreen();
    }

    /**
     * Stored for checkLineItemAddons, where it switches regular stitching to the plus-size
     * requirements.
     */
    public void onPlusSizeButtonClicked(Boolean isChecked) {
        plusSizeButtonClicked = isChecked;
    }

    /**
     * Code 0 hides the list and swaps the progress wheel for the no-internet view with its retry
     * button. Code 204 hides the similar products section when an adapter exists. Every failure is
     * tagged. onProductLoaded also calls this when parsing or setup throws.
     */
    public void onProductLoadFailed(Response response) {
        if (response.getResponseCode() == 0) {
            mAnimationSet.reset();
            mRecyclerView.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        } else if (response.getResponseCode() == 204 && mAdapter != null)
            mAdapter.hideSimilarProductsView();

        tagProductDetailLoadFailed(response);
    }

    /**
     * Parses and displays the product. It stores the product id as the default for later fallback
     * loads, keeps the addon types and derives the currency symbol. It notifies the recents screen
     * unless the load came from it, tags analytics and saves the product as recent. It then builds
     * the adapter, including similar products only when the config allows. Any exception inside is
     * treated as a load failure.
     */
    public void onProductLoaded(Response response)
    {
        if (isAdded()) {
            try {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mConnectionContainerRL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mConnectionContainerRL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                mEndTime = System.currentTimeMillis();
                mProductDetail = (new Gson()).fromJson(response.getBody(), ProductDetail.class);
                // callLoadProductAPI falls back to the id saved here when it has no URL.
                if (mProductDetail != null && mProductDetail.getId() != null) {
                    mAppSharedPrefs.setDefaultProductId(String.valueOf(mProductDetail.getId()));
                    Log.d("ShareIssue", (new StringBuilder()).append("Getting response from api master image ").append(mProductDetail.getMasterImage()).

                            toString());
                }
                if (mProductDetail != null)
                {
                    mAddOnType = mProductDetail.getAddonTypes();
                }
                // A null parse result throws on this line and lands in the catch, which reports it
                // as a load failure.
                strSymbol = Utils.getCurrencySymbol(mProductDetail.getHexSymbol(), mProductDetail.getStrCurrencySymbol(), mProductDetail.getSymbol());
                // A null listing type also skips the "new_recent" broadcast.
                if (mListingType != null && !mListingType.equalsIgnoreCase("Recents Listing")) {
                    Intent intent = new Intent("new_recent");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }
                tagProductDetailLoadSuccess(mProductDetail, response);
                FirebaseAnalyticsManager.tagFirebaseViewItemEvent(String.valueOf(mProductDetail.getId()));
                saveUserRecentProduct(response.getBody());
                // With vertical similar products, the adapter is built with the flag set to true
                // and the similar request starts at once. Otherwise the flag is false and no
                // similar request is made.
                if (!Utils.isDesignerApp(getActivity()) && mFirebaseRemoteConfig.getBoolean(EventManager.VERTICAL_SIMILAR_PRODUCTS)) {
                    mAdapter = new ProductDetailsAdapter(this, mProductDetail, getChildFragmentManager(),
                            mBuyNowAddToCartDisplayListener, this,getContext(), true, mFirebaseRemoteConfig, imageHeight);
                    loadSimilarProducts();
                } else {
                    mAdapter = new ProductDetailsAdapter(this, mProductDetail, getChildFragmentManager(),
                            mBuyNowAddToCartDisplayListener, this,getContext(), false, mFirebaseRemoteConfig, imageHeight);
                }
                // Points the static wishlist forwarder at this adapter.
                mWishlistListener = mAdapter;
                mRecyclerView.setAdapter(mAdapter);
                // The urgency request runs only for in-stock products when the remote config key
                // is on. Its reply reaches customRequestListener.
                if (mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_urgency_message")) && mProductDetail.getState().trim().equalsIgnoreCase("in_stock")) {
                    loadUrgencyMessage();
                }
            } catch (Exception exception) {
                onProductLoadFailed(response);
            }
        }

        // Runs outside the isAdded guard. When the product has a type, a designer name and at
        // least one category, it fills the "More from" headers and the shared listing arguments.
        // The two child listings are added 3 seconds later, and showFragment checks isAdded again
        // at that point.
        if(mProductDetail!=null && mProductDetail.getType()!=null && mProductDetail.getDesigner()!=null && mProductDetail.getDesigner().getName()!=null && mProductDetail.getCategories()!=null && !mProductDetail.getCategories().isEmpty()) {
            tv3.setText("More from " + mProductDetail.getType());
            tv4.setText("More from " + mProductDetail.getDesigner().getName());
            // listingArguments is a single bundle reused across loads. Most keys are overwritten
            // each time, but "Source" is set only when absent, so its first value stays for later
            // products in the same fragment.
            listingArguments.putString("key", "category_parent_id");
            listingArguments.putString("value", mProductDetail.getCategories().get(0).getId() + "");
            if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null)
                listingArguments.putString("title", mProductDetail.getProductOffer().getType());
            else
                listingArguments.putString("title", "");
            listingArguments.putString("designer_id", mProductDetail.getDesigner().getId() + "");
            listingArguments.putString("designer_name", mProductDetail.getDesigner().getName());
            listingArguments.putString("listingType", "Web Deep Link");
            if (!listingArguments.containsKey("Source"))
                listingArguments.putString("Source", "Web Deep Link");
            if (listingArguments.getString("Source", "").equals(""))
                listingArguments.putString("Source", "App");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showFragment(listingArguments);
                }
            }, 3000);
        }
    }

    /**
     * Shared by every load in this fragment, and passed as the same object to both child
     * fragments.
     */
    final Bundle listingArguments = new Bundle();

    /**
     * Replaces both child containers in one transaction. commitAllowingStateLoss avoids the
     * exception a normal commit throws once state has been saved, which can happen by the time the
     * 3 second delay has passed.
     */
    private void showFragment(Bundle bundle) {
        if (getActivity() != null && isAdded()) {
            mproductListingFragment2 = new ProductListingFragment2();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            mproductListingFragment2.setArguments(bundle);
            transaction.replace(R.id.container2, mproductListingFragment2);

            mdesignerProductsListingFragment2 = new DesignerProductsListingFragment2();
            mdesignerProductsListingFragment2.setArguments(bundle);
            transaction.replace(R.id.container3, mdesignerProductsListingFragment2);

            transaction.commitAllowingStateLoss();
        }
    }

    public void onProductPostLoad() {
    }

    public void couldNotLoadProduct() {
    }

    /**
     * Retry path: fades the no-internet view out and the progress wheel in, then restarts the
     * chain from the tab details request.
     */
    public void onProductPreLoad() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        loadTabDetails();
    }

    /**
     * Quick COD needs a login. A logged-out user sees the login fragment while mQuickCodClicked
     * stays set, so mLoginLogoutReceiver runs this method again after login. For a logged-in user
     * the addresses are refreshed in the background. Size, customization and the pincode dialog
     * then follow in the same order as add to cart.
     */
    public void onQuickCodClicked() {
        try {
            mQuickCodClicked = true;
            mPlaceOrderClicked = false;
            if (!mAppSharedPrefs.getLoggedIn()) {
                mAppSharedPrefs.clearLoginFragmentShown();
                Bundle bundle = new Bundle();
                bundle.putString("title", "You need to Log in for Quick COD\n\nConnect using");
                bundle.putString("Source", CartFragment.TAG);
                ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);

            } else {
                loadAddressList();
                if (mProductDetail != null && mProductDetail.getVariants() != null && mProductDetail.getVariants().size() != 0) {
                    if (!isSelectSize) {
                        Utils.showSnackbar("Select your size", getActivity());
                        mAdapter.animateHorizontalScrollView(mRecyclerView);
                    } else if (mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0)
                        showCustomizationDialog();
                    else
                        getPincodeFromUser();
                } else if (mProductDetail != null && mProductDetail.getAddonTypes() != null && mProductDetail.getAddonTypes().size() > 0)
                    showCustomizationDialog();
                else
                    getPincodeFromUser();
            }

        } catch (Exception exception) {
            String s = (new Gson()).toJson(mProductDetail);
            Logger.v(TAG, exception.toString());
            CrashReportManager.logException(Integer.valueOf(1), TAG, s, exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" ").append(s).append("\n").
                    append(exception.toString()).toString());
            Utils.showSnackBar(getString(R.string.some_error_occured), getActivity(), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * If the product has reviews, opens ReviewsListActivity for a result handled in
     * onActivityResult. Without reviews, a logged-in user is checked with validateReview, and a
     * logged-out user is shown the login fragment.
     */
    public void onRatingContainerClicked(ProductDetail productdetail, float averageRating) {
        mRatingValue = averageRating;
        boolean inStock = productdetail.getState().trim().equalsIgnoreCase("in_stock");
        //if preference has login do validate review
        EventManager.log("Reviews clicked " + mProductDetail.getId().toString());

        if (productdetail.getTotalReview() != null && productdetail.getTotalReview() != 0) {
            Intent intent = new Intent(getActivity(), ReviewsListActivity.class);
            intent.putExtra("design_id", productdetail.getId());
            intent.putExtra("in_stock", inStock);
            startActivityForResult(intent, ReviewsListActivity.REQUEST_CODE);
        } else if (mAppSharedPrefs.getLoggedIn()) {
            validateReview(productdetail.getId());
        } else if (!mAppSharedPrefs.getLoggedIn()) {
            mAppSharedPrefs.clearLoginFragmentShown();
            Bundle bundle = new Bundle();
            bundle.putString("title", "You need to Log in to rate this product\n\nConnect using");
            ((BaseMenuActivity) getActivity()).showLoginFragment(bundle);
        } else {
            Intent intent = new Intent(getActivity(), ReviewsListActivity.class);
            intent.putExtra("design_id", productdetail.getId());
            intent.putExtra("in_stock", inStock);
            startActivityForResult(intent, ReviewsListActivity.REQUEST_CODE);
        }
    }

    /**
     * Code 1001 continues the contact flow only if the first result, WRITE_CONTACTS, was granted.
     * Code 1002 re-checks the storage permission itself, then shares with the image when granted
     * and as text otherwise.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String as[], @NonNull int ai[]) {
        super.onRequestPermissionsResult(requestCode, as, ai);
        if (requestCode == 1001) {
            if (ai.length > 0 && ai[0] == PackageManager.PERMISSION_GRANTED)
                addSyneraContactAndStartChat();
            else
                Toast.makeText(getActivity(), "App doesn't have permissions.", Toast.LENGTH_LONG).show();
        }
        if (requestCode == 1002) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                shareProduct();
            else
                shareProductWithoutImage();
        }
    }

    public void onResume() {
        super.onResume();
        EventManager.tagAppFlow("Product Detail Screen");
    }

    /**
     * Forwards a submitted review to the adapter when one exists.
     */
    public void onReviewSubmitted(int rating, String review) {
        if (mAdapter != null)
            mAdapter.onReviewSubmitted(rating, review);
    }

    /**
     * Shows the image dialog for an addon option. A zero duration or interval leaves it open until
     * the user closes it. Otherwise a CountDownTimer dismisses it after timeMillis and ignores the
     * ticks; for example, 3000 and 1000 close it after three seconds.
     */
    @Override
    public void onShowDialog(final long timeMillis, long interval, AddonOptionType addonOptionType, int addonTypePosition) {

        mImageDialogFramgnet = new ImageDialogFramgnet(addonOptionType, addonTypePosition);
        if (timeMillis == 0 || interval == 0) {
            if (getFragmentManager() != null)
                mImageDialogFramgnet.show(getFragmentManager(), "ImageDialogFramgnet");
            return;
        }

        if (getFragmentManager() != null)
            mImageDialogFramgnet.show(getFragmentManager(), "ImageDialogFramgnet");

        new CountDownTimer(timeMillis, interval) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mImageDialogFramgnet.dismiss();
            }
        }.start();
    }


    /**
     * Recorded by loadSimilarProducts for the listing load events.
     */
    private String mSimilarProductsUrl = "";
    /**
     * Always 1, because similar products are requested as a single page. It is only reported in
     * the listing load events.
     */
    private final int mSimilarProductsPage = 1;
    /**
     * Set by onSimilarProductsLoaded and reported by both similar-products tagging methods.
     */
    private int mResponseCode = 0;

    /**
     * Reloads a sibling design in place. It updates mProductId, resets the activity's add-to-cart
     * button and calls callLoadProductAPI directly, skipping the tab details step.
     */
    public void onSiblingItemClick(SiblingDesigns siblingDesign) {
        mProductId = siblingDesign.getId().toString();
        String url = "https://api.shopfront.example/api/v1//designs/" + mProductId;
        if (isAdded() && getActivity() instanceof ProductDetailActivity)
            ((ProductDetailActivity) getActivity()).resetAddToCartButtonVisibility();
        callLoadProductAPI(url);
    }

    /**
     * Opens a new detail screen for the clicked design with listing type "Feed Products List",
     * then tags the click.
     */
    public void onSimilarProductClicked(Design design) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productId", String.valueOf(design.getId()));
        bundle.putString("listingType", "Feed Products List");
        intent.putExtras(bundle);
        startActivity(intent);
        tagOnProductClicked(design);
    }

    /**
     * Code 0 and unexpected codes call showNoIntenetForSimilarProducts on the adapter and show a
     * snackbar. Code 204 means no similar products: it only hides the section and is not tagged as
     * a failure.
     */
    public void onSimilarProductsLoadFailed(Response response) {
        if (!isAdded())
            return;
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
        if (response.getResponseCode() != 204)
            tagSimilarProductsLoadFailedEvent();
    }

    /**
     * Only a 200 response is parsed and shown; other success codes are ignored.
     */
    public void onSimilarProductsLoaded(Response response) {
        if (!isAdded())
        {
            return;
        }

        mResponseCode = response.getResponseCode();
        Gson gson = new Gson();
        if (response.getResponseCode() == 200) {
            mEndTime = System.currentTimeMillis();
            SimilarProducts similarproducts = gson.fromJson(response.getBody(),
                    SimilarProducts.class);

            mAdapter.showSimilarProducts(similarproducts);
            tagSimilarProductsLoadedEvent();
        }
    }

    /**
     * Opens the size chart dialog with the value's stitching-info image. It needs a fragment
     * manager, so nothing shows once the fragment is detached.
     */
    public void onSizeChartClicked( AddonTypeValue addonTypeValue) {
        if (!isAdded())
            return;
        Bundle bundle = new Bundle();
        bundle.putString("stitchingInfoImage", addonTypeValue.getStitchingInfoImage());

        DialogFragment sizeChartDialogFragment = SizeChartDialogFragment.newInstance(bundle, addonTypeValue.getSizeChart());
        if (getFragmentManager() != null) {
            sizeChartDialogFragment.show(getFragmentManager(), "");
        }
        EventManager.log("Size Chart Opened");

    }

    /**
     * Starts the adapter's player here and stops it in onStop, tying the player to the fragment's
     * started state.
     */
    public void onStart() {
        super.onStart();
        if (mAdapter != null)
            mAdapter.initPlayer();
    }

    public void onStitchingInfoClicked() {
        DialogFragment stitchingWorksDialogFragment = StitchingWorksDialogFragment.newInstance();
        if (getFragmentManager() != null) {
            stitchingWorksDialogFragment.show(getFragmentManager(), "");
        }
    }

    public void onStop() {
        super.onStop();
        if (mAdapter != null)
            mAdapter.stopPlayer();
    }

    /**
     * Stores the raw tab details body in preferences; parsing into TabDetails only checks that the
     * body can be read. The finally block runs loadProduct even when parsing or storing throws, so
     * the product still loads.
     */
    public void onTabDetailsLoaded(Response response) {
        if (isAdded()) {
            try {
                TabDetails td = (new Gson()).fromJson(response.getBody(), TabDetails.class);
                Logger.d(TAG, "Added tab details to sharedprefs");
                mAppSharedPrefs.setTabDetails(response.getBody());
                tagEventTabsLoaded();
            } catch (Exception e) {
                crashlytics.log((new StringBuilder()).append(TAG).append(" Parsing Tab Details issue\n")
                        .append(response.getBody()).append("\n").append(e.toString()).toString());
            } finally {
                loadProduct();
            }
        }
    }

    /**
     * Failed tab details still continue with loadProduct; only the failure is tagged.
     */
    public void onTabDetailsLoadingFailed(Response response) {
        if (isAdded()) {
            tagEventTabsLoadFailed(response);
            loadProduct();
        }
    }

    /**
     * Urgency timer callback. Recreating the activity reloads the whole screen.
     */
    @Override
    public void onTimerEnds() {
        Log.d("Timer Ended..", " Refreshing Activity");
        if (getActivity() != null)
            getActivity().recreate();
    }

    /**
     * A 200 response opens the review dialog with this fragment as its target. 403 means the user
     * has no qualifying purchase, and 0 means no connection. Any other code shows a generic error.
     */
    public void onValidateReview(Response response, Integer integer) {
        if (!isAdded())
            return;
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (response.getResponseCode() == 0)
            Utils.showSnackbar(getResources().getString(R.string.no_internet), getActivity());
        else if (response.getResponseCode() == 200) {
            WriteReviewDialogFragment writereviewdialogfragment = WriteReviewDialogFragment.newInstance(mAppSharedPrefs.getUserName(), integer, null, null, null);
            writereviewdialogfragment.setTargetFragment(this, 0);
            writereviewdialogfragment.show(getActivity().getSupportFragmentManager(), "");
        } else if (response.getResponseCode() == 403)
            Utils.showSnackbar("You need to have successful purchase history before you can review this product.", getActivity());
        else
            Utils.showSnackbar("Some Error Occurred", getActivity());
    }

    /**
     * Animates only when the discount price changes: the new price view pulses, the price block is
     * brought on screen if needed, and 200 ms later the adapter shows the variant's prices. For
     * example, a change from 1200 to 1500 runs the update. Another variant at 1200 does nothing,
     * and selectedVariant keeps the old variant. A null baseline discount price also skips the
     * update.
     */
    public void onVariantSelected(Variant variant) {
        initVariant();
        // checking if the Prev selected variant Price and the recent Variant price is unequal
        if ((selectedVariant.getDiscountPrice() != null) && (!(selectedVariant.getDiscountPrice()).equals(variant.getDiscountPrice()))) {
            selectedVariant = variant;
            View newPriceView = mAdapter.getNewPriceView();
            mAdapter.startPulse(newPriceView, 1);
            checkPriceAndAnimate(() -> onVariantSelectedDelayed(variant));
        }
    }

    /**
     * Shows the variant size chart in the activity's fragment manager.
     */
    public void onVariantSizeChartClicked(VariantSizeChart variantSizeChart) {
        DialogFragment variantSizeChartDialogFragment = VariantSizeChartDialogFragment.newInstance(null, variantSizeChart);
        variantSizeChartDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Computes the image height before the adapter needs it, binds the views, reads productId and
     * listingType, and starts the tab details request. When the arguments ask for the
     * story-finished overlay, it is shown on top while loading continues.
     */
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        calculateImageHeight();
        initViews(view);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            Log.d("AppLink", (new StringBuilder()).append("Receiving Bundle ").append(bundle1.toString()).toString());
            mProductId = bundle1.getString("productId");
            mListingType = bundle1.getString("listingType");
        }
        loadTabDetails();
        if (bundle1 != null && bundle1.get("showStoryFinishedDialog") != null) {
            showStoryFinishedDialog();
            return;
        }


    }

    public void scrollToReviews() {
        mAdapter.scrollToReviews(mRecyclerView);
    }

    /**
     * Adapter callback. It decides whether the cart actions may proceed for products with
     * variants.
     */
    public void setProductSizeSelected(boolean sizeSelected) {
        isSelectSize = sizeSelected;
    }

    /**
     * This listener receives showUrgencyMessage from customRequestListener.
     */
    public void setUrgencyListener(UrgencyListener urgencyListeners) {
        mListener = urgencyListeners;
    }

    /**
     * Sets RESULT_OK, so the caller knows the wishlist may have changed.
     */
    public void setWishlistResult(Intent intent) {
        if (isAdded() && getActivity() != null)
            getActivity().setResult(Activity.RESULT_OK, intent);
    }

    public void shareProductWithImage() {
        Log.d("ShareIssue", "Inside detail product detail with similar products fragments ");
        if (mProductDetail != null) {
            Log.d("ShareIssue", (new StringBuilder()).append("Inside shareProductWithoutImage ").append(mProductDetail.toString()).

                    toString());
            List list = mProductDetail.getImages();
            int i = 0;
            while (i < list.size()) {
                if (((Image) list.get(i)).getIsMaster()) {
                    ((Image) list.get(i)).getSizes().getLarge();
                }
                i++;
            }
        }
    }

    /**
     * Shares a Branch link without an image. The gallery's current item is taken modulo the image
     * count, so pager item 7 with 3 images gives index 1, and that image's large size becomes the
     * preview image. On success the link is shared through the activity's bottom sheet, so the
     * host must be ProductDetailActivity. A Branch error is only logged.
     */
    public void shareProductWithoutImage() {
        if (mProductDetail != null) {
            Log.d("ShareIssue", (new StringBuilder()).append("Inside shareProductWithoutImage ").append(mProductDetail.toString()).

                    toString());
            mImages = (ArrayList) mProductDetail.getImages();
            int currentItemInViewPager = mAdapter.getCurrentItemInViewPager();
            mShareImagePosition = currentItemInViewPager % mImages.size();
            Log.d("ShareIssue", (new StringBuilder()).append("Inside shareProductWithoutImage image position ").append(mShareImagePosition).append(" current item ").append(currentItemInViewPager).

                    toString());
            BranchUniversalObject buo = new BranchUniversalObject();
            buo.c_3 = "Shopfront";
            buo.d = "Product on Shopfront";
            buo.g = BranchUniversalObject.b.PUBLIC;
            buo.e = mImages.get(mShareImagePosition).getSizes().getLarge();
            Log.d("ShareIssue", (new StringBuilder()).append("Seending Image url ").append(mImages.get(mShareImagePosition).getSizes().getLarge()).

                    toString());

            Log.d("ShareIssue", (new StringBuilder()).append("Branch Universal Object ").append(buo.toString()).toString());
            LinkProperties lp = new LinkProperties();
            lp.b = "product_sharing";
            lp.g = "android_app";
            // Control parameters carry the in-app deep link path (for example
            // product?productId=42&listingType=deepLink), the product's share URL for both
            // platforms, the Open Graph title, description and image, and a campaign label.
            HashMap<String, String> controlParams = lp.f;
            controlParams.put("$deeplink_path", "product?productId=" + mProductDetail.getId() + "&listingType=deepLink");
            controlParams.put("$android_url", mProductDetail.getDesignShareUrl());
            controlParams.put("$ios_url", mProductDetail.getDesignShareUrl());
            controlParams.put("$og_title", mProductDetail.getTitle());
            controlParams.put("$og_description", mProductDetail.getDescription());
            controlParams.put("$og_image_url", Utils.addHttpSchemeIfMissing(mImages.get(mShareImagePosition).getSizes().getLarge()));
            controlParams.put("~campaign", "app_product_share");

            Log.d("ShareIssue", (new StringBuilder()).append("Share url ").append(shareUrl).

                    toString());
            buo.c(requireActivity(), lp, (url, branchError) -> {
                if (branchError == null) {
                    try {

                        shareUrl = url;
                        Log.d("ShareIssue", "Share url " + shareUrl);
                        Utils.shareProductWithoutImage(getActivity(), mProductDetail.getTitle(), shareUrl, ((ProductDetailActivity) requireActivity()).mBottomSheet);


                    } catch (Exception exception) {
                        crashlytics.recordException(exception);
                        crashlytics.log((new StringBuilder()).append(TAG).append(" Share product without image issue\n").

                                append(exception).toString());
                    }
                }else {
                    crashlytics.log((new StringBuilder()).append(TAG).append(" Share product without image issue: Branch Error \n").
                            append(branchError.a_5).toString());
                }
            });


        }
    }

    /**
     * Asks the host activity to show its login fragment with a wishlist-specific title. Ignored
     * when detached.
     */
    public void showLoginDialog()
    {
        FragmentActivity fragmentActivity = getActivity();
        if (!isAdded() || fragmentActivity == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", "Log in to add to Wishlist\n\nConnect using");
        ((BaseMenuActivity) requireActivity()).showLoginFragment(bundle);
    }

    /**
     * Public wrapper that uses the shared Utils snackbar. The private showSnackBar below builds
     * its own snackbar with a light background.
     */
    public void showSnackbar(String message)
    {
        if (!isAdded())
        {
            return;
        } else
        {
            Utils.showSnackBar(message, getActivity(), Snackbar.LENGTH_LONG);
            return;
        }
    }

    /**
     * Routes the wishlist message through the activity's button toggle instead of a toast.
     */
    public void showWishListToast(String message)
    {
        if (!isAdded())
            return;
        ProductDetailActivity productDetailActivity = (ProductDetailActivity) getActivity();
        productDetailActivity.toggleAddToCartAndWishlist(true, message);
    }

    /**
     * Builds and posts the cart request. The first element of line_items is the main item: the
     * design id, the adapter's variant id when the product has variants, quantity 1 and the chosen
     * size name. Products without addon types add only the source. Others also get
     * line_item_addons_attributes, keyed "0", "1" and so on, one entry per selected addon. Each
     * entry of mAddonHashMap follows as its own element. Results reach addedToCartSuccessful or
     * addedToCartFailed.
     */
    public void startAddingToCart() {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait ...",
                "Adding Product to Cart ...", true);
        mProgressDialog.setCancelable(true);
        // Cancelling the progress dialog cancels the pending cart request.
        mProgressDialog.setOnDismissListener(dialog -> {
            if (mAddToCartAsync != null)
                mAddToCartAsync.cancel(true);
        });
        JSONArray jsonarray;
        JSONObject addonsAttributes;
        JSONObject lineItem;
        JSONObject loginHeaders;
        JSONObject requestBody;
        requestBody = new JSONObject();
        addonsAttributes = new JSONObject();
        try {
            lineItem = new JSONObject();
            lineItem.put("design_id", mProductDetail.getId().toString());
            if (mProductDetail.getVariants() != null && mProductDetail.getVariants().size() > 0)
                lineItem.put("variant_id", String.valueOf(mAdapter.getVarientId()));
            lineItem.put("quantity", String.valueOf(1));
            if (mAdapter.getProductSize() != null) {
                lineItem.put("name", mAdapter.getProductSize());
            }
            if (mProductDetail.getAddonTypes() == null || mProductDetail.getAddonTypes().size() == 0) {
                lineItem.put("source", mListingType);
                jsonarray = new JSONArray();
                jsonarray.put(lineItem);


                // In org.json, putting a null value removes the key, so an entry without a variant
                // sends only design_id.
                if (mAddonHashMap != null) {
                    for (Map.Entry<String, String> entry : mAddonHashMap.entrySet()) {
                        JSONObject object = new JSONObject();
                         object.put("design_id", entry.getKey());
                        if (entry.getValue() != null)
                            object.put("variant_id", entry.getValue());
                         else
                            object.put("variant_id", null);
                        jsonarray.put(object);
                    }
                }
                requestBody.put("line_items", jsonarray);
                Logger.d("debuglogging", (new StringBuilder()).append(TAG).append(" : startAddingToCart() : line item object : ").append(requestBody.toString()).

                        toString());
                Log.d("lineItemObject", requestBody.toString());


            }
             else {

                // With the dropdown config on, selections live in the adapter and replace whatever
                // the dialog last returned.
                if (mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
                    addOnOptionsIds = mAdapter.getAddOnOptionIds();
                }
                for (int i = 0, sizeAddOnType = addOnOptionsIds.size(); i < sizeAddOnType; i++) {
                    JSONObject addonChoiceJsonObject = new JSONObject();
                    int tempAddonId = (int) addOnOptionsIds.get(i);
                    int addonTypeValueIndex = i;
                    // Position i of the ids pairs with addon type i. Both lists must therefore
                    // share the same order, with at least as many addon types as ids.
                    List<AddonTypeValue> addonTypeValues = mAddOnType.get(addonTypeValueIndex).getAddonTypeValues();
                    int totalAddonOptionTypeValues = addonTypeValues.size();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < totalAddonOptionTypeValues ; j++) {
                        int tempAddonTypeValueId = addonTypeValues.get(j).getId();
                        ArrayList<AddonOptionType> addonOptionTypes;
                        // Only the value with the selected id that has child options contributes
                        // notes.
                        if(!addonTypeValues.get(j).getHasChild())
                            continue;
                        if(tempAddonTypeValueId!=(tempAddonId))
                            continue;
                        else
                            addonOptionTypes = (ArrayList<AddonOptionType>) addonTypeValues.get(j).getAddonOptionTypes();
                        int addonOptionTypesSize = addonOptionTypes.size();
                        for(int innerCounter=0;innerCounter<addonOptionTypesSize;++innerCounter)
                        {

                            String addonOptionTypeName= addonOptionTypes.get(innerCounter).getPName();


                            // The standard size is stored on the value object instead of in the
                            // notes, and is prefixed later. Because it stays on the model, a size
                            // chosen in an earlier call is still present in later ones.
                            if(addonOptionTypeName.equalsIgnoreCase("standard stitching options")) {
                                addonTypeValues.get(j).setSelectedStandardStitchingSize(addonOptionTypes.get(innerCounter).getSelectedId());
                            }
                            else
                            {
                                // Option names lose the word "Select" but keep the leading space,
                                // and checkbox options are skipped. For example, "Select Bust
                                // Size" set to 34 and "Select Length" set to 14 give " Bust
                                // Size:34,  Length:14".
                                String DupaddonOptionTypeName = addonOptionTypeName.replaceAll(
                                        "Select", "");
                                if(!addonOptionTypes.get(innerCounter).getOptionType().equals("checkbox")) {
                                    if (stringBuilder.toString().equalsIgnoreCase(""))
                                    {
                                        if ( (addonOptionTypes.get(innerCounter).getSelectedId() != null) ) {
                                            stringBuilder.append(DupaddonOptionTypeName);
                                            stringBuilder.append(":");
                                            stringBuilder.append(addonOptionTypes.get(innerCounter).getSelectedId());
                                        }
                                    }
                                    else
                                    {
                                        if ( addonOptionTypes.get(innerCounter).getSelectedId() != null) {
                                            stringBuilder.append(", ");
                                            stringBuilder.append(DupaddonOptionTypeName);
                                            stringBuilder.append(":");
                                            stringBuilder.append(addonOptionTypes.get(innerCounter).getSelectedId());
                                        }
                                    }
                                }
                            }
                        }

                        // Prefixes the standard size: size M puts "Standard Stitching Size:size-M,
                        // " in front of the other notes.
                        if(addonTypeValues.get(j).getSelectedStandardStitchingSize()!=null)
                            stringBuilder.insert(0, "Standard Stitching Size:size-" +  addonTypeValues.get(j).getSelectedStandardStitchingSize() +", ");
                    }

                    addonChoiceJsonObject.put("addon_type_value_id", String.valueOf(tempAddonId));

                    // Each chosen can-can option is appended as its name plus the name of its
                    // first option value, using the same comma separation as above.
                    if((canCanSelected) && ((tempAddonId == mCanCanID) && (mCanCanOptions!=null)))
                    {
                        List<AddonOptionType> canCanOptionTypes = mAddonTypeValue.getAddonOptionTypes();
                        int canCanOptionTypesSize = canCanOptionTypes.size();

                        for(int canCanCounter=0;canCanCounter<canCanOptionTypesSize;++canCanCounter)
                        {
                            String id = canCanOptionTypes.get(canCanCounter).getId().toString();
                            if(mCanCanOptions.contains(id))
                            {
                                String canCanOptionTypeName = canCanOptionTypes.get(canCanCounter).getPName();

                                if(stringBuilder.toString().equalsIgnoreCase(""))
                                {
                                    stringBuilder.append(canCanOptionTypeName);
                                    stringBuilder.append(":");
                                    stringBuilder.append(canCanOptionTypes.get(canCanCounter).getAddonOptionValues().get(0).getPName());
                                }
                                else
                                {
                                    stringBuilder.append(", ");
                                    stringBuilder.append(canCanOptionTypeName);
                                    stringBuilder.append(":");
                                    stringBuilder.append(canCanOptionTypes.get(canCanCounter).getAddonOptionValues().get(0).getPName());
                                }
                            }

                        }
                    }

                    addonChoiceJsonObject.put("notes", stringBuilder.toString());

                    // The can-can ids are sent as the list's text form, such as "[12, 15]", or as
                    // an empty string when none are chosen.
                    if((canCanSelected) && (tempAddonId == mCanCanID))
                    {
                        if((mCanCanOptions!=null) && (mCanCanOptions.size()>0))
                            addonChoiceJsonObject.put("addon_option_type_id", mCanCanOptions.toString());
                        else
                            addonChoiceJsonObject.put("addon_option_type_id", "");
                    }

                    // Keys are the addon's position as text, so the server receives an object of
                    // objects, not an array.
                    addonsAttributes.put(String.valueOf(i), addonChoiceJsonObject);

                }
                lineItem.put("line_item_addons_attributes", addonsAttributes);
                lineItem.put("source", mListingType);
                jsonarray = new JSONArray();
                jsonarray.put(lineItem);
                if(mAddonHashMap!=null) {
                    for (Map.Entry<String, String> entry:mAddonHashMap.entrySet()) {
                       JSONObject object =new JSONObject();
                        object.put("design_id",entry.getKey());
                        if(entry.getValue()!=null)
                        object.put("variant_id",entry.getValue());
                        else
                            object.put("variant_id",null);

                        jsonarray.put(object);
                    }
                }
                 requestBody.put("line_items", jsonarray);
                Logger.d("debuglogging", (new StringBuilder()).append(TAG).append(" : startAddingToCart() : line item object : ").append(requestBody.toString()).

                        toString());
                Log.d("lineItemObject", requestBody.toString());

            }


        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            crashlytics.log((new StringBuilder()).append(TAG).append(" \n")
                    .append(jsonexception).toString());
        }
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Token", getString(R.string.token));
        requestHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        requestHeaders.put("app_source", NetworkUtil.getSource());
        requestHeaders.put("app_version", NetworkUtil.getAppVersion());
        // Unlike the other requests in this fragment, the cart request also sends the FCM token.
        requestHeaders.put("Fcm-Token", sharedPreferencesManager.getFCMToken());
        if (mAppSharedPrefs.getLoggedIn()) {
            try {
                loginHeaders = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                requestHeaders.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                requestHeaders.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                requestHeaders.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                requestHeaders.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (JSONException jsonexception1) {
                jsonexception1.printStackTrace();
                crashlytics.log((new StringBuilder()).append(TAG).append(" \n").
                        append(jsonexception1).toString());
            }
        }

        Request request = (new Request.RequestBuilder("https://api.shopfront.example/api/v1/user/cart/line_item", Request.RequestTypeEnum.POST))
                .setBodyJson(requestBody).setHeaders(requestHeaders).build();
        mAddToCartAsync = new AddToCartAsync(this, getActivity());
        mAddToCartAsync.executeTask(new Request[]{
                request
        });
        return;


    }

    /**
     * Tags a share with the channel and whether an image was included. It reads mImages and the
     * gallery position the same way the share methods do, so one of those methods must already
     * have filled mImages.
     */
    public void tagProductShareClick(String channel, Boolean withImage) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        int position = mAdapter.getCurrentItemInViewPager();
        int shareImagePosition = position % mImages.size();
        String shareImageUrl = mImages.get(shareImagePosition).getSizes().getLarge();
        hashmap.put("Product Image Url", shareImageUrl);
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Share Channel", channel);
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        if (withImage)
            hashmap.put("Share Content", "Image And Text");
        else
            hashmap.put("Share Content", "Text");
        EventManager.tagEvent("Product Share Click", hashmap);
        EventManager.tagEvent("Product Detail Share Product Clicked", hashmap);
    }

    /**
     * Forwards the wishlist state to the activity's button. Ignored when detached.
     */
    public void toggleWishListButton(boolean inWishlist) {
        FragmentActivity fragmentactivity = getActivity();
        if (!isAdded() || fragmentactivity == null) {
            return;
        } else {
            ProductDetailActivity productDetailActivity = (ProductDetailActivity) requireActivity();
            productDetailActivity.toggleWishListButton(inWishlist);
            return;
        }
    }

    /**
     * Shows a cancellable progress dialog and asks the server whether the user may review this
     * design. The design id travels with the task and comes back in onValidateReview.
     */
    public void validateReview(Integer designId) {
        this.mProgressDialog = ProgressDialog.show(getActivity(), null, "Verifying...");
        this.mProgressDialog.setCancelable(true);
        String url = "https://api.shopfront.example/api/v1/user/reviewer?design_id=" + designId;
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        if (this.mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject loginHeaders = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
                headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            } catch (Exception exception) {
                exception.printStackTrace();
                this.crashlytics.recordException(exception);
                this.crashlytics.log(TAG + " \n" + exception.toString());
            }
        }

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        this.mValidateReviewerAsync = new ValidateReviewerAsync(this, designId);
        this.mValidateReviewerAsync.executeTask(new Request[]{request});
    }


    /**
     * Without WRITE_CONTACTS: when the system would show a rationale, the permissions are
     * requested directly; otherwise the app's own dialog offers to grant access or copy the number
     * manually. With the permission already granted, the contacts are added and the share starts.
     */
    public void writeSyneraContacts() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_CONTACTS))
                requestPermissions(new String[]{
                        android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_CONTACTS
                }, 1001);
            else
                showWhatsappChatPermissionsDialog();
        } else if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            addSyneraContactAndStartChat();
    }

    /**
     * Static bridge used from outside the fragment. If no adapter has loaded yet, the
     * NullPointerException is caught and logged instead of crashing.
     */
    public static void wishlistToggleStateChanged(boolean isWishlisted) {
        try {
            mWishlistListener.onWishlistStateChanged(isWishlisted);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" \n"+npe.toString());
        }
    }

    /**
     * Listens for "login_success". If a quick COD was waiting for login, it clears the flag and
     * runs onQuickCodClicked again, which sets the flag afresh and continues the flow.
     */
    private final BroadcastReceiver mLoginLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAppSharedPrefs.getLoggedIn() && mQuickCodClicked && isAdded()) {
                mQuickCodClicked = false;
                onQuickCodClicked();
            }
        }
    };

    /**
     * Handles the urgency request. A blank body is ignored and not tagged. A body without
     * "message" passes an empty string to the listener. Both success and failure are tagged.
     */
    private final CustomRequestAsync.CustomReqestListener customRequestListener = new CustomRequestAsync.CustomReqestListener() {
        @Override
        public void onResponseSuccess(Response response) {
            if (!isAdded())
                return;

            String responseStr = response.getBody();
            if (StringUtils.isBlank(responseStr))
                return;

            String message = "";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseStr);
                message = jsonObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mListener != null)
                mListener.showUrgencyMessage(message, mProductDetail != null ? mProductDetail.getId() : null);

            tagUrgencyMessage(response, "Success");
        }

        @Override
        public void onResponseFailure(Response response) {
            tagUrgencyMessage(response, "Failure");
        }

        @Override
        public void loadRequest() {
        }
    };

    /**
     * Skips products without an id or with zero quantity. The URL is
     * designs/{id}/get_line_items_count with the quantity as a query parameter, so id 42 and
     * quantity 3 give .../designs/42/get_line_items_count?quantity=3.
     */
    private void loadUrgencyMessage() {
        if (mProductDetail == null || mProductDetail.getId() == null || mProductDetail.getQuantity() == 0)
            return;
        Integer productId = mProductDetail.getId();
        String productIdStr = String.valueOf(productId);
        String quantity = String.valueOf(mProductDetail.getQuantity());

        String url = Uri.parse("https://api.shopfront.example/api/v1/").buildUpon()
                .appendPath("designs")
                .appendPath(productIdStr)
                .appendPath("get_line_items_count")
                .appendQueryParameter("quantity", quantity)
                .build()
                .toString();
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(Headers.getRequestHeaders()).build();
        new CustomRequestAsync(customRequestListener).execute(new Request[]{request});
    }

    /**
     * When the tabs are off screen and the second column's last visible position is 0, the bottom
     * option buttons are shown. Any other position leaves them as they are.
     */
    private void onTabsInvisible() {
        int[] visible = getLastVisibleChild();
        if (visible[1] == 0)
            onTabsInvisibleAtBottom();
    }

    private void onTabsInvisibleAtBottom() {
        mBuyNowAddToCartDisplayListener.showOptionButtonsRL();
    }

    /**
     * When the tabs are on screen at position 0, the bottom buttons are hidden. A positive
     * position only logs, and a negative one does nothing.
     */
    private void onTabsVisible() {
        int visible = getLastVisibleChild()[1];
        if (visible == 0)
            onTabsVisibleAtBottom();
        else if (visible > 0)
            onTabsVisibleAtTop();
    }

    private void onTabsVisibleAtBottom() {
        Log.d("blackstrip", " visible at bottom");
        mBuyNowAddToCartDisplayListener.hideOptionButtonsRL();

    }

    private void onTabsVisibleAtTop() {
        Log.d("blackstrip", " visible at top");
    }

    /**
     * Buy now shares addToCart; addedToCartSuccessful applies the difference through
     * mPlaceOrderClicked.
     */
    private void placeOrder() {
        addToCart();
    }

    private void printIntoInfo(int info[]) {
        for (int i = 0; i < info.length; i++) {
            Log.d((new StringBuilder()).append("info[").append(i).append("]").toString(), (new StringBuilder()).append("").append(info[i]).toString());
        }

    }

    /**
     * Debug logging of each column's last visible position. Without a layout manager the array is
     * empty and nothing is logged.
     */
    private void printStaggeredLayoutItemInfo() {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
        int[] info = {};
        if (layoutManager != null) {
            info = layoutManager.findLastVisibleItemPositions(null);
        }

        printIntoInfo(info);
    }

    /**
     * When a rationale is due, a dialog lets the user either request the permission or share text
     * only. Otherwise the permission is requested straight away through the activity.
     */
    private void requestStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("Permission needed to share image");
            builder.setTitle("Permission needed");
            builder.setPositiveButton("Yes", (dialog, which) -> onStoragePermissionRequested(dialog, which));
            builder.setNegativeButton("No", (dialog, which) -> onStorageRationaleDeclined(dialog, which));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Sends the raw product JSON to be stored as a recently viewed product. onDestroy cancels the
     * task if it is still running.
     */
    private void saveUserRecentProduct(String jsonString) {
        mSetUserRecentProductsAsync = new SetUserRecentProductsAsync();
        mSetUserRecentProductsAsync.executeTask(new String[]{
                jsonString
        });
    }

    private void sendAddToCartDataToGA() {
        Product product = new Product().setId(String.valueOf(mProductDetail.getId()))
                .setName(mProductDetail.getTitle())
                .setCustomDimension(3, mListingType);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);
        HitBuilders.HitBuilder hitBuilder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);

        mTracker.send(hitBuilder.build());
    }

    /**
     * Sharing with an image needs storage permission. Without it, it is requested, and the result
     * shares text only if it stays denied. With it, the Branch link is built and then the current
     * pager image is fetched and attached.
     */
    private void shareProduct() {
        Log.d("ShareIssue", "Inside Share Product Method");
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStorage();
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            else {
                String shareImageUrl;
                mImages = (ArrayList) mProductDetail.getImages();
                int position = mAdapter.getCurrentItemInViewPager();
                // Pager item 5 with 4 images gives index 1, and that image's large size is both
                // fetched and used as the link preview.
                int shareImagePosition = position % mImages.size();
                shareImageUrl = mImages.get(shareImagePosition).getSizes().getLarge();
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(shareImageUrl));
                mShareImagePosition = shareImagePosition;

                BranchUniversalObject buo = new BranchUniversalObject();
                buo.c_3 = "Shopfront";
                buo.d = "Product on Shopfront";
                buo.g = BranchUniversalObject.b.PUBLIC;
                buo.e = mImages.get(mShareImagePosition).getSizes().getLarge();

                LinkProperties lp = new LinkProperties();
                lp.b = "product_sharing";
                lp.g = "android_app";
                HashMap<String, String> controlParams = lp.f;
                controlParams.put("$deeplink_path", "product?productId=" + mProductDetail.getId() + "&listingType=deepLink");
                controlParams.put("$android_url", mProductDetail.getDesignShareUrl());
                controlParams.put("$ios_url", mProductDetail.getDesignShareUrl());
                controlParams.put("$og_title", mProductDetail.getTitle());
                controlParams.put("$og_description", mProductDetail.getDescription());
                controlParams.put("$og_image_url", Utils.addHttpSchemeIfMissing(mImages.get(mShareImagePosition).getSizes().getLarge()));

                controlParams.put("~campaign", "app_product_share");

                // The link callback hands the parsed image uri to onBranchLinkWithImageCreated,
                // which appends the product id and starts the image fetch.
                buo.c(getActivity(), lp, (url, branchError) -> onBranchLinkWithImageCreated(uri, url, branchError));
            }
        }
    }

    /**
     * When the customization dropdown config is off, opens CustomizationDialogFragment with the
     * product JSON and currency symbol, and the result returns through onCustomizationSelected.
     * When the config is on, selections come from the adapter. The pending action then continues
     * at once, chosen by the same flags onCustomizationSelected uses.
     */
    private void showCustomizationDialog() {
        if (!mFirebaseRemoteConfig.getBoolean(EventManager.CUSTOMIZATION_DROPDOWN)) {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putString("productDetailResponse", gson.toJson(mProductDetail));
            bundle.putString("symbol", strSymbol);
            CustomizationDialogFragment customizationDialogFragment = CustomizationDialogFragment.newInstance(bundle, this);
            customizationDialogFragment.show(getActivity().getSupportFragmentManager(), null);
            EventManager.log((new StringBuilder()).append("Customization Dialog Started. ").append(mProductId).

                    toString());
        } else if (mPlaceOrderClicked)
            placeOrder();
        else if (mQuickCodClicked)
            getPincodeFromUser();
        else
            addToCart();
    }

    /**
     * Long snackbar on the activity's content view with a light background; its action has no
     * click handler.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View view = snackbar.getView();
        view.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Full-screen overlay that any touch release dismisses. Dismissal also leaves the screen
     * through onStoryFinishedDialogDismissed.
     */
    private void showStoryFinishedDialog() {
        Dialog dialog = new Dialog(getContext(),R.style.transparent_dialog)
        {
            public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }

                return super.onTouchEvent(motionEvent);

            }
        };
        View view = getLayoutInflater().inflate(R.layout.story_popup_dialog,null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.featureIntroImageView);
        imageView.setBackgroundResource(R.drawable.story_intro_finished);
        dialog.setCancelable(true);
        dialog.show();

        dialog.setOnDismissListener((dialogInterface -> {onStoryFinishedDialogDismissed(dialogInterface); }));

    }

    /**
     * Explains why contacts access is needed. The positive button requests it, and the negative
     * button copies the number instead.
     */
    private void showWhatsappChatPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.order_on_whatsapp_permission_text)
                .setPositiveButton(R.string.grant_permissions, (dialog, which) -> onWhatsappContactsPermissionConfirmed(dialog, which))
                .setNegativeButton(R.string.add_number_manually, (dialog, which) -> onCopyContactManuallyClicked(dialog, which));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * The pincode passed here is the one the COD check just confirmed.
     */
    private void startQuickCodActivity(String pincode) {
        Intent intent = new Intent(getActivity(), QuickCodActivity.class);
        intent.putExtra("pincode", pincode);
        intent.putExtra("Source","Quick COD");
        startActivity(intent);
    }

    /**
     * Sends the legacy "Add To Cart Click Failed" and "Add To Cart Clicked" events with one map,
     * plus a new-style "Add To Cart" event marked Failure. Response details are read inside try
     * blocks, so a response without a request does not stop the tagging. Requires a loaded
     * product.
     */
    private void tagAddToCartFailEvent(Response response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Add to cart failed. ");
        stringBuilder.append(response.getResponseCode()).append(" ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap<String, String> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals(""))
            hashmap.put("Product Offer", (new StringBuilder()).append(mProductDetail.getProductOffer().getType()).append(" : ").append(mProductDetail.getProductOffer().getMsg()).

                    toString());
        try {
            hashmap.put("Response", response.getBody());
            hashmap.put("Response Code", String.valueOf(response.getResponseCode()));
            hashmap.put("Request URL", response.getRequest().getUrl());
        } catch (Exception exception) {
            crashlytics.recordException(exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" \n").
                    append(exception).toString());
        }
        EventManager.tagEvent("Add To Cart Click Failed", hashmap);
        EventManager.tagEvent("Add To Cart Clicked", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Failure");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else {
            params3.put("Source", "Product Detail");
        }
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("productId", mProductDetail.getId().toString());
        params3.put("productTitle", mProductDetail.getTitle());
        params3.put("Product Category", mProductDetail.getCategoryName());
        params3.put("Product Designer", mProductDetail.getDesigner().getName());
        params3.put("Product Quantity", mProductDetail.getQuantity().toString());
        params3.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null)
            params3.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            params3.put("Product Price", "Error");
        params3.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        try {
            params3.put("Request URL", response.getRequest().getUrl());
            params3.put("Response", response.getBody());
            params3.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            params3.put("Request URL", "exception");
            params3.put("Response", "exception");
            params3.put("Response Code", "exception");
        }
        NewEventManager.tagNewEvent("Add To Cart", params3);
    }

    /**
     * Success counterpart. The Source is "Story Widget"; or "Facebook Deep Link" when the listing
     * type or the Source argument says so; or else "Product Detail".
     */
    private void tagAddToCartSuccessEvent(Response response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Add to cart success. ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap<String, String> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals(""))
            hashmap.put("Product Offer", (new StringBuilder()).append(mProductDetail.getProductOffer().getType()).append(" : ").append(mProductDetail.getProductOffer().getMsg()).

                    toString());
        EventManager.tagEvent("Add To Cart Click Success", hashmap);
        EventManager.tagEvent("Add To Cart Clicked", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Success");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else if (mListingType != null && mListingType.equals("Facebook Deep Link") || getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
            params3.put("Source", "Facebook Deep Link");
        } else {
            params3.put("Source", "Product Detail");
        }
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("productId", mProductDetail.getId().toString());
        params3.put("productTitle", mProductDetail.getTitle());
        params3.put("Product Category", mProductDetail.getCategoryName());
        params3.put("Product Designer", mProductDetail.getDesigner().getName());
        params3.put("Product Quantity", mProductDetail.getQuantity().toString());
        params3.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null)
            params3.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            params3.put("Product Price", "Error");
        params3.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        params3.put("Request URL", response.getRequest().getUrl());
        params3.put("Response", response.getBody());
        params3.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("Add To Cart", params3);

    }

    /**
     * Buy now failures are reported under both the buy-now and go-to-cart event names, in both the
     * legacy and the new event formats.
     */
    private void tagBuyNowCLickFailedEvent(Response response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Buy now failed. ");
        stringBuilder.append(response.getResponseCode()).append(" ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap<String, String> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals(""))
            hashmap.put("Product Offer", (new StringBuilder()).append(mProductDetail.getProductOffer().getType()).append(" : ").append(mProductDetail.getProductOffer().getMsg()).

                    toString());
        try {
            hashmap.put("Response", response.getBody());
            hashmap.put("Response Code", String.valueOf(response.getResponseCode()));
            hashmap.put("Request URL", response.getRequest().getUrl());
        } catch (Exception exception) {
            crashlytics.recordException(exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" \n").
                    append(exception).toString());
        }
        EventManager.tagEvent("Buy Now Click Failed", hashmap);
        EventManager.tagEvent("Buy Now Clicked", hashmap);
        EventManager.tagEvent("Goto Cart Click Failed", hashmap);
        EventManager.tagEvent("Goto Cart Clicked", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Failure");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
            params3.put("Source", "Facebook Deep Link");
        } else {
            params3.put("Source", "Product Detail");
        }
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("productId", mProductDetail.getId().toString());
        params3.put("productTitle", mProductDetail.getTitle());
        params3.put("Product Category", mProductDetail.getCategoryName());
        params3.put("Product Designer", mProductDetail.getDesigner().getName());
        params3.put("Product Quantity", mProductDetail.getQuantity().toString());
        params3.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null)
            params3.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            params3.put("Product Price", "Error");
        params3.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        try {
            params3.put("Request URL", response.getRequest().getUrl());
            params3.put("Response", response.getBody());
            params3.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            params3.put("Request URL", "exception");
            params3.put("Response", "exception");
            params3.put("Response Code", "exception");
        }
        NewEventManager.tagNewEvent("Buy Now Clicked", params3);
        NewEventManager.tagNewEvent("Goto Cart Clicked", params3);
    }

    /**
     * Buy now success is reported under both the buy-now and go-to-cart names. "Goto Cart Clicked"
     * goes through both EventManager methods.
     */
    private void tagBuyNowCLickSuccessEvent(Response response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Buy now success. ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap hashmap = new HashMap();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        if (mProductDetail.getProductOffer() != null && mProductDetail.getProductOffer().getType() != null && mProductDetail.getProductOffer().getMsg() != null && !mProductDetail.getProductOffer().getMsg().equals(""))
            hashmap.put("Product Offer", (new StringBuilder()).append(mProductDetail.getProductOffer().getType()).append(" : ").append(mProductDetail.getProductOffer().getMsg()).

                    toString());
        EventManager.setClevertapEvents("Buy Now Click Success", hashmap);
        EventManager.setClevertapEvents("Buy Now Clicked", hashmap);
        EventManager.setClevertapEvents("Goto Cart Click Success", hashmap);
        EventManager.tagEvent("Goto Cart Clicked", hashmap);
        EventManager.setClevertapEvents("Goto Cart Clicked", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Success");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else if (mListingType != null && mListingType.equals("Facebook Deep Link") || getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
            params3.put("Source", "Facebook Deep Link");
        } else {
            params3.put("Source", "Product Detail");
        }
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("productId", mProductDetail.getId().toString());
        params3.put("productTitle", mProductDetail.getTitle());
        params3.put("Product Category", mProductDetail.getCategoryName());
        params3.put("Product Designer", mProductDetail.getDesigner().getName());
        params3.put("Product Quantity", mProductDetail.getQuantity().toString());
        params3.put("Product State", mProductDetail.getState());
        if (mProductDetail.getPrice() != null)
            params3.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            params3.put("Product Price", "Error");
        params3.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        params3.put("Request URL", response.getRequest().getUrl());
        params3.put("Response", response.getBody());
        params3.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("Buy Now Clicked", params3);
        NewEventManager.tagNewEvent("Goto Cart Clicked", params3);
    }

    /**
     * The duration is mEndTime minus mStartTime as a double, so a start of 1000 and an end of 1850
     * give "850.0".
     */
    private void tagCodLoadFailed(Response response) {
        EventManager.log("Cod load failed . " + mProductDetail.getId().toString());
        double millisTaken = mEndTime - mStartTime;
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
        hashmap.put("Response", response.getBody());

        hashmap.put("Response Code", String.valueOf(response.getResponseCode()));
        hashmap.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Check COD Load Failure", hashmap);
    }

    /**
     * Includes the checked pincode, read from strPinCode.
     */
    private void tagCodLoadSuccess(Response response) {
        EventManager.log("Cod load success. " + mProductDetail.getId().toString());
        double millisTaken = mEndTime - mStartTime;
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
        hashmap.put("COD Pincode", strPinCode);
        EventManager.setClevertapEvents("Check COD Load Success", hashmap);
    }

    /**
     * The tabs events use mProductId from the arguments, because at this point the product has not
     * loaded yet.
     */
    private void tagEventTabsLoadFailed(Response response) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Page", "PDWSP Fragment");
        hashmap.put("productId", mProductId);
        hashmap.put("Response", response.getBody());
        hashmap.put("Response Code", String.valueOf(response.getResponseCode()));
        hashmap.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Product Detail Specifications Tabs Load Failure", hashmap);
    }

    private void tagEventTabsLoaded() {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("productId", mProductId);
        EventManager.setClevertapEvents("Product Detail Specifications Tabs Load Success", hashmap);
    }

    /**
     * Tags a similar product click in legacy, new-style and Firebase form, then records it through
     * EventManager.setMostLikelyProduct with its large image. Failures in that last step are only
     * logged.
     */
    private void tagOnProductClicked(Design design) {
        EventManager.log("Similar Product Clicked. " + design.getId().toString());
        String symbol = Utils.getCurrencySymbol(design.getHexSymbol(), design.getStrCurrencySymbol(), design.getSymbol());
        HashMap hashmap = new HashMap();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", design.getId().toString());
        hashmap.put("Product Title", design.getTitle());
        hashmap.put("Product Price", symbol.concat(design.getPrice().toString()));
        hashmap.put("Product Discount Price", symbol.concat(design.getDiscountPrice().toString()));
        hashmap.put("Product Designer", design.getDesigner());
        hashmap.put("Product Category", design.getCategoryName());
        EventManager.tagEvent("Similar Product Clicked", hashmap);
        EventManager.setClevertapEvents("Similar Product Clicked", hashmap);

        final HashMap<String, String> params = new HashMap();
        params.put("Product Id", design.getId().toString());
        params.put("Product Title", design.getTitle());
        params.put("Product Price", symbol.concat(design.getPrice().toString()));
        params.put("Product Discount Price", symbol.concat(design.getDiscountPrice().toString()));
        params.put("Product Designer", design.getDesigner());
        params.put("Source", "Similar Products");
        params.put("Product Category", design.getCategoryName());
        NewEventManager.tagNewEvent("All Product Clicked", params);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("All Product Clicked", params);
        try {
            EventManager.setMostLikelyProduct(params, design.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.recordException(e);
            crashlytics.log((new StringBuilder()).append(TAG).append(" Setting most likely product issue\n").
                    append(e).toString());
        }
    }

    private void tagPlaceOrderClickFailedEvent(Response response) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Response", response.getBody());
        params.put("Response Code", (new StringBuilder()).append(response.getResponseCode()).

                append("").toString());
        EventManager.tagEvent("Place Order Click Failure", params);
        EventManager.tagEvent("Place Order Click", params);
    }

    /**
     * Product fields come from the loaded product, while the image URL comes from the adapter's
     * click.
     */
    private void tagProductDesignerClick(String productImageUrl) {
        EventManager.log((new StringBuilder()).append("Product Designer Clicked. ").append(mProductDetail.getId().toString()).append(" ").append(mProductDetail.getDesigner().getName()).

                toString());
        HashMap<String, Object> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Image Url", productImageUrl);
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        hashmap.put("Designer Id", String.valueOf(mProductDetail.getDesigner().getId()));
        EventManager.setClevertapEvents("Product Designer Click", hashmap);
    }

    /**
     * Built from the arguments, because the product may not exist. The utm_ parameters of the web
     * deep link are copied, so "utm_source=mail&x=1" adds utm_source=mail. The -1 split limit
     * keeps "utm_term=" as an empty value.
     */
    private void tagProductDetailLoadFailed(Response response) {
        EventManager.log((new StringBuilder()).append("Product detail load failed. ")
                .append(response.getResponseCode()).append(" ")
                .append(getArguments().getString("productId")).
                toString());
        HashMap<String, String> hashmap = new HashMap<>();
        double millisTaken = mEndTime - mStartTime;
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", getArguments().getString("productId"));
        hashmap.put("Product Title", getArguments().getString("productTitle"));
        hashmap.put("Response", response.getBody());
        hashmap.put("Response Code", (new StringBuilder()).append(response.getResponseCode()).append("").toString());

        hashmap.put("Source", getArguments().getString("Source"));
        hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
        Bundle bundle = getArguments();
        if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
            String query = (Uri.parse(bundle.getString("webDeepLink"))).getQuery();
            if (query != null && query.contains("utm_")) {
                String[] param = query.split("&");
                for (String para : param) {
                    if (para.contains("utm_")) {
                        String[] splitParam = para.split("=", -1);
                        hashmap.put(splitParam[0], splitParam[1]);
                    }
                }
            }
        }
        EventManager.tagEvent("Product Details Load Failed", hashmap);
        final HashMap<String, String> params2 = new HashMap();
        params2.put("Email Id", NewEventManager.getEmailId());
        params2.put("Source", getArguments().getString("Source"));
        params2.put("Event State", "Failure");
        params2.put("productId", getArguments().getString("productId"));
        params2.put("productTitle", getArguments().getString("productTitle"));
        params2.put("Response", response.getBody());
        params2.put("Response Code", String.valueOf(response.getResponseCode()));
        params2.put("Request URL", mRequestUrl);
        params2.put("Number of milliseconds Taken", String.valueOf(millisTaken));
        NewEventManager.tagNewEvent("Product Detail Load", params2);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Detail Load", params2);
    }

    /**
     * Wrapped in try because it runs inside onProductLoaded's try, where an analytics exception
     * would otherwise be treated as a product load failure. Besides the load events, it records
     * the designer as most likely. When the matching preference flags are on, it also stores the
     * product, category and designer names.
     */
    private void tagProductDetailLoadSuccess(ProductDetail productdetail, Response response) {
        if (productdetail == null || getArguments() == null) {
            return;
        }
        try {
            EventManager.log("Product detail load success. " + mProductDetail.getId().toString());
            HashMap<String, String> hashmap = new HashMap<>();
            double millisTaken = mEndTime - mStartTime;
            hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            hashmap.put("Product Id", productdetail.getId().toString());
            hashmap.put("Product Title", productdetail.getTitle());
            if (productdetail.getType() != null) {
                hashmap.put("Product Type", productdetail.getType());
            } else {
                hashmap.put("Product Type", "");
            }
            hashmap.put("Product Quantity", productdetail.getQuantity().toString());
            if (productdetail.getPrice() != null) {
                hashmap.put("Product Price", strSymbol.concat(productdetail.getPrice().toString()));
            } else
                hashmap.put("Product Price", "Error");
            hashmap.put("Product Discount Price", strSymbol.concat(productdetail.getDiscountPrice().toString()));
            hashmap.put("Product State", productdetail.getState());
            hashmap.put("Product Designer", productdetail.getDesigner().getName());
            hashmap.put("Product Category", productdetail.getCategoryName());


            hashmap.put("Source", getArguments().getString("Source"));
            hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
            Bundle bundle = getArguments();
            if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null) {
                String query = (Uri.parse(bundle.getString("webDeepLink"))).getQuery();
                if (query != null && query.contains("utm_")) {
                    String[] param = query.split("&");
                    for (String para : param) {
                        if (para.contains("utm_")) {
                            String[] splitParam = para.split("=");
                            hashmap.put(splitParam[0], splitParam[1]);
                        }
                    }
                }
            }
            EventManager.tagEvent("Product Details Load Success", hashmap);
            final HashMap<String, String> hasmap = new HashMap();
            hasmap.put("Email Id", NewEventManager.getEmailId());
            if (getArguments() != null && getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                hasmap.put("Source", "Facebook Deep Link");
            } else
                hasmap.put("Source", getArguments().getString("Source"));
            hasmap.put("Event State", "Success");
            hasmap.put("productId", productdetail.getId().toString());
            hasmap.put("productTitle", productdetail.getTitle());
            if (productdetail.getType() != null)
                hasmap.put("Product Type", productdetail.getType());
            else
                hasmap.put("Product Type", "");
            // The promotion message is attached unless it is the live-deal text.
            if (!mAppSharedPrefs.getPromotionMessage().equalsIgnoreCase("Deal is live now")) {
                hasmap.put("Product Details Offer Message", mAppSharedPrefs.getPromotionMessage());
            }
            if (productdetail.getPrice() != null)
                hasmap.put("Product Price", strSymbol.concat(productdetail.getPrice().toString()));
            else
                hasmap.put("Product Price", "Error");
            hasmap.put("Product Discount Price", strSymbol.concat(productdetail.getDiscountPrice().toString()));
            hasmap.put("Product Designer", productdetail.getDesigner().getName());
            hasmap.put("Product State", productdetail.getState());
            hasmap.put("Product Category", productdetail.getCategoryName());
            hasmap.put("Product Quantity", productdetail.getQuantity().toString());
            hasmap.put("Response", response.getBody());
            hasmap.put("Response Code", String.valueOf(response.getResponseCode()));
            hasmap.put("Request URL", mRequestUrl);
            hasmap.put("Number of milliseconds Taken", String.valueOf(millisTaken));
            NewEventManager.tagNewEvent("Product Detail Load", hasmap);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Detail Load", hasmap);
            // Loads from a Facebook deep link also get their own event.
            if (getArguments().getString("Source") != null && getArguments().getString("Source").equals("Facebook Deep Link")) {
                NewEventManager.tagNewEvent("Facebook Deep Link Product Detail Load", hasmap);
            }

            final HashMap<String, String> productDesignerHashMap = new HashMap();
            productDesignerHashMap.put("Designer Id", String.valueOf(productdetail.getDesigner().getId()));
            productDesignerHashMap.put("Designer Name", productdetail.getDesigner().getName());
            EventManager.setMostLikelyDesigner(productDesignerHashMap, productdetail.getDesigner().getImage());
            Logger.d(TAG, "source : " + getArguments().getString("Source"));
            if (mAppSharedPrefs.getMostlikelyProduct())
                mAppSharedPrefs.setMostLikelyToBuyProductName(productdetail.getTitle());
            if (mAppSharedPrefs.getMostlikelyCategory())
                mAppSharedPrefs.setMostLikelyToBuyCategoryName(productdetail.getCategoryName());
            if (mAppSharedPrefs.getMostlikelyDesigner())
                mAppSharedPrefs.setMostLikelyToBuyDesignerName(productdetail.getDesigner().getName());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " tagProductDetailLoadSuccess Exception for Product ID: " + getProductDetailId() + "\n"
                    + response.toString() + "\n" + e.toString());
        }
    }

    /**
     * Quick COD events also record whether the sticky button config is on.
     */
    private void tagQuickCodClickFailedEvent(Response response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Quick cod order failed. ");
        stringBuilder.append(response.getResponseCode()).append(" ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap<String, String> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        hashmap.put("Quick COD Button Bottom", String.valueOf(mFirebaseRemoteConfig.getBoolean(EventManager.STICKY_BUTTON)));
        try {
            hashmap.put("Response", response.getBody());
            hashmap.put("Response Code", String.valueOf(response.getResponseCode()));
            hashmap.put("Request URL", response.getRequest().getUrl());
        } catch (Exception exception) {
            crashlytics.recordException(exception);
            crashlytics.log((new StringBuilder()).append(TAG).append(" \n").
                    append(exception).toString());
        }
        EventManager.tagEvent("Quick Cod Click Failed", hashmap);
        EventManager.tagEvent("Quick Cod Clicked", hashmap);
    }

    private void tagQuickCodClickSuccessEvent() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Quick COD success. ");
        stringBuilder.append(mProductDetail.getId().toString());
        EventManager.log(stringBuilder.toString());
        HashMap<String, String> hashmap = new HashMap<>();

        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        hashmap.put("Product State", mProductDetail.getState());
        hashmap.put("Product Designer", mProductDetail.getDesigner().getName());
        hashmap.put("Product Category", mProductDetail.getCategoryName());
        hashmap.put("Quick COD Button Bottom", String.valueOf(mFirebaseRemoteConfig.getBoolean(EventManager.STICKY_BUTTON)));
        EventManager.tagEvent("Quick Cod Click Success", hashmap);
        EventManager.tagEvent("Quick Cod Clicked", hashmap);

    }

    /**
     * Reports the duration and product fields. The new-format event adds the fixed page number,
     * the request URL and mResponseCode.
     */
    private void tagSimilarProductsLoadFailedEvent() {
        EventManager.log((new StringBuilder()).append("Similar product load failed. ").append(mResponseCode).append(" ").append(mProductDetail.getId().toString()).

                toString());
        double millisTaken = mEndTime - mStartTime;
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        EventManager.tagEvent("Similar Products Load Failed", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Failure");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else
            params3.put("Source", getArguments().getString("Source"));
        params3.put("type", "Similar Products");
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        params3.put("Page Number", String.valueOf(mSimilarProductsPage));
        params3.put("Request URL", mSimilarProductsUrl);
        params3.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", params3);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", params3);
    }

    /**
     * Success counterpart, with the same fields and Event State Success.
     */
    private void tagSimilarProductsLoadedEvent() {
        EventManager.log("Similar Product loaded success. " + mProductDetail.getId().toString());
        double millisTaken = mEndTime - mStartTime;
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashmap.put("Number Of milliseconds Taken", String.valueOf(millisTaken));
        hashmap.put("Product Id", mProductDetail.getId().toString());
        hashmap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null)
            hashmap.put("Product Type", mProductDetail.getType());
        else
            hashmap.put("Product Type", "");
        hashmap.put("Product Quantity", mProductDetail.getQuantity().toString());
        if (mProductDetail.getPrice() != null)
            hashmap.put("Product Price", strSymbol.concat(mProductDetail.getPrice().toString()));
        else
            hashmap.put("Product Price", "Error");
        hashmap.put("Product Discount Price", strSymbol.concat(mProductDetail.getDiscountPrice().toString()));
        EventManager.tagEvent("Similar Products Load Success", hashmap);

        final HashMap<String, String> params3 = new HashMap();
        params3.put("Event State", "Success");
        params3.put("type", "Similar Products");
        if (mListingType != null && mListingType.equals("Story Widget")) {
            params3.put("Source", "Story Widget");
        } else {
            params3.put("Source", getArguments().getString("Source"));
        }
        params3.put("Email Id", NewEventManager.getEmailId());
        params3.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        params3.put("Page Number", String.valueOf(mSimilarProductsPage));
        params3.put("Request URL", mSimilarProductsUrl);
        params3.put("Response Code", String.valueOf(mResponseCode));
        NewEventManager.tagNewEvent("Product Listing Load", params3);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Listing Load", params3);
    }

    /**
     * Sent for both outcomes of the urgency request, with the id of the currently loaded product.
     */
    private void tagUrgencyMessage(Response response, String state) {
        HashMap<String, String> param = new HashMap<>();
        param.put("Email Id", NewEventManager.getEmailId());
        param.put("Event State", state);
        param.put("Request URL", response.getRequest().getUrl());
        param.put("Response Code", String.valueOf(response.getResponseCode()));
        param.put("productId", String.valueOf(mProductDetail.getId()));
        param.put("Response", response.getBody());

        FabricManager.tagFabricAnswersEvent("Urgency Message", param);
    }

}
