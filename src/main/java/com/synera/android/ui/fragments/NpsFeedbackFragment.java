/*
 * Runs a net-promoter feedback screen for a single order. Once the view exists it asks the server
 * whether feedback is allowed and which survey to show, lets the user pick a score from 0 to 10,
 * shows follow-up questions chosen by score band, and posts the score with any answers. Two async
 * tasks report back through the loader callbacks implemented here. Those callbacks switch between
 * the feedback form, a done message and a no-internet panel by toggling visibility and fading one
 * panel in. The order number, email and token come from the arguments in onCreate and are reused
 * by both requests, while the parsed feedback and survey are set by the status callback and read
 * by the rating handler and the review handoff.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CheckNpsAsync;
import com.synera.android.async.NpsFeedbackAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.surveys.FeedBack;
import com.synera.android.models.surveys.Question;
import com.synera.android.models.surveys.Survey;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.LineItemReviewActivity;
import com.synera.android.ui.adapters.SurveyQuestionsAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the rating group, for every button click and for both async tasks'
 * results, so most methods here run because a view event fired or a request finished, not because
 * another method called them in sequence.
 */
public class NpsFeedbackFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, CheckNpsAsync.CheckNpsLoader, NpsFeedbackAsync.NpsFeedbackLoader, View.OnClickListener {


    /**
     * Also sent as the "Source" extra when the line item review screen is opened.
     */
    private static final String TAG = "NpsFeedbackFragment";
    private Context mContext;
    /**
     * Created in onCreateView and reset before each panel change, so every show method depends on
     * the view having been created first.
     */
    private AnimationSet mAnimationSet;

    private RadioGroup mRadioGroup;
    private EditText mReviewText;
    private TextView mTextTitle;
    private TextView mTextCount;
    private Button mSubmitButton;
    private LinearLayout mFeedbackLL;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mFeedbackDoneRL;
    private TextView mFeedbackDoneTitle;
    private Button mRetryButton;
    private Button mContinueShoppingButton;
    private ProgressDialog mProgressDialog;
    private SharedPreferencesManager mAppSharedPrefs;

    /**
     * Obtained in onCreate; records JSON errors raised while building headers or the submit body.
     */
    FirebaseCrashlytics crashlytics;


    LinearLayout mQuestionnaireLL;
    RecyclerView mQuestionnaires;
    private SurveyQuestionsAdapter mSurveyAdapter;
    /**
     * Holds the questions for the band of the current rating; it is replaced on each rating change
     * and passed to a new adapter.
     */
    private List<Question> mQuestionsList;
    TextView mQuestionnaireHeader;

    /**
     * These three start empty and keep that value unless the arguments hold all of order_number,
     * user_email and token.
     */
    private String mToken = "";
    private String mEmail = "";
    private String mOrderNo = "";

    /**
     * Stays null until a status response with code 200 is parsed; showFeedback and the rating
     * handler read headings from it.
     */
    private FeedBack mFeedBack;
    private Survey mSurvey;
    /**
     * Null until a rating button is checked, and set back to null for any unmatched id; submit
     * refuses to proceed while it is null.
     */
    private Integer mGivenRating;

    /**
     * Set once a submit with a rating is attempted; the retry button reads it to choose between
     * resubmitting and repeating the status check.
     */
    private Boolean mSubmitClicked = false;

    /**
     * Both task references are kept so onDestroy can cancel whichever request is still running.
     */
    private CheckNpsAsync mCheckNpsAsync;
    private NpsFeedbackAsync mNpsFeedbackAsync;

    /**
     * Has to be looked up before initRadioGroup runs, because that method hides it.
     */
    RelativeLayout mLayoutContainer;

    private void initFeedbackDone(View view) {
        mFeedbackDoneRL = view.findViewById(R.id.feedBackMessage);
        mFeedbackDoneTitle = view.findViewById(R.id.message);
        mContinueShoppingButton = view.findViewById(R.id.continue_shopping);
        mContinueShoppingButton.setOnClickListener(this);
    }

