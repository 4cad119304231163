/*
 * A one-argument function that picks its branch by kind: 0 reports an exception to the owning
 * ProjectStorage, and any other kind returns j.v of owner and input.
 */
package app.platform.compat

import com.microsoft.clarity.models.telemetry.ErrorType

class ReportErrorFunction(
    val owner: Any,
    val kind: Int,
) : (Any?) -> Any {

    override operator fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // Any input other than an Exception fails here with a ClassCastException before
                // anything is reported.
                val error = input as Exception
                (owner as ProjectStorage).reportError(error, ErrorType.ReportMetricsWorker, null)
                return Unit
            }

            else -> {
                val offset = input as kotlin.reflect.jvm.internal.impl.name.f
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j.v(
                    owner as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j,
                    offset
                )
            }
        }
    }
}
