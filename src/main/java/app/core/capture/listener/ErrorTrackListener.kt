/*
 * Receives an exception together with the ErrorType it was reported under.
 */
package app.core.capture.listener

import com.microsoft.clarity.models.telemetry.ErrorType

interface ErrorTrackListener {
    fun onError(exception: Exception, errorType: ErrorType)
}
