/*
 * Supplies ViewPager pages that each show one story image. instantiateItem inflates a page, loads
 * the story's large image into it with Glide, adds the page to the container and returns the page
 * view itself as the page key, which isViewFromObject matches by identity and destroyItem removes.
 * The page count follows the story list passed to the constructor.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.homepage.Story;

import java.util.ArrayList;

/**
 * ViewPager Adapter for loading the stories
 */
public class StoryLoadAdapter extends PagerAdapter {
    private ArrayList<Story> mStoryList;
    Context mContext;
    public StoryActivity mStoryActivity;


    /**
     * Callback the hosting screen supplies; the adapter keeps it from the constructor in
     * mStoryActivity.
     */
    public interface StoryActivity {
        void slideImageReady();
    }

    public StoryLoadAdapter(Context context, ArrayList<Story> storyList, StoryActivity activity) {
        mContext = context;
        mStoryList = storyList;
        mStoryActivity = activity;
    }


    @Override
    public int getCount() {
        return mStoryList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.story_collection_image, container, false);
        imageView = (ImageView) itemView.findViewById(R.id.storyImageView);
        imageView.setDrawingCacheEnabled(true);
        Story slideImageUrl;
        slideImageUrl = mStoryList.get(position);
        // The default string is kept when the story's large URL is empty; otherwise the large URL
        // is used after Utils.addHttpSchemeIfMissing.
        String imageUrl = "R.drawable.placeholder_image_small";
        if (!slideImageUrl.getSizes().getLarge().equals("")) {
            imageUrl = Utils.addHttpSchemeIfMissing(slideImageUrl.getSizes().getLarge());
        }


        // RESOURCE disk caching stores the decoded, transformed image rather than the downloaded
        // source data.
        final RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        RequestListener requestListener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        // A spinning circle with stroke width 5 and centre radius 30 shows while the image loads;
        // the error drawable takes its place if loading fails.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        GlideApp.with(itemView.getContext()).load(imageUrl).apply(requestOptions)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.placeholder_image_small)
            .into(imageView);
        // The page is attached to the container before it is returned, since ViewPager expects
        // instantiateItem to add the view itself.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Removes the page view from the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
