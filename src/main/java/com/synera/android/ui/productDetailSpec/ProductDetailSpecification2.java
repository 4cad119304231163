/*
 * Builds the expandable specification section of a product page from a ProductDetail. initViews
 * looks up the views and, when a product is present, calls fillDetails and tags a seen event. It
 * also makes the specs header toggle the details. fillDetails hides blank specification, package
 * and shipping views, then appends one table row per property and per designable entry to the
 * specs table. toggleDetails swaps the expand and collapse icons, animates the details panel and
 * tags the event again on each expand. The static toggleSpecifications lets other code drive the
 * same toggle, but only after initViews has set the view fields.
 */
package com.synera.android.ui.productDetailSpec;

import app.font.opentype.MediaBundleAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.Designable;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.models.productDetail.Property;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

import java.util.HashMap;
import java.util.List;

public class ProductDetailSpecification2 {

    private Context mContext;
    private View view;

    private TextView mSpecification, mPackageDetailTxt, mShipping, mProductId;
    private TextView mType, mOccassion, mWork, mChunariLength, mTopFabric, mTopColor, mBottomStyle, mBottomFabric, mBottomColor, mLook;
    private TableLayout mTable;
    private LinearLayout mSpecsLL, mSpecsTableLL, mSpecDetails;
    private TableRow mPackageDetailRow;
    private ImageView mExpandView, mCollapseView;
    /**
     * When null, filling is skipped and the toggle does not animate, though the icons still swap.
     */
    private ProductDetail mProductDetail;

    //------------------------------------------------------------------------------------------------------------------
    //Constructor

    public ProductDetailSpecification2(View view, Context context, ProductDetailsAdapter adapter, ProductDetail productDetail) {
        // Stores references only. View lookup waits for initViews, and the adapter is not kept.
        mContext = context;
        this.view = view;
        mProductDetail = productDetail;
    }

    //------------------------------------------------------------------------------------------------------------------
    //Fill Details

