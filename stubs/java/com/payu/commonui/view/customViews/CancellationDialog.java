// Stand-in for PayU common UI: the payment-cancellation sheet's parts that its click bodies use.
package com.payu.commonui.view.customViews;

import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

public class CancellationDialog {
    public DialogFragment roundedCornerBottomSheet;
    public BackButtonListener backButtonListener;
    public BackButtonListener analyticsListener;
    public RadioGroup radioGroup;
    public EditText etCancellationDetails;
    public boolean showDetailsInput;
    public String cancellationDetails;

    public interface BackButtonListener {
        void trackBackButton(String reason);
    }
}
