/*
 * Shows one menu's columns as a list, under a header showing the signed-in user or a login prompt.
 * newInstance keeps the drawer in a static field and the menu JSON in the arguments; onCreate
 * parses that JSON into a title and columns and may prepend an "All …" item; onViewCreated binds
 * the views, sets the name and fills the list from the first column only. Tapping an item logs an
 * event, opens a screen chosen by the item's key and closes the drawer. Tapping the menu name pops
 * the back stack.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.menus.Menu;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.SingleCategoryMenuAdapter;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import java.util.HashMap;
import java.util.List;

public class SinglecategoryPremiumFragment extends Fragment implements View.OnClickListener,
        SingleCategoryMenuAdapter.SingleCategoryMenuClickListener {
    private static final String MENU = "menu";
    /**
     * Static, so every instance shares the drawer passed to the latest newInstance call.
     */
    private static DrawerLayout mDrawerLayout;
    private TextView mMenuNameTextView;
    private String mMenuName;
    private List<MenuColumn> mColumns;
    private RecyclerView mSinglecategoryRecyclerView;

    public TextView tv_name;
    public SimpleDraweeView img_profile;
    LinearLayout lay_login;
    LinearLayout main_lay_header;

    public static final String sTag = "SinglecategoryPremiumFragment";
    private final String TAG;

    public SinglecategoryPremiumFragment() {
        TAG = "SinglecategoryPremiumFragment";
    }

    /**
     * Only a menu that has both a key and a value gets the extra item, which opens the menu
     * itself. Needs at least one column.
     */
    private void addMenuColumnIfBrowsable(Menu menu) {
        if (menu.getKey() != null && menu.getValue() != null) {
            MenuItem menuItem = new MenuItem();
            menuItem.setKey(menu.getKey());
            menuItem.setValue(menu.getValue());

            // For a menu titled "Shoes" the label becomes "All Shoes".
            menuItem.setTitle("All " + menu.getTitle());

            // Inserted at index 0 so it sits first in the first column, the only column this
            // screen shows.
            mColumns.get(0).getMenuItems().add(0, menuItem);
        }
    }

    private void initViews(View view) {
        mMenuNameTextView = (TextView) view.findViewById(R.id.menuNameTextView);
        mSinglecategoryRecyclerView = (RecyclerView) view.findViewById(R.id.singleCategoryRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSinglecategoryRecyclerView.setLayoutManager(layoutManager);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        img_profile = (SimpleDraweeView) view.findViewById(R.id.img_profile);
        lay_login = (LinearLayout) view.findViewById(R.id.lay_login);
        SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        // The header shows the user only when the logged-in flag is set and an accountable id
        // exists; otherwise it shows the login prompt and default avatar.
        if (mSharedPreferencesManager.getLoggedIn() && Utils.getAccountableId() != null) {
            tv_name.setText(mSharedPreferencesManager.getUserName());
            // The stored image address gets a scheme added if it lacks one before it is parsed
            // into a Uri.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mSharedPreferencesManager.getUserImage()));

            img_profile.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            img_profile.setController(FrescoUtils.getDraweeController(img_profile, uri, TAG));
        } else {
            tv_name.setText("Log In . Sign Up");
            img_profile.setImageResource(R.drawable.default_avatar_circular);
        }
        // On tap, only the stored logged-in flag is checked. When it is false, the host activity
        // is cast to TabbedHomeActivity, so this fragment must be hosted by that activity.
        lay_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSharedPreferencesManager != null && mSharedPreferencesManager.getLoggedIn()) {
                    Intent mIntent = new Intent(getActivity(), UserProfileFragment.class);
                    getActivity().startActivity(mIntent);
                } else {
                    ((TabbedHomeActivity) getActivity()).onLoginLogoutOptionClicked();
                }
            }
        });
    }

    /**
     * Packs the menu JSON into the arguments so onCreate can rebuild the menu after the fragment
     * is recreated. The drawer goes into the shared static field, not the arguments.
     */
    public static SinglecategoryPremiumFragment newInstance(DrawerLayout drawerLayout, String menu) {
        mDrawerLayout = drawerLayout;
        Bundle args = new Bundle();
        args.putString(MENU, menu);
        SinglecategoryPremiumFragment mSinglecategoryPremiumFragment = new SinglecategoryPremiumFragment();
        mSinglecategoryPremiumFragment.setArguments(args);
        return mSinglecategoryPremiumFragment;
    }

    private void populateRecyclerView() {
        // Needs mColumns to hold at least one column; only the first one is displayed.
        SingleCategoryMenuAdapter adapter = new SingleCategoryMenuAdapter(mColumns.get(0), this);
        adapter.setColumns(mColumns.get(0));
        mSinglecategoryRecyclerView.setAdapter(adapter);
    }

    private void setMenuName(String menuName) {
        mMenuNameTextView.setText(menuName);
        mMenuNameTextView.setOnClickListener(this);
    }

    private void tagSingleMenuChildClickEvent(String menuItemName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Child Menu Item Name", menuItemName);
        EventManager.tagEvent("Child Menu Item Clicked", params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuNameTextView) {
            // Pops only when the back stack has entries; otherwise the tap does nothing.
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The menu is parsed once here. mMenuName and mColumns stay null when there are no
            // arguments, and onViewCreated then has nothing to display.
            Menu menu = new Gson().fromJson(arguments.getString(MENU), Menu.class);
            mMenuName = menu.getTitle();
            mColumns = menu.getMenuColumns();

            addMenuColumnIfBrowsable(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_singlecategory_premium, container, false);
    }

    @Override
    public void onMenuItemClicked(String name, String key, String value) {
        tagSingleMenuChildClickEvent(name);
        Bundle sentBundle = new Bundle();
        sentBundle.putString("title", name);
        sentBundle.putString("key", key);
        sentBundle.putString("value", value);
        sentBundle.putString("Source", "Menu Item");
        Intent intent;

        // Keys are matched ignoring case. "landing_page" needs key, value and name to be non-null,
        // and opens the subcategory screen.
        if (key != null && value != null && name != null && key.equalsIgnoreCase("landing_page")) {
            intent = new Intent(getActivity(), SubCategoryActivity.class);
            intent.putExtras(sentBundle);
            startActivity(intent);
        } else if (key != null && value != null && name != null && key.equalsIgnoreCase("App")) {
            // Under key "App", only the value "offers" starts a screen; any other value starts
            // nothing, but the drawer still closes.
            if (value.equalsIgnoreCase("offers")) {
                intent = new Intent(getActivity(), OffersActivity.class);
                intent.putExtras(sentBundle);
                startActivity(intent);
            }
        } else if (key != null && value != null && key.equalsIgnoreCase("webview")) {
            sentBundle.putString("type", "Web");
            sentBundle.putString("webLink", value);
            Utils.openWebView(getActivity(), sentBundle, name);
        } else {
            intent = new Intent(getActivity(), ProductListingActivity.class);
            intent.putExtras(sentBundle);
            startActivity(intent);
        }
        // Runs after every branch, so the drawer closes even when no screen was started.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view again on every resume, not just the first time it opens.
        EventManager.tagAppFlow("Single Category Menu Screen");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Must follow initViews, which finds the text view and the list used by these two calls.
        setMenuName(mMenuName);

        populateRecyclerView();
    }
}
