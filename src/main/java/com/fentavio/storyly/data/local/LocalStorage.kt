package com.fentavio.storyly.data.local

import android.content.Context

/**
 * The last story response for a token, kept in a file so the rail can show it before the network
 * answers.
 */
internal class LocalStorage(val context: Context, private val storylyId: String) {

    /**
     * In-memory copy of the last stored response text; null until one is set.
     */
    var cache: String? = null

    fun fileName(): String = "stryly-cache-$storylyId"
}
