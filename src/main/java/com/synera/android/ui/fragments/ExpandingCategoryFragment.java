/*
 * Shows one menu, passed in as JSON, as an expandable list: each menu column becomes a group whose
 * children are the column's items, and a header row stands for the whole menu. onCreate parses the
 * JSON, then onViewCreated finds the views, sets the title and builds GroupItem and ChildItem
 * lists that ExampleAdapter renders in the animated list. Tapping a group collapses the previously
 * expanded group before expanding the new one. Taps on a child or on the header are routed by key
 * to a sub-category, offers, web view or product listing screen, with analytics events logged
 * along the way.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.menus.Menu;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.widgets.AnimatedExpandableListView;

import app.adapters.MultiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the items of the selected Menu.
 */
public class ExpandingCategoryFragment extends Fragment implements View.OnClickListener {
    /**
     * Public tag for this fragment; TAG copies it and is sent as the "Source" value of category
     * click events.
     */
    public static final String sTag = "ExpandingCategoryFragment";
    private final String TAG = sTag;
    private String mMenuName;
    private ExampleAdapter mAdapter;
    private AnimatedExpandableListView mListView;
    /**
     * Index of the group expanded most recently, or -1 before any group has been opened; the group
     * click listener reads and updates it.
     */
    private int mLastExpandedGrp;
    private TextView mMenuNameTextView;
    /**
     * Columns of the parsed menu, one per list group in the same order, so a group position also
     * indexes this list.
     */
    private List<MenuColumn> mColumns;
    Menu mMenu;

