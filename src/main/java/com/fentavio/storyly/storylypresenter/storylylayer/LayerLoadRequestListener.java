/*
 * Glide request listener that fires an ImageLayerView's load callback when its image request
 * finishes, whether it succeeded or failed, so the layer is reported as loaded either way.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class LayerLoadRequestListener implements RequestListener {
    public final ImageLayerView layer;

    public LayerLoadRequestListener(ImageLayerView imageLayerView) {
        this.layer = imageLayerView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        this.layer.getOnLayerLoad$storyly_release().invoke();
        // Returning false lets Glide go on with its default failure handling, such as showing an
        // error placeholder.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.layer.getOnLayerLoad$storyly_release().invoke();
        // Returning false leaves Glide to put the loaded resource into the target as usual.
        return false;
    }
}
