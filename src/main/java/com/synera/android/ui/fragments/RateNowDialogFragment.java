/*
 * Asks the user for a five-star rating in a titleless dialog that slides in and cancels on an
 * outside touch. Tapping the rate ripple opens app rating through Utils.rateTheApp, sends rating
 * events and dismisses. Every other way out reaches onDismiss with the clicked flag still false
 * and sends a dismissed event instead. Both paths tag their events with the source string given to
 * newInstance.
 */
package com.synera.android.ui.fragments;

import app.error.AnalyticsHelper;
import app.common.helpers.logging.LogHelper;
import app.diagnostics.PaymentCallbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;

import java.util.HashMap;

public class RateNowDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener {
    /**
     * Only the rate tap sets this. onDismiss reads it to tell a rating from a plain dismissal.
     */
    private boolean mButtonClicked = false;

    public static RateNowDialogFragment newInstance(String source) {

        RateNowDialogFragment rateNowDialogFragment = new RateNowDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        rateNowDialogFragment.setArguments(bundle);

        return rateNowDialogFragment;
    }

    /**
     * Builds the map with the source and sends the first event. It then adds a "Stars Rated" value
     * of "5" and sends the second, so the star count is put into the map only after the first send
     * call.
     */
    private void tagEventForRate5StarsClick() {

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Source", String.valueOf(getArguments().get("source")));
        LogHelper.sendFlurryEvent(EventManager.getEmailIdKey(), "5 Star Rating", eventProperties, eventProperties);

        eventProperties.put("Stars Rated", String.valueOf("5"));
        EventManager.setClevertapEvents("Rating", eventProperties);

    }

    private void tagEventForRate5StarsDismiss() {

        // A source that was never set turns into the string "null" through String.valueOf.
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Source", String.valueOf(getArguments().get("source")));
        AnalyticsHelper.putEmailAndValue(eventProperties, EventManager.getEmailIdKey(),
                "Rating Dialog Type", "Rating Dialog 5 Stars");
        EventManager.tagEvent("Rating Dialog Dismissed" , eventProperties);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.rate_5_stars_ripple_container) {
            Utils.rateTheApp(getActivity());
            tagEventForRate5StarsClick();
            // Set before dismiss so the onDismiss that follows skips the dismissed event.
            mButtonClicked = true;

            dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getDialog is available here because onCreateDialog has already built the dialog before
        // the view is inflated.
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.fragment_dialog_rate_now, container, false);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mButtonClicked) {

            tagEventForRate5StarsDismiss();

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only this ripple gets the listener, matching the id check in onComplete.
        RippleView rippleView = view.findViewById(R.id.rate_5_stars_ripple_container);
        rippleView.setOnRippleCompleteListener(this);

    }
}
