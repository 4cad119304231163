/*
 * Lists the top-level menu categories fetched from the server and opens the first one at once in
 * the expandcontainer view. The parsed menus live in the static sMenus, so any later instance that
 * finds it non-empty shows them without a request; otherwise loadMenus sends a GET through
 * GetMenusAsync, with this fragment as the MenusLoader. A successful load shows the list and
 * stores search suggestions built from every title. Failures lead to the no-internet view, and a
 * retry there loads again. One shared AnimationSet is reset and refilled on each state change:
 * pre-load, post-load, no-internet and retry.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.async.GetMenusAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.menus.Menu;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;
import com.synera.android.models.menus.Menus;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.CategoryAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays menu categories
 */
public class CategoryFragment extends Fragment implements RippleView.OnRippleCompleteListener, GetMenusAsync.MenusLoader, CategoryAdapter.CategoryClickListener {

    /**
     * Used as the tag for Logger and Crashlytics messages.
     */
    private final String TAG = CategoryFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Set in onAttach by casting the host activity, so the host must implement
     * HomeFragment.FragmentLoader or attaching throws ClassCastException.
     */
    private HomeFragment.FragmentLoader mFragmentLoader;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private GetMenusAsync mGetMenusAsync;
    /**
     * Static, so it is shared by every instance for the life of the process; once it holds at
     * least one menu, initViews skips the network.
     */
    private static List<Menu> sMenus;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL, mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    /**
     * Set by the retry button and cleared in onMenuPostLoad, where it chooses animated fading over
     * hiding views at once.
     */
    private boolean isRetryClicked = false;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Timestamps taken around a load; their difference is the duration that tagMenuLoadSuccess
     * reports.
     */
    private long mStartTime, mEndTime;
    /**
     * Created in onCreate and reused; every transition calls reset() before adding its own fade
     * animations.
     */
    AnimationSet mAnimationSet;

