/*
 * Shows one menu category that has a single column. The Menu arrives as a JSON argument and is
 * parsed fresh on every onCreateView. When the menu itself has a key and value, an "All <title>"
 * item is put at the top of its first column. The column goes to SingleCategoryMenuAdapter, which
 * reports taps to onMenuItemClicked. That method routes on the item's key to a sub-category,
 * offers, web view or product listing screen. Tapping the title pops the parent back stack.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.synera.android.Utils.Utils;
import com.synera.android.databinding.FragmentSingleCategoryMenuBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.models.menus.Menu;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.adapters.SingleCategoryMenuAdapter;

/**
 * A category of the menu tab that has one column: its title (a tap goes back) and the column's
 * items, headed by "All <title>" when the category itself can be browsed.
 */
public class SingleCategoryFragment extends Fragment implements SingleCategoryMenuAdapter.SingleCategoryMenuClickListener {

    /**
     * Argument key under which newInstance stores the Menu JSON.
     */
    private static final String MENU = "menu";

    public static SingleCategoryFragment newInstance(String menu) {
        SingleCategoryFragment fragment = new SingleCategoryFragment();
        Bundle args = new Bundle();
        args.putString(MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSingleCategoryMenuBinding binding = FragmentSingleCategoryMenuBinding.inflate(inflater, container, false);
        // Expects the arguments that newInstance sets. The menu is parsed again each time the view
        // is created.
        Menu menu = new Gson().fromJson(getArguments().getString(MENU), Menu.class);
        // Only the first column is shown. A menu with no columns gets an empty MenuColumn instead.
        MenuColumn column = menu.getMenuColumns() != null && !menu.getMenuColumns().isEmpty() ? menu.getMenuColumns().get(0) : new MenuColumn();
        // The extra row is added only when the menu has both key and value and the column has an
        // item list. Because the column comes from a fresh parse, recreating the view does not add
        // the row twice. For example, a menu titled "Shoes" gets "All Shoes" carrying the menu's
        // own key and value.
        if (menu.getKey() != null && menu.getValue() != null && column.getMenuItems() != null) {
            MenuItem all = new MenuItem();
            all.setTitle("All " + menu.getTitle());
            all.setKey(menu.getKey());
            all.setValue(menu.getValue());
            column.getMenuItems().add(0, all);
        }
        binding.menuNameTextView.setText(menu.getTitle());
        // With an empty back stack the tap does nothing.
        binding.menuNameTextView.setOnClickListener(v -> {
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
            }
        });
        binding.singleCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.singleCategoryRecyclerView.setAdapter(new SingleCategoryMenuAdapter(column, this));
        return binding.getRoot();
    }

    @Override
    public void onMenuItemClicked(String name, String key, String value) {
        EventManager.log("Single category item clicked " + name);
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("key", key);
        bundle.putString("value", value);
        bundle.putString("Source", "Menu Item");
        Intent intent = null;
        // Keys are compared ignoring case. "landing_page" opens SubCategoryActivity.
        if ("landing_page".equalsIgnoreCase(key)) {
            intent = new Intent(getActivity(), SubCategoryActivity.class);
        } else if ("App".equalsIgnoreCase(key)) {
            // Under the "App" key only the "offers" value opens a screen. Any other App value
            // leaves the intent null, so nothing starts.
            if ("offers".equalsIgnoreCase(value)) {
                intent = new Intent(getActivity(), OffersActivity.class);
            }
        } else if ("webview".equalsIgnoreCase(key)) {
            // Web links go through Utils.openWebView with the bundle marked "Web". The intent
            // stays null, so the startActivity below is skipped.
            bundle.putString("type", "Web");
            bundle.putString("webLink", value);
            Utils.openWebView(getActivity(), bundle, name);
        } else {
            // Every other key opens the product listing with the title, key and value.
            intent = new Intent(getActivity(), ProductListingActivity.class);
        }
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
