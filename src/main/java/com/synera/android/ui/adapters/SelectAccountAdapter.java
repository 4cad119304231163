/*
 * Shows a fixed list of one header row followed by three account rows with radio buttons, and
 * keeps at most one radio button checked through its own bookkeeping. getItemViewType marks
 * position 0 as the header, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * wires only the account rows, shifting their position down by one. Radio clicks and the header's
 * ripple both report back through the listener given at construction.
 */
package com.synera.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConsentAdapter;

import com.andexert.library.RippleView;
import com.synera.android.R;

public class SelectAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Static, so it is shared by every instance; constructing a second adapter replaces the
     * listener that the first adapter's rows and header call.
     */
    static SelectAccountListener sSelectAccountListener;

    /**
     * The radio button last checked and its account index. A new check unchecks mLastChecked only
     * when its index differs from the clicked one. Both start empty, so the first check has
     * nothing to clear.
     */
    RadioButton mLastChecked = null;
    int mLastCheckPosition = 0;

    public SelectAccountAdapter(SelectAccountListener selectAccountListener) {
        sSelectAccountListener = selectAccountListener;
    }

    public interface SelectAccountListener {
        void onAccountSelected(int position);
        void onAddNewAccountButtonClicked();
    }

    public static class VIEW_TYPES {
        public static int HEADER = 0;
        public static int NORMAL = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Cases 0 and 1 match VIEW_TYPES.HEADER and VIEW_TYPES.NORMAL; any other type falls back
        // to an account row.
        switch (viewType) {
            case 0:
                View headerView = ConsentAdapter.inflateView(parent, R.layout.list_item_accounts_header, parent, false);
                viewHolder = new HeaderAccountsViewHolder(headerView);
                break;

            case 1:
                View accountView = ConsentAdapter.inflateView(parent, R.layout.list_item_accounts, parent, false);
                viewHolder = new AccountsViewHolder(accountView);
                break;

            default:
                View defaultView = ConsentAdapter.inflateView(parent, R.layout.list_item_accounts, parent, false);
                viewHolder = new AccountsViewHolder(defaultView);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 ? VIEW_TYPES.HEADER : VIEW_TYPES.NORMAL);
    }

    @Override
    public int getItemCount() {
        // One header plus three account rows; no data list backs this count, so it never changes.
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has no radio button, so it is skipped; account rows get a zero-based index,
        // e.g. adapter position 3 becomes account 2.
        if (position == 0) return;
        setCheckboxListener(holder, position-1);
    }

    /**
     * Stores the account index as the button's tag and installs a click handler that reads it
     * back. The cast assumes holder is an account row, which the position check in
     * onBindViewHolder ensures.
     */
    private void setCheckboxListener(RecyclerView.ViewHolder holder, int position) {

        ((AccountsViewHolder) holder).mSelectAccountRadioButton.setTag(new Integer(position));
        ((AccountsViewHolder) holder).mSelectAccountRadioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RadioButton cb = (RadioButton) v;
                // The tag is read from the holder at click time, so it reflects the latest bind of
                // this recycled row.
                int clickedPos = ((Integer) ((AccountsViewHolder) holder).mSelectAccountRadioButton.getTag()).intValue();

                if(cb.isChecked()) {

                    // Example: account 1 is checked, then account 2 is tapped; account 1's button
                    // is unchecked, both fields move to account 2 and the listener receives 2.
                    if(mLastChecked != null && mLastCheckPosition != clickedPos){
                        mLastChecked.setChecked(false);
                    }

                    mLastChecked = cb;
                    mLastCheckPosition = clickedPos;

                    sSelectAccountListener.onAccountSelected(clickedPos);
                }
                else
                    mLastChecked = null;
            }
        });
    }

    /**
     * Header row whose ripple view, once its animation completes, asks the listener to add a new
     * account.
     */
    public class HeaderAccountsViewHolder extends RecyclerView.ViewHolder
                                implements RippleView.OnRippleCompleteListener{

        public RippleView mSelectAccountAddAccountRippleView;

        public HeaderAccountsViewHolder(View itemView) {
            super(itemView);

            mSelectAccountAddAccountRippleView = (RippleView) itemView.findViewById(R.id.selectAccountAddAccountRippleView);
            mSelectAccountAddAccountRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            sSelectAccountListener.onAddNewAccountButtonClicked();
        }
    }

    /**
     * Account row views looked up by id; this adapter itself only touches the radio button.
     */
    public class AccountsViewHolder extends RecyclerView.ViewHolder {
        public RadioButton mSelectAccountRadioButton;
        public TextView mAccountNumberTextView;
        public TextView mNameTextView;
        public TextView mBankNameTextView;
        public TextView mIfscCodeTextView;

        public AccountsViewHolder(View itemView) {
            super(itemView);

            mAccountNumberTextView = (TextView) itemView.findViewById(R.id.accountNumberTextView);
            mNameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            mBankNameTextView = (TextView) itemView.findViewById(R.id.bankNameTextView);
            mIfscCodeTextView = (TextView) itemView.findViewById(R.id.ifscCodeTextView);
            mSelectAccountRadioButton = (RadioButton) itemView.findViewById(R.id.selectAccountRadioButton);
        }
    }
}
