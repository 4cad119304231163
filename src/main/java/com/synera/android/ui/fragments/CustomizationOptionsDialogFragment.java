/*
 * Shows a bottom-anchored, full-width dialog where a shopper picks one value for each add-on
 * option type and, when standard sizes are supplied, one standard size. The host passes everything
 * through the constructor; onViewCreated builds the standard-size row first, if there is one, and
 * then one row of tappable chips per option type, preselecting the first value of each type that
 * has values. Chip taps record the choice on the AddonOptionType through setSelectedId and restyle
 * the row so that only the tapped chip is green. Done reports the selections through
 * CustomizationOptionsSelectionListener and dismisses, but holds back while standard sizes exist
 * and none is picked; cancelling reports whatever is currently selected.
 */
package com.synera.android.ui.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.diagnostics.PaymentCallbacks;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.models.productDetail.AddonOptionValue;
import com.synera.android.models.productDetail.SizeChart;
import com.synera.android.sharedresources.Logger;

import java.util.ArrayList;
import java.util.List;

public class CustomizationOptionsDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener, View.OnClickListener {

    private final String TAG = CustomizationOptionsDialogFragment.class.getSimpleName();
    Context mContext;
    HorizontalScrollView mStandardSizeHorizontalScrollView;
    TextView mStitchingTitle;
    View mStandardSizeView;
    List<String> mStandardStitchingSizes;
    /**
     * Opaque to this class: both are only handed back unchanged in every onOptionsSelected call.
     */
    Integer mPosition, mItemPosition;
    /**
     * Value ids chosen so far, one per option type at that type's index; filled in
     * showCustomizationOptions and updated on chip taps, but never passed to the listener.
     */
    ArrayList mAddonOptionValueId;
    List<AddonOptionType> mAddonOptionTypes;
    SizeChart mSizeChart;
    String mStitchingInfoImage;
    CustomizationOptionsSelectionListener mCustomizationOptionsSelectionListener;
    private RippleView mDoneRippleView;
    private LinearLayout mCustomizationLL;
    /**
     * Reassigned to each type's value list while rows are built, so after building it holds the
     * last type's values.
     */
    private List<AddonOptionValue> mAddOnOptionValue;
    /**
     * Stays null until a standard-size chip is tapped; onComplete keeps the dialog open while it
     * is null and sizes exist.
     */
    private String mSelectedStandardStitchingSize;
    private ArrayList<ArrayList<AddonOptionValue>> tempAddonOptionValue;

    public CustomizationOptionsDialogFragment() {
    }

    /**
     * Every input is held only in fields and none is put into the fragment arguments, so a
     * recreated dialog closes itself in onViewCreated. The annotation silences the lint check for
     * a fragment constructor that takes arguments.
     */
    @SuppressLint("ValidFragment")
    public CustomizationOptionsDialogFragment(CustomizationOptionsSelectionListener customizationOptionsSelectionListener,
                                              List<AddonOptionType> addonOptionTypes, List<String> standardStitchingSizes,
                                              SizeChart sizeChart, String stitchingInfoImage, Integer position,
                                              Integer itemPosition) {
        mCustomizationOptionsSelectionListener = customizationOptionsSelectionListener;
        mAddonOptionTypes = addonOptionTypes;
        mStandardStitchingSizes = standardStitchingSizes;
        mSizeChart = sizeChart;
        mStitchingInfoImage = stitchingInfoImage;
        mPosition = position;
        mItemPosition = itemPosition;
    }

    private void initDoneButton(View view) {
        mDoneRippleView = view.findViewById(R.id.doneRippleView);
        mDoneRippleView.setOnRippleCompleteListener(this);
    }

    private void initLinearLayout(View view) {
        mCustomizationLL = view.findViewById(R.id.customizationLL);
    }

    /**
     * Must run before the show methods, which add their rows into mCustomizationLL.
     */
    private void initViews(View view) {
        initLinearLayout(view);
        initDoneButton(view);
    }


