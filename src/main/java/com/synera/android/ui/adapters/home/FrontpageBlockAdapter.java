/*
 * Shows a homepage widget's board items as image blocks in a RecyclerView, one BlockViewHolder per
 * item inflated from widget_frontpage_block. The constructor trims the item list to an even length
 * before any binding, so the item count and every position refer to the trimmed list. Each bind
 * loads the item's main-size photo and installs a click listener that redirects for that item and
 * records a click event with the board and tab.
 */
package com.synera.android.ui.adapters.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.synera.android.ui.widgets.home.BoardItemViewHolder;

import java.util.List;

public class FrontpageBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HomepageWidget board;
    private String mTabName="";

    private List<BoardItem> boardItemList;


    public FrontpageBlockAdapter(HomepageWidget board, String mTabName) {
        this.board = board;
        // No copy is made here, so the trimming in makeEven removes from the same list object that
        // board.getBoardItems() returned.
        this.boardItemList = board.getBoardItems();
        this.mTabName = mTabName;
        makeEven();
    }

    /**
     * Drops the last item when the count is odd, e.g. 5 items become 4 by removing index 4; an
     * empty or even list is left unchanged. The list must allow removal.
     */
    private void makeEven() {
        int itemCount = boardItemList.size();
        if ((itemCount % 2) == 0) {
            return;
        } else {
            boardItemList.remove(itemCount - 1);
        }
    }

    private BlockViewHolder createBlockViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_frontpage_block, parent, false);
        BlockViewHolder viewHolder = new BlockViewHolder(view);
        // The holder keeps the board so its click handler can report the board id and type.
        viewHolder.setBoard(board);

        return viewHolder;
    }

    private void bindBlockViewHolder(BlockViewHolder viewHolder, BoardItem boardItem) {
        viewHolder.setupBlock(boardItem);
    }

    public class BlockViewHolder extends BoardItemViewHolder {
        WrapContentDraweeView blockImage;
        TextView blockTitle;


        public BlockViewHolder(View itemView) {
            super(itemView);
            blockImage = (WrapContentDraweeView) itemView.findViewById(R.id.block_image);
            blockTitle = (TextView) itemView.findViewById(R.id.block_title);
            blockImage.setResizeView(false);

        }

        public void setupBlock(BoardItem boardItem) {
            // Relies on every item having a photo with sizes, since getPhotoUri follows that chain
            // without null checks; a scheme is added before parsing when the stored URL lacks one.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(getPhotoUri(boardItem)));

            blockImage.setDiskCache(true);
            blockImage.setImageURI(uri);
            blockImage.setConstantHeight(true);

            // Set again on every bind, so a recycled holder's click reports the item it now shows
            // rather than an earlier one.
            itemView.setOnClickListener(v -> {
                HomePageRedirectionUtil.redirect(v.getContext(), boardItem);
                HomePageEvents.tagBoardItemClicked(boardItem, getBoardId(), getBoardType(), mTabName);
            });
            String title = "";

            if (StringUtils.isBlank(title)) blockTitle.setVisibility(View.GONE);
            else {
                blockTitle.setVisibility(View.VISIBLE);
                blockTitle.setText(title);
            }
        }

    }

    private String getPhotoUri(BoardItem imageItem) {
        return imageItem.getPhoto().getSizes().getMain();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder is a BlockViewHolder.
        return createBlockViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BlockViewHolder instances.
        bindBlockViewHolder((BlockViewHolder) holder, getItem(position));
    }

    public BoardItem getItem(int position) {
        return boardItemList.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts the trimmed list, so the value is always even.
        return boardItemList.size();
    }
}
