/*
 * Binds one option index to an OptionLayerView, so a click on that option's view calls
 * handleOptionClick with the layer and the index fixed at construction.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

public final class LayerClickListener implements View.OnClickListener {
    public final int index;
    public final OptionLayerView layer;

    public LayerClickListener(OptionLayerView optionLayerView, int i) {
        this.layer = optionLayerView;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionLayerView.handleOptionClick(this.layer, this.index);
    }
}
