/*
 * Prefetches one image URI through the Fresco image pipeline on a background thread, then notifies
 * a CacheImageLoader on the main thread. doInBackground blocks until the decode succeeds, fails or
 * is cancelled. A CountDownLatch of one joins the pipeline's asynchronous callback to that
 * blocking wait. The result string is always null.
 */
package com.synera.android.async;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.CountDownLatch;

public class ImageLoaderAsync extends AsyncTask<String, Void, String> {
    private CacheImageLoader mCacheImageLoader;


    public ImageLoaderAsync( CacheImageLoader cacheImageLoader) {
        super();
        this.mCacheImageLoader = cacheImageLoader;
    }

    @Override
    public String doInBackground(String... uri) {
        // Only the first URI is fetched, and it is given high priority.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri[0]));
        builder.setRequestPriority(Priority.HIGH);
        ImageRequest imageRequest = builder.build();
        // The task itself is passed to the pipeline as the caller context object.
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest,this);

        // Fetching only warms the pipeline cache; the results are not used
        final CountDownLatch latch = new CountDownLatch(1);
        // Each of the three terminal callbacks counts the latch down once, so await returns on
        // success, failure or cancellation alike. CallerThreadExecutor runs these callbacks on
        // whichever thread delivers them, so they do not depend on the blocked background thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                latch.countDown();
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                latch.countDown();
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                latch.countDown();
            }
        }, CallerThreadExecutor.getInstance());
        // Waits until the fetch has finished or failed, so onImageLoaded fires afterwards.
        try {
            // Blocks with no timeout, so a fetch that never completes keeps this task waiting.
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the task returns at once, possibly before the
            // image is cached.
            Thread.currentThread().interrupt();
        }
        return null;
    }


    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        if (mCacheImageLoader != null) {
            mCacheImageLoader.onImageLoaded();
        }
    }


    public interface CacheImageLoader {
        void onImageLoaded();
    }
}
