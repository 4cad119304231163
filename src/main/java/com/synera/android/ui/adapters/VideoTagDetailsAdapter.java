/*
 * Shows videos as cards, each with a title, a YouTube thumbnail and a share control. Tapping the
 * title or the thumbnail calls VideoDetails_Open, which packs the video's fields into a Bundle and
 * starts VideoDetailActivity. The share control passes the same fields to Utils.shareVideo1. The
 * thumbnail id comes from this class's getYouTubeId, while the id sent to the detail screen and to
 * share comes from VideoListingAdapter's getYouTubeId.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.ui.activities.VideoDetailActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoTagDetailsAdapter extends RecyclerView.Adapter<VideoTagDetailsAdapter.CustomViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VideoListingModel> videolist;

    public interface TagVideoClickListener {
        public void onTagVideoClicked(View view);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_share;

        public TextView tvTitle;
        public SimpleDraweeView imageView;
        public CardView card_view;

        public CustomViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            img_share = (ImageView) itemView.findViewById(R.id.img_share);


        }
    }

    /**
     * id, name, url and video_id are always written. tag, position, account id and names are added
     * only when non-null, so the receiving screen must allow those keys to be absent. getId() must
     * be non-null, or toString() throws.
     */
    public void VideoDetails_Open(int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", videolist.get(position).getId().toString());
        mBundle.putString("name", videolist.get(position).getName());
        mBundle.putString("url", videolist.get(position).getUrl());
        if (videolist.get(position).getTag() != null) {
            mBundle.putString("tag", videolist.get(position).getTag());
        }
        if (videolist.get(position).getPosition() != null) {
            mBundle.putString("position", videolist.get(position).getPosition().toString());
        }
        VideoListingAdapter videoListingAdapter=new VideoListingAdapter();
        // The video_id extra is taken from VideoListingAdapter, not from this class's own
        // getYouTubeId.
        String mVideoUrlTitle = videoListingAdapter.getYouTubeId(videolist.get(position).getUrl());
        mBundle.putString("video_id", mVideoUrlTitle);
        if(videolist.get(position).getAccount_id()!=null){
            mBundle.putString("accountable_id", "" + videolist.get(position).getAccount_id());
        }
        if(videolist.get(position).getFirst_name()!=null){
            mBundle.putString("first_name", "" + videolist.get(position).getFirst_name());
        }
        if(videolist.get(position).getLast_name()!=null){
            mBundle.putString("last_name", "" + videolist.get(position).getLast_name());
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public VideoTagDetailsAdapter(Context context, ArrayList<VideoListingModel> videolist) {
        this.context = context;
        this.videolist = videolist;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_videotags, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videolist.size();
    }

    // Extracts the video id from a YouTube url, falling back to the text after the last '='
    public String getYouTubeId(String url) {
        // The lookbehind takes the characters after youtu.be/, watch?v=, /videos/ or embed/ up to
        // the first #, & or ?; for example, "…/watch?v=abc123&t=5" gives "abc123".
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            return matcher.group();
        }
        // With no match, the text after the last '=' is used. If there is no '=', lastIndexOf
        // gives -1, so the whole url comes back, e.g. "abc123" stays "abc123".
        String id = url.substring(url.lastIndexOf("=") + 1);
        // id is never null here. It is empty only when the url ends with '=' or is itself empty.
        if (id != null && !id.isEmpty()) {
            return id;
        }
        return "";
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int position) {
        VideoListingModel videoListingModel = videolist.get(position);
        customViewHolder.tvTitle.setText(videoListingModel.getName());
        // The thumbnail path is built from the extracted id, e.g. id abc123 gives
        // …/vi/abc123/original.jpg.
        String url = "https://img.youtube.com/vi/" + getYouTubeId(videoListingModel.getUrl()) + "/original.jpg";
        customViewHolder.imageView.setImageURI(url);
        // Each listener captures the position of this bind, which VideoDetails_Open uses to index
        // videolist.
        customViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetails_Open(position);
            }
        });

        customViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetails_Open(position);
            }
        });

        customViewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // A new VideoListingAdapter supplies getYouTubeId for the share call, as in
                // VideoDetails_Open.
                VideoListingAdapter videoListingAdapter=new VideoListingAdapter();
                // The first and last name are given to the share call as the author.
                Utils.shareVideo1(context, videolist.get(position).getName(), videolist.get(position).getFirst_name(), videolist.get(position).getLast_name(), videoListingAdapter.getYouTubeId(videolist.get(position).getUrl()), ""+videolist.get(position).getId(),videolist.get(position).getUrl(),videolist.get(position).getTag());
            }
        });

    }


}
