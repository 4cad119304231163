/*
 * Lets the user type an address, looks up Google Places autocomplete predictions for it, shows
 * them in a list and returns the chosen place id to the caller as the activity result. Each text
 * change, and the keyboard search action, goes through showKeywordAddresses. That method cancels
 * the previous request and then either starts a new one or hides the list when the text is empty.
 * The request calls back onAddressLoaded or onAddressLoadFailed. Picking a row or tapping the
 * my-location ripple sets RESULT_OK with a "place_id" extra and finishes the activity.
 */
package com.synera.android.ui.activities;

import app.common.helpers.shared.events.EventTagger;
import app.common.helpers.shared.text.StringBuilders;
import app.common.helpers.shared.text.StringConcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.adapters.AddressSuggestionsAdapter;
import com.synera.android.async.GetAddressSuggestionAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.autosuggest.AddressSuggestion;
import com.synera.android.models.autosuggest.Prediction;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class ChangeAddressActivity extends AnimationActivity implements TextWatcher, GetAddressSuggestionAsync.GoogleAddressLoaded, AddressSuggestionsAdapter.AddressSelectListener, RippleView.OnRippleCompleteListener {
    /**
     * Besides naming the screen, this value is sent as the "Screen" field of the my-location
     * analytics event.
     */
    String TAG = "ChangeAddressActivity";
    private EditText mAddressEditText;
    private RecyclerView mRecyclerView;
    private RelativeLayout mSuggestionListRL;
    private RippleView mMyLocationRippleView;
    private AnimationSet mAnimationSet;
    private GetAddressSuggestionAsync mGetAddressSuggestionAsync;
    /**
     * Holds the predictions from the last successful response and is replaced on each load.
     */
    private List<Prediction> mPreditions;

    /**
     * Each call starts a new async request and overwrites mGetAddressSuggestionAsync; the caller
     * cancels any earlier request first so an older reply cannot replace newer results.
     */
    private void getAddressFromKeyword(CharSequence s) {
        // With no network no request starts and only a short snackbar shows, so the list keeps
        // whatever it showed before.
        if (Utils.isNetworkAvailable(this)) {
            String inputString = "";
            try {
                // Encoding keeps spaces and symbols valid in the query; for example "12 Main St"
                // becomes input=12+Main+St.
                inputString = "input=" + URLEncoder.encode(String.valueOf(s), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The URL is the autocomplete endpoint, then the input, the fixed types=geocode and
            // sensor=false parameters, and the key read from the google_map_key string resource.
            String locationUrl = StringConcat.concatStrings("https://maps.googleapis.com/maps/api/place/autocomplete/json?",
                    StringBuilders.newBuilderWith(inputString, "&types=geocode&sensor=false&key=")
                            .append(Synera.getAppContext().getString(R.string.google_map_key))
                            .toString());
            Request request = new Request.RequestBuilder(locationUrl, Request.RequestTypeEnum.GET).build();
            mGetAddressSuggestionAsync = new GetAddressSuggestionAsync(this);
            mGetAddressSuggestionAsync.execute(request);
        } else {
           Utils.showSnackBar(getString(R.string.no_internet), ChangeAddressActivity.this, Snackbar.LENGTH_SHORT);
        }
    }


    private void initView() {
        mAddressEditText = findViewById(R.id.locationEditText);
        mSuggestionListRL = findViewById(R.id.suggestionRL);
        mMyLocationRippleView = findViewById(R.id.myLocationRippleView);
        mMyLocationRippleView.setOnRippleCompleteListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        // A layout manager is set before any adapter arrives, because a RecyclerView lays out no
        // rows without one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is its own TextWatcher, and only onTextChanged does any work.
        mAddressEditText.addTextChangedListener(this);

        // Passing false means each animation added to the set keeps its own interpolator instead
        // of sharing one.
        mAnimationSet = new AnimationSet(false);
        mAddressEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key runs the lookup again with the full current text, even though
                // onTextChanged already started one; showKeywordAddresses cancels that earlier
                // request first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //if search key is pressed
                    String searchTerm = mAddressEditText.getText().toString();
                    showKeywordAddresses(searchTerm);
                    Utils.hideSoftKeyboard(mAddressEditText.getContext(), mAddressEditText);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    private void showAddressSuggestions(AddressSuggestion addressSuggestion) {
        mPreditions = addressSuggestion.getPredictions();
        // A non-empty result gets a fresh adapter; an empty prediction list fades the panel out
        // instead.
        if (mPreditions.size() > 0) {
            AddressSuggestionsAdapter addressSuggestionsAdapter = new AddressSuggestionsAdapter(this, mPreditions);
            // The fade-in is added only while the panel is GONE, so an already visible list just
            // swaps its adapter without animating again.
            if(mSuggestionListRL.getVisibility() == View.GONE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mSuggestionListRL));
            }
            mRecyclerView.setAdapter(addressSuggestionsAdapter);
        } else {
            showEmptyList();
        }
    }

    private void showEmptyList() {
        if (mSuggestionListRL != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mSuggestionListRL));
        }
    }

    private void showKeywordAddresses(CharSequence s) {
        if (mGetAddressSuggestionAsync != null) {
            mGetAddressSuggestionAsync.cancel(true);
        }
        // A null or empty text, such as deleting the last character, hides the list and makes no
        // network call.
        if (s != null && s.length() > 0) {
            getAddressFromKeyword(s);
        }
        else {
            showEmptyList();
        }
    }

    private void tagMyLocationClickedEvent() {
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put("Screen", TAG);
        // The same map is passed for both data arguments, and the event is named "My Location
        // Clicked".
        EventTagger.tagEventWithEmail(EventManager.getEmailIdKey(), "My Location Clicked", eventData, eventData);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every keystroke, so each typed character cancels the pending request and
        // sends a new one.
        showKeywordAddresses(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAddressLoaded(Response response) {
        Logger.d("GoogleResponse : " , ""+response.getBody());
        try {

            // Any parse or display exception is caught and only printed, which leaves the list
            // unchanged.
            AddressSuggestion addressSuggestion = new Gson().fromJson(response.getBody(), AddressSuggestion.class);
            if (addressSuggestion != null)
                showAddressSuggestions(addressSuggestion);
            else
                showEmptyList();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onAddressLoadFailed(Response response) {
      Logger.d("GoogleResponse : " , ""+response.getBody());
        // A failed request hides the suggestions rather than keeping stale ones.
        showEmptyList();

    }

    @Override
    public void onAddressSelected(String placeId) {
        Logger.d("Place Id : " , placeId);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the selected place id from the result intent under "place_id".
        bundle.putString("place_id", placeId);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onComplete(RippleView v) {
        tagMyLocationClickedEvent();
        Intent intent = new Intent();
        // The same key carries the fixed value "mylocation", so the caller tells the
        // device-location choice apart from a real place id by this value.
        intent.putExtra("place_id", "mylocation");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
