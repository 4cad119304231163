/*
 * Handles a click either on a clickable layer, for action 0, or by toggling product
 * specifications, for any other action.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.view.View
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.synera.android.ui.productDetailSpec.ProductDetailSpecification2

internal class ProductTagClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                target as ClickableLayer

                // After a failed load, the tap is not treated as an interaction, but the
                // ProductTagClicked reaction and the action click are still reported.
                if (!target.loadFailed) {
                    target.onUserInteractionStarted()
                    target.onUserTapPoint()
                }

                target.onUserReaction(
                    AnalyticsEvent.ProductTagClicked,
                    target.storylyLayerItem,
                    null,
                    null,
                    null
                )
                // Runs after the analytics reaction, with the same layer item.
                target.onUserActionClick(target.storylyLayerItem)
            }
            else->{
                target as ProductDetailSpecification2
                ProductDetailSpecification2.toggleSpecifications(target, view)
            }
        }
    }
}
