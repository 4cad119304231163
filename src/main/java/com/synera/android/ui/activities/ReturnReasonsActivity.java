/*
 * Hosts a ReturnReasonsListFragment created from the intent extras in R.id.container, under a
 * toolbar. A bottom action row with a shadow starts hidden. A completed ripple on
 * cancelOrderRippleView forwards to the fragment's onReturnProductClicked. showButton and
 * hideButton refill one shared AnimationSet with fade animations from AnimationUtil.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.ui.fragments.userProfileFragments.ReturnReasonsListFragment;

public class  ReturnReasonsActivity extends AnimationActivity implements RippleView.OnRippleCompleteListener {

    Fragment mFragment;
    AnimationSet mAnimationSet;
    private RippleView mCancelOrderRippleView;
    LinearLayout mCancelOrderLL;
    private View mShadowView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        setTheme(R.style.AppThemeBlack);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_reasons);
        // false means each added animation keeps its own interpolator.
        mAnimationSet = new AnimationSet(false);
        initToolbar();
        showFragment();
        initViews();

    }

    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Order Return");
    }

    private void initViews() {
        mCancelOrderRippleView = (RippleView) findViewById(R.id.cancelOrderRippleView);
        mCancelOrderRippleView.setOnRippleCompleteListener(this);
        mCancelOrderLL = (LinearLayout) findViewById(R.id.cancelOrderLL);
        mShadowView = findViewById(R.id.shadowView);
        // The row and its shadow start gone, and only showButton adds fade-ins for them.
        mCancelOrderLL.setVisibility(View.GONE);
        mShadowView.setVisibility(View.GONE);

    }

    private void showFragment(){
        Bundle bundle = getIntent().getExtras();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment = ReturnReasonsListFragment.newInstance(bundle);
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
     * Resets the shared set, then adds fade-ins for the shadow and the row.
     */
    public void showButton() {

        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCancelOrderLL));
    }



    /**
     * Adds a fade-out for the row only, not for the shadow.
     */
    public void hideButton() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mCancelOrderLL));
    }

    /**
     * The cast holds because showFragment always puts a ReturnReasonsListFragment in mFragment.
     */
    private void onReturnProductClicked(){
        ((ReturnReasonsListFragment)mFragment).onReturnProductClicked();
    }

    @Override
    public void onComplete(RippleView data) {
        // Only the cancelOrderRippleView id triggers an action; other ripples are ignored.
        switch (data.getId()){
            case R.id.cancelOrderRippleView:
                onReturnProductClicked();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
