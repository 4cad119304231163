/*
 * Glide request listener for a video layer view that invokes the layer's onLayerLoad callback
 * whether the image arrives or fails to load, so the layer is reported as loaded in both cases.
 * Both methods return false, so Glide still goes on with its own handling and sets the resource or
 * the error on the target.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class LayerGlideListener implements RequestListener {

    public final VideoLayerView layer;

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.layer.getOnLayerLoad$storyly_release().invoke();
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        VideoLayerView layer = this.layer;
        layer.getOnLayerLoad$storyly_release().invoke();
        return false;
    }

    public LayerGlideListener(VideoLayerView layer) {
        this.layer = layer;
    }
}
