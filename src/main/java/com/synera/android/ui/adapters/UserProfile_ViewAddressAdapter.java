/*
 * Drives a RecyclerView that lists the user's saved addresses below a fixed header row, which
 * opens the add-address flow, and sends delete, list and update requests for those addresses. Row
 * taps set shared fields before anything else runs: mPosition holds the tapped address's list
 * index (adapter position minus one for the header) and mId holds the address to update. The
 * dialog callback, the request builders and the result callbacks then read these fields instead of
 * taking arguments. A successful delete edits the list locally, while a default change is sent as
 * a PUT and then followed by a fresh GET, whose result replaces the list and recomputes the
 * default and shipping indexes. Each bind rewrites an address's default and shipping flags from
 * those indexes and saves the whole list as JSON in shared preferences.
 */
package com.synera.android.ui.adapters;

import app.common.support.diagnostics.CrashlyticsExceptionLog;
import app.common.support.helpers.crash.FirebaseCrashlyticsLog;
import app.common.support.helpers.views.ViewInflater;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.DeleteAddressAsync;
import com.synera.android.async.ListAddressAsync;
import com.synera.android.async.ModifyAddressAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.models.address.ListOfAddress;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.UserProfile_ViewAddressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is itself the callback for all three request tasks and the key listener of the
 * delete dialog, so every request result arrives back on this instance.
 */
public class UserProfile_ViewAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeleteAddressAsync.AddressLoader, ListAddressAsync.AddressLoader, ModifyAddressAsync.ModifyAddress, DialogInterface.OnKeyListener {
    private Activity mActivity;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SharedPreferencesManager mAppSharedPrefs;
    /**
     * Starts as a detached, unchecked CheckBox so the field is never null, and onBindViewHolder
     * later points it at the checkbox of whichever row is bound as the default.
     */
    CheckBox mLastClickedCheckbox;
    //defaultPosition = By default address, shipPosition = selected address for shipping
    private static int defaultPosition = -1, shipPosition = -1;
    /**
     * Adapter position p shows element p - 1 of this list because position 0 is the header;
     * loadAddressSuccess swaps in a new list.
     */
    private ArrayList<Address> mAdresses;
    /**
     * One dialog field serves all three requests: each request start replaces it, and each result
     * callback dismisses whatever it holds if it is still showing.
     */
    private ProgressDialog mProgressDialog;
    private AddressClickListener mAddressClickListener;
    private AddAddressClickListener mAddAddressClickListener;
    private DeleteAddressAsync mDeleteAddressAsync;
    private ListAddressAsync mGetAddressAsync;
    ModifyAddressAsync mModifyAddressAsync;
    /**
     * A list index, not an adapter position; the delete confirmation, the delete callbacks and the
     * edit path all read it after a row sets it.
     */
    int mPosition;
    FirebaseCrashlytics crashlytics;
    private final String TAG = "UserProfile_ViewAddressAdapter";
    /**
     * Holds the address most recently bound in onBindViewHolder.
     */
    private Address address;



    /**
     * The position passed is an index into the address list with the header already excluded.
     */
    public interface AddressClickListener {
        void onEditAddressClicked(int position);
    }

