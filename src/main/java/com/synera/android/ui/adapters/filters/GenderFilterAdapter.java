/*
 * Shows gender options as a single-choice radio list and reports the chosen position to a
 * GenderFilterListener. The selection lives in mSelectedItem. While it is -1, binding adopts the
 * first bound item whose model is flagged selected. After that, the stored position decides each
 * row, and the models' selected flags are rewritten to match. When a ripple completes on a row,
 * the adapter stores that row's position, notifies the listener and rebinds every row.
 */
package com.synera.android.ui.adapters.filters;

import app.adapters.ConsentAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.models.searchResults.GenderFilterSubList;

import java.util.List;

public class GenderFilterAdapter extends RecyclerView.Adapter<GenderFilterAdapter.ViewHolder> {

    private static final String TAG = "GenderFilterAdapter";
    private String mFilterName;
    private List<GenderFilterSubList> mList ;
    /**
     * -1 means no choice has been made yet, so the next bind reads the initial choice from the
     * data.
     */
    public int mSelectedItem = -1;

    private GenderFilterListener mGenderFilterListener ;
    Context context ;

    public GenderFilterAdapter(GenderFilterListener rangeFilterListener , List<GenderFilterSubList> list, Context ctx, String filterName) {
        mGenderFilterListener = rangeFilterListener ;
        mList = list ;
        mFilterName = filterName ;
        context = ctx ;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenderFilterSubList filterData = mList.get(position);
        // With no stored choice, the first flagged row that is bound sets mSelectedItem. Rows
        // bound after it take the else branch, so a later flagged row is unchecked and its flag
        // cleared.
        if(mSelectedItem == -1){
            if(filterData.getSelected()){
                holder.genderFilterRadioButton.setChecked(true);
                // The listener fires during binding as well as on clicks, so it is told about the
                // selected row each time that row is rebound.
                mGenderFilterListener.onGenderFilterClicked(holder.getView(),position);
                mSelectedItem = position ;
            } else {
                holder.genderFilterRadioButton.setChecked(false);
                filterData.setSelected(false);
            }
        } else {
            if(position == mSelectedItem){
                holder.genderFilterRadioButton.setChecked(true);
                mGenderFilterListener.onGenderFilterClicked(holder.getView(), position);
                filterData.setSelected(true);
            } else {
                holder.genderFilterRadioButton.setChecked(false);
                filterData.setSelected(false);
            }
        }
        //Capitalizing the first letter of the gender.
        String gender = filterData.getValue().substring(0,1).toUpperCase() +filterData.getValue().substring(1);
        // The value must be non-empty, since substring(0,1) throws StringIndexOutOfBoundsException
        // on an empty string; a value such as male is shown as Male.
        holder.genderFilterTextView.setText(gender);
    }

    public void resetSelectedItem(){
        // Makes the next bind pass take the selection from the models' selected flags again.
        mSelectedItem = -1 ;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = ConsentAdapter.inflateView(parent, R.layout.list_item_range_filter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener{
        public LinearLayout genderFilterLayout ;
        public TextView genderFilterTextView;
        public RadioButton genderFilterRadioButton ;
        public RippleView genderFilterRipple ;
        private View mView ;
        public ViewHolder(View itemView) {
            super(itemView);
            genderFilterRipple = (RippleView) itemView.findViewById(R.id.rangeFilterRipple) ;
            genderFilterRadioButton = (RadioButton) itemView.findViewById(R.id.rangeFilterRadioButton) ;
            genderFilterTextView = (TextView) itemView.findViewById(R.id.rangeFilterTextView) ;
            genderFilterRipple.setOnRippleCompleteListener(this) ;
            mView = itemView ;
        }
        public View getView(){
            return mView ;
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Stores the tapped row before notifyDataSetChanged, so the rebind checks this row and
            // unchecks all the others.
            mSelectedItem = getPosition();
            mGenderFilterListener.onGenderFilterClicked(rippleView,mSelectedItem);
            notifyDataSetChanged();
        }
    }
    public interface GenderFilterListener {
        public void onGenderFilterClicked(View view, int position) ;
    }
}
