/*
 * Checkout address list read from the addresses JSON in preferences. If no address is flagged as
 * ship address, one is flagged in memory for display. Selecting a row PUTs it back with "default"
 * set to 1. Deleting a row asks for confirmation and then sends a DELETE. Both server replies
 * carry the full address list, which replaces the stored JSON. Add and edit open their own
 * activities, and an OK result reloads the list from preferences. mPosition connects a row
 * selection to the later modifyAddress call.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.DeleteAddressAsync;
import com.synera.android.async.ModifyAddressAsync;
import com.synera.android.databinding.AddressListBinding;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.AddAddressActivity;
import com.synera.android.ui.activities.EditAddressActivity;
import com.synera.android.ui.adapters.ViewAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checkout address chooser over the addresses stored in preferences. Choosing a row makes it the
 * default (billing) and ship address on the server and returns to the caller; rows can be added,
 * edited and deleted.
 */
public class ViewAddressFragment extends Fragment implements ViewAddressAdapter.AddressListener,
        ModifyAddressAsync.ModifyAddress, DeleteAddressAsync.AddressLoader {

    /**
     * Request codes for the add and edit screens. onActivityResult reacts only to these two.
     */
    private static final int ADD_ADDRESS_INTENT = 1411;
    private static final int EDIT_ADDRESS_INTENT = 1412;

    private AddressListBinding mBinding;
    private SharedPreferencesManager mAppSharedPrefs;
    /**
     * Replaced on every showAddresses call. Adapter positions index into the current list.
     */
    private ArrayList<Address> mAddresses = new ArrayList<>();
    /**
     * Index of the row being modified. It stays -1 until onAddressSelected runs, which must come
     * before modifyAddress.
     */
    private int mPosition = -1;
    private ModifyAddressAsync mModifyAddressAsync;
    private DeleteAddressAsync mDeleteAddressAsync;

    public ViewAddressFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = AddressListBinding.inflate(inflater, container, false);
        mAppSharedPrefs = new SharedPreferencesManager(requireActivity());
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
        // Retry only re-reads preferences. It sends no network request.
        mBinding.connectionContainer.retryButtonRippleContainer.setOnRippleCompleteListener(rippleView -> showAddresses());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        showAddresses();
        return mBinding.getRoot();
    }

    private void showAddresses() {
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
        // A missing or unparsable address list, or one without addresses, shows as an empty list.
        AddressArray addressArray = new Gson().fromJson(mAppSharedPrefs.getAddresses(), AddressArray.class);
        mAddresses = addressArray != null && addressArray.getAddresses() != null ? addressArray.getAddresses() : new ArrayList<>();
        // With no ship address flagged the order ships to the billing (default, else first) one.
        boolean shipFlagged = false;
        // For example, with three unflagged addresses where the second has default 1, the second
        // is flagged. If none is default, the first is. With several defaults, the last one wins.
        // The flag is changed only on these in-memory objects and is not written back to
        // preferences.
        for (Address address : mAddresses) {
            shipFlagged |= Boolean.TRUE.equals(address.getShipAddressStatus());
        }
        if (!shipFlagged && !mAddresses.isEmpty()) {
            Address billing = mAddresses.get(0);
            for (Address address : mAddresses) {
                if (Integer.valueOf(1).equals(address.getDefault())) billing = address;
            }
            billing.setShipAddressStatus(true);
        }
        // A new adapter each time, so the view always reflects the list just parsed.
        mBinding.recyclerView.setAdapter(new ViewAddressAdapter(mAddresses, this));
    }

    /**
     * Shows the no-connection panel and hides its progress wheel.
     */
    public void onNoInternet() {
        mBinding.connectionContainer.getRoot().setVisibility(View.VISIBLE);
        mBinding.connectionContainer.noInternetLL.setVisibility(View.VISIBLE);
        mBinding.connectionContainer.progressWheelLL.setVisibility(View.GONE);
    }

    /**
     * Every address request carries the common request headers.
     */
    private Request.RequestBuilder request(String url, Request.RequestTypeEnum type) {
        return new Request.RequestBuilder(url, type).setHeaders(Headers.getRequestHeaders());
    }

    @Override
    public void onAddAddressClicked() {
        Intent intent = new Intent(getActivity(), AddAddressActivity.class);
        intent.putExtra("Source", "ViewAddressActivity");
        intent.putExtra("isEnabled", Utils.isLocationEnabled(getActivity()));
        startActivityForResult(intent, ADD_ADDRESS_INTENT);
    }

    @Override
    public void onEditAddressClicked(int position) {
        // Negative positions, such as a holder that is no longer bound, are ignored.
        if (position < 0) return;
        Intent intent = new Intent(getActivity(), EditAddressActivity.class);
        // The selected address is passed to the editor as JSON.
        intent.putExtra("address", new Gson().toJson(mAddresses.get(position)));
        startActivityForResult(intent, EDIT_ADDRESS_INTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the list alone. An OK result sets the
        // adapter's static change flag and reloads from preferences.
        if (resultCode == Activity.RESULT_OK && (requestCode == ADD_ADDRESS_INTENT || requestCode == EDIT_ADDRESS_INTENT)) {
            ViewAddressAdapter.isAddressChanged = true;
            showAddresses();
        }
    }

    @Override
    public void onAddressSelected(int position) {
        // When offline, the panel is shown and mPosition keeps its old value.
        if (!Utils.isNetworkAvailable(getActivity())) {
            onNoInternet();
            return;
        }
        mPosition = position;
        modifyAddress();
    }

    /**
     * Marks the chosen address as default; the server then ships to it as well.
     */
    @Override
    public void modifyAddress() {
        // Sends back every stored field of the address, so its content stays the same and only the
        // default flag changes.
        Address address = mAddresses.get(mPosition);
        HashMap<String, String> body = new HashMap<>();
        body.put("name", address.getName());
        body.put("street_address", address.getStreetAddress());
        body.put("landmark", address.getLandmark());
        body.put("city", address.getCity());
        body.put("state", address.getState());
        body.put("country", address.getCountry());
        body.put("pincode", address.getPincode());
        body.put("phone", address.getPhone());
        body.put("default", "1");
        mModifyAddressAsync = new ModifyAddressAsync(this, requireActivity());
        // A PUT to the address URL with the address id appended.
        mModifyAddressAsync.executeTask(request(ApiUrls.API_ADD_ADDRESS + "/" + address.getId(), Request.RequestTypeEnum.PUT)
                .setBody(body).build());
    }

    @Override
    public void onModifyAddressSuccess(Response response) {
        // Results that arrive after the fragment has been detached are dropped.
        if (!isAdded()) return;
        // The response body becomes the stored address list that showAddresses reads.
        mAppSharedPrefs.setAddresses(response.getBody());
        ViewAddressAdapter.isAddressChanged = true;
        // The list is not redrawn here. Only a host that implements NewAddressListener is told
        // that the address changed.
        if (getActivity() instanceof AddAddressFragment.NewAddressListener) {
            ((AddAddressFragment.NewAddressListener) getActivity()).newAddressAdded();
        }
    }

    @Override
    public void onModifyAddressFailed(Response response) {
        if (!isAdded()) return;
        // A response code of 0 is treated as no connection. Any other failure shows a snackbar.
        if (response.getResponseCode() == 0) {
            onNoInternet();
        } else {
            Utils.showSnackbar(getString(R.string.modify_address_failed), requireActivity());
        }
    }

    @Override
    public void onDeleteAddressClicked(int position) {
        // Deletion happens only after "Yes". "No" just closes the dialog.
        new AlertDialog.Builder(requireActivity())
                .setTitle("Delete Address.")
                .setMessage("Are are sure you want delete this address?")
                .setPositiveButton("Yes", (dialog, which) -> deletedAddress(position))
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void deletedAddress(int position) {
        mPosition = position;
        mDeleteAddressAsync = new DeleteAddressAsync(this);
        // A DELETE on the address at the given position in the current list.
        mDeleteAddressAsync.executeTask(request(ApiUrls.API_ADD_ADDRESS + "/" + mAddresses.get(position).getId(),
                Request.RequestTypeEnum.DELETE).build());
    }

    @Override
    public void onDeleteAddressSuccess(Response response) {
        if (!isAdded()) return;
        mAppSharedPrefs.setAddresses(response.getBody());
        ViewAddressAdapter.isAddressChanged = true;
        // Redraws from the list the server returned.
        showAddresses();
    }

    @Override
    public void onDeleteAddressFailed(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 0) {
            onNoInternet();
        } else {
            // The message comes from AddAddressFragment.errorMessage, with the delete-failed
            // string as fallback.
            Utils.showSnackbar(AddAddressFragment.errorMessage(response, getString(R.string.delete_address_failed)), requireActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any address task still running when the fragment is destroyed.
        if (mModifyAddressAsync != null) mModifyAddressAsync.cancel(true);
        if (mDeleteAddressAsync != null) mDeleteAddressAsync.cancel(true);
        super.onDestroy();
    }
}