    /**
     * Builds one row per option type: the title gets " (inch)" unless it contains "Fabric", and
     * each value becomes a chip tagged with its index in that type's list. Example: types Length
     * [32, 34] and Fabric [Silk] give titles "Length (inch)" and "Fabric", with 32 and Silk
     * preselected and the id list [id of 32, id of Silk].
     */
    private void showCustomizationOptions() {
        // Rebuilt from empty on every call so that its indices line up with mAddonOptionTypes.
        mAddonOptionValueId = new ArrayList();

        Integer mCount = 0;
        for (Integer stitchingItemCount = 0; stitchingItemCount < mAddonOptionTypes.size(); ++stitchingItemCount) {

            View stitchingItemView = LayoutInflater.from(mContext).inflate(R.layout.addon_customization_item_layout, mCustomizationLL, false);
            TextView stitchingTitle = (TextView) stitchingItemView.findViewById(R.id.stitchingTitle);

            String stitchingTitleText = mAddonOptionTypes.get(stitchingItemCount).getPName();
            if (!stitchingTitleText.contains("Fabric")) {
                stitchingTitleText = stitchingTitleText.concat(" (inch)");
            }
            stitchingTitle.setText(stitchingTitleText);
            mAddOnOptionValue = mAddonOptionTypes.get(stitchingItemCount).getAddonOptionValues();
            LinearLayout stitchingOptionsLL = (LinearLayout) stitchingItemView.findViewById(R.id.stitchingOptionsLL);


            // mCount is never changed, so each type's chips start from its first value.
            for (int stitchingOptionItemCount = mCount; stitchingOptionItemCount < mAddOnOptionValue.size(); ++stitchingOptionItemCount) {
                // values of this option type, kept for the click listener since the field is reassigned per type
                final List<AddonOptionValue> addonOptionValueList = mAddOnOptionValue;
                View stitchingOptionItemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_size_option, stitchingOptionsLL, false);
                TextView stitchingOptionTitle = (TextView) stitchingOptionItemView.findViewById(R.id.addtextView);
                stitchingOptionTitle.setText(mAddOnOptionValue.get(stitchingOptionItemCount).getPName());
                stitchingOptionItemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                stitchingOptionTitle.setTextColor(mContext.getResources().getColor(R.color.black));

                // Index 0 is the default choice; types are visited in order, so when every earlier
                // type had values, adding at the type's index lands at the end of the list.
                if (stitchingOptionItemCount == 0) {
                    stitchingOptionItemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                    com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, stitchingOptionTitle);

                    mAddonOptionValueId.add(stitchingItemCount, mAddOnOptionValue.get(stitchingOptionItemCount).getId());
                    mAddonOptionTypes.get(stitchingItemCount).setSelectedId(mAddOnOptionValue.get(stitchingOptionItemCount).getPName());
                    Logger.i(TAG, mAddonOptionValueId.toString());
                }

                stitchingOptionItemView.setTag(stitchingOptionItemCount);
                // Only the last chip gets fresh params, with 7dp left and top and 40dp right
                // margins; the other chips keep their inflated layout params.
                if (stitchingOptionItemCount == mAddOnOptionValue.size() - 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(40), 0);
                    stitchingOptionItemView.setLayoutParams(layoutParams);
                }

                // Copied into a final local for the listener, since the loop variable keeps
                // changing.
                final Integer sizePosition = stitchingItemCount;
                stitchingOptionItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer position = (Integer) view.getTag();

                        // Fewer ids than types means some type got no default, so the id is
                        // inserted at this type's index; otherwise the slot exists and is
                        // overwritten. Example: three types, all preselected, give size 3, so
                        // tapping value 1 of type 2 replaces index 2.
                        if (mAddonOptionValueId.size() < mAddonOptionTypes.size()) {
                            mAddonOptionValueId.add(sizePosition, addonOptionValueList.get(position).getId());
                        } else {
                            mAddonOptionValueId.set(sizePosition, addonOptionValueList.get(position).getId());
                        }

