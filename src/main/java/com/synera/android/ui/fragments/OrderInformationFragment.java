/*
 * Shows one order, looked up by its order number. loadOrders sends a GET through
 * OrderTrackingAsync. onOrdersLoaded parses the same body twice with Gson, into an Order and an
 * OrderDetails, and keeps the raw JSONObject in mBody for fields neither model carries. It then
 * installs an adapter whose row 0 is the summary header and whose later rows each show one
 * designer order. The header can post a cash-on-delivery cancel through CustomRequestAsync, and a
 * successful cancel reloads the whole order. The return button builds one ReturnSelectionActivity
 * intent per designer order that has returnable items.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.async.OrderTrackingAsync;
import com.synera.android.databinding.FragmentOrderInformationBinding;
import com.synera.android.databinding.HsvItemOrderImageBinding;
import com.synera.android.databinding.ListItemOrderInformationBinding;
import com.synera.android.databinding.ListItemOrderInformationHeaderBinding;
import com.synera.android.models.orders.DesignerOrder;
import com.synera.android.models.orders.DesignerOrderStatus;
import com.synera.android.models.orders.LineItem;
import com.synera.android.models.orders.Order;
import com.synera.android.models.orders.OrderDetails;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ReturnSelectionActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order: a summary header (totals, state, cancelling a cash-on-delivery order, return) and a
 * row per designer order (status steps, tracking, products). Loads
 * GET user/orders/&lt;order number&gt;; the body is an orders.OrderDetails (id = the number) and an
 * orders.Order (id = order_id) at once, plus shipping, discount, cancellable, cancel_reasons, return_reasons, return and
 * require_bank_info.
 */
