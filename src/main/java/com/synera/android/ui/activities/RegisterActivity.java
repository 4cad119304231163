/*
 * Shows the registration fragment in a screen that slides up from the bottom and scales away when
 * it closes. The intent's extras become the fragment's arguments, and leaving by back or by the
 * toolbar sets RESULT_CANCELED for the caller.
 */
package com.synera.android.ui.activities;

import app.common.util.logging.LogHelper;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.RegistrationFragment;

public class RegisterActivity extends AnimationActivity {

  /**
   * Public so launching code can match this screen's result by request code 100.
   */
  public static final int REGISTER_REQUEST_CODE = 100;
  private static final String TAG = RegisterActivity.class.getSimpleName();

  private void showFragment() {
    Fragment fragment = new RegistrationFragment();
    fragment.setArguments(getIntent().getExtras());
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.commit();
  }

  @Override
  public void finish() {
    super.finish();
    // Runs on every finish, including back, so the closing animation is the same whichever way the
    // screen is left.
    overridePendingTransition(R.anim.activity_open_scale, R.anim.slide_down_to_bottom);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setResult(RESULT_CANCELED, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    StringBuilder builder = new StringBuilder();
    LogHelper.log(TAG, " : onCreate()", builder, "debuglogging");
    super.onCreate(savedInstanceState);
    setTheme(R.style.AppTheme_ToolBar2);
    setContentView(R.layout.activity_registration);
    // This entry animation pairs with the one in finish: this screen slides up while the previous
    // one scales.
    overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.activity_close_scale);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    showFragment();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu item, not only home, is treated as back, so it cancels and closes the screen.
    onBackPressed();
    return super.onOptionsItemSelected(item);
  }
}
