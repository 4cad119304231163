package com.synera.android.ui.widgets.home;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.StringUtils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.ui.activities.StoryWidgetActivity;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;

/**
 * Home page story bubble: a round image with its caption. Tapping it scrolls the row to the
 * bubble and opens the stories of the row starting at this one.
 */
public class StoryBlockWidget extends BoardItemViewHolder {

    private final WrapContentDraweeView blockImage;
    private final TextView blockText;
    private final RecyclerView scrollContainer;

    /**
     * scrollContainer may be null, and then a click opens the stories without scrolling.
     */
    private StoryBlockWidget(View itemView, RecyclerView scrollContainer) {
        super(itemView);
        this.scrollContainer = scrollContainer;
        blockImage = (WrapContentDraweeView) itemView.findViewById(R.id.block_image);
        blockText = (TextView) itemView.findViewById(R.id.block_title);
    }

    public static StoryBlockWidget viewInflate(ViewGroup parent, RecyclerView scrollContainer) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_story_block, parent, false);
        return new StoryBlockWidget(v, scrollContainer);
    }

    /**
     * storyIds are the ids of all story collections in the row; position is this item's index in
     * it, boardId the id of the row.
     */
    public void setupBlocks(final BoardItem item, final int boardId, final int position,
                            final ArrayList<String> storyIds, final String clickSource) {
        // The flag is read when the image request is built, so it must be set before the URI.
        blockImage.setDiskCache(true);
        blockImage.setImageURI(Uri.parse(BlockWidget.getPhotoUrl(item)));
        // A blank name hides the caption, and VISIBLE is set again because a recycled holder may
        // have hidden it.
        if (StringUtils.isBlank(item.getName())) {
            blockText.setVisibility(View.GONE);
        } else {
            blockText.setVisibility(View.VISIBLE);
            blockText.setText(item.getName());
        }
        // position and storyIds are the values from this bind, so setupBlocks must run again
        // whenever the item moves.
        itemView.setOnClickListener(v -> {
            if (scrollContainer != null) {
                scrollContainer.smoothScrollToPosition(position);
            }
            HomePageEvents.tagBoardItemClicked(item, getBoardId(), getBoardType(), clickSource);
            Intent intent = new Intent(v.getContext(), StoryWidgetActivity.class);
            intent.putExtra("storyCollection", boardId);
            intent.putExtra("storyPosition", position);
            // A null id is sent as 0, so the extra always holds a number.
            intent.putExtra("storyID", item.getId() != null ? item.getId() : 0);
            intent.putStringArrayListExtra("ArrayListID", storyIds);
            v.getContext().startActivity(intent);
        });
    }
}
