/*
 * Shows one order line item in a dialog: image, returnability note, certified badge, title,
 * designer, add-ons, variants, price, quantity and total. The item comes in through the
 * one-argument constructor and the attached context through onAttach. onCreateDialog shapes the
 * window, onCreateView inflates the layout, and onViewCreated keeps the view and fills it through
 * initViews and initProductDetails. Missing values become "Not Available" labels or hidden views.
 * The currency symbol is resolved once per fill and shared by the add-on, price and total lines.
 */
package com.synera.android.ui.fragments;

import app.common.helpers.logging.LogHelper;
import app.diagnostics.PaymentCallbacks;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.LineItemAddon;
import com.synera.android.models.orders.OptionTypeValue;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class ProductDialogFragment extends DialogFragment {

    /**
     * Used as the log tag, inside crash and debug messages, and as the calling class handed to the
     * product image view.
     */
    private String TAG = ProductDialogFragment.class.getSimpleName();

    /**
     * Set in onAttach. The certified badge is only drawn while it is non-null, and the error toast
     * in onViewCreated uses it.
     */
    private Context mContext;

    /**
     * Only the one-argument constructor sets this. When the framework recreates the fragment
     * through the no-argument constructor it stays null, and onViewCreated then takes its
     * toast-and-dismiss path.
     */
    private LineItem mProduct;

    private View mView;

    //init views
    private TextView mNonReturnableReasonTextView;
    private WrapContentDraweeView mProductImageView;
    private ImageView mSyneraCertifiedImageView;
    private TextView mTitleTextView;
    private TextView mDesignerTextView;
    private TextView mQuantityTextView;
    private TextView mPriceTextView;
    private TextView mTotalTextView;
    private TextView mAddOnsTextView;
    private LinearLayout mAddOnsLayout;
    private LinearLayout mVariantsLayout;

    /**
     * Filled from the item's three currency fields at the start of initProductDetails, then put in
     * front of the add-on, price and total amounts.
     */
    private String mCurrencySymbol = "";

    public ProductDialogFragment() {
    }

    public ProductDialogFragment(LineItem product) {
        mProduct = product;
    }

    // Logs the original and the "_m" variant of the url; the original url is returned
    private String getImageUrl(String image_url){

        // Only the logging depends on the replace, for example "a/b.jpg" is logged next to
        // "a/b_m.jpg". Any exception here goes to the crash log and is swallowed, so the caller
        // gets its input back either way.
        try {
            Logger.i(TAG,image_url);
            String modified_image_url = image_url.replace(".jpg","_m.jpg");
            Logger.i(TAG,modified_image_url);
        }catch (Exception e){
            CrashReportManager.logException(TAG + " : Error in returns image\n" + e);
        }
        return image_url;
    }

    /**
     * Looks up every child view through mView and binds the item to them. It needs both mView and
     * mProduct set, so it is only reached from onViewCreated after the null check on the item.
     */
    private void initProductDetails() {

        mNonReturnableReasonTextView = (TextView) mView.findViewById(R.id.non_returnable_textview);
        mProductImageView = (WrapContentDraweeView) mView.findViewById(R.id.imgProduct);
        mSyneraCertifiedImageView = (ImageView) mView.findViewById(R.id.syneraCertifiedImageView);
        mTitleTextView = (TextView) mView.findViewById(R.id.txtTitle);
        mDesignerTextView = (TextView) mView.findViewById(R.id.txtDesigner);
        mQuantityTextView = (TextView) mView.findViewById(R.id.txtQuantity);
        mPriceTextView = (TextView) mView.findViewById(R.id.currentPriceTextView);
        mTotalTextView = (TextView) mView.findViewById(R.id.txtTotal);
        mAddOnsTextView = (TextView) mView.findViewById(R.id.txtAddons);
        mAddOnsLayout = (LinearLayout) mView.findViewById(R.id.lineItemAddonsLL);
        mVariantsLayout = (LinearLayout) mView.findViewById(R.id.variantsLL);

        // Resolved before the add-on, price and total sections because all three prepend it.
        mCurrencySymbol = Utils.getCurrencySymbol(mProduct.getHexSymbol(), mProduct.getStrCurrencySymbol(), mProduct.getCurrencySymbol());


        //Non Returnable Reason
        if (mProduct.getReturnable() == null || mProduct.getReturnable()) {
            // A null returnable flag counts as returnable, so the reason can only appear for an
            // explicit false.
            mNonReturnableReasonTextView.setVisibility(View.GONE);
        } else {
            //non-returnable
            if (mProduct.getNonReturnableReason() == null || mProduct.getNonReturnableReason().trim().equals("")) {
                // An explicitly non-returnable item with a null or blank reason also hides the
                // note rather than showing an empty line; a real reason is shown trimmed.
                mNonReturnableReasonTextView.setVisibility(View.GONE);
            } else {
                mNonReturnableReasonTextView.setVisibility(View.VISIBLE);
                mNonReturnableReasonTextView.setText(mProduct.getNonReturnableReason().trim());
            }
        }

        //Product Image
        if (mProduct.getSizes() != null && mProduct.getSizes().getSmallM() != null) {
            // Reached only when a small-M url exists. The url passes through getImageUrl, gets a
            // scheme added if it lacks one, and is parsed into a Uri. Any failure is logged, and
            // the image is then not set by this call.
            try {
                String smallMImageUrl = mProduct.getSizes().getSmallM();
                String modified_url = getImageUrl(smallMImageUrl);
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(modified_url));
                mProductImageView.setCallingClass(TAG);
                mProductImageView.setImageURI(uri);
            }catch (Exception e){
                com.synera.android.Utils.CrashAndDebugLogHelpers.appendTaggedExceptionAndDebugLog(new StringBuilder(), TAG, " : initProductDetails() : exception : ", e,
                        "debuglogging");
            }

        }

        //Set certified icon
        if (mContext != null && mProduct.getSyneraCertified()) {
            // The badge needs both an attached context and a true certified flag; either one
            // missing hides it.
            mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
            mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
        } else {
            mSyneraCertifiedImageView.setVisibility(View.GONE);
        }

        //Set Title
        if (mProduct.getTitle() == null || mProduct.getTitle().trim().equals("")) {
            // A null or blank title falls back to placeholder text. The designer line below
            // follows the same rule and keeps its prefix, e.g. " Studio A " becomes "Designer:
            // Studio A".
            mTitleTextView.setText("Title: Not Available");
        } else {
            mTitleTextView.setText(mProduct.getTitle().trim());
        }

        //Set Designer
        if (mProduct.getDesignerName() == null || mProduct.getDesignerName().trim().equals("")) {
            mDesignerTextView.setText("Designer: Not Available");
        } else {
            mDesignerTextView.setText("Designer: " + mProduct.getDesignerName().trim());
        }

        //AddOns
        if(mProduct.getLineItemAddons() == null){
            // A null list and an empty list both hide the heading and the container.
            mAddOnsTextView.setVisibility(View.GONE);
            mAddOnsLayout.setVisibility(View.GONE);
        }else{
            List<LineItemAddon> addons = mProduct.getLineItemAddons();
            if(addons.size() > 0){
                // Old rows are cleared first so a second fill does not append duplicates.
                mAddOnsLayout.removeAllViews();
                mAddOnsTextView.setVisibility(View.VISIBLE);
                mAddOnsLayout.setVisibility(View.VISIBLE);
                for(int i=0;i<addons.size();i++){
                    String addon_name = addons.get(i).getName();
                    String addon_price = addons.get(i).getSnapshotPrice();
                    // Each add-on becomes a wrap-content row with a 5 dp top margin. It shows the
                    // name on one line and the symbol, a space and the snapshot price on the next,
                    // e.g. "Gift wrap: " then "$ 5.00".
                    TextView addonTextView = new TextView(mAddOnsLayout.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtils.getPxFromDp(5),0,0);
                    addonTextView.setLayoutParams(layoutParams);
                    addonTextView.setText(addon_name + ": \n" +mCurrencySymbol+ " " + addon_price);
                    mAddOnsLayout.addView(addonTextView);
                }


            }else{
                mAddOnsTextView.setVisibility(View.GONE);
                mAddOnsLayout.setVisibility(View.GONE);
            }
        }

        //Variants
        if(mProduct.getVariant() != null) {
            // The section is made visible first and hidden again if the option list is empty. Any
            // exception while building rows, such as a null option list, is logged and also hides
            // the section.
            try {
                mVariantsLayout.setVisibility(View.VISIBLE);

                List<OptionTypeValue> optionTypeValues = mProduct.getVariant().getOptionTypeValues();
                if (optionTypeValues.size() > 0) {
                    // Cleared before the loop so a refill replaces the rows instead of extending
                    // them.
                    mVariantsLayout.removeAllViews();
                    for (int i = 0; i < optionTypeValues.size(); i++) {
                        String optionValueString = optionTypeValues.get(i).getPName();
                        String optionTypeString = optionTypeValues.get(i).getOptionType();

                        TextView variantTextView = new TextView(mVariantsLayout.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, DensityUtils.getPxFromDp(5), 0, 0);
                        variantTextView.setLayoutParams(layoutParams);
                        // Each row reads type then value, e.g. "Size: M", with the same 5 dp top
                        // margin as the add-on rows.
                        variantTextView.setText(optionTypeString + ": " + optionValueString);
                        mVariantsLayout.addView(variantTextView);
                    }

                } else {
                    mVariantsLayout.setVisibility(View.GONE);
                }
            }catch (Exception e){
                com.synera.android.Utils.CrashAndDebugLogHelpers.appendTaggedExceptionAndDebugLog(new StringBuilder(), TAG, " : setLineItemVariants() : exception : ", e,
                        "debuglogging");
                mVariantsLayout.setVisibility(View.GONE);
            }
        }else {
            mVariantsLayout.setVisibility(View.GONE);
        }

        //Set Price
        if (mProduct.getPrice() == null) {
            // Unlike the add-on rows, price and total put the symbol directly against the amount,
            // e.g. "Price: $12.00". A null price, quantity or total shows its "Not Available"
            // label instead.
            mPriceTextView.setText("Price: Not Available");
        } else {
            mPriceTextView.setText("Price: "+ mCurrencySymbol + mProduct.getPrice());
        }

        //Set Quantity
        if(mProduct.getQuantity() == null){
            mQuantityTextView.setText("Quantity: Not Available");
        }else{
            mQuantityTextView.setText("Quantity: " +mProduct.getQuantity());
        }

        //Set Total
        if(mProduct.getTotal() == null){
            mTotalTextView.setText("Total: Not Available");
        }else {
            mTotalTextView.setText("Total: "+mCurrencySymbol+mProduct.getTotal());
        }


    }

    /**
     * Single entry from onViewCreated; it only runs the product binding.
     */
    private void initViews() {

        initProductDetails();

    }


    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onCreate()", builder, "debuglogging");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature is requested right after the dialog is built and before any content
        // is set, since Android only accepts window features before that point. Width and
        // animation are assigned after the copyDialogLayoutParams call, so wrap-content width and
        // the slide style override anything the helper put in those fields.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The dialog from onCreateDialog already
        // exists at this point, so getDialog can be told to cancel on outside touches.
        View v = inflater.inflate(R.layout.list_item_track_orders, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initViews because every view lookup in initProductDetails goes through it.
        mView = view;
        // With no product, the dialog shows a toast and closes itself instead of rendering empty
        // fields. The close is posted: dismissing here, before the dialog takes this view in
        // onActivityCreated, leaves it null there and throws.
        if (mProduct != null) {
            initViews();
        }else{
            Toast.makeText(mContext,"Some error occured",Toast.LENGTH_LONG).show();
            view.post(this::dismiss);
        }
    }


    private void initCloseButton(){

    }


}
