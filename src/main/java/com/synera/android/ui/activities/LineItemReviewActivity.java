/*
 * Walks the user through reviewing an order's line items one at a time. onCreate turns the
 * "RESPONSE" extra into a FeedBack with Gson and records how many line items it holds.
 * showNextLineItem then removes the first item from that list, packs it with the review questions
 * into a new LineItemReviewFragment, and finishes the activity once the list is empty.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.models.surveys.FeedBack;
import com.synera.android.models.surveys.LineItem;
import com.synera.android.models.surveys.Question;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.LineItemReviewFragment;

import java.lang.reflect.Type;
import java.util.List;

public class LineItemReviewActivity extends BaseMenuActivity implements LineItemReviewFragment.LineItemListener {
    static final String TAG = LineItemReviewActivity.class.getSimpleName();
    /**
     * mCounter is the 1-based index of the item on screen and mCount is the total taken before any
     * item is removed; with three items the fragments receive "1" of "3", "2" of "3" and "3" of
     * "3", and a fourth call finishes.
     */
    private Integer mCounter = 0;
    private Integer mCount;
    LineItemReviewFragment mFragment;
    private FeedBack mFeedBack;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_item_review);

        initToolbar();

        Bundle extras = getIntent().getExtras();

        String mFeedbackJSON = extras.getString("RESPONSE");
        if (null != mFeedbackJSON) {
            Gson gson = new Gson();
            mFeedBack = gson.fromJson(mFeedbackJSON, FeedBack.class);
        }

        mToolbar.setLogo(null);
        setTitle("Product Review");
        setupActionBarBackButton();
        mCount = mFeedBack.getLineItems().size();
        showNextLineItem();
    }

    /**
     * Inflates no menu items and only repeats the back-button setup.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    @Override
    public void showNextLineItem() {
        if (mFeedBack != null && !mFeedBack.getLineItems().isEmpty()) {
            LineItem lineItem = mFeedBack.getLineItems().get(0);
            // Removing the item from the shared list is what moves the walk forward; the item and
            // the questions reach the fragment as JSON strings.
            mFeedBack.getLineItems().remove(0);
            List<Question> questions = mFeedBack.getReviewQuestions();

            Type typeQuest = new TypeToken<List<Question>>() {
            }.getType();

            Gson gson = new Gson();
            String lineItemJSON = gson.toJson(lineItem, LineItem.class);
            String questions_string = gson.toJson(questions, typeQuest);
            Bundle bundle = new Bundle();
            bundle.putString("lineitem_header", mFeedBack.getHeadings().getLineitemHeading());
            bundle.putString("order_id", String.valueOf(mFeedBack.getOrderId()));
            bundle.putString("line_item", lineItemJSON);
            bundle.putString("review_question", questions_string);
            mCounter++;
            bundle.putString("line_item_count", String.valueOf(mCounter));
            bundle.putString("total_line_item", String.valueOf(mCount));
            Logger.d(TAG, bundle.toString());

            // The previous fragment is removed before the new one replaces the container, and
            // state-loss commits let the swap go ahead even after the activity's state has been
            // saved.
            if (mFragment != null) getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();

            mFragment = new LineItemReviewFragment(this);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragment.setArguments(bundle);
            fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left);
            fragmentTransaction.replace(R.id.container, mFragment, "LineItemFragment" + mCounter);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            finish();
        }

    }


}
