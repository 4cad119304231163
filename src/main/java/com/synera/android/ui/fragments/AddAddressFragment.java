/*
 * The fragment runs three independent network flows over one form binding: pincode lookup, place
 * details and save. Each flow starts an async task, and each callback returns early once the
 * fragment is detached. The two lookups only write city, state, country or pincode into the form.
 * Save goes through readForm, a network check, then a POST, and its failure path uses
 * errorMessage. readForm and errorMessage are static and take their inputs as arguments.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.async.ModifyAddressAsync;
import com.synera.android.async.PincodeAsync;
import com.synera.android.databinding.FragmentAddAddressBinding;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.ChangeAddressActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * New address form. A six-digit pincode fills city, state and country from the server, and so does
 * a place picked on the location search (ChangeAddressActivity, then the place's details); Save posts
 * the address (the answer is the saved list, stored in preferences), then tells the host: a
 * NewAddressListener, or else the activity finishes with RESULT_OK.
 */
public class AddAddressFragment extends Fragment implements ModifyAddressAsync.ModifyAddress,
        PincodeAsync.PincodeLoader, RippleView.OnRippleCompleteListener, CustomRequestAsync.CustomReqestListener {

    /**
     * Request code for ChangeAddressActivity; onActivityResult acts only on this code.
     */
    private static final int PLACE_INTENT = 1414;

    public interface NewAddressListener {
        void newAddressAdded();
    }

    private FragmentAddAddressBinding mBinding;
    /**
     * Kept so onDestroy can cancel a save or lookup that is still running.
     */
    private ModifyAddressAsync mModifyAddressAsync;
    private PincodeAsync mPincodeAsync;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAddAddressBinding.inflate(inflater, container, false);
        mBinding.saveRippleView.setOnRippleCompleteListener(this);
        mBinding.clearAllRippleView.setOnRippleCompleteListener(this);
        // The progress bar shows only while a save is in flight.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.searchLocationTextView.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), ChangeAddressActivity.class), PLACE_INTENT));
        mBinding.pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes exactly six characters, e.g. after typing the
                // sixth digit. Pasting seven characters doesn't fire. Editing one digit of a full
                // pincode fires again. A pincode set by onResponseSuccess also fires it.
                if (s.length() == 6) {
                    lookUpPincode(s.toString());
                }
            }
        });
        return mBinding.getRoot();
    }

    private void lookUpPincode(String pincode) {
        // Each lookup makes a new task and replaces the reference, so onDestroy cancels the most
        // recent one.
        mPincodeAsync = new PincodeAsync(this, requireActivity());
        mPincodeAsync.executeTask(new Request.RequestBuilder(ApiUrls.API_ADDRESS_PINCODE + pincode, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders()).build());
    }

    @Override
    public void onPincodeSuccess(Response response) {
        if (!isAdded()) return;
        try {
            // optString returns an empty string for a missing key, so a pincode answer without
            // state clears the state field. A body that isn't JSON marks the pincode field
            // instead.
            JSONObject place = new JSONObject(response.getBody());
            mBinding.cityEditText.setText(place.optString("city"));
            mBinding.state.setText(place.optString("state"));
            mBinding.country.setText(place.optString("country"));
        } catch (Exception e) {
            mBinding.pinEditText.setError(getString(R.string.address_not_valid));
        }
    }

    @Override
    public void onPincodeFailed(Response response) {
        // Code 0 shows no pincode error, so a dropped connection leaves the field unmarked.
        if (isAdded() && response.getResponseCode() != 0) {
            mBinding.pinEditText.setError(getString(R.string.address_not_valid));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result data is null when the user backs out of the search, and then nothing is
        // loaded.
        String placeId = data != null ? data.getStringExtra("place_id") : null;
        // "mylocation" asks for the device's position, which this form does not look up.
        if (requestCode == PLACE_INTENT && resultCode == Activity.RESULT_OK && placeId != null && !"mylocation".equals(placeId)) {
            // Stored because loadRequest takes no arguments and reads the place from this field.
            mPlaceId = placeId;
            loadRequest();
        }
    }

    private String mPlaceId;

    @Override
    public void loadRequest() {
        // A plain GET to the Places details endpoint, with no app request headers; the map key
        // comes from a string resource.
        new CustomRequestAsync(this).executeTask(new Request.RequestBuilder(
                "https://maps.googleapis.com/maps/api/place/details/json?place_id=" + mPlaceId + "&key="
                        + getString(R.string.google_map_key), Request.RequestTypeEnum.GET).build());
    }

    /**
     * Fills the form from the place's address_components (locality, administrative_area_level_1,
     * country, postal_code).
     */
    @Override
    public void onResponseSuccess(Response response) {
        if (!isAdded()) return;
        try {
            // A body without result or address_components throws, and the catch below reports it
            // as a failure.
            JSONArray components = new JSONObject(response.getBody()).getJSONObject("result").getJSONArray("address_components");
            for (int i = 0; i < components.length(); i++) {
                JSONObject component = components.getJSONObject(i);
                // The types array is matched as JSON text with quotes, so "sublocality" does not
                // match "locality": its quote comes before "sub". Each component fills at most one
                // field, and a later component of the same type overwrites an earlier one.
                String types = component.getJSONArray("types").toString();
                String name = component.getString("long_name");
                if (types.contains("\"locality\"")) mBinding.cityEditText.setText(name);
                else if (types.contains("\"administrative_area_level_1\"")) mBinding.state.setText(name);
                else if (types.contains("\"country\"")) mBinding.country.setText(name);
                else if (types.contains("\"postal_code\"")) mBinding.pinEditText.setText(name);
            }
        } catch (Exception e) {
            // A malformed place answer shows the same snackbar as a failed request.
            onResponseFailure(response);
        }
    }

    @Override
    public void onResponseFailure(Response response) {
        if (isAdded()) {
            Utils.showSnackbar(getString(R.string.address_not_valid), requireActivity());
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Clear all empties all eight fields. Emptying the pincode doesn't start a lookup because
        // its length is 0.
        if (rippleView.getId() == R.id.clearAllRippleView) {
            for (EditText field : fields(mBinding.nameEditText, mBinding.mobileEditText, mBinding.addressEditText,
                    mBinding.address2EditText, mBinding.pinEditText, mBinding.cityEditText, mBinding.state, mBinding.country)) {
                field.setText("");
            }
        } else if (rippleView.getId() == R.id.save_ripple_view) {
            modifyAddress();
        }
    }

    /**
     * Only collects its arguments into an array for the clear-all loop.
     */
    private static EditText[] fields(EditText... fields) {
        return fields;
    }

    /**
     * The form body of an address (user/addresses POST and PUT), or null after marking the first
     * empty required field.
     */
    static HashMap<String, String> readForm(EditText name, EditText phone, EditText street, EditText landmark,
                                            EditText pincode, EditText city, EditText state, EditText country) {
        // keys and required are parallel arrays. The i-th key is read from the i-th field, and
        // their order decides which empty field is reported first.
        String[] keys = {"name", "phone", "street_address", "pincode", "city", "state", "country"};
        EditText[] required = {name, phone, street, pincode, city, state, country};
        HashMap<String, String> body = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            String value = required[i].getText().toString().trim();
            // Values are trimmed first, so a field of spaces counts as empty. With name filled and
            // phone blank, phone gets the error and focus, and null is returned before later
            // fields are checked.
            if (TextUtils.isEmpty(value)) {
                required[i].setError(required[i].getContext().getString(R.string.field_required));
                required[i].requestFocus();
                return null;
            }
            body.put(keys[i], value);
        }
        // Landmark is optional and is sent even when empty.
        body.put("landmark", landmark.getText().toString().trim());
        return body;
    }

    /**
     * The first message of a 422 {"errors": {"field": ["message"]}} answer.
     */
    static String errorMessage(Response response, String fallback) {
        try {
            // Only the first key from the iterator is used: {"errors": {"phone_number": ["is
            // invalid"]}} gives "phone number is invalid". A body that isn't JSON, has no errors
            // object, has an empty errors object or has a non-array value returns fallback.
            JSONObject errors = new JSONObject(response.getBody()).getJSONObject("errors");
            Iterator<String> keys = errors.keys();
            String key = keys.next();
            JSONArray messages = errors.getJSONArray(key);
            return key.replace('_', ' ') + " " + messages.getString(0);
        } catch (Exception e) {
            return fallback;
        }
    }

    @Override
    public void modifyAddress() {
        HashMap<String, String> body = readForm(mBinding.nameEditText, mBinding.mobileEditText, mBinding.addressEditText,
                mBinding.address2EditText, mBinding.pinEditText, mBinding.cityEditText, mBinding.state, mBinding.country);
        // readForm has already marked and focused the empty field.
        if (body == null) return;
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showSnackbar(getString(R.string.no_internet), requireActivity());
            return;
        }
        // Save stays disabled while the request runs, so one form gives one POST; only
        // onModifyAddressFailed enables it again.
        mBinding.saveRippleView.setEnabled(false);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mModifyAddressAsync = new ModifyAddressAsync(this, requireActivity());
        mModifyAddressAsync.executeTask(new Request.RequestBuilder(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.POST)
                .setHeaders(Headers.getRequestHeaders()).setBody(body).build());
    }

    @Override
    public void onModifyAddressSuccess(Response response) {
        if (!isAdded()) return;
        mBinding.progressBar.setVisibility(View.GONE);
        // The success body is stored as the saved address list.
        new SharedPreferencesManager(requireActivity()).setAddresses(response.getBody());
        Activity activity = requireActivity();
        // A host implementing NewAddressListener handles the result itself; any other host gets
        // RESULT_OK and is finished.
        if (activity instanceof NewAddressListener) {
            ((NewAddressListener) activity).newAddressAdded();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onModifyAddressFailed(Response response) {
        if (!isAdded()) return;
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.saveRippleView.setEnabled(true);
        // Code 0 means no connection. Other codes show the server's first field error, or the
        // generic invalid-address text.
        Utils.showSnackbar(response.getResponseCode() == 0 ? getString(R.string.no_internet)
                : errorMessage(response, getString(R.string.address_not_valid)), requireActivity());
    }

    @Override
    public void onDestroy() {
        if (mModifyAddressAsync != null) mModifyAddressAsync.cancel(true);
        if (mPincodeAsync != null) mPincodeAsync.cancel(true);
        super.onDestroy();
    }
}
