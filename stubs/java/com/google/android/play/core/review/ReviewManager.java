// Stand-in for Play In-App Review: there is no Play Store here, so the review flow request and its launch fail.
package com.google.android.play.core.review;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("In-app review is not available"));
    }

    /**
     * The launch task from Play completes successfully; this one fails.
     */
    public Task<Void> launchReviewFlow(android.app.Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forException(new IllegalStateException("In-app review is not available"));
    }
}
