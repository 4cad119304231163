/*
 * Lists the events StorylyTracker logs for groups, stories and user reactions.
 */
package com.fentavio.storyly.analytics

enum class AnalyticsEvent { ParseFailed, CommentSent, ProductTagClicked, StoryGroupOpened, StoryImpression, StoryGroupClosed }
