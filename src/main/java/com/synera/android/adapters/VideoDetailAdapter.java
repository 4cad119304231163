/*
 * Shows a single row holding a two-column grid of buy-now items for a video detail screen.
 * getItemCount always returns 1 and getItemViewType always returns VIDEO_BUY_NOW, so
 * onCreateViewHolder builds one VideoDetailBuyNow holder from the item_grid_buy_now layout.
 * onBindViewHolder then fills that holder's nested RecyclerView with a BuyNowRecyclerAdapter made
 * from the data list, bundle and id given to the full constructor. The no-argument constructor
 * sets none of those fields.
 */
package com.synera.android.adapters;

import app.adapters.ConsentAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.Video.VideoDetailModel;
import com.synera.android.models.Video.YoutubeApis;
import com.synera.android.ui.MarginDecoration;

import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VideoDetailAdapter";
    private Bundle bundle;
    private Context mContext;
    private List<VideoDetailModel> mData;
    private YoutubeApis youtubeApis;
    /**
     * Stays empty unless the constructor finds a "video_id" string in the bundle.
     */
    private String youtubeVideoId = "";
    String name = "";
    String display_name = "";
    Activity activity;
    String video_name, first_name, last_name, id, tag, url, videoId;
    /**
     * View type constants; getItemViewType only ever returns VIDEO_BUY_NOW.
     */
    public static final int VIDEO_DETAIL_VIEW = 0;
    public static final int VIDEO_BUY_NOW = 1;

    public VideoDetailAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A new nested adapter is built on every bind from the current data, bundle and id.
        BuyNowRecyclerAdapter recyclerAdapter = new BuyNowRecyclerAdapter(mContext, mData,  bundle, id);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // The cast holds because onCreateViewHolder only ever returns VideoDetailBuyNow holders.
        VideoDetailBuyNow videoDetailBuyNow = (VideoDetailBuyNow) holder;
        videoDetailBuyNow.recyclerView.setHasFixedSize(true);
        // A grid with 2 spans lays the buy-now items out two per row.
        videoDetailBuyNow.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoDetailBuyNow.recyclerView.setAdapter(recyclerAdapter);
        videoDetailBuyNow.recyclerView.addItemDecoration(new MarginDecoration(mContext));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ConsentAdapter.inflateView(parent, R.layout.item_grid_buy_now, parent, false);
        return new VideoDetailBuyNow(view);
    }

    public VideoDetailAdapter(Context context, Bundle bundle, List<VideoDetailModel> data, YoutubeApis youtubeApis,
                              Activity activity, String video_name, String first_name, String last_name, String tag, String url, String id, String videoId) {
        mContext = context;
        mData = data;
        this.youtubeApis = youtubeApis;
        this.bundle = bundle;
        // Only a non-null "video_id" string replaces the empty default; a null bundle or missing
        // key leaves youtubeVideoId as "".
        if (bundle != null && (bundle.getString("video_id") != null)) {
            youtubeVideoId = bundle.getString("video_id");
        }
        this.activity = activity;
        this.video_name = video_name;
        this.first_name = first_name;
        this.last_name = last_name;
        this.id = id;
        this.tag = tag;
        this.url = url;
        this.videoId = videoId;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, which carries the whole nested grid.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIDEO_BUY_NOW;
    }

    public class VideoDetailBuyNow extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public VideoDetailBuyNow(View itemView) {
            super(itemView);
            // The inflated item_grid_buy_now layout must contain R.id.recycler_view, or
            // recyclerView is null when onBindViewHolder configures it.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
