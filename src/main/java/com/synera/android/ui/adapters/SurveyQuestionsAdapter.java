/*
 * Shows survey questions as a list of yes/no radio groups and records each choice in a JSONObject
 * keyed by the question id as a string. Binding restores the stored answer into a recycled row,
 * and a change of selection goes through onRadioChecked, which updates the map and forwards the
 * answer, question id and parent question id to an optional listener. getAnswers returns that same
 * live map, so it reflects every choice made so far. Rows slide in from the right, each starting a
 * little later than the one above it.
 */
package com.synera.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.models.surveys.Question;
import com.synera.android.sharedresources.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String TAG = "SurveyQuestionsAdapter";
    private RadioCheckedListener mRadioCheckedListner;
    private Context mContext;
    private List<Question> mQuestions;
    /**
     * Values are the strings "yes" or "no"; a question with no entry has not been answered in this
     * adapter.
     */
    private JSONObject answersMap;
    private Integer mParentQuestionId;


    public interface RadioCheckedListener {
        void onRadioChecked(@Nullable String answer, Integer questionId, Integer parentQuestionId);
    }

    public static class QuestionsHolder extends RecyclerView.ViewHolder {
        TextView mQuestionText;
        RadioGroup mRadioGroup;

        public QuestionsHolder(View questionView) {
            super(questionView);
            mQuestionText = (TextView) questionView.findViewById(R.id.survey_question);
            mRadioGroup = (RadioGroup) questionView.findViewById(R.id.radio_group);
        }
    }

    public SurveyQuestionsAdapter(Context context, Integer parentQuestionId, List<Question> questions, RadioCheckedListener listener) {
        mContext = context;
        mQuestions = questions;
        mRadioCheckedListner = listener;
        mParentQuestionId = parentQuestionId;
        answersMap = new JSONObject();
    }

    /**
     * Leaves the listener and parent question id null, so onRadioChecked only records answers.
     */
    public SurveyQuestionsAdapter(Context context, List<Question> questions) {
        mContext = context;
        mQuestions = questions;
        answersMap = new JSONObject();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Question question = mQuestions.get(position);
        QuestionsHolder questionsHolder = (QuestionsHolder) holder;
        questionsHolder.mQuestionText.setText(question.getQuestion());
        // Restore this question's stored answer without notifying the previous bind's listener.
        questionsHolder.mRadioGroup.setOnCheckedChangeListener(null);
        // optString with a null fallback gives null for an unanswered question, so clearCheck runs
        // and the row shows no selection.
        String savedAnswer = answersMap.optString(question.getId() + "", null);
        if ("yes".equals(savedAnswer)) {
            questionsHolder.mRadioGroup.check(R.id.radio_yes);
        } else if ("no".equals(savedAnswer)) {
            questionsHolder.mRadioGroup.check(R.id.radio_no);
        } else {
            questionsHolder.mRadioGroup.clearCheck();
        }
        // Attached only after the restore above, so check and clearCheck on this row never report
        // a change. The captured position is the bind position, and ids other than the two radio
        // buttons are ignored.
        questionsHolder.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.radio_no:
                        onRadioChecked("no", position);
                        break;
                    case R.id.radio_yes:
                        onRadioChecked("yes", position);
                        break;
                }
            }
        });

        Animation animationShow = AnimationUtils.loadAnimation(mContext,
            R.anim.slide_in_from_right);
        animationShow.setInterpolator(new DecelerateInterpolator());
        // Staggers rows by 100 ms each: the row at position 3 starts 300 ms after its animation is
        // set.
        animationShow.setStartOffset(position * 100);
        questionsHolder.itemView.setAnimation(animationShow);

    }

    private void onRadioChecked(@Nullable String answer, int position) {
        try {
            // The size check keeps put from running for a position past the end of the list; a
            // JSON error is logged to Crashlytics and the listener is still called afterwards.
            if (position < mQuestions.size()) {
                Logger.d(TAG, "INDIVIDUAL: " + mQuestions.get(position).getId() + " : " + answer);
                answersMap.put(mQuestions.get(position).getId() + "", answer);
                Logger.d(TAG, "CUMULATIVE: " + answersMap.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " \n" + e);
        }

        if (mRadioCheckedListner != null)
            mRadioCheckedListner.onRadioChecked(answer, mQuestions.get(position).getId(), mParentQuestionId);
    }

    /**
     * Returns the adapter's own map rather than a copy, so later choices keep changing it.
     */
    public JSONObject getAnswers() {
        return answersMap;
    }

    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View questionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_question, viewGroup, false);
        return new QuestionsHolder(questionView);
    }
}
