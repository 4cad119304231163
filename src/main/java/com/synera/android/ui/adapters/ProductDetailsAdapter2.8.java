package com.synera.android.ui.adapters;

import app.core.util.crash.CrashlyticsHelper;
import app.core.util.events.LogHelper;
import app.font.opentype.MultiTypeAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FabricManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG = ProductDetailsAdapter2.class.getSimpleName();
    private final ProductDetail mProductDetail;
    private final Context mContext;
    private final SharedPreferencesManager mAppSharedPrefs;
    private final AnimationSet mAnimationSet;
    private final ProductDetailListener mProductDetailListener;
    private ArrayList<Image> mImages;
    private String strSymbol;
    private boolean mWishlistToggleButtonChecked;
    private ToggleButton mWishlistToggleButton, mWishlistToggleButton2;
    private InfiniteViewPager mProductImageViewPager;
    private LinearLayout mProgressWheelLLTabs;
    private LinearLayout mNoInternetLLTabs;
    private LinearLayout mScrollLL;
    private TextView mProductPrice;
    private LinearLayout mCheckCodLinearLayout;
    private LinearLayout mNewPriceIndicator;
    private TextView mProductSizeTextView;
    private boolean mFromWishList = false;
    private ModifyWishlistAsync mModifyWishlistAsync;
    private int mSizeLinearLayout_Y = 0;
    private HorizontalScrollView mHorizontalScrollView;
    private WebView webView;
    private boolean mSimilarProductsEmpty = false;
    private TextView similarProductsHeaderTextView;
    private LinearLayout addonLinearLayout;
    private TextView addonProdTime;
    private int[] prodTimeArray;
    private List<AddonOptionType> addonOptionTypes;
    private List<AddonOptionValue> mAddOnOptionValue;
    private List<Integer> addOnOptionsIds;
    private LinearLayout mAddCompleteLookLL;
    private final HashMap<String, String> addonHashMap = new HashMap<>();
    private boolean priceNull = false;
    private int mProductVariantId;
    private String size;
    FirebaseCrashlytics crashlytics;

    private void tagOrderOnWhatsappClicked() {
        StringBuilder eventTagName = new StringBuilder();
        eventTagName.append("Order on whatsapp clicked ");
        HashMap eventMap = androidx.compose.material.icons.automirrored.filled.a_2.c(mProductDetail, eventTagName);

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        LogHelper.putProductValue(mProductDetail, eventMap, "Product Id");
        eventMap.put("Product Title", mProductDetail.getTitle());
        if (mProductDetail.getType() != null) {
            eventMap.put("Product Type", mProductDetail.getType());
        } else {
            eventMap.put("Product Type", null);
        }
        // Indexing modulo the image count maps the pager's current position back onto the image
        // list, since the infinite pager's position can run past the list size (e.g. position 7
        // with 3 images reads image 1). An empty image list makes this a division by zero.
        eventMap.put("Product Image Url", mImages.get(mProductImageViewPager.getCurrentItem() % mImages.size()).getSizes().getLarge());

        // When the price could not be read, the event records "Error" instead of a price.
        if (!priceNull) {
            MultiTypeAdapter.putPriceEntry(mProductDetail, strSymbol, eventMap, "Product Price");
        } else {
            eventMap.put("Product Price", "Error");
        }
        androidx.appcompat.widget.a_2.k(mProductDetail, strSymbol, eventMap, "Product Discount Price");
        eventMap.put("Product Discount Percent", mProductDetail.getDiscountPercent().toString());
        DesignerNameMapper.putDesignerName(mProductDetail, eventMap, "Product Designer");
        eventMap.put("Product Category", mProductDetail.getCategoryName());
        eventMap.put("Designer Id", String.valueOf(mProductDetail.getDesigner().getId()));
        EventManager.tagEvent("Order on whatsapp in product detail clicked", eventMap);
    }

    private void tagRemoveFromWishListFailed(Response response) {
        StringBuilder eventTagName = new StringBuilder();
        eventTagName.append("Wishlist Remove ");
        androidx.appcompat.app.d.l(response, eventTagName, " ");
        HashMap eventMap = androidx.compose.material.icons.automirrored.filled.a_2.c(mProductDetail, eventTagName);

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


        // A failure while reading the response is logged to Crashlytics, and the event is still
        // sent without those fields.
        try {
            eventMap.put("Response", response.getBody());
            eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            CrashlyticsHelper.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.tagEvent("Remove from Wishlist Failed", eventMap);
    }

    private void tagSizeChartClicked() {
        // Returns without logging an event when product details have not been loaded.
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

    public View getTabsRL() {
        return mScrollLL;
    }

    public View getPricingLL() {
        return mProductPrice;
    }

    public View getNewPriceView() {
        return mNewPriceIndicator;
    }

    public View getViewPagerViewAt(int currentItem) {
        return mProductImageViewPager.findViewWithTag(currentItem);
    }

    public int getCurrentItemInViewPager() {
        return mProductImageViewPager.getCurrentItem();
    }

    public int getSizeLinearHeight() {
        return mSizeLinearLayout_Y;
    }

    public String getProductSize() {
        // The size is returned only after the size view has been bound. Before that the result is
        // null, even if a size was set.
        return mProductSizeTextView != null ? size : null;
    }

    public void hideSimilarProductsView() {
        mSimilarProductsEmpty = true;
        if (similarProductsHeaderTextView != null)
            similarProductsHeaderTextView.setVisibility(View.GONE);
        // Position 1 is rebound so the similar-products item can pick up the empty flag.
        notifyItemChanged(1);
    }

    // Static entry points used by the click and animation listener classes of this package.
    public static void handleNewAddonTypeClick(ProductDetailsAdapter2 productDetailsAdapter2, View view) {
        productDetailsAdapter2.handleNewAddonType(view);
    }

    public static void handleInfoAlertClick(AlertDialog dialog, View view) {
        ProductDetailsAdapter2.handleInfoAlert(dialog, view);
    }

    private void updateProdTime(ProductDetailHolder viewHolder) {

        // Only element 0 is read here, so a non-null but empty list throws instead of logging.
        if (addonOptionTypes != null) {
            Log.e("AOT", "" + addonOptionTypes.get(0).getPName());
        }
        if (mAddOnOptionValue != null) {
            Log.e("AOT", "" + mAddOnOptionValue.get(0).getPName());
        }
        int max = 0;
        int length = prodTimeArray.length;

        // The loop keeps the index of the largest entry rather than the value, starting from index
        // 0. It assumes prodTimeArray has at least one entry, because the read after the loop
        // fails on an empty array.
        for (int i = 0; i < length; i++) {
            if (prodTimeArray[i] > prodTimeArray[max]) {
                max = i;
            }
        }
        int addonDays = prodTimeArray[max];

        // The shown text is the gap between the longest addon time and the product's own estimate,
        // taken as an absolute value, so it stays positive even when the addon time is the shorter
        // one (e.g. 5 addon days against 8 product days gives 3).
        int updatedProductTime = (int) Math.abs(addonDays - mProductDetail.getEstimatedDeliveryDaysCount());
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

    private void updateTotalPrice(ProductDetailHolder productDetailHolder, String strSymbol, String prodType) {
        // Both blouse stitching types keep their own name. Every other type is priced under the
        // "can can" type, and all of them start from a base of 0.
        if (prodType.trim().toLowerCase().contentEquals("regular blouse stitching") || prodType.trim().toLowerCase().contentEquals("custom blouse stitching")) {
            updateTotalPrice(productDetailHolder, strSymbol, 0D, prodType);
        } else {
            updateTotalPrice(productDetailHolder, strSymbol, 0D, "can can");
        }
    }

    /**
     * Calls made while the screen is being set up are ignored, so restoring the toggle state does
     * not send a wishlist request.
     */
    private void updateWishlistButton(boolean fromOncreate, boolean addToWishList) {
        if (fromOncreate) {
            return;
        }

        // Logged-out users get both toggles reset and the login dialog. The two toggle buttons are
        // always kept in the same state.
        if (!mAppSharedPrefs.getLoggedIn()) {
            mWishlistToggleButton.setChecked(false);
            mWishlistToggleButton2.setChecked(false);
            mAppSharedPrefs.setLoginFragmentShown(false);
            mProductDetailListener.showLoginDialog();
        } else {
            // mFromWishList marks a toggle that was changed by code rather than by the user. It is
            // consumed once here, so that single change sends no request.
            if (mFromWishList) {
                mFromWishList = false;
            } else {
                // Both toggles stay disabled while the request is pending, which blocks a second
                // request until the result arrives.
                mWishlistToggleButton.setEnabled(false);
                mWishlistToggleButton2.setEnabled(false);
                modifyWishlist(addToWishList);
                animateWishListButton(addToWishList);
            }
        }
    }


    public static void handleProductOfferClick(ProductDetailsAdapter2 productDetailsAdapter2, CurrentOffer currentOffer, View view) {
        productDetailsAdapter2.handleProductOffer(currentOffer, view);
    }

    /**
     * addonSizeOption must hold the keys "addonType" and "addonOptionType". A missing key unboxes
     * null and throws. The first key picks the addon row and the second picks the option inside
     * its childLinearLayout. An index past either range shows the "choose all options" toast
     * instead of animating.
     */
    public void notifyUnSelectedView(RecyclerView recyclerView, HashMap<String, Integer> addonSizeOption, Activity activity) {
        if (addonLinearLayout != null) {
            HashMap<String, Integer> addonHashMap = addonSizeOption;
            int addonTypeIndex = addonHashMap.get("addonType");
            if (addonTypeIndex < addonLinearLayout.getChildCount()) {
                View addonTypeParentView = addonLinearLayout.getChildAt(addonTypeIndex);
                addonTypeParentView = addonTypeParentView.findViewById(R.id.childLinearLayout);
                if (addonTypeParentView != null) {
                    int sizeViewIndex = addonHashMap.get("addonOptionType");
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
                        // When the option has a sizes container, that container is animated in
                        // place of the whole option view.
                        if (size_container != null) chosenView = size_container;
                        animateAddonView(recyclerView, chosenView, new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(chosenView));
                    } else {
                        Toast.makeText(activity, "Please Choose All Options", Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                Toast.makeText(activity, "Please Choose All Options", Toast.LENGTH_LONG).show();
            }
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void videoplay() {
        if (mProductDetail.getId() != null) {
            String videopath = "https://assets0.shop.example/product-video/" + mProductDetail.getId() + ".mp4";
            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The first video element is started once the page has loaded, so playback
                    // does not wait for a tap.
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
            // Caching is turned off, so each play fetches the video again.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The load is posted 200 ms later, after the WebView settings above have been applied.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    webView.loadUrl(videopath);
                }
            }, 200);
        }
    }


    /**
     * Position 0 may be the product detail holder or another holder type, and each needs its own
     * animation path. The 100 ms delay lets layout finish before the animation reads view
     * positions.
     */
    public void animateCodView(RecyclerView recyclerView) {

        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            if (viewHolder instanceof ProductDetailHolder) {
                recyclerView.postDelayed(() -> animateCodViewHolder(childAt, recyclerView), 100L);
            } else {
                recyclerView.postDelayed(() ->
                        animateCodViewRecycler(recyclerView, childAt), 100L);
            }
        }
    }


    private void viewCheckCodLayout(){

        if (mProductDetail != null){
            if (mProductDetail.getHexSymbol() != null){
                // The COD check layout stays visible only when the currency hex symbol is "20B9".
                // A null symbol or missing product detail leaves it unchanged.
                if (!mProductDetail.getHexSymbol().equalsIgnoreCase("20B9")){
                    mCheckCodLinearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void runCodViewAnimation(ProductDetailsAdapter2 productDetailsAdapter2) {
        productDetailsAdapter2.finishCodAnimation();
    }

    public void animateHorizontalScrollView(RecyclerView recyclerView) {
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childAt);
            if (viewHolder instanceof ProductDetailHolder) {
                recyclerView.postDelayed(() -> animateHorizontalScrollHolder(childAt, recyclerView), 100L);
            } else {
                recyclerView.postDelayed(new com.google.firebase.messaging.a_2(this, 1, recyclerView, childAt), 100L);
            }
            // This bundle is built but not handed to anything within this method.
            Bundle bundle = new Bundle();
            String designSizes = new Gson().toJson(mProductDetail, ProductDetail.class);
            bundle.putString("DesignVariant", "DesignVariant");
            bundle.putString("designSizes", designSizes);

        }
    }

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

    public void calculateSizeLLHeight(int height, int offset) {
        // The 600 is a fixed extra offset subtracted together with the scroll view's bottom and
        // the caller's offset. For example, height 2000, bottom 800 and offset 100 give 500.
        mSizeLinearLayout_Y = height - (mHorizontalScrollView.getBottom() + offset + 600);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0.
        super.getItemViewType(position);
        int viewType = 0;
        return viewType;
    }


    @Override
    public void loadTabDetails() {
        // Loading the tabs fades out the no-internet view and fades in the progress wheel before
        // the policy request is sent.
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

    @Override
    public void addToLineItem(String addonOptionId, String addedViewName, int index, String discountPrice, String price) {
        // The index is a child position in mAddCompleteLookLL. An index outside its children
        // yields a null view and fails on the lookup below.
        View view = mAddCompleteLookLL.getChildAt(index);
        TextView addonPriceTV = view.findViewById(R.id.completeLookAddonPrice);
        TextView addonDCPriceTV = view.findViewById(R.id.completeLookDiscountPrice);
        addonPriceTV.setText(discountPrice);
        // The original price is shown struck through only when a discount price is present.
        // Otherwise the second price view is hidden.
        if (discountPrice != null) {
            String addonPriceZ = strSymbol.concat(" ".concat(price));
            SpannableString newCompleteSpannable = new SpannableString(addonPriceZ);
            newCompleteSpannable.setSpan(new StrikethroughSpan(), 0, addonPriceZ.length(), 0);
            addonDCPriceTV.setText(newCompleteSpannable);
        } else {
            addonDCPriceTV.setVisibility(View.GONE);
        }
        // Each addon option id maps to one chosen view name. Choosing again for the same id
        // replaces the earlier name instead of adding a second entry. The whole map is then passed
        // to the listener every time.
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

    @Override
    public void modifyWishlist(boolean addToWishlist) {
        // A new wishlist request is started only when the previous task is not running. A toggle
        // made while a request is in flight sends nothing. The finished task is replaced because
        // an AsyncTask can be executed only once.
        if (mModifyWishlistAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mModifyWishlistAsync.cancel(true);
            mModifyWishlistAsync = new ModifyWishlistAsync(this, mContext);
            // The requested state is kept so the completion callbacks know which way the toggle
            // went.
            mWishlistToggleButtonChecked = addToWishlist;

            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
                headers.put("Token", mContext.getString(R.string.token));
                // The auth headers are read from the stored login response, where each header is a
                // JSON array and only its first element is used. If parsing fails, the request
                // still goes out with just the device and token headers.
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
            // Without product details no request is built, and the task created above is left
            // unexecuted.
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

    @Override
    public void changeSizeVariantViewColor(int varientId) {
        showProductSizeInfo(mProductDetail.getVariants(), null, varientId);
    }

    public interface CustomAnimationCallback {
        void performAnimation();
    }

}
