/*
 * Confirms a submitted return by listing its success messages as bullet rows and offers two ways
 * out: the home screen or the pending-returns list. onCreate reads the ReturnSuccess parcelable
 * from the arguments. onViewCreated stores the root view and then builds the table and the two
 * button listeners through it. Each button, once its ripple animation ends, starts its target
 * activity with CLEAR_TOP and SINGLE_TOP and finishes the host activity.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.models.OrderReturns.ReturnSuccess;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;

public class ReturnSuccessFragment extends Fragment {
    private static final String TAG = "ReturnSuccessFragment";
    private View mView;
    private String[] mReturnMsgArray;
    private RippleView mHomeRippleView;
    private RippleView mPendingReturnsRippleView;
    private TableLayout mReturnSuccessTableLayout;
    private ReturnSuccess mReturnSuccess;
    private Context mContext;

    /**
     * Opens the home activity with target "home". CLEAR_TOP with SINGLE_TOP brings an existing
     * instance forward and removes the activities above it, and finish() closes this host as well.
     */
    private void initHomeRippleView() {
        mHomeRippleView = (RippleView) mView.findViewById(R.id.home_ripple_view);
        mHomeRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(getActivity(), TabbedHomeActivity.class);
                intent.putExtra("Source", "Return Success");
                intent.putExtra("target", "home");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Same pattern as the home button, but opens the orders activity with target
     * "pending_returns".
     */
    private void initPendingReturnsRippleView() {
        mPendingReturnsRippleView = (RippleView) mView.findViewById(R.id.pending_returns_ripple_view);
        mPendingReturnsRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(getActivity(), OrdersActivity.class);
                intent.putExtra("target", "pending_returns");
                intent.putExtra("Source", "Return Success");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Adds one TableRow per message: a bullet cell, then the message with wider line spacing and a
     * trailing newline that leaves a gap before the next row. Relies on onCreate having found the
     * "Return Success" argument.
     */
    private void initTableLayout() {
        mReturnSuccessTableLayout = (TableLayout) mView.findViewById(R.id.returnSuccessTableLayout);
        mReturnMsgArray = mReturnSuccess.getSuccess_msg();

        for (String success_msg : mReturnMsgArray) {
            TextView bullet = new TextView(mContext);
            bullet.setText("\u25BA  \t");

            TextView msg = new TextView(mContext);
            // Adds 0.5 px to each line and multiplies line height by 1.3.
            msg.setLineSpacing(0.5f, 1.3f);
            msg.setText(success_msg + "\n");

            TableRow row1 = new TableRow(mContext);
            row1.addView(bullet);
            row1.addView(msg);
            mReturnSuccessTableLayout.addView(row1);
        }
    }

    private void initViews() {
        initTableLayout();
        initPendingReturnsRippleView();
        initHomeRippleView();
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * The arguments are read before super.onCreate. The key is optional, and without it
     * mReturnSuccess stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreate()");
        if (getArguments().containsKey("Return Success")) {
            mReturnSuccess = getArguments().getParcelable("Return Success");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_return_success, container, false);
    }

    @Override
    public void onDestroy() {
        Logger.d("debuglogging", TAG + " : onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.d("debuglogging", TAG + " : onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.d("debuglogging", TAG + " : onStop()");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Stored first because every init method finds its views through mView.
        mView = view;
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

}