                        mAddonOptionTypes.get(sizePosition).setSelectedId(addonOptionValueList.get(position).getPName());

                        // Restyles only this type's row: the tapped chip green with white text,
                        // the rest white with black text; the null check skips any index without a
                        // child.
                        for (int i = 0; i < addonOptionValueList.size(); i++) {
                            View v = stitchingOptionsLL.getChildAt(i);
                            if (v != null) {
                                TextView addTextView = (TextView) v.findViewById(R.id.addtextView);
                                if (i == position) {

                                    v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                                    com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, addTextView);
                                } else {
                                    v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                                    com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.black, addTextView);
                                }
                            }
                        }
                        Logger.i(TAG, mAddonOptionValueId.toString());
                    }
                });

                stitchingOptionsLL.addView(stitchingOptionItemView);
            }

            // When the standard-size row exists it was added first, so type rows are appended
            // after it; otherwise each row is inserted at its type's index, which keeps them in
            // type order.
            if(mStandardStitchingSizes != null && mStandardStitchingSizes.size() > 0) {
                mCustomizationLL.addView(stitchingItemView);
            } else {
                mCustomizationLL.addView(stitchingItemView, stitchingItemCount);
            }
        }
    }

    /**
     * Builds the standard-size row: one chip per size with none preselected, plus a size-chart
     * button that is shown, and wired to this fragment's onClick, only when mSizeChart is set. The
     * row is appended to mCustomizationLL, so it must be built before the option-type rows to sit
     * above them.
     */
    private void showStandardCustomizationOption() {
        mStandardSizeView = LayoutInflater.from(mContext).inflate(R.layout.addon_standard_item_layout, mCustomizationLL, false);
        mStandardSizeHorizontalScrollView = (HorizontalScrollView) mStandardSizeView.findViewById(R.id.stitchingOptionHorizontalScrollView);
        mStitchingTitle = (TextView) mStandardSizeView.findViewById(R.id.stitchingTitle);
        mStitchingTitle.setText("Standard Size Options");

        Button sizeChartButton = (Button) mStandardSizeView.findViewById(R.id.sizeChartButton);
        if(mSizeChart != null) {
            sizeChartButton.setVisibility(View.VISIBLE);
            sizeChartButton.setOnClickListener(this);
        } else {
            sizeChartButton.setVisibility(View.GONE);
        }

        LinearLayout stitchingOptionsLL = (LinearLayout) mStandardSizeView.findViewById(R.id.stitchingOptionsLL);
        // Empties the row first so that child index i matches size index i, which the click
        // listener relies on.
        stitchingOptionsLL.removeAllViews();

        for (int stitchingOptionItemCount = 0; stitchingOptionItemCount < mStandardStitchingSizes.size(); ++stitchingOptionItemCount) {

            View stitchingOptionItemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_size_option, stitchingOptionsLL, false);
            TextView stitchingOptionTitle = (TextView) stitchingOptionItemView.findViewById(R.id.addtextView);
            stitchingOptionTitle.setText(mStandardStitchingSizes.get(stitchingOptionItemCount));
            stitchingOptionItemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
            stitchingOptionTitle.setTextColor(mContext.getResources().getColor(R.color.black));

            if (stitchingOptionItemCount == mStandardStitchingSizes.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(7), DensityUtils.getPxFromDp(40), 0);
                stitchingOptionItemView.setLayoutParams(layoutParams);
            }


            stitchingOptionItemView.setTag(stitchingOptionItemCount);
            stitchingOptionItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer position = (Integer) view.getTag();

                    // The tag set above gives the index, e.g. tag 2 with sizes [S, M, L] stores L;
                    // only the size string is kept.
                    mSelectedStandardStitchingSize = mStandardStitchingSizes.get(position);

                    for (int i = 0; i < mStandardStitchingSizes.size(); i++) {
                        View v = stitchingOptionsLL.getChildAt(i);
                        TextView addTextView = (TextView) v.findViewById(R.id.addtextView);
                        if (i == position) {

                            v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_green_round_corners_customization));
                            com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.white, addTextView);
                        } else {
                            v.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round_corners_customization));
                            com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.black, addTextView);
                        }
                    }
                }
            });
            stitchingOptionsLL.addView(stitchingOptionItemView);
        }
        mCustomizationLL.addView(mStandardSizeView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating views and reading resources in the row builders and click handlers.
        mContext = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, by back or by touching outside, still reports the current selections, with
        // the standard size possibly null; unlike Done, no size is required here.
        super.onCancel(dialog);
        if (mCustomizationOptionsSelectionListener != null) {
                mCustomizationOptionsSelectionListener.onOptionsSelected(mPosition, mItemPosition, mAddonOptionTypes, mSelectedStandardStitchingSize);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the size-chart button registers this listener, so every click here opens the size
        // chart with the stitching info image under "stitchingInfoImage" and logs an event.
        Bundle sizeChartBundle = new Bundle();
        sizeChartBundle.putString("stitchingInfoImage", mStitchingInfoImage);
        SizeChartDialogFragment sizeChartDialogFragment = SizeChartDialogFragment.newInstance(sizeChartBundle, mSizeChart);
        sizeChartDialogFragment.show(getActivity().getSupportFragmentManager(), "");

        EventManager.log("Size Chart Opened");
    }

    /**
     * Done button: when standard sizes exist but none is picked, the title turns red and the row
     * shakes after 200 ms while the dialog stays open. Otherwise the selections go to the listener
     * and the dialog is dismissed, allowing state loss. With no listener, nothing happens.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if(mStandardStitchingSizes != null && mStandardStitchingSizes.size()>0 && mSelectedStandardStitchingSize == null) {

            mStandardSizeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.synera.android.Utils.ViewBundleAndEventHelpers.setTextColorRes(mContext, R.color.red_discount, mStitchingTitle);
                    // shake the standard size row to ask for a selection
                    ObjectAnimator.ofFloat(mStandardSizeHorizontalScrollView,
                            "translationX", 0, 20, -20, 15, -15,
                            6, -6, 0).setDuration(900).start();
                }
            }, 200);





        } else {
            if (mCustomizationOptionsSelectionListener != null) {
                mCustomizationOptionsSelectionListener.onOptionsSelected(mPosition, mItemPosition, mAddonOptionTypes, mSelectedStandardStitchingSize);
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, using the borderless animated style for the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    /**
     * Pins the window to the bottom at full width with a slide animation.
     * PaymentCallbacks.copyDialogLayoutParams receives the dialog and the new params before width,
     * gravity and animation are set, so those three override whatever it fills in.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams dialogWindowLayoutParam = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, dialogWindowLayoutParam);
        dialogWindowLayoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowLayoutParam.gravity = Gravity.BOTTOM;
        dialogWindowLayoutParam.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(dialogWindowLayoutParam);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_customization_options, container, false);

        // Touching outside cancels the dialog, which reaches onCancel and reports the selections.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied on every start so the window spans the full width and is only as tall as its
            // content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Without the listener (lost on recreation) nothing can be reported, so the dialog closes.
        // The close is posted: the dialog takes this view only after onViewCreated.
        if (mCustomizationOptionsSelectionListener == null) {
            view.post(this::dismiss);
        }

        // Standard row first, then option rows; this order fixes the row order and decides between
        // appending and inserting in showCustomizationOptions.
        if (mStandardStitchingSizes != null && mStandardStitchingSizes.size() > 0) {
            showStandardCustomizationOption();
        }

        if (mAddonOptionTypes != null && mAddonOptionTypes.size() > 0) {
            showCustomizationOptions();
        }
    }

    /**
     * Receives the caller's positions, the option types with their selected names set through
     * setSelectedId, and the picked standard size, which is null if none was tapped.
     */
    public interface CustomizationOptionsSelectionListener {
        void onOptionsSelected(Integer position, Integer itemPosition, List<AddonOptionType> addonOptionTypes, String selectedStandardStitchingSize);
    }
}
