/*
 * Each read of deserializeDate builds a new English-locale UTC formatter for timestamps without a
 * zone or milliseconds.
 */
package com.fentavio.storyly.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object StorylyDateUtils {

    val deserializeDate: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
}
