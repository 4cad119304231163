/*
 * Shows a product's size chart in a full-width dialog anchored to the bottom of the screen.
 * newInstance stores the SizeChart as JSON in the argument bundle, and onViewCreated parses it
 * back. initViews then finds the views, builds a TableLayout with a header row and one row per
 * size, and shows an optional image whose address comes from the "stitchingInfoImage" argument.
 * Every table view is created from mContext, which onAttach sets, so the table is built only after
 * attach. onCreateDialog and onStart together set the window's size and placement.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.diagnostics.PaymentCallbacks;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Size;
import com.synera.android.models.productDetail.SizeChart;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

public class SizeChartDialogFragment extends DialogFragment {

    private final String TAG = "SizeChartDialogFragment";

    /**
     * Set in onAttach and used as the Context for every view that showSizeChart creates in code.
     */
    Context mContext;
    private TableLayout mSizeChartTableLayout;
    private Bundle mBundle;
    private WrapContentDraweeView mSizeChartImageView;
    /**
     * Read back from the arguments, where newInstance keeps it as JSON, so a dialog recreated by
     * the system shows its own chart.
     */
    private SizeChart sSizeChart;

    public SizeChartDialogFragment(){
        //Empty public constructor
    }

    /**
     * Reuses the caller's bundle when one is given, so extra keys such as "stitchingInfoImage"
     * travel with the chart; a null bundle is replaced by an empty one. The "sizeChart" key is
     * always written, overwriting any value already under that name.
     */
    public static SizeChartDialogFragment newInstance(Bundle arguments, SizeChart sizeChart) {
        SizeChartDialogFragment fragment = new SizeChartDialogFragment();
        if (arguments == null){
            arguments = new Bundle();
        }
        arguments.putString("sizeChart", new Gson().toJson(sizeChart));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds the table in code rather than from a layout because the number of columns depends on
     * the chart. The head row is added even when there are no heads, in which case it stays empty
     * and only the size rows follow.
     */
    private void showSizeChart() {
        TableRow head = new TableRow(mContext);
        if (sSizeChart.getHeads() != null && sSizeChart.getHeads().size() > 0) {
            // Runs one more time than there are heads because column 0 is the fixed "Size" label.
            // For example, heads ["Chest Width", "Length"] give three cells: "Size",
            // "Chest\nWidth" and "Length".
            for (int i = 0; i < sSizeChart.getHeads().size() + 1; i++) {
                LinearLayout cellHead = new LinearLayout(mContext);
                cellHead.setMinimumHeight(DensityUtils.getPxFromDp(45));
                cellHead.setBackgroundResource(R.drawable.size_chart_header_bg);

                TextView tvHead = new TextView(mContext);
                if (i==0){
                    tvHead.setText(mContext.getResources().getString(R.string.size));
                } else {
                    String chartHead = sSizeChart.getHeads().get(i-1);
                    // Each space becomes a line break so multi-word heads stack vertically within
                    // the 55dp maximum width set below.
                    tvHead.setText(chartHead.replace(" ", "\n"));
                }
                tvHead.setMaxWidth(DensityUtils.getPxFromDp(55));
                tvHead.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));
                tvHead.setLayoutParams(layoutParams);
                // Places header cell i in table column i, so it lines up with the size cell
                // (column 0) and the value cells (columns j + 1) in the rows below.
                cellHead.setLayoutParams(new TableRow.LayoutParams(i));
                cellHead.addView(tvHead);
                head.addView(cellHead);
            }
        }
        mSizeChartTableLayout.addView(head);
        if (sSizeChart.getSizes() != null && sSizeChart.getSizes().size() > 0) {
            for (int i = 0; i < sSizeChart.getSizes().size(); i++) {

                LinearLayout cell = new LinearLayout(mContext);
                cell.setMinimumHeight(DensityUtils.getPxFromDp(45));
                cell.setBackgroundResource(R.drawable.size_chart_cell_bg);

                TableRow row = new TableRow(mContext);
                TextView tvSizeRow = new TextView(mContext);
                tvSizeRow.setText(String.valueOf(sSizeChart.getSizes().get(i).getSize()));
                tvSizeRow.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));
                tvSizeRow.setLayoutParams(layoutParams);
                // The size label always takes column 0, leaving columns 1 and up for this size's
                // values.
                cell.setLayoutParams(new TableRow.LayoutParams(0));

                cell.addView(tvSizeRow);

                row.addView(cell);

                // Each value becomes one cell. Values line up with the heads by position, so a row
                // with fewer values than there are heads leaves trailing columns empty.
                List<String> columns = sSizeChart.getSizes().get(i).getColumns();

                for (int j = 0; j < columns.size(); j++) {

                    LinearLayout cellSize = new LinearLayout(mContext);
                    cellSize.setMinimumHeight(DensityUtils.getPxFromDp(45));
                    cellSize.setBackgroundResource(R.drawable.size_chart_cell_bg);

                    TextView tvSize = new TextView(mContext);
                    tvSize.setText(String.valueOf(columns.get(j)));
                    tvSize.setGravity(Gravity.CENTER);
                    // Values get a wider limit than heads (70dp against 55dp) and are cut off at
                    // three lines so one long entry cannot make its row very tall.
                    tvSize.setMaxLines(3);
                    tvSize.setMaxWidth(DensityUtils.getPxFromDp(70));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams1.setMargins(DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5), DensityUtils.getPxFromDp(5));
                    tvSize.setLayoutParams(layoutParams1);
                    cellSize.setLayoutParams(new TableRow.LayoutParams(j + 1));

                    cellSize.addView(tvSize);
                    row.addView(cellSize);

                }
                mSizeChartTableLayout.addView(row);
            }
        }
    }

    private void initToolbar(View parent) {
        ImageButton close_button = (ImageButton) parent.findViewById(R.id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initTableLayout(View parent){
        mSizeChartTableLayout = (TableLayout) parent.findViewById(R.id.sizeChartTableLayout);
    }

    private void initImageView(View parent){
        mSizeChartImageView = (WrapContentDraweeView) parent.findViewById(R.id.sizeChartImageView);
    }

    private void showSizeChartImage(){
        // The image is shown only when the argument holds a non-null string; otherwise the view is
        // set to GONE so it takes no space below the table.
        if (mBundle != null && mBundle.containsKey("stitchingInfoImage") && mBundle.getString("stitchingInfoImage")!=null){
            String imageUrl = mBundle.getString("stitchingInfoImage");
            mSizeChartImageView.setVisibility(View.VISIBLE);
            if (imageUrl != null) {
                // The URL is passed through Utils.addHttpSchemeIfMissing before parsing, so the
                // Uri that reaches the image view is built from the adjusted string rather than
                // from the raw argument.
                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));
                mSizeChartImageView.setImageURI(imageUri);
            }
        } else {
            mSizeChartImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The table and image view fields must be found before showSizeChart and showSizeChartImage
     * use them, which is why the lookups come first.
     */
    private void initViews(View parent) {
        initToolbar(parent);
        initTableLayout(parent);
        initImageView(parent);
        showSizeChart();
        showSizeChartImage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the standard dialog frame and applies the borderless animated style to the
        // dialog this fragment creates.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title area so the fragment's own layout, which has its own close button, fills
        // the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Hands the dialog and the new params to PaymentCallbacks.copyDialogLayoutParams first;
        // the width, gravity and animation set next then override those fields.
        PaymentCallbacks.copyDialogLayoutParams(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.SlideUpDownDialog;

        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_size_chart_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Runs each time the dialog starts, after the window exists, and sets full width with
            // height wrapping the content so the sheet is only as tall as the table and image.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in onCreate so showSizeChartImage sees the arguments as set by
        // newInstance.
        mBundle = getArguments();
        // The chart is parsed again from JSON on every view creation, so a dialog that the system
        // recreates rebuilds the table from its own arguments rather than from any earlier object.
        sSizeChart = new Gson().fromJson(mBundle.getString("sizeChart"), SizeChart.class);
        initViews(view);
    }
}
