/*
 * Shows the line items of one order that can be returned as a selectable grid, and forwards the
 * checked ones to the return-details screen. Everything comes from the fragment arguments:
 * returnable items, return reasons, the bank-info flag, optional policy lines and order data as
 * JSON. onCreate reads the plain values. onViewCreated sets up the policy icon and the list,
 * resets each item's return fields and hands the list to the adapter, which reports clicks, long
 * clicks and checks back through the listener methods. onReturnClicked gathers the checked items
 * and starts the next screen with them and the order data.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.orders.DesignerOrder;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.OrderDetails;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ReturnProductsDetailActivity;
import com.synera.android.ui.activities.ReturnSelectionActivity;
import com.synera.android.ui.adapters.ReturnSelectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnSelectionFragment extends Fragment implements ReturnSelectionAdapter.ProductSelectionListener {

    /**
     * Filled from the arguments and given to the adapter; the checked flags on these items are
     * what onReturnClicked filters on.
     */
    private ArrayList<LineItem> mReturnableProductsList;
    private ArrayList<LineItem> mSelectedReturnableProductsList;
    private boolean mRequireBankInfo;
    /**
     * Passed unchanged to the return-details screen.
     */
    private HashMap<String, Boolean> mReturnReasonsHashMap;
    private ImageView mReturnsPolicyImageView;
    private RecyclerView mOrderDetailsReturnRecyclerView;
    private String[] mReturnsPolicyArray;
    /**
     * Starts empty so initReturnsPolicy builds the bullet text once; a non-blank value is kept, so
     * the bullets are not appended again if the view is recreated on the same instance.
     */
    private String mReturnsPolicyString = "";
    private static final String TAG = "ReturnSelectionFragment";
    private Context mContext;
    private ProductDialogFragment mProductDialogFragment;

    int returnableCounter = 0;
    ReturnSelectionAdapter mReturnSelectionAdapter;
    ArrayList<String> successMsgs = new ArrayList<String>();
    private int mProductPositionSelectedToReturn = -1;
    ArrayList<Integer> mProductsPositionsSelectedToReturn = new ArrayList<Integer>();
    DesignerOrder mDesignerOrder;
    OrderDetails mOrderDetails;

    /**
     * The icon shows only when the arguments carried a non-empty policy array; tapping it opens a
     * dialog listing each entry as a bullet, with entries separated by a blank line. For example,
     * {"A","B"} becomes "• A\n\n• B".
     */
    private void initReturnsPolicy(View view) {
        mReturnsPolicyImageView = (ImageView) view.findViewById(R.id.returns_policy_imageview);
        if (mReturnsPolicyArray != null && mReturnsPolicyArray.length > 0) {
            if (mReturnsPolicyString == null || mReturnsPolicyString.trim().equals("")) {
                for (String l : mReturnsPolicyArray) {
                    mReturnsPolicyString = mReturnsPolicyString + "\u2022  " + l + "\n\n";
                }

                // Removes the blank line left after the last bullet.
                mReturnsPolicyString = mReturnsPolicyString.trim();
            }

            mReturnsPolicyImageView.setVisibility(View.VISIBLE);
            mReturnsPolicyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the context stored in onAttach.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.dialog_tnc, null);
                    builder.setView(dialogView);
                    TextView titleTextview = (TextView) dialogView.findViewById(R.id.titleTextView);
                    titleTextview.setText("Returns Policy");
                    TextView tnCTextView = (TextView) dialogView.findViewById(R.id.tnCTextView);
                    tnCTextView.setText(mReturnsPolicyString);
                    final AlertDialog alertDialog = builder.create();
                    Button okButton = (Button) dialogView.findViewById(R.id.okButton);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    // Back press and touches outside the dialog close it, as well as the OK
                    // button.
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);
                }
            });
        } else {
            mReturnsPolicyImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The linear layout manager is replaced by a grid in setRecyclerViewContent, unless a step
     * before that throws.
     */
    private void initViews(View view) {
        mOrderDetailsReturnRecyclerView = (RecyclerView) view.findViewById(R.id.orderDetailsReturnRecyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mOrderDetailsReturnRecyclerView.setLayoutManager(llm);
        initReturnsPolicy(view);
    }

    /**
     * The context is kept for building the policy dialog.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * The bundle must hold the keys that onCreate, setRecyclerViewContent and onReturnClicked
     * read.
     */
    public static ReturnSelectionFragment newInstance(Bundle bundle) {
        Logger.d("debuglogging", TAG + " : newInstance()");
        ReturnSelectionFragment returnSelectionFragment = new ReturnSelectionFragment();
        returnSelectionFragment.setArguments(bundle);
        return returnSelectionFragment;
    }

    /**
     * Only "Returns Policy" is checked for presence; the other keys are read directly, so a
     * missing item list leaves the field null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreate()");
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey("Returns Policy")) {
            mReturnsPolicyArray = getArguments().getStringArray("Returns Policy");
        }
        mReturnableProductsList = getArguments().getParcelableArrayList("Returnable Products List");
        mReturnReasonsHashMap = (HashMap<String, Boolean>) getArguments().getSerializable("Return Reasons");
        mRequireBankInfo = getArguments().getBoolean("Require Bank Info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreateView()");
        View view = inflater.inflate(R.layout.fragment_order_details_return, container, false);
        return view;
    }

    /**
     * Parses the designer order and order details from JSON with Gson, clears each item's return
     * state, builds the adapter and picks a column count. Any exception is logged and reported,
     * and the list is then left without an adapter.
     */
    private void setRecyclerViewContent() {
        try {
            Bundle arguments = getArguments();
            String designerOrderString = arguments.getString("designerOrder");
            String orderDetailsString = arguments.getString("orderDetails");
            successMsgs = arguments.getStringArrayList("successMessages");
            // Index of the designer order inside the order details; onProductClicked reads the
            // same argument.
            int position = arguments.getInt("position");


            Gson gson = new Gson();
            mDesignerOrder = gson.fromJson(designerOrderString, DesignerOrder.class);
            mOrderDetails = gson.fromJson(orderDetailsString, OrderDetails.class);

            // Each item starts unchecked, with quantity 1 and no reason, comment or image,
            // whatever values the argument items carried.
            for (int i = 0; i < mReturnableProductsList.size(); i++) {
                mReturnableProductsList.get(i).setChecked(false);
                mReturnableProductsList.get(i).setReturnQuantity(1);
                mReturnableProductsList.get(i).setReturnReason("");
                mReturnableProductsList.get(i).setReturnComment("");
                mReturnableProductsList.get(i).setReturnImage(null);

            }
            mReturnSelectionAdapter = new ReturnSelectionAdapter(mReturnableProductsList,
                    mOrderDetails, position, getActivity(), this);

            // Fewer than five items gives two columns, otherwise three: 4 items → 2 columns, 5
            // items → 3 columns.
            if (mReturnableProductsList.size() < 5) {
                mOrderDetailsReturnRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                mOrderDetailsReturnRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            }
            mOrderDetailsReturnRecyclerView.setAdapter(mReturnSelectionAdapter);
            mReturnSelectionAdapter.notifyDataSetChanged();

            // With no returnable items the host hides its return button; this cast requires the
            // host to be ReturnSelectionActivity, and a ClassCastException lands in the catch
            // below.
            if (mReturnableProductsList.size() <= 0) {
                ((ReturnSelectionActivity) getActivity()).hideReturnButton();
            }

        } catch (Exception ex) {
            // A failure is recorded three times: in the local log, through CrashReportManager, and
            // in Crashlytics as a new Throwable carrying the message.
            Logger.wtf(TAG, ex.getMessage());
            CrashReportManager.logException(1, TAG, "setRecyclerViewContent ReturnSelectionFragment", ex);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(
                    TAG + " Set Recycler View Order Details Returns Fragment\n" + ex.getMessage()));
        }
    }

    /**
     * Here position is one-based and indexes the designer order's full line items, not
     * mReturnableProductsList. Position 1 opens the first line item's product detail, with its
     * design id and title. When position - 1 is past the end, nothing happens.
     */
    @Override
    public void onProductClicked(Integer position) {
        int pos = getArguments().getInt("position");
        if ((position - 1) < mOrderDetails.getDesignerOrders().get(pos).getLineItems().size()) {
            Long designId = mOrderDetails.getDesignerOrders().get(pos).getLineItems().get(position - 1).getDesignId();
            String designTitle = mOrderDetails.getDesignerOrders().get(pos).getLineItems().get(position - 1).getTitle();
            Logger.d(TAG, "Design ID: " + designId);
            Bundle bundle = new Bundle();
            bundle.putString("productId", String.valueOf(designId));
            bundle.putString("productTitle", designTitle);
            bundle.putString("listingType", "Order Details Return Listing");
            Intent productViewIntent = new Intent(getActivity(), ProductDetailActivity.class);
            productViewIntent.putExtras(bundle);
            startActivity(productViewIntent);
        }
    }

    /**
     * Here position is zero-based into mReturnableProductsList; an index past the end is ignored.
     * The item is shown in ProductDialogFragment through the activity's framework fragment
     * manager.
     */
    @Override
    public void onProductLongClicked(int position) {
        Logger.d("debuglogging", TAG + " : onProductLongClicked() : position : " + position);
        if (position < mReturnableProductsList.size()) {
            LineItem lineItem = mReturnableProductsList.get(position);
            mProductDialogFragment = new ProductDialogFragment(lineItem);
            if (!mProductDialogFragment.isAdded()) {
                mProductDialogFragment.show(getActivity().getFragmentManager(), "ProductDialogFragment");
            }
        }
    }

    /**
     * A returnable item records its checked state and position. A non-returnable item opens the
     * same dialog as a long press instead.
     */
    @Override
    public void onProductSelected(int position, Boolean isChecked) {
        Logger.d("debuglogging", TAG + " : onProductSelected() : position : " + position);
        if (mReturnableProductsList.get(position).getReturnable()) {
            mProductPositionSelectedToReturn = position;
            mReturnableProductsList.get(position).setChecked(isChecked);
        } else {
            onProductLongClicked(position);
        }
    }

    /**
     * The analytics event is sent before the selection check, so it is sent even when nothing is
     * checked. With no checked items a toast is shown and no screen opens.
     */
    public void onReturnClicked() {
        tagReturnProductsClickedEvent();

        mSelectedReturnableProductsList = new ArrayList<LineItem>();
        for (LineItem item : mReturnableProductsList) {
            if (item.getChecked()) {
                mSelectedReturnableProductsList.add(item);
            }
        }
        if (mSelectedReturnableProductsList.size() <= 0) {
            Toast.makeText(getActivity(), "No product selected!", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(getActivity(), ReturnProductsDetailActivity.class);
        // Reuses the details activity if it is already on top instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putParcelableArrayListExtra("Selected Returnable Products List", mSelectedReturnableProductsList);
        intent.putExtra("Return Reasons", mReturnReasonsHashMap);
        intent.putExtra("Refund Types", mOrderDetails.getRefundType());
        intent.putExtra("Require Bank Info", mRequireBankInfo);

        // "Order ID" and "Orders" are forwarded from the arguments as they are; the order number
        // comes from the parsed order details, which therefore must have been parsed in
        // setRecyclerViewContent.
        intent.putExtra("Order ID", getArguments().getString("Order ID"));
        intent.putExtra("Order_Number", mOrderDetails.getId());
        intent.putExtra("Orders", getArguments().getString("Orders"));

        startActivity(intent);
    }

    /**
     * Reads the keys "designerId" and "orderId", which differ from the "Order ID" key forwarded in
     * onReturnClicked; an absent key is sent as "Not available".
     */
    private void tagReturnProductsClickedEvent() {
        Bundle bundle = getArguments();
        HashMap<String, String> map = new HashMap<>();
        map.put("Email Id", NewEventManager.getEmailId());
        map.put("Source", "Return Products Selection");
        map.put("Designer Id", bundle.getString("designerId", "Not available"));
        map.put("Order ID", bundle.getString("orderId", "Not available"));

        NewEventManager.tagNewEvent("Return Products Clicked", map);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setRecyclerViewContent();
    }
}
