/*
 * Adds a fixed card-image height on top of the parent listing adapter. The parent binds each row
 * first, and onBindViewHolder then overrides only the image height. The static onTaskComplete is
 * separate from the binding path and only touches the remote config singleton.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.synera.android.models.searchResults.Design;
import com.synera.android.network.FirebaseRemoteConfigSingleton;

import java.util.List;

/**
 * The listing grid of ProductListingAdapter2 with every card image set to the grid height the
 * caller computed (DimensionUtil.calculateGridHeight).
 */
public class ProductListingAdapter extends ProductListingAdapter2 {

    private final int mGridHeight;

    public interface ProductListingClickListener extends ProductListingAdapter2.ProductListingClickListener {
    }

    public ProductListingAdapter(Context context, String currentHeaderForCurrency, List<Design> data,
                                 @NonNull ProductListingClickListener productListingClickListener,
                                 String currentId, String currentName, double gridHeight) {
        super(context, currentHeaderForCurrency, data, productListingClickListener, currentId, currentName);
        // The caller's double is truncated, not rounded: 312.9 becomes 312.
        mGridHeight = (int) gridHeight;
    }

    /**
     * Calls activate on the remote config singleton only when the task succeeded; a failed task
     * does nothing.
     */
    public static void onTaskComplete(ProductListingAdapter adapter, Task task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfigSingleton.getInstance().activate();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super so it overrides whatever height the parent's bind left. A zero or
        // negative height, another holder type or a missing image keeps the parent's layout.
        if (holder instanceof ViewHolder && mGridHeight > 0 && ((ViewHolder) holder).blockImageview != null) {
            ViewGroup.LayoutParams params = ((ViewHolder) holder).blockImageview.getLayoutParams();
            params.height = mGridHeight;
            ((ViewHolder) holder).blockImageview.setLayoutParams(params);
        }
    }
}