    private void initNoInternetView(View view) {
        mNoInternetLL = view.findViewById(R.id.no_internet_ll);
        mRetryButton = view.findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(this);
    }

    /**
     * Hides both the form and the outer container until the status response says the user is
     * eligible, and wires the submit button and the character counter.
     */
    private void initRadioGroup(View view) {
        mFeedbackLL = view.findViewById(R.id.feedback_layout);
        mRadioGroup = view.findViewById(R.id.radio_layout);
        mReviewText = view.findViewById(R.id.review_text);
        mTextTitle = view.findViewById(R.id.how_likely);
        mTextCount = view.findViewById(R.id.word_count);
        mSubmitButton = view.findViewById(R.id.submit_button);
        mRadioGroup.setOnCheckedChangeListener(this);
        mRadioGroup.requestFocus();
        mFeedbackLL.setVisibility(View.GONE);
        mLayoutContainer.setVisibility(View.GONE);
        mSubmitButton.setOnClickListener(this);
        mReviewText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows how many of 1000 characters remain; for example, 250 typed
                // characters display 750.
                int mLimitCount = 1000;
                int count = mLimitCount - charSequence.length();
                mTextCount.setText(String.valueOf(count));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Scrolling is switched off on the list's layout manager, so the list does not scroll on its
     * own.
     */
    private void initRecyclerView(View view) {
        mQuestionnaires = view.findViewById(R.id.questionnaire_list);
        mQuestionnaireLL = view.findViewById(R.id.nps_questionnaire_ll);
        mQuestionnaireHeader = view.findViewById(R.id.questionnaire_header);
        mQuestionnaireLL.setVisibility(View.GONE);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        mQuestionnaires.setLayoutManager(customLinearLayoutManager);
    }

    /**
     * The container lookup comes first because initRadioGroup changes its visibility; the other
     * panels are independent of one another.
     */
    private void initView(View view){
        mLayoutContainer = view.findViewById(R.id.layout_container);
        initRadioGroup(view);
        initFeedbackDone(view);
        initNoInternetView(view);
        initRecyclerView(view);

    }

    /**
     * Attaches an empty Bundle so getArguments is non-null; the tag methods call getString on it
     * directly. Callers put order_number, user_email, token and optionally Source into it before
     * onCreate reads them.
     */
    public static NpsFeedbackFragment newInstance() {
        Bundle args = new Bundle();
        NpsFeedbackFragment fragment = new NpsFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs mFeedBack to be set, since the title comes from its headings. It hides the done and
     * no-internet panels and hands the form panel to AnimationUtil's fade-in.
     */
    private void showFeedback() {
        mAnimationSet.reset();
        mLayoutContainer.setVisibility(View.VISIBLE);
        mTextTitle.setText(mFeedBack.getHeadings().getSurveyHeading());
        mFeedbackDoneRL.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mFeedbackLL));
    }

