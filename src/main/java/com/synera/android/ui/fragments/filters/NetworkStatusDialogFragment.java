/*
 * Shows a no-internet message with Retry and Cancel buttons. Retry reads the fragment arguments to
 * decide which cart change to replay and calls the matching method on the host activity. Both
 * buttons end by dismissing the dialog, whether or not anything was replayed.
 */
package com.synera.android.ui.fragments.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.databinding.FragmentRetryBinding;
import com.synera.android.models.cart.LineItem;

/**
 * Shown when a cart change could not reach the server. Arguments: "ACTION" ("REMOVE" with
 * "LineItem" JSON, or "UPDATE" with "ID" and "QUANTITY"); Retry hands the change back to the host
 * activity when it is an OnRetryListener.
 */
public class NetworkStatusDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = NetworkStatusDialogFragment.class.getSimpleName();

    /**
     * Host activities implement this to receive the change to resend; a Retry click calls one of
     * its methods, or neither when the action is unknown.
     */
    public interface OnRetryListener {
        void onRemoveRetry(LineItem lineItem);

        void onUpdateRetry(int id, int quantity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated unattached, as onCreateView must return it without adding it to the
        // container itself.
        FragmentRetryBinding binding = FragmentRetryBinding.inflate(inflater, container, false);
        binding.statusMsg.setText(R.string.no_internet);
        binding.retryBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        Bundle args = getArguments();
        // All three conditions must hold; without arguments or with a host that is not a listener,
        // Retry only dismisses, exactly like Cancel.
        if (view.getId() == R.id.retryBtn && args != null && getActivity() instanceof OnRetryListener) {
            OnRetryListener listener = (OnRetryListener) getActivity();
            if ("REMOVE".equals(args.getString("ACTION"))) {
                // The line item travels as JSON text and is rebuilt with Gson just before the
                // callback.
                listener.onRemoveRetry(new Gson().fromJson(args.getString("LineItem"), LineItem.class));
            } else if ("UPDATE".equals(args.getString("ACTION"))) {
                // Missing "ID" or "QUANTITY" keys read as 0 through Bundle.getInt's default.
                listener.onUpdateRetry(args.getInt("ID"), args.getInt("QUANTITY"));
            }
        }
        // Unlike plain dismiss, this still closes the dialog if the host's state was already
        // saved, instead of throwing.
        dismissAllowingStateLoss();
    }
}
