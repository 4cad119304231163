/*
 * Shows review questions as check boxes and collects answers to their child questions. The checked
 * state of every row lives in mAnswers, not in the views. Checking a question adds an empty answer
 * map under its id and shows a SurveyQuestionsAdapter of its child questions, which reports each
 * choice back through onRadioChecked. Unchecking removes the entry together with its child
 * answers.
 */
package com.synera.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.databinding.ListItemReviewQuestionBinding;
import com.synera.android.models.surveys.Question;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The issues of a product review: each question is a check box; a checked one shows its child
 * yes/no questions. getQuestionAnswers() maps each checked question id to its child answers
 * (child id -> "yes"/"no").
 */
public class LineItemQuestionsAdapter extends RecyclerView.Adapter<LineItemQuestionsAdapter.QuestionHolder>
        implements SurveyQuestionsAdapter.RadioCheckedListener {

    private final FragmentActivity mActivity;
    private final List<Question> mQuestions;
    /**
     * Insertion-ordered, so checked questions come back in the order they were checked. Example:
     * checking question 7 and answering its child 12 with "yes" gives {"7": {"12": "yes"}}.
     */
    private final HashMap<String, HashMap<String, String>> mAnswers = new LinkedHashMap<>();

    public LineItemQuestionsAdapter(FragmentActivity activity, List<Question> questions) {
        mActivity = activity;
        mQuestions = questions;
    }

    public HashMap<String, HashMap<String, String>> getQuestionAnswers() {
        return mAnswers;
    }

    @Override
    public void onRadioChecked(String answer, Integer questionId, Integer parentQuestionId) {
        // An answer whose parent is not checked has no map to go into and is dropped.
        HashMap<String, String> answers = mAnswers.get(String.valueOf(parentQuestionId));
        if (answers != null) {
            answers.put(String.valueOf(questionId), answer);
        }
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(ListItemReviewQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        Question question = mQuestions.get(position);
        String id = String.valueOf(question.getId());
        ListItemReviewQuestionBinding b = holder.mBinding;
        b.itemQuestion.setVisibility(View.GONE);
        // The old listener is removed first, so restoring the checked state on a recycled row does
        // not add or remove map entries.
        b.itemCheckbox.setOnCheckedChangeListener(null);
        b.itemCheckbox.setText(question.getQuestion());
        b.itemCheckbox.setChecked(mAnswers.containsKey(id));
        List<Question> children = question.getChildQuestions();
        b.itemChildRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The child adapter gets this adapter as listener and the parent's id, so its answers land
        // in the parent's map.
        b.itemChildRecyclerView.setAdapter(children == null ? null
                : new SurveyQuestionsAdapter(mActivity, question.getId(), children, this));
        b.itemChildRecyclerView.setVisibility(mAnswers.containsKey(id) ? View.VISIBLE : View.GONE);
        b.itemCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Checking, re-checking included, starts with an empty map and a fresh child
                // adapter, so earlier child answers are not kept.
                mAnswers.put(id, new HashMap<>());
                b.itemChildRecyclerView.setAdapter(children == null ? null
                        : new SurveyQuestionsAdapter(mActivity, question.getId(), children, this));
            } else {
                mAnswers.remove(id);
            }
            b.itemChildRecyclerView.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        // A null question list shows no rows.
        return mQuestions == null ? 0 : mQuestions.size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final ListItemReviewQuestionBinding mBinding;

        QuestionHolder(ListItemReviewQuestionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
