package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {
    private static final String TAG;
    private final Context mContext;
    private final SharedPreferencesManager mAppSharedPrefs;

    private List<AddonOptionType> addonOptionTypes;
    private RelativeLayout mProgressWheelCod;

    private CountDownTimer mProductDetailTimer;

    private final ProductDetailListener mProductDetailListener;
    private final ProductDetail mProductDetail;

    private final HashMap<String,String> addonHashMap = new HashMap<>();


    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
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
        // Cancel settings are applied after show(), and tapping outside or back also closes the
        // dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


    }
    private void showVariantSizeChart(View view) {
        this.mProductDetailListener.onVariantSizeChartClicked(mProductDetail.getVariantSizeChart());
    }
    private void onWishlistToggledFirst(CompoundButton buttonView, boolean isChecked) {
        // One ModifyWishlistAsync is created on first use and then reused for later toggles.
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
    private void handleCodLoadingFailed(Response response) {
        // The COD progress wheel is hidden before the error is shown, so it does not keep spinning
        // after a failure.
        if (mProgressWheelCod != null && mProgressWheelCod.isShown()) {
            mProgressWheelCod.setVisibility(View.GONE);
        }
        // Response code 0 is reported as no internet and 500 as a server error. Any other code
        // only hides the progress wheel.
        switch (response.getResponseCode()) {
            case 0:
                // mContext must be a ProductDetailActivity, or this cast throws.
                Snackbar.make(((ProductDetailActivity) mContext).findViewById(android.R.id.content), mContext.getString(R.string.no_internet), Snackbar.LENGTH_LONG).setAction("Action", null).show();
                break;

            case 500:
                Snackbar.make(((ProductDetailActivity) mContext).findViewById(android.R.id.content), "Server error", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                break;
        }
    }
    private RelativeLayout mReviewsContainer;
    private void scrollToReviews(RecyclerView mRecyclerView, View v) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((ProductDetailActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int topFromRoot = v.getTop();
        // The scroll distance adds the view top, the reviews container top and a full screen
        // height.
        mRecyclerView.smoothScrollBy(0, topFromRoot + mReviewsContainer.getTop() + height);
    }
    private void showStitchingImagePopUp(AddonOptionType addonOptionType, int messageIndex, View v) {
        // A manual tap opens the pop-up with 0 and 0, while an automatic show after a selection
        // change passes 3000 and 1000.
        setUpImagePopUp(0L, 0L, addonOptionType, messageIndex);
    }
    private static void showAddonInfoDialog(AlertDialog.Builder builder, View v) {
        builder.show();
    }
    private static void dismissTncDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
    private static void openCompleteLookProduct(final AddonProduct addonProduct, View v, View currentView) {
        // The id is sent as a String extra, under the same keys the product screen reads.
        long productId = addonProduct.getId().longValue();
        String productTitle = addonProduct.getTitle();
        Bundle productBundle = new Bundle();
        productBundle.putString("productId", String.valueOf(productId));
        productBundle.putString("productTitle", productTitle);
        // The listing type tags the opened product as coming from "Complete The Look".
        productBundle.putString("listingType","Complete The Look");
        Intent startActivityIntent = new Intent(v.getContext(), ProductDetailActivity.class);
        startActivityIntent.putExtras(productBundle);
        v.getContext().startActivity(startActivityIntent);
    }

    private void completeLookCheckedChanged(final AddonProduct addonProduct, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if(addonProduct.getVariants()!=null && addonProduct.getVariants().size()>0){
                new Gson();
            }else {
                // A null value marks an addon with no variant chosen. The whole map is passed on
                // each time, so all addons checked so far are sent again.
                addonHashMap.put(addonProduct.getId().toString(),null);
                mProductDetailListener.addAddonToCart(addonHashMap);
            }

        } else {
            if (addonHashMap != null) {
                // Unchecking only drops the key. The listener is not called, so the next
                // addAddonToCart call carries the reduced map.
                if (addonHashMap.containsKey(addonProduct.getId().toString())) {
                    addonHashMap.remove(addonProduct.getId().toString());
                    Logger.d("addonHashMap",""+addonHashMap);
                }
            }
        }

    }

    private void onSizeChartClickedValue(AddonTypeValue addonTypeValue, View v) {
        // The size chart event is tagged only when a listener exists to show the chart.
        if (mProductDetailListener != null) {
            mProductDetailListener.onSizeChartClicked(addonTypeValue);
            tagSizeChartClicked();
        }
    }

    private void onStandardStitchingSelected(AddonOptionType addonOptionType, TextView itemStitchingSizeMsg, AddonTypeValue addonTypeValue, View convertView, LinearLayout price, RadioGroup mRadioGroup, int checkId) {


        int count = mRadioGroup.getChildCount();
        for (int i=0;i<count;i++) {
            setButtonColor((RadioButton) mRadioGroup.getChildAt(i), checkId);
        }
        // Radio button ids are mapped to option positions by (checkId - 1) / 2, so ids 1, 3 and 5
        // give positions 0, 1 and 2.
        int index=(checkId-1)/2;
        // The extra button after the standard sizes is the plus-size option
        if (index == addonOptionType.getAddonOptionValues().size() && layoutForStandardStitchingClick != null) {
            itemStitchingSizeMsg.setVisibility(View.VISIBLE);

            itemStitchingSizeMsg.setText("Select Fabric Color - "+strSymbol+fabricColorPriceStandardStitching);
            setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, true, false);
            // The selected size is cleared only if a standard size had been picked before, so the
            // plus-size path does not leave an old size selected.
            if (selectedStandardStitchingID!=null && !selectedStandardStitchingID.trim().isEmpty())
            {
                addonOptionType.setSelectedId(null);
            }
            isRegularBlouseStitchingPlusSizeButtonClicked=true;
            mProductDetailListener.onPlusSizeButtonClicked(true);

            // A failure while recalculating the total is logged and does not stop the selection
            // from being applied.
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

            String radioButtonId=addonOptionType.getAddonOptionValues().get(index).getPName();

            Logger.d("RadioButtonID",""+radioButtonId);
            TextView stitchingSizeMsgTv=convertView.findViewById(R.id.stitchingSizeMsg);

            if (addonTypeValue.getShowStitchingBustMessage()) {
                stitchingSizeMsgTv.setVisibility(View.VISIBLE);

                // The size name must be a plain integer or parseInt throws. A size of 34 shows a
                // bust of 36 to 37 inches.
                stitchingSizeMsgTv.setText("The garment that will be made will have a bust size of "+(Integer.parseInt(radioButtonId)+2)+" to "+(Integer.parseInt(radioButtonId)+3)+" inches as 2-3 inches loosing will be provided pertaining to the body measurement you selected.");
            }

            addonTypeValue.getStandard_stitch_sizes().get(index);
            // Slot 0 of the time and price arrays belongs to standard stitching. It is refreshed
            // before updateProdTime reads it.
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
    private void onVariantSizeInfoClicked(int position, Variant variant, View v) {
        changeVariantSizeColorLL(v,position,variant);

    }
    private void showReviewsClicked(View v) {
        // Locale.US keeps '.' as the decimal separator so parseFloat can read the result. For
        // example, 4.26 is formatted as "4.3" and becomes 4.3.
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
    public static void dispatchReviewsClicked(ProductDetailsAdapter2 adapter, View v) {
        adapter.showReviewsClicked(v);
    }

    // Static entry point used by the horizontal scroll animation
    public static void dispatchHorizontalScrollAnimation(ProductDetailsAdapter2 adapter) {
        adapter.animateHorizontalScrollViewStep();
    }

    private ImageView mImageViewStandardStitchingMessage;
    private LinearLayout mStandardStitchingMessageLL;

    private LinearLayout addonHeaderLayout;
    private LinearLayout addonLinearLayout;
    private List<AddonType> mAddOnType ;
    private TextView mInfoLink;
    private double[] addonPriceArray;

    private int[] prodTimeArray;
    private String mTnCString="";
    private void newAddonTypes(List<AddonType> addonTypeList, final ProductDetailHolder holder, String isSimpleProd) {
        // With no addon types, the whole addon section is hidden and the fields from the last bind
        // are left as they were.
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
        mInfoLink.setOnClickListener((view -> showAlertForInfo()));
        // Both arrays have one slot per addon type and are reallocated on every bind, so values
        // from a previous product do not carry over.
        prodTimeArray=new int[mAddOnType.size()];
        addonPriceArray=new double[mAddOnType.size()];
        // Old rows are removed before rebuilding so that rebinding does not duplicate them.
        addonLinearLayout.removeAllViews();
        for (final AddonType addonType : addonTypeList) {
            View itemView = setAddonTypeView(addonType,isSimpleProd);
            if (itemView != null) {
                addonLinearLayout.addView(itemView);
            }
        }
    }
    private void onOrderOnWhatsappClicked() {
        // Sharing only happens once the contacts are present; otherwise the listener is asked to
        // write them first. The tag is recorded in both cases.
        if (mAppSharedPrefs.syneraContactsAdded()) {
            shareProductInfoOnWhatsapp();
        } else {
            mProductDetailListener.writeSyneraContacts();

        }
        tagOrderOnWhatsappClicked();
    }
    private void removeTimer() {
        // The timer is nulled after cancel so a second call does nothing.
        if (mProductDetailTimer != null) {
            mProductDetailTimer.cancel();
            mProductDetailTimer = null;
        }
    }
    private TextView mStandardStitchingMessage;
    private List<Integer> addOnOptionsIds;

    private String size;
    private ModifyWishlistAsync mModifyWishlistAsync;

    /**
     * Ids are appended until the list has one entry per addon type, and after that they are
     * overwritten in place. List.add(position, …) requires position to be no greater than the
     * current size.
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
        // A blank selection shows the "Choose*" prompt.
        optionTypeValueSelected.setText(StringUtils.isBlank(text) ?
                "Choose*" :
                text);
    }

    private void setAddOnTypeValueText(TextView mTv_addOnName, TextView mTv_addOnPrice, String mAddOnName, Double mAddOnPrice, String strSymbol) {
        // Nothing is written unless both views exist and the name is not blank, so the existing
        // text stays.
        if (mTv_addOnName != null && !StringUtils.isBlank(mAddOnName) && mTv_addOnPrice != null) {
            mTv_addOnName.setText(mAddOnName+" -");
            mTv_addOnPrice.setText(strSymbol+" "+mAddOnPrice);
        }
    }


    private String selectedStandardStitchingID=null;
    private boolean isRegularBlouseStitchingPlusSizeButtonClicked;
    private String strSymbol;
    private boolean plusSizeEnable=false;
    private String fabricColorPriceCustomStitching="";
    private String fabricColorPriceStandardStitching="";

    private void setAddonOptionType(final AddonOptionType addonOptionType, String selectedId) {
        // A blank id keeps the previous selection, but a non-null blank id still goes on to the
        // range check below.
        if (!StringUtils.isBlank(selectedId)) {
            addonOptionType.setSelectedId(selectedId);
        }

        if(addonOptionType.getImageSelectingRange() != null) {
            if (selectedId != null) {
                String val = selectedId;
                Pattern p = Pattern.compile("-?\\d+");
                Matcher m = p.matcher(val);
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
                // messageIndex becomes the last range bound that is not above inInch. With bounds
                // [0, 60, 66], 64 inches selects index 1. If no bound matches, index 0 is used, so
                // getStitchingMessages must have at least as many entries as there are bounds.
                int messageIndex = 0;
                for (int k = 0; k < addonOptionType.getImageSelectingRange().size(); k++) {
                    if(inInch >= addonOptionType.getImageSelectingRange().get(k)){
                        messageIndex = k;
                    }
                }
                mStandardStitchingMessageLL.setVisibility(View.VISIBLE);
                Log.d("StitchingMessage",selectedId + " " + addonOptionType.getStitchingMessages().get(messageIndex) + " "+inInch+" INDEX "+messageIndex);
                mStandardStitchingMessage.setText(addonOptionType.getStitchingMessages().get(messageIndex));
                // The index is copied into a final local so the click lambda can capture it.
                final int selectedIndex = messageIndex;
                mImageViewStandardStitchingMessage.setOnClickListener((v) -> showStitchingImagePopUp(addonOptionType, selectedIndex, v));
                // The timed pop-up is shown only when the selection changes. getCheck must not be
                // null here, because it is compared with equals.
                if(addonOptionType.getCheck().equals("") ||  !addonOptionType.getCheck().equals(selectedId)) {
                    addonOptionType.setCheck(selectedId);
                    setUpImagePopUp(3000, 1000,addonOptionType, messageIndex);
                }
            }
        }
    }
    LinearLayout layoutForStandardStitchingClick=null;
    private void setAddonOptionTypes(final LinearLayout listLayout, AddonTypeValue addonTypeValue, int itemIndex, Boolean isPlusSizeClicked, Boolean isSelectStitchingSizeClicked) {
        if (addonTypeValue == null) {
            return;
        }
        final List<AddonOptionType> addonOptionTypeList = addonTypeValue.getAddonOptionTypes();
        // When returning to a standard size, any plus-size and fabric-color choices are cleared so
        // they are not priced with it.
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
        // Custom stitching rebuilds its whole list. Regular stitching keeps the first child, which
        // holds the size selector.
        if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("custom blouse stitching")) {
            listLayout.removeAllViews();
        } else if (addonTypeValue.getPName().trim().toLowerCase().contentEquals("regular blouse stitching")) {
            for (int i = 1; i < listLayout.getChildCount(); i++) {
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
                    // This match is case-sensitive and exact, unlike the lowercased comparisons
                    // above.
                    if (addonOptionType.getPName().trim().contentEquals("Select Fabric Color"))
                    {
                        fabricColorPriceCustomStitching=addonOptionType.getPrice();
                    }
                    // Plus-size and fabric-color rows are added only after the plus-size button;
                    // otherwise they are filtered out.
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
                // The loop starts at itemIndex, so with 1 the first option type is never added
                // here.
                for (int i = itemIndex; i < optionSize; i++) {
                    addonOptionType = addonOptionTypeList.get(i);
                     if (isPlusSizeClicked) {
                        View itemView = addAddonOptionType( listLayout, addonOptionType, addonTypeValue);
                        if (itemView != null) {
                            listLayout.addView(itemView);
                        }
                    } else {
                        for (int j = 1; j < listLayout.getChildCount(); j++) {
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

}
