/*
 * Lists designers in a vertical RecyclerView and routes the adapter's taps to other screens. The
 * designer data comes from the "designer_ids" argument, a JSON object whose every value is itself
 * a JSON string, parsed into one JSONObject per designer. DesignerProductsAdapter calls back
 * through ProductsLoader to open a designer page, a product listing filtered by designer id, or a
 * product detail, and the last two also tag analytics events. Errors in parsing and navigation are
 * caught and sent to Crashlytics instead of crashing.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.DesignerProductsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DesignerProductsFragment extends Fragment implements DesignerProductsAdapter.ProductsLoader {
    private final String TAG = DesignerProductsFragment.class.getSimpleName();
    /**
     * Set in onViewCreated before initViews, so it is in place for the parse-error logging in
     * getArrayList.
     */
    FirebaseCrashlytics crashlytics;
    LinearLayoutManager mLinearLayoutManager;
    DesignerProductsAdapter mDesignerProductsAdapter;
    private RecyclerView mDesignerRecyclerView;
    /**
     * The adapter receives this same list; the position arguments in the callbacks index into it.
     */
    ArrayList<JSONObject> mDesignersArrayList = new ArrayList<JSONObject>();

    /**
     * The bundle is expected to carry "designer_ids" as a JSON object string.
     */
    public static DesignerProductsFragment newInstance(Bundle bundle) {
        DesignerProductsFragment designerProductsFragment = new DesignerProductsFragment();
        designerProductsFragment.setArguments(bundle);
        return designerProductsFragment;
    }

    /**
     * Cleared first because the field outlives the view, so a recreated view would otherwise
     * append duplicates. A value such as the string {"id":7,"name":"A"}, under any key, becomes
     * one object with id 7. Designers follow the order keys() yields; a value that fails to parse
     * stops the loop, and earlier designers stay listed.
     */
    private void getArrayList() {
        mDesignersArrayList.clear();
        Bundle bundle = getArguments();
        String designerIds = bundle.getString("designer_ids");
        Logger.d(TAG, designerIds);

        try {
            JSONObject ids = new JSONObject(designerIds);
            Logger.d(TAG, ids.toString());

            Iterator x = ids.keys();

            while (x.hasNext()) {
                String key = (String) x.next();
                Logger.d(TAG, key + "  value: " + ids.getString(key));
                JSONObject jsonObject = new JSONObject(ids.getString(key));
                mDesignersArrayList.add(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);

        }

    }

    private void initRecyclerView(View view) {
        mDesignerRecyclerView = view.findViewById(R.id.designerRecyclerView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mDesignerRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter gets this fragment as its ProductsLoader, so its taps come back to the
        // on*Clicked methods below.
        mDesignerProductsAdapter = new DesignerProductsAdapter(mDesignersArrayList, this);
        mDesignerRecyclerView.setAdapter(mDesignerProductsAdapter);
    }

    private void initViews(View view) {
        getArrayList();
        initRecyclerView(view);
    }

    /**
     * If the designer has no int id, the event is still tagged, just without "Designer Id".
     */
    private void tagOnMoreClicked(int position) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            JSONObject designerJsonObject = mDesignersArrayList.get(position);
            eventParams.put("Designer Id", String.valueOf(designerJsonObject.getInt("id")));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Designer ID issue", e);
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Designer ID issue\n", e, crashlytics);

        }

        EventManager.tagEvent("Designer New Products More Clicked", eventParams);
    }

    private void tagOnProductClicked(int productId) {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventParams.put("productId", String.valueOf(productId));

        EventManager.tagEvent("Designer New Products Product Clicked", eventParams);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_designer_products, viewGroup, false);
    }

    /**
     * Opens DesignerActivity with the designer's id and name; a missing id or name throws inside
     * the try, so nothing opens and the error is logged.
     */
    @Override
    public void onDesignerClicked(int position) {
        try {
            JSONObject designer = mDesignersArrayList.get(position);
            long designerId = designer.getLong("id");
            String designerName = designer.getString("name");

            Bundle extras = new Bundle();
            extras.putLong("designer_id", designerId);
            extras.putString("designer_name", designerName);
            extras.putString("Source", "Designer Products");

            Intent intent = new Intent(getActivity(), DesignerActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);

        }
    }

    /**
     * Opens the product listing filtered by the key/value pair designer_id = id and titled with
     * the designer's name; the event is tagged only after the activity has been started.
     */
    @Override
    public void onMoreClicked(int position) {
        try {
            Intent intent = new Intent(getActivity(), ProductListingActivity.class);

            Bundle extras = new Bundle();
            extras.putString("key", "designer_id");
            extras.putString("value", String.valueOf(mDesignersArrayList.get(position).getInt("id")));
            extras.putString("title", mDesignersArrayList.get(position).getString("name"));
            extras.putString("Source", "Designer");

            intent.putExtras(extras);
            startActivity(intent);

            tagOnMoreClicked(position);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);

        }
    }

    /**
     * The product id goes as a string extra, with a fixed listing type naming this screen.
     */
    @Override
    public void onProductClicked(int productId) {
        try {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putString("productId", String.valueOf(productId));
            extras.putString("listingType", "Designer New Products");

            intent.putExtras(extras);
            startActivity(intent);

            tagOnProductClicked(productId);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede initViews, since parse errors there are logged through this instance.
        crashlytics = FirebaseCrashlytics.getInstance();
        initViews(view);
    }
}
