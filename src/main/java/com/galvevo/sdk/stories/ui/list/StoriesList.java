/*
 * A horizontally scrolling row that gets one cell per story once the stories request succeeds. The
 * request goes out the first time the view is attached after the SDK is initialised. A failure
 * only reaches the callback's default logging and leaves the row empty.
 */
package com.galvevo.sdk.stories.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvevo.sdk.GalveVoManager;
import com.galvevo.sdk.network.NetworkClient;
import com.galvevo.sdk.network.callbacks.NetworkCallback;
import com.galvevo.sdk.stories.api.models.Story;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The GalveVo stories rail placed in the home layout: once attached it loads the stories from the
 * GalveVo service and shows each one's cover and title in a row.
 */
public class StoriesList extends FrameLayout {

    /**
     * A private row inside the scroll view; only showStories adds cells to it.
     */
    private final LinearLayout mRow = new LinearLayout(getContext());
    /**
     * Set before the request is sent, so re-attaching the view doesn't load the stories again.
     */
    private boolean mRequested;

    public StoriesList(Context context) {
        this(context, null);
    }

    public StoriesList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoriesList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(mRow);
        addView(scroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkClient networkClient = GalveVoManager.getNetworkClient();
        // Without initSDK there is no client and nothing is loaded; mRequested stays false, so a
        // later attach tries again.
        if (networkClient == null || mRequested) {
            return;
        }
        mRequested = true;
        networkClient.enqueue(networkClient.getApi().getStories(), new NetworkCallback<List<Story>>() {
            @Override
            public Type getType() {
                // TypeToken keeps the generic List<Story> type, which Gson needs to build Story
                // objects rather than maps.
                return new TypeToken<List<Story>>() {
                }.getType();
            }

            @Override
            public void onSuccess(List<Story> stories) {
                showStories(stories);
            }
        });
    }

    private void showStories(List<Story> stories) {
        // 64 dp in pixels; for example, a density of 2.75 gives 176.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (Story story : stories) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView cover = new ImageView(getContext());
            cell.addView(cover, new LinearLayout.LayoutParams(size, size));
            // Glide gets the application context, so the load is tied to the application's
            // lifecycle rather than an activity's; the cover is cropped to a circle.
            Glide.with(getContext().getApplicationContext()).load(story.image).circleCrop().into(cover);
            TextView title = new TextView(getContext());
            title.setText(story.title);
            cell.addView(title);
            mRow.addView(cell);
        }
    }
}
