package com.fentavio.storyly.data

import com.fentavio.storyly.StorylyDataSource

/**
 * Hands the loaded stories of a queued request to the request's own callback.
 */
internal class QueuedDataLoadedCallback(
    private val storyDataManager: StoryDataManager,
    private val item: StoryDataManager.NetworkQueueItem?
) : (List<LayerDataConfig>, StorylyDataSource, Boolean) -> Unit {
    /**
     * A null item or a null onDataLoaded drops the result; nothing else is told the stories
     * arrived.
     */
    override fun invoke(items: List<LayerDataConfig>, source: StorylyDataSource, didFallback: Boolean) {
        item?.onDataLoaded?.invoke(items, source, didFallback)
    }
}

/**
 * Hands a load failure of a queued request to the request's own callback.
 */
internal class QueuedDataLoadFailedCallback(
    private val storyDataManager: StoryDataManager,
    private val item: StoryDataManager.NetworkQueueItem?
) : (String) -> Unit {
    /**
     * Same null rule as QueuedDataLoadedCallback: with no item or no onDataLoadFailed, the failure
     * message is dropped.
     */
    override fun invoke(message: String) {
        item?.onDataLoadFailed?.invoke(message)
    }
}
