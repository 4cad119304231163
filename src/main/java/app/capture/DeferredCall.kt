/*
 * Bundles several unrelated deferred calls into one Runnable: kind picks the call in run(), and
 * target and arg are cast to the types that branch expects, so a mismatched pair throws
 * ClassCastException only when run.
 */
package app.capture

import android.app.job.JobParameters
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.strictmode.Violation
import app.core.WebViewAction
import app.core.util.AsyncExecutor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.util.Timer
import com.synera.android.network.Response
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2

class DeferredCall(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    override fun run() {
        when(kind) {
            // Kind 0 needs target to be a WebView and arg a WebController, which is handed to both
            // the action and its callback.
            0 -> AsyncExecutor.executeWithOptions(
                WebViewAction(2, target as WebView, arg as WebController),
                false,
                DelayedCallback(arg as WebController, 0)
            )
            1 -> {
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", arg as Violation)
                // Rethrows after logging, so kind 1 always ends run() with the violation.
                throw arg
            }
            // Passing false asks the scheduler not to reschedule the finished job.
            2 -> (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
            3 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(arg as String)
            4 -> CpuGaugeCollector.b(
                target as CpuGaugeCollector,
                arg as Timer
            )
            else -> ProductDetailWithSimilarProductsFragment2.handleResponse(
                target as ProductDetailWithSimilarProductsFragment2,
                arg as Response
            )
        }
    }
}
