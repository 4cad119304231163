/*
 * Base holder for home-page item cells that keeps a reference to the HomepageWidget board the cell
 * belongs to, so subclasses can report that board's id and type when tagging clicks. getBoardId
 * and getBoardType return null until setBoard has been called with a non-null board.
 */
package com.synera.android.ui.widgets.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.models.homepage.HomepageWidget;

public abstract class BoardItemViewHolder extends RecyclerView.ViewHolder {
    private HomepageWidget belongsToBoard;

    public BoardItemViewHolder(View itemView) {
        super(itemView);
    }

    public HomepageWidget getBoard() {
        return belongsToBoard;
    }

    public Integer getBoardId() {
        return belongsToBoard != null
                ? belongsToBoard.getId()
                : null;
    }

    public String getBoardType() {
        return belongsToBoard != null
                ? belongsToBoard.getType()
                : null;
    }

    public void setBoard(HomepageWidget homepageWidget) {
        this.belongsToBoard = homepageWidget;
    }
}
