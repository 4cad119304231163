/*
 * Pages through videos in a ViewPager, with each page showing the video's YouTube thumbnail.
 * instantiateItem inflates a page, adds it to the container and returns that view as the page key.
 * isViewFromObject checks that key by identity, and destroyItem removes it. Tapping a thumbnail
 * opens VideoDetailActivity through VideoDetails_Open, with the video's fields in a Bundle.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.ui.activities.VideoDetailActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Video_CustomPagerAdapter extends PagerAdapter {
    List<VideoListingModel> videolist;
    Context context;
    /**
     * Holds only the image of the page instantiated most recently, since each instantiateItem call
     * overwrites it.
     */
    WrapContentDraweeView imageView;


    public Video_CustomPagerAdapter(Context context, List<VideoListingModel> videolist) {
        this.context = context;
        this.videolist = videolist;

    }

    public static String getPhotoUrl(String imageUrl) {
        return Utils.addHttpSchemeIfMissing(imageUrl);
    }

    @Override
    public int getCount() {
        return videolist.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {

        // Identity works because instantiateItem returns the page view itself as its key.
        return v == o;
    }

    /**
     * Puts the same extras as VideoTagDetailsAdapter: id, name, url and video_id always, and the
     * other keys only when non-null.
     */
    public void VideoDetails_Open(int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", videolist.get(position).getId().toString());
        mBundle.putString("name", videolist.get(position).getName());
        mBundle.putString("url", videolist.get(position).getUrl());
        if (videolist.get(position).getTag()!=null){
            mBundle.putString("tag", videolist.get(position).getTag());
        }
        if (videolist.get(position).getPosition()!=null){
            mBundle.putString("position", videolist.get(position).getPosition().toString());
        }
        VideoListingAdapter videoListingAdapter=new VideoListingAdapter();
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



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every key this adapter hands out is the page View.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the PagerAdapter default, so after notifyDataSetChanged the ViewPager treats
        // existing pages as unchanged.
        return super.getItemPosition(object);
    }

    // Extracts the video id from a YouTube url, falling back to the text after the last '='
    public String getYouTubeId(String url) {
        // Takes the characters after youtu.be/, watch?v=, /videos/ or embed/ up to #, & or ?; for
        // example, "…/embed/xyz9?rel=0" gives "xyz9".
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find())
            return matcher.group();
        // With no '=', lastIndexOf returns -1 and substring(0) returns the whole url.
        String id = url.substring(url.lastIndexOf("=") + 1);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching, then added by hand below, so that the same view can be
        // returned as the page key.
        View view = layoutInflater.inflate(R.layout.video_pager_item, container, false);
        imageView = (WrapContentDraweeView) view.findViewById(R.id.image);
        String url = "https://img.youtube.com/vi/" + getYouTubeId(videolist.get(position).getUrl()) + "/original.jpg";
        imageView.setImageURI(url);
        container.addView(view);
        // The click handler captures this page's position for VideoDetails_Open.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetails_Open(position);
            }
        });
        return view;
    }
}
