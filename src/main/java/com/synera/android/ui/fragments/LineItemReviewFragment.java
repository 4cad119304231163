/*
 * Shows one product from an order for review and sends the buyer's rating, optional text and
 * questionnaire answers to the server. onCreate parses the product and the question list from the
 * fragment arguments with Gson, and onViewCreated binds the views and builds the questionnaire
 * adapter from that same question list. A click on submit or retry checks the network and the
 * rating, then calls submitLineItemFeedback, which builds headers and a JSON body and runs
 * SubmitLineItemReviewAsync. That task reports back through submitFeedbackSuccess or
 * submitFeedbackFailed, which advance via LineItemListener, switch to the retry panel, or close
 * the activity. The rating lives in mLineItemRating, and onDestroy cancels any pending task and
 * progress dialog.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.SubmitLineItemReviewAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.surveys.LineItem;
import com.synera.android.models.surveys.Question;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.LineItemQuestionsAdapter;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class LineItemReviewFragment extends Fragment implements View.OnClickListener, SubmitLineItemReviewAsync.LineItemLoader {

    /**
     * Used as a prefix for Crashlytics and debug logs, and passed to the product image view as its
     * calling class.
     */
    static final String TAG = "LineItemReviewFragment";
    FirebaseCrashlytics crashlytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Context mContext;
    /**
     * mCounter and mCount are kept as strings from the arguments and only shown as "-
     * counter/count -" text; mOrderId goes into the request body.
     */
    private String mCounter, mCount, mOrderId;
    private Button mRetryButton, mSubmitButton;
    private LineItemQuestionsAdapter mLineItemAdapter;
    private LineItem mLineItem;
    private List<Question> mReviewQuestion;
    private RatingBar mRatingBarInput;
    private RecyclerView mQuestionnaire;
    private WrapContentDraweeView mProductImageView;
    /**
     * Stays null until the user touches the rating bar; both null and 0 count as "not rated" in
     * onClick.
     */
    private Float mLineItemRating;
    private ProgressDialog mProgressDialog;
    private TextView mProductTitle, mTextCount, mCountCounter, mLineItemHeader;
    private EditText mReviewEditText;
    /**
     * Kept so onDestroy can cancel a request that is still running when the fragment goes away.
     */
    private SubmitLineItemReviewAsync mSubmitLineItemReviewAsync;
    private SharedPreferencesManager mAppSharedPrefs;
    /**
     * Receives showNextLineItem after a successful submit or a 422 reply; only the one-argument
     * constructor sets it.
     */
    private LineItemListener mLineItemListener;
    private Long mStartTime;
    private ScrollView mScrollContainer;
    /**
     * One reusable set that showNoInternet and showReviewContainer reset before adding a fade-in,
     * so only one panel animates at a time.
     */
    private AnimationSet mAnimationSet;
    private LinearLayout mNoInternetLL, mReviewContainer;
    private RelativeLayout mLayoutContainer;

    public LineItemReviewFragment() {
    }

    public LineItemReviewFragment(LineItemListener lineItemListener) {
        mLineItemListener = lineItemListener;
    }

    /**
     * Maps the answered question ids to their question types and joins them with commas. For
     * example, ids ["3","7"], where question 3 has type "fit" and 7 has type "color", give
     * "fit,color". Output order follows the ids list, and an empty or null input gives an empty
     * string.
     */
    private String getIssues(List<String> issues) {
        List<String> questionTagList = new ArrayList<>();
        if (mReviewQuestion != null && issues != null) {
            for (String tagId : issues) {
                for (Question question : mReviewQuestion) {
                    // Each id arrives as a string key from the adapter's answer map, so it is
                    // parsed to an Integer before comparing with the question id.
                    if (question.getId().equals(Integer.parseInt(tagId))) {
                        questionTagList.add(question.getType());
                    }
                }
            }
        }
        return TextUtils.join(",", questionTagList);
    }

    private void initLineItemsContainerView(View view) {
        mReviewContainer = (LinearLayout) view.findViewById(R.id.review_container);
        mScrollContainer = (ScrollView) view.findViewById(R.id.scroll_container);
        mLineItemHeader = (TextView) view.findViewById(R.id.line_item_header);
        mProductImageView = (WrapContentDraweeView) view.findViewById(R.id.productImageView);
        mProductTitle = (TextView) view.findViewById(R.id.product_title);
        mSubmitButton = (Button) view.findViewById(R.id.submit_review);
        mRatingBarInput = (RatingBar) view.findViewById(R.id.ratingBarInput);
        mQuestionnaire = (RecyclerView) view.findViewById(R.id.review_questionnaire);
        mCountCounter = (TextView) view.findViewById(R.id.count_counter);
        mReviewEditText = (EditText) view.findViewById(R.id.review_text);
        mTextCount = (TextView) view.findViewById(R.id.word_count);

        // Focus goes to the image instead of the EditText, so the screen does not open with the
        // keyboard up.
        mProductImageView.requestFocus();

        mSubmitButton.setOnClickListener(this);

        // While a finger is on the review box, the enclosing scroll view is told not to intercept
        // touches, so the text box can scroll its own content. On ACTION_UP interception is
        // allowed again. Returning false lets the EditText still handle the event.
        mReviewEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.review_text) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        mReviewEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 250 characters remain, e.g. 40 typed characters display 210.
                int remainingCharacterCount = 250 - s.length();
                mTextCount.setText(String.valueOf(remainingCharacterCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRatingBarInput.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mLineItemRating = rating;
            }
        });

        // The header text comes straight from the "lineitem_header" argument, whether or not the
        // product data parsed.
        mLineItemHeader.setText(getArguments().getString("lineitem_header"));
        // mLineItem is null when onCreate found no product data; then image, title, counter and
        // questionnaire are left unset and mLineItemAdapter stays null, which makes
        // submitLineItemFeedback do nothing.
        if (mLineItem != null) {
            // Uses the large image size, with a scheme added when the stored URL lacks one, before
            // handing it to the image view as a Uri.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mLineItem.getSizes().getLarge()));
            mProductImageView.setCallingClass(TAG);
            mProductImageView.setImageURI(uri);
            mProductTitle.setText(mLineItem.getTitle());
            // E.g. mCounter "2" and mCount "5" display "- 2/5 -".
            mCountCounter.setText("- " + mCounter + "/" + mCount + " -");

            // Stitching questions must be dropped before the adapter below is built, because the
            // adapter is given this same list.
            if (!mLineItem.getStitchingRequired()) {
                removeStitichingQuestions();
            }

            // Vertical scrolling is turned off so the questionnaire lays out at full height and
            // the outer ScrollView does all scrolling.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
            customLinearLayoutManager.setScrollEnabled(false);
            mQuestionnaire.setLayoutManager(customLinearLayoutManager);
            mLineItemAdapter = new LineItemQuestionsAdapter(getActivity(), mReviewQuestion);
            mQuestionnaire.setAdapter(mLineItemAdapter);
        }

        // Plays an 800 ms "boop" on the rating bar to draw the eye to it when the form appears.
        AnimationUtil.createBoopAnimation(mRatingBarInput, 800L);
    }

    private void initNoInternetView(View view) {
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.no_internet_ll);
        mRetryButton = (Button) view.findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(this);
    }

    /**
     * Keeps the outer container reference needed by the panel-switching methods, then binds the
     * form and the no-internet panel.
     */
    private void initViews(View view) {
        mLayoutContainer = view.findViewById(R.id.layout_container);
        initLineItemsContainerView(view);
        initNoInternetView(view);
    }

    /**
     * Removes every question whose type equals "stitching" regardless of case; questions with a
     * null type stay. The ListIterator's remove is used so the list can shrink while it is being
     * walked.
     */
    private void removeStitichingQuestions() {
        if (mReviewQuestion != null) {
            ListIterator<Question> iterator = mReviewQuestion.listIterator();
            while (iterator.hasNext()) {
                Question question = iterator.next();
                if (question.getType() != null && question.getType().equalsIgnoreCase("stitching")) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Hides the review form and fades in the retry panel.
     */
    private void showNoInternet() {
        mAnimationSet.reset();
        mLayoutContainer.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Reverse of showNoInternet: hides the retry panel and fades the form back in.
     */
    private void showReviewContainer() {
        mAnimationSet.reset();
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mLayoutContainer));
    }

    /**
     * Records one analytics event per submit attempt, with the URL, body and status, and sends the
     * same map to both event managers. Only status 200 counts as "Success". A missing "Source"
     * argument is logged as the text "null".
     */
    private void tagSubmitFeedback(Response response) {
        HashMap<String, String> event = new HashMap<>();
        if (response.getResponseCode() == 200) {
            event.put("Event State", "Success");
        } else {
            event.put("Event State", "Failure");
        }
        event.put("Email Id", NewEventManager.getEmailId());
        event.put("Login Info", NewEventManager.getLoginInfo());
        event.put("Source", getArguments().getString("Source", "null"));
        event.put("Request URL", response.getRequest().getUrl());
        event.put("Request Body", String.valueOf(response.getRequest().getBodyJson()));
        event.put("Response Code", String.valueOf(response.getResponseCode()));

        NewEventManager.tagNewEvent("LineItem Feedback", event);
        EventManager.tagEvent("LineItem Feedback", event);
    }

    @Override
    public void onClick(View view) {
        // The connectivity check runs before either button is handled, so neither path sends a
        // request while offline.
        if (Utils.isNetworkAvailable(getActivity())) {
            switch (view.getId()) {
                // Retry restores the form and resends only if a rating exists; it does not repeat
                // the review-length check.
                case R.id.retry_button:
                    showReviewContainer();
                    if (mLineItemRating != null && mLineItemRating != 0) {
                        submitLineItemFeedback();
                    } else {
                        Toast.makeText(mContext, "Please Rate!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.submit_review:
                    // A review is rejected only when it is non-empty and shorter than the
                    // remote-config limit. For example, with a limit of 20, 10 characters are
                    // rejected, while 0 or 25 characters pass.
                    if (mReviewEditText.getText().length() > 0 && mReviewEditText.getText().length() < mFirebaseRemoteConfig.getLong(EventManager.REVIEW_LIMIT)) {
                        Toast.makeText(getActivity(), "Review should be " + mFirebaseRemoteConfig.getLong(EventManager.REVIEW_LIMIT) + " characters or more", Toast.LENGTH_LONG).show();
                    } else {
                        Utils.hideSoftKeyboard(mContext, mReviewEditText);
                        // With no rating, the view scrolls back to the product image's top and
                        // replays a shorter 300 ms boop on the rating bar instead of submitting.
                        if (mLineItemRating == null || mLineItemRating == 0) {
                            mScrollContainer.smoothScrollTo(0, mProductImageView.getTop());
                            AnimationUtil.createBoopAnimation(mRatingBarInput, 300L);
                            Toast.makeText(mContext, "Please Rate!", Toast.LENGTH_SHORT).show();
                        } else {
                            submitLineItemFeedback();
                        }
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // false means each animation added later keeps its own interpolator.
        mAnimationSet = new AnimationSet(false);
        Bundle bundle = getArguments();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        crashlytics = FirebaseCrashlytics.getInstance();
        // Both "line_item" and "review_question" must be present; otherwise only a toast is shown
        // and the product fields stay null.
        if (bundle.containsKey("line_item") && bundle.containsKey("review_question")) {
            Gson gson = new Gson();
            // An anonymous TypeToken keeps the generic List<Question> type, so Gson builds
            // Question objects instead of plain maps.
            Type type = new TypeToken<List<Question>>() {
            }.getType();
            mOrderId = bundle.getString("order_id");
            mLineItem = gson.fromJson(bundle.getString("line_item"), LineItem.class);
            mReviewQuestion = gson.fromJson(bundle.getString("review_question"), type);
            mCounter = bundle.getString("line_item_count");
            mCount = bundle.getString("total_line_item");
        } else {
            Toast.makeText(mContext, "No Product Data!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_line_item_review, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the fragment's window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // cancel(true) may interrupt the running task; the reference is cleared afterwards.
        if (mSubmitLineItemReviewAsync != null && !mSubmitLineItemReviewAsync.isCancelled()) {
            mSubmitLineItemReviewAsync.cancel(true);
            mSubmitLineItemReviewAsync = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Created after the views, so it exists before any click can reach submitLineItemFeedback,
        // which reads it.
        mAppSharedPrefs = new SharedPreferencesManager(mContext);
    }

    @Override
    public void submitFeedbackFailed(Response response) {
        // The callback can arrive after the fragment is detached; isAdded guards every use of the
        // context and activity below.
        if (isAdded()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // Status 0 is treated as no connection: the form is swapped for the retry panel, whose
            // button calls submitLineItemFeedback again.
            if (response.getResponseCode() == 0) {
                showNoInternet();
                Utils.showSnackbar("No Internet Connection", getActivity());
            } else if (response.getResponseCode() == 400) {
                Toast.makeText(mContext, "Order does not Exist!!", Toast.LENGTH_SHORT).show();
                // A 400 reply ends the whole review activity, not just this product.
                getActivity().finish();
            } else if (response.getResponseCode() == 422) {
                Toast.makeText(mContext, "Failed to update Review", Toast.LENGTH_SHORT).show();
                // After a 422 the flow still moves on to the next product, 300 ms later so the
                // toast is seen first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLineItemListener.showNextLineItem();
                    }
                }, 300);
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
            }
            // Every failure reaching this point is logged, including status codes with no branch
            // above.
            tagSubmitFeedback(response);
        }
    }

    @Override
    public void submitFeedbackSuccess(Response response) {
        if (isAdded()) {
            // Only status 200 dismisses the dialog, thanks the user, advances after 300 ms and
            // logs the event.
            if (response.getResponseCode() == 200) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, "Thank You for Review!", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLineItemListener.showNextLineItem();
                    }
                }, 300);
                tagSubmitFeedback(response);
            }
        }
    }

    @Override
    public void submitLineItemFeedback() {
        // Needs an attached fragment and a built adapter; the adapter exists only when onCreate
        // parsed the product data.
        if (isAdded() && mLineItemAdapter != null) {
            mProgressDialog = ProgressDialog.show(mContext, null, "Submitting Feedback");
            mStartTime = System.currentTimeMillis();

            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
            HashMap<String, String> headers = new HashMap<>();
            // Every request carries the app token, device id, source, version and sub-app headers;
            // the user auth headers are added only when logged in.
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            // The saved login response is expected to hold an "mHeaders" object whose values are
            // arrays, and the first element of each array is used. If parsing fails, the error is
            // logged and the request still goes out, with any headers put before the failure.
            if (mAppSharedPrefs.getLoggedIn()) {
                try {
                    JSONObject loginJson = new JSONObject(sharedPreferencesManager.getLoginResponse());
                    JSONObject jsonHeader = loginJson.getJSONObject("mHeaders");
                    headers.put("access-token", jsonHeader.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonHeader.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonHeader.getJSONArray("token-type").get(0).toString());
                    Logger.v("Token Type", "TOKEN TYPE: " + jsonHeader.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonHeader.getJSONArray("uid").get(0).toString());
                    Logger.v("UID", "UID: " + jsonHeader.getJSONArray("uid").get(0).toString());
                } catch (JSONException e) {
                    crashlytics.log(TAG + " \n" + e.toString());
                    e.printStackTrace();
                }
            }

            try {
                JSONObject feedbackJSON = new JSONObject();
                feedbackJSON.put("order_id", mOrderId);
                // design_id is sent as a string.
                feedbackJSON.put("design_id", String.valueOf(mLineItem.getDesignId()));

                String reviewFromEditText = mReviewEditText.getText() != null ? String.valueOf(mReviewEditText.getText()) : "";
                // An empty review is left out of the body instead of being sent as "".
                if (!reviewFromEditText.equalsIgnoreCase("")) {
                    feedbackJSON.put("review", reviewFromEditText);
                }
                // The earlier rating checks in onClick mean this is normally a non-zero value.
                feedbackJSON.put("rating", mLineItemRating);
                if (mLineItemAdapter.getQuestionAnswers() != null && mLineItemAdapter.getQuestionAnswers().size() > 0) {
                    // The answer map is keyed by question id; those keys become the comma-joined
                    // "issue" types via getIssues.
                    List<String> issueValues = new ArrayList<String>(mLineItemAdapter.getQuestionAnswers().keySet());
                    String issues = getIssues(issueValues);
                    if (issues != null && !issues.equalsIgnoreCase("")) {
                        feedbackJSON.put("issue", issues);
                    }
                    HashMap<String, String> valuesMap = new HashMap<>();
                    // Each question's answer map is merged into one flat object. If two questions
                    // use the same key, the one iterated later wins.
                    for (HashMap<String, String> answers : new ArrayList<HashMap<String, String>>(mLineItemAdapter.getQuestionAnswers().values())) {
                        if (answers != null) {
                            valuesMap.putAll(answers);
                        }
                    }
                    JSONObject jsonAnswers = new JSONObject(valuesMap);
                    Logger.d(TAG, "ANSWERS JSON: " + jsonAnswers.toString());
                    feedbackJSON.put("answers", jsonAnswers);
                }
                Logger.v("FEEDBACK", "FEEDBACK: " + feedbackJSON.toString());
                Request request = new Request.RequestBuilder("https://api.storefront.example/api/v1/surveys/design_review",
                        Request.RequestTypeEnum.POST)
                        .setHeaders(headers)
                        .setBodyJson(feedbackJSON)
                        .build();
                // A new task is made per submit and stored so onDestroy can cancel it; this
                // fragment receives its success and failure callbacks.
                mSubmitLineItemReviewAsync = new SubmitLineItemReviewAsync(this);
                mSubmitLineItemReviewAsync.executeTask(request);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
    }

    /**
     * Implemented by the host, which moves to the next product in the order.
     */
    public interface LineItemListener {
        void showNextLineItem();
    }


    /**
     * A LinearLayoutManager whose vertical scrolling can be switched off; canScrollVertically
     * reports true only when both the flag and the base class allow it.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return isScrollEnabled && super.canScrollVertically();
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
    }
}
