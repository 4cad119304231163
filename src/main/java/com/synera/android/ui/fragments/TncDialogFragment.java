/*
 * Shows terms and conditions, passed as a JSON string array under the "tnc" argument, in a
 * full-width dialog anchored to the bottom of the screen. onCreate parses the array,
 * onCreateDialog and onStart size and place the window, and onViewCreated fills a table with one
 * bulleted row per entry. The dialog closes from the close button or from a touch outside it; the
 * remaining lifecycle callbacks only write debug logs.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.base.helpers.logging.LogHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.sharedresources.Logger;

import java.lang.reflect.Type;
import java.util.List;

public class TncDialogFragment extends DialogFragment {

    private static String TAG = "TncDialogFragment";

    /**
     * Set in onAttach, which runs before onViewCreated, and used there to build the table rows.
     */
    Context mContext;
    List<String> mTnc;

    ImageView mClose;
    TableLayout mTableLayout;

    private void initTableLayout(View view) {
        mTableLayout = view.findViewById(R.id.tnc_table_layout);
        mClose = view.findViewById(R.id.close_button);
        // The close listener is attached before the empty check, so the dialog can still be
        // dismissed when there are no terms.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (mTnc == null || mTnc.isEmpty()) return;

        for (String item : mTnc) {
            TextView tv1 = new TextView(mContext);
            // The first column holds only the bullet and a tab, so wrapped lines of a term stay
            // aligned in the second column.
            tv1.setText("\u25BA  \t");

            TextView tv2 = new TextView(mContext);
            // Adds 0.5 pixels and then scales by 1.3 between lines.
            tv2.setLineSpacing(0.5f, 1.3f);
            // The trailing newline leaves a blank line between consecutive terms.
            item += "\n";

            tv2.setText(item);

            TableRow tableRow = new TableRow(mContext);
            tableRow.addView(tv1);
            tableRow.addView(tv2);
            mTableLayout.addView(tableRow);
        }


    }

    private void initViews(View view) {
        initTableLayout(view);
    }

    public static TncDialogFragment newInstance(Bundle args) {
        TncDialogFragment dialog = new TncDialogFragment();
        if (args != null) {
            dialog.setArguments(args);
        }
        return dialog;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments come in through newInstance.
     */
    public TncDialogFragment() {
        /*empty constructor*/
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onAttach()", builder, "debuglogging");
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);

        if (getArguments() != null) {
            // TypeToken keeps the List<String> element type, which a plain class literal would
            // lose at runtime.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Gson gson = new Gson();
            // A missing "tnc" key gives null, Gson then returns null, and initTableLayout draws no
            // rows.
            mTnc = gson.fromJson(getArguments().getString("tnc"), type);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onCreateDialog()", builder, "debuglogging");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current attributes are copied first, so only width, gravity and animation change
        // afterwards.
        PaymentCallbacks.copyWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_tnc, container, false);
        // Requires the fragment to be shown as a dialog, since getDialog supplies the window used
        // here.
        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    @Override
    public void onDestroy() {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onDestroy()", builder, "debuglogging");
        super.onDestroy();
    }


    @Override
    public void onPause() {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onPause()", builder, "debuglogging");
        super.onPause();
    }



    @Override
    public void onStart() {
        super.onStart();
        Logger.d("debuglogging", TAG + " : onStart()");
        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) {
            // Width and height are set again after super.onStart, when the window exists, so the
            // dialog spans the screen width and is only as tall as its content.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onStop() {
        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndLog(TAG, " : onStop()", builder, "debuglogging");
        super.onStop();

    }


}
