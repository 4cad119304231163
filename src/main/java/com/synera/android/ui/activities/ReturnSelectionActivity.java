/*
 * Shows a ReturnSelectionFragment built from the intent extras under a toolbar, with a bottom
 * return button. The button is enabled only when the intent's "Returnable Products Count" is above
 * zero. When the ripple finishes, the click is forwarded to the fragment's onReturnClicked.
 * hideReturnButton hides the button row and its shadow.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.ReturnSelectionFragment;

public class ReturnSelectionActivity extends AnimationActivity implements RippleView.OnRippleCompleteListener {
    private static String TAG = ReturnSelectionActivity.class.getSimpleName();
    Fragment mFragment;
    /**
     * Stays 0 when the intent omits the count, which disables the return button.
     */
    private int mReturnableProductsCounter=0;
    LinearLayout mReturnProductLL;
    View mShadowView;
    RippleView mReturnProductRippleView;
    Button mReturnSelectionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the layout inflates with it.
        setTheme(R.style.AppThemeBlack);
        super.onCreate(savedInstanceState);
        Logger.d("debuglogging", TAG + " : onCreate()");
        setContentView(R.layout.activity_order_details_return);
        // Read only when the extra exists, so the default of 0 applies otherwise.
        if(getIntent().hasExtra("Returnable Products Count"))
            mReturnableProductsCounter=getIntent().getExtras().getInt("Returnable Products Count",0);
        initToolbar();
        initViews();
        showFragment();

    }

    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Products To Return");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        mReturnProductRippleView = (RippleView) findViewById(R.id.returnProductRippleView);
        mReturnSelectionButton= (Button) findViewById(R.id.return_selection_button);
        // With a count of 0, the ripple is disabled and no listener is registered, so onComplete
        // is never reached from this view and the button text shows "No Returnable Products".
        if (mReturnableProductsCounter > 0) {
            mReturnProductRippleView.setEnabled(true);
            mReturnProductRippleView.setOnRippleCompleteListener(this);
        } else {
            mReturnProductRippleView.setEnabled(false);
            mReturnSelectionButton.setText("No Returnable Products");

        }
        mShadowView = findViewById(R.id.shadowView);
        mReturnProductLL = (LinearLayout) findViewById(R.id.returnProductLL);
    }

    private void showFragment(){
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment = ReturnSelectionFragment.newInstance(bundle);
        fragmentTransaction.replace(R.id.container, mFragment);
        fragmentTransaction.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Hides both the shadow and the button row; nothing in this class shows them again.
     */
    public void hideReturnButton() {
        mShadowView.setVisibility(View.GONE);
        mReturnProductLL.setVisibility(View.GONE);
    }
    /**
     * The cast holds because showFragment always puts a ReturnSelectionFragment in mFragment.
     */
    private void onReturnClicked(){
        ((ReturnSelectionFragment)mFragment).onReturnClicked();
    }

    @Override
    public void onComplete(RippleView data) {
        // No id check is needed, since initViews registers this listener on only the return
        // ripple.
        onReturnClicked();
    }
}
