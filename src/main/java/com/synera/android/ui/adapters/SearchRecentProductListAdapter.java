/*
 * Shows recently viewed designs as image rows loaded with Glide. The image size for each row comes
 * from the remote-config value under EventManager.IMAGE_QUALITY_LISTING, which is read at every
 * bind. A tap on the image is passed, with the design at the tapped row, to the listener set
 * through setOnItemClickListener. setData swaps the whole list and redraws every row, and a null
 * list shows no rows.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.widgets.TopCropImageView;

import java.util.List;

public class SearchRecentProductListAdapter extends RecyclerView.Adapter<SearchRecentProductListAdapter.SearchRecentProductListAdapterViewHolder> {
    private final Context context;
    private List<Design> productList;
    private static final String TAG = "SearchRecentProductList";

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public SearchRecentProductListAdapter(Context context, List<Design> productList) {
        this.context = context;
        this.productList = productList;
        // The shared remote-config instance is kept here and queried on every bind.
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
    }

    @NonNull
    @Override
    public SearchRecentProductListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new SearchRecentProductListAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_search_recent_product_item, parent, false));
    }

    /**
     * Optional; clicks are dropped while it is null.
     */
    private SearchRecentProductFragmentListener mListener;

    public interface SearchRecentProductFragmentListener {
        void onProductItemClick(Design product);
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change events.
     */
    public void setData(List<Design> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SearchRecentProductFragmentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Picks the image URL from the remote-config string, compared ignoring case: "large", "small"
     * and "original" pick the matching size, while "medium" and any other value pick getSmallM;
     * for example "Large" selects getLarge(). Any exception, such as a null sizes object, logs the
     * design serialised by Gson to CrashReportManager and Crashlytics and returns an empty URL.
     */
    private String getImageUrl(int position) {
        String imageUrl = "";
        try {
            if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("large")) {
                imageUrl = productList.get(position).getSizes().getLarge();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("small")) {
                imageUrl = productList.get(position).getSizes().getSmall();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("original")) {
                imageUrl = productList.get(position).getSizes().getOriginal();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("medium")) {
                imageUrl = productList.get(position).getSizes().getSmallM();
            } else {
                imageUrl = productList.get(position).getSizes().getSmallM();
            }
        } catch (Exception e) {
            Design product = productList.get(position);
            Gson gson = new Gson();
            String productString = gson.toJson(product);
            CrashReportManager.logException(1, TAG, productString, e);
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " Image url issue\n" + productString + "\n" + e));
            imageUrl = "";
        }
        return imageUrl;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchRecentProductListAdapterViewHolder holder, int position) {
        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(getImageUrl(position)));
        Glide.with(context).load(uri).into(holder.imageView);
        // The listener is set on every bind, but the position is looked up only at click time, so
        // the lambda does not hold a stale position after items move.
        holder.imageView.setOnClickListener(v -> onItemClicked(holder, v));
    }


    /**
     * Static entry point that forwards to the given adapter's private click handler.
     */
    public static void handleItemViewClick(SearchRecentProductListAdapter adapter, SearchRecentProductListAdapterViewHolder holder, View v) {
        adapter.onItemClicked(holder, v);
    }

    private void onItemClicked(SearchRecentProductListAdapterViewHolder holder, View v) {
        // NO_POSITION means the holder has no current row, for example after its item was removed;
        // such clicks are ignored, as are clicks when no listener is set.
        int position = holder.getAbsoluteAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION)
            mListener.onProductItemClick(productList.get(position));
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    /**
     * Returns the same count as getItemCount.
     */
    public int getCollection() {
        return productList != null ? productList.size() : 0;
    }

    public class SearchRecentProductListAdapterViewHolder extends RecyclerView.ViewHolder {
        TopCropImageView imageView;

        public SearchRecentProductListAdapterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivSearchRecentProductItemImage);
        }
    }
}
