/*
 * Shows order return dispatch details in a fragment, with submit and later buttons that live in
 * the activity's own layout. onCreate sets up the toolbar, adds the fragment built from the
 * intent's extras, and then wires the buttons. onComplete forwards each button's click to the
 * matching fragment method, and the home arrow finishes the screen.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.fragments.ReturnDispatchDetailsFragment;

public class ReturnDispatchDetailsActivity extends AnimationActivity implements RippleView.OnRippleCompleteListener {

  /**
   * Holds a ReturnDispatchDetailsFragment once showFragment has run; onComplete casts it to that
   * type.
   */
  Fragment mFragment;
  private RippleView mCancelOrderRippleView;
  private RippleView mLaterRippleView;

  private void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("Order Return Details");
  }

  private void initViews() {
    mCancelOrderRippleView = findViewById(R.id.submitRippleView);
    mCancelOrderRippleView.setOnRippleCompleteListener(this);

    mLaterRippleView = findViewById(R.id.laterRippleView);
    mLaterRippleView.setOnRippleCompleteListener(this);
  }

  private void showFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    mFragment = ReturnDispatchDetailsFragment.newInstance(getIntent().getExtras());
    fragmentTransaction.replace(R.id.container, mFragment);
    fragmentTransaction.commit();
  }

  @Override
  public void onComplete(RippleView rippleView) {

    switch (rippleView.getId()) {
      // Submit goes to the fragment's onSubmitClicked, and later goes to onLaterClicked; both
      // casts need mFragment set by showFragment.
      case R.id.submitRippleView:
        ((ReturnDispatchDetailsFragment) mFragment).onSubmitClicked();
        break;
      case R.id.laterRippleView:
        ((ReturnDispatchDetailsFragment) mFragment).onLaterClicked();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppThemeBlack);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_return_dispatch_details);
    initToolbar();
    showFragment();
    // The buttons are wired after showFragment, so a click can never reach a null mFragment.
    initViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home finishes the screen and still falls through to the base handler's result.
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
