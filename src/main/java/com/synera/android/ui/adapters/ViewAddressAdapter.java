/*
 * Position 0 is a header row that adds an address. Every later position p shows address p - 1. The
 * holders turn adapter positions back into address indices before calling AddressListener, so the
 * listener always gets list indices. The adapter only displays the list it was given; the listener
 * makes all changes.
 */
package com.synera.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.databinding.ListItemAddAddressHeaderBinding;
import com.synera.android.databinding.UserProfileListItemAddressBinding;
import com.synera.android.models.address.Address;

import java.util.List;

/**
 * Checkout address list: position 0 adds an address, the rows below show the saved addresses with
 * the one the order ships to checked, and edit and remove buttons.
 */
public class ViewAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set when the chosen or saved addresses changed on this visit, so the caller reloads them.
     */
    public static boolean isAddressChanged = false;

    /**
     * Every position passed to these callbacks is an index into the address list, not an adapter
     * position.
     */
    public interface AddressListener {
        void onAddAddressClicked();

        void onAddressSelected(int position);

        void onEditAddressClicked(int position);

        void onDeleteAddressClicked(int position);
    }

    /**
     * HEADER and ADDRESS are the two view types; getItemViewType returns HEADER only for position
     * 0.
     */
    private static final int HEADER = 0;
    private static final int ADDRESS = 1;
    private final List<Address> mAddresses;
    private final AddressListener mListener;

    public ViewAddressAdapter(List<Address> addresses, AddressListener listener) {
        mAddresses = addresses;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : ADDRESS;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty address list still shows the add-address row.
        return mAddresses.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            ListItemAddAddressHeaderBinding header = ListItemAddAddressHeaderBinding.inflate(inflater, parent, false);
            // The header's click goes through the ripple's completion callback, so it fires after
            // the ripple animation.
            header.viewAddressAddAddressRippleView.setOnRippleCompleteListener(rippleView -> mListener.onAddAddressClicked());
            // RecyclerView.ViewHolder is abstract, so the header uses an empty anonymous subclass;
            // the header's state needs no binding.
            return new RecyclerView.ViewHolder(header.getRoot()) {
            };
        }
        return new AddressHolder(UserProfileListItemAddressBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind; its listener was set when it was created.
        if (!(holder instanceof AddressHolder)) return;
        // Shifted by one for the header: adapter position 3 shows address 2.
        Address address = mAddresses.get(position - 1);
        UserProfileListItemAddressBinding b = ((AddressHolder) holder).mBinding;
        b.name.setText(address.getName());
        b.address.setText(address.getStreetAddress());
        b.city.setText(address.getCity());
        // State and pincode share one line, e.g. state S and pincode 123456 show as "S - 123456".
        b.state.setText(address.getState() + " - " + address.getPincode());
        b.country.setText(address.getCountry());
        b.mobile.setText(" : " + address.getPhone());
        // A null ship-address status shows unchecked rather than throwing on unboxing.
        b.markDefault.setChecked(Boolean.TRUE.equals(address.getShipAddressStatus()));
    }

    /**
     * Inner, not static, so it can reach the adapter's mListener.
     */
    class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final UserProfileListItemAddressBinding mBinding;

        AddressHolder(UserProfileListItemAddressBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The checkbox and the whole row both select the address; only the remove button
            // deletes it.
            binding.markDefault.setOnClickListener(this);
            binding.removeBtn.setOnClickListener(this);
            binding.getRoot().setOnClickListener(this);
            binding.editBtn.setOnRippleCompleteListener(rippleView -> mListener.onEditAddressClicked(getBindingAdapterPosition() - 1));
        }

        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition gives NO_POSITION (-1) while the holder is unbound or
            // being moved. That becomes -2 here, and the check below drops the click.
            int position = getBindingAdapterPosition() - 1;
            if (position < 0) return;
            if (view == mBinding.removeBtn) {
                mListener.onDeleteAddressClicked(position);
            } else {
                mListener.onAddressSelected(position);
            }
        }
    }
}
