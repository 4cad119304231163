/*
 * Names the function types for story data loads: the loaded groups with their source and fallback
 * flag, a failure message, and changed groups.
 */
package com.fentavio.storyly

import com.fentavio.storyly.data.LayerDataConfig

internal typealias DataLoadedCallback = (List<LayerDataConfig>, StorylyDataSource, Boolean) -> Unit

internal typealias DataLoadFailedCallback = (String) -> Unit

internal typealias ItemsChangedCallback = (List<LayerDataConfig>) -> Unit
