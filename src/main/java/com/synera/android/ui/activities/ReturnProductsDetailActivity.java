/*
 * Runs a multi-step return flow for an order. onCreate copies the selected line items, the
 * return-reasons map, refund types, bank-info flag and order identifiers from the launching intent
 * into mostly static fields. If there is at least one product, it builds a pager with one detail
 * fragment per product followed by one refund fragment, and binds a stepper indicator to it. The
 * static onNextButtonClicked and onPrevButtonClicked change the page 200 ms later, but only while
 * the lifecycle callbacks have mIsActivityRunning set. Static fields and accessors hold the shared
 * product list and the bank and branch selections for the refund form.
 */
package com.synera.android.ui.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.HorizontalScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.badoualy.stepperindicator.StepperIndicator;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.models.banks.BankDetail;
import com.synera.android.models.orders.LineItem;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ReturnsViewPagerAdapter;
import com.synera.android.ui.fragments.RefundFragment;
import com.synera.android.ui.fragments.ReturnProductsDetailFragment;
import com.synera.android.ui.widgets.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All shared state below is static, so it outlives one instance, and each onCreate overwrites it.
 */
public class ReturnProductsDetailActivity extends AppCompatActivity{

    private final static String TAG = ReturnProductsDetailActivity.class.getSimpleName();
    // view pager adapter
    public static ReturnsViewPagerAdapter mReturnsViewPagerAdapter;
    // view pager
    public static NonSwipeableViewPager mProductsViewPager;
    private StepperIndicator mViewPagerIndicator;
    /**
     * Assigned only when the pager has more than five pages; while it is null, page changes skip
     * the indicator scrolling.
     */
    private static HorizontalScrollView mReturnProductsViewPagerIndicatorLayout;
    // list of all selected returnable products
    public static ArrayList<LineItem> mSelectedReturnableProductsList;
    // return reasons
    private HashMap<String, Boolean> mReturnReasonsHashMap;
    /**
     * The map's keys with the placeholder "Select a Reason" inserted at index 0, so index 0 is
     * never a real reason.
     */
    public static ArrayList<String> mReturnReasons;
    // refund fragment
    private RefundFragment mRefundTypeSelectionFragment;
    // refund types
    public static String[] mRefundTypes;
    /**
     * Read with a default of true when the intent omits the extra.
     */
    public static boolean mRequireBankInfo;
    // order id
    public static String mOrderId = "";
    //  Order Number
    public static String mOrderNumber="";

    /**
     * Bank and branch choices for the refund form, shared through static fields; the strings start
     * empty except the IFSC code, which starts null, and the lists are replaced with empty ones in
     * each onCreate.
     */
    public static String mSelectedAccountHoldersName = "";
    public static String mSelectedAccountNumber = "";
    public static String mSelectedIfscCode;
    public static ArrayList<BankDetail> mSelectedBankDetailsList;
    public static ArrayList<String> mSelectedBankNamesList;
    public static String mSelectedBankName = "";
    public static int mSelectedBankNamePosition;
    public static ArrayList<String> mSelectedBranchNamesList;
    public static String mSelectedBranchName = "";
    public static int mSelectedBranchNamePosition;

    /**
     * Requires initProductsViewPager to have run; with an empty product list the pager is never
     * assigned here.
     */
    public static int getCurrentPage() {
        return mProductsViewPager.getCurrentItem();
    }

    public static ArrayList<LineItem> getSelectedReturnableProductsList() {
        return mSelectedReturnableProductsList;
    }

    /**
     * One page per selected product plus the refund page, so 3 products give 4.
     */
    public static int getTotalPages() {
        return mReturnsViewPagerAdapter.getCount();
    }

