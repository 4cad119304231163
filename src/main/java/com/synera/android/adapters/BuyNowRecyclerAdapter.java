/*
 * RecyclerView adapter for the products shown with a video: each row shows a design image and
 * title. Tapping the image, the title or the buy-now button opens ProductDetailActivity for that
 * design. Each tap then runs VideoBuyNow_Clicked, which saves the product id in the
 * Video_Product_ID preferences and logs a Firebase Analytics event carrying the video id. It also
 * sends the same click to NewEventManager and EventManager.
 */
package com.synera.android.adapters;

import app.diagnostics.PaymentCallbacks;
import app.adapters.ConsentAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Video.VideoDetailModel;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.HashMap;
import java.util.List;

public class BuyNowRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoDetailModel> mData;
    private Context mContext;
    /**
     * Equals the default view type, so onCreateViewHolder builds a BuyNowViewHolder for every row.
     */
    private int VIEW_BUY_NOW = 0;
    private Bundle mBundle;
    private String mvideoId;
    private String mfirst_name;
    private Bundle eventBundle;
    private FirebaseAnalytics mfirebaseAnalytics;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;


    public BuyNowRecyclerAdapter(@NonNull Context context, List<VideoDetailModel> data, Bundle bundle, String videoId) {
        mContext = context;
        mData = data;
        mBundle = bundle;
        mvideoId = videoId;

        // Private preferences file where each buy-now click saves the id of the last product
        // clicked.
        sharedPreferences = context.getSharedPreferences("Video_Product_ID", Context.MODE_PRIVATE);
        
    }


    @Override
    public int getItemCount() {

        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // eventBundle is replaced on every bind and shared by all rows. VideoBuyNow_Clicked writes
        // into whichever bundle the latest bind created, so it must not run before the first bind.
        eventBundle = new Bundle();
        // Fetched on each bind, so the analytics instance exists before any click handler uses it.
        mfirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        if (holder instanceof BuyNowViewHolder) {

            // A scheme is added to the image URL when it lacks one, before the URI is parsed for
            // the drawee.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mData.get(position).getDesignImage()));
            ((BuyNowViewHolder) holder).image.setImageURI(uri);
            ((BuyNowViewHolder) holder).title.setText(mData.get(position).getDesignTitle());

            ((BuyNowViewHolder) holder).buynowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three click handlers build the same intent: the design id as a string,
                    // the title, and listingType fixed to "Product Listing". position is the value
                    // captured when the row was bound.
                    Intent intent = new Intent(mContext,ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // getDesignId() must not be null here, or toString() throws before the
                    // activity starts.
                    bundle.putString("productId",mData.get(position).getDesignId().toString());
                    bundle.putString("productTitle",mData.get(position).getDesignTitle());
                    bundle.putString("listingType","Product Listing");

                    intent.putExtras(bundle);
                    // The activity starts before tracking runs, so an exception in tracking comes
                    // after navigation has already begun.
                    mContext.startActivity(intent);
                    VideoBuyNow_Clicked(mData.get(position).getDesignId().toString(),mData.get(position).getDesignTitle());
                }
            });

            ((BuyNowViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productId",mData.get(position).getDesignId().toString());
                    bundle.putString("productTitle",mData.get(position).getDesignTitle());
                    bundle.putString("listingType","Product Listing");

                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    VideoBuyNow_Clicked(mData.get(position).getDesignId().toString(),mData.get(position).getDesignTitle());
                }
            });

            ((BuyNowViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("productId",mData.get(position).getDesignId().toString());
                    bundle.putString("productTitle",mData.get(position).getDesignTitle());
                    bundle.putString("listingType","Product Listing");

                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    VideoBuyNow_Clicked(mData.get(position).getDesignId().toString(),mData.get(position).getDesignTitle());

                }
            });
        }

    }

    /**
     * Records one buy-now click: saves the id, then logs it to Firebase and to both event
     * managers.
     */
    public void VideoBuyNow_Clicked(String ProductID, String ProductName) {

        // A null id skips the preference write, but the null is still put into the analytics
        // bundle and the tracking map.
        if (ProductID !=null) {
            Log.wtf("buynow_productid",ProductID);
            editor = sharedPreferences.edit();
            editor.putString("ProductID",ProductID);
            // apply() writes to disk asynchronously; the in-memory preferences hold the new id
            // right away.
            editor.apply();
        }

        eventBundle.putString("Video_product_id", ProductID);
        eventBundle.putString("Video_product_name", ProductName);

        // The video id is added only when the adapter was created with one.
        if (mvideoId != null) {
            eventBundle.putString("Video_video_id", mvideoId);
        }
        if (eventBundle!=null) {
            mfirebaseAnalytics.logEvent("Video_buynow_clicked", eventBundle);
        }

        // The map starts with "Event State" set to "Success", and the same map is sent to both
        // managers.
        HashMap trackingDataMap = PaymentCallbacks.singletonMap("Event State", "Success");
        trackingDataMap.put("User Name", NewEventManager.getUserName());
        trackingDataMap.put("Design Id", ProductID);
        trackingDataMap.put("Product",ProductName);
        // The email goes in twice: under the key that EventManager supplies, and under "Email Id"
        // with NewEventManager's value.
        trackingDataMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        trackingDataMap.put("Email Id",NewEventManager.getEmailId());

        NewEventManager.tagNewEvent("Video BuyNow Clicked",trackingDataMap);

        EventManager.tagEvent("Video BuyNow Clicked",trackingDataMap);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // holder stays null for any other viewType; this adapter only produces type 0, so the
        // branch always runs.
        RecyclerView.ViewHolder holder = null;
        View itemView;
        if (viewType == VIEW_BUY_NOW) {
            itemView = ConsentAdapter.inflateView(parent, R.layout.item_buy_now, parent, false);
            holder = new BuyNowViewHolder(itemView);

        }

        return holder;

    }

    /**
     * Holds the three views that carry the click handlers; the casts assume item_buy_now uses
     * these widget types for these ids.
     */
    public class BuyNowViewHolder extends RecyclerView.ViewHolder {
        public final WrapContentDraweeView image;
        public final TextView title;
        public final Button buynowButton;

        public BuyNowViewHolder(@NonNull View itemView) {
            super(itemView);

            buynowButton = (Button) itemView.findViewById(R.id.buynowButton);
            image = (WrapContentDraweeView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);

        }
    }
}