    /**
     * Hides the form and no-internet panels and shows the container. It sets the given message,
     * then hands the done panel to the fade-in.
     */
    private void showFeedbackDone(String message, Boolean isLastOrder) {
        mAnimationSet.reset();
        mFeedbackLL.setVisibility(View.GONE);
        mNoInternetLL.setVisibility(View.GONE);
        mLayoutContainer.setVisibility(View.VISIBLE);
        mFeedbackDoneTitle.setText(message);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mFeedbackDoneRL));
    }

    /**
     * Sends the fragment's own arguments under FEEDBACK_DETAILS and the whole FeedBack, serialized
     * with Gson, under RESPONSE so the review screen can rebuild it. It then finishes the host
     * activity, which takes it off the back stack.
     */
    private void showLineItemReviews(){
        Intent intent = new Intent(getActivity(), LineItemReviewActivity.class);
        Bundle bundle = new Bundle();
        Bundle args = getArguments();
        bundle.putBundle("FEEDBACK_DETAILS",args);
        Gson gson = new Gson();
        String feedbackData = gson.toJson(mFeedBack, FeedBack.class);
        bundle.putString("RESPONSE", feedbackData);
        bundle.putString("Source", TAG);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().finish();

    }

    /**
     * Hides the whole container rather than the single panels, then fades in the no-internet
     * panel.
     */
    private void showNoInternet() {
        mAnimationSet.reset();
        mLayoutContainer.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));

    }

    /**
     * Builds one analytics map from the status response: "Success" only for code 200, and the body
     * or "error" when the body is null. The same map goes to both event managers under "NPS
     * Feedback Status".
     */
    private void tagFeedbackStatus(Response response) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (response.getResponseCode() == 200) {
            hashMap.put("Event State", "Success");
        } else {
            hashMap.put("Event State", "Failure");
        }
        hashMap.put("Email Id", NewEventManager.getEmailId());
        hashMap.put("Login Info", NewEventManager.getLoginInfo());
        hashMap.put("Source", getArguments().getString("Source", "null"));
        hashMap.put("Request URL", response.getRequest().getUrl());
        if (response.getBody() != null) {
            hashMap.put("Response", response.getBody());
        } else {
            hashMap.put("Response", "error");
        }
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("NPS Feedback Status", hashMap);
        EventManager.tagEvent("NPS Feedback Status", hashMap);
    }

    /**
     * Reports a failed submit. The request body passes through String.valueOf, so a missing body
     * is logged as "null" instead of throwing.
     */
    private void tagFeedbackSubmitFailed(Response response) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Event State", "Failure");
        hashMap.put("Email Id", NewEventManager.getEmailId());
        hashMap.put("Login Info", NewEventManager.getLoginInfo());
        hashMap.put("Source", getArguments().getString("Source", "null"));
        hashMap.put("Request URL", response.getRequest().getUrl());
        hashMap.put("Request Body", String.valueOf(response.getRequest().getBodyJson()));
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("NPS_FeedBack", hashMap);
        EventManager.tagEvent("NPS_FeedBack", hashMap);
    }

    /**
     * Matches the failure map except for the state value; it is called only after a 200 submit
     * response.
     */
    private void tagFeedbackSubmitSuccess(Response response) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Event State", "Success");
        hashMap.put("Email Id", NewEventManager.getEmailId());
        hashMap.put("Login Info", NewEventManager.getLoginInfo());
        hashMap.put("Source", getArguments().getString("Source", "null"));
        hashMap.put("Request URL", response.getRequest().getUrl());
        hashMap.put("Request Body", String.valueOf(response.getRequest().getBodyJson()));
        hashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        NewEventManager.tagNewEvent("NPS_FeedBack", hashMap);
        EventManager.tagEvent("NPS_FeedBack", hashMap);
    }

    /**
     * Does nothing unless the fragment is attached. The progress dialog it shows is dismissed in
     * onFeedbackStatus or onDestroy.
     */
    @Override
    public void checkFeedbackStatus() {
        if (isAdded()) {
            mProgressDialog = ProgressDialog.show(mContext, null, "Checking Feedback Status");
            // The order number, email and token are joined into the query string exactly as they
            // were read from the arguments.
            String url = "https://api.shop.example/api/v1/surveys/questions?" + "&user_email=" + mEmail + "&order_number=" + mOrderNo + "&token=" + mToken;
            SharedPreferencesManager preferencesManager = new SharedPreferencesManager(mContext);
            HashMap<String, String> mHeaders = new HashMap<>();
            mHeaders.put("Token", getString(R.string.token));
            mHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
            mHeaders.put("app_source", NetworkUtil.getSource());
            mHeaders.put("app_version", NetworkUtil.getAppVersion());
            mHeaders.put("Sub-App",EventManager.SUB_APP);
            // When logged in, four auth headers come from the stored login response. Each one is
            // the first element of a JSON array under "mHeaders". If parsing fails, the exception
            // is logged, any headers already added stay, and the request is still sent.
            if (mAppSharedPrefs.getLoggedIn()) {
                JSONObject loginResponse;
                try {
                    loginResponse = new JSONObject(preferencesManager.getLoginResponse());
                    JSONObject mHeadersToken = loginResponse.getJSONObject("mHeaders");
                    mHeaders.put("access-token", mHeadersToken.getJSONArray("access-token").get(0).toString());
                    mHeaders.put("client", mHeadersToken.getJSONArray("client").get(0).toString());
                    mHeaders.put("token-type", mHeadersToken.getJSONArray("token-type").get(0).toString());
                    Logger.v("Token Type", "TOKEN TYPE: " + mHeadersToken.getJSONArray("token-type").get(0).toString());
                    mHeaders.put("uid", mHeadersToken.getJSONArray("uid").get(0).toString());
                    Logger.v("UID", "UID: " + mHeadersToken.getJSONArray("uid").get(0).toString());
                } catch (JSONException e) {
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                    e.printStackTrace();
                }
            }
            // Sends a GET; the task calls onFeedbackStatus with the response.
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(mHeaders).build();
            mCheckNpsAsync = new CheckNpsAsync(NpsFeedbackFragment.this);
            mCheckNpsAsync.executeTask(request);

        }

    }

    /**
     * Maps the eleven rating buttons to scores 0 through 10. Any other id, such as the one
     * reported when the group is cleared, sets the rating to null and hides the questionnaire.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.bg_radioButton0:
                mGivenRating = 0;
                break;
            case R.id.bg_radioButton1:
                mGivenRating = 1;
                break;
            case R.id.bg_radioButton2:
                mGivenRating = 2;
                break;
            case R.id.bg_radioButton3:
                mGivenRating = 3;
                break;
            case R.id.bg_radioButton4:
                mGivenRating = 4;
                break;
            case R.id.bg_radioButton5:
                mGivenRating = 5;
                break;
            case R.id.bg_radioButton6:
                mGivenRating = 6;
                break;
            case R.id.bg_radioButton7:
                mGivenRating = 7;
                break;
            case R.id.bg_radioButton8:
                mGivenRating = 8;
                break;
            case R.id.bg_radioButton9:
                mGivenRating = 9;
                break;
            case R.id.bg_radioButton10:
                mGivenRating = 10;
                break;

            default:
                mGivenRating = null;
                mQuestionnaireLL.setVisibility(View.GONE);
                break;

        }
        // Pick the question set and header that match the rating band.
        if (mSurvey != null) {
            // The bands are 0 to 6 for detractors, 7 to 8 for neutral and 9 to 10 for promoters.
            // For example, a score of 7 picks the neutral list and neutral sub-heading. Until the
            // status response has supplied a survey, the score is stored but no questions are
            // shown.
            if (mGivenRating != null) {

                if (mGivenRating >= 0 && mGivenRating <= 6) {
                    mQuestionsList = mSurvey.getDetractors();
                    mQuestionnaireHeader.setText(mFeedBack.getHeadings().getDetractorsSubHeading());
                } else if (mGivenRating >= 7 && mGivenRating <= 8) {
                    mQuestionsList = mSurvey.getNeutral();
                    mQuestionnaireHeader.setText(mFeedBack.getHeadings().getNeutralSubHeading());
                } else if (mGivenRating >= 9 && mGivenRating <= 10) {
                    mQuestionsList = mSurvey.getPromoters();
                    mQuestionnaireHeader.setText(mFeedBack.getHeadings().getPromotersSubHeading());
                }
                // The questionnaire panel is shown only when the chosen band has at least one
                // question.
                if (mQuestionsList.size() > 0) {
                    mQuestionnaireLL.setVisibility(View.VISIBLE);
                } else {
                    mQuestionnaireLL.setVisibility(View.GONE);
                }
                // Builds a fresh adapter on every rating change, so submitFeedback only reads
                // answers from the adapter for the latest band.
                populateQuestions();
                Logger.d(TAG, mQuestionsList.toString());
            }

        }
    }

    /**
     * Retry first checks connectivity. After a submit attempt it shows the form again and
     * resubmits; otherwise it repeats the status check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry_button:
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (mSubmitClicked) {
                        showFeedback();
                        submitFeedback();

                    } else {
                        checkFeedbackStatus();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.continue_shopping:
                Utils.startTabbedHomeActivityWithTarget(getActivity(), "Home");
                break;
            // Submit needs both a network connection and a chosen rating before mSubmitClicked is
            // set and the request is built.
            case R.id.submit_button:
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (mGivenRating != null) {
                        mSubmitClicked = true;
                        submitFeedback();
                    } else {
                        Toast.makeText(mContext, "Rate Us!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The arguments are read only when all three keys are present; otherwise the empty defaults
     * are what get sent to the server.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mContext = getContext();
        Bundle args = getArguments();
        if (args != null && args.containsKey("order_number") && args.containsKey("user_email") && args.containsKey("token")) {
            mOrderNo = args.getString("order_number");
            mToken = args.getString("token");
            mEmail = args.getString("user_email");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nps_feedback, container, false);
        // Passing false means each added animation keeps its own interpolator instead of sharing
        // the set's.
        mAnimationSet = new AnimationSet(false);
        return view;
    }


    /**
     * Dismisses any open progress dialog so it does not outlive the host window. It also cancels
     * whichever request task is still running, so its result does not come back after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mNpsFeedbackAsync != null && !mNpsFeedbackAsync.isCancelled()) {
            mNpsFeedbackAsync.cancel(true);
            mNpsFeedbackAsync = null;
        }
        if (mCheckNpsAsync != null && !mCheckNpsAsync.isCancelled()) {
            mCheckNpsAsync.cancel(true);
            mCheckNpsAsync = null;
        }
    }

    /**
     * Status codes pick the outcome. 200 parses the body: when eligible, the survey is stored and
     * the form shows after 300 ms; otherwise the done message is shown. 0 is treated as no
     * connectivity and shows the retry panel. 401, 400 and any other code each show a done message
     * with a toast. Every branch then reaches the analytics tag.
     */
    @Override
    public void onFeedbackStatus(Response response) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        Gson gson = new Gson();
        if (response.getResponseCode() == 200) {
            mFeedBack = gson.fromJson(response.getBody(), FeedBack.class);
            if (mFeedBack.getFeedbackEligibility()) {
                mSurvey = mFeedBack.getSurvey();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFeedback();
                    }
                }, 300);
            } else showFeedbackDone(getResources().getString(R.string.feedback_done),false);
        } else if (response.getResponseCode() == 0) {
            showNoInternet();
            Utils.showSnackbar("No Internet Connection", getActivity());
        } else if (response.getResponseCode() == 401) {
            showFeedbackDone(getResources().getString(R.string.unauthorized),false);
            Toast.makeText(mContext, "Token Invalid", Toast.LENGTH_SHORT).show();
        } else if (response.getResponseCode() == 400) {
            showFeedbackDone(getResources().getString(R.string.order_not_found),false);
            Toast.makeText(mContext, "Order not Found.", Toast.LENGTH_SHORT).show();
        } else {
            showFeedbackDone(getResources().getString(R.string.internal_server_error),false);
            Toast.makeText(mContext, "Server Error", Toast.LENGTH_SHORT).show();
        }
        tagFeedbackStatus(response);
    }

    /**
     * Acts only while attached. Code 0 shows the no-internet panel, and retrying then resubmits
     * because mSubmitClicked is already true. A 400 still moves on to the line item reviews, and a
     * 500 shows a toast. Any other code only dismisses the dialog and tags the failure.
     */
    @Override
    public void onFeedbackSubmitFailed(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (response.getResponseCode() == 0) {
                showNoInternet();
                Utils.showSnackbar("No Internet Connection", getActivity());
            } else if (response.getResponseCode() == 400) {
                showLineItemReviews();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
            }
            tagFeedbackSubmitFailed(response);
        }
    }

    /**
     * Only a 200 response acts. It shows a thank-you toast and, 1500 ms later, opens the line item
     * reviews if the fragment is still attached at that moment.
     */
    @Override
    public void onFeedbackSubmitSuccessful(Response response) {
        if (isAdded()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (response.getResponseCode() == 200) {
                Utils.makeCustomToast(mContext, "Thank you for Feedback", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            showLineItemReviews();
                        }
                    }
                }, 1500);
                tagFeedbackSubmitSuccess(response);
            }
        }
    }

    /**
     * The prefs manager is created before checkFeedbackStatus reads the login flag from it. The
     * views are bound before the request, because its callbacks update them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAppSharedPrefs = new SharedPreferencesManager(mContext);
        initView(view);
        checkFeedbackStatus();
    }

    /**
     * Swaps in a new adapter for mQuestionsList; answers typed into the previous adapter are no
     * longer reachable from here.
     */
    public void populateQuestions() {
        mSurveyAdapter = new SurveyQuestionsAdapter(getActivity(), mQuestionsList);
        mSurveyAdapter.notifyDataSetChanged();
        mQuestionnaires.setAdapter(mSurveyAdapter);


    }

    /**
     * Runs only when attached and when an adapter exists, which needs a rating picked after the
     * survey loaded. Otherwise it returns without showing a dialog or sending anything.
     */
    @Override
    public void submitFeedback() {
        if (isAdded() && mSurveyAdapter != null) {
            String url = "https://api.shop.example/api/v1/surveys";
            mProgressDialog = ProgressDialog.show(mContext, null, "Submitting Feedback");
            SharedPreferencesManager preferencesManager = new SharedPreferencesManager(mContext);
            HashMap<String, String> mHeaders = new HashMap<>();
            mHeaders.put("Token", getString(R.string.token));
            mHeaders.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
            mHeaders.put("app_source", NetworkUtil.getSource());
            mHeaders.put("app_version", NetworkUtil.getAppVersion());
            mHeaders.put("Sub-App",EventManager.SUB_APP);

            if (mAppSharedPrefs.getLoggedIn()) {
                JSONObject loginResponse;
                try {
                    loginResponse = new JSONObject(preferencesManager.getLoginResponse());
                    JSONObject mHeadersToken = loginResponse.getJSONObject("mHeaders");
                    mHeaders.put("access-token", mHeadersToken.getJSONArray("access-token").get(0).toString());
                    mHeaders.put("client", mHeadersToken.getJSONArray("client").get(0).toString());
                    mHeaders.put("token-type", mHeadersToken.getJSONArray("token-type").get(0).toString());
                    Logger.v("Token Type", "TOKEN TYPE: " + mHeadersToken.getJSONArray("token-type").get(0).toString());
                    mHeaders.put("uid", mHeadersToken.getJSONArray("uid").get(0).toString());
                    Logger.v("UID", "UID: " + mHeadersToken.getJSONArray("uid").get(0).toString());
                } catch (JSONException e) {
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                    e.printStackTrace();
                }
            }
            // The body carries the order number, email, token and the boxed rating. Answers are
            // added only when the adapter returns a non-null, non-empty value.
            try {
                JSONObject bodyJson = new JSONObject();
                bodyJson.put("order_number", String.valueOf(mOrderNo));
                bodyJson.put("user_email", String.valueOf(mEmail));
                bodyJson.put("token", mToken);
                bodyJson.put("rating", mGivenRating);
                if (mSurveyAdapter.getAnswers() != null && mSurveyAdapter.getAnswers().length() > 0) {
                    bodyJson.put("answers", mSurveyAdapter.getAnswers());
                }
                Logger.v("FEEDBACK", "FEEDBACK: " + bodyJson.toString());
                // Sends a POST; the task reports back through onFeedbackSubmitSuccessful or
                // onFeedbackSubmitFailed.
                Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(mHeaders).setBodyJson(bodyJson).build();

                mNpsFeedbackAsync = new NpsFeedbackAsync(NpsFeedbackFragment.this);
                mNpsFeedbackAsync.executeTask(request);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " " + "\n" + e.toString());
            }
        }
    }

    /**
     * A linear layout manager whose vertical scrolling can be turned off. It is an inner class, so
     * each instance keeps a reference to this fragment.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        /**
         * Defaults to true; initRecyclerView sets it to false for the question list.
         */
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }


        @Override
        public boolean canScrollVertically() {
            // Vertical scrolling can be switched off through setScrollEnabled.
            return isScrollEnabled && super.canScrollVertically();
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
    }
}
