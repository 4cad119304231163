package com.synera.android.ui.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.v4.media.session.g;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.cache.common.h;
import com.facebook.cache.disk.e;
import com.facebook.imagepipeline.core.i;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.StandardStitchSizes;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the product detail screen. It binds similar products, stitching add-ons, size
 * variants, the COD pincode check, the wishlist toggles and the image pager indicator, and it
 * receives results from the async loaders it implements.
 */
public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener,
        ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {
    private static final String TAG;
    public interface CustomAnimationCallback {
        void performAnimation();
    }
    
    private final Context mContext;
    private final ProductDetail mProductDetail;
    private final ProductDetailListener mProductDetailListener;
    private final SharedPreferencesManager mAppSharedPrefs;
    private Boolean mDisplayNewRatings = true;
    private boolean mDisplayRatings = true;
    private TextView mProductDiscountRate;
    private InfiniteViewPager mProductImageViewPager;
    private TextView mTxtAvailable;
    private LinearLayout mInfiniteCirclePageIndicator;
    private EditText mTxtCheckCod;
    private RelativeLayout mProgressWheelCod;
    private ImageView mReadyToShip;
    private CodAsync mCodAsync;
    private long mStartTime;
    private ToggleButton mWishlistToggleButton;
    private ToggleButton mWishlistToggleButton2;
    private LinearLayout progressWheelBottomLL;

    private View lastClickCircleView = null;
    private int finalMsize = 0;
    private int mProductVariantId;
    private ArrayList<Image> mImages;
    private String size;
    private String strSymbol;
    private TextView sizeText;
    private List<AddonOptionType> addonOptionTypes;
    FirebaseCrashlytics crashlytics;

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
            similarProductsHolder.mProductRatingContainer.setVisibility(View.VISIBLE);
            similarProductsHolder.ratingBar.setVisibility(View.GONE);
        } else {
            similarProductsHolder.ratingBar.setVisibility(View.VISIBLE);
            similarProductsHolder.mProductRatingContainer.setVisibility(View.GONE);
        }
        showRatings(temp.getRating(), similarProductsHolder, temp.getTotalReview());
        // The classic rating bar shows only for a positive rating while the new rating style is
        // off.
        if (temp.getRating() != null && temp.getRating() > 0 && !mDisplayNewRatings) {
            similarProductsHolder.ratingBar.setVisibility(View.VISIBLE);
            similarProductsHolder.ratingBar.setRating(temp.getRating());
        } else {
            similarProductsHolder.ratingBar.setVisibility(View.GONE);
        }
        // Each rating view is displayed only when ratings are enabled and its own style is the
        // active one.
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


        // Null title or designer becomes empty text so recycled holders do not keep the previous
        // item's text.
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

        // For the "20B9" symbol, prices are shown without decimals: 1499.0 shows as 1499. The
        // label uses strSymbol, not the resolved symbol.
        if(symbol.equalsIgnoreCase("20B9")){
            similarProductsHolder.txtPrice.setText(strSymbol.concat(" " + priceDiscounted.intValue()));
        }
        else
            similarProductsHolder.txtPrice.setText(strSymbol.concat(" " + priceDiscounted));

        Double discountPercent = temp.getDiscountPercent();
        // The comparison is exact Double equality. Equal prices hide the struck-through original
        // price, but the discount text stays visible.
        if (Double.compare(price, priceDiscounted) != 0) {
            similarProductsHolder.txtPriceDiscounted.setVisibility(View.VISIBLE);
            similarProductsHolder.txtDiscount.setVisibility(View.VISIBLE);
            if(symbol.equalsIgnoreCase("20B9")){
                similarProductsHolder.txtPriceDiscounted.setText(strSymbol.concat(" " + price.intValue()));
                similarProductsHolder.txtDiscount.setText("".concat(discountPercent.intValue()+"% Off"));
            }
            else{
                similarProductsHolder.txtPriceDiscounted.setText(strSymbol.concat(" " +price));
                similarProductsHolder.txtDiscount.setText("".concat(discountPercent.intValue()+"% Off"));

            }
            similarProductsHolder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            similarProductsHolder.txtPriceDiscounted.setVisibility(View.GONE);
            similarProductsHolder.txtDiscount.setVisibility(View.VISIBLE);
        }
    }

    private RadioButton addSize(final StandardStitchSizes stitchSize, final String sizeName, LinearLayout llSizes, final LinearLayout llStandardStitchSizesAttached, final int i) {
        // Returns null only when there is neither a stitch size nor a size name. With an empty
        // sizeName, stitchSize must be non-null because its name is used as the label.
        if (stitchSize == null && "".equals(sizeName))
            return null;
        final Context ctx = llSizes.getContext();
        int paddingLeftRight = DensityUtils.getPxFromDp(10);
        mProductDetailListener.onCanCanClicked(false, 0, null);
        RadioButton radioBtnSize = new RadioButton(ctx);
        // Ids are odd and unique per index: i=0 gives 1, and i=3 gives 7.
        radioBtnSize.setId(i * 2 + 1);
        radioBtnSize.setButtonDrawable(ContextCompat.getDrawable(ctx, android.R.color.transparent));
        radioBtnSize.setBackground(ContextCompat.getDrawable(ctx, R.drawable.radio_bg_green));
        radioBtnSize.setPadding(paddingLeftRight, paddingLeftRight, paddingLeftRight, paddingLeftRight);
        radioBtnSize.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary));
        radioBtnSize.setGravity(Gravity.CENTER);

        // An explicit sizeName takes precedence over the stitch size's own name.
        if ("".equals(sizeName)) {
            radioBtnSize.setText(stitchSize.getSize_name());
        } else {
            radioBtnSize.setText(sizeName);
        }
        return radioBtnSize;
    }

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
            // The new list is stored back on the value, so the insert below is visible to later
            // readers of addonTypeValue.
            addonOptionTypes = new ArrayList<>();
            addonTypeValue.setAddonOptionTypes(addonOptionTypes);
        }
        // Skip if a standard stitching option type already exists, so binding the same value again
        // does not add a duplicate.
        boolean isAddonPresent = isStandartStitchingAddonPresent(addonOptionTypes);
        if (isAddonPresent) {
            return;
        }
        AddonOptionType stitchingOptionType = createAddonOptionType(standardStitchSizes);
        if (stitchingOptionType == null) {
            return;
        }
        // Insert at index 0 so standard stitching is listed before the other option types.
        addonOptionTypes.add(0, stitchingOptionType);
    }

    // animating the card
    private void animateAddonView(RecyclerView recyclerView, View animateView, CustomAnimationCallback callback) {
        // The animation path depends on which holder type is currently the first visible child. If
        // no child is laid out, nothing is animated.
        View firstChild = recyclerView.getChildAt(0);
        if (firstChild == null) {
            return;
        }
        if (recyclerView.getChildViewHolder(firstChild)  instanceof ProductDetailHolder) {
            // A 100 ms delay lets the RecyclerView finish its current layout pass before views are
            // measured for the animation.
            recyclerView.postDelayed(() -> animateAddonViewForProductDetail(firstChild, animateView, recyclerView, callback), 100);
        } else {
            recyclerView.postDelayed(() -> animateAddonViewForOtherHolder(recyclerView, firstChild, animateView, callback), 100);
        }
    }

    private void animateWishListButton(boolean isAssigned) {
        final int wishlistRedColor = mContext.getResources().getColor(R.color.red_wishlist);

        ValueAnimator addtoWishListAnimation = ValueAnimator.ofFloat(0f, 1f);
        ValueAnimator removefromWishListAnimation = ValueAnimator.ofFloat(1f, 0f);

        if (isAssigned) {
            // On this path the first button gets a gray SRC_ATOP tint while the color animation
            // runs.
            mWishlistToggleButton.getBackground().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.wishlist_gray_new), PorterDuff.Mode.SRC_ATOP));

            addtoWishListAnimation.addUpdateListener(valueAnimator -> onAddToWishlistAnimationUpdate(valueAnimator));
            addtoWishListAnimation.setDuration(1000);
            addtoWishListAnimation.start();

            AnimatorSet animatorSet = new AnimatorSet();
            // The second playTogether adds to the same set, so both wishlist buttons pulse 1 to
            // 1.3 to 1 together over 1000 ms.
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

            removefromWishListAnimation.addUpdateListener(valueAnimator -> onRemoveFromWishlistAnimationUpdate(wishlistRedColor, valueAnimator));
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

    private void assignAddOnTypeValue(int position, int value, TextView mTextView, TextView mInfoTextView, String message, Double additionalPrice, String currencySymbol) {
        setAddOnOptionType(position, value);
        setAddOnTypeValueText(mTextView, mInfoTextView, message, additionalPrice, currencySymbol);
    }

    /**
     * The CheckBox argument is not used here; only the option and its label text are set.
     */
    private void assignAddonOptionType(AddonOptionType optionType, String optionValue, TextView mTextView, String optionValueName, CheckBox RButton) {
        setAddonOptionType(optionType, optionValue);
        setAddOnOptionTypeValueText(mTextView, optionValueName);
    }

    private void buildCircles() {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels with rounding. At density 2.0 this gives (int) 10.5 = 10 px.
        int padding = (int) (5 * scale + 0.5f);

        mInfiniteCirclePageIndicator.removeAllViews();
        // One circle is added per image; finalMsize must already hold the image count.
        for (int i = 0; i < finalMsize; i++) {
            ImageView circle = new ImageView(mContext);
            circle.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);
            circle.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            mInfiniteCirclePageIndicator.addView(circle);
        }
        // Highlight the first circle, matching the pager's starting page.
        setIndicator(0);
    }

    // Static entry point for the add-on option type click handler
    public static void handleAddonOptionTypeClick(AlertDialog.Builder builder, View view) {
        onAddonOptionTypeClick(builder, view);
    }

    private void changeVariantSizeColorLL(View view, final int variantId, final Variant variant) {
        TextView tvSize = view.findViewById(R.id.sizeTextView);
        // Reset the previously selected circle and its text before marking the new one, so only
        // one size appears selected.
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

        // Price updates go to the listener only when the variant carries both prices.
        if (variant.getDiscountPrice() != null && variant.getPrice() != null) {
            mProductDetailListener.onVariantSelected(variant);
        }

        showEstimatedDeliveryDays(variant.getVariantEstimatedDeliveryDays());
        // Ready-to-ship shows only for in-warehouse variants when the product has an estimated
        // delivery day count.
        if(variant.getInWarehouse() && mProductDetail.getEstimatedDeliveryDaysCount() != null){
            mReadyToShip.setVisibility(View.VISIBLE);
        } else {
            mReadyToShip.setVisibility(View.GONE);
        }
    }

    private void checkForCOD() {
        String pincode = mTxtCheckCod.getText().toString();
        // The trimmed pincode must be exactly 6 characters. Empty or wrong-length input only hides
        // the result and shows a snackbar, and no request is sent.
        if (pincode.trim().equalsIgnoreCase("") || pincode.trim().length() != 6) {
            Utils.hideSoftKeyboard(mContext, mTxtCheckCod);
            mTxtAvailable.setVisibility(View.GONE);
            Utils.showSnackbar(mContext.getString(R.string.invalid_pincode), (ProductDetailActivity) mContext);
        } else {
            // Cancel any running check so only the latest pincode's result reaches the callback.
            if (mCodAsync != null)
                mCodAsync.cancel(true);
            mAppSharedPrefs.setPincode(pincode);
            Utils.hideSoftKeyboard(mContext, mTxtCheckCod);
            mProgressWheelCod.setVisibility(View.VISIBLE);
            mTxtAvailable.setVisibility(View.GONE);
            mCodAsync = new CodAsync(this);
            // The pincode is URI-encoded because it is user-typed text placed into the query
            // string.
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
            // The start time is taken after the request starts and is kept for timing the COD
            // response.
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
        // The option type uses a fixed id and position 0. Its values take their ids from the
        // stitch sizes and their positions from list order.
        optionType.setId(123456);
        optionType.setPName("Standard Stitching Options");
        optionType.setPosition(0);
        final ArrayList<AddonOptionValue> addonOptionValues = new ArrayList<>();
        for (int i = 0; i < standardStitchSizes.size(); i++) {
            AddonOptionValue optionValue = new AddonOptionValue();
            optionValue.setId(standardStitchSizes.get(i).getId());
            optionValue.setPName(standardStitchSizes.get(i).getSize_name());
            optionValue.setPosition(i);
            addonOptionValues.add(optionValue);
        }
        optionType.setAddonOptionValues(addonOptionValues);
        return optionType;
    }

    // Static entry point for the terms and conditions dialog click handler
    public static void handleTncClick(AlertDialog dialog, View view) {
        onTncClick(dialog, view);
    }

    /**
     * parent and viewId are accepted but not used by the returned listener.
     */
    private DialogInterface.OnClickListener getAddonOptionTypeListener(final LinearLayout parent, final int viewId, final AddonOptionType optionType, final TextView textView, final CheckBox checkBox) {
        return (dialogInterface, itemPos) -> onAddonOptionTypeSelected(optionType, textView, checkBox, dialogInterface, itemPos);
    }

    private AddonOptionValue getAddonOptionValue(AddonOptionType optionType, String pname) {
        if (optionType == null) {
            return null;
        }
        List<AddonOptionValue> list = optionType.getAddonOptionValues();
        if (list == null) {
            return null;
        }
        for (AddonOptionValue optionValue : list) {
            // Matching ignores case and returns the first match. Returns null when there is no
            // type, no list or no match.
            if (optionValue.getPName().equalsIgnoreCase(pname)) {
                return optionValue;
            }
        }
        return null;
    }

    private File getCurrentImageFile() {
        // The infinite pager's item index keeps growing past the image count, so it is wrapped.
        // For example, item 7 with 3 images gives position 1. mImages must be non-empty, or the
        // modulo throws ArithmeticException.
        int currentPos = mProductImageViewPager.getCurrentItem() % mImages.size();
        com.facebook.imagepipeline.request.a_2 imageRequest = com.facebook.imagepipeline.request.a_2
                .a(Uri.parse(Utils.addHttpSchemeIfMissing(mImages.get(currentPos).getSizes().getLarge())));
        h cacheKey = com.facebook.imagepipeline.cache
                .l
                .c().b(imageRequest.b_3);
        com.facebook.binaryresource.a_2 resource = ((e) i.e().g()).c(cacheKey);
        // Returns null when the large image is not in the disk cache yet, so callers must handle a
        // missing file.
        if (resource != null) {
            return resource.a;
        }
        return null;
    }

    private String getImageUrl(Design design) {
        String imageUrl = "";
        DensityUtils densityUtils = new DensityUtils();
        try {
            imageUrl = design.getSizes().getSmallM();
        } catch (Exception e) {
            // The whole design is serialized into the crash report so the failing data can be
            // inspected. On failure the image URL falls back to empty.
            String errorDesign=new Gson().toJson(design);
            Integer code =1;
            CrashReportManager.logException(code, TAG, errorDesign,e);
            g.m(e, generated.outline.text.join.StringParts.concat(TAG, " ", errorDesign, "\n"), crashlytics);
            imageUrl = "";
        }
        return imageUrl;
    }

    private DialogInterface.OnClickListener getItemListener(final int counter, final AddonType addonType, final LinearLayout parent, final TextView addonTypePrice, final TextView textView, final TextView optionPrice, final String currencySymbol, final LinearLayout rowLayout, final Button okButton, final Button cancelButton) {
        return (dialogInterface, itemPos) -> onAddonTypeItemSelected(addonType, counter, addonTypePrice, textView,
                currencySymbol, optionPrice, parent, okButton, cancelButton, rowLayout, dialogInterface, itemPos);
    }

    /**
     * Returns -1 for a blank size or when no entry matches, ignoring case.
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
        adapter.onHorizontalScrollAnimation(recyclerView, view);
    }

    private void handleScreenChanges(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mProductDetailListener != null) {
                    mProductDetailListener.onHeightChanged();
                }
                // Remove the listener after the first layout so onHeightChanged fires once per
                // call, not on every later layout.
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
        // Hides every child from startPos to the end. A startPos at or past the child count hides
        // nothing.
        for (int i = startPos; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void hideProgressView() {
        if (progressWheelBottomLL != null) {
            progressWheelBottomLL.setVisibility(View.GONE);
        }
    }


}
