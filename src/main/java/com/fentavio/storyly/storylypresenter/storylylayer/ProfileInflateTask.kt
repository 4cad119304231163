/*
 * Runnable that does one of two jobs, picked by which constructor built it. With a presenter, it
 * selects an item in the presenter's store under a config-specific key. With an H and a context,
 * it reads JSON under key and copies its entries into subject.b while holding a lock on it.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import com.fentavio.storyly.data.StorylyItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ProfileInflateTask private constructor(
    private val mode: Int,
    private val key: String?,
    private val owner: Any,
    private val subject: Any
) : Runnable {

    constructor(presenter: StorylyLayerPresenter, item: StorylyItem, key: String?) : this(0, key, presenter, item)

    constructor(localStore: com.clevertap.android.sdk.H, context: Context, key: String?) : this(1, key, context, localStore)

    override fun run() {
        when (mode) {
            0 -> {
                owner as StorylyLayerPresenter

                // The key is key followed by the config id, so "p_" and "42" give "p_42"; it is
                // null if either is missing.
                owner.itemStore.value.select(
                    subject as StorylyItem,
                    owner.layerDataConfig?.configId?.let { configId ->
                        key?.let { prefix -> "$prefix$configId" }
                    }
                )
            }

            else -> {
                subject as com.clevertap.android.sdk.H

                // subject.e is built on first use from the context and subject.c.
                if (subject.e == null) {
                    subject.e = com.clevertap.android.sdk.db.b(owner as Context, subject.c)
                }

                synchronized(subject.b) {
                    // Any Throwable is swallowed, leaving whatever entries were already copied and
                    // skipping the log.
                    try {
                        val json = subject.e.g(key)

                        if (json != null) {
                            val keyIterator = json.keys()
                            while (keyIterator.hasNext()) {
                                try {
                                    val name = keyIterator.next()
                                    val value: Any = json.get(name)
                                    // Nested objects and arrays are stored as JSONObject and
                                    // JSONArray; other values are copied as get returns them.
                                    if (value is JSONObject) {
                                        subject.b[name] = json.getJSONObject(name)
                                    } else if (value is JSONArray) {
                                        subject.b[name] = json.getJSONArray(name)
                                    } else {
                                        subject.b[name] = value
                                    }
                                } catch (e: JSONException) {
                                    // An entry that fails to read is skipped and the remaining
                                    // entries are still copied.
                                    continue
                                }
                            }
                            subject.c.logger.verbose(
                                subject.c.accountId,
                                "Local Data Store - Inflated local profile " + subject.b.toString()
                            )
                        }
                    } catch (t: Throwable) {
                        // no-op
                    }
                }
            }
        }
    }
}