    /**
     * Stores the menu JSON under the "menu" argument key, which onCreate reads back, so the
     * fragment can be rebuilt from its arguments.
     */
    public static ExpandingCategoryFragment newInstance(String jsonMenu) {
        ExpandingCategoryFragment fragment = new ExpandingCategoryFragment();
        Bundle args = new Bundle();
        args.putString("menu", jsonMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle icicle) {
        super.onCreate(icicle);
        // Without arguments, mMenu, mColumns and mMenuName stay null; populateExpandingListView
        // then builds no list and sets no listeners because mColumns is null.
        Bundle args = this.getArguments();
        if (args != null) {
            String menuJson = args.getString("menu");
            mMenu = MultiAdapter.fromJson2(Menu.class, menuJson);
            mColumns = mMenu.getMenuColumns();
            mMenuName = mMenu.getTitle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        super.onCreateView(inflater, container, icicle);
        View view = inflater.inflate(R.layout.fragment_expanding_category, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle icicle) {
        super.onViewCreated(view, icicle);
        // The views must be found first, because setMenuName writes into mMenuNameTextView and
        // populateExpandingListView uses mListView.
        initViews(view);
        setMenuName(mMenuName);
        populateExpandingListView();
    }

    private void initViews(View view) {
        mListView = view.findViewById(R.id.listView);
        mMenuNameTextView = view.findViewById(R.id.menuNameTextView);
        mMenuNameTextView.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds one fixed key/value pair before the superclass saves, so outState always holds at
        // least this entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    private void setMenuName(String menuName) {
        mMenuNameTextView.setText(menuName);
    }

    private void populateExpandingListView() {
        // Declared final because the child click listener looks up tapped children in this list
        // long after this method returns.
        final List<GroupItem> items = new ArrayList<GroupItem>();

        if (mColumns != null) {
            for (int i = 0; i < mColumns.size(); i++) {
                GroupItem item = new GroupItem();
                MenuColumn groupMenu = mColumns.get(i);
                // Must run before the column's own items are added, so that any "All <column>"
                // entry becomes the group's first child.
                addMenuColumnIfBrowsable(groupMenu, item);

                item.title = groupMenu.getTitle();

                List<MenuItem> childMenuList = groupMenu.getMenuItems();
                // Each MenuItem is copied field by field into a ChildItem; for a column with a key
                // and a value plus three items the group gets four children, with "All <title>" at
                // index 0.
                for (int j = 0; j < childMenuList.size(); j++) {
                    MenuItem childMenu = childMenuList.get(j);
                    ChildItem child = new ChildItem();
                    child.title = childMenu.getTitle();
                    child.key = childMenu.getKey();
                    child.value = childMenu.getValue();
                    item.items.add(child);
                }
                items.add(item);
            }
            mAdapter = new ExampleAdapter(getActivity());
            mAdapter.setData(items);
            // The header is added before setAdapter, an order that older ListView versions require
            // for header views.
            addParentMenuIfBrowsable();
            mListView.setAdapter(mAdapter);

            mLastExpandedGrp = -1;
            mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView listView, View view, int clickPos, long id) {
                    if (mListView.isGroupExpanded(clickPos)) {
                        mListView.collapseGroupWithAnimation(clickPos);
                    } else {
                        // Collapses the previously expanded group only when a different group is
                        // tapped; the analytics event is sent only on expansion, never on
                        // collapse.
                        if (mLastExpandedGrp != clickPos) {
                            mListView.collapseGroupWithAnimation(mLastExpandedGrp);
                        }
                        mListView.expandGroupWithAnimation(clickPos);
                        mLastExpandedGrp = clickPos;

                        tagExpandingMenuClickEvent(clickPos);
                    }

                    return true;
                }
            });

            mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Positions index the captured list directly, so child 0 may be the synthetic
                    // "All <column>" entry rather than a menu item.
                    ChildItem childItem = items.get(groupPosition).items.get(childPosition);
                    String title = childItem.title;
                    String key = childItem.key;
                    String value = childItem.value;

                    tagExpandingMenuChildClickEvent(title);

                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("key", key);
                    bundle.putString("value", value);
                    bundle.putString("Source", "Child Menu Item");
                    EventManager.log("Menu item clicked. " + title);

                    // Routing compares keys case-insensitively: "landing_page" opens
                    // SubCategoryActivity, "App" opens OffersActivity only when the value is
                    // "offers" and otherwise does nothing, and "webview" opens the value as a
                    // link. For example, key "WebView" with a link value takes the web view
                    // branch. Any other key, including a null key, falls through to the product
                    // listing.
                    if (key != null && value != null && title != null && key.equalsIgnoreCase("landing_page")) {
                        Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.SubCategoryActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (key != null && value != null && title != null && key.equalsIgnoreCase("App")) {
                        if (value.equalsIgnoreCase("offers")) {
                            Intent linkIntent = new Intent(getActivity(), OffersActivity.class);
                            linkIntent.putExtras(bundle);
                            startActivity(linkIntent);
                        }

                    } else if (key != null && value != null && key.equalsIgnoreCase("webview")) {
                        bundle.putString("type", "Web");
                        bundle.putString("webLink", value);
                        Utils.openWebView(getActivity(), bundle, title);
                    } else {
                        // The child position is logged as the cell number, so an "All" entry at
                        // index 0 is reported as 0.
                        tagMenuItemClickedEvent(title, key, value, childPosition);
                        Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.ProductListingActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    return false;
                }
            });

        }
    }


    /**
     * The ChildItem is created every time but added only when the column has both a key and a
     * value; otherwise the group holds only its menu items.
     */
    private void addMenuColumnIfBrowsable(MenuColumn groupMenu, GroupItem item) {
        ChildItem child = new ChildItem();
        if (groupMenu.getKey() != null && groupMenu.getValue() != null) {
            child.title = "All " + groupMenu.getTitle();
            child.key = groupMenu.getKey();
            child.value = groupMenu.getValue();
            item.items.add(child);
        }
    }

    private void addParentMenuIfBrowsable() {
        // The header is inflated without a parent because the list attaches it through
        // addHeaderView.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View header = inflater.inflate(R.layout.group_item_category_header, null);

        // The header title is built from the menu title each time the view is made, leaving mMenu
        // as it is. For example, "Sarees" becomes "All Sarees", and a title of "More" becomes
        // "Show More" instead.
        final String title;
        if (mMenu.getTitle().equalsIgnoreCase("More")) {
            title = "Show More";
        } else {
            title = "All " + mMenu.getTitle();
        }

        final String key = mMenu.getKey();
        final String value = mMenu.getValue();
        TextView textTitle = header.findViewById(R.id.textTitle);
        textTitle.setText(title);

        mListView.addHeaderView(header);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManager.log("Menu Item clicked " + title);

                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("key", key);
                bundle.putString("value", value);
                bundle.putString("Source", "Menu Item");

                // Same routing rules as the child click listener, but the bundle's Source is "Menu
                // Item" and the title is the derived header title.
                if (key != null && value != null && title != null && key.equalsIgnoreCase("landing_page")) {
                    Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.SubCategoryActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (key != null && value != null && title != null && key.equalsIgnoreCase("App")) {
                    if (value.equalsIgnoreCase("offers")) {
                        Intent linkIntent = new Intent(getActivity(), OffersActivity.class);
                        linkIntent.putExtras(bundle);
                        startActivity(linkIntent);
                    }

                } else if (key != null && value != null && key.equalsIgnoreCase("webview")) {
                    bundle.putString("type", "Web");
                    bundle.putString("webLink", value);
                    Utils.openWebView(getActivity(), bundle, title);
                } else {
                    // The header has no child position, so its click event is always logged with
                    // cell number 1.
                    tagMenuItemClickedEvent(title, key, value, 1);
                    Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.ProductListingActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * One list group; built only inside this fragment, as its constructor is private.
     */
    public static class GroupItem {
        String title;
        List<ChildItem> items = new ArrayList<ChildItem>();

        private GroupItem() {
        }
    }

    /**
     * Data for one child row; key and value decide which screen a tap opens.
     */
    public static class ChildItem {
        String title;
        String hint;
        String key;
        String value;

        private ChildItem() {
        }
    }

    /**
     * Cached child row views, kept on the row through setTag so reused rows skip findViewById.
     */
    public static class ChildHolder {
        TextView title;
        TextView hint;

        private ChildHolder() {
        }
    }

    /**
     * Cached group row views, including the arrow whose icon reflects the expanded state.
     */
    public static class GroupHolder {
        TextView title;
        ImageView arrowImageView;

        private GroupHolder() {
        }
    }

    /**
     * Adapter for our list of {@link GroupItem}s.
     */
    public class ExampleAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
        private LayoutInflater inflater;

        private java.util.List<GroupItem> items;

        public ExampleAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ChildItem getChild(int groupPosition, int childPosition) {
            return items.get(groupPosition).items.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // IDs are simply positions, so hasStableIds only holds while the data list stays
            // unchanged.
            return childPosition;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            ChildItem item = getChild(groupPosition, childPosition);
            // A null convertView means a fresh row is inflated and its holder stored as the tag; a
            // recycled row reuses that holder.
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.list_category_item, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.textTitle);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            holder.title.setText(item.title);

            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return items.get(groupPosition).items.size();
        }

        @Override
        public GroupItem getGroup(int groupPosition) {
            return items.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return items.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            GroupItem item = getGroup(groupPosition);
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.group_item_category, parent, false);
                holder.title = convertView.findViewById(R.id.textTitle);

                holder.arrowImageView = convertView.findViewById(R.id.arrowImageView);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            //Converting first letter of category to Uppercase
            if (item.title.length() > 0) {
                String cap = (String.valueOf(item.title.charAt(0))).toUpperCase();
                item.title = cap + item.title.subSequence(1, item.title.length());
            }

            holder.title.setText(item.title);

            // A minus icon marks an expanded group and a plus icon a collapsed one.
            if (isExpanded) {
                holder.arrowImageView.setImageResource(R.drawable.ic_minus_category);
            } else {
                holder.arrowImageView.setImageResource(R.drawable.ic_add_category);
            }

            return convertView;
        }


        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so the adapter and the child
         * click listener read the same GroupItem objects.
         */
        public void setData(java.util.List<GroupItem> items) {
            this.items = items;
        }

    }

    /**
     * Sends the tapped child's title as a custom event property.
     */
    private void tagExpandingMenuChildClickEvent(String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Child Menu Item Name", title);
        EventManager.setClevertapEvents("Child Menu Item Clicked", map);
    }

    private void tagExpandingMenuClickEvent(int clickPos) {
        // Reads the raw column title from mColumns, not the capitalised group title, and relies on
        // group positions matching mColumns indices.
        EventManager.log("Expanded Menu Item Click." + mColumns.get(clickPos).getTitle());
        HashMap<String, Object> map = new HashMap<>();
        // Joins menu and column names with a space, e.g. menu "Women" and column "Sarees" give
        // "Women Sarees".
        map.put("Expanding Menu Item Name", mMenuName + " " + mColumns.get(clickPos).getTitle());
        EventManager.setClevertapEvents("Expanding Menu Item Clicked", map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen each time the fragment resumes, including on return from an opened
        // screen.
        EventManager.tagAppFlow("Expanding Menu Screen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuNameTextView:
                // Tapping the menu title goes back one step only when the back stack has entries;
                // with an empty stack the tap does nothing.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }


    private void tagMenuItemClickedEvent(String title, String url, String slug, int position) {
        // Builds one map of string values and sends the same map to both the in-app event manager
        // and Firebase Analytics under "Category Clicked".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "Menu");
        map.put("Block Name", title);
        map.put("Email Id", NewEventManager.getEmailId());
        map.put("Source", TAG);
        map.put("key", url);
        map.put("value", slug);
        // The position is stored as text, since every value in the map is a String.
        map.put("Cell Number", String.valueOf(position));
        NewEventManager.tagNewEvent("Category Clicked", map);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Category Clicked", map);
    }

}
