/*
 * Wraps a block in a named platform trace section, times it in milliseconds, passes the duration
 * to the optional storage, and returns the block's result.
 */
package app.display.json

import android.os.Trace
import app.platform.compat.ProjectStorage
import kotlin.system.measureTimeMillis

object TraceTimer {
  fun <T> measureSection(
    name: String,
    storage: ProjectStorage?,
    block: () -> T,
  ): T =
    try {
      Trace.beginSection(name)

      var result: T
      measureTimeMillis { result = block() }
        .also { elapsed -> storage?.recordSection(name, durationMs = elapsed) }
      result
    } finally {
      // This runs in finally, so a block that throws still closes the section but records no
      // duration.
      Trace.endSection()
    }
}
