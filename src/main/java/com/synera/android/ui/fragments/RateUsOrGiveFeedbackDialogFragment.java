/*
 * Collects a star rating and routes it on submit. Four stars or more open app rating, a lower
 * non-zero rating opens an email chooser for feedback, and zero only shows a toast. onViewCreated
 * wires the rating bar, whose listener keeps the latest value in rating, and the submit ripple,
 * whose onComplete reads it. Each routed path sends two events, a path-specific one and a shared
 * "Rating" one. A dismissal without a button tap sends a dismissed event.
 */
package com.synera.android.ui.fragments;

import app.error.AnalyticsHelper;
import app.diagnostics.PaymentCallbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;

import java.util.HashMap;

public class RateUsOrGiveFeedbackDialogFragment extends DialogFragment
        implements RippleView.OnRippleCompleteListener, RatingBar.OnRatingBarChangeListener
{
    private boolean mButtonClicked = false;

    private AnimationSet mAnimationSet;

    /**
     * Latest value from onRatingChanged. It starts at 0, which onComplete treats as no selection.
     */
    private float rating;

    private RatingBar mRatingBar;

    public static RateUsOrGiveFeedbackDialogFragment newInstance(String source)
    {

        RateUsOrGiveFeedbackDialogFragment rateUsOrGiveFeedbackDialogFragment = new RateUsOrGiveFeedbackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        rateUsOrGiveFeedbackDialogFragment.setArguments(bundle);

        return rateUsOrGiveFeedbackDialogFragment;
    }

    private void tagEventForFeedbackClick()
    {

        // The map carries the email key and value, the source and the bar's current rating, e.g.
        // "3.0" for three stars. The same map goes to both the feedback event and the shared
        // rating event.
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Source", String.valueOf(getArguments().get("source")));
        eventProperties.put("Stars Rated", String.valueOf(mRatingBar.getRating()));

        EventManager.tagEvent("Experimental Rating Feedback", eventProperties);
        EventManager.tagEvent("Rating", eventProperties);

    }

    private void tagEventForRateOrGiveFeedbackDismiss()
    {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Source", String.valueOf(getArguments().get("source")));
        AnalyticsHelper.putEmailAndValue(eventProperties, EventManager.getEmailIdKey(),
                "Rating Dialog Type", "Experimental rating dialog");
        EventManager.tagEvent("Rating Dialog Dismissed", eventProperties);
    }

    private void tagEventForRateUsClick()
    {

        // Same properties as the feedback case, sent under the rating event name instead, e.g.
        // "4.5" for four and a half stars.
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Source", String.valueOf(getArguments().get("source")));
        eventProperties.put("Stars Rated", String.valueOf(mRatingBar.getRating()));

        EventManager.tagEvent("Experimental Rating", eventProperties);
        EventManager.tagEvent("Rating", eventProperties);

    }

    @Override
    public void onComplete(RippleView rippleView)
    {
        // Set before the rating check, so even the zero-rating toast path, which leaves the dialog
        // open, keeps onDismiss from sending the dismissed event later.
        mButtonClicked = true;
        if (rippleView.getId() == R.id.submit_ripple_container)
        {
            // Example: 0 shows the toast, 4.0 or 5.0 opens app rating, and anything from 0.5 to
            // 3.5 opens the feedback email.
            if (rating == 0)
            {
                Toast.makeText(getActivity(), "Please Select Rating", Toast.LENGTH_SHORT).show();
            }
            else if (rating >= 4)
            {
                String mAppPackageName = getActivity().getPackageName();
                Utils.rateTheApp(getActivity());
                tagEventForRateUsClick();
                dismiss();

            }
            else
            {
                // ACTION_SENDTO with a mailto uri lets the chooser offer apps that handle email
                // addresses, with the subject prefilled.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:feedback@store.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Feedback");
                startActivity(Intent.createChooser(emailIntent, "Select Mail Client"));

                tagEventForFeedbackClick();
                dismiss();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        mAnimationSet = new AnimationSet(false);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        PaymentCallbacks.copyDialogLayoutParams(dialog, layoutParams);
        layoutParams.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.fragment_dialog_rate_us_or_give_feedback, container, false);

    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (!mButtonClicked)
        {
            tagEventForRateOrGiveFeedbackDismiss();
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Stores the value whatever fromUser says, so programmatic changes count too.
        this.rating = rating;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Both listeners are attached once the view exists. onComplete depends on mRatingBar being
        // set by this point, since both event helpers read it.
        mRatingBar = (RatingBar) view.findViewById(R.id.rate_us);
        mRatingBar.setOnRatingBarChangeListener(this);

        RippleView rippleView = view.findViewById(R.id.submit_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }
}