    /**
     * Builds the pages in order: one ReturnProductsDetailFragment per product, then a
     * RefundFragment last, so the refund step always follows every product step.
     */
    private void initProductsViewPager() {
        Logger.d("debuglogging", TAG + " : initProductsViewPager()");
        mProductsViewPager = (NonSwipeableViewPager) findViewById(R.id.selectedReturnableProductsViewPager);
        mReturnsViewPagerAdapter = new ReturnsViewPagerAdapter(getSupportFragmentManager());
        // Each product page receives its line item and its index, and the index lets that page
        // write edits back through saveSelectedReturnableProductsList; pages are titled from 1, so
        // 3 products give titles 1, 2, 3.
        for (int i = 0; i < mSelectedReturnableProductsList.size(); i++) {
            androidx.fragment.app.Fragment fragment = new ReturnProductsDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Selected Returnable Product", mSelectedReturnableProductsList.get(i));
            bundle.putInt("Position", i);
            fragment.setArguments(bundle);
            Logger.d("debuglogging", TAG + " : initProductsViewPager() : " + i + ". product title : " +
                    mSelectedReturnableProductsList.get(i).getTitle());
            mReturnsViewPagerAdapter.addFragment(fragment, String.valueOf(i + 1));
        }
        // The refund page gets the refund types, bank flag, order ID, order number and the
        // "Orders" string read in onCreate, and is titled size + 1, e.g. 4 for 3 products.
        mRefundTypeSelectionFragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("Refund Types", mRefundTypes);
        bundle.putBoolean("Require Bank Info", mRequireBankInfo);
        bundle.putString("Order ID", mOrderId);
        bundle.putString("Order_Number",mOrderNumber );
        bundle.putString("Orders", str_orders );
        mRefundTypeSelectionFragment.setArguments(bundle);
        mReturnsViewPagerAdapter.addFragment(mRefundTypeSelectionFragment, String.valueOf(mSelectedReturnableProductsList.size() + 1));

        mProductsViewPager.setAdapter(mReturnsViewPagerAdapter);
        mViewPagerIndicator = (StepperIndicator) findViewById(R.id.return_products_viewpager_indicator);
        // Step count matches the page count, so each step maps to one page.
        mViewPagerIndicator.setStepCount(mReturnsViewPagerAdapter.getCount());

        // Indicator width comes in tiers: fewer than 3 pages take 180 dp, 3 to 5 pages take 320
        // dp, and more than 5 take 50 dp per page (8 pages give 400 dp). Only the last case
        // fetches the scroll view, so the indicator can scroll along with page changes.
        if (mReturnsViewPagerAdapter.getCount() < 3)
            mViewPagerIndicator.setMinimumWidth(DensityUtils.getPxFromDp(180));
        else if (mReturnsViewPagerAdapter.getCount() <= 5)
            mViewPagerIndicator.setMinimumWidth(DensityUtils.getPxFromDp(320));
        else {
            mViewPagerIndicator.setMinimumWidth(DensityUtils.getPxFromDp(50*mReturnsViewPagerAdapter.getCount()));
            mReturnProductsViewPagerIndicatorLayout = (HorizontalScrollView) findViewById(R.id.return_products_viewpager_indicator_layout);
        }

        // Bound after the adapter is set, so the indicator reads a populated pager.
        mViewPagerIndicator.setViewPager(mProductsViewPager);
        Logger.d("debuglogging", TAG + " : initProductsViewPager() : total view pages : " + mReturnsViewPagerAdapter.getCount());
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Return Process");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        Logger.d("debuglogging", TAG + " : initViews()");
        initToolbar();
        initProductsViewPager();
    }

