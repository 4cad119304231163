/*
 * Builds Fresco drawee controllers and listeners for image views, plus a shared circular rounding
 * style. Each controller builder makes a progressive image request from a Uri, reuses the view's
 * current controller and attaches a listener from this class. The zoomable-view variant uses a
 * listener that passes the decoded image size back to that view. Both listeners handle failure the
 * same way: they pull a web address out of the error text and send it to the debug log and to the
 * crash report manager. A separate helper empties the pipeline caches.
 */
package com.synera.android.Utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.synera.android.Synera;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.sharedresources.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.relex.photodraweeview.PhotoDraweeView;

public class FrescoUtils {
    /**
     * Clears the disk cache as well as the in-memory caches of the global image pipeline, so later
     * loads must fetch again from their source.
     */
    public static void clearMemoryCaches() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
    }

    /**
     * Returns a listener bound to the given zoomable view; TAG prefixes every log line and crash
     * report it writes.
     */
    public static BaseControllerListener getBaseControllerListener(String TAG, PhotoDraweeView photoDraweeView) {

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // The size can only be passed on when the pipeline supplied image info and a view
                // was given; otherwise the callback ends after the base handling.
                if (imageInfo == null || photoDraweeView == null) {
                    return;
                }

                // Passes the decoded width and height of the final image to the view.
                photoDraweeView.a(imageInfo.getWidth(), imageInfo.getHeight());

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // The request address is taken from whatever the throwable prints, so its text is
                // scanned rather than read from a field.
                String Url = throwable.toString();

                Pattern pattern = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)");
                Matcher matcher = pattern.matcher(Url);

                String match = "";

                // Each URL-like run is checked in turn. Only runs containing "http" (which also
                // covers "https") are logged and kept, so when several qualify the last one wins.
                // If none qualify, match stays the empty string.
                while (matcher.find()) {
                    String matched = Url.substring(matcher.start(), matcher.end());
                    if (matched.contains("https") || matched.contains("http")) {
                        Logger.d(TAG, matched);
                        match = matched;
                    }
                }
                Logger.d(TAG, "Image load failed " + id + " " + "throwable " + throwable.toString() + " Image URI " + match);
                // The crash report gets TAG and the found address as its message, together with
                // the throwable itself.
                CrashReportManager.logFrescoImageFail(TAG + " : image uri : " + match, throwable);
            }

        };

        return controllerListener;
    }


    /**
     * Implements the whole listener interface directly; every callback except onFailure is a
     * no-op.
     */
    public static ControllerListener getControllerListener(String TAG) {

        ControllerListener controllerListener = new ControllerListener() {
            @Override
            public void onSubmit(String id, Object o) {

            }

            @Override
            public void onFinalImageSet(String id, Object o, Animatable animatable) {

            }

            @Override
            public void onIntermediateImageSet(String id, Object o) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            // Same address extraction as the zoomable-view listener, but there is no base class to
            // call first.
            @Override
            public void onFailure(String id, Throwable throwable) {

                String Url = throwable.toString();

                Pattern pattern = Pattern.compile("((http:\\/\\/|https:\\/\\/)?(www.)?(([a-zA-Z0-9-]){2,}\\.){1,4}([a-zA-Z]){2,6}(\\/([a-zA-Z-_\\/\\.0-9#:?=&;,]*)?)?)");
                Matcher matcher = pattern.matcher(Url);

                String match = "";

                while (matcher.find()) {
                    String matched = Url.substring(matcher.start(), matcher.end());
                    if (matched.contains("https") || matched.contains("http")) {
                        Logger.d(TAG, matched);
                        match = matched;
                    }
                }

                Logger.d(TAG, "Image load failed " + id + " " + "throwable " + throwable.toString() + " Image URI " + match);
                CrashReportManager.logFrescoImageFail(TAG + " : image uri : " + match, throwable);

            }

            @Override
            public void onRelease(String id) {

            }
        };

        return controllerListener;
    }


    /**
     * Returns a new controller for the uri but does not attach it; the caller must set it on the
     * view.
     */
    public static DraweeController getDraweeController(SimpleDraweeView simpleDraweeView, Uri uri, String TAG) {

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Progressive rendering lets progressive JPEGs show in stages while loading instead of
        // only after the full download.
        requestBuilder.setProgressiveRenderingEnabled(true);
        ImageRequest request = requestBuilder.build();

        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = null;
        builder.setImageRequest(request);
        // reuse the view's current controller
        builder.setOldController(simpleDraweeView.getController());
        builder.setControllerListener(getControllerListener(TAG));
        controller = builder.build();

        return controller;


    }

    /**
     * Same as getDraweeController, but the listener is tied to the zoomable view so it can pass
     * the loaded image size to it.
     */
    public static DraweeController getPhotoViewDraweeController(PhotoDraweeView simpleDraweeView, Uri uri, String TAG) {

        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setProgressiveRenderingEnabled(true);
        ImageRequest request = requestBuilder.build();

        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = null;
        builder.setImageRequest(request);
        // reuse the view's current controller
        builder.setOldController(simpleDraweeView.getController());
        builder.setControllerListener(getBaseControllerListener(TAG, simpleDraweeView));
        controller = builder.build();

        return controller;


    }

    /**
     * Builds rounding that draws images as circles with a white border 5 pixels wide. It needs the
     * application context from Synera to resolve the color, and it returns a new object on each
     * call.
     */
    public static RoundingParams getRoundingParams() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        int color = Synera.getAppContext().getResources().getColor(android.R.color.white);
        float borderWidth = 5.0f;
        roundingParams.setBorderWidth(borderWidth);
        roundingParams.setBorderColor(color);
        return roundingParams;

    }
}
