package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The image layer of a story; onLayerLoad runs once the image has loaded or failed.
 */
public class ImageLayerView extends ImageView {

    /**
     * Defaults to a no-op so it can be invoked before anyone sets it, with no null check.
     */
    private Function0<Unit> mOnLayerLoad = () -> Unit.INSTANCE;

    public ImageLayerView(Context context) {
        super(context);
    }

    public Function0<Unit> getOnLayerLoad$storyly_release() {
        return mOnLayerLoad;
    }

    public void setOnLayerLoad$storyly_release(Function0<Unit> onLayerLoad) {
        mOnLayerLoad = onLayerLoad;
    }
}
