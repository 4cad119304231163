package com.synera.android.ui.adapters;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.fentavio.storyly.storylypresenter.storylylayer.v;
import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CodAsync;
import com.synera.android.async.GetProductDetailTabAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.ui.activities.DialogClickListener;
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment;
import com.synera.android.ui.fragments.ProductDetailFragment;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import java.util.HashMap;

import app.error.AnalyticsHelper;

public class ProductDetailsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetProductDetailTabAsync.ProductDetailsTabLoader, CodAsync.CodLoader, RippleView.OnRippleCompleteListener, ModifyWishlistAsync.ModifyWishlistLoader, AddonProductVariantDialogFragment.addonProdctVariantToLineItem {

    private static final String TAG;
    private final HashMap<String, String> addonHashMap = new HashMap<>();
    private final SharedPreferencesManager mAppSharedPrefs;
    private final Context mContext;
    private final ProductDetail mProductDetail;
    private final ProductDetailListener mProductDetailListener;
    private boolean plusSizeEnable = false;
    private String size;
    private int finalMsize = 0;
    LinearLayout layoutForStandardStitchingClick = null;
    AddonTypeValue addonTypeValue = null;
    private ProductDetailFragment mProductDetailFragment;
    private ProductDetailWithSimilarProductsFragment mProductDetailWithSimilarProductsFragment;
    private TextView mWishListTextView;
    private String strSymbol;
    private boolean isCustomPlusSizeButtonClicked;
    private LinearLayout mAddCompleteLookLL;

    private RippleView mRatingContainerRippleView;
    private RelativeLayout mRatingsRL;
    private LinearLayout mInfiniteCirclePageIndicator;
    private ImageView imagshare;
    private String fabricColorPriceCustomStitching = "";
    private LinearLayout addonLinearLayout;