public class OrderInformationFragment extends Fragment implements OrderTrackingAsync.OrdersLoader,
        CustomRequestAsync.CustomReqestListener {

    private static final String TAG = OrderInformationFragment.class.getSimpleName();
    /**
     * Base of the order lookup; loadOrders appends the URL-encoded order number as the last path
     * segment.
     */
    private static final String ORDERS_URL = "https://api.shop.example/api/v1/user/orders/";
    /**
     * The cancel endpoint takes the order number as a query parameter rather than in the path.
     */
    private static final String CANCEL_ORDER_URL = "https://api.shop.example/api/v1/user/cancel_cod_order?order_number=";

    private FragmentOrderInformationBinding mBinding;
    private OrderTrackingAsync mOrderTrackingAsync;
    private CustomRequestAsync mCancelAsync;
    /**
     * Set once in onViewCreated; a null or empty value makes every loadOrders call stop with
     * "Order not found".
     */
    private String mOrderNumber;
    /**
     * Carries the reason from cancelOrder to loadRequest, because loadRequest is a listener method
     * and takes no arguments.
     */
    private String mCancelReason;
    /**
     * mOrder, mOrderDetails and mBody are replaced together by a successful load; the adapter and
     * the return and cancel handlers read all three.
     */
    private Order mOrder;
    private OrderDetails mOrderDetails;
    private JSONObject mBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is only inflated here; the binding is created in onViewCreated from the
        // finished view.
        return inflater.inflate(R.layout.fragment_order_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = FragmentOrderInformationBinding.bind(view);
        mBinding.recyclerViewOrderInformation.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Retry simply runs loadOrders again, which hides the error container before the new
        // request.
        mBinding.connectionContainerOrderInformation.retryButtonRippleContainer.setOnRippleCompleteListener(r -> loadOrders());
        Bundle args = getArguments();
        // Tries three argument keys in turn: orderNumber, then order_number, then orderId; the
        // result stays null if none is present.
        mOrderNumber = args.getString("orderNumber", args.getString("order_number", args.getString("orderId")));
        loadOrders();
    }

    @Override
    public void loadOrders() {
        // progressWheelLL is always hidden; progressbarOrderInfo is the indicator this screen
        // actually toggles.
        mBinding.connectionContainerOrderInformation.progressWheelLL.setVisibility(View.GONE);
        // TextUtils.isEmpty covers both null and "", so neither ever reaches the URL.
        if (TextUtils.isEmpty(mOrderNumber)) {
            showError("Order not found");
            return;
        }
        mBinding.connectionContainerOrderInformation.noInternetLL.setVisibility(View.GONE);
        mBinding.progressbarOrderInfo.setVisibility(View.VISIBLE);
        // A new task for each call; only the latest one is kept, so it is the one onDestroyView
        // cancels.
        mOrderTrackingAsync = new OrderTrackingAsync(this);
        // Uri.encode keeps spaces or slashes in the number inside a single path segment.
        mOrderTrackingAsync.executeTask(new Request.RequestBuilder(ORDERS_URL + Uri.encode(mOrderNumber), Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders())
                .build());
    }

    @Override
    public void onOrdersLoaded(Response response) {
        // The answer can arrive after the fragment is detached; getString and the binding must not
        // be touched then.
        if (!isAdded()) return;
        // Only an exact 200 counts as loaded; any other code, 201 included, goes down the failure
        // path.
        if (response.getResponseCode() != 200) {
            onOrderLoadingFailed(response);
            return;
        }
        try {
            Gson gson = new Gson();
            // mBody keeps the unmodified body and is later read for shipping, discount, state,
            // cancellable, cancel_reasons, return, return_reasons and require_bank_info.
            mBody = new JSONObject(response.getBody());
            // "id" is the order number for OrderDetails; the Order takes the numeric order_id.
            mOrder = gson.fromJson(new JSONObject(response.getBody()).put("id", mBody.optInt("order_id")).toString(), Order.class);
            // Parsed from the raw body, so OrderDetails keeps "id" as the order number.
            mOrderDetails = gson.fromJson(response.getBody(), OrderDetails.class);
        } catch (Exception e) {
            Logger.e(TAG, "order not readable: " + e);
            showError(getString(R.string.try_later));
            return;
        }
        mBinding.progressbarOrderInfo.setVisibility(View.GONE);
        // A fresh adapter on every load rebuilds the header and all designer rows from the new
        // data.
        mBinding.recyclerViewOrderInformation.setAdapter(new OrderInformationAdapter());
    }

    @Override
    public void onOrderLoadingFailed(Response response) {
        if (!isAdded()) return;
        // Code 0 is treated as no connection; otherwise the server's first "errors" entry wins
        // over the fallback. For example, a 404 with no errors field shows "Order not found",
        // while a 422 with {"errors":["x"]} shows "x".
        int code = response.getResponseCode();
        showError(code == 0 ? getString(R.string.check_connection) : errorMessage(response, code == 404 ? "Order not found" : getString(R.string.try_later)));
    }

    /**
     * Shows the message in the connection container; the list, if any, is left in place.
     */
    private void showError(String message) {
        mBinding.progressbarOrderInfo.setVisibility(View.GONE);
        mBinding.connectionContainerOrderInformation.noInternetLL.setVisibility(View.VISIBLE);
        mBinding.connectionContainerOrderInformation.errorMessageText.setText(message);
    }

    /** The first of the answer's "errors", else fallback. */
    private static String errorMessage(Response response, String fallback) {
        try {
            // Any failure falls back: no body, non-JSON body, no "errors" key, an empty array, or
            // a non-string first entry.
            return new JSONObject(response.getBody()).getJSONArray("errors").getString(0);
        } catch (Exception e) {
            return fallback;
        }
    }

    private String symbol() {
        // The model offers three forms of the currency symbol; Utils decides which one is used.
        return Utils.getCurrencySymbol(mOrderDetails.getHexSymbol(), mOrderDetails.getStrCurrencySymbol(), mOrderDetails.getCurrencySymbol());
    }

    // ---------------------------------------------------------------- cancel a COD order

    private void cancelOrder(String reason) {
        // The reason is stored first because loadRequest reads it from the field.
        mCancelReason = reason;
        loadRequest();
    }

    /**
     * The reason goes in the POST body, and the order number is encoded into the query string.
     */
    @Override
    public void loadRequest() {
        HashMap<String, String> body = new HashMap<>();
        body.put("reason", mCancelReason);
        mCancelAsync = new CustomRequestAsync(this);
        mCancelAsync.executeTask(new Request.RequestBuilder(CANCEL_ORDER_URL + Uri.encode(mOrderNumber), Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders())
                .setBody(body)
                .build());
    }

    @Override
    public void onResponseSuccess(Response response) {
        if (!isAdded()) return;
        Toast.makeText(getActivity(), "Your order has been cancelled", Toast.LENGTH_LONG).show();
        // Reloads so the header picks up the new state and the cancellable flag from the server.
        loadOrders();
    }

    @Override
    public void onResponseFailure(Response response) {
        if (!isAdded()) return;
        // Same message rules as a failed load, but without the 404 case, and shown as a toast so
        // the order stays on screen.
        Toast.makeText(getActivity(), response.getResponseCode() == 0 ? getString(R.string.check_connection)
                : errorMessage(response, getString(R.string.try_later)), Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- return

    /** Opens the return selection for the designer order with returnable products; with several, the user picks its designer first. */
    private void onReturnClicked() {
        Gson gson = new Gson();
        ArrayList<Intent> returns = new ArrayList<>();
        ArrayList<String> designers = new ArrayList<>();
        for (int i = 0; i < mOrderDetails.getDesignerOrders().size(); i++) {
            DesignerOrder designerOrder = mOrderDetails.getDesignerOrders().get(i);
            // Boolean.TRUE.equals counts a null returnable flag as not returnable.
            int returnable = 0;
            for (LineItem item : designerOrder.getLineItems()) {
                if (Boolean.TRUE.equals(item.getReturnable())) returnable++;
            }
            // Designer orders without returnable items get no intent and no entry in the picker.
            if (returnable == 0) continue;
            Bundle bundle = new Bundle();
            // The return block is read from the whole order, so every designer order gets the same
            // policy and success messages; with no block, both arrays are empty.
            JSONObject returnInfo = mBody.optJSONObject("return");
            bundle.putStringArray("Returns Policy", strings(returnInfo == null ? null : returnInfo.optJSONArray("policy")).toArray(new String[0]));
            bundle.putStringArrayList("successMessages", strings(returnInfo == null ? null : returnInfo.optJSONArray("success_msg")));
            // Every line item of the designer order is passed; the returnable count is sent
            // separately.
            bundle.putParcelableArrayList("Returnable Products List", new ArrayList<>(designerOrder.getLineItems()));
            bundle.putInt("Returnable Products Count", returnable);
            bundle.putSerializable("Return Reasons", returnReasons());
            bundle.putBoolean("Require Bank Info", mBody.optBoolean("require_bank_info"));
            bundle.putString("designerOrder", gson.toJson(designerOrder));
            bundle.putString("orderDetails", gson.toJson(mOrderDetails));
            // The index in the designer order list, which equals the adapter row minus one.
            bundle.putInt("position", i);
            // The same numeric order id is sent under two keys, "Order ID" and "orderId".
            bundle.putString("Order ID", String.valueOf(mOrder.getId()));
            bundle.putString("orderId", String.valueOf(mOrder.getId()));
            bundle.putString("designerId", String.valueOf(designerOrder.getDesignerId()));
            bundle.putString("Orders", gson.toJson(mOrder));
            returns.add(new Intent(getActivity(), ReturnSelectionActivity.class).putExtras(bundle));
            // Kept parallel with returns so the dialog's index picks the matching intent. get(0)
            // is reached only when returnable > 0, which means the list has at least one item.
            designers.add(designerOrder.getLineItems().get(0).getDesignerName());
        }
        // No intents gives a toast, one opens directly, and two or more ask which designer to
        // return from.
        if (returns.isEmpty()) {
            Toast.makeText(getActivity(), "No returnable products in this order", Toast.LENGTH_LONG).show();
        } else if (returns.size() == 1) {
            startActivity(returns.get(0));
        } else {
            new AlertDialog.Builder(getActivity()).setTitle("Return products from")
                    .setItems(designers.toArray(new String[0]), (dialog, which) -> startActivity(returns.get(which))).show();
        }
    }

    /**
     * Copies each top-level key of return_reasons with its boolean value; a non-boolean value
     * gives false, and a missing object gives an empty map. HashMap is Serializable, which
     * putSerializable requires.
     */
    private HashMap<String, Boolean> returnReasons() {
        HashMap<String, Boolean> reasons = new HashMap<>();
        JSONObject o = mBody.optJSONObject("return_reasons");
        if (o != null) {
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                reasons.put(key, o.optBoolean(key));
            }
        }
        return reasons;
    }

    /**
     * A null array gives an empty list; each element is read with optString.
     */
    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        // Requests still running are cancelled when the view goes; the callbacks also check
        // isAdded.
        if (mOrderTrackingAsync != null) mOrderTrackingAsync.cancel(true);
        if (mCancelAsync != null) mCancelAsync.cancel(true);
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- list

    private class OrderInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One header row plus one row per designer order; for example, three designer orders
            // give four rows.
            return 1 + mOrderDetails.getDesignerOrders().size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header, and type 1 covers every designer order row.
            return position == 0 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0
                    ? ListItemOrderInformationHeaderBinding.inflate(inflater, parent, false).getRoot()
                    : ListItemOrderInformationBinding.inflate(inflater, parent, false).getRoot();
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; bindings
            // are recreated from itemView on each bind.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                bindHeader(ListItemOrderInformationHeaderBinding.bind(holder.itemView));
            } else {
                bindDesignerOrder(ListItemOrderInformationBinding.bind(holder.itemView), mOrderDetails.getDesignerOrders().get(position - 1));
            }
        }

        /**
         * Item total is the sum of the line totals parsed as doubles, with unreadable totals
         * logged and skipped; "0.##" prints 150.0 as "150" and 150.25 + 10 as "160.25". Any
         * returnable item makes the header's return button visible.
         */
        private void bindHeader(ListItemOrderInformationHeaderBinding b) {
            String symbol = symbol();
            double itemTotal = 0;
            boolean returnable = false;
            for (DesignerOrder designerOrder : mOrderDetails.getDesignerOrders()) {
                for (LineItem item : designerOrder.getLineItems()) {
                    try {
                        itemTotal += Double.parseDouble(item.getTotal());
                    } catch (RuntimeException e) {
                        Logger.e(TAG, "line total not readable: " + item.getTotal());
                    }
                    returnable |= Boolean.TRUE.equals(item.getReturnable());
                }
            }
            b.orderSummary.setText("Order number: " + mOrder.getNumber());
            b.txtItemTotal.setText("Item total: " + symbol + " " + new DecimalFormat("0.##").format(itemTotal));
            // Shipping and discount are shown as the server's raw strings, "0" when absent.
            b.txtShipping.setText("Shipping: " + symbol + " " + mBody.optString("shipping", "0"));
            b.discountTextView.setText("Discount: " + symbol + " " + mBody.optString("discount", "0"));
            b.txtCod.setText("Payment type: " + mOrder.getPayType());
            // Uses the body's "state" when present, else the Order's payment state.
            b.txtState.setText("State: " + mBody.optString("state", mOrder.getPaymentState()));
            b.txtTotal.setText("Order total: " + symbol + " " + mOrder.getTotal());
            // Add-on charges, courier, tracking and invoice rows in the header are always hidden.
            for (View v : new View[]{b.txtAddonCharges, b.txtCourier, b.txtTrackingNumber, b.copyTrackingNumberRippleView,
                    b.trckOrderButton, b.downloadInvoiceRL, b.downloadInvoiceLL, b.downloadInvoiceIcon}) {
                v.setVisibility(View.GONE);
            }
            b.returnButtonRippleView.setVisibility(returnable ? View.VISIBLE : View.GONE);
            // The listener is set even when the button is hidden.
            b.returnButtonRippleView.setOnRippleCompleteListener(r -> onReturnClicked());

            // All cancel views follow the cancellable flag; the custom reason field starts hidden
            // until "Other" is picked.
            boolean cancellable = mBody.optBoolean("cancellable");
            int cancelVisibility = cancellable ? View.VISIBLE : View.GONE;
            b.cancelOrderRl.setVisibility(cancelVisibility);
            b.cancelOrderSpinner.setVisibility(cancelVisibility);
            b.cancelOrderButton.setVisibility(cancelVisibility);
            b.cancelOrderDivider.setVisibility(cancelVisibility);
            b.custonCancelOrderResonLL.setVisibility(View.GONE);
            b.cancelOrderCustomReason.setVisibility(View.GONE);
            if (!cancellable) return;
            final ArrayList<String> reasons = strings(mBody.optJSONArray("cancel_reasons"));
            // The placeholder at index 0 makes position 0 mean no reason; the spinner, its
            // listener and the button all index into this same list.
            reasons.add(0, "Select a reason");
            b.cancelOrderSpinner.setAdapter(new ArrayAdapter<>(b.getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, reasons));
            b.cancelOrderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Matching "Other" ignores case, so "other" or "OTHER" also reveal the
                    // free-text field.
                    int custom = "Other".equalsIgnoreCase(reasons.get(position)) ? View.VISIBLE : View.GONE;
                    b.custonCancelOrderResonLL.setVisibility(custom);
                    b.cancelOrderCustomReason.setVisibility(custom);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Position 0 gives ""; "Other" takes the trimmed custom text instead, so picking
            // "Other" with a blank field prompts again rather than cancelling.
            b.cancelOrderButton.setOnClickListener(v -> {
                int selected = b.cancelOrderSpinner.getSelectedItemPosition();
                String reason = selected > 0 ? reasons.get(selected) : "";
                if ("Other".equalsIgnoreCase(reason)) {
                    reason = b.cancelOrderCustomReason.getText().toString().trim();
                }
                if (reason.isEmpty()) {
                    Toast.makeText(getActivity(), "Please select a reason to cancel the order", Toast.LENGTH_LONG).show();
                } else {
                    cancelOrder(reason);
                }
            });
        }

        private void bindDesignerOrder(ListItemOrderInformationBinding b, DesignerOrder designerOrder) {
            String symbol = symbol();
            // The designer name comes from the first line item, and is empty when there are none.
            String designer = designerOrder.getLineItems().isEmpty() ? "" : designerOrder.getLineItems().get(0).getDesignerName();
            b.txtDesignerName.setText(designer);
            b.txtOrderStatus.setText(designerOrder.getState());
            b.orderStatusText.setText("Status");
            b.textOrderInfo.setText(designerOrder.getLineItems().size() + " product(s)");
            b.txtStateDesigner.setText("State: " + designerOrder.getState());
            // Courier and tracking number appear only with a tracking number; the track button
            // appears only with a tracking link, which opens in the in-app web view.
            boolean tracked = !TextUtils.isEmpty(designerOrder.getTrackingNumber());
            b.txtCourierDesigner.setVisibility(tracked ? View.VISIBLE : View.GONE);
            b.txtTrackingNumberDesigner.setVisibility(tracked ? View.VISIBLE : View.GONE);
            b.txtCourierDesigner.setText("Courier: " + designerOrder.getCourierCompany());
            b.txtTrackingNumberDesigner.setText("Tracking number: " + designerOrder.getTrackingNumber());
            b.trackOrderButton.setVisibility(TextUtils.isEmpty(designerOrder.getTrackingLink()) ? View.GONE : View.VISIBLE);
            b.trackOrderButton.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", designerOrder.getTrackingLink());
                Utils.openWebView(getActivity(), bundle, "Track Order");
            });
            // A missing status object passes null for all five steps, so every step is faded.
            DesignerOrderStatus status = designerOrder.getDesignerOrderStatus();
            step(b.orderPlacedLL, status == null ? null : status.getOrderPlaced());
            step(b.orderConfirmedLL, status == null ? null : status.getOrderConfirmed());
            step(b.orderPickedUpLL, status == null ? null : status.getOrderPickedUp());
            step(b.orderDispatchedLL, status == null ? null : status.getOrderDispatched());
            step(b.orderDeliveredLL, status == null ? null : status.getOrderDelivered());

            // Recycled rows still hold the previous designer's product views, so they are cleared
            // first.
            b.imagesLL.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(b.getRoot().getContext());
            for (LineItem item : designerOrder.getLineItems()) {
                HsvItemOrderImageBinding p = HsvItemOrderImageBinding.inflate(inflater, b.imagesLL, false);
                p.txtProductName.setText(item.getTitle());
                p.txtQuantity.setText("Qty: " + item.getQuantity());
                p.txtProductPrice.setText(symbol + " " + item.getPrice());
                p.txtNetPrice.setText(symbol + " " + item.getTotal());
                p.discountRl.setVisibility(View.GONE);
                p.syneraCertifiedImageView.setVisibility(Boolean.TRUE.equals(item.getSyneraCertified()) ? View.VISIBLE : View.GONE);
                // The image is set only when a small size exists; otherwise the freshly inflated
                // view keeps its default.
                if (item.getSizes() != null && item.getSizes().getSmall() != null) {
                    p.productImageView.setImageURI(Uri.parse(Utils.addHttpSchemeIfMissing(item.getSizes().getSmall())));
                }
                p.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    // The product screen is opened by design id, passed as a string.
                    intent.putExtra("productId", String.valueOf(item.getDesignId()));
                    intent.putExtra("productTitle", item.getTitle());
                    intent.putExtra("listingType", "Order Details");
                    startActivity(intent);
                });
                b.imagesLL.addView(p.getRoot());
            }
        }

        /** A reached step (its date is known) is drawn solid, the others faded. */
        private void step(View stepView, String date) {
            // TextUtils.isEmpty treats null and "" alike, so both fade the step to 0.3.
            stepView.setAlpha(TextUtils.isEmpty(date) ? 0.3f : 1f);
        }
    }
}