    private void fillDetails() {
        // Starts as "" so that a null specification is treated as blank by the check below.
        String specific = "";
        String spec = "";
        spec = mProductDetail.getSpecifications().getSpecification();
        if (spec != null) {
            specific = mProductDetail.getSpecifications().getSpecification();
        }

        // trim makes a specification of only spaces hide the text too; for example "  " becomes ""
        // and the view goes GONE.
        if (specific.trim().equals("") || specific.equalsIgnoreCase("")) {
            mSpecification.setVisibility(View.GONE);
        }

        // Shows the package text, each "::" as "/" (as ProductDetailSpecification does), or hides
        // the package row when there is none.
        if (mProductDetail.getSpecifications().getPackageDetails() != null && !mProductDetail.getSpecifications().getPackageDetails().equals("")) {
            String packageDetails = mProductDetail.getSpecifications().getPackageDetails();
            mPackageDetailTxt.setText(packageDetails.replace("::", "/"));
        } else {
            mPackageDetailRow.setVisibility(View.GONE);
        }

        // The flag is boxed and !aBoolean unboxes it, so a null value throws NullPointerException;
        // the flag must be set.
        final Boolean aBoolean = mProductDetail.getSpecifications().getInternationalShipping();

        // False hides both the shipping text and the separate view with id shipping.
        if (!aBoolean) {
            mShipping.setVisibility(View.GONE);
            view.findViewById(R.id.shipping).setVisibility(View.GONE);
        }

        // For an absent value this hides the package row again; for a present value it changes
        // nothing on screen.
        if (mProductDetail.getSpecifications().getPackageDetails() != null && !mProductDetail.getSpecifications().getPackageDetails().equals("")) {
            String packageDetails = mProductDetail.getSpecifications().getPackageDetails();
            packageDetails.contains("::");
        } else {
            mPackageDetailRow.setVisibility(View.GONE);
        }

        // Each property becomes a two-column row: its type plus ":" as the label, and its values
        // joined as the text. This list and each value list must be non-null.
        List<Property> properties = mProductDetail.getSpecifications().getProperties();
        int size = properties.size();
        for (int i = 0; i < size; i++) {
            String type = properties.get(i).getType();
            List<String> value = properties.get(i).getValue();
            int listSize = value.size();
            // Each value is written as a space, the value and a comma, so ["Silk", "Cotton"]
            // builds " Silk, Cotton,". The line below cuts the last comma to give " Silk, Cotton".
            // An empty list gives "", and Math.max keeps the substring end from becoming -1.
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < listSize; j++) {
                stringBuilder.append(" ");
                stringBuilder.append(value.get(j));
                stringBuilder.append(",");
            }
            // Drop the trailing comma
            stringBuilder = new StringBuilder(stringBuilder.substring(0, Math.max(0, stringBuilder.length() - 1)));
            // The row is built before the emptiness check, so rows for empty values are created
            // but never attached.
            TableRow tableRow = new TableRow(mContext);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            TextView textView1 = new TextView(mContext);
            textView1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            final CharSequence method = (StringUtils.titleize(type + ":"));
            // TableRow.LayoutParams(1) puts the label in column 1 and LayoutParams(2) puts the
            // value in column 2. The 35 px top margin spaces the rows apart, and the extra 35 px
            // left margin on the value separates it from its label. These params replace the
            // MATCH_PARENT ones set just above.
            TableRow.LayoutParams params = new TableRow.LayoutParams(1);
            params.setMargins(0, 35, 0, 0);
            textView1.setLayoutParams(params);
            textView1.setText(method);
            TextView textView2 = new TextView(mContext);

            TableRow.LayoutParams params1 = new TableRow.LayoutParams(2);
            params1.setMargins(35, 35, 0, 0);
            textView2.setLayoutParams(params1);
            // The joined text keeps its leading space when it is titleized.
            String specify = (StringUtils.titleize(stringBuilder.toString()));
            textView2.setText(specify);
            tableRow.addView(textView1);
            tableRow.addView(textView2);
            // A row is attached only when the joined string is non-empty. A list holding one ""
            // still yields " " and is shown.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                mTable.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
            }
        }

        // Each designable entry carries a single string value. Its label is titleized without a
        // trailing colon, and its views use the context of the view.
        List<Designable> designable = mProductDetail.getSpecifications().getDesignable();
        int size1 = designable.size();
        for (int i = 0; i < size1; i++) {
            String type = designable.get(i).getType();
            String value = designable.get(i).getValue();
            TableRow tableRow = new TableRow(view.getContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            TextView textView1 = new TextView(view.getContext());
            textView1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            CharSequence method = (StringUtils.titleize(type));
            TableRow.LayoutParams params = new TableRow.LayoutParams(1);
            params.setMargins(0, 35, 0, 0);
            textView1.setLayoutParams(params);
            textView1.setText(method);
            TextView textView2 = new TextView(view.getContext());

            TableRow.LayoutParams params1 = new TableRow.LayoutParams(2);
            params1.setMargins(35, 35, 0, 0);
            textView2.setLayoutParams(params1);
            String specify = StringUtils.titleize(value);
            textView2.setText(specify);
            tableRow.addView(textView1);
            tableRow.addView(textView2);
            // Rows whose value is null or empty are skipped.
            if (!TextUtils.isEmpty(value)) {
                mTable.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    //Expand/Collapse Specifications

    private void toggleDetails(View view) {
        // isShown is true only when the panel and all its ancestors are visible. In that case this
        // collapses the panel and shows the expand icon; otherwise it expands the panel and shows
        // the collapse icon.
        if (mSpecDetails.isShown()) {
            mCollapseView.setVisibility(View.GONE);
            mExpandView.setVisibility(View.VISIBLE);
            // AnimationUtil.toggle_contents receives the clicked view and the panel. With no
            // product, the icons change but the panel stays as it is.
            if (mProductDetail != null) {
                AnimationUtil.toggle_contents(view, mSpecDetails);
            }

        } else {
            mCollapseView.setVisibility(View.VISIBLE);
            mExpandView.setVisibility(View.GONE);
            if (mProductDetail != null) {
                AnimationUtil.toggle_contents(view, mSpecDetails);
                // The seen event is tagged only when expanding, not when collapsing.
                tagEventSpecificationTabSeen();
            }

        }
    }

    /**
     * The same empty map is passed for both property arguments.
     */
    private void tagEventSpecificationTabSeen() {
        HashMap properties = new HashMap<>();
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Product Detail Specification Seen", properties, properties);
    }

    //------------------------------------------------------------------------------------------------------------------
    //Init Views

    public void initViews() {

        //Text Views
        mSpecification = (TextView) view.findViewById(R.id.txtSpecification);
        // These lookups must run before fillDetails and before any toggle, since both use the
        // fields set here.
        mTable = (TableLayout) view.findViewById(R.id.specsTable);
        mPackageDetailRow = (TableRow) view.findViewById(R.id.packageDetailRow);
        mPackageDetailTxt = (TextView) view.findViewById(R.id.txtPackagedetails);
        mProductId = (TextView) view.findViewById(R.id.txtProductId);
        LinearLayout specsLayout = (LinearLayout) view.findViewById(R.id.specsLL);
        mShipping = (TextView) view.findViewById(R.id.txtShipping);
        mSpecDetails = (LinearLayout) view.findViewById(R.id.specDetails);
        mExpandView = (ImageView) view.findViewById(R.id.expandView);
        mCollapseView = (ImageView) view.findViewById(R.id.collapseView);
        mPackageDetailRow = (TableRow) view.findViewById(R.id.packageDetailRow);
        mPackageDetailTxt = (TextView) view.findViewById(R.id.txtPackagedetails);
        if (mProductDetail != null) {
            fillDetails();
            // This tags a seen event at creation even while the panel is collapsed, and each later
            // expand tags another.
            tagEventSpecificationTabSeen();
        }

        // The clicked header is the view handed to toggleDetails.
        specsLayout.setOnClickListener(v -> toggleDetails(v));

        Logger.d("ProductDetailSpecification", "Specification View Created");
    }

    /**
     * Calling this before initViews leaves mSpecDetails null, and the toggle then throws.
     */
    public static void toggleSpecifications(ProductDetailSpecification2 specification, View view) {
        specification.toggleDetails(view);
    }
}
