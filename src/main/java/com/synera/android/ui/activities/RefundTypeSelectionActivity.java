/*
 * Hosts the refund-type fragment and passes it the launching intent's extras unchanged as its
 * arguments. Before the fragment is added, onCreate copies an optional "source" extra into a
 * static field.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.android.R;
import com.synera.android.ui.fragments.RefundTypeSelectionFragment;

public class RefundTypeSelectionActivity extends AppCompatActivity {

  /**
   * This field is static, so it outlives this activity instance; a launch without a "source" extra
   * keeps the value from an earlier launch.
   */
  public static String mSource;
  private Bundle mBundle;

  private void showFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    Fragment fragment = new RefundTypeSelectionFragment();
    fragment.setArguments(mBundle);
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.commit();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refund_type_selection);
    Intent intent = getIntent();
    // The intent must carry extras, since containsKey is called on this bundle directly.
    mBundle = intent.getExtras();
    if (mBundle.containsKey("source")) {
      mSource = mBundle.getString("source");
    }
    showFragment();
  }
}
