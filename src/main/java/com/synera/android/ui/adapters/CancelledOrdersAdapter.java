/*
 * Shows a paged list of cancelled orders in a RecyclerView, with one row per Order plus a trailing
 * footer row while more pages may follow. onBindViewHolder formats each order's number, payment
 * data, created date and total with a currency symbol, and stores the footer's views in fields
 * when the footer is bound. The host calls showProgress, hideProgress and lastPage to switch the
 * footer between a progress wheel and a retry panel, or to drop it, and mPageFailed keeps that
 * choice across rebinds. Row clicks and retry taps are forwarded to the OrdersClickListener given
 * to the constructor.
 */
package com.synera.android.ui.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.view.util.ViewInflater;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.orders.Order;
import com.synera.android.models.orders.Orders;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CancelledOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    /**
     * Each adapter keeps its own listener, which its OrdersViewHolder rows also use.
     */
    private OrdersClickListener sOrdersClickListener;
    /**
     * Tag prefixed to the crash log lines written by onBindViewHolder.
     */
    String TAG = "OrdersAdapter";
    Orders mOrders;
    AnimationSet mAnimationSet;
    /**
     * While false, getItemCount adds one footer row after the orders; lastPage sets it to true and
     * the footer goes away.
     */
    Boolean mAllPageShown = false;
    /**
     * Footer views, filled in only when the footer row is bound; until then they stay null and
     * showProgress, hideProgress and lastPage skip their animation work.
     */
    RippleView retryButtonRippleView;
    LinearLayout mNoInternetBottom;
    LinearLayout mProgressWheelBottomLL;
    MaterialProgressBar mProgressWheelBottom;
    /**
     * True after hideProgress, false after showProgress; onBindViewHolder reads it to decide
     * whether a freshly bound footer shows the retry panel or the wheel.
     */
    private boolean mPageFailed = false;

    public CancelledOrdersAdapter(Orders orders, OrdersClickListener ordersClickListener) {
        mOrders = orders;
        sOrdersClickListener = ordersClickListener;
        // Passing false lets each added fade keep its own interpolator instead of sharing the
        // set's.
        mAnimationSet = new AnimationSet(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a view type other than Normal or Footer.
        RecyclerView.ViewHolder viewHolder = null;


        switch (viewType) {
            case VIEW_TYPES.Normal:
                View v0 = ViewInflater.inflateView(parent, R.layout.list_item_order_number, parent, false);
                viewHolder = new OrdersViewHolder(v0);
                break;
            case VIEW_TYPES.Footer:
                View v1 = ViewInflater.inflateView(parent, R.layout.include_no_internet, parent, false);
                viewHolder = new ProgressViewHolder(v1);
                break;

        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // With five orders and more pages pending this returns 6, and position 5 becomes the
        // footer through getItemViewType.
        if (!mAllPageShown) {
            return mOrders.getOrders().size() + 1;
        } else {
            return mOrders.getOrders().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the order count is the footer, so only the extra row from
        // getItemCount gets that type.
        return position >= mOrders.getOrders().size() ? VIEW_TYPES.Footer : VIEW_TYPES.Normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        String orderNumber;
        String paymentType;
        String paymentState;
        String created;
        String total;
        String currencySymbol;
        try {
            if (holder instanceof OrdersViewHolder) {

                // A position past the last order returns early and leaves the holder's texts
                // unchanged.
                if (position <= mOrders.getOrders().size() - 1) {
                    orderNumber = mOrders.getOrders().get(position).getNumber();
                    paymentType = mOrders.getOrders().get(position).getPayType();
                    paymentState = mOrders.getOrders().get(position).getPaymentState();
                    created = mOrders.getOrders().get(position).getCreatedAt();
                    total = mOrders.getOrders().get(position).getTotal();
                } else {
                    return;
                }
                Order order = mOrders.getOrders().get(position);
                // Compares with TextUtils.equals, so a null symbol counts as differing unless the
                // currency symbol is null too.
                if (!TextUtils.equals(order.getSymbol(), order.getCurrencySymbol())) {
                    //symbol differs from the currency symbol, so show the currency symbol as is
                    currencySymbol = order.getCurrencySymbol();
                } else {
                    //otherwise decode the hex code of that currency; parsing can throw NumberFormatException
                    try {
                        // Parses the hex code as base 16, narrows it to one char and turns that
                        // into a one-character string; a null or non-hex value throws and lands in
                        // the catch below.
                        currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mOrders.getOrders().get(position).getHexSymbol(), 16)));
                    } catch (Exception e) {
                        CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                        FirebaseCrashlytics.getInstance().log(TAG + " Currency Symbol Encode" + "\n" + e.toString());
                        // Falls back first to the order's string symbol and, when that is null or
                        // empty, to its currency symbol.
                        currencySymbol = mOrders.getOrders().get(position).getStrCurrencySymbol();
                        if (currencySymbol == null || TextUtils.isEmpty(currencySymbol))
                            currencySymbol = mOrders.getOrders().get(position).getCurrencySymbol();
                    }


                }


                // The input pattern expects millis and a numeric zone offset such as "+0530". A
                // created date without them cannot be parsed, and the raw string is shown instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                String strCreatedOn;
                try {
                    Date myCreated = sdf.parse(created);

                    // Formats as day, abbreviated month name and year, with the month name in the
                    // device's default locale.
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

                    strCreatedOn = outputFormat.format(myCreated);
                } catch (Exception e) {
                    // Any parse failure, including a null created value, leaves the original text
                    // on screen.
                    strCreatedOn = created;
                }

                ((OrdersViewHolder) holder).mOrderNumber.setText("Order number: " + orderNumber);
                ((OrdersViewHolder) holder).mPaymentType.setText("Payment type: " + paymentType);
                ((OrdersViewHolder) holder).mPaymentState.setText("Payment state: " + paymentState);
                ((OrdersViewHolder) holder).mCreated.setText("Created on: " + strCreatedOn);
                ((OrdersViewHolder) holder).mTotal.setText("Order total: " + currencySymbol + " " + total);

            } else if (holder instanceof ProgressViewHolder) {
                // Keeps the bound footer's views in fields so the progress methods can animate
                // them later; a rebound footer replaces the earlier references.
                retryButtonRippleView = ((ProgressViewHolder) holder).retryButtonRippleView;
                mNoInternetBottom = ((ProgressViewHolder) holder).mNoInterNetLL;
                // A rebind keeps the state of the last page: retry after a failed page, else the
                // progress wheel.
                mNoInternetBottom.setVisibility(mPageFailed ? View.VISIBLE : View.GONE);
                mProgressWheelBottomLL = ((ProgressViewHolder) holder).progressWheelBottomLL;
                mProgressWheelBottomLL.setVisibility(mPageFailed ? View.GONE : View.VISIBLE);
                mProgressWheelBottom = ((ProgressViewHolder) holder).progressWheelBottom;
                // A fresh progress drawable is created for each footer bind and attached to the
                // wheel.
                final MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
                mProgressWheelBottom.setImageDrawable(progressDrawable);
                // Retry taps reach the adapter's onComplete, which forwards them to the listener.
                retryButtonRippleView.setOnRippleCompleteListener(this);

            }
        } catch (Exception e) {
            // A failure while binding is printed and reported with the whole Orders object
            // serialized to JSON by Gson, and the row keeps whatever it showed before.
            e.printStackTrace();
            Gson gson = new Gson();
            CrashReportManager.logException(1, TAG, gson.toJson(mOrders), e);
            FirebaseCrashlytics.getInstance().log(TAG + " " + gson.toJson(mOrders) + "\n" + e.toString());
        }

    }

    /**
     * Marks the page as loading; when footer views exist it clears the animation set and queues a
     * fade-out of the retry panel, only if that panel is visible, followed by a fade-in of the
     * wheel.
     */
    public void showProgress() {
        mPageFailed = false;
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
        }
    }


    /**
     * Ends paging: the flag drops the footer from getItemCount and notifyDataSetChanged redraws
     * the list without it. The animation set is not reset here, so these fades are added after any
     * already queued.
     */
    public void lastPage() {
        mAllPageShown = true;
        notifyDataSetChanged();
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            if (mNoInternetBottom.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
        }

    }

    /**
     * Marks the page as failed so later footer binds show the retry panel, and with footer views
     * present queues a wheel fade-out and a retry-panel fade-in.
     */
    public void hideProgress() {
        mPageFailed = true;
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        }
    }


    @Override
    public void onComplete(RippleView rippleView) {

        // Only the retry container's id is handled; a ripple with any other id does nothing.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                sOrdersClickListener.onRetryButtonClickedBottom();
                break;

        }
    }

    /**
     * Looks up the footer's progress and retry views from the include_no_internet layout and sets
     * the wheel's colour once per holder.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;
        public LinearLayout mNoInterNetLL;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressWheelBottomLL = (LinearLayout) itemView.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) itemView.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) itemView.findViewById(R.id.retry_button_ripple_container);
            mNoInterNetLL = (LinearLayout) itemView.findViewById(R.id.noInternetLL);

        }
    }

    /**
     * Inner rather than static so it can reach the adapter's listener. Both a completed ripple and
     * a plain click on the item report the holder's current position through onOrdersClicked.
     */
    public class OrdersViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener,
            View.OnClickListener {
        public TextView mOrderNumber;
        public TextView mPaymentType;
        public TextView mPaymentState;
        public TextView mCreated;
        public TextView mTotal;
        RippleView rippleView;


        public OrdersViewHolder(View itemView) {
            super(itemView);

            mOrderNumber = (TextView) itemView.findViewById(R.id.txtOrderNumber);
            mPaymentType = (TextView) itemView.findViewById(R.id.txtPaymentType);
            mPaymentState = (TextView) itemView.findViewById(R.id.txtPaymentState);
            mCreated = (TextView) itemView.findViewById(R.id.txtCreated);
            mTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            rippleView = itemView.findViewById(R.id.rippleView);

            rippleView.setOnRippleCompleteListener((RippleView.OnRippleCompleteListener) this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            sOrdersClickListener.onOrdersClicked(rippleView, getPosition());
        }

        @Override
        public void onClick(View v) {
            sOrdersClickListener.onOrdersClicked(v, getPosition());
        }
    }

    public interface OrdersClickListener {
        void onOrdersClicked(View view, int position);

        void onRetryButtonClickedBottom();
    }

    /**
     * Row type ids returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only have to differ from each other.
     */
    public class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {}
    }
}