    /**
     * Builds the view for one addon type, with its value picker and the plus size buttons
     * @param addonType The addon type object
     * @param extra passed on to the value adapter and the item listener
     */
    private View setAddonTypeView(final AddonType addonType, final String extra) {
        // Null addon type yields no view; callers must handle a null return before adding it to a
        // layout.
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
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addonType.getPlusSizeInfo().size() > 0) {
                    String s = "";
                    for (int i = 0; i < addonType.getPlusSizeInfo().size(); i++) {
                        // Each entry starts on a new line, so the text begins with a leading
                        // newline, e.g. two entries give "\nA\nB".
                        s = s + "\n" + addonType.getPlusSizeInfo().get(i);
                    }
                    showAlertForInfo(s, "PLUS SIZE INFO");
                }

            }
        });

        plusSizebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regularButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                regularButton.setBackgroundResource(R.drawable.border_custom_stitching_button);

                plusSizebutton.setTextColor(mContext.getResources().getColor(R.color.white));
                plusSizebutton.setBackgroundResource(R.drawable.custom_stitching_button);
                isCustomPlusSizeButtonClicked = true;
                mProductDetailListener.onCustomStitchingPlusSizeButtonClicked(isCustomPlusSizeButtonClicked);
                // The field layoutForStandardStitchingClick and addonTypeValue are read when the
                // click happens, not when this view is built, so they reflect whatever was last
                // stored in them.
                setAddonOptionTypes(layoutForStandardStitchingClick, addonTypeValue, 1, true, false);
                fabricColorPrice.setVisibility(View.VISIBLE);
                fabricColorPrice.setText("Select Fabric Color" + " - " + strSymbol + fabricColorPriceCustomStitching);
                // A null view and 0 are passed so only the total is recomputed for the custom
                // blouse stitching entry.
                updateTotalPrice(null, strSymbol, 0, "custom blouse stitching");
            }
        });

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

        // This listener is set again every time an addon type view is built, so the last call
        // wins; it does not depend on the addon type.
        imagshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    EventManager.log("Share product clicked. " + R.id.imgShareIcon);
                    if (mProductDetailFragment != null) {
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mProductDetailFragment.shareProduct();
                        } else {
                            // Without the storage permission, the image is still shared only when
                            // the stored preference says to ask for permission; otherwise the
                            // share goes out as text without an image.
                            if (mAppSharedPrefs.getAskForStoragePermission()) {
                                mProductDetailFragment.shareProduct();
                            } else {
                                mProductDetailFragment.shareProductWithoutImage();
                            }
                        }
                    } else if (mProductDetailWithSimilarProductsFragment != null) {
                        mProductDetailWithSimilarProductsFragment.shareProductWithoutImage();
                    }
            }
        });

        // The child count is read before this view is added, so it is the index this addon type
        // will occupy; the selection map and item listener are keyed by it.
        int addonTypePosition = addonLinearLayout.getChildCount();
        // With no values there is nothing to pick, so the view is returned with only its title and
        // buttons wired, and no dialog is attached to the spinner.
        if (addonType.getAddonTypeValues() == null || addonType.getAddonTypeValues().isEmpty()) {
            return addonView;
        }
        // This local shadows the field of the same name, so the plus size and regular buttons
        // above still pass the field, not the first value chosen here.
        AddonTypeValue addonTypeValue;
        // The first value is shown as the default selection before the user opens the picker.
        addonTypeValue = addonType.getAddonTypeValues().get(0);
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

        // Tapping the container opens the picker dialog built from this addon type's values.
        spinnerContainer.setOnClickListener(new v(dialogBuilder, 1));
        return addonView;
    }

    private void setButtonColor(RadioButton view, int pos) {
        if (view.isChecked())
            view.setTextColor(Color.WHITE);
        else
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));

    }

    private void setDisplayNewRating(Boolean isStitchable) {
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
        // Positions at or beyond the dot count are ignored so getChildAt is never asked for a
        // missing dot.
        if (i < finalMsize) {
            // Every dot is repainted, so exactly one dot carries the highlight colour after the
            // call.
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
        // Starts with a space so trim() below also strips the trailing blank lines; each item gets
        // a bullet and a blank line after it.
        String tnc= " ";
        // A null terms list would throw here; an empty one gives an empty text after trim.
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
        // Cancel flags are set after show(); they still apply to the already shown dialog.
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Adds one row to the complete the look layout
     * @param addonProduct each product shown under Complete the look
     */
    private void setUpCompleteLook(AddonProduct addonProduct, int position) {
        // Any failure in building this row is logged and the row is skipped, so one bad addon
        // product cannot break the rest of the list.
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

            // When no master image exists, the load falls back to the error placeholder, since
            // this string is not a loadable URL.
            String masterImage = (addonProduct.getMasterImage() != null) ?
                    Utils.addHttpSchemeIfMissing(addonProduct.getMasterImage()) :
                    "R.drawable.placeholder_image_small";

            addonProductTitle.setText(addonProduct.getTitle());
            // Discount price is required here; a null one throws and the row is skipped by the
            // catch.
            addonProductPrice.setText(strSymbol.concat(" ".concat(addonProduct.getDiscountPrice().toString())));

            // The struck-through original price is shown only when the product has one.
            if (addonProduct.getPrice() != null) {
                String priceTemp = strSymbol.concat(" ".concat(addonProduct.getPrice().toString()));
                SpannableString spannableString = new SpannableString(priceTemp);
                // The strikethrough spans the whole text, symbol included, e.g. "₹ 1200" is struck
                // from index 0 to 6.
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

            // Listener goes on after setChecked above, so restoring the saved state does not
            // re-add or remove the product.
            mSetInWishlistIcon.setOnCheckedChangeListener((buttonView, isChecked) -> onCompleteLookCheckedChanged(addonProduct, buttonView, isChecked));

            mAddCompleteLookLL.addView(addonProductView);
        } catch (Exception e) {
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
        // Stored image paths have no scheme, so "https:" is prefixed; the index must be within the
        // height image list or get throws.
        Log.d("standard stitching URL", "https:" + addonOptionTypesModal.getStitchingHeightImages().get(absoluteAdapterPosition));
        imageView.setImageURI("https:" + addonOptionTypesModal.getStitchingHeightImages().get(absoluteAdapterPosition));
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Both values must be non-zero for the timed popup; otherwise it stays open until
        // dismissed.
        if (millis != 0 && seconds != 0.0) {
            new android.os.CountDownTimer(millis, seconds) {
                // show() on every tick is harmless once shown; the timer's first tick makes the
                // dialog appear, and onFinish closes it.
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

    private void setWishlistCountLayoutParams(){
        // The left margin shrinks as the count gains digits so the wider number stays centred
        // under the icon: 7dp for one digit, then 5, 0, -5 and -7dp for five or more digits.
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
        // A null value leaves the layout as it was, without clearing it.
        if (value == null) {
            return;
        }
        // Old option views are removed first so switching values never stacks the previous value's
        // options.
        addonLinearLayout.removeAllViews();

        addStitchingAddonOptionType(value);

        View w = setupStandardStitching(addonLinearLayout, value, addonType);
        // The standard stitching view, when present, becomes child 0, so the option types below
        // start at index 1 instead of 0.
        boolean childExist = w!= null;

            if (childExist) {
                addonLinearLayout.addView(w);
            }

            //Custom Stitching Layout
            if(value.getPName().trim().toLowerCase().contentEquals("custom blouse stitching") && plusSizeEnable){
                Log.d(TAG, "setupAddonTypeValues: Entered in Custom Stitching");
                plusSize.setVisibility(View.VISIBLE);
                // Simulating a regular click resets to non-plus-size, which also redraws the
                // options and refreshes the total.
                regularButton.performClick();
            }else{
                plusSize.setVisibility(View.GONE);
            }

            setAddonOptionTypes( addonLinearLayout, value, childExist ? 1 : 0, false, false);


        // The child flag follows whether this value has any option types; a null list would throw
        // here.
        if(value.getAddonOptionTypes().size() > 0){
            value.setHasChild(true);
        } else {
            value.setHasChild(false);
        }

        // When standard stitching exists but its first option has no selection yet, the options
        // from index 1 onwards are hidden until one is chosen.
        if(childExist && StringUtils.isBlank(value.getAddonOptionTypes().get(0).getSelectedId())){
            hideAddponOptionsTypes(addonLinearLayout,1);
        }
    }

}
