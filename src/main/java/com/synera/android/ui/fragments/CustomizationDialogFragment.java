/*
 * A bottom-sheet dialog that turns a product-detail JSON string from its arguments into rows of
 * add-on types, each row holding tappable value chips with the first chip preselected. Per type,
 * it tracks the chosen value's id, production time and price in parallel index-aligned structures,
 * and recomputes the estimated delivery date and total price on each choice. When a chosen value
 * has option types or standard sizes, a CustomizationOptionsDialogFragment opens and reports back
 * through onOptionsSelected, which stores the picks on the model. The done button hands the ids
 * and types to a static listener, sends an analytics event and dismisses. Views must exist before
 * the rows are built, so building waits for onViewCreated, and mContext comes from onAttach.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.synera.android.Utils.ViewBundleAndEventHelpers;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.AddonType;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.SizeChart;
import com.synera.android.sharedresources.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the done-button ripple listener and as the receiver of option picks from the child
 * options dialog.
 */
public class CustomizationDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener, CustomizationOptionsDialogFragment.CustomizationOptionsSelectionListener {

    /**
     * Static, so it is set by newInstance and shared by every instance; the most recent
     * newInstance call wins.
     */
    private static CustomizationSelectionListener sCustomizationSelectionListener;
    private final String TAG = CustomizationDialogFragment.class.getSimpleName();
    /**
     * Argument key for the product JSON; the currency symbol is read under "symbol" only when this
     * key is present.
     */
    private final String mProductDetailResponseKey = "productDetailResponse";
    List<String> standardStitchingSizes;
    SizeChart sizeChart;
    String mProductDetailResponse = "";
    List<AddonOptionType> addonOptionTypes;
    String strSymbol = "";
    ProductDetail mProductDetail;
    /**
     * Written on each chip tap as the last chosen value index and add-on type index.
     */
    Integer previousPosition = -1, previousItemPosition = -1;
    private Context mContext;
    private RippleView mDoneRippleView;
    private LinearLayout mCustomizationLL;
    private LinearLayout childLinearLayout;
    /**
     * Index i holds the id of the selected value for add-on type i; it is filled by the
     * preselection pass in type order and then overwritten on taps.
     */
    private ArrayList<Integer> addOnOptionIds = new ArrayList<>();
    private List<AddonType> mAddonTypes;
    private List<AddonOptionType> mAddonOptionTypes;
    private List<AddonOptionValue> mAddOnOptionValue;
    private Integer mAddOnTypeId = 0;
    private String ids = "";
    private TextView mAddonTotalPriceTextView;
    private TextView mAddonProdTimeTextView;
    private TextView mTotalPrice;
    /**
     * Production time of the selected value per add-on type, same index as mAddonTypes;
     * updateProdTime takes its maximum.
     */
    private int[] prodTimeArray;
    /**
     * Price of the selected value per add-on type; updateTotalPrice sums it.
     */
    private double[] addonPriceArray;
    private TextView mMoreInformationTextView;