    public CategoryFragment() {
        // Required empty public constructor
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        //We hide this view initially.
        mNoInternetLL.setVisibility(View.GONE);
        // The retry ripple reports its completion to onComplete, which starts the retry.
        RippleView rippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.menusRecyclerView2);
        // A span count of 1 in the vertical direction makes the staggered grid a plain
        // single-column list.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
    }

    /**
     * Views are looked up before menus are shown or loaded, because showMenus and the loader
     * callbacks touch them. A null or empty cache triggers a request.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        if (sMenus != null && sMenus.size() != 0) {
            showMenus();
        } else {
            loadMenus();
        }
    }

    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        // Carries an empty Bundle; the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    //Animations modified accordingly
    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));//No internet view animation
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        if (mProgressWheelLL.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(
                    AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
    }

    //Animations done accordingly
    private void onRetryButtonClicked() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        isRetryClicked = true;
        loadMenus();
    }

    /**
     * Walks all three levels (menu, its columns, each column's items) and builds a map from the
     * capitalized title to a one-entry map of key to value. The first entry with a given
     * capitalized title wins; entries with a null key, or a title that StringUtils.hasString finds
     * in the exclusion list, are skipped. For example, a menu and an item whose titles capitalize
     * alike yield only the menu's entry. The result is stored as JSON under "Search Suggestions
     * Menus".
     */
    private void setSuggestions(List<Menu> menus) {
        HashMap<String, HashMap<String, String>> suggestions = new HashMap<>();
        // The exclusion list has the single entry "other".
        ArrayList<String> strings = new ArrayList<>(Arrays.asList("other"));
        for (Menu menu : menus) {
            if (!suggestions.containsKey(StringUtils.capitalize(menu.getTitle())) && (menu.getKey() != null) && !StringUtils.hasString(strings, menu.getTitle())) {
                HashMap<String, String> map = new HashMap<>();
                map.put(menu.getKey(), menu.getValue());
                suggestions.put(StringUtils.capitalize(menu.getTitle()), map);
            }

            // A null column or item list is skipped rather than iterated.
            List<MenuColumn> menuColumns = menu.getMenuColumns();
            if (menuColumns != null) {
                for (MenuColumn menuColumn : menuColumns) {
                    if (!suggestions.containsKey(StringUtils.capitalize(menuColumn.getTitle())) && (menuColumn.getKey() != null) && !StringUtils.hasString(strings, menuColumn.getTitle())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(menuColumn.getKey(), menuColumn.getValue());
                        suggestions.put(StringUtils.capitalize(menuColumn.getTitle()), map);
                    }

                    List<MenuItem> menuItems = menuColumn.getMenuItems();
                    if (menuItems != null) {
                        for (MenuItem menuItem : menuItems) {
                            if (!suggestions.containsKey(StringUtils.capitalize(menuItem.getTitle())) && (menuItem.getKey() != null) && !StringUtils.hasString(strings, menuItem.getTitle())) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put(menuItem.getKey(), menuItem.getValue());
                                suggestions.put(StringUtils.capitalize(menuItem.getTitle()), map);
                            }
                        }
                    }
                }
            }
        }
        String json = new Gson().toJson(suggestions);
        Logger.v(TAG, "Json : " + json);
        mSharedPreferencesManager.setSearchSuggestions("Search Suggestions Menus", json);
    }

    private void showMenus() {
        // The adapter receives the shared static list itself, with this fragment as its click
        // listener.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), this, sMenus);
        mRecyclerView.setAdapter(categoryAdapter);
        // Hides the progress and no-internet views before the first category is opened.
        onMenuPostLoad();
        if (sMenus != null && sMenus.size() > 0) {
            // Opens the category at index 0 at once; the view argument is null because no row was
            // tapped.
            onCategoryClicked(null, 0);
        }
    }

    /**
     * Reports a load to CleverTap with the status code, the body and the elapsed time; with
     * mStartTime 1000 and mEndTime 1350, the time sent is "350".
     */
    private void tagMenuLoadSuccess(Response response) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Event State", "Success");
        map.put("Response Code", response.getResponseCode() + "");
        map.put("Response Body", response != null ? response.getBody() : "NO RESPONSE");
        map.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents("Category Menu Loaded", map);
    }

    /* MenuLoader interface methods */
    @Override
    public void couldNotLoadMenus() {
        // The toast needs an attached activity, but the no-internet view is shown either way.
        if (isAdded()) {
            Toast.makeText(getActivity(), "Problem Loading ", Toast.LENGTH_LONG).show();
        }
        onNoInternet();
    }

    @Override
    public void loadMenus() {
        // The start time is taken before the headers are built, so the measured duration includes
        // request setup.
        mStartTime = System.currentTimeMillis();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        // A Sub-App of "Premium_Main" is sent as "LUXE"; any other value is sent unchanged.
        if(EventManager.SUB_APP.equals("Premium_Main")){
            headers.put("Sub-App", "LUXE");
        }
        else{
            headers.put("Sub-App", EventManager.SUB_APP);
        }

        String url = "https://api.store.example/api/v1//menu";
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // A new task is created for each load and kept in the field so onDestroy can cancel it.
        mGetMenusAsync = new GetMenusAsync(this);
        mGetMenusAsync.executeTask(request);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mFragmentLoader = (HomeFragment.FragmentLoader) activity;
    }

    //Add category menu here
    @Override
    public void onCategoryClicked(View view, int position) {

        SingleCategoryFragment mSingleCategoryFragment;

        // position indexes the static sMenus, so it must be within the size of the list currently
        // cached there.
        Menu menu = sMenus.get(position);

        Gson mMenuToGson = new Gson();
        // This JSON string is what the opened fragment receives to describe the menu.
        String mMenu = mMenuToGson.toJson(menu);

        // The menu is round-tripped through Gson before getMenuColumns is read. A null column list
        // is treated as a single category. More than one column opens the expanding view, and
        // otherwise the single-category view is used.
        List<MenuColumn> menuColumns = mMenuToGson.fromJson(mMenuToGson.toJson(menu), Menu.class).getMenuColumns();
        if (menuColumns != null && menuColumns.size() > 1) {
            ExpandingCategoryFragment mExpandingCategoryFragment = ExpandingCategoryFragment.newInstance(mMenu);
            // Both branches replace the fragment in R.id.expandcontainer with the same slide
            // animations and add the change to the back stack.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_right, R.anim.slide_out_to_right);

            fragmentTransaction.replace(R.id.expandcontainer, mExpandingCategoryFragment);

            fragmentTransaction.addToBackStack(ExpandingMenuFragment.sTag);
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state, at the cost that the change may not be restored with it.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Logger.d(TAG, "Only 1 category");

            mSingleCategoryFragment = SingleCategoryFragment.newInstance(mMenu);

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_right, R.anim.slide_out_to_right);

            fragmentTransaction.replace(R.id.expandcontainer, mSingleCategoryFragment);

            fragmentTransaction.addToBackStack(SingleCategoryMenuFragment.sTag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry ripple's id is handled; completions from other views do nothing.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated, since initViews can reach onMenuPostLoad through
        // showMenus, and that calls reset() on it. Passing false lets each added animation keep
        // its own interpolator.
        mAnimationSet = new AnimationSet(false);
        // Uses the application context, which the preferences manager can keep beyond this
        // fragment's attachment.
        mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels the most recent menu request, if one was started, before the fragment goes away.
        if (mGetMenusAsync != null) {
            mGetMenusAsync.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * After a retry the progress wheel and container fade out, the list fades in and the flag is
     * cleared; otherwise both views are hidden at once with no animation.
     */
    @Override
    public void onMenuPostLoad() {
        //Animating view changes accordingly
        mAnimationSet.reset();
        mNoInternetLL.setVisibility(View.GONE);
        if (isRetryClicked) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));//Retry button clicked
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
            isRetryClicked = false;
        } else {
            mConnectionContainer.setVisibility(View.GONE);
            mProgressWheelLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuPreLoad() {
        // Fades out the list and the no-internet message and fades in the progress wheel while a
        // load is in progress.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
    }

    /* MenuLoader interface methods */
    @Override
    public void onMenusLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        Logger.v("Response code:", "Response Code:" + response.getResponseCode() + response.getBody());
        // A status code of 0 goes straight to the no-internet view. Any other code, such as 500,
        // goes through couldNotLoadMenus, which shows a toast and then the same no-internet view.
        if (response.getResponseCode() == 0) {
            onNoInternet();
        } else {
            couldNotLoadMenus();
        }
    }

    @Override
    public void onMenusLoaded(Response response) {
        Logger.v("Response code:", "Response Code:" + response.getResponseCode() + response.getBody());
        EventManager.log("Menus loaded " + response.getResponseCode());
        Gson gson = new Gson();
        try {
            // Only a 200 is parsed; any other code, 204 for example, is handed to
            // onMenusLoadFailed.
            if (response.getResponseCode() == 200) {
                // Parsing the body as a JSONObject checks it is a JSON object first; if it is not,
                // the JSONException jumps to the catch before Gson or the cache is touched.
                new JSONObject(response.getBody());
                Menus menus = gson.fromJson(response.getBody(), Menus.class);
                // Replaces the shared cache, so every later instance shows this list without
                // loading again.
                sMenus = menus.getMenus();
                showMenus();
                setSuggestions(sMenus);
                // The end time is taken after the list is shown and the suggestions are saved, so
                // the duration covers that work too.
                mEndTime = System.currentTimeMillis();
            } else {
                onMenusLoadFailed(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(

                    TAG + " Menus response issue " + response + "\n" + e.toString());
            couldNotLoadMenus();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only when the fragment becomes visible: it tags the app flow as "Home Screen" and
        // sends "Home Screen Visited" with the user's email entry to both CleverTap and Firebase
        // Analytics.
        if (isVisibleToUser) {
            EventManager.tagAppFlow("Home Screen");
            HashMap<String, Object> map = new HashMap<>();
            map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            EventManager.setClevertapEvents("Home Screen Visited", map);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Home Screen Visited", map);
        }
    }
}
