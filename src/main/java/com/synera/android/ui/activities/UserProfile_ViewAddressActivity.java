/*
 * Lists the account's saved addresses and lets the user pick the default and shipping address,
 * edit, delete or add one. onCreate reads the address list from preferences as JSON and works out
 * which rows start as default and ship address. It hands the list and both positions to
 * UserProfile_ViewAddressAdapter, and this activity is also the adapter's click listener. Edit and
 * add open other screens for a result, and an OK result makes the adapter reload its list; the
 * retry button of the connection overlay reloads it too.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.databinding.AddressListBinding;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.ui.adapters.UserProfile_ViewAddressAdapter;

import java.util.ArrayList;

/**
 * My Account's addresses (stored in preferences by MyAccountFragment): mark default, edit, delete
 * and add, through UserProfile_ViewAddressAdapter.
 */
public class UserProfile_ViewAddressActivity extends AnimationActivity implements
        UserProfile_ViewAddressAdapter.AddressClickListener, UserProfile_ViewAddressAdapter.AddAddressClickListener {

    /**
     * Request code shared by edit and add, so onActivityResult treats both results the same way.
     */
    private static final int ADDRESS_CHANGED = 1413;
    private AddressListBinding mBinding;
    private UserProfile_ViewAddressAdapter mAdapter;
    private ArrayList<Address> mAddresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_address);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.addresses_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding = AddressListBinding.inflate(getLayoutInflater(), findViewById(R.id.container), true);
        // The connection overlay starts hidden; onNoInternet shows it with its no-internet row and
        // hides its progress row.
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
        mBinding.connectionContainer.retryButtonRippleContainer.setOnRippleCompleteListener(rippleView -> {
            mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
            mAdapter.loadAddressList();
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nothing stored Gson yields null, and the next step falls back to an empty list, as
        // it does when the inner list is null.
        AddressArray addressArray = new Gson().fromJson(new SharedPreferencesManager(this).getAddresses(), AddressArray.class);
        mAddresses = addressArray != null && addressArray.getAddresses() != null ? addressArray.getAddresses() : new ArrayList<>();
        // The adapter writes the default and ship flags from these positions on every bind.
        int defaultPosition = mAddresses.isEmpty() ? -1 : 0;
        int shipPosition = -1;
        // The loop lets the last address flagged default (value 1) win, while the ship position
        // keeps the first flagged one. Example: default flags on rows 0 and 2 and ship flags on
        // rows 1 and 3 give default 2 and ship 1.
        for (int i = 0; i < mAddresses.size(); i++) {
            if (Integer.valueOf(1).equals(mAddresses.get(i).getDefault())) defaultPosition = i;
            if (shipPosition == -1 && Boolean.TRUE.equals(mAddresses.get(i).getShipAddressStatus())) shipPosition = i;
        }
        // With no ship flag the ship row follows the default row; an empty list passes -1 for
        // both.
        mAdapter = new UserProfile_ViewAddressAdapter(this, this, mAddresses, defaultPosition,
                shipPosition == -1 ? defaultPosition : shipPosition, this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    public void onNoInternet() {
        mBinding.connectionContainer.getRoot().setVisibility(View.VISIBLE);
        mBinding.connectionContainer.noInternetLL.setVisibility(View.VISIBLE);
        mBinding.connectionContainer.progressWheelLL.setVisibility(View.GONE);
    }

    @Override
    public void onEditAddressClicked(int position) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // The address travels to the edit screen as a Gson JSON string under "address".
        intent.putExtra("address", new Gson().toJson(mAddresses.get(position)));
        startActivityForResult(intent, ADDRESS_CHANGED);
    }

    @Override
    public void addAddressClicked() {
        Intent intent = new Intent(this, AddAddressActivity.class);
        // Tells the add screen whether device location is on.
        intent.putExtra("isEnabled", Utils.isLocationEnabled(this));
        startActivityForResult(intent, ADDRESS_CHANGED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful edit or add leaves the list as it is.
        if (requestCode == ADDRESS_CHANGED && resultCode == RESULT_OK) {
            mAdapter.loadAddressList();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen opened this one instead of to a declared parent.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        mAdapter.onDestroy();
        super.onDestroy();
    }
}
