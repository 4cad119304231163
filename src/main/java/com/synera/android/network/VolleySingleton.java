/*
 * Lazily creates one object on the first getInstance call and hands that same object to every
 * later caller. It holds a Volley request queue and an image loader backed by an in-memory bitmap
 * cache.
 */
package com.synera.android.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.synera.android.Synera;

/**
 * The app's one Volley queue and image loader. URLs go through the same staging rewrite as
 * ApiClient.
 */
public class VolleySingleton {

    private static VolleySingleton sInstance;
    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private VolleySingleton(Context context) {
        // The application context keeps the queue from holding on to whichever activity created
        // it. HurlStack passes each request URL through ApiClient::rewriteUrl before connecting.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(ApiClient::rewriteUrl));
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            // Without an overridden sizeOf, LruCache counts entries, so at most 20 bitmaps are
            // kept and the least recently used one is evicted first.
            private final LruCache<String, Bitmap> mCache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return mCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                mCache.put(url, bitmap);
            }
        });
    }

    public static synchronized VolleySingleton getInstance() {
        return getInstance(Synera.getAppContext());
    }

    /**
     * Synchronized so two threads cannot both see a null instance and build two queues; once the
     * instance exists, the context of any later call is ignored.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolleySingleton(context);
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
