/*
 * Routes a view click to a handler chosen by the action code given at construction; target is cast
 * to the type that code expects, so a mismatched pair throws ClassCastException on click.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.view.View
import com.google.android.material.search.SearchView
import com.google.android.material.snackbar.Snackbar
import com.synera.android.ui.activities.TabbedHomeActivity
import com.synera.android.ui.fragments.CartFragment
import com.synera.android.ui.fragments.ProductListingFragment2
import com.synera.android.ui.productDetailSpec.ProductDetailShipping

internal class ClickActionListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes outside 0 to 4 all fall to the last branch, so any unknown code is treated as
        // ProductDetailShipping.
        when (action) {
            0 -> {
                // For a layer, the interaction is started before the tap point is recorded.
                target as ClickableLayer
                target.onUserInteractionStarted()
                target.onUserTapPoint()
            }

            1 -> SearchView.f(target as SearchView, view)

            2 -> TabbedHomeActivity.onUpdateSnackbarAction(target as TabbedHomeActivity, view)

            3 -> CartFragment.handleViewClick(target as CartFragment, view)

            4 -> ProductListingFragment2.onSnackbarActionClick(target as Snackbar, view)

            else -> ProductDetailShipping.toggleShippingDetails(target as ProductDetailShipping, view)
        }
    }
}
