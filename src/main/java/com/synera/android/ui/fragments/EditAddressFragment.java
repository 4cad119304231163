/*
 * Edits one saved address and sends the changes to the server. onCreateView parses the Address
 * JSON from the host intent into mAddress and fills the form with it. A finished ripple on Save
 * calls modifyAddress, which reads the form, adds the stored default flag, disables Save and sends
 * a PUT through ModifyAddressAsync. The task reports back through onModifyAddressSuccess, which
 * stores the returned body and finishes the activity, or through onModifyAddressFailed, which
 * turns Save back on and shows a message.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.ModifyAddressAsync;
import com.synera.android.databinding.FragmentEditAddressBinding;
import com.synera.android.models.address.Address;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.util.HashMap;

/**
 * Edits the address passed as JSON in the host intent's "address" extra; Save puts it to the
 * server, stores the returned list and finishes with RESULT_OK.
 */
public class EditAddressFragment extends Fragment implements ModifyAddressAsync.ModifyAddress, RippleView.OnRippleCompleteListener {

    /**
     * Set in onCreateView; the async callbacks check isAdded before they touch it.
     */
    private FragmentEditAddressBinding mBinding;
    /**
     * Stays null when the intent has no "address" extra, because Gson returns null for a null
     * string; the form then stays empty and modifyAddress returns at once.
     */
    private Address mAddress;
    /**
     * Held only so that onDestroy can cancel the request still in flight.
     */
    private ModifyAddressAsync mModifyAddressAsync;

    public EditAddressFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentEditAddressBinding.inflate(inflater, container, false);
        mAddress = new Gson().fromJson(requireActivity().getIntent().getStringExtra("address"), Address.class);
        if (mAddress != null) {
            mBinding.nameEditText.setText(mAddress.getName());
            mBinding.mobileEditText.setText(mAddress.getPhone());
            mBinding.addressEditText.setText(mAddress.getStreetAddress());
            mBinding.address2EditText.setText(mAddress.getLandmark());
            mBinding.pinEditText.setText(mAddress.getPincode());
            mBinding.cityEditText.setText(mAddress.getCity());
            mBinding.state.setText(mAddress.getState());
            mBinding.country.setText(mAddress.getCountry());
        }
        // Save goes through onComplete, which runs once the ripple animation has finished, and not
        // through a plain click.
        mBinding.saveRippleView.setOnRippleCompleteListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        modifyAddress();
    }

    @Override
    public void modifyAddress() {
        // Without a parsed address there is no id to build the PUT path from.
        if (mAddress == null) return;
        HashMap<String, String> body = AddAddressFragment.readForm(mBinding.nameEditText, mBinding.mobileEditText,
                mBinding.addressEditText, mBinding.address2EditText, mBinding.pinEditText, mBinding.cityEditText,
                mBinding.state, mBinding.country);
        // readForm hands back null to stop the save, and this method then sends nothing.
        if (body == null) return;
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showSnackbar(getString(R.string.no_internet), requireActivity());
            return;
        }
        // Keeps the address's current default flag, since the form has no field for it; a null
        // flag is sent as "0".
        body.put("default", String.valueOf(mAddress.getDefault() != null ? mAddress.getDefault() : 0));
        // Stops a second PUT while one is running; only the failure callback turns Save back on,
        // because success closes the activity.
        mBinding.saveRippleView.setEnabled(false);
        mModifyAddressAsync = new ModifyAddressAsync(this, requireActivity());
        // The target is the address endpoint with the id appended, e.g. id 42 gives ".../42".
        mModifyAddressAsync.executeTask(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS + "/" + mAddress.getId(),
                Request.RequestTypeEnum.PUT).setHeaders(Headers.getRequestHeaders()).setBody(body).build());
    }

    @Override
    public void onModifyAddressSuccess(Response response) {
        // The response can arrive after the fragment has left its activity, and requireActivity
        // would then throw.
        if (!isAdded()) return;
        // The response body is stored as the saved address list, so the caller can read the
        // updated list after RESULT_OK.
        new SharedPreferencesManager(requireActivity()).setAddresses(response.getBody());
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void onModifyAddressFailed(Response response) {
        if (!isAdded()) return;
        mBinding.saveRippleView.setEnabled(true);
        // Code 0 is taken to mean no connection; any other code gets the server's error text
        // through errorMessage, with the modify-failed string as its fallback.
        Utils.showSnackbar(response.getResponseCode() == 0 ? getString(R.string.no_internet)
                : AddAddressFragment.errorMessage(response, getString(R.string.modify_address_failed)), requireActivity());
    }

    @Override
    public void onDestroy() {
        // A response that still comes in after this point is dropped by the isAdded checks.
        if (mModifyAddressAsync != null) mModifyAddressAsync.cancel(true);
        super.onDestroy();
    }
}