    /**
     * Fired when the ripple on the header row completes.
     */
    public interface AddAddressClickListener {
        void addAddressClicked();
    }
    /**
     * The given list is stored by reference, and the two check positions go into the shared static
     * fields, replacing whatever an earlier adapter left there.
     */
    public UserProfile_ViewAddressAdapter(Context context, Activity activity, ArrayList<Address> adresses, int defaultPositionForCheck, int shipPositionForCheck, AddressClickListener addressClickListener, AddAddressClickListener addAddressClickListener) {
        this.mContext = context;
        this.mActivity = activity;
        this.mAdresses = adresses;
        defaultPosition = defaultPositionForCheck;
        shipPosition = shipPositionForCheck;
        this.mAppSharedPrefs = new SharedPreferencesManager(context);
        // A placeholder checkbox built from the context, so the field holds a real view before any
        // row is bound.
        mLastClickedCheckbox = new CheckBox(mContext);
        mLastClickedCheckbox.setChecked(false);
        this.mAddressClickListener = addressClickListener;
        this.mAddAddressClickListener = addAddressClickListener;
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Wraps the current list in an AddressArray, serializes it with Gson and replaces the stored
     * string; it runs after every bind, before an edit and after a delete or modify success, so
     * the stored copy follows the in-memory flags.
     */
    private void saveAddressDataSharedPref() {
        AddressArray addresses = new AddressArray();
        addresses.setAddresses(mAdresses);
        String addressesString = new Gson().toJson(addresses);
        mAppSharedPrefs.setAddresses(addressesString);
    }

    /**
     * The Yes handler reads mPosition when Yes is pressed, not when the dialog opens, so it
     * deletes whichever index is current at confirmation.
     */
    private void showDeleteConfirmationDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        // set title
        dialogBuilder.setTitle("Delete Address.");

        // set dialog message
        dialogBuilder
                .setMessage("Are are sure you want delete this address?")
                .setCancelable(false)
                .setOnKeyListener(this)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //On delete address Success and Failed view get updated
                        deletedAddress(mPosition);
                    }
                });
        // No only cancels the dialog; no request is sent.
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog dialog = dialogBuilder.create();
        // This re-enables dismissal by an outside touch even though the builder set cancelable to
        // false; the back key is handled separately in onKey.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void deletedAddress(int position) {
        mProgressDialog = ProgressDialog.show(mContext, "Please wait..", "Deleting Address.");
        mProgressDialog.setCancelable(false);

        // The position must be a valid list index; for example, a tap on adapter position 3 gives
        // mPosition 2, so the third address's id goes in the path.
        String urlAddress = "https://api.shop.example/api/v1/user/addresses/" + mAdresses.get(position).getId();

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
        HashMap<String, String> headers = new HashMap<>();

        try {
            // The login response is stored as JSON whose mHeaders holds each auth header as an
            // array; the first entry of each is sent. A missing key throws JSONException, and then
            // no request is sent and the progress dialog is dismissed.
            JSONObject jsonHeaders = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
            // All three request methods build the same nine headers, so a change to authentication
            // has to be made in each of them.
            headers.put("Token", mContext.getString(R.string.token));
            headers.put("access-token", jsonHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonHeaders.getJSONArray("uid").get(0).toString());
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            Request request = new Request.RequestBuilder(urlAddress, Request.RequestTypeEnum.DELETE)
                    .setHeaders(headers)
                    .build();

            // Each call creates a new task, and the field keeps only the latest one, so onDestroy
            // can cancel only that one.
            mDeleteAddressAsync = new DeleteAddressAsync(this);
            mDeleteAddressAsync.executeTask(new Request[]{request});
        } catch (JSONException e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            e.printStackTrace();
            FirebaseCrashlyticsLog.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    @Override
    public int getItemCount() {
        // The extra count is the header row, so an empty list still shows one row.
        return mAdresses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an address row.
        return position == 0 ? VIEW_TYPE.header : VIEW_TYPE.normal;
    }

    /**
     * Row for one address; it handles clicks on the remove button and the default checkbox, and
     * the ripple completion of the edit button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RippleView.OnRippleCompleteListener {
        ImageButton removeBtn;
        TextView name, address, mobile, country, state, city;
        CheckBox checkDefault;
        RippleView editBtn;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            address = view.findViewById(R.id.address);
            city = view.findViewById(R.id.city);
            state = view.findViewById(R.id.state);
            country = view.findViewById(R.id.country);
            mobile = view.findViewById(R.id.mobile);
            checkDefault = view.findViewById(R.id.markDefault);

            removeBtn = view.findViewById(R.id.removeBtn);
            editBtn = view.findViewById(R.id.editBtn);
            editBtn.setOnRippleCompleteListener(this);
            removeBtn.setOnClickListener(this);
            checkDefault.setOnClickListener(this);

            getPosition();

        }

        @Override
        public void onClick(View view) {
            // Converts the adapter position to a list index: adapter position 1 is the first
            // address, index 0, because the header sits at 0.
            mPosition = getPosition() - 1;
            int id = view.getId();
            if (id == R.id.removeBtn) {
                showDeleteConfirmationDialog();
            } else if (id == R.id.markDefault) {
                defaultPosition = mPosition;
                mAdresses.get(defaultPosition).setDefault(1);
                // mId is the field declared at the end of the class; modifyAddress builds the
                // request path from it.
                mId = mAdresses.get(defaultPosition).getId();
                modifyAddress();
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Edit first checks connectivity, then writes the current list to shared preferences,
            // records an event with the email and address id in both analytics managers, and hands
            // the list index to the listener.
            mPosition = getPosition() - 1;
            if (rippleView.getId() == R.id.editBtn) {
                if (Utils.isNetworkAvailable(mContext)) {
                    saveAddressDataSharedPref();
                    Address address = mAdresses.get(mPosition);

                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
                    properties.put("Address Id", String.valueOf(mAdresses.get(mPosition).getId()));
                    EventManager.setClevertapEvents("Edit Address Clicked", properties);
                    FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Edit Address Clicked", properties);
                    mAddressClickListener.onEditAddressClicked(mPosition);
                } else {
                    // When offline, only a snackbar appears and the edit listener is not called.
                    Utils.showSnackBar(mActivity.getString(R.string.no_internet), mActivity, 0);
                }
            }
        }
    }

    /**
     * Header row at position 0; a ripple completion goes straight to the add-address listener,
     * with no network check.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {
        public RippleView mViewAddressAddAddressRippleView;

        public HeaderViewHolder(View view) {
            super(view);
            mViewAddressAddAddressRippleView = view.findViewById(R.id.viewAddressAddAddressRippleView);
            mViewAddressAddAddressRippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            mAddAddressClickListener.addAddressClicked();
        }
    }

    @Override
    public void loadAddressFailed(Response response) {
        if (mActivity instanceof UserProfile_ViewAddressActivity) {
            ((UserProfile_ViewAddressActivity) mActivity).onNoInternet();
        }
    }

    @Override
    public void loadAddressList() {
        mProgressDialog = ProgressDialog.show(mContext, "Please Wait..", "Loading addresses");
        mProgressDialog.setCancelable(true);
        HashMap<String, String> headers = new HashMap<>();

        try {
            JSONObject jsonHeaders = new JSONObject(mAppSharedPrefs.getLoginResponse()).getJSONObject("mHeaders");
            headers.put("Token", mContext.getString(R.string.token));
            headers.put("access-token", jsonHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonHeaders.getJSONArray("uid").get(0).toString());
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            String urlAddress = "https://api.shop.example/api/v1/user/addresses";

            Request request = new Request.RequestBuilder(urlAddress, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();


            // This task also receives the activity; its results arrive at loadAddressSuccess or
            // loadAddressFailed.
            mGetAddressAsync = new ListAddressAsync(this, mActivity);
            mGetAddressAsync.executeTask(new Request[]{request});
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlyticsLog.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    @Override
    public void loadAddressSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (response.getResponseCode() == 200) {
            // The body is parsed with Gson into a ListOfAddress wrapper, and its address list
            // becomes the new data.
            ListOfAddress listOfAddresses = (new Gson()).fromJson(response.getBody(), ListOfAddress.class);
            ArrayList<Address> addresses = listOfAddresses.getAddresses();
            Logger.d(TAG, "Total names" + listOfAddresses.getAddresses());

            for (int i = 0; i < addresses.size(); i++) {
                //Check the default position i.e. which address is marked as default among list of all addresses
                if (addresses.get(i).getDefault() == 1) {
                    defaultPosition = i;
                    break;
                }
            }
            // With no flagged default the first address is made default; an empty list keeps -1.
            if (defaultPosition == -1 && !addresses.isEmpty()) {
                defaultPosition = 0;
                addresses.get(0).setDefault(1);
            }
            for (int i = 0; i < addresses.size(); i++) {
                //Check the ship position i.e. which address is used for shipping purposes
                if (addresses.get(i).getShipAddressStatus()) {
                    shipPosition = i;
                    break;
                }
            }
            // With no address marked for shipping, shipping follows the default; for example, a
            // default at index 1 makes shipPosition 1.
            if (shipPosition == -1) {
                shipPosition = defaultPosition;
            }
            // The list reference is replaced, so the list passed to the constructor is no longer
            // used by the adapter.
            mAdresses = addresses;
            notifyDataSetChanged();
            if (defaultPosition != -1) {
                // This needs mRecyclerView, which is set only once the adapter has been attached
                // to a RecyclerView.
                mRecyclerView.smoothScrollToPosition(defaultPosition);
            }
        }
    }

    @Override
    public void modifyAddress() {
        mProgressDialog = ProgressDialog.show(mContext, "Please wait..", "Modifying Address.");
        mProgressDialog.setCancelable(false);
        String urlAddress = "https://api.shop.example/api/v1/user/addresses/" + mId;
        HashMap<String, String> params = new HashMap<>();
        Address address = mAdresses.get(defaultPosition);
        params.put("name", address.getName());
        params.put("street_address", address.getStreetAddress());
        params.put("landmark", address.getLandmark());
        params.put("city", address.getCity());
        params.put("state", address.getState());
        params.put("country", address.getCountry());
        params.put("pincode", address.getPincode());
        params.put("phone", address.getPhone());
        // The flag is sent in its string form, so a newly marked default sends "1".
        params.put("default", address.getDefault().toString());
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
        HashMap<String, String> headers = new HashMap<>();

        try {
            JSONObject jsonHeaders = new JSONObject(sharedPreferencesManager.getLoginResponse()).getJSONObject("mHeaders");
            headers.put("Token", mContext.getString(R.string.token));
            headers.put("access-token", jsonHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonHeaders.getJSONArray("uid").get(0).toString());
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            Request request = new Request.RequestBuilder(urlAddress, Request.RequestTypeEnum.PUT)
                    .setBody(params)
                    .setHeaders(headers)
                    .build();

            // Like the list task, this task also receives the activity.
            mModifyAddressAsync = new ModifyAddressAsync(this, mActivity);
            mModifyAddressAsync.executeTask(new Request[]{request});
        } catch (JSONException e) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The old default still carries its flag in the model, so the default moves back to it.
            for (int i = 0; i < mAdresses.size(); i++) {
                if (i != defaultPosition && mAdresses.get(i).getDefault() == 1) {
                    mAdresses.get(defaultPosition).setDefault(0);
                    defaultPosition = i;
                    break;
                }
            }
            // Rebinding sets each checkbox from the restored defaultPosition, and each bind also
            // rewrites the flags and saves the list.
            notifyDataSetChanged();
            Utils.showSnackBar(mActivity.getString(R.string.modify_address_failed), mActivity, 0);
            e.printStackTrace();
            FirebaseCrashlyticsLog.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (i == 0) {
            return;
        }

         address = mAdresses.get(i - 1);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(address.getName());
        viewHolder.city.setText(address.getCity());
        viewHolder.address.setText(address.getStreetAddress());
        // The state line joins state and pincode, so a state "S" with pincode "12345" shows "S -
        // 12345".
        viewHolder.state.setText(address.getState() + " - " + address.getPincode());
        viewHolder.country.setText(address.getCountry());
        viewHolder.mobile.setText(" : " + address.getPhone());
        // Now a list index; it is at least 0 here because position 0 returned earlier.
        i = i - 1;
        if (i >= 0) {
            if (i == defaultPosition) {
                viewHolder.checkDefault.setChecked(true);
                mAdresses.get(i).setDefault(1);
                // Points the tracked checkbox at the default row's checkbox.
                mLastClickedCheckbox = viewHolder.checkDefault;
            } else {
                viewHolder.checkDefault.setChecked(false);
                mAdresses.get(i).setDefault(0);
            }
            if (i == shipPosition) {
                mAdresses.get(i).setShipAddressStatus(true);
            } else {
                mAdresses.get(i).setShipAddressStatus(false);
            }
        }
        // This runs on every bind, including rebinds during scrolling, so each bind writes shared
        // preferences.
        saveAddressDataSharedPref();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE.header:
                View headerItemView = ViewInflater.inflateView(parent, R.layout.list_item_add_address_header, parent, false);
                viewHolder = new UserProfile_ViewAddressAdapter.HeaderViewHolder(headerItemView);
                break;
            case VIEW_TYPE.normal:
                View itemView = ViewInflater.inflateView(parent, R.layout.user_profile_list_item_address, parent, false);
                viewHolder = new UserProfile_ViewAddressAdapter.ViewHolder(itemView);
                break;
            default:
                View defaultItemView = ViewInflater.inflateView(parent, R.layout.user_profile_list_item_address, parent, false);
                viewHolder = new UserProfile_ViewAddressAdapter.ViewHolder(defaultItemView);
                break;
        }
        return viewHolder;
    }

    /**
     * Holds the constants that getItemViewType returns; the private constructor stops anyone
     * creating an instance.
     */
    public static class VIEW_TYPE {
        public static final int header = 0;
        public static final int normal = 1;

        private VIEW_TYPE() {
        }
    }

    @Override
    public void onDeleteAddressFailed(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        String msg = "";
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(mActivity.getString(R.string.no_internet), mActivity, 0);
        } else {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            properties.put("Address Id", String.valueOf(mAdresses.get(mPosition).getId()));
            try {
                properties.put("Response", response.getBody());
                properties.put("Response Code", String.valueOf(response.getResponseCode()));
            } catch (Exception e) {
                CrashlyticsExceptionLog.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
            EventManager.setClevertapEvents("Delete Address Failed", properties);

            String body = response.getBody();

            // For each key whose value is an array, the first string is taken, so the last such
            // key wins; for example, {"errors":{"id":["not found"]}} yields "not found".
            try {
                JSONObject object = (new JSONObject(body)).getJSONObject("errors");
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (object.get(key) instanceof JSONArray) {
                        msg = ((JSONArray) object.get(key)).getString(0);
                    }
                }
            } catch (Exception e) {
                CrashlyticsExceptionLog.logExceptionToCrashlytics(new StringBuilder(), TAG, " Error JSON issue in delete Address\n", e, crashlytics);
            }
            // A 204 response overrides any parsed text with the fixed failure message.
            if (response.getResponseCode() == 204) {
                msg = mActivity.getString(R.string.delete_address_failed);
            }
            Utils.showSnackBar(msg, mActivity, 0);
        }
    }

    @Override
    public void onDeleteAddressSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Address Id", String.valueOf(mAdresses.get(mPosition).getId()));
        EventManager.setClevertapEvents("Delete Address Success", properties);
        Logger.d(TAG, "Respone code : " + response.getResponseCode());
        if (defaultPosition == mPosition) {
            defaultPosition = 0;
        } else if (mPosition < defaultPosition) {
            defaultPosition--;
        }
        mAdresses.get(defaultPosition).setDefault(1);
        if (shipPosition == mPosition) {
            shipPosition = 0;
        } else if (mPosition < shipPosition) {
            shipPosition--;
        }
        mAdresses.get(shipPosition).setShipAddressStatus(true);
        // The removal comes after the index updates, and notifyDataSetChanged then rebinds rows,
        // which rewrites their flags from the new indexes.
        mAdresses.remove(mPosition);
        notifyDataSetChanged();
        // Deleting the last address finishes the host screen, which requires the context to be an
        // Activity.
        if (mAdresses.size() == 0) {
            ((Activity) mContext).finish();
        }
        saveAddressDataSharedPref();

    }


    /**
     * Cancels the latest task of each kind, allowing interruption; a task that was never started
     * is skipped.
     */
    public void onDestroy() {
        if (mDeleteAddressAsync != null) {
            mDeleteAddressAsync.cancel(true);
        }
        if (mGetAddressAsync != null) {
            mGetAddressAsync.cancel(true);
        }
        if (mModifyAddressAsync != null) {
            mModifyAddressAsync.cancel(true);
        }
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            arg0.dismiss();
        }
        return true;
    }

    @Override
    public void onModifyAddressFailed(Response response) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Address Id", String.valueOf(mId));
        try {
            properties.put("Response", response.getBody());
            properties.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            CrashlyticsExceptionLog.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
        }
        EventManager.setClevertapEvents("Mark As Default Address Failed", properties);

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        Utils.showSnackBar(mActivity.getString(R.string.modify_address_failed), mActivity, 0);
        loadAddressList();
    }

    @Override
    public void onModifyAddressSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Address Id", String.valueOf(mId));
        EventManager.setClevertapEvents("Mark As Default Address Success", properties);

        saveAddressDataSharedPref();
        loadAddressList();
    }

    /**
     * Id of the address being marked as default; ViewHolder.onClick sets it, and modifyAddress and
     * both modify callbacks read it for the path and the events.
     */
    long mId;
}
