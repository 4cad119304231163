// Stand-in for SearchableSpinner: a spinner whose click opens a list dialog with a search box over the adapter's items.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) return super.performClick();
        final List<String> all = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) all.add(String.valueOf(adapter.getItem(i)));
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(all));
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(content).setNegativeButton("Close", null).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.clear();
                for (String item : all) if (item.toLowerCase().contains(s.toString().toLowerCase())) shown.add(item);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(all.indexOf(shown.getItem(position)));
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }
}