    /**
     * Captures the current page at click time, so the delayed move targets that page + 1. The
     * no-argument Handler posts to the calling thread's Looper, so this must be called from a
     * Looper thread such as the UI thread.
     */
    public static void onNextButtonClicked() {
        final int currentPage = mProductsViewPager.getCurrentItem();
        Logger.d("debuglogging", TAG + " : onNextButtonClicked() : current page : " + currentPage + " > " + (currentPage + 1));
        // move to the next item in a few milliseconds
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips the move when the activity went through onPause or onStop during the 200
                // ms delay.
                if (mIsActivityRunning) {
                    mProductsViewPager.setCurrentItem(currentPage + 1, true);
                    if (mReturnProductsViewPagerIndicatorLayout != null) {
                        // Scrolls the indicator to its right end once the new page is within 5 of
                        // the page count; otherwise it nudges 300 px right past page 5. With 12
                        // pages, moving to page 6 gives 12 − 6 = 6, so it scrolls by 300; moving
                        // to page 7 gives 5, so it jumps to the end.
                        if (mReturnsViewPagerAdapter.getCount() - mProductsViewPager.getCurrentItem() <= 5)
                            mReturnProductsViewPagerIndicatorLayout.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        else if (mProductsViewPager.getCurrentItem() > 5) {
                            mReturnProductsViewPagerIndicatorLayout.smoothScrollBy(300, 0);
                        }
                    }
                }
            }
        }, 200);
    }

    /**
     * Mirror of onNextButtonClicked: the delayed move targets the page at click time − 1.
     */
    public static void onPrevButtonClicked() {
        final int currentPage = mProductsViewPager.getCurrentItem();
        Logger.d("debuglogging", TAG + " : onPrevButtonClicked() : current page : " + currentPage + " > " + (currentPage - 1));
        // move to the previous item in a few milliseconds
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mIsActivityRunning) {
                    mProductsViewPager.setCurrentItem(currentPage - 1, true);
                    if (mReturnProductsViewPagerIndicatorLayout != null) {
                        // Jumps to the left end at page 5 or lower; otherwise it nudges 300 px
                        // left while more than 5 pages remain. With 12 pages, moving to page 6
                        // scrolls by −300.
                        if (mProductsViewPager.getCurrentItem() <= 5)
                            mReturnProductsViewPagerIndicatorLayout.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                        else if (mReturnsViewPagerAdapter.getCount() - mProductsViewPager.getCurrentItem() > 5) {
                            mReturnProductsViewPagerIndicatorLayout.smoothScrollBy(-300, 0);
                        }
                    }
                }
            }
        }, 200);
    }

    /**
     * Replaces the entry at the given index in the shared list. The position must lie in [0,
     * size), or ArrayList.set throws.
     */
    public static void saveSelectedReturnableProductsList(LineItem returnableProduct, int position) {
        mSelectedReturnableProductsList.set(position, returnableProduct);
        Logger.d("debuglogging", TAG + " : saveSelectedReturnableProductsList() : position : " + position + " : product title : " +
                returnableProduct.getTitle() + ", products list : " + mSelectedReturnableProductsList.toString());
    }

    /**
     * Includes the placeholder at index 0.
     */
    public ArrayList<String> getReturnReasons() {
        return mReturnReasons;
    }

    public LineItem getSelectedReturnableProduct(int position) {
        return mSelectedReturnableProductsList.get(position);
    }

    public String getmSelectedAccountHoldersName() {
        return mSelectedAccountHoldersName;
    }

    /**
     * Instance setters write through to static fields, so every instance and every static reader
     * sees the same value.
     */
    public void setmSelectedAccountHoldersName(String mSelectedAccountHoldersName) {
        this.mSelectedAccountHoldersName = mSelectedAccountHoldersName;
    }

    public String getmSelectedAccountNumber() {
        return mSelectedAccountNumber;
    }

    public void setmSelectedAccountNumber(String mSelectedAccountNumber) {
        this.mSelectedAccountNumber = mSelectedAccountNumber;
    }

    public String getmSelectedIfscCode() {
        return mSelectedIfscCode;
    }

    public void setmSelectedIfscCode(String mSelectedIfscCode) {
        this.mSelectedIfscCode = mSelectedIfscCode;
    }

    public ArrayList<BankDetail> getmSelectedBankDetailsList() {
        return mSelectedBankDetailsList;
    }

    public void setmSelectedBankDetailsList(ArrayList<BankDetail> mSelectedBankDetailsList) {
        this.mSelectedBankDetailsList = mSelectedBankDetailsList;
    }

    public ArrayList<String> getmSelectedBankNamesList() {
        return mSelectedBankNamesList;
    }

    /**
     * A null list would throw at size() in the log call after it has been stored.
     */
    public void setmSelectedBankNamesList(ArrayList<String> mSelectedBankNamesList) {
        this.mSelectedBankNamesList = mSelectedBankNamesList;
        Logger.d("debuglogging", TAG + " : setmSelectedBankNamesList() : bank names list size : " + mSelectedBankNamesList.size());
    }

    public String getmSelectedBankName() {
        return mSelectedBankName;
    }

    public void setmSelectedBankName(String mSelectedBankName) {
        this.mSelectedBankName = mSelectedBankName;
    }

    public int getmSelectedBankNamePosition() {
        return mSelectedBankNamePosition;
    }

    public void setmSelectedBankNamePosition(int mSelectedBankNamePosition) {
        this.mSelectedBankNamePosition = mSelectedBankNamePosition;
    }

    public ArrayList<String> getmSelectedBranchNamesList() {
        return mSelectedBranchNamesList;
    }

    public void setmSelectedBranchNamesList(ArrayList<String> mSelectedBranchNamesList) {
        this.mSelectedBranchNamesList = mSelectedBranchNamesList;
        Logger.d("debuglogging", TAG + " : setmSelectedBranchNamesList() : branch names list size : " + mSelectedBranchNamesList.size());
    }

    public String getmSelectedBranchName() {
        return mSelectedBranchName;
    }

    public void setmSelectedBranchName(String mSelectedBranchName) {
        this.mSelectedBranchName = mSelectedBranchName;
    }

    public int getmSelectedBranchNamePosition() {
        return mSelectedBranchNamePosition;
    }

    public void setmSelectedBranchNamePosition(int mSelectedBranchNamePosition) {
        this.mSelectedBranchNamePosition = mSelectedBranchNamePosition;
        Logger.d("debuglogging", TAG + " : setmSelectedBranchNamePosition() : branch name position : " + mSelectedBranchNamePosition);
    }

    /**
     * Uses the string as a key into the reasons map. A missing key yields null, and unboxing it
     * throws; the catch turns that, or a null map, into false.
     */
    public boolean isImageRequired(String position) {
        try {
            return mReturnReasonsHashMap.get(position);

        } catch (Exception ex) {
            Logger.d("debuglogging", TAG + " : isImageRequired() : exception : " + ex);
        }
        return false;
    }

    /**
     * Set true in onStart and onResume and false in onPause and onStop; gates the delayed page
     * changes.
     */
    private static boolean mIsActivityRunning = false;
    /**
     * Read from the intent extras in onCreate and passed to the refund page.
     */
    String str_orders ;

    /**
     * Steps back a page when the static pager is the one in this instance's layout and is past the
     * first page; otherwise it does the default back action.
     */
    @Override
    public void onBackPressed() {
        Logger.d("debuglogging", TAG + " : onBackPressed()");
        // go to the previous item, if current item is not the first item
        if (mProductsViewPager != null && mProductsViewPager == findViewById(R.id.selectedReturnableProductsViewPager)
                && mProductsViewPager.getCurrentItem() > 0)
            onPrevButtonClicked();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_products_detail);
        // May be null, in which case no pager is built below.
        mSelectedReturnableProductsList = getIntent().getParcelableArrayListExtra("Selected Returnable Products List");
        if (mSelectedReturnableProductsList != null)
            Logger.d("debuglogging", TAG + " : onCreate : selected returnable products : " + mSelectedReturnableProductsList.toString());
        mReturnReasonsHashMap=new HashMap<String,Boolean>();
        // Replaces the empty map with the intent's map. The keySet call on the next line needs the
        // "Return Reasons" extra to be present, or it throws.
        mReturnReasonsHashMap=(HashMap<String, Boolean>) getIntent().getSerializableExtra("Return Reasons");
        mReturnReasons=new ArrayList<String>(mReturnReasonsHashMap.keySet());
        mReturnReasons.add(0, "Select a Reason");
        Logger.d("debuglogging", TAG + " : onCreate() : return reasons : " + mReturnReasons.toString());
        mRefundTypes = getIntent().getStringArrayExtra("Refund Types");
        mRequireBankInfo = getIntent().getBooleanExtra("Require Bank Info", true);
        mOrderId = getIntent().getStringExtra("Order ID");
        mOrderNumber= getIntent().getStringExtra("Order_Number");
        mSelectedBankNamesList = new ArrayList<>();
        mSelectedBankDetailsList = new ArrayList<>();
        mSelectedBranchNamesList = new ArrayList<>();
        // Requires the intent to carry extras; the "Orders" value itself may be null.
        str_orders = getIntent().getExtras().getString("Orders");
        // The pager and indicator are built only for a non-empty product list; otherwise the
        // static pager keeps its previous value.
        if (mSelectedReturnableProductsList != null && mSelectedReturnableProductsList.size() > 0)
            initViews();
    }

    @Override
    public void onDestroy() {
        Logger.d("debuglogging", TAG + " : onDestroy()");
        super.onDestroy();
    }

    /**
     * Looks up the fragment tagged "TAG" through the framework fragment manager, not the support
     * one, and removes it only if it is attached.
     */
    private void dismissSpinner() {
        Fragment spinner = getFragmentManager().findFragmentByTag("TAG");
        if (spinner != null && spinner.isAdded()) {
            getFragmentManager().beginTransaction().remove(spinner).commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation closes the screen instead of stepping back a page, as onBackPressed
            // does.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Cleared before dismissing, so a page change still waiting on the handler is dropped.
        mIsActivityRunning = false;
        dismissSpinner();
        super.onPause();
    }

    @Override
    public void onResume() {
        mIsActivityRunning = true;
        super.onResume();
    }

    @Override
    public void onStart() {
        mIsActivityRunning = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        mIsActivityRunning = false;
        super.onStop();
    }
}
