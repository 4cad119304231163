package com.fentavio.storyly

/**
 * The app's Storyly token and the user data that fills "@{key}" placeholders in the stories.
 */
data class StorylyInit @JvmOverloads constructor(
    val storylyId: String,
    val userData: Map<String, String> = emptyMap()
)