    /**
     * Rebuilds linearLayout with one row per option type, then inserts it into mCustomizationLL
     * right after v's position in its parent, so v must already have a parent. mAddonOptionTypes
     * and mAddOnOptionValue are overwritten, and tempAddonOptionValue is reset.
     */
    private void addOnOptionValues(final View v, final LinearLayout linearLayout, List<AddonOptionType> addonOptionTypes, Integer parentIdx, ArrayList childIds) {
        mAddonOptionTypes = addonOptionTypes;
        Integer idx;
        tempAddonOptionValue = new ArrayList<>();
        ArrayList<AddonOptionValue> tempOptionValue = new ArrayList<>();

        // Taken before any views are added so the new block lands directly below v.
        int mainIndex = ((ViewGroup) v.getParent()).indexOfChild(v);
        linearLayout.removeAllViews();
        for (Integer i = 0; i < mAddonTypes.get(parentIdx).getAddonTypeValues().size(); i++) {
        }
        for (Integer i = 0; i < mAddonOptionTypes.size(); i++) {
            View childView = LayoutInflater.from(mContext).inflate(R.layout.addon_customization_item_layout, linearLayout, false);

            TextView titleTextView = (TextView) childView.findViewById(R.id.stitchingTitle);

            String text = mAddonOptionTypes.get(i).getPName();
            // Titles get an " (inch)" suffix unless they name Fabric, e.g. "Length" becomes
            // "Length (inch)".
            if (!text.contains("Fabric")) {
                text = text.concat(" (inch)");
            }
            titleTextView.setText(text);

            mAddOnOptionValue = mAddonOptionTypes.get(i).getAddonOptionValues();
            final LinearLayout stitchingOptionsLL = (LinearLayout) childView.findViewById(R.id.stitchingOptionsLL);
            for (idx = 0; idx < mAddOnOptionValue.size(); idx++) {
                final List<AddonOptionValue> addonOptionValueList = mAddOnOptionValue;
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_size_option, stitchingOptionsLL, false);
                TextView sizeTextView = (TextView) view.findViewById(R.id.addtextView);

                String sizeText = mAddOnOptionValue.get(idx).getPName();
                // Removes the unit from chip text so "32 inch" shows as "32 " under a title that
                // already carries the unit.
                if (sizeText.contains("inch")) {
                    sizeText = sizeText.replaceAll("inch", "");
                }
                sizeTextView.setText(sizeText);

                view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                sizeTextView.setTextColor(mContext.getResources().getColor(R.color.sort_color));
                // Every chip is first styled unselected, and the first chip in each row is then
                // switched to the selected style.
                if (idx == 0) {
                    view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                    ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, sizeTextView);
                }

                view.setTag(idx);
                // Captures this row's list and container so each click only recolours chips in its
                // own row, matching by the index stored in the tag.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer viewChildTag = (Integer) v.getTag();

                        for (Integer idx = 0; idx < addonOptionValueList.size(); idx++) {
                            View optionValueView = stitchingOptionsLL.getChildAt(idx);
                            if (optionValueView != null) {
                                TextView textView = (TextView) optionValueView.findViewById(R.id.addtextView);

                                if (idx == viewChildTag) {
                                    optionValueView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                                } else {
                                    optionValueView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                                    textView.setTextColor(mContext.getResources().getColor(R.color.sort_color));
                                }
                            }
                        }
                    }
                });
                stitchingOptionsLL.addView(view);
            }
            linearLayout.addView(childView, i);

        }
        // Adds the rebuilt block at mainIndex + 1, placing it between v and whatever followed it.
        mCustomizationLL.addView(linearLayout, mainIndex + 1);
    }

    /**
     * Per option type lists of values; reset on each addOnOptionValues call.
     */
    private ArrayList<ArrayList<AddonOptionValue>> tempAddonOptionValue;
    /**
     * Per add-on type lists of values, filled in type order by showCustomizationTypes; click
     * handlers index it by type and then by value position.
     */
    private ArrayList<ArrayList<AddonTypeValue>> tempAddonTypeValues;

    private void initDoneButton(View v) {
        mDoneRippleView = (RippleView) v.findViewById(R.id.doneRippleView);
        mDoneRippleView.setOnRippleCompleteListener(this);
    }

    private void initLinearLayout(View v) {
        mCustomizationLL = (LinearLayout) v.findViewById(R.id.customizationLL);
    }

    private void initTextViews(View v) {
        mAddonTotalPriceTextView = (TextView) v.findViewById(R.id.addonTotalPriceTextView);
        mAddonProdTimeTextView = (TextView) v.findViewById(R.id.addonProdTimeTextView);
        mTotalPrice = (TextView) v.findViewById(R.id.totalPriceTextView);
        mMoreInformationTextView = (TextView) v.findViewById(R.id.moreInformationTextView);
        mMoreInformationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StitchingWorksDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), "");
            }
        });
    }

    private void initViews(View v) {
        initLinearLayout(v);
        initDoneButton(v);
        initTextViews(v);
    }

    /**
     * Stores the listener statically before returning, so it is in place whether or not args is
     * null; with null args no product is shown.
     */
    public static CustomizationDialogFragment newInstance(Bundle args, CustomizationSelectionListener customizationSelectionListener) {
        CustomizationDialogFragment fragment = new CustomizationDialogFragment();
        if (args != null)
            fragment.setArguments(args);
        sCustomizationSelectionListener = customizationSelectionListener;
        return fragment;
    }

    /**
     * When the key is missing or the stored string is empty, mProductDetailResponse keeps its ""
     * default and no rows are built.
     */
    private void showCustomizationOptions() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(mProductDetailResponseKey)) {
                mProductDetailResponse = bundle.getString(mProductDetailResponseKey);
                strSymbol = bundle.getString("symbol");
            }
        }
        if (!mProductDetailResponse.equalsIgnoreCase("")) {
            mProductDetail = new Gson().fromJson(mProductDetailResponse, ProductDetail.class);
            showCustomizationTypes();
        }
    }

    /**
     * Builds one row per add-on type and a chip per value, then preselects the first value of each
     * type so the id list and both arrays start with defaults. Each chip's tag is its position,
     * which the click handler uses to index tempList and the row's children.
     */
    private void showCustomizationTypes() {
        mAddonTypes = mProductDetail.getAddonTypes();
        tempAddonTypeValues = new ArrayList<>();
        Integer idx;
        // Sized once from the type count; the click handlers write into these arrays by type
        // index.
        prodTimeArray = new int[mAddonTypes.size()];
        addonPriceArray = new double[mAddonTypes.size()];
        for (Integer i = 0; i < mAddonTypes.size(); i++) {
            View childView = LayoutInflater.from(mContext).inflate(R.layout.customization_item_layout, mCustomizationLL, false);

            TextView titleTextView = (TextView) childView.findViewById(R.id.stitchingTitle);
            titleTextView.setText(mAddonTypes.get(i).getName());
            titleTextView.setTextColor(Color.BLACK);
            final LinearLayout stitchingOptionsLL = (LinearLayout) childView.findViewById(R.id.stitchingOptionsLL);

            // Because tagEventForSelectedAddons later reads hasChild back through mAddonTypes, it
            // depends on these lists being the lists the model holds.
            ArrayList<AddonTypeValue> tempList = (ArrayList<AddonTypeValue>) mAddonTypes.get(i).getAddonTypeValues();
            tempAddonTypeValues.add(tempList);

            for (idx = 0; idx < tempList.size(); idx++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.addon_item_layout_new, stitchingOptionsLL, false);
                view.setTag(idx);

                final RelativeLayout addOnNameRelativeLayout = (RelativeLayout) view.findViewById(R.id.addOnNameRL);
                final TextView addOnNameTextView = (TextView) view.findViewById(R.id.addOnNameTextView);
                final TextView addOnPriceTextView = (TextView) view.findViewById(R.id.addOnPriceTextView);

                addOnNameRelativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.black, addOnNameTextView);
                addOnPriceTextView.setTextColor(mContext.getResources().getColor(R.color.black));

                String addOnName = tempList.get(idx).getPName();
                // Drops " Stitching" from the label, so "Custom Stitching" shows as "Custom"; the
                // click handler's "Custom" test reads this shortened text.
                if (addOnName.contains("Stitching")) {
                    addOnName = addOnName.replaceAll(" Stitching", "");
                }
                String addOnPrice = String.valueOf((tempList.get(idx)).getPrice());

                addOnNameTextView.setText(addOnName);
                addOnNameTextView.setTextColor(Color.BLACK);
                addOnPriceTextView.setText(strSymbol + addOnPrice);
                addOnPriceTextView.setTextColor(Color.BLACK);

                // Preselection for the first value of type i. The add at index i relies on every
                // earlier type having contributed an entry, so each type needs at least one value.
                if (idx == 0) {
                    addOnOptionIds.add(i, tempList.get(idx).getId());
                    prodTimeArray[i] = tempList.get(idx).getProdTime();
                    addonPriceArray[i] = tempList.get(idx).getPrice();
                    addOnNameRelativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                    ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, addOnNameTextView);
                    ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, addOnPriceTextView);

                    // Called once per type during the build with partly filled arrays, and only
                    // the call for the last type reflects every default.
                    updateProdTime();
                    updateTotalPrice();

                    // Sets the child flag for the default value so tagEventForSelectedAddons
                    // includes its options even when nothing is tapped.
                    addonOptionTypes = tempAddonTypeValues.get(i).get(idx).getAddonOptionTypes();
                    if (addonOptionTypes.size() > 0) {
                        tempList.get(idx).setHasChild(true);
                    } else {
                        tempList.get(idx).setHasChild(false);

                    }
                }
                final Integer itemPosition = i;
                // On tap, the handler reads the tapped value's option data, updates this type's
                // time and price slots, opens the options dialog when there is anything to pick,
                // restyles the row, records the id and refreshes both totals.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer viewChildTag = (Integer) v.getTag();
                        EventManager.log("Addon Clicked: " + tempList.get(viewChildTag).getPName());
                        addonOptionTypes = tempAddonTypeValues.get(itemPosition).get(viewChildTag).getAddonOptionTypes();
                        standardStitchingSizes = tempAddonTypeValues.get(itemPosition).get(viewChildTag).getStandardStichingSizes();
                        sizeChart = tempAddonTypeValues.get(itemPosition).get(viewChildTag).getSizeChart();

                        // Overwrites only this type's slot, e.g. prices {150.0, 0.0} become
                        // {150.0, 49.5} when a 49.5 value is tapped in type 1.
                        prodTimeArray[itemPosition] = tempList.get(viewChildTag).getProdTime();
                        addonPriceArray[itemPosition] = tempList.get(viewChildTag).getPrice();

                        /*if stitching options are greater then 0 then show stitching options*/

                        if (addonOptionTypes.size() > 0 || standardStitchingSizes.size() > 0) {
                            tempList.get(viewChildTag).setHasChild(true);

                            // Passes this fragment as the listener together with the value and
                            // type indices, which come back in onOptionsSelected as childIdx and
                            // parentIdx.
                            CustomizationOptionsDialogFragment customizationOptionsDialogFragment = new CustomizationOptionsDialogFragment(CustomizationDialogFragment.this, addonOptionTypes, standardStitchingSizes, sizeChart, tempList.get(viewChildTag).getStitchingInfoImage(), viewChildTag, itemPosition);
                            customizationOptionsDialogFragment.show(getActivity().getSupportFragmentManager(), "");

                        } else {
                            tempList.get(viewChildTag).setHasChild(false);

                        }

                        // Selected chip goes green with white text and the others white with black
                        // text; the custom panel is shown only for the selected chip whose label
                        // contains "Custom".
                        for (int i = 0; i < stitchingOptionsLL.getChildCount(); i++) {
                            View optionValueView = stitchingOptionsLL.getChildAt(i);

                            RelativeLayout relativeLayout = (RelativeLayout) optionValueView.findViewById(R.id.addOnNameRL);
                            TextView addOnNameTextView = (TextView) optionValueView.findViewById(R.id.addOnNameTextView);
                            TextView addOnPriceTextView = (TextView) optionValueView.findViewById(R.id.addOnPriceTextView);
                            LinearLayout customLL = (LinearLayout) optionValueView.findViewById(R.id.customStitchingLL);

                            if (i == viewChildTag) {
                                relativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                                addOnNameTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                                addOnPriceTextView.setTextColor(mContext.getResources().getColor(R.color.white));

                                if (addOnNameTextView.getText().toString().contains("Custom")) {
                                    customLL.setVisibility(View.VISIBLE);
                                } else {
                                    customLL.setVisibility(View.GONE);
                                }
                            } else {
                                relativeLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                                addOnNameTextView.setTextColor(mContext.getResources().getColor(R.color.black));
                                addOnPriceTextView.setTextColor(mContext.getResources().getColor(R.color.black));

                                customLL.setVisibility(View.GONE);
                            }
                        }
                        previousPosition = viewChildTag;
                        previousItemPosition = itemPosition;
                        mAddOnTypeId = tempList.get(viewChildTag).getId();
                        // After preselection the list already has one entry per type, so this
                        // normally takes the set branch, e.g. with 3 types and size 3,
                        // set(itemPosition) replaces that type's id.
                        if (addOnOptionIds.size() < mAddonTypes.size()) {
                            addOnOptionIds.add(itemPosition, mAddOnTypeId);
                        } else {
                            addOnOptionIds.set(itemPosition, mAddOnTypeId);
                        }
                        updateProdTime();
                        updateTotalPrice();
                        Logger.d(TAG, "clicked addOnOptionsIds: " + addOnOptionIds);
                    }
                });
                stitchingOptionsLL.addView(view);
                Logger.d(TAG, "onItemSelected addOnOptionsIds: " + addOnOptionIds);
            }

            mCustomizationLL.addView(childView);
        }
    }

    /**
     * Builds one analytics map from the selected value of each type. Per type it records the
     * value's name with a summary of its option picks, or "none", and records "Selected Addon<i>"
     * with the name. Standard sizes are added under "<name> Standard Stitching Size".
     */
    private void tagEventForSelectedAddons() {

        HashMap clevertapEvent = new HashMap<>();
        clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        int addonIdsSize = addOnOptionIds.size();
        for (Integer i = 0; i < addonIdsSize; i++) {

            int selectedAddonTypeId = addOnOptionIds.get(i);
            ArrayList<AddonTypeValue> addonTypeValues = (ArrayList<AddonTypeValue>) mAddonTypes.get(i).getAddonTypeValues();

            int addOnTypeValueSize = addonTypeValues.size();
            // Reset per type so each summary only covers that type's chosen value.
            ids = "";

            for (int j = 0; j < addOnTypeValueSize; j++) {
                int addOnTypeId = addonTypeValues.get(j).getId();
                Boolean hasChild = addonTypeValues.get(j).getHasChild();
                String addOnName = addonTypeValues.get(j).getPName();

                // Only values flagged as having children and matching the selected id contribute
                // option details to the summary.
                if (hasChild && addOnTypeId == selectedAddonTypeId) {
                    if (addonTypeValues.get(j).getSelectedStandardStitchingSize() != null) {
                        String selectedSize = addonTypeValues.get(j).getSelectedStandardStitchingSize();
                        ids = ids + "Standard Stitching Size" + ":" + "size-" + selectedSize + "";
                        clevertapEvent.put(AnalyticsHelper.concatStrings(addOnName, " Standard Stitching Size"), "size-" + selectedSize);
                    }
                    ArrayList<AddonOptionType> addOnOptionTypes = (ArrayList<AddonOptionType>) addonTypeValues.get(j).getAddonOptionTypes();
                    int size = addOnOptionTypes.size();
                    for (int kk = 0; kk < size; kk++) {
                        String name = addOnOptionTypes.get(kk).getPName();
                        // Removing "Select" keeps the leading space, so options "Select Neck"=12
                        // and "Select Length"=7 give " Neck:12,  Length:7".
                        name = name.replaceAll("Select", "");

                        clevertapEvent.put(name, addOnOptionTypes.get(kk).getSelectedId());

                        if (ids.equalsIgnoreCase("")) {
                            ids += (name + ":" + addOnOptionTypes.get(kk).getSelectedId());
                        } else {
                            ids += (", " + name + ":" + addOnOptionTypes.get(kk).getSelectedId());
                        }
                    }
                }
                // Runs for the matching value whether or not it had options, so each type that has
                // a matching value gets an entry.
                if (addOnTypeId == selectedAddonTypeId) {
                    if (ids.equalsIgnoreCase("")) {
                        ids = "none";
                    }
                    clevertapEvent.put(addOnName, ids);
                    clevertapEvent.put("Selected Addon" + i, addOnName);
                }
            }
        }
        EventManager.setClevertapEvents("Selected Stitching Options", clevertapEvent);
    }

    /**
     * Uses the longest production time among the selected values, e.g. {3, 7, 0} gives 7, and
     * shows the resulting date as the estimated delivery.
     */
    private void updateProdTime() {
        int[] myNumbers = prodTimeArray;

        // Reads index 0 first, so the array must be non-empty; this holds because it is only
        // called after a type with a value exists.
        int largest = myNumbers[0];
        int length = myNumbers.length;
        for (int i = 0; i < length; i++) {
            if (myNumbers[i] > largest) {
                largest = myNumbers[i];
            }
        }
        int prodTime = largest;
        // A maximum of 0 means no selected add-on needs extra time, so the product's own estimated
        // day count is used when present.
        if (prodTime == 0 && mProductDetail.getEstimatedDeliveryDaysCount() != null) {
            prodTime = mProductDetail.getEstimatedDeliveryDaysCount();
        }

        Long deliveryTime = Utils.getDeliveryMillis(prodTime, 0);
        // Locale.US keeps month abbreviations in English regardless of device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        String deliveryDate = simpleDateFormat.format(new Date(deliveryTime));
        String deliveryMsg = "Estimated delivery: " + deliveryDate;
        mAddonProdTimeTextView.setVisibility(View.VISIBLE);
        mAddonProdTimeTextView.setText(deliveryMsg);
    }

    /**
     * Adds the summed add-on prices to the product's discount price and rounds to two places, e.g.
     * {150.0, 49.5} plus 999.0 gives "Total: <symbol> 1198.5".
     */
    private void updateTotalPrice() {

        double strAddonPrice = 0.0, finalPrice = 0.0;
        for (double x : addonPriceArray) {
            strAddonPrice += x;
        }
        // Rounded before and after adding the base price so float sums like 0.1 + 0.2 don't show
        // long tails.
        strAddonPrice = Utils.round(strAddonPrice, 2);

        // The product's discount price is the base amount; the second line shows it alone as the
        // product price.
        finalPrice = strAddonPrice + mProductDetail.getDiscountPrice();
        finalPrice = Utils.round(finalPrice, 2);
        mTotalPrice.setText("Total: " + strSymbol + " " + finalPrice);

        mAddonTotalPriceTextView.setVisibility(View.VISIBLE);
        mAddonTotalPriceTextView.setText("Product Price: " + strSymbol + " " + mProductDetail.getDiscountPrice());
    }

    /**
     * The context is kept for inflating rows and resolving drawables and colours when the views
     * are built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * When no listener is set, nothing is reported and the dialog stays open.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (sCustomizationSelectionListener != null) {
            sCustomizationSelectionListener.onCustomizationSelected(addOnOptionIds, mAddonTypes);
            tagEventForSelectedAddons();

            // Allows dismissal even after the host has saved its state, at the cost of not
            // recording that in saved state.
            dismissAllowingStateLoss();
        }
    }

    /**
     * The style must be set here, before onCreateDialog builds the dialog, for the theme to apply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*Set custom theme for Dialog */
        setStyle(STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    /**
     * Only inflates and wires views; the rows are built later in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_customization, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        initViews(v);

        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /*Add slide effect to Dialog*/
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The params object is passed with the dialog to PaymentCallbacks.copyDialogLayoutParams,
        // and then full width, bottom gravity and the slide animation are set on top.
        PaymentCallbacks.copyDialogLayoutParams(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Stores the picks from the options dialog on the value at parentIdx/childIdx, replacing its
     * option types and selected size; tagEventForSelectedAddons reads them when done is tapped.
     */
    @Override
    public void onOptionsSelected(Integer childIdx, Integer parentIdx, List<AddonOptionType> selectedOptions, String selectedSize) {
        mAddonTypes.get(parentIdx).getAddonTypeValues().get(childIdx).setAddonOptionTypes(selectedOptions);
        mAddonTypes.get(parentIdx).getAddonTypeValues().get(childIdx).setSelectedStandardStitchingSize(selectedSize);
    }

    /**
     * Width and height are set again here, once the dialog is running, so the sheet spans the
     * screen width and wraps its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Runs after onCreateView, so the layout, text views and mContext that showCustomizationTypes
     * uses are in place.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCustomizationOptions();
    }

    /**
     * Receives the per-type selected value ids, in type order, and the add-on types with any
     * option picks stored on them.
     */
    public interface CustomizationSelectionListener {
        void onCustomizationSelected(ArrayList addonOptionTypeArrayList, List<AddonType> addonTypes);
    }
}
