/*
 * Sends a view click to one of seven branches chosen by `action`, each casting the stored target
 * to the type it expects. Branch 0 shares the header's selected story. It looks up the story item,
 * builds a plain-text share intent from the configured share URL with the story id filled in,
 * starts a chooser and then tells the header. The other branches pass the target to handlers for a
 * layer view, a search view, two product screens, the information zone view, or the object cast to
 * w.
 */
package com.fentavio.storyly.storylypresenter.storylyheader

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fentavio.storyly.storylypresenter.storylylayer.LayerView
import com.clevertap.android.sdk.inapp.w
import com.google.android.material.search.SearchView
import com.synera.android.ui.fragments.AddonProductVariantDialogFragment
import com.synera.android.ui.productDetailSpec.ProductDetailReturns
import com.stripe.android.stripe3ds2.views.InformationZoneView
import kotlin.jvm.internal.P

// Shared click listener; `action` selects which target handler runs.
class HeaderClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val view = target as HeaderView

                val context = view.rootView.context
                // With no selected story the click does nothing, and the early return also skips
                // the onShared callback.
                val selectedIndex = view.selectedIndex ?: return

                // A null layer data or a null item list also ends the click without sharing.
                val topic = view.layerData()?.items?.get(selectedIndex) ?: return

                val intent = Intent()
                intent.setPackage(context.packageName)
                intent.action = Intent.ACTION_SEND

                // The story id is the request code, so each story gets its own PendingIntent. With
                // FLAG_UPDATE_CURRENT, sharing the same story again updates the existing one
                // rather than making another. The flag passes through P.a before use.
                val pendingShareIntent = PendingIntent.getBroadcast(
                    context,
                    topic.storyId,
                    intent,
                    P.a(PendingIntent.FLAG_UPDATE_CURRENT)
                )

                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(
                        Intent.EXTRA_TEXT,
                        view.config.shareUrl.replace("{story_id}", topic.storyId.toString())
                    )
                    type = "text/plain"
                }

                val title = null

                ContextCompat.startActivity(
                    context,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        ShareChooser.createChooser(sharingIntent, pendingShareIntent.intentSender)
                    } else {
                        Intent.createChooser(sharingIntent, title)
                    },
                    null
                )

                // onShared runs as soon as the chooser has been started, not after the user picks
                // a target.
                view.onShared()
            }
            1 -> {
                LayerView.refresh(target as LayerView)
            }
            2 -> {
                val target = target as w

                // On the first click, while o is false, the code saves the layout params of t, q
                // and v. It then detaches all three views, adds t to p at full size and shows p.
                // Later clicks call s instead.
                if (!target.o) {

                    target.y = target.q.layoutParams
                    target.x = target.t.layoutParams
                    target.w = target.v.layoutParams

                    // Each view is removed from its current parent before t is added elsewhere,
                    // because Android throws IllegalStateException when a child that already has a
                    // parent is added again.
                    val removed = target.t
                    val resizedParent = removed.parent as ViewGroup
                    resizedParent.removeView(target.t)

                    val removed2 = target.q
                    val resizedParent2 = removed2.parent as ViewGroup
                    resizedParent2.removeView(target.q)

                    val removed3 = target.v
                    val resizedParent3 = removed3.parent as ViewGroup
                    resizedParent3.removeView(target.v)

                    // -1 is MATCH_PARENT for both width and height.
                    target.p.addContentView(target.t, ViewGroup.LayoutParams(-1, -1))

                    // Setting o keeps the detach path from running again until something resets
                    // the flag.
                    target.o = true

                    target.p.show()
                    return
                }

                target.s()
            }
            3 -> {
                val target = target as SearchView
                SearchView.j(target, view)
            }
            4 -> {
                val target = target as AddonProductVariantDialogFragment
                AddonProductVariantDialogFragment.sizeVariantAddToCart(target, view)
            }
            5 -> {
                val target = target as ProductDetailReturns
                ProductDetailReturns.toggleReturnsDetails(target, view)
            }
            else -> {
                val target = target as InformationZoneView
                InformationZoneView.a(target, view)
            }
        }
    }
}
