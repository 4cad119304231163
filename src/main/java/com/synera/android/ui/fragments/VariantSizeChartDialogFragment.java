package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.DialogFragment;

import app.diagnostics.PaymentCallbacks;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.VariantSize;
import com.synera.android.models.productDetail.VariantSizeChart;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.List;

public class VariantSizeChartDialogFragment extends DialogFragment implements View.OnClickListener {

    /*
    Instances
     */
    private final String TAG = "VariantSizeChartDialogFragment";
    Context mContext;
    Bundle mBundle;
    private WrapContentDraweeView mSizeChartImageView;
    private TableLayout mSizeChartTableLayout;
    private ImageButton cancelBt;
    private Button addToCartButton;
    private List<RadioButton> radioButtonList = new ArrayList<>();
    private int selectedIndex = -1;
    VariantSizeChart sSizeChart;

    /*
    Functions, Methods
     */
    private void initContentView(View view) {
        cancelBt = view.findViewById(R.id.cancel_button);
        addToCartButton = view.findViewById(R.id.add_to_cart_button);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void initImageView(View view) {
        mSizeChartImageView = view.findViewById(R.id.sizeChartImageView);
    }

    private void initTableLayout(View view) {
        mSizeChartTableLayout = view.findViewById(R.id.sizeChartTableLayout);
    }


    private void initViews(View view) {
        initContentView(view);
        initTableLayout(view);
        initImageView(view);
        // Both builders need the views found by the calls above, and showSizeChart uses mContext,
        // which onAttach sets before this runs.
        showSizeChart();
        showSizeChartImage();
    }

    public static VariantSizeChartDialogFragment newInstance(Bundle bundle, VariantSizeChart sizeChart) {
        VariantSizeChartDialogFragment fragment = new VariantSizeChartDialogFragment();
        // The chart is kept in the arguments Bundle as JSON, so a fragment recreated by the
        // system reads back its own chart.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("sizeChart", new Gson().toJson(sizeChart));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tints the radio circle dark grey when unchecked and the primary colour when checked;
     * AppCompatRadioButton's support tint is used so this works on every API level this app
     * supports.
     */
    private void setRadioButtonStyle(AppCompatRadioButton radioButton) {
        // creates a ColorStateList from color resources.
        // the first parameter is an array of states.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
        };

        // the second parameter is the colors themselves that directly correspond to the above states.
        int[] colors = new int[]{
                Color.DKGRAY,
                mContext.getResources().getColor(R.color.colorPrimary),
        };

        // put the two arrays above into a ColorStateList
        ColorStateList colorStateList = new ColorStateList(states, colors);
        radioButton.setSupportButtonTintList(colorStateList);

    }


    private void showSizeChart() {
        /*Creating new table row dynamically*/
        TableRow.LayoutParams lp;
        TableRow row = new TableRow(mContext);
        row.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.variant_size_chart_hearder));

        if (sSizeChart != null && sSizeChart.getHeads() != null) {
            if (sSizeChart.getHeads().size() > 0) {
                // Header row has two leading cells before the heads: column 0 stays blank above
                // the radio buttons and column 1 is the "Size" label, so with 3 heads the loop
                // makes 5 cells, at columns 0 to 4.
                for (int i = 0; i < sSizeChart.getHeads().size() + 2; i++) {
                    /*OuterLayout*/
                    LinearLayout linearLayoutO = new LinearLayout(mContext);
                    linearLayoutO.setMinimumHeight(DensityUtils.getPxFromDp(45));


                    /*Layout Text Field*/
                    TextView innerText = new TextView(mContext);

                    if (i == 0) {
                        innerText.setText("");
                    } else if (i == 1) {
                        innerText.setText(mContext.getResources().getString(R.string.size));
                    } else {
                        if (sSizeChart != null && sSizeChart.getHeads() != null) {
                            // Head at position i - 2 fills column i; a null head gives an empty
                            // cell so the columns to its right keep their places.
                            if (sSizeChart.getHeads().get(i - 2) != null) {
                                // Spaces become line breaks so multi-word heads stack within the
                                // 55dp maximum width instead of widening the column.
                                innerText.setText(sSizeChart.getHeads().get(i - 2).replace(" ", "\n"));
                            } else {
                                innerText.setText("");
                            }
                        } else {
                            innerText.setText("");
                        }

                    }
                    innerText.setMaxWidth(DensityUtils.getPxFromDp(55));
                    innerText.setGravity(Gravity.CENTER);

                    /*Inner Layout Parameter*/
                    LinearLayout.LayoutParams layoutParamsI = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    layoutParamsI.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5),
                            DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));

