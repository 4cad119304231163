/*
 * Shows a bottom-aligned dialog that makes the user pick a variant before adding to the cart, in
 * one of two modes chosen by its arguments. With an "addonProduct" JSON argument it shows the
 * add-on's image, title and prices, and lists its variants through AddonProductVariantAdapter,
 * which reports a pick back through addonDesignToLineItem. With a "designSizes" JSON argument it
 * builds one size button per in-stock variant and records picks in selectSizeVariant. In both
 * modes the select button checks isVariantSelected, passes the choice to the
 * addonProdctVariantToLineItem callback, dismisses, and tells the host fragment to add to cart.
 * onStart sizes the window to half the screen height in add-on mode and to a third in size mode.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.AddonProduct;
import com.synera.android.models.productDetail.OptionTypeValue;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Variant;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.AddonProductVariantAdapter;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;

/**
 * Implements the adapter's AddonProductVariant callback so that variant rows in add-on mode can
 * report a pick.
 */
public class AddonProductVariantDialogFragment extends
        DialogFragment implements AddonProductVariantAdapter.AddonProductVariant{
    public final static String TAG = "LoginDialogFragment";
    private Button mAddonDialogSelect;
    private TextView mAddonDialogDesignPrice;
    private TextView mAddonDialogDiscountPrice;
    private TextView mAddonDialogPercentOff;
    private AddonProduct mAddonProduct;
    /**
     * Receives the chosen variant and is set only by the two-argument constructor.
     */
    private addonProdctVariantToLineItem addonProdctVariantToLineItem;
    private ProductDetailWithSimilarProductsFragment mFragment;

    /**
     * Index of the add-on's checkbox on the host. It is read from the arguments in add-on mode and
     * sent back on select and on dismiss, and setupSizeVariant reuses it as its loop counter.
     */
    int viewIndex = 0;
    /**
     * Currency symbol put in front of prices; it is null when the arguments lack it, and prices
     * then show without a symbol.
     */
    private String strSymbol = "";
    /**
     * id and value hold the picked design id and variant id until the select button sends them.
     */
    private String id;
    private String value;
    private  LinearLayout mAddonProductVariantSizeLL;
    private String price;
    private String discountPrice;
    private TextView sizeText;
    /**
     * lastClickView and sizeText hold the size button that was highlighted before, so the next
     * pick can restore its colours.
     */
    private  View lastClickView = null;
    private int variantID;
    /**
     * Gate checked by both select handlers. It is reset in add-on mode and set by a pick in either
     * mode.
     */
    boolean isVariantSelected = false;
    boolean isForAddOn = false;
    View view;

    /**
     * The single-argument constructor leaves the callback null, so the add-on select and size
     * select paths would throw with that constructor. The no-arg constructor is the one the system
     * uses on recreation: the host and callback are lost, so the dialog closes in onCreateView.
     */
    public AddonProductVariantDialogFragment() {
    }

    public AddonProductVariantDialogFragment(ProductDetailWithSimilarProductsFragment mFragment, ProductDetailsAdapter addonProdctVariantToLineItemPd) {

        this.mFragment = mFragment;
        addonProdctVariantToLineItem=addonProdctVariantToLineItemPd;
    }
    public AddonProductVariantDialogFragment(ProductDetailWithSimilarProductsFragment mFragment) {

        this.mFragment = mFragment;
    }

    /**
     * Implemented by the host's adapter to apply the dialog's outcome to the product page.
     */
    public interface addonProdctVariantToLineItem{
        void uncheckCheckBoxAddonDesign(int viewIndex,String Id);
        void addToLineItem(String designId,String variantId,int viewIndex,String price,String discountedPrice);
        void changeSizeVariantViewColor(int variantId);
    }

    /**
     * Called by the variant adapter. It stores the pick for addOnVariantAddToCart and redraws both
     * prices for that variant.
     */
    @Override
    public void addonDesignToLineItem(String designId, String variantId, String price, String discountedPrice) {

        this.id = designId;
        this.value = variantId;
        isVariantSelected = true;
        this.price = price;
        this.discountPrice = discountedPrice;
        setPrice(price,discountedPrice);
        isVariantSelected = true;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The window has no title, resizes for the keyboard, sits at the bottom and slides in and
        // out; onStart sets its final size later.
        Dialog dialog = new Dialog(getActivity(), R.style.LoginDialogFragment2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, params);
        // Set dialog fragment width and align dialog to bottom
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.SlideUpDownDialog;

        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {

            view = inflater.inflate(R.layout.addon_product_variant_popup_dialog, container, false);
            // Without the host (lost on recreation) nothing can be added to the cart, so the dialog
            // closes. The close is posted: the dialog takes this view only after onCreateView.
            if (mFragment == null) {
                view.post(this::dismiss);
            }
            // A tap outside cancels the dialog, which still ends in onDismiss like any other
            // close.
            getDialog().setCanceledOnTouchOutside(true);
            ImageView addonImage = view.findViewById(R.id.addonDialogImageView);
            RelativeLayout addonProductRL = view.findViewById(R.id.addonProductDialogRL);
            mAddonProductVariantSizeLL = view.findViewById(R.id.addonProductVariantSizeLL);
            mAddonDialogSelect = view.findViewById(R.id.addonDialogSelect);
            // The add-on argument wins when both are present. With neither, the view is returned
            // with no mode set up and the select button has no listener.
            if (getArguments() != null&&getArguments().getString("addonProduct")!=null) {
                isForAddOn = false;
                isVariantSelected = false;
                // The arguments carry the add-on as Gson JSON.
                mAddonProduct = new Gson().fromJson(getArguments().getString("addonProduct"), AddonProduct.class);

                String masterImage = "R.drawable.placeholder_image_small";
                Bundle bundle = getArguments();
                // masterImage keeps its default unless the product has an image, and a URL without
                // a scheme gets one added. Glide shows the placeholder drawable through error()
                // when the load fails.
                if (mAddonProduct != null && mAddonProduct.getMasterImage() != null) {
                    masterImage = Utils.addHttpSchemeIfMissing(mAddonProduct.getMasterImage());
                }
                strSymbol = bundle.getString("strSymbol");
                viewIndex = bundle.getInt("viewIndex");
                Glide.with(getContext()).load(masterImage).error(R.drawable.placeholder_image_small).into(addonImage);
                TextView addonDialogDesingTitle = view.findViewById(R.id.addonDialogDesingTitle);
                addonDialogDesingTitle.setText(mAddonProduct.getTitle());

                mAddonDialogSelect = view.findViewById(R.id.addonDialogSelect);
                mAddonDialogDesignPrice = view.findViewById(R.id.addonDialogDesignPrice);
                mAddonDialogDiscountPrice = view.findViewById(R.id.addonDialogDiscountPrice);

                // The discounted price is the main one, with the symbol joined directly; for
                // example $ and 499 give $499.
                if (mAddonProduct.getDiscountPrice() != null) {
                    mAddonDialogDesignPrice = view.findViewById(R.id.addonDialogDesignPrice);
                    if(strSymbol!=null){
                        mAddonDialogDesignPrice.setText(strSymbol.concat(mAddonProduct.getDiscountPrice().toString()));
                    }
                    else {
                        mAddonDialogDesignPrice.setText(mAddonProduct.getDiscountPrice().toString());
                    }
                    mAddonDialogDesignPrice.setVisibility(View.VISIBLE);
                }
                if (mAddonProduct.getPrice() != null) {

                    mAddonDialogDiscountPrice = view.findViewById(R.id.addonDialogDiscountPrice);
                    mAddonDialogDiscountPrice.setVisibility(View.VISIBLE);
                    String designDiscountPrice;
                    if(strSymbol!=null){
                        // The original price gets a space after the symbol and a strikethrough
                        // over the whole text, for example $ 999.
                        designDiscountPrice = strSymbol.concat(" ".concat(mAddonProduct.getPrice().toString()));
                    }
                    else {
                        designDiscountPrice = String.valueOf(mAddonProduct.getPrice());
                    }
                    SpannableString spannableString = new SpannableString(designDiscountPrice);
                    spannableString.setSpan(new StrikethroughSpan(), 0, designDiscountPrice.length(), 0);
                    mAddonDialogDiscountPrice.setText(spannableString);
                }
                if (mAddonProduct.getDiscountPercent() != null) {

                    mAddonDialogPercentOff = view.findViewById(R.id.addonDialogPercentOff);
                    // A discount percent of 20, for example, gives (20% OFF); without a percent
                    // the label is hidden.
                    mAddonDialogPercentOff.setText("".concat("(" + mAddonProduct.getDiscountPercent().toString()).concat("% OFF)"));
                    mAddonDialogPercentOff.setVisibility(View.VISIBLE);
                } else {
                    mAddonDialogPercentOff = view.findViewById(R.id.addonDialogPercentOff);
                    mAddonDialogPercentOff.setVisibility(View.GONE);
                }

                RecyclerView addonProductVariantRecyclerView = view.findViewById(R.id.adoonProductVariantRecyclerView);
                addonProductVariantRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager addonProductVariantLinearLayoutManager = new LinearLayoutManager(getActivity());
                addonProductVariantLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                addonProductVariantRecyclerView.setLayoutManager(addonProductVariantLinearLayoutManager);
                // The adapter gets this fragment as its callback and calls addonDesignToLineItem
                // on a pick.
                AddonProductVariantAdapter addonProductVariantAdapter = new AddonProductVariantAdapter(mAddonProduct, getActivity(), getContext(),this);
                addonProductVariantRecyclerView.setAdapter(addonProductVariantAdapter);

                addonProductRL.setVisibility(View.VISIBLE);
                setupAddOnVariant();
            }
            else if(getArguments()!= null&&getArguments().getString("designSizes")!=null){

                addonProductRL.setVisibility(View.GONE);
                setupSizeVariant();

            }
        } catch (Exception e) {
            // Any failure while building is logged, and whatever view was inflated is returned,
            // possibly without listeners.
            AnalyticsHelper.logAppendedException(new StringBuilder(),TAG," AddonProDialogFragment",e);
        }
        return view;
    }

    /**
     * The callback receives the stored ids, index and price pair before the dialog is dismissed
     * and the host is told to add to cart.
     */
    private void addOnVariantAddToCart(View view) {
        if (isVariantSelected) {
            addonProdctVariantToLineItem.addToLineItem(id,value,viewIndex, price,discountPrice);
            dismiss();
            mFragment.onAddToCartClicked();
        } else {
            // Without a pick the dialog stays open and a toast asks for a size.
            Toast.makeText(getContext(), "Select Size to Proceed...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static entry point for code that holds a fragment reference; it forwards to the private
     * instance method.
     */
    public static void selectSizeVariant(AddonProductVariantDialogFragment fragment, Variant variant, View view) {
        fragment.selectSizeVariant(variant, view);
    }

    /**
     * Highlights the tapped size and restores the colours of the previous one, so at most one size
     * looks selected. Tapping the same size again restores it and then highlights it again.
     */
    private void selectSizeVariant(Variant variant, View vie) {

        variantID = variant.getId();
        isVariantSelected = true;
        TextView sizeTextView = vie.findViewById(R.id.variantButton);
        if (lastClickView != null && sizeText!=null) {
            lastClickView.setBackgroundResource(R.drawable.square_light_white_layout);
            sizeText.setTextColor(getContext().getResources().getColor(R.color.sizecolor));
            sizeText.setBackgroundColor(getContext().getResources().getColor(R.color.sizecolor2));
        }
        lastClickView = vie;
        sizeText = sizeTextView;
        vie.setBackgroundResource(R.drawable.square_layout);
        sizeText.setTextColor(getContext().getResources().getColor(R.color.white));
        sizeText.setBackgroundColor(getContext().getResources().getColor(R.color.textcolor2));
    }

    private void sizeVariantAddToCart(View view) {
        if (isVariantSelected) {
            // Size mode passes only the variant id, with no price or index.
            addonProdctVariantToLineItem.changeSizeVariantViewColor(variantID);
            dismiss();
            mFragment.onAddToCartClicked();
        } else {
            Toast.makeText(getContext(), "Select Size to Proceed...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every dismiss in add-on mode with a callback unchecks the add-on's checkbox, including
     * dismisses after a successful select.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
        if(addonProdctVariantToLineItem!=null&&getArguments()!=null&&getArguments().getString("addonProduct")!=null) {
            addonProdctVariantToLineItem.uncheckCheckBoxAddonDesign(viewIndex,mAddonProduct.getId().toString());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Width is the screen width minus 10 px, and height is half or a third of the screen
        // height by mode; for example 1080x2340 gives 1070x1170 or 1070x780.
        Display display=getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
            if(getArguments() != null&&getArguments().getString("addonProduct")!=null) {
                dialog.getWindow().setLayout(size.x - 10, size.y/2);
            }else {
                dialog.getWindow().setLayout(size.x - 10, size.y/3);

            }
            // A transparent window background lets the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        }
    }

    /**
     * The discountedPrice argument is shown struck through; price is shown as the main price. Both
     * fields are set by onCreateView in add-on mode.
     */
    private void setPrice(String price,String discountedPrice) {

        if(strSymbol!=null){
            mAddonDialogDesignPrice.setText(strSymbol.concat(price));
        }
        else {
            mAddonDialogDesignPrice.setText(price);
        }
        String designDiscountPrice;
        if(strSymbol!=null){
            designDiscountPrice = strSymbol.concat(" ".concat(discountedPrice));
        }
        else {
            designDiscountPrice = String.valueOf(discountedPrice);
        }
        SpannableString spannableString = new SpannableString(designDiscountPrice);
        spannableString.setSpan(new StrikethroughSpan(), 0, designDiscountPrice.length(), 0);
        mAddonDialogDiscountPrice.setText(spannableString);
    }

    private void setupAddOnVariant() {
        // Gives the select button the add-on handler, replacing any listener it had.
        mAddonDialogSelect.setOnClickListener(v -> {
            addOnVariantAddToCart(v);
        });
    }

    private void setupSizeVariant() {

        TextView mSizeTextView;
        mSizeTextView = view.findViewById(R.id.sizeTextView);
        mSizeTextView.setVisibility(View.GONE);

        ArrayList<Variant> variantArrayList=null;

        if (getArguments() != null){
            // The sizes argument is a Gson ProductDetail, and its variants list drives the
            // buttons.
            ProductDetail productDetails = new Gson().fromJson(getArguments().getString("designSizes"), ProductDetail.class);
            Logger.d("KurtiSize",""+productDetails.getHexSymbol());
            variantArrayList = (ArrayList<Variant>)productDetails.getVariants();}
        // Clears earlier buttons so that a repeat call does not duplicate rows.
        mAddonProductVariantSizeLL.removeAllViews();
        if (variantArrayList != null) {
            // The loop counter is the viewIndex field and ends at the variant count; size mode
            // reads that field nowhere else.
            for (viewIndex=0; viewIndex < variantArrayList.size(); viewIndex++) {

                View view = LayoutInflater.from(getContext()).inflate(R.layout.addon_products_button_layout, mAddonProductVariantSizeLL, false);
                TextView sizeTextView = view.findViewById(R.id.variantButton);
                LinearLayout mainLayout = view.findViewById(R.id.horizentol_main_layout);
                Variant variant = variantArrayList.get(viewIndex);
                List<OptionTypeValue> optionTypeValues = variant.getOptionTypeValues();
                // Variants with quantity 0 or less get no button. The label ends as the last
                // option value's name. With no option values, the row is added with its layout
                // text and no click listener.
                if (variant.getQuantity() > 0) {

                    for (int i=0; i<optionTypeValues.size();i++) {
                        sizeTextView.setText(optionTypeValues.get(i).getName());
                        Logger.d("optionTypeValues",""+variant.getOptionTypeValues().get(i).getName());

                        mainLayout.setOnClickListener(v -> selectSizeVariant(variant, v));
                    }

                    mAddonProductVariantSizeLL.addView(view);
                }
            }
            // The select listener is set only when the variants list is non-null; otherwise the
            // button has no listener in size mode.
            mAddonDialogSelect.setOnClickListener(v -> sizeVariantAddToCart(v));
        }
    }
}
