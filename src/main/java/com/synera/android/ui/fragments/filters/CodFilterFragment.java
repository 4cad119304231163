/*
 * Shows a pincode field for a cash-on-delivery style filter and reports the chosen value to the
 * hosting FiltersColumnActivity. When the view is created, the "codFilter" argument string is
 * turned into a CodFilter. That filter prefills the text and decides whether the clear button and
 * the ripple apply button start visible. Tapping the ripple trims one edge comma, checks that each
 * comma-separated part is six characters long, then passes the value up and hides the apply
 * button. Editing the text shows the apply button again, and clearing sends an empty value up only
 * when a filter was already applied.
 */
package com.synera.android.ui.fragments.filters;

import app.adapters.MultiAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.CodFilter;
import com.synera.android.ui.activities.FiltersColumnActivity;

public class CodFilterFragment extends Fragment {

    private EditText mPincodeEditText;
    private Button mPincodeButton;
    private RippleView mPincodeRippleView;
    /**
     * Stays null until onViewCreated runs initCodView, so getCodFilter returns null before the
     * view exists.
     */
    private CodFilter mCodFilter;
    private AnimationSet mAnimationSet;
    private Button mPincodeClear;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_cod_filter, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnimationSet = new AnimationSet(false);

        //initialize pincode view
        initCodView(view);
    }

    private String getCodFilterString() {


        // Precondition: the fragment must be given arguments holding "codFilter", since a null
        // bundle throws here.
        Bundle bundle = getArguments();
        String filter = bundle.getString("codFilter");
        return filter;
    }

    private void setFilter(String configId){
        mCodFilter = MultiAdapter.fromJson2(CodFilter.class,configId);
    }

    public CodFilter getCodFilter() {
        return mCodFilter;
    }

    private void initCodView(View view) {
        mPincodeEditText = (EditText) view.findViewById(R.id.pincode_edit_text);
        mPincodeButton = (Button) view.findViewById(R.id.pincode_button);
        mPincodeRippleView = (RippleView) view.findViewById(R.id.pincode_button_rippleview);
        mPincodeClear = (Button) view.findViewById(R.id.clear_pincode);

        setFilter(getCodFilterString());

        // getValue must not return null; an empty value keeps the clear button hidden.
        if(!mCodFilter.getValue().equalsIgnoreCase("")){
            mPincodeEditText.setText(mCodFilter.getValue());
            mPincodeClear.setVisibility(View.VISIBLE);
        }else {
            mPincodeClear.setVisibility(View.GONE);
        }


        // An applied filter starts with the apply button hidden, and it reappears on the first
        // text change.
        if (mCodFilter.getFilterApplied()) {
            mPincodeRippleView.setVisibility(View.GONE);
        } else {
            mPincodeRippleView.setVisibility(View.VISIBLE);
        }

        mPincodeRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                String pincodeEntered = "";
                pincodeEntered = String.valueOf(mPincodeEditText.getText());

                // For example, ",560001," becomes "560001", but only one comma is removed from
                // each end, so ",,1" becomes ",1" and later fails validation.
                pincodeEntered = formatPincode(pincodeEntered);

                // Writing the text back fires onTextChanged, which shows the ripple again, so
                // hiding it at the end of the success branch must come after this call.
                mPincodeEditText.setText(pincodeEntered);
                if (pincodeEntered == null || pincodeEntered.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Field Cannot be Empty.", Toast.LENGTH_SHORT).show();
                } else if (checkPincodeValidity(pincodeEntered) == false) {
                    Toast.makeText(getActivity(), "Invalid Pincode.", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.hideSoftKeyboard(getActivity(), mPincodeEditText);
                    onCodFilterClicked(pincodeEntered);
                    mAnimationSet.reset();
                    mPincodeRippleView.setVisibility(View.GONE);
                }
            }
        });

        mPincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()!=0){
                    mPincodeClear.setVisibility(View.VISIBLE);
                }else {
                    mPincodeClear.setVisibility(View.GONE);
                }
                // Any change, including the programmatic setText calls in this class, makes the
                // apply button visible again.
                mPincodeRippleView.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPincodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPincodeEditText.setText("");
                // setText("") has already hidden the clear button and shown the apply button
                // through the watcher, and the host is told only if a value was previously
                // applied.
                if(mCodFilter.getFilterApplied())onCodFilterClicked("");
            }
        });

    }

    private Boolean checkPincodeValidity(String pincode) {
        // split drops trailing empty strings, so "560001,123456" passes with two six-character
        // parts, while "560001,,123456" fails on its empty middle part.
        String values[] = pincode.split(",");

        for (String value : values) {
            if (value.equalsIgnoreCase("") || value.length()!=6) return false;
        }
        return true;
    }

    private void onCodFilterClicked(String value) {
        // Any other host activity gets no notification, and the value is silently dropped.
        if(getActivity() instanceof FiltersColumnActivity){
            ((FiltersColumnActivity)getActivity()).setCodFilter(value);
        }
    }

    private String formatPincode(String value){
        if(value.startsWith(",")){
            value = value.substring(1);
        }
        if(value.endsWith(",")){
            StringBuilder stringBuilder = new StringBuilder(value);
            value = stringBuilder.deleteCharAt(value.length()-1).toString();
        }

        return value;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs the flow again.
        EventManager.tagAppFlow("Id Filter Screen");
    }
}
