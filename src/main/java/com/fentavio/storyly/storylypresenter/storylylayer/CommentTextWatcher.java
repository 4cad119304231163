/*
 * Checks the comment input after each edit: if the text now spans more lines than the layer's
 * maxLineCount, it deletes the character just typed. It then tells the layer whether any text
 * remains, through onTextEntered or onTextCleared. Only afterTextChanged acts.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.text.Editable;
import android.text.TextWatcher;

import com.fentavio.storyly.util.ui.LayerEditText;

import org.jetbrains.annotations.Nullable;

public final class CommentTextWatcher implements TextWatcher {

    public final LayerEditText editText;

    public final CommentLayer layer;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        int lineCount = this.editText.getLineCount();
        CommentLayer layer = this.layer;
        // Removes the character just typed once the line limit is exceeded.
        if (lineCount > layer.maxLineCount && editable != null) {
            int selectionEnd = this.editText.getSelectionEnd();
            int selectionStart = this.editText.getSelectionStart();
            // With the caret at index 10 and no selection this is delete(9, 10), which drops the
            // character at index 9; the deletion fires this watcher again, and that run re-checks
            // the shorter text.
            editable.delete(selectionEnd - 1, selectionStart);
        }

        CharSequence text = this.editText.getText();
        // A null text counts as length 0 and goes to onTextCleared.
        if ((text != null ? text.length() : 0) > 0) {
            layer = this.layer;
            CommentLayer.onTextEntered(layer);
        } else {
            layer = this.layer;
            CommentLayer.onTextCleared(layer);
        }

    }

    public CommentTextWatcher(LayerEditText editText, CommentLayer layer) {
        this.editText = editText;

        this.layer = layer;

    }

}
