/*
 * Feeds an animated expandable list whose groups are titled sections and whose children are
 * question rows with an optional answer text and image. The caller hands in the group list through
 * setData, and every count and lookup reads straight from that list, so it must be set before the
 * list asks for views. Group and child rows reuse their inflated views through holders stored in
 * each view's tag. Tapping a child's image opens ZoomInAndZoomOutActivity with a one-image list
 * built from that child's image URL.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.models.productDetail.Image;
import com.synera.android.models.productDetail.Sizes;
import com.synera.android.ui.activities.ZoomInAndZoomOutActivity;
import com.synera.android.ui.fragments.StitchingWorksDialogFragment;
import com.synera.android.ui.widgets.AnimatedExpandableListView;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StitchingWorksAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private LayoutInflater mLayoutInflater;
    private List<StitchingWorksDialogFragment.GroupItem> mGroupItems;
    /**
     * Prefix put before each question, a filled circle and a space, so each child row reads as a
     * bullet point.
     */
    private String bullets = "\u25CF ";


    /**
     * Only the inflater is kept here; the group data arrives later through setData.
     */
    public StitchingWorksAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupItems.get(groupPosition).items.get(childPosition);

    }

    /**
     * Every group and child id is 0 and hasStableIds returns false, so rows are not tracked by id.
     */
    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupItems.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        StitchingWorksDialogFragment.GroupItem item = (StitchingWorksDialogFragment.GroupItem) getGroup(groupPosition);
        if (view == null) {
            groupHolder = new GroupHolder();

            view = mLayoutInflater.inflate(R.layout.group_item, viewGroup, false);
            groupHolder.title = (TextView) view.findViewById(R.id.textTitle);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }
        // Upper-cases the first character and writes the result back into the group item, so the
        // stored title itself changes on the first bind; for example "hand work" becomes "Hand
        // work". The length check keeps charAt(0) from failing on an empty title.
        if (item.title.length()>0) {
            String firstLetter = String.valueOf(item.title.charAt(0)).toUpperCase();
            item.title = firstLetter + item.title.subSequence(1, item.title.length());
        }

        groupHolder.title.setText(item.title);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * A recycled convertView brings its ChildHolder from the tag, so every view below is set again
     * in both branches to clear what an earlier item left there.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLast, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        final StitchingWorksDialogFragment.ChildItem item = (StitchingWorksDialogFragment.ChildItem) getChild(groupPosition, childPosition);
        if (convertView == null) {
            holder = new ChildHolder();

            convertView = mLayoutInflater.inflate(R.layout.list_item_stitching, parent, false);
            holder.mQuestionTextView = (TextView) convertView.findViewById(R.id.questionTextView);
            holder.mAnswerTextView = (TextView) convertView.findViewById(R.id.answerTextView);
            holder.mAnswerImageView = (WrapContentDraweeView) convertView.findViewById(R.id.answerImageView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.mQuestionTextView.setText((bullets) + item.question);
        // A null or empty answer hides the text view; the other branch sets VISIBLE again so a
        // recycled row that hid it shows it.
        if (item.answer == null || item.answer.equalsIgnoreCase("")) {
            holder.mAnswerTextView.setVisibility(View.GONE);
        } else {
            holder.mAnswerTextView.setVisibility(View.VISIBLE);
            holder.mAnswerTextView.setText(item.answer);
        }
        if (item.imageUrl == null || item.imageUrl.equalsIgnoreCase("")) {
            holder.mAnswerImageView.setVisibility(View.GONE);
        } else {
            holder.mAnswerImageView.setVisibility(View.VISIBLE);
            // The URL passes through Utils.addHttpSchemeIfMissing before parsing, and the image
            // view is told to keep a constant height.
            Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(item.imageUrl));
            holder.mAnswerImageView.setImageURI(imageUri);
            holder.mAnswerImageView.setConstantHeight(Boolean.TRUE);
        }
        // The listener is replaced on each bind and captures this row's item; it rechecks the URL
        // because it is attached even when the image is hidden.
        holder.mAnswerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.imageUrl != null && !item.imageUrl.equalsIgnoreCase("")) {
                    Context context = holder.mAnswerImageView.getContext();
                    List<Image> aLImage = new ArrayList<>();
                    Image image = new Image();
                    Sizes sizes = new Sizes();
                    sizes.setOriginal(item.imageUrl);
                    image.setSizes(sizes);
                    aLImage.add(image);
                    // The zoom screen gets a list holding one Image whose original size is this
                    // URL, under "getimg", and opens at index 0 through "position".
                    int position = 0;
                    Intent intent = new Intent(context, ZoomInAndZoomOutActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("getimg", (Serializable) aLImage);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return mGroupItems.get(groupPosition).items.size();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * Stores the caller's list as given, without copying; the adapter reads it on every call.
     */
    public void setData(List<StitchingWorksDialogFragment.GroupItem> groupItems) {
        mGroupItems = groupItems;
    }


    /**
     * Holds the three views of a child row so findViewById runs only when a row is first inflated.
     */
    public static class ChildHolder {
        TextView mQuestionTextView;
        TextView mAnswerTextView;
        WrapContentDraweeView mAnswerImageView;

        private ChildHolder() {}
    }

    public static class GroupHolder {
        TextView title;

        private GroupHolder() {}
    }
}
