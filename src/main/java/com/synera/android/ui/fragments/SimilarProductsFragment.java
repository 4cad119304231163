/*
 * Fetches recommended designs over the network and shows them in a two-column staggered grid,
 * keeping the whole section hidden unless the response holds at least one design. onViewCreated
 * stores the root view and the shared remote config, then initViews finds the widgets, hides the
 * section and calls loadRequest. The reply arrives through onResponseSuccess or onResponseFailure,
 * which fill the grid and toggle the section's visibility. The request goes out only after the
 * widget lookups, so recyclerView and mCartRecentViewRL are set before either callback can touch
 * them.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.async.CustomRequestAsync;
import com.synera.android.models.SimilarProducts;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.adapters.SimilarProductsAdapter;

import java.util.HashMap;

public class SimilarProductsFragment extends Fragment implements CustomRequestAsync.CustomReqestListener {

    RecyclerView recyclerView;
    long mStartTime;
    View mView;
    /**
     * Section container; starts GONE and becomes VISIBLE only after a successful response with
     * designs.
     */
    private RelativeLayout mCartRecentViewRL;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    private void initViews() {
        recyclerView = mView.findViewById(R.id.recycler_view_list);
        TextView title = mView.findViewById(R.id.recentView);
        TextView viewAll = mView.findViewById(R.id.viewAllRecent);
        // The "view all" link is never shown here, and the title is fixed text.
        viewAll.setVisibility(View.GONE);
        title.setText("".concat("Shopora Recommendations"));

        mCartRecentViewRL = mView.findViewById(R.id.cartRecentViewRL);
        // Hidden before the request, so nothing shows while loading or if the request never
        // completes.
        mCartRecentViewRL.setVisibility(View.GONE);
        loadRequest();

    }

    @Nullable
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void loadRequest() {
        // getActivity and getString need an attached fragment; when detached no request is sent
        // and the section stays hidden.
        if (isAdded()) {
            mStartTime = System.currentTimeMillis();

            // Every request carries the device id, app token, source and app version as headers.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            Request request = new Request.RequestBuilder("https://api.shopora.example/api/v1//designs/recommended_designs/", Request.RequestTypeEnum.GET)
                    .setHeaders(headers).build();
            // This fragment is the listener, so the result comes back through onResponseSuccess or
            // onResponseFailure.
            CustomRequestAsync customRequestAsync = new CustomRequestAsync(this);
            customRequestAsync.executeTask(request);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cart_recent, container, false);
        return view;
    }

    @Override
    public void onResponseFailure(Response response) {
        mCartRecentViewRL.setVisibility(View.GONE);

    }

    @Override
    public void onResponseSuccess(Response response) {
        // Gson maps the JSON body onto SimilarProducts.
        SimilarProducts similarProducts = new Gson().fromJson(response.getBody(), SimilarProducts.class);
        // A null list or an empty one hides the section; for example, a body with zero designs
        // ends in the else branch.
        if (similarProducts.getDesigns() != null && similarProducts.getDesigns().size() > 0) {
            SimilarProductsAdapter similarProductsAdapter = new SimilarProductsAdapter(similarProducts.getDesigns(), getContext(), mFirebaseRemoteConfig);
            // Two vertical columns of varying height.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(similarProductsAdapter);
            mCartRecentViewRL.setVisibility(View.VISIBLE);
        } else {
            mCartRecentViewRL.setVisibility(View.GONE);

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initViews, which reads mView for every widget lookup.
        mView = view;
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getRemoteConfig();
        initViews();
    }
}
