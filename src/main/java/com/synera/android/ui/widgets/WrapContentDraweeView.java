/*
 * Drawee view that builds its own Fresco controller for each URI. The image request honours the
 * disk-cache flag, and a listener reacts to the final image. Once the image arrives, the view
 * takes the image's width-to-height ratio as its aspect ratio unless constant height is set or
 * resizing is off. A failed load is logged under the caller's tag. The flags are read when
 * setImageURI runs or when the image arrives, so they should be set before the URI.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.synera.android.sharedresources.Logger;

/**
 * SimpleDraweeView whose height follows the loaded image's aspect ratio, unless the height is kept
 * constant or resizing is turned off.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    private static final String TAG = "WrapContentDraweeView";

    /**
     * Log tag for load failures; defaults to this class's tag.
     */
    private String mCallingClass = TAG;
    private boolean mConstantHeight;
    /**
     * Resizing needs both this true and mConstantHeight false.
     */
    private boolean mResizeView = true;
    /**
     * False by default, so the request skips the disk cache unless a caller sets this.
     */
    private boolean mDiskCache;

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallingClass(String callingClass) {
        mCallingClass = callingClass;
    }

    public void setConstantHeight(boolean constantHeight) {
        mConstantHeight = constantHeight;
    }

    public void setResizeView(boolean resizeView) {
        mResizeView = resizeView;
    }

    public void setDiskCache(boolean diskCache) {
        mDiskCache = diskCache;
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // A null URI, or a Fresco that is not initialized, falls back to SimpleDraweeView's own
        // handling.
        if (uri == null || !Fresco.hasBeenInitialized()) {
            super.setImageURI(uri, callerContext);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        if (!mDiskCache) {
            request.disableDiskCache();
        }
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setCallerContext(callerContext)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // The height check avoids dividing by zero. An 800x400 image gives an
                        // aspect ratio of 2.0, so the view's height becomes half its width.
                        if (imageInfo != null && imageInfo.getHeight() > 0 && !mConstantHeight && mResizeView) {
                            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        Logger.d(mCallingClass, "Image failed to load: " + uri);
                    }
                })
                .build();
        setController(controller);
    }
}
