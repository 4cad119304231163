/*
 * Shows a dialog where the user picks a star rating and writes review text, then posts both with
 * auth headers through AddReviewAsync. Arguments set in newInstance prefill the name label, rating
 * and text in onViewCreated. Tapping the ripple button runs onComplete, which checks the input
 * before addReview shows a progress dialog and starts the request. AddReviewAsync reports back
 * through onAddReviewSuccess or onAddReviewFailed; both close the progress dialog and this
 * fragment and log an analytics event. On dismissal, a successful submission is reported to the
 * static listener or else to a product detail target fragment, and a local "reviews_update"
 * broadcast is sent.
 */
package com.synera.android.ui.fragments;

import app.core.logging.LogHelper;
import app.core.reporting.crash.CrashLogHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.diagnostics.PaymentCallbacks;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.AddReviewAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteReviewDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener, AddReviewAsync.ReviewLoader {

    /**
     * Called from onDismiss, and only when the server accepted the review.
     */
    public interface WriteReviewClickListener {
        void onReviewSubmitted();
    }

    /**
     * Static, so the listener from the latest newInstance call is shared by every instance and
     * survives a configuration change; it is cleared when this fragment is finally destroyed.
     */
    static WriteReviewClickListener sWriteReviewClickListener;
    RatingBar mRatingBar;
    TextView mReviewName;
    EditText mReviewEditText;
    RippleView mReviewButtonRippleComtainer;
    /**
     * Whole-star rating captured in addReview; the analytics events and onDismiss read it
     * afterwards.
     */
    int mRating;
    /**
     * Set in addReview from the design_id argument, so it stays null if the dialog closes before
     * any submission; it is sent in the reviews_update broadcast.
     */
    String mDesignId;
    boolean mButtonClicked = false;
    ProgressDialog mProgressDialog;

    /**
     * Set only by onAddReviewSuccess; onDismiss uses it to decide whether to notify anyone and
     * broadcast.
     */
    boolean mReviewSubmitted = false;
    /**
     * Assigned in onCreateView; the JSON error handlers in addReview report through it.
     */
    FirebaseCrashlytics crashlytics;
    AnimationSet mAnimationSet;
    /**
     * Latest submission task, kept so that cancelling the progress dialog can cancel it.
     */
    AddReviewAsync mAddReviewAsync;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final String TAG = WriteReviewDialogFragment.class.getSimpleName();

    /**
     * The listener goes into the static field rather than the bundle, so each call replaces the
     * listener of any earlier instance. A null rating is left out of the bundle, so onViewCreated
     * leaves the rating bar at its default.
     */
    public static WriteReviewDialogFragment newInstance(String name, int designId, Integer rating,
                                                        String userReview,
                                                        @Nullable WriteReviewClickListener clickListener
    ) {
        WriteReviewDialogFragment writeReviewDialogFragment = new WriteReviewDialogFragment();
        sWriteReviewClickListener = clickListener;

        Bundle args = new Bundle();
        args.putString("user_name", name);
        args.putInt("design_id", designId);
        if (rating != null)
            args.putInt("user_rating", rating);
        args.putString("user_review", userReview);
        writeReviewDialogFragment.setArguments(args);

        return writeReviewDialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRatingBar = view.findViewById(R.id.rate);
        mReviewButtonRippleComtainer = view.findViewById(R.id.review_container);
        mReviewButtonRippleComtainer.setOnRippleCompleteListener(this);
        mReviewEditText = view.findViewById(R.id.review);
        mReviewName = view.findViewById(R.id.reviewer_name);
        // Must be set before onComplete reads the review length limit from it.
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();

        if (getArguments().get("user_name") != null && !TextUtils.isEmpty(getArguments().get("user_name").toString())) {
            mReviewName.setText("Review by " + getArguments().get("user_name"));
        } else {
            mReviewName.setText("Review");
        }

        // The stored int is turned to text and parsed back as a float for the bar, so 4 becomes
        // 4.0 stars.
        if (getArguments().get("user_rating") != null)
            mRatingBar.setRating(Float.parseFloat(getArguments().get("user_rating").toString()));

        if (getArguments().get("user_review") != null)
            mReviewEditText.append(getArguments().get("user_review").toString());

        // Built once per view and shown only by addReview. Cancelling it, for example with the
        // back button, calls cancel(true) on a task that is still running, which also requests
        // interruption.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.adding_review));
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(dialog -> {
            if (mAddReviewAsync != null && mAddReviewAsync.getStatus() == AsyncTask.Status.RUNNING)
                mAddReviewAsync.cancel(true);
        });
    }

    /**
     * Reads mDesignId and mRating, which addReview sets, so it is only meaningful after a
     * submission.
     */
    private void tagWriteReviewSuccess() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(),
                EventManager.getEmailIdValue());
        eventProperties.put("Design Id", mDesignId);
        eventProperties.put("Design Rating", String.valueOf(mRating));
        EventManager.tagEvent("Product Rate Success", eventProperties);
    }

    private void tagWriteReviewFailure(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(),
                EventManager.getEmailIdValue());
        eventProperties.put("Design Id", mDesignId);
        eventProperties.put("Design Rating", String.valueOf(mRating));
        // Also records the raw response body so failures can be told apart in analytics.
        eventProperties.put("Rate Product Fail Response", response.getBody());
        EventManager.tagEvent("Product Rate Failure", eventProperties);
    }

    /**
     * Builds the body {"review": {"rating", "review", "design_id"}} with every value sent as a
     * string, adds the auth headers, and starts AddReviewAsync, whose outcome arrives in
     * onAddReviewSuccess or onAddReviewFailed. A JSONException in either try block is logged, and
     * the request is still sent with whatever was added before the failure.
     */
    @Override
    public void addReview() {
        mProgressDialog.show();
        // The cast truncates half stars, so a 3.5 rating is sent as 3.
        mRating = (int) (mRatingBar.getRating());
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        JSONObject parameters = new JSONObject();
        // design_id was stored as an int, so this yields its decimal text, e.g. 42 becomes "42".
        mDesignId = String.valueOf(getArguments().get("design_id"));
        JSONObject reviewIdParameters = new JSONObject();
        try {
            reviewIdParameters.put("rating", String.valueOf(mRating));
            reviewIdParameters.put("review", String.valueOf(mReviewEditText.getText()));
            reviewIdParameters.put("design_id", String.valueOf(getArguments().get("design_id")));
            parameters.put("review", reviewIdParameters);
        } catch (JSONException e) {
            e.printStackTrace();
            CrashLogHelper.logException(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        HashMap<String, String> headersHashMap = new HashMap<>();
        headersHashMap.put("Token", getString(R.string.token));
        Logger.v("Device Id", LogHelper.putWithLabel(headersHashMap, "Device-ID", NetworkUtil.getDeviceId(getActivity()),
                        "DEVICE_ID: ").append(NetworkUtil.getDeviceId(getActivity())).toString());

        try {
            // Auth values come from the saved login response, whose mHeaders object maps each
            // header name to an array; only the first element of each array is used. If that JSON
            // is missing or malformed, the exception skips the rest of this block, so app_source,
            // app_version and Sub-App are left out as well.
            JSONObject loginResponse = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject headers = loginResponse.getJSONObject("mHeaders");
            headersHashMap.put("access-token", headers.getJSONArray("access-token").get(0).toString());
            headersHashMap.put("client", headers.getJSONArray("client").get(0).toString());
            headersHashMap.put("token-type", headers.getJSONArray("token-type").get(0).toString());
            Logger.v("Token Type", "TOKEN TYPE: " + headers.getJSONArray("token-type").get(0).toString());
            headersHashMap.put("uid", headers.getJSONArray("uid").get(0).toString());
            headersHashMap.put("app_source", NetworkUtil.getSource());
            headersHashMap.put("app_version", NetworkUtil.getAppVersion());
            headersHashMap.put("Sub-App",
                    EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            CrashLogHelper.logException(new StringBuilder(), TAG, " \n", e, crashlytics);
        }

        Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/user/reviews"
                , Request.RequestTypeEnum.POST)
                .setHeaders(headersHashMap)
                .setBodyJson(parameters)
                .build();

        // A new task is made for each submission and replaces the reference the cancel listener
        // checks.
        mAddReviewAsync = new AddReviewAsync(this, getActivity());
        mAddReviewAsync.executeTask(new Request[]{request});
    }

    @Override
    public void onAddReviewFailed(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        dismiss();
        if (response.getResponseCode() == 0)
            Utils.showSnackBar(getString(R.string.check_connection), getActivity(), 0);
        else if (response.getResponseCode() == 422) {
            try {
                String errorResponse = new JSONObject(response.getBody()).getString("errors");
                Utils.showSnackBar(errorResponse, getActivity(), 0);
            } catch (JSONException e) {
                Utils.showSnackBar("Cannot review this product.", getActivity(), 0);
                e.printStackTrace();
            }
        } else if (response.getResponseCode() == 500)
            Utils.showSnackBar(getString(R.string.internal_server_error), getActivity(), 0);
        tagWriteReviewFailure(response);
    }

    @Override
    public void onAddReviewSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Set before dismiss so that onDismiss sees the success when it runs.
        mReviewSubmitted = true;
        dismiss();
        Utils.showSnackBar(getString(R.string.review_success), getActivity(), 0);
        tagWriteReviewSuccess();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        mButtonClicked = true;

        if (rippleView.getId() == R.id.review_container) {
            if (mRatingBar.getRating() == 0)
                Toast.makeText(getActivity(), "Kindly give your rating for the product", Toast.LENGTH_LONG).show();
            else if (mReviewEditText.getText().length() > 0 && mReviewEditText.getText().length() < mFirebaseRemoteConfig.getLong(EventManager.REVIEW_LIMIT))
                Toast.makeText(getActivity(), "Review should be " + mFirebaseRemoteConfig.getLong(EventManager.REVIEW_LIMIT) + " characters or more", Toast.LENGTH_LONG).show();
            else { // All input fields correct
                Utils.hideSoftKeyboard(rippleView.getContext(), rippleView);
                addReview();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mAnimationSet = new AnimationSet(false);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to come before the dialog's content is set, and DialogFragment
        // sets that content only after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, windowLayoutParams);
        // The slide animation is set on params filled by PaymentCallbacks.copyDialogLayoutParams,
        // and these replace the window's attributes.
        windowLayoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(windowLayoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Fetched here so it is ready before addReview, which can only run after the view exists.
        crashlytics = FirebaseCrashlytics.getInstance();
        View view = inflater.inflate(R.layout.fragment_dialog_write_review, container, false);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (sWriteReviewClickListener != null) {
            if (mReviewSubmitted)
                sWriteReviewClickListener.onReviewSubmitted();
        } else if (getTargetFragment() instanceof ProductDetailFragment) {
            if (mReviewSubmitted) {
                ProductDetailFragment fragment = (ProductDetailFragment) getTargetFragment();
                fragment.onReviewSubmitted(mRating, mReviewEditText.getText().toString());
            }
        } else if (getTargetFragment() instanceof ProductDetailWithSimilarProductsFragment) {
            if (mReviewSubmitted) {
                ProductDetailWithSimilarProductsFragment fragment = (ProductDetailWithSimilarProductsFragment) getTargetFragment();
                fragment.onReviewSubmitted(mRating, mReviewEditText.getText().toString());
            }
        }
        if (mReviewSubmitted) {
            Intent intent = new Intent("reviews_update");
            intent.putExtra("designerId", mDesignId);
            // Uses the activity as the context, so the fragment must still be attached when the
            // dialog is dismissed.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String bugWorkaround = "WORKAROUND_FOR_BUG_19917_KEY";
        String bugWorkaroundCode = "WORKAROUND_FOR_BUG_19917_VALUE";
        outState.putString(bugWorkaround, bugWorkaroundCode);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null || !getActivity().isChangingConfigurations())
            sWriteReviewClickListener = null;
    }
}
