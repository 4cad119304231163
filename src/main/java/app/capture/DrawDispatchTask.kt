package app.capture

import android.view.View
import com.fentavio.storyly.storylypresenter.storylylayer.C0
import com.fentavio.storyly.storylypresenter.storylylayer.J
import com.fentavio.storyly.storylypresenter.storylylayer.P

internal class DrawDispatchTask(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Unit {
    // kind selects how first and second are used: 0 draws a view, the others dispatch to a layer presenter
    override fun invoke() {
        when (kind) {
            // Kind 0 expects first to be a View and second the CaptureEngine whose canvas receives
            // the drawing; a mismatched kind fails the cast.
            0 -> (first as View).draw((second as CaptureEngine).getCanvas())
            // Any kind other than 0 or 1 takes the else branch, so second must then be a P.
            1 -> (first as C0).d(second as J)
            else -> (first as C0).d(second as P)
        }
    }
}
