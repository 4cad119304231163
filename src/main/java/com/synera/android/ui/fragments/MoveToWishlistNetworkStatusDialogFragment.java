/*
 * A retry dialog shows a message or the no-internet text, tells the host activity on Retry, and
 * closes on either button.
 */
package com.synera.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.synera.android.R;
import com.synera.android.databinding.FragmentRetryBinding;

/**
 * Shown when moving a cart item to the wishlist failed; argument "message" is the text shown.
 * Retry calls the host activity back when it is a WishlistRetryListener.
 */
public class MoveToWishlistNetworkStatusDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The tag to show this dialog under.
     */
    public static final String TAG = MoveToWishlistNetworkStatusDialogFragment.class.getSimpleName();

    public interface WishlistRetryListener {
        void onWishlistRetryButtonClicked();
    }

    /**
     * The args may carry "message"; without it, the no-internet string is shown.
     */
    public static MoveToWishlistNetworkStatusDialogFragment newInstance(Bundle args) {
        MoveToWishlistNetworkStatusDialogFragment fragment = new MoveToWishlistNetworkStatusDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRetryBinding binding = FragmentRetryBinding.inflate(inflater, container, false);
        String message = getArguments() != null ? getArguments().getString("message") : null;
        if (message != null) {
            binding.statusMsg.setText(message);
        } else {
            binding.statusMsg.setText(R.string.no_internet);
        }
        binding.retryBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Retry is only passed on when the activity implements the listener. Otherwise it just
        // closes like Cancel.
        if (view.getId() == R.id.retryBtn && getActivity() instanceof WishlistRetryListener) {
            ((WishlistRetryListener) getActivity()).onWishlistRetryButtonClicked();
        }
        // Both buttons close the dialog, even when the state is already saved.
        dismissAllowingStateLoss();
    }
}