                    innerText.setLayoutParams(layoutParamsI);
                    lp = new TableRow.LayoutParams(i);
                    linearLayoutO.setLayoutParams(lp);
                    linearLayoutO.addView(innerText);
                    row.addView(linearLayoutO);
                }
            }
        }
        // The header row is added even when there are no heads, giving an empty first row above
        // the size rows.
        mSizeChartTableLayout.addView(row);
        /*Rows*/
        if (sSizeChart != null && sSizeChart.getSizes() != null) {
            if (sSizeChart.getSizes().size() > 0) {
                for (int i = 0; i < sSizeChart.getSizes().size(); i++) {
                    TableRow row1 = new TableRow(mContext);
                    /* RadioButton cell, index = 0 */
                    LinearLayout linearLayoutO = new LinearLayout(mContext);
                    linearLayoutO.setMinimumHeight(DensityUtils.getPxFromDp(45));
                    AppCompatRadioButton radioButton = new AppCompatRadioButton(mContext);

                    setRadioButtonStyle(radioButton);
                    /*Radio Button Layout Parameter*/
                    LinearLayout.LayoutParams layoutParamsI = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    layoutParamsI.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5),
                            DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));

                    radioButton.setLayoutParams(layoutParamsI);
                    // The view id is the row's position in getSizes(); onClick reads it back as
                    // selectedIndex and as the position in radioButtonList, so ids, list order and
                    // size order must stay the same.
                    radioButton.setId(i);
                    radioButton.setOnClickListener(this);
                    // Buttons sit in separate table rows, not one RadioGroup, so this list is what
                    // lets onClick keep only one checked.
                    radioButtonList.add(radioButton);

                    lp = new TableRow.LayoutParams(0);
                    linearLayoutO.setLayoutParams(lp);
                    linearLayoutO.addView(radioButton);
                    row1.addView(linearLayoutO);


                    /*Size Row = index=1*/

                    /*OuterLayout*/
                    LinearLayout linearLayoutOuter = new LinearLayout(mContext);
                    linearLayoutOuter.setMinimumHeight(DensityUtils.getPxFromDp(45));

                    /*Layout Text Field*/
                    TextView innerText = new TextView(mContext);
                    innerText.setPadding(8, 8, 8, 8);
                    innerText.setText(sSizeChart.getSizes().get(i).getSize());
                    innerText.setGravity(Gravity.CENTER);

                    /*Inner Layout Parameter*/
                    LinearLayout.LayoutParams layoutParamsInner = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    layoutParamsInner.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5),
                            DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));

                    innerText.setLayoutParams(layoutParamsInner);
                    lp = new TableRow.LayoutParams(1);
                    linearLayoutOuter.setLayoutParams(lp);
                    linearLayoutOuter.addView(innerText);
                    row1.addView(linearLayoutOuter);

                    // Even-indexed rows, starting with the first size, get a translucent grey band
                    // to alternate the row shading.
                    if (i % 2 == 0) {
                        row1.setBackgroundColor(getResources().getColor(R.color.material_grey_500_translucent));
                    }

                    // Assumes getColumns() is not null for every size; each value is put in its
                    // own cell after the size cell.
                    List<String> list = sSizeChart.getSizes().get(i).getColumns();
                    for (int j = 0; j < list.size(); j++) {
                        /*OuterLayout*/
                        LinearLayout linearLayout = new LinearLayout(mContext);

                        linearLayout.setMinimumHeight(DensityUtils.getPxFromDp(45));

                        /*Layout Text Field*/
                        TextView innerText1 = new TextView(mContext);
                        innerText1.setPadding(8, 8, 8, 8);
                        // String.valueOf turns a null entry into the text "null" instead of
                        // throwing.
                        innerText1.setText(String.valueOf(list.get(j)));
                        innerText1.setGravity(Gravity.CENTER);
                        // Long values wrap to at most three lines within 70dp, keeping value
                        // columns narrow.
                        innerText1.setMaxLines(3);
                        innerText1.setMaxWidth(DensityUtils.getPxFromDp(70));

                        /*Inner Layout Parameter*/
                        LinearLayout.LayoutParams layoutParamsI1 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                        layoutParamsI1.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5),
                                DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));

                        innerText1.setLayoutParams(layoutParamsI1);
                        // Extra columns go at j + 1 while the size cell above also claims column
                        // 1, so the first value and the size share an index; TableLayout places a
                        // cell at the next free column when the requested one is already filled.
                        lp = new TableRow.LayoutParams(j + 1);
                        linearLayout.setLayoutParams(lp);
                        linearLayout.addView(innerText1);
                        row1.addView(linearLayout);
                    }
                    mSizeChartTableLayout.addView(row1);
                }
            }
        }
    }


    private void showSizeChartImage() {
        String imageAddress;
        // A null or empty image address hides the view entirely, so no blank space is left above
        // the table.
        if (sSizeChart != null && sSizeChart.getImage() != null && !sSizeChart.getImage().equalsIgnoreCase("")) {
            imageAddress = sSizeChart.getImage();
            mSizeChartImageView.setVisibility(View.VISIBLE);
            // Addresses without a scheme get one added first, since the image view loads from a
            // full URI.
            Uri sizeChartImageUri = Uri.parse(Utils.addHttpSchemeIfMissing(imageAddress));
            // Load image into mSizeChartImageView
            mSizeChartImageView.setImageURI(sizeChartImageUri);
        } else {
            // imageAddress is empty, hide the image view so it takes no space
            mSizeChartImageView.setVisibility(View.GONE);
        }
    }


    /*
    On Function / Methods
     */

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Called when one of the size radio buttons is clicked.
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.d(TAG, "Radio Index: " + id);
        // sSizeChart is set when a button is clicked; buttons only exist when it had sizes.
        Log.d(TAG, "sizes: " + sSizeChart.getSizes());
        selectedIndex = id;

        // Manual exclusive selection: the clicked index is checked and every other button is
        // cleared, since nothing else links them.
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i == selectedIndex) {
                radioButtonList.get(i).setChecked(true);
            } else {
                radioButtonList.get(i).setChecked(false);
            }
        }

        // Only a GONE button is changed, and it becomes VISIBLE so the chosen size can be added;
        // a button already VISIBLE or INVISIBLE is left as is.
        if (addToCartButton.getVisibility() == View.GONE) {
            addToCartButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style with a borderless theme, so the inflated layout supplies all the dialog's
        // chrome.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.BorderlessDialogAnimated;
        setStyle(style, theme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //noinspection ConstantConditions
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp  = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes, then widens the window to full width
        // and pins it to the bottom with a slide animation.
        PaymentCallbacks.copyDialogLayoutParams(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.SlideUpDownDialog;

        // noinspection ConstantConditions
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}
     * <p>
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_variant_size_chart_dialog, container, false);
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Width and height are set again here because a dialog's window can be resized on
            // show; this keeps it full width and only as tall as its content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * <p>
     * If you return a View from {@link #onCreateView}, this is called after that
     * method returns, but before the view hierarchy is attached to the parent.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart data comes from this Bundle, where newInstance put it.
        mBundle = getArguments();
        sSizeChart = new Gson().fromJson(mBundle.getString("sizeChart"), VariantSizeChart.class);
        initViews(view);
    }
}
