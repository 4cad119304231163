/*
 * Shows two links, one for the privacy policy and one for the terms of use. Each opens its URL,
 * taken from string resources, in WebViewActivity under the "url" extra. The host context is
 * captured in onCreate and used later to read the URLs and build the intent. The static helpers
 * let other code trigger the same handlers on a given fragment instance.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.ui.activities.WebViewActivity;

public class PrivacyPolicyFragment extends Fragment {

    private Context context;
    private TextView tvPrivacyPolicy, tvTermsOfUse;

    public PrivacyPolicyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because intiViews and openUrlInWebView rely on it, and both run after
        // onCreate.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        intiViews(view);
        return view;
    }

    private void intiViews(View view) {
        tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        tvTermsOfUse = view.findViewById(R.id.tv_terms);

        // URLs are read once, when the view is built, and held by the click lambdas.
        String privacyUrl = context.getString(R.string.privacy_policy_url);
        String tntUrl = context.getString(R.string.terms_url);
        tvPrivacyPolicy.setOnClickListener(v -> {
            onPrivacyPolicyClicked(privacyUrl, v);
        });

        tvTermsOfUse.setOnClickListener(v -> {
            onTermsOfUseClicked(tntUrl, v);
        });

    }

    /**
     * Forwards to the private handler, so callers outside the fragment get the same behaviour as a
     * tap.
     */
    public static void openTermsOfUseUrl(PrivacyPolicyFragment fragment, String url, View view) {
        fragment.onTermsOfUseClicked(url, view);
    }

    public static void openPrivacyPolicyUrl(PrivacyPolicyFragment fragment, String url, View view) {
        fragment.onPrivacyPolicyClicked(url, view);
    }

    private void onTermsOfUseClicked(String url, View view) {
        openUrlInWebView(url);
    }

    private void onPrivacyPolicyClicked(String url, View view) {
        openUrlInWebView(url);
    }

    private void openUrlInWebView(String url) {
        Bundle parameters = new Bundle();
        parameters.putString("url", url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(parameters);
        startActivity(intent);
    }
}
