// Stand-in for Play In-App Review: review info (never produced here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
