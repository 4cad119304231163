/*
 * Click listener that forwards a click to CommentLayer.onScaleClick with the scale fixed at
 * construction, so each instance carries exactly one scale value.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

public final class ScaleClickListener implements View.OnClickListener {

    public final CommentLayer layer;

    public final float scale;

    @Override
    public final void onClick(View view) {
        CommentLayer layer = this.layer;
        float scale = this.scale;
        CommentLayer.onScaleClick(layer, scale);
    }

    public ScaleClickListener(CommentLayer layer, float scale) {
        this.layer = layer;

        this.scale = scale;

    }

}
