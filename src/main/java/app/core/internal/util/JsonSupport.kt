/*
 * Holds one shared Moshi instance built with default adapters only.
 */
package app.core.internal.util

import com.squareup.moshi.Moshi

object JsonSupport {
    @JvmField
    val moshi: Moshi = Moshi.Builder().build()
}
