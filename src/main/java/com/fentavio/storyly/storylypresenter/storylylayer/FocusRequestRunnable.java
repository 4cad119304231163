/*
 * When run, requests focus for the comment layer's input; CommentShowStartListener posts it to the
 * input container.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

public final class FocusRequestRunnable implements Runnable {

    public final CommentLayer layer;

    @Override
    public final void run() {
        CommentLayer.inputOf(this.layer).requestFocus();
    }

    public FocusRequestRunnable(CommentLayer layer) {
        this.layer = layer;
    }
}
