/*
 * Callback that reports a clicked view together with its list position.
 */
package com.synera.android.interfaces;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position);
}
