/*
 * Feeds a RecyclerView of confirmed orders plus one trailing footer row for paging. The host calls
 * showProgress while a page loads and hideProgress when it fails, which turns the footer into a
 * retry row whose button calls onRetryButtonClickedBottom. Calling lastPage once no pages remain
 * removes the footer. Order rows report taps with their position through OrdersClickListener.
 */
package com.synera.android.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.databinding.ListItemOrderNumberBinding;
import com.synera.android.models.orders.Order;
import com.synera.android.models.orders.Orders;
import com.synera.android.sharedresources.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Lists confirmed orders (number, payment, date, total) with a footer row (progress wheel, or
 * retry after a failed page) until lastPage() drops it.
 */
public class ConfirmedOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ConfirmedOrdersAdapter.class.getSimpleName();
    private static final int TYPE_ORDER = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The orders list is read live on every count and bind; nothing in this adapter adds to it.
     */
    private final Orders mOrders;
    private final OrdersClickListener mListener;
    private boolean mAllPagesShown = false;
    /**
     * The last bound footer holder, kept so showProgress and hideProgress can switch its rows at
     * once; mPageFailed keeps the same state for the next bind.
     */
    private CancelledOrdersAdapter.ProgressViewHolder mFooter;
    private boolean mPageFailed = false;

    public ConfirmedOrdersAdapter(Orders orders, OrdersClickListener listener) {
        mOrders = orders;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 10 orders give 11 rows, with the footer at position 10; after lastPage the
        // count is 10.
        return mOrders.getOrders().size() + (mAllPagesShown ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last order is the footer, which only exists while pages remain.
        return position >= mOrders.getOrders().size() ? TYPE_FOOTER : TYPE_ORDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            // The footer reuses CancelledOrdersAdapter's holder over the no-internet layout, which
            // holds both the retry row and the bottom progress row.
            return new CancelledOrdersAdapter.ProgressViewHolder(inflater.inflate(R.layout.include_no_internet, parent, false));
        }
        return new OrderViewHolder(ListItemOrderNumberBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CancelledOrdersAdapter.ProgressViewHolder) {
            mFooter = (CancelledOrdersAdapter.ProgressViewHolder) holder;
            // The footer shows either the retry row or the progress wheel, never both, following
            // the last showProgress or hideProgress call.
            mFooter.mNoInterNetLL.setVisibility(mPageFailed ? View.VISIBLE : View.GONE);
            mFooter.progressWheelBottomLL.setVisibility(mPageFailed ? View.GONE : View.VISIBLE);
            mFooter.retryButtonRippleView.setOnRippleCompleteListener(r -> mListener.onRetryButtonClickedBottom());
            return;
        }
        Order order = mOrders.getOrders().get(position);
        ListItemOrderNumberBinding b = ((OrderViewHolder) holder).mBinding;
        b.txtOrderNumber.setText("Order number: " + order.getNumber());
        b.txtPaymentType.setText("Payment type: " + order.getPayType());
        b.txtPaymentState.setText("Payment state: " + order.getPaymentState());
        b.txtCreated.setText("Created on: " + createdOn(order.getCreatedAt()));
        b.txtTotal.setText("Order total: " + symbol(order) + " " + order.getTotal());
    }

    private static String createdOn(String created) {
        try {
            // Server timestamps are parsed with a US-locale pattern that has a numeric zone
            // offset, and shown as day, short month and year in the device locale.
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(created));
        } catch (Exception e) {
            Logger.e(TAG, "created_at not readable: " + created);
            // A missing or differently shaped timestamp is shown as received instead of failing
            // the bind.
            return created;
        }
    }

    /** The hex code of the currency when symbol and currency symbol agree, else the currency symbol. */
    private static String symbol(Order order) {
        if (order.getHexSymbol() != null && TextUtils.equals(order.getSymbol(), order.getCurrencySymbol())) {
            try {
                // The hex string is read as a Unicode code point; for example "41" is 65, the
                // character A.
                return String.valueOf(Character.toChars(Integer.parseInt(order.getHexSymbol(), 16)));
            } catch (NumberFormatException e) {
                Logger.e(TAG, "hex symbol not readable: " + order.getHexSymbol());
            }
        }
        // A hex string that can't be parsed also ends here: the string currency symbol when it is
        // not empty, else the currency symbol.
        return !TextUtils.isEmpty(order.getStrCurrencySymbol()) ? order.getStrCurrencySymbol() : order.getCurrencySymbol();
    }

    public void showProgress() {
        mPageFailed = false;
        if (mFooter != null) {
            mFooter.mNoInterNetLL.setVisibility(View.GONE);
            mFooter.progressWheelBottomLL.setVisibility(View.VISIBLE);
        }
    }

    /** A failed page: the footer offers retry. */
    public void hideProgress() {
        mPageFailed = true;
        if (mFooter != null) {
            mFooter.progressWheelBottomLL.setVisibility(View.GONE);
            mFooter.mNoInterNetLL.setVisibility(View.VISIBLE);
        }
    }

    public void lastPage() {
        // The guard keeps repeated calls from rebinding the whole list again.
        if (!mAllPagesShown) {
            mAllPagesShown = true;
            notifyDataSetChanged();
        }
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder {
        final ListItemOrderNumberBinding mBinding;

        OrderViewHolder(ListItemOrderNumberBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Both the ripple completion and a plain click report the position the holder has when
            // tapped, not the one it had when created.
            binding.rippleView.setOnRippleCompleteListener((RippleView.OnRippleCompleteListener) r ->
                    mListener.onOrdersClicked(r, getBindingAdapterPosition()));
            binding.getRoot().setOnClickListener(v -> mListener.onOrdersClicked(v, getBindingAdapterPosition()));
        }
    }

    public interface OrdersClickListener {
        void onOrdersClicked(View view, int position);

        void onRetryButtonClickedBottom();
    }
}
