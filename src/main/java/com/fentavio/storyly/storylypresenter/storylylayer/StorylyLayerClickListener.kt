/*
 * Routes a click by the listener code: 0 sends the host's storylyLayerItem to its
 * onUserActionClick, 1 goes to SearchView.handleViewClick, and 2 and 3 go to the two adapters'
 * static handlers. Every other value takes the cancellation-dialog path. The host is cast to
 * whatever type its code expects, so a mismatched host and code throws ClassCastException on
 * click.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.view.View
import com.google.android.material.search.SearchView
import com.synera.android.ui.adapters.ProductDetailsAdapter
import com.synera.android.ui.adapters.ProductDetailsAdapter2
import com.payu.commonui.view.customViews.CancellationDialog

// Shared click listener; the int selects which target and action are used.
class StorylyLayerClickListener(
    val layerItemHost: Any,
    val listener: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(listener){

            0 -> {
                val layerPresenter = layerItemHost as LayerItemHost
                layerPresenter.onUserActionClick.invoke(layerPresenter.storylyLayerItem)
            }

            1 -> {
                val searchView = layerItemHost as SearchView
                // The clicked view, which may be null, is passed on unchanged.
                SearchView.handleViewClick(searchView, view)

            }

            2 -> {
                ProductDetailsAdapter.onBindViewClick(layerItemHost as ProductDetailsAdapter, view)
            }
            3 -> {
                ProductDetailsAdapter2.onBindViewClick2(layerItemHost as ProductDetailsAdapter2, view)
            }
            else -> {
                val cancellationDialog = layerItemHost as CancellationDialog
                // Any other code, including negatives, ends up here: it dismisses allowing state
                // loss, tracks only when a listener is set, and then empties the radio group.
                cancellationDialog.roundedCornerBottomSheet.dismissAllowingStateLoss()
                cancellationDialog.backButtonListener?.trackBackButton("PayU - Skipped")
                cancellationDialog.radioGroup.removeAllViews()
            }

        }

    }

}
