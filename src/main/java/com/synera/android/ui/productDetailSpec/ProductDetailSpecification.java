/*
 * Fills a product's specification panel inside a view that has already been inflated. The
 * constructor only stores the view and the ProductDetail. initViews then looks up the child views
 * by id and, when a product is present, calls fillDetails and records a "Product Detail
 * Specification Seen" analytics event. fillDetails writes the package details, designer name and
 * product id into those views. It reads the view fields that initViews sets, so it must run after
 * the lookups.
 */
package com.synera.android.ui.productDetailSpec;

import app.font.opentype.MediaBundleAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ProductDetailsAdapter;

import java.util.HashMap;

public class ProductDetailSpecification {

    private Context mContext;
    private View view;

    private TextView mSpecification, mPackageDetailTxt, mShipping, mProductId;
    private TextView mType, mOccassion, mWork, mChunariLength, mTopFabric, mTopColor, mBottomStyle, mBottomFabric, mBottomColor, mLook;
    private TableLayout mTable;
    private LinearLayout mSpecsLL, mSpecsTableLL, mSpecDetails;
    private TableRow mPackageDetailRow;
    private ImageView mExpandView, mCollapseView;
    /**
     * May be null; in that case initViews fills nothing and sends no event.
     */
    private ProductDetail mProductDetail;
    private TextView txtVendordetails;
    private TableRow mVendorDetailRow;

    //------------------------------------------------------------------------------------------------------------------
    //Constructor

    public ProductDetailSpecification(View view, Context context, ProductDetailsAdapter adapter, ProductDetail productDetail) {
        // Only stores references. No view is looked up until initViews runs, and the adapter
        // argument is not kept.
        mContext = context;
        this.view = view;
        mProductDetail = productDetail;
    }


    //------------------------------------------------------------------------------------------------------------------
    //Fill Details

    private void fillDetails() {
        String specific = "";
        String spec = "";
        // getSpecifications() and getDesigner() are dereferenced without checks, so both must be
        // non-null whenever fillDetails runs.
        spec = mProductDetail.getSpecifications().getSpecification();
        if (spec != null) {
            specific = mProductDetail.getSpecifications().getSpecification();
        }

        // Only null and "" count as absent here, so a value made only of spaces is shown as it is.
        // Present text has each "::" turned into "/", so "Kurta::Dupatta" shows as
        // "Kurta/Dupatta". Absent text hides the whole package row.
        if (mProductDetail.getSpecifications().getPackageDetails() != null && !mProductDetail.getSpecifications().getPackageDetails().equals("")) {
            String packageDetails = mProductDetail.getSpecifications().getPackageDetails();
            if (packageDetails.contains("::")) {
                mPackageDetailTxt.setText(packageDetails.replace("::", "/"));
            } else {
                mPackageDetailTxt.setText(packageDetails);
            }
        } else {
            mPackageDetailRow.setVisibility(View.GONE);
        }

        // A null, empty or all-blank designer name hides the vendor row.
        if (mProductDetail.getDesigner().getName() != null && !mProductDetail.getDesigner().getName().trim().equals("")) {
            String vendor = mProductDetail.getDesigner().getName().trim();
            txtVendordetails.setText(vendor);
        } else {
            mVendorDetailRow.setVisibility(View.GONE);
        }

        // The product id row is never hidden; String.valueOf gives the text form of the id
        // whatever its type.
        String productId = String.valueOf(mProductDetail.getSpecifications().getProductId());
        mProductId.setText(productId);

        final boolean aBoolean = mProductDetail.getSpecifications().getInternationalShipping();

        // Runs the package step again on the same value, so the visible result matches the first
        // pass.
        if (mProductDetail.getSpecifications().getPackageDetails() != null && !mProductDetail.getSpecifications().getPackageDetails().equals("")) {
            String packageDetails = mProductDetail.getSpecifications().getPackageDetails();
            if (packageDetails.contains("::")) {
                mPackageDetailTxt.setText(packageDetails.replace("::", "/"));
            } else {
                mPackageDetailTxt.setText(packageDetails);
            }
        } else {
            mPackageDetailRow.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the event under the key from EventManager.getEmailIdKey(), passing one empty map for
     * both property arguments.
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
        // Each view must be found before fillDetails runs, because fillDetails writes into these
        // fields. An id that is not in the layout leaves its field null, and a later setText or
        // setVisibility on that field throws.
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
        // The vendor row and its text view are used only by the designer step of fillDetails.
        mVendorDetailRow = (TableRow) view.findViewById(R.id.vendorDetailRow);
        txtVendordetails = (TextView) view.findViewById(R.id.txtVendordetails);
        // The seen event is tagged once here, when the view is created, and only for a non-null
        // product.
        if (mProductDetail != null) {
            fillDetails();
            tagEventSpecificationTabSeen();
        }

        Logger.d("ProductDetailSpecification", "Specification View Created");
    }
}
