/*
 * Binds one BoardItem as a block with an image and an optional caption. setupBlocks loads the
 * image from BlockWidget.getPhotoUrl with disk caching and hides the caption when the name is
 * blank. It also makes the whole cell clickable: a tap redirects according to the item and tags
 * the click with the board id and type taken from setBoard.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public class CircularBlockWidget extends BoardItemViewHolder {
    private WrapContentDraweeView blockImage;
    private TextView blockText;

    private CircularBlockWidget(View instance) {
        super(instance);
        blockImage = (WrapContentDraweeView) instance.findViewById(R.id.block_image);
        blockText = (TextView) instance.findViewById(R.id.block_title);
    }

    public static CircularBlockWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_circular_block, parent, false);
        return new CircularBlockWidget(v);
    }

    public void setTitle(String title) {
        if (StringUtils.isBlank(title)) {
            blockText.setVisibility(View.GONE);
        } else {
            blockText.setVisibility(View.VISIBLE);
            blockText.setText(title);
        }
    }

    public void setupBlocks(final BoardItem item, final String clickSource) {

        Uri url = Uri.parse(BlockWidget.getPhotoUrl(item));
        blockImage.setDiskCache(true);
        blockImage.setImageURI(url);

        // The board id and type are read when the tap happens, not at bind time. setBoard may
        // therefore be called before or after setupBlocks, as long as it comes before the click.
        itemView.setOnClickListener(v -> {
            HomePageRedirectionUtil.redirect(v.getContext(), item);
            HomePageEvents.tagBoardItemClicked(item, getBoardId(), getBoardType(), clickSource);
        });
        setTitle(item.getName());
    }
}
