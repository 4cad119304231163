/*
 * A touch or click opens a fresh AlertDialog in place of the spinner's drop-down. The dialog lists
 * the current adapter's items as strings under an EditText whose text filters them, and picking a
 * row selects the matching item back in the spinner. A static flag shared by all instances keeps a
 * second dialog from opening while one shows.
 */
package com.synera.android.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that opens a dialog with a search box over its items instead of a drop-down. A touch
 * (lifting the finger) opens the dialog; picking a row selects that item.
 */
public class CustomSearchableSpinner extends AppCompatSpinner implements View.OnTouchListener {

    /** True while a search dialog of any of these spinners is showing. */
    public static boolean isSearchableSpinnerDialogOpen = false;

    /**
     * Dialog title, null until setTitle is called.
     */
    private String mTitle;

    public CustomSearchableSpinner(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens only when the finger lifts. Returning true consumes every touch, so the spinner's
        // own drop-down never opens.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && !isSearchableSpinnerDialogOpen) {
            showSearchDialog();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (!isSearchableSpinnerDialogOpen) {
            showSearchDialog();
        }
        return true;
    }

    private void showSearchDialog() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Labels come from each item's String.valueOf, so they match the items' toString text;
            // an empty adapter gives an empty dialog list.
            items.add(String.valueOf(adapter.getItem(i)));
        }
        Context context = getContext();
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, new ArrayList<>(items));
        EditText searchBox = new EditText(context);
        searchBox.setSingleLine(true);
        ListView listView = new ListView(context);
        listView.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(searchBox);
        content.addView(listView);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses ArrayAdapter's built-in filter, which runs asynchronously and then
                // refreshes the list.
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position is in the filtered list, so it is mapped back by text, and
            // duplicate labels resolve to the first match. For example, items [Red, Blue, Black]
            // filtered by "Bl" show [Blue, Black]; tapping 1 gives "Black", index 2.
            setSelection(items.indexOf(listAdapter.getItem(position)));
            dialog.dismiss();
        });
        // Every close (Cancel, a row pick, back or outside tap) goes through dismiss, so the flag
        // is always cleared.
        dialog.setOnDismissListener(d -> isSearchableSpinnerDialogOpen = false);
        // Set before show, so a quick second touch already sees it.
        isSearchableSpinnerDialogOpen = true;
        dialog.show();
    }
}
