/*
 * Shows the registration success layout and reports an app-flow event for this screen each time it
 * resumes.
 */
package com.synera.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.managers.EventManager;

public class RegisterSuccessFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_register_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Sent from onResume rather than onCreateView, so coming back to this screen from another
        // activity reports it again.
        EventManager.tagAppFlow("Register Success Screen");
    }
}
