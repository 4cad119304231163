/*
 * Builds one row per tag title, each with a heading and a horizontal list of the videos that carry
 * that tag. Each time a row is bound, onBindViewHolder scans the whole video list, keeps the
 * videos whose tag matches, and gives them to a new VideoTagDetailsAdapter. The titles list sets
 * the row count. Both lists are stored as given and are not copied.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.models.Video.VideoListingModel;

import java.util.ArrayList;
import java.util.List;

public class VideoTagAdapter extends RecyclerView.Adapter<VideoTagAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    public ArrayList<String> tag_title;
    private Context context;
    List<VideoListingModel> videolist;


    public VideoTagAdapter(ArrayList<String> tag_title, List<VideoListingModel> videolist, Context context) {
        this.tag_title = tag_title;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.videolist = videolist;
    }


    @Override
    public int getItemCount() {
        // The row count comes from the titles, not the videos, so a title that matches no video
        // still gets a row with an empty inner list.
        return tag_title.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder ViewHolder, final int position) {
        // Collect the videos whose tag matches this row's title
        ArrayList<VideoListingModel> VideoTagDetails = new ArrayList<>();
        // Each bind scans every video, so binding cost grows with the size of the video list.
        for (int i = 0; i < videolist.size(); i++) {
            // Matching ignores case, so "Bridal" and "bridal" pick up the same videos; a video
            // whose getTag() is null is skipped.
            if (videolist.get(i).getTag() != null && videolist.get(i).getTag().toLowerCase().contentEquals("" + tag_title.get(position).toLowerCase())) {
                VideoTagDetails.add(videolist.get(i));
            }
        }
        // A fresh inner adapter is made on every bind, so a recycled row drops whatever it showed
        // before.
        VideoTagDetailsAdapter videoTagDetailsAdapter = new VideoTagDetailsAdapter(context, VideoTagDetails);
        ViewHolder.recyclerView.setAdapter(videoTagDetailsAdapter);
        ViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ViewHolder.recyclerView.setHasFixedSize(true);
        // The heading shows the title in upper case, e.g. "bridal" becomes "BRIDAL".
        ViewHolder.tvHeading.setText(tag_title.get(position).toUpperCase());
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.video_horizontalscroll_tags, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading;
        RecyclerView recyclerView;
        TextView button_more ;
        public ViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.scroll_container);
            tvHeading = (TextView) view.findViewById(R.id.widget_title);
            button_more = (TextView)view.findViewById(R.id.button_more);
            // The "more" control is hidden in every row this adapter creates.
            button_more.setVisibility(View.GONE);
        }
    }
}
