package com.fentavio.storyly.styling

import android.graphics.Color

/**
 * Colours of the Storyly presenter.
 */
class StorylyTheme(
    val textColor: Int = Color.WHITE,
    val backgroundColor: Int = Color.BLACK
)
