/*
 * Lists stored notifications as cards, each backed by a Bundle of string fields such as status,
 * type, title, message and image path. Binding reads those fields to show an unread dot, a title
 * (prefixed with a currency symbol for one type), the body and an optional image sized by type,
 * and stores the position as the ripple container's tag. When a card's ripple finishes, its
 * ViewHolder reads the tag back, hands the bundle to NotificationsManager and logs a click event.
 * For an unread card it also marks the cached bundle read, hides the dot after a delay and starts
 * an asynchronous status change whose success lowers the host activity's unread count. The bundle
 * list is static, so every instance uses the list set by the newest constructor call.
 */
package com.synera.android.ui.adapters;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConsentAdapter;
import app.core.logging.LogHelper;
import app.diagnostics.PaymentCallbacks;

import com.andexert.library.RippleView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.ChangeNotificationStatusAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.HashMap;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private static final String TAG = NotificationsAdapter.class.getSimpleName();
    /**
     * Static, so holders read it by index without a reference to a particular adapter; each
     * constructor call replaces it for all instances.
     */
    private static List<Bundle> sNotificationBundleList;
    /**
     * Shared by all holders and null until the first unread card is tapped; onComplete replaces it
     * with a new instance just before changeNotificationStatus executes it.
     */
    private ChangeNotificationStatusAsync mChangeNotificationStatusAsync;

    private Activity mActivity;

    public NotificationsAdapter(List<Bundle> notificationBundleList, FragmentActivity activity) {
        sNotificationBundleList = notificationBundleList;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return sNotificationBundleList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ConsentAdapter.inflateView(parent, R.layout.grid_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //For Setting Notification Status
        if (sNotificationBundleList.get(position).getString("status").equalsIgnoreCase("read")) {
            holder.mNotificationStatusIndicator.setVisibility(View.GONE);
        } else if (sNotificationBundleList.get(position).getString("status").equalsIgnoreCase("unread")) {
            holder.mNotificationStatusIndicator.setVisibility(View.VISIBLE);
        }

        //For Setting Notification Title
        String title = sNotificationBundleList.get(position).getString("notificationMainTitle");
        // For Rate_Dropped_Cart the title gets the symbol that Utils.getCurrencySymbol derives
        // from the bundle's hex_symbol and symbol fields, joined with no separator.
        if (sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Rate_Dropped_Cart")) {
            String symbol = Utils.getCurrencySymbol(sNotificationBundleList.get(position).getString("hex_symbol"), null,
                    sNotificationBundleList.get(position).getString("symbol"));
            holder.mNotificationTitle.setText(symbol + title);
        } else
            holder.mNotificationTitle.setText(title);

        //For Setting Notification Message Body
        holder.mNotificationMessageBody.setText(sNotificationBundleList.get(position).getString("message"));

        //For Setting Notification Image
        String imagePath = sNotificationBundleList.get(position).getString("PushImageHandler");
        // TextUtils.isEmpty treats both a missing key (null) and an empty path as no image, so the
        // image view is hidden.
        if (!TextUtils.isEmpty(imagePath)) {
            holder.mNotificationImageView.setVisibility(View.VISIBLE);
            // These product, wishlist, cart, wallet and follower types get a fixed-height image
            // box with the picture fitted inside it; every other type takes the else branch.
            if (sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyCategory") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyProduct") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("followers_wishlist") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("followers_ratings") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Price_Dropped_Cart") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Price_Dropped_Wishlist") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Quantity_Dropped_Cart") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Quantity_Dropped_Wishlist") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Cart") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Wishlist") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("Wallet") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryBestSeller") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryNewArrivals") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyCategoryDiscount") ||
                    sNotificationBundleList.get(position).getString("type").equalsIgnoreCase("mostLikelyToBuyDesigner")) {
                holder.mNotificationImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.mNotificationImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

                // The height comes from DensityUtils.getPxFromDp(150.0F) rather than wrap content,
                // so all these cards share one image height. The BELOW rule is added again because
                // fresh LayoutParams carry none of the rules from the layout file.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getPxFromDp(150.0F));
                layoutParams.addRule(RelativeLayout.BELOW, R.id.notification_message_body);
                holder.mNotificationImageView.setLayoutParams(layoutParams);
                holder.mNotificationImageView.setAdjustViewBounds(true);
            } else {
                // Other types let the image size to its content and stretch it with FIT_XY, set
                // both on the ImageView and on the drawee hierarchy so both agree.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.notification_message_body);
                holder.mNotificationImageView.setLayoutParams(layoutParams);
                holder.mNotificationImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.mNotificationImageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            }

            // The stored path may lack a scheme, so Utils.addHttpSchemeIfMissing is applied before
            // parsing it into a Uri.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(imagePath));
            holder.mNotificationImageView.setCallingClass(TAG);
            holder.mNotificationImageView.setImageURI(uri);
        } else {
            holder.mNotificationImageView.setVisibility(View.GONE);
        }

        //For Setting Tag
        holder.mNotificationRippleContainer.setTag(position);
    }

    /**
     * Inner (non-static) class so it can reach the adapter's shared task field; each holder is
     * both the ripple listener for its card and the loader callback given to
     * ChangeNotificationStatusAsync.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            RippleView.OnRippleCompleteListener, ChangeNotificationStatusAsync.ChangeNotificationStatusLoader {
        TextView mNotificationTitle;
        TextView mNotificationMessageBody;
        WrapContentDraweeView mNotificationImageView;
        ImageView mNotificationStatusIndicator;
        /**
         * Taken from the item view's context; the unread count is decremented only when that
         * context is a TabbedHomeActivity.
         */
        Activity mActivity;
        RippleView mNotificationRippleContainer;

        public ViewHolder(View v) {
            super(v);
            mNotificationTitle = v.findViewById(R.id.notification_title);
            mNotificationMessageBody = v.findViewById(R.id.notification_message_body);
            mNotificationImageView = v.findViewById(R.id.notification_image);
            mNotificationStatusIndicator = v.findViewById(R.id.notification_status);
            mNotificationRippleContainer = v.findViewById(R.id.notification_ripple_container);
            // Registered once per holder; which item it acts on is decided later by the tag set at
            // bind time.
            mNotificationRippleContainer.setOnRippleCompleteListener(this);
            mActivity = (Activity) v.getContext();
        }

        /**
         * Copies a subset of fields for analytics, only for bundles whose bundleFrom is localytics
         * or Clevertap in any case. The keys depend on type: ProductListing copies six fields,
         * ProductDetail its id and title, Cart only the type, Web the link; other sources or types
         * give an empty map.
         */
        private HashMap<String, Object> putNotificationDataToHashMap(Bundle data) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            if (data.getString("bundleFrom") != null) {
                if (data.getString("bundleFrom").equalsIgnoreCase("localytics")
                        || data.getString("bundleFrom").equalsIgnoreCase("Clevertap")) {
                    if (data.getString("type").equalsIgnoreCase("ProductListing")) {
                        params.put("type", data.getString("type"));
                        params.put("PushImageHandler", data.getString("PushImageHandler"));
                        params.put("key", data.getString("key"));
                        params.put("value", data.getString("value"));
                        params.put("title", data.getString("title"));
                        params.put("message", data.getString("message"));
                    } else if (data.getString("type").equalsIgnoreCase("ProductDetail")) {
                        params.put("type", data.getString("type"));
                        params.put("productId", data.getString("productId"));
                        params.put("productTitle", data.getString("productTitle"));
                    } else if (data.getString("type").equalsIgnoreCase("Cart")) {
                        params.put("type", data.getString("type"));
                    } else if (data.getString("type").equalsIgnoreCase("Web")) {
                        params.put("type", data.getString("type"));
                        params.put("webLink", data.getString("webLink"));
                    }
                }
            }
            return params;
        }

        private void tagEventForNotificationClickFromNotificationFragment(Bundle data) {
            HashMap<String, Object> attrs = putNotificationDataToHashMap(data);
            // The same map is passed for both attribute arguments of LogHelper.trackEvents,
            // alongside the value from EventManager.getEmailIdKey.
            LogHelper.trackEvents(EventManager.getEmailIdKey(), "Notification click from " + "Notification screen", attrs, attrs);
        }

        @Override
        public void changeNotificationStatus(long rowId) {
            // Skipped until onComplete has created a task.
            if (mChangeNotificationStatusAsync != null) {
                mChangeNotificationStatusAsync.execute(rowId);
            }
        }

        @Override
        public void onChangeNotificationStatusComplete(Integer rowsUpdated) {
            // Only exactly one updated row counts as success; zero or several rows leave the
            // unread count untouched.
            if (rowsUpdated == 1) {
                onChangeNotificationStatusSuccess();
            }
        }

        @Override
        public void onChangeNotificationStatusSuccess() {
            if (mActivity instanceof TabbedHomeActivity) {
                ((TabbedHomeActivity) mActivity).decrementOnceUnreadNotificationCount();
            }
        }

        /**
         * Runs when a card's ripple animation finishes. The whole sequence is inside one try, so
         * any exception, such as a missing field, is logged and sent to CrashReportManager rather
         * than thrown out of the callback.
         */
        @Override
        public void onComplete(final RippleView rippleView) {
            NotificationsManager notificationsManager = new NotificationsManager();
            Logger.d("debuglogging", TAG + " : ViewHolder : onComplete()");
            try {
                // Marks notifications seen first, then passes the tapped bundle and the ripple's
                // context to parseNotificationData.
                notificationsManager.updateNotificationStatusAsSeen();
                notificationsManager.parseNotificationData(sNotificationBundleList.get((Integer) rippleView.getTag()), rippleView.getContext());
                tagEventForNotificationClickFromNotificationFragment(sNotificationBundleList.get((Integer) rippleView.getTag()));
                // This branch runs once per item, because the cached bundle is switched to read
                // below; a later tap repeats only the steps above.
                if (sNotificationBundleList.get((Integer) rippleView.getTag()).getString("status").equalsIgnoreCase("unread")) {
                    // A Handler created with no arguments uses the calling thread's looper, so the
                    // delayed hide runs on that same thread.
                    Handler handler = new Handler();

                    final Runnable removeView = new Runnable() {
                        @Override
                        public void run() {
                            rippleView.findViewById(R.id.notification_status).setVisibility(View.GONE);
                        }
                    };

                    // The dot is hidden 1500 ms (1.5 s) later through rippleView's own subtree, so
                    // it targets the card that was tapped; later binds hide it anyway once the
                    // status is read.
                    handler.postDelayed(removeView, 1500);

                    //Mark the cached notification as read
                    Bundle bundle = sNotificationBundleList.get((Integer) rippleView.getTag());
                    Logger.d("debuglogging", TAG + " : ViewHolder : onComplete() : bundle : " + bundle.toString());
                    // Changing the cached bundle makes the next bind hide the dot; set writes the
                    // same object back at its index.
                    bundle.putString("status", "read");
                    sNotificationBundleList.set((Integer) rippleView.getTag(), bundle);

                    // A new task is made for every unread tap and stored in the shared field.
                    // onPreChangeNotificationStatus then passes the bundle's int rowId, widened to
                    // long, to changeNotificationStatus, which executes it;
                    // onChangeNotificationStatusComplete later gets the updated row count.
                    mChangeNotificationStatusAsync = new ChangeNotificationStatusAsync(this);
                    onPreChangeNotificationStatus(sNotificationBundleList.get((Integer) rippleView.getTag()).getInt("rowId"));
                }
            } catch (Exception e) {
                Logger.d("debuglogging", PaymentCallbacks.exceptionMessageBuilder(e).append(TAG)
                        .append(" : ViewHolder : onComplete() : exception : ").append(e.toString()).toString());
                CrashReportManager.logException(TAG + " : ViewHolder : onComplete()\n" + e.toString());
            }
        }

        @Override
        public void onPreChangeNotificationStatus(long rowId) {
            changeNotificationStatus(rowId);
        }
    }
}
