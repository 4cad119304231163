/*
 * Plays collections of product stories full screen, each story shown for a timed interval with one
 * progress segment per story. onCreate reads the ordered collection ids from the intent and calls
 * loadStoryRequest; onStoryResponseSuccess caches each parsed collection in mAddStoryLoaded and
 * calls loadStory, which builds the pager, the segments and a CountDownTimer. When a timer
 * finishes, changeImage moves to the next story or the next collection. Taps and flings reach
 * MyGestureListener through touchListener and mDetector and drive the same navigation. All of this
 * shares position (which collection), nextImageCounter (which story in it) and increaseProgress
 * (ticks of the running timer), so each navigation path resets them before loading.
 */
package com.synera.android.ui.activities;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.StoryCustomRequestAsync;
import com.synera.android.async.UserProfile.ModifyWishlistAsync;
import com.synera.android.events.HomePageEvents;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.homepage.HomePageStory;
import com.synera.android.models.homepage.Story;
import com.synera.android.models.homepage.StoryCollection;
import com.synera.android.network.Headers;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.adapters.StoryLoadAdapter;
import com.synera.android.ui.fragments.LoginDialogFragment;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives the callbacks of the wishlist request, the login dialog, the story adapter and the
 * story collection request, so all of their results arrive here.
 */
public class StoryWidgetActivity extends BaseMenuActivity implements ModifyWishlistAsync.ModifyWishlistLoader, LoginDialogFragment.StoryHideLoginDialog, StoryLoadAdapter.StoryActivity, StoryCustomRequestAsync.StoryCustomRequestListner {


    /**
     * Prefix of the messages sent to Crashlytics from the catch blocks.
     */
    public final static String TAG = StoryWidgetActivity.class.getSimpleName();
    /**
     * Segment of the story now playing; loadNextProgressBar and loadPreviousProgressbar point it
     * at another child of mStoryProgressbarLL.
     */
    ProgressBar mStoryProgressBar;
    /**
     * Holds one segment view per story of the current collection, in story order.
     */
    LinearLayout mStoryProgressbarLL;
    RelativeLayout mStoryWidgetActivityRL;
    TextView mStoryTitle;

    ImageView mStoryAddToWishList;
    TextView mStoryDesignTitle,mStoryActualPrice,mStoryDiscountPrice;
    /**
     * Collection now on screen, also read by the tagging methods for its collection id.
     */
    StoryCollection mStoryCollection;

    ModifyWishlistAsync mModifyWishlistAsync;
    /**
     * Read from the "storyCollection" intent extra.
     */
    int mBoardID;




    HomePageStory homePageStory;
    RelativeLayout mStoryPopupDialogRL;




    /**
     * Story now shown; loadDesignDetail sets it from mStoryList at nextImageCounter, and the
     * wishlist, product detail and tagging paths read it.
     */
    Story mStory;
    private ProgressDialog mProgressDialog;


    /**
     * Turns true in onPause; from then on onDoubleTapEvent also restarts the current story.
     */
    boolean doubleTap;
    RelativeLayout mNoInternetRL;
    Button mRetry;
    /**
     * Set around a collection request so that onStoryResponseSuccess can report how long it took.
     */
    long mStartTime,mEndtime;


    StoryLoadAdapter mStoryLoadAdapter;
    /**
     * Id of the collection that the next loadStoryRequest fetches; prefetching and retry reassign
     * it before each call.
     */
    int mStoryID;

    /**
     * Collection id mapped to the time the activity was opened, saved as JSON in shared
     * preferences; an id is added only the first time its collection is shown.
     */
    HashMap<String,String> mAppendStoryTimeStamp = new HashMap<>();

    /**
     * Cache of fetched collections keyed by collection id: a missing key means not fetched yet, a
     * key with null means its request failed, and any other value is ready to play.
     */
    HashMap<String, StoryCollection> mAddStoryLoaded = new HashMap<>();

    /**
     * mRightStory and mLeftStory steer which neighbour startPrefetch fetches; mFirstTimeRunning
     * stays true until the first prefetch; mStoryLoadPending makes the next successful response
     * call loadStory; mIsActivityRunning turns true at the first success and selects how failures
     * are handled.
     */
    Boolean mRightStory=true,mLeftStory=false,mFirstTimeRunning=true,mStoryLoadPending=false,mIsActivityRunning=false;

    /**
     * Opening time formatted in onCreate, stored per collection in mAppendStoryTimeStamp.
     */
    String mStartDate="";
    Gson mTimeStamp = new Gson();

    /**
     * Segment count from the collection's total; the screen width is split by it.
     */
    public int mNumberOfStoriesCount =0;

    FirebaseCrashlytics crashlytics;

    /**
     * One-based index of the shown story, so loadNextProgressBar picks child mStoryPositionCounter
     * - 1.
     */
    int mStoryPositionCounter=0;

    /**
     * Full-screen intro overlay; onResume dismisses it once the intro is marked done.
     */
    Dialog settingsDialog;


    /**
     * Turns raw gestures into story navigation: horizontal flings change collection, vertical
     * flings close or open the product, taps change story and double taps restart it.
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Distance in pixels and speed in pixels per second that a fling must exceed on its main
         * axis.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Copied from pointSize when the listener is built, so onCreate must measure the display
         * before creating the GestureDetector.
         */
        int width = pointSize.x;

        @Override
        public boolean onDown(MotionEvent e) {
            Log.d("onDown", "onDown: ");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                //right
                                tagSwipeOnView("Story Swiped Left");
                                onSwipeLeft();
                            } else {
                                //left
                                tagSwipeOnView("Story Swiped Right");
                                onSwipeRight();
                            }
                        } else {
                            // Too short or too slow: left unconsumed, and no navigation happens.
                            return result;
                        }

                } else {
                        // Downward fling closes the screen; upward fling is tagged and opens the
                        // product detail.
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                onSwipeDown();
                            } else {
                                tagSwipeOnView("Story Swiped Up");
                                onSwipeUp();

                            }
                        } else {
                            return result;
                        }

                }
                // Only reached after one of the swipe handlers has run.
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float halfWidth = width / 2;
            float x = e.getX();
            // Intro step: after the swipe-right hint, any tap shows the swipe-up hint.
            if (isWishList) {
                 isWishList = false;
                 changeFeatureIntroImage("swipeUp");

            }
            if (x < halfWidth) {
                tagTapOnView("Story Tap Left Clicked");
                mCountDownTimer.cancel();
                Log.d("changeLeftStory :: ", " " + position + " nextImageCounter :: " + nextImageCounter);
                if (mSharedPreferencesManager.getStoryIntroDialog() && isSwipeLeft) {
                    isSwipeLeft = false;
                    changeFeatureIntroImage("swipeLeft");
                }
                // On the first story of a collection the tap leaves for the previous collection;
                // otherwise it steps back one story inside it.
                if ((nextImageCounter) == 0) {
                    // Position 0 becomes -1, is clamped back to 0, and only the cancelled timer
                    // restarts, so the first collection replays its story without reloading.
                    if (position != -1 && position >= 0) {

                        position--;
                        if (position < 0) {
                            position = 0;
                            mCountDownTimer.start();
                        } else {
                            changeLeftStory();
                        }
                    }
                } else {
                    Log.d("ChangeLeftClick : ", "position - " + position + " imageCounter - " + nextImageCounter);
                    changeLeftClickStory();
                }

            } else {
                //right Part
                if (isRightClick) {
                    isRightClick = false;
                    isLeftClick = true;

                }
                tagTapOnView("Story Tap Right Clicked");
                // Cancelling and then calling onFinish directly runs the same advance path as an
                // expired timer, but at once.
                mCountDownTimer.cancel();
                mCountDownTimer.onFinish();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i("TAG", "onDoubleTap: ");
            mStoryProgressBar.setProgress(0);
            increaseProgress = 0;
            mCountDownTimer.cancel();
            startCountdownTimer();
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (doubleTap) {
                mStoryProgressBar.setProgress(0);
                increaseProgress = 0;
                mCountDownTimer.cancel();

                startCountdownTimer();
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i("TAG", "onScroll: ");
            return true;
        }


    }



    /**
     * Shows the images of the current collection; code moves it with setCurrentItem rather than
     * the user dragging it.
     */
    ViewPager mStoryImageViewPager;





    /**
     * Built in onCreate only when the intent has extras; touchListener passes every touch to it.
     */
    private GestureDetector mDetector;



    /**
     * Stories of the collection on screen, replaced by loadStory and changeLeftStory.
     */
    ArrayList<Story> mStoryList = null;
    /**
     * Ordered collection ids from the "ArrayListID" extra; position indexes into it and its
     * entries key mAddStoryLoaded.
     */
    ArrayList<String> mStoryListId = new ArrayList<>();
    Animation slide_in_right, slide_in_left;
    /**
     * Display time per story in milliseconds, the collection timer in seconds times 1000, taken
     * from the first successful response only.
     */
    int countDownTimerMS = 0;
    /**
     * Number of ticks the running timer has made; zeroed whenever a story restarts.
     */
    int increaseProgress = 0;
    int position;
    /**
     * Last valid index of mStoryListId, set on the first success; changeImage wraps to 0 past it.
     */
    int storyPosition;


    /**
     * Spinner shown while a collection is awaited.
     */
    ProgressBar mImageLoadProgressBar;
    /**
     * Replaced by startCountdownTimer each time a story starts; other paths cancel or restart
     * whichever instance is current.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Zero-based index of the shown story within the collection.
     */
    int nextImageCounter = 0;

    /**
     * storyListCount is the last story index (size - 1), mStoryListCount the size.
     */
    int storyListCount = 0, mStoryListCount = 0;
    /**
     * Image inside the intro overlay whose background changeFeatureIntroImage swaps.
     */
    ImageView mFeatureIntroImageView;



    /**
     * Pager height, screen height divided by 1.2; 1920 pixels gives 1600.
     */
    int height;
    Point pointSize;
    /**
     * Root view that passes its touches to the gesture detector.
     */
    View mStoryCollectionImageID;





    /**
     * Makes the intro popup open at most once per activity instance.
     */
    boolean startStory=true;
    @Override
    public void modifyWishlist(boolean signUpwWithoutWishlist) {


    }
    /**
     * Blocking spinner for the wishlist request; the wishlist callbacks and tagEventForWishListAdd
     * dismiss it.
     */
    private void startProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        mProgressDialog.setCancelable(false);
    }

    /**
     * Shows the retry screen for the collection at position. mStoryID is set first so Retry
     * fetches that collection, and the touch listeners are removed so gestures cannot navigate
     * behind the error. Retry sets mStoryLoadPending so the successful response calls loadStory.
     */
    private void removeLayout() {
        mStoryID = Integer.parseInt(mStoryListId.get(position));
        mNoInternetRL = (RelativeLayout) findViewById(R.id.noInternetRL);
        mRetry = (Button) findViewById(R.id.retryButton);
        mNoInternetRL.setVisibility(View.VISIBLE);
        mImageLoadProgressBar.setVisibility(View.GONE);
        mStoryWidgetActivityRL.setVisibility(View.GONE);
        mStoryCollectionImageID.setOnTouchListener(null);
        mStoryImageViewPager.setOnTouchListener(null);

        mRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mNoInternetRL.setVisibility(View.GONE);
                mImageLoadProgressBar.setVisibility(View.VISIBLE);
                mStoryLoadPending=true;
                loadStoryRequest();
            }
        });
    }

    /**
     * Downward fling leaves the screen like the back key.
     */
    private void onSwipeDown() {
        onBackPressed();
    }

    /**
     * Goes to the previous collection without wrapping: position 0 becomes -1 and is clamped to 0,
     * reloading the first collection. A failed cache entry shows the retry screen, a cached one
     * plays, and a missing one shows the spinner and waits for a response through
     * mStoryLoadPending.
     */
    private void onSwipeLeft() {
        mStoryProgressBar.setProgress(0);
        mCountDownTimer.cancel();
        nextImageCounter = 0;
        increaseProgress = 0;
        position--;
        mStoryCollectionImageID.startAnimation(slide_in_right);
        if (mSharedPreferencesManager.getStoryIntroDialog() && isWishList) {
            isWishList = true;
            changeFeatureIntroImage("wishlistIntro");
        }
        if (position < 0) {
            position = 0;
        }
        if (mAddStoryLoaded.containsKey(mStoryListId.get(position))) {
            if (mAddStoryLoaded.get(mStoryListId.get(position)) == null) {
                removeLayout();
            } else if (position < 0) {
                position = 0;
                loadStory(true);
            } else {
                loadStory(true);
            }
        } else {
            // the story is not loaded yet, show it once its request finishes
            Log.d("HIDDENTRUETH", "HIDDENTRUTH : " + position);
            mStoryLoadPending = true;
            mStoryWidgetActivityRL.setVisibility(View.GONE);
            mImageLoadProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goes to the next collection and wraps after the last: with 5 ids, position 4 becomes 5 and
     * then 0. The cache is checked in the same three ways as onSwipeLeft.
     */
    private void onSwipeRight() {
        mStoryProgressBar.setProgress(0);
        mCountDownTimer.cancel();
        nextImageCounter = 0;
        increaseProgress = 0;
        position++;
        Log.d("onSwipeRight :: ", position + " " + storyPosition);
        mStoryCollectionImageID.startAnimation(slide_in_left);
        if (mSharedPreferencesManager.getStoryIntroDialog() && isSwipeRight) {
            isSwipeRight = false;
            changeFeatureIntroImage("swipeRight");
        }
        if (position == mStoryListId.size()) {
            position = 0;
        }
        if (mAddStoryLoaded.containsKey(mStoryListId.get(position))) {
            if (mAddStoryLoaded.get(mStoryListId.get(position)) == null) {
                removeLayout();
            } else if (position > storyPosition) {
                position = 0;
                loadStory(true);
            } else {
                loadStory(true);
            }
        } else {
            // the story is not loaded yet, show it once its request finishes
            Log.d("HIDDENTRUETH", "HIDDENTRUTH : " + position);
            mStoryLoadPending = true;
            mStoryWidgetActivityRL.setVisibility(View.GONE);
            mImageLoadProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upward fling opens the product page of the story on screen; during the intro it first shows
     * the wishlist hint.
     */
    private void onSwipeUp() {
        if (mSharedPreferencesManager.getStoryIntroDialog() && isWishList) {
            changeFeatureIntroImage("wishlistIntro");
        }
        startProductDetailActivity();
    }

    /**
     * Passes the story id and title under the keys ProductDetailActivity reads, and the
     * finished-intro flag when the intro is done; request code 8888 identifies the result.
     */
    private void startProductDetailActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("productId", mStory.getId().toString());
        bundle.putString("productTitle", mStory.getTitle());
        bundle.putString("listingType", "Story Widget");
        if (mSharedPreferencesManager.getStoryIntroDialog()) {
            bundle.putString("showStoryFinishedDialog", "showStoryFinishedDialog");
        }
        Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 8888);
    }

    /**
     * Must run before any swipe or story change, because those start these animations.
     */
    private void loadAnimation() {
        slide_in_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        slide_in_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
    }
    /**
     * Adds one segment whose width is the screen width over the story count; 1080 pixels and 4
     * stories give 270 each.
     */
    private void loadStoryProgressbar(){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.horizontal_stories_progressbar, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(pointSize.x / mNumberOfStoriesCount, LinearLayout.LayoutParams.WRAP_CONTENT));
        mStoryProgressbarLL.addView(view);
    }
    /**
     * Selects the segment of the story just bound: nextImageCounter 2 makes mStoryPositionCounter
     * 3 and picks child 2. It depends on loadDesignDetail having set the counter.
     */
    private void loadNextProgressBar() {
        mStoryProgressBar = (ProgressBar) mStoryProgressbarLL.getChildAt(mStoryPositionCounter - 1).findViewById(R.id.storyProgressBar);
        mStoryProgressBar.setProgress(0);
    }
    /**
     * Called after nextImageCounter was lowered, so it picks the segment of the story being
     * returned to.
     */
    private void loadPreviousProgressbar() {
        mStoryProgressBar = (ProgressBar) mStoryProgressbarLL.getChildAt(nextImageCounter).findViewById(R.id.storyProgressBar);
        mStoryProgressBar.setProgress(0);
    }

    /**
     * Binds the story at nextImageCounter when it is inside the list (storyListCount + 1 is the
     * size, so index 0 to size - 1). When no directional prefetch is running it also fetches one
     * uncached neighbour, the next one before the previous one.
     */
    private void loadDesignDetail() {
        int mNextStoryID = position + 1, mPreviousStoryID = position - 1;
        if (storyListCount + 1 > nextImageCounter) {
            mStory = mStoryList.get(nextImageCounter);
            mStoryImageViewPager.setCurrentItem(nextImageCounter);
            Log.d("StoryWidgetActivity", "ImageCounter" + nextImageCounter + " TITLE: " + mStory.getTitle() + " PRICE: " + mStory.getPrice() + " DiscountPrice: " + mStory.getDiscountPrice());
            mStoryDesignTitle.setText(mStory.getTitle());
            mStoryDiscountPrice.setText(mStory.getSymbol() + ' ' + mStory.getDiscountPrice());
            // Same price and discount price: only the discount price shows; otherwise the original
            // price appears struck through beside it.
            if (mStory.getPrice().equals(mStory.getDiscountPrice())) {
                mStoryActualPrice.setVisibility(View.GONE);
            } else {
                mStoryActualPrice.setVisibility(View.VISIBLE);
                mStoryActualPrice.setText(mStory.getSymbol() + ' ' + mStory.getPrice());
                mStoryActualPrice.setPaintFlags(mStoryActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            mStoryPositionCounter = nextImageCounter + 1;
            tagTapOnView("Story Viewed");
            // Both flags are false only after the initial prefetch chain has finished, so from
            // then on each story view keeps the neighbours cached.
            if(!mRightStory && !mLeftStory){
                if( mNextStoryID < mStoryListId.size() && !mAddStoryLoaded.containsKey(mStoryListId.get(mNextStoryID)))
                {
                    mStoryID=Integer.parseInt(mStoryListId.get(mNextStoryID));

                    loadStoryRequest();
                }
                else if(mPreviousStoryID >= 0 && !mAddStoryLoaded.containsKey(mStoryListId.get(mPreviousStoryID))) {
                    mStoryID=Integer.parseInt(mStoryListId.get(mPreviousStoryID));

                    loadStoryRequest();
                }
                // At the last collection also fetch the first one, because moving forward wraps to
                // index 0. Example: 5 ids and position 4 fetch id 0.
                if(position ==mStoryListId.size()-1 && !mAddStoryLoaded.containsKey(mStoryListId.get(0)))
                {
                    mStoryID=Integer.parseInt(mStoryListId.get(0));

                    loadStoryRequest();
                }
            }

        }
    }

    /**
     * Runs on every loadStory, rebinding the views and attaching touchListener to the pager and
     * root view.
     */
    private void initViews() {

        mStoryImageViewPager = (ViewPager) findViewById(R.id.storyInfinitePager);
        mStoryImageViewPager.setLayoutParams(new RelativeLayout.LayoutParams(pointSize.x, height));
        mStoryImageViewPager.setOnTouchListener(touchListener);

        mStoryCollectionImageID.setOnTouchListener(touchListener);
        mStoryTitle = (TextView) findViewById(R.id.storyTitle);
        mStoryDesignTitle = (TextView) findViewById(R.id.storyDesignTitle);

        mStoryActualPrice = (TextView) findViewById(R.id.storyActualPrice);

        mStoryDiscountPrice = (TextView) findViewById(R.id.storyDiscountPrice);
        mStoryAddToWishList = (ImageView) findViewById(R.id.storyAddToWishList);

        mStoryAddToWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches leave the timer cancelled, so the story holds while the request or
                // login dialog is up; the wishlist callbacks restart it.
                mCountDownTimer.start();

                if (mSharedPreferencesManager.getLoggedIn()) {
                    mCountDownTimer.cancel();
                    Log.d("LOGIN", mSharedPreferencesManager.getLoggedIn() + "");
                    startProgressDialog("Adding To WishList...");
                    // A new request object per click, created before addToWishList, which executes
                    // it.
                    mModifyWishlistAsync = new ModifyWishlistAsync(StoryWidgetActivity.this, getApplicationContext());
                    addToWishList(mStory.getId().toString());

                } else {
                    mCountDownTimer.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Log in to add to Wishlist. \n\nConnect using");
                    mSharedPreferencesManager.setHideDialog(true);
                    mSharedPreferencesManager.setLoginFragmentShown(false);
                    showLoginFragment(bundle);
                }

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_widget);
        crashlytics = FirebaseCrashlytics.getInstance();

        mImageLoadProgressBar = (ProgressBar) findViewById(R.id.imageLoadProgressBar);
        mImageLoadProgressBar.setVisibility(View.VISIBLE);
        mStoryWidgetActivityRL = (RelativeLayout)findViewById(R.id.storyWidgetActivityRL);


        mStoryProgressbarLL = (LinearLayout) findViewById(R.id.storyProgressbarLL);
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        pointSize = new Point();
        display.getSize(pointSize);
        // Cast to int after dividing, so 1920 becomes 1600.
        height = (int) (pointSize.y / 1.2);


        mStoryCollectionImageID = findViewById(R.id.storyCollectionImageID);

        // Restores the first-view times so collections seen in earlier sessions keep their stored
        // time.
        if(mSharedPreferencesManager.getTimeStamp()!=null) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            mAppendStoryTimeStamp = mTimeStamp.fromJson(mSharedPreferencesManager.getTimeStamp(), type);
        }
        if (getIntent().getExtras() != null) {
            mBoardID = getIntent().getExtras().getInt("storyCollection");
            // Starting index from the extra; the first successful response replaces it with the
            // index of the requested id.
            position = getIntent().getExtras().getInt("storyPosition");
            mStoryID= getIntent().getExtras().getInt("storyID");
            mStoryListId= getIntent().getExtras().getStringArrayList("ArrayListID");

            Log.d("StoryPosition", storyPosition + "");
            mDetector = new GestureDetector(this, new MyGestureListener());
            loadAnimation();

            if (!mFirebaseRemoteConfig.getBoolean("")) {
                mSharedPreferencesManager.setStoryIntroDialog();
            }
            // Fetches only the collection the user opened; neighbours follow through prefetching.
            loadStoryRequest();

            Date currentTime = new Date();
            // Day, month, year and 24-hour time, stored as text in mAppendStoryTimeStamp.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            mStartDate= sdf.format(currentTime);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        doubleTap=true;
        if(mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
        Log.d("TimerPause","TimerPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mSharedPreferencesManager.getStoryIntroDialog()){
            if(settingsDialog!= null){
            settingsDialog.dismiss();
            tagStoryFeatureIntro("Story_Intro_Finished");}
        }
        if (mCountDownTimer != null) {
            mStoryProgressBar.setProgress(0);
            increaseProgress = 0;
            mCountDownTimer.start();
        }
    }

    /**
     * Ticks every 25 ms, and progress is ticks * 100 / (duration / 25) in integer maths. Example:
     * a 5 s timer has 200 ticks, so after 50 ticks the segment shows 25. onFinish fills the
     * segment and advances to the next story.
     */
    private void startCountdownTimer() {
        mCountDownTimer = new CountDownTimer(countDownTimerMS, 25) {
            @Override
            public void onTick(long l) {
                mStoryProgressBar.setProgress((++increaseProgress * 100) / (countDownTimerMS / 25));
            }

            @Override
            public void onFinish() {
                ++increaseProgress;
                mStoryProgressBar.setProgress(100);
                ++nextImageCounter;
                changeImage();
                loadNextProgressBar();

            }

        };

        mCountDownTimer.start();
    }

    /**
     * While nextImageCounter is inside the collection the next story plays; past its end the next
     * collection loads. Example: 3 stories play indexes 0, 1 and 2, and counter 3 takes the else
     * branch.
     */
    private void changeImage() {

        if (storyListCount + 1 > nextImageCounter) {
            increaseProgress = 0;
            Log.d("STORYCOUNTER", " :: " + storyListCount + " :: " + nextImageCounter);

            mStoryImageViewPager.startAnimation(slide_in_left);
            if (mSharedPreferencesManager.getStoryIntroDialog()) {

                    if (isLeftClick) {

                        isLeftClick = false;
                        changeFeatureIntroImage("storyLeft");
                }
            }

            loadDesignDetail();
            loadNextProgressBar();
            startCountdownTimer();

        } else {

            position++;
            // Checking position <= storyPosition first keeps get from being called with an index
            // past the list. The branches then cover a failed collection (retry screen), one not
            // fetched (spinner and wait), one cached (play) and the end of the list (wrap to 0).
            if (position <= storyPosition && mAddStoryLoaded.containsKey(mStoryListId.get(position)) && mAddStoryLoaded.get(mStoryListId.get(position)) == null)
            {
                removeLayout();
            }
            else if (position <= storyPosition && !mAddStoryLoaded.containsKey(mStoryListId.get(position)))
            {
                // the story is not loaded yet, show it once its request finishes
                nextImageCounter = 0;
                increaseProgress = 0;
                mStoryLoadPending = true;
                mStoryWidgetActivityRL.setVisibility(View.GONE);
                mImageLoadProgressBar.setVisibility(View.VISIBLE);
            }
            else if( mStoryListId.size() - 1 >= position)
            {
                 // Only reached for a cached collection in range, so changeStory can load it at
                 // once.
                 changeStory();
            }
            else if(position > storyPosition)
            {
                // With 5 ids, position 4 becomes 5, which is past storyPosition, so playback wraps
                // to the first collection.
                position=0;
                mStoryID=Integer.parseInt(mStoryListId.get(0));
                nextImageCounter=0;
                loadStory(true);
            }

        }

    }

    /**
     * Starts the collection at position from its first story with a fresh set of segments.
     */
    public void changeStory() {
        nextImageCounter = 0;
        mStoryProgressBar.setProgress(0);
        increaseProgress = 0;

        loadStory(true);
    }



    @Override
    public void loadStoryRequest() {

        String url = Uri.parse("https://api.shop.example/api/v1/story_collections/" + mStoryID).buildUpon().build().toString();
        HashMap<String, String> headers = Headers.getRequestHeaders();
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();

        CoreAsync<Request, Void, Response> loadStory = new StoryCustomRequestAsync(StoryWidgetActivity.this, mStoryID);
        mStartTime = System.currentTimeMillis();
        loadStory.executeTask(request);
    }

    @Override
    public void onStoryResponseSuccess(Response response) {

        Gson gson = new Gson();
        mIsActivityRunning=true;
        try {

            mStoryCollection = gson.fromJson(response.getBody(), StoryCollection.class);
            Log.d("HomePageStory :: ", " " + mStoryCollection.getTotalStories());
            if (mFirstTimeRunning) {


                  // An empty or missing total shows the retry screen instead of starting playback.
                  if(mStoryCollection.getTotalStories()!= null && mStoryCollection.getTotalStories()>0)
                  {
                       // Cached under the id in the response body, the same ids that mStoryListId
                       // holds.
                       mAddStoryLoaded.put(mStoryCollection.getAssociated_story_collection_id().toString(),mStoryCollection);
                       countDownTimerMS = mStoryCollection.getTimer() * 1000;


                      position = mStoryListId.indexOf(String.valueOf(mStoryID));
                      storyPosition=mStoryListId.size()-1;
                      loadStory(true);
                }
                  else
                  {
                          removeLayout();
                  }

            }
            else
            {
                mAddStoryLoaded.put(mStoryCollection.getAssociated_story_collection_id().toString(),mStoryCollection);
                Log.d("AddedStoryID", mStoryID +"");

                if(mRightStory)
                {
                    mRightStory = mFirstTimeRunning  = false;
                    mLeftStory= true;
                    startPrefetch();
                }
                else if(mLeftStory){

                    startPrefetch();
                }
            }

            if(mStoryLoadPending)
            {
                mStoryLoadPending=false;
                loadStory(true);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            crashlytics.recordException(new Throwable(TAG + " \n" + exception));
            return;
        }

        mEndtime = System.currentTimeMillis();

        // Reports the response with the time since the request was sent.
        HomePageEvents.tagStoryLoaded(response, (mEndtime - mStartTime));
    }

    /**
     * Requests one neighbour of position: with mRightStory the next one (the first when at the end
     * and not cached), with mLeftStory the previous one (the last when at 0). Clearing mLeftStory
     * ends the chain once that request is sent.
     */
    private void startPrefetch() {


        if(position>=0 && position<=mStoryListId.size()-1 ) {

            mFirstTimeRunning=false;
            int startPrefetchPosition = position;
            if(mRightStory)
            {
                 if(position == mStoryListId.size()-1)
                 {
                     if(!mAddStoryLoaded.containsKey(mStoryListId.get(0)))
                     {
                         mStoryID=Integer.parseInt(mStoryListId.get(0));
                         loadStoryRequest();
                     }
                 }
                 else
                 {
                     mStoryID=Integer.parseInt(mStoryListId.get(startPrefetchPosition+1)) ;
                     loadStoryRequest();
                 }
            }
            else if(mLeftStory)
            {
                 if(startPrefetchPosition==0)
                 {
                     mStoryID=Integer.parseInt(mStoryListId.get(mStoryListId.size() - 1));
                     mLeftStory=false;
                     loadStoryRequest();
                 }
                 else if(startPrefetchPosition>0)
                 {
                      mStoryID=Integer.parseInt(mStoryListId.get(startPrefetchPosition-1));
                      mLeftStory=false;
                      loadStoryRequest();
                 }
            }
        }
    }

    @Override
    public void onStoryResponseFailure(Response response,int StoryId) {


            if (mIsActivityRunning) {

                mAddStoryLoaded.put(String.valueOf(StoryId), null);
                mLeftStory=mRightStory=false;
                if(StoryId == Integer.parseInt(mStoryListId.get(position)))
                {
                    removeLayout();
                }
                else
                {
                    return;
                }
            } else {

                if (response.getResponseCode() != 200) {

                    mNoInternetRL = (RelativeLayout) findViewById(R.id.noInternetRL);
                    mRetry = (Button) findViewById(R.id.retryButton);
                    mNoInternetRL.setVisibility(View.VISIBLE);
                    mImageLoadProgressBar.setVisibility(View.GONE);

                    mRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mNoInternetRL.setVisibility(View.GONE);
                            mImageLoadProgressBar.setVisibility(View.VISIBLE);
                            loadStoryRequest();

                        }
                    });

            }
        }
    }



    /**
     * Plays the cached collection at position. progressbarSwipe true rebuilds the segments for a
     * new collection; false keeps them when stepping back inside the same collection. A null entry
     * shows the retry screen, and an exception leaves the screen as it was.
     */
    private void loadStory(boolean progressbarSwipe) {


        try {


            if (mAddStoryLoaded.get(mStoryListId.get(position)) != null) {


                mStoryCollection = mAddStoryLoaded.get(mStoryListId.get(position));

                // Records the first-view time only once per collection id and saves the whole map
                // again each time.
                if(mStoryCollection.getAssociated_story_collection_id() != null && !mAppendStoryTimeStamp.containsKey(mStoryCollection.getAssociated_story_collection_id().toString())) {
                    mAppendStoryTimeStamp.put(mStoryCollection.getAssociated_story_collection_id().toString(), mStartDate);
                    String timeStampJSON = mTimeStamp.toJson(mAppendStoryTimeStamp);
                    mSharedPreferencesManager.setTimeStamp(timeStampJSON);

                    Log.d("SharedPrefTimeStamp", ""+timeStampJSON);
                }
                mStoryList = mStoryCollection.getStories();

               mNumberOfStoriesCount=mStoryCollection.getTotalStories();

                storyListCount = mStoryList.size() - 1;

                mStoryLoadAdapter = new StoryLoadAdapter(StoryWidgetActivity.this, mStoryList, this);
                initViews();

                mStoryImageViewPager.setAdapter(mStoryLoadAdapter);
                mStoryImageViewPager.beginFakeDrag();

                mStoryListCount = mStoryList.size();
                mStoryWidgetActivityRL.setVisibility(View.VISIBLE);

                //story cover title
                mStoryTitle.setText(mStoryCollection.getTitle());

                if (progressbarSwipe) {
                    mStoryProgressbarLL.removeAllViews();
                    for (int i = 0; i < mNumberOfStoriesCount; i++) {
                         loadStoryProgressbar();
                    }
                }
                loadDesignDetail();

                loadNextProgressBar();
                mImageLoadProgressBar.setVisibility(View.GONE);
                startCountdownTimer();
                // Starts the directional prefetch only for the first collection shown; later
                // neighbours come from loadDesignDetail.
                if (mFirstTimeRunning) {
                    startPrefetch();
                }
                // The intro popup opens on the first collection played while the intro flag reads
                // true.
                if (mSharedPreferencesManager.getStoryIntroDialog()) {
                    if (startStory) {
                        startStory = false;
                        startPopupDialog(false);
                    }
                }


            } else {
                 removeLayout();
            }
        }catch (Exception exception){

        }

    }



    /**
     * Used by a left tap on a first story: loads the collection at the already lowered position
     * with fresh segments, or shows the retry screen if it failed.
     */
    public void changeLeftStory() {

        if(position >=0) {
            if (mAddStoryLoaded.get(mStoryListId.get(position)) != null) {
                mStoryCollection = mAddStoryLoaded.get(mStoryListId.get(position));
                mStoryList = mStoryCollection.getStories();
                mStoryProgressBar.setProgress(0);
                increaseProgress=0;
                nextImageCounter=0;
                loadStory(true);

            } else {
                removeLayout();
            }

        }
    }




    /**
     * Steps back one story in the same collection. The segment being left is cleared first, then
     * the segment of the earlier story, and loadStory(false) rebinds without rebuilding segments.
     * Example: counter 2 becomes 1, and segments 2 and 1 both go back to 0.
     */
    public void changeLeftClickStory() {
        nextImageCounter--;
        mStoryProgressBar.setProgress(0);
        increaseProgress = 0;
        mStoryImageViewPager.startAnimation(slide_in_right);
        loadPreviousProgressbar();
        loadStory(false);
    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onModifyWishlistFailed(Response response) {

        mProgressDialog.dismiss();
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar("No Internet Connection", this, Snackbar.LENGTH_SHORT);
        }
        if (response.getResponseCode() == 500) {
            Utils.showSnackBar("Server Error", this, Snackbar.LENGTH_SHORT);
            tagEventForWishListAdd(response, "Story Add To Wishlist Click Failed");
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mStoryProgressBar.setProgress(0);
            increaseProgress = 0;
            mCountDownTimer.start();
        }
    }

    @Override
    public void onModifyWishlistSuccess(Response response) {

        if (response.getResponseCode() == 200) {

            Utils.showSnackBar("Added To WishList...", this, Snackbar.LENGTH_SHORT);

            tagEventForWishListAdd(response, "Story Add To Wishlist Click Success");
            LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

            Intent intent = new Intent("new_wishlist");
            mLocalBroadcastManager.sendBroadcast(intent);

        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mStoryProgressBar.setProgress(0);
            increaseProgress = 0;
            mCountDownTimer.start();
        }
    }



    //EVENT TAGGING
    private void tagEventForWishListAdd(Response response, String clevertapEventName) {

        EventManager.log("Wishlist Add Success " + mStory.getId().toString());
        HashMap<String, Object> storyWishlistClick = new HashMap<>();
        storyWishlistClick.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        storyWishlistClick.put("Product Id", String.valueOf(mStory.getId()));
        storyWishlistClick.put("Product Title", String.valueOf(mStory.getTitle()));
        if(mStory.getPrice()!= null && !(mStory.getPrice().toString().equals(""))) {
            storyWishlistClick.put("Product Price", mStory.getSymbol().concat(String.valueOf(mStory.getPrice())));
        }
        else
            storyWishlistClick.put("Product Price","Error");
        storyWishlistClick.put("Product Discount Price", mStory.getSymbol().concat(String.valueOf(mStory.getDiscountPrice())));
        storyWishlistClick.put("Product Designer", mStory.getDesigner());
        storyWishlistClick.put("Product Type", mStory.getType());
        storyWishlistClick.put("Product Category", mStory.getCategoryName());
        storyWishlistClick.put("Response",String.valueOf(response));
        storyWishlistClick.put("Source", "Story Widget");
        EventManager.setClevertapEvents(clevertapEventName, storyWishlistClick);

        EventManager.setClevertapEvents("Story Add To Wishlist Clicked", storyWishlistClick);
        mProgressDialog.dismiss();
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    /**
     * Sends the story's product details to Firebase Analytics. A missing field throws inside the
     * try and is reported to Crashlytics, so navigation goes on.
     */
    public void tagTapOnView(String eventName) {

        try {

        EventManager.log("User Story Clicked. " + mStory.getId().toString());

        HashMap<String, String> storyWidgetClick = new HashMap<>();
        storyWidgetClick.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        storyWidgetClick.put("Product Id", mStory.getId().toString());
        if(mStoryCollection.getAssociated_story_collection_id() != null)
            storyWidgetClick.put("Story Collection Id", mStoryCollection.getAssociated_story_collection_id().toString());
        storyWidgetClick.put("Product Title", mStory.getTitle());
        storyWidgetClick.put("Product Type", mStory.getType());
        storyWidgetClick.put("Product Quantity", mStory.getStock().toString());
        if(mStory.getPrice()!= null)
            storyWidgetClick.put("Product Price", mStory.getSymbol().concat(mStory.getPrice().toString()));
        else
            storyWidgetClick.put("Product Price", "Error");
        storyWidgetClick.put("Product Discount Price", mStory.getSymbol().concat(mStory.getDiscountPrice().toString()));
        storyWidgetClick.put("Product State", mStory.getState());
        storyWidgetClick.put("Product Designer", mStory.getDesigner());
        storyWidgetClick.put("Product Category", mStory.getCategoryName());
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent(eventName, storyWidgetClick);
        }
        catch (Exception exception){
            exception.printStackTrace();
            crashlytics.recordException(new Throwable(TAG + " \n" + exception));
        }
    }

    /**
     * Called before the swipe handler runs, so the event describes the story being left.
     */
    public void tagSwipeOnView(String eventName) {

        try {
            if(mStoryCollection.getAssociated_story_collection_id() != null)
                EventManager.log("User Story Swiped. " + mStoryCollection.getAssociated_story_collection_id());
            else
                EventManager.log("User Story Swiped.");
            HashMap<String, Object> storyWidgetClick = new HashMap<>();
            storyWidgetClick.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

            storyWidgetClick.put("Product Id", mStory.getId().toString());
            if(mStoryCollection.getAssociated_story_collection_id() != null)
                storyWidgetClick.put("Story Collection Id", mStoryCollection.getAssociated_story_collection_id().toString());
            storyWidgetClick.put("Product Title", mStory.getTitle());
            storyWidgetClick.put("Product Type", mStory.getType());
            storyWidgetClick.put("Product Quantity", mStory.getStock().toString());
            if(mStory.getPrice()!= null)
                storyWidgetClick.put("Product Price", mStory.getSymbol().concat(mStory.getPrice().toString()));
            else
                storyWidgetClick.put("Product Price", "Error");
            storyWidgetClick.put("Product Discount Price", mStory.getSymbol().concat(mStory.getDiscountPrice().toString()));
            storyWidgetClick.put("Product State", mStory.getState());
            storyWidgetClick.put("Product Designer", mStory.getDesigner());
            storyWidgetClick.put("Product Category", mStory.getCategoryName());
            EventManager.setClevertapEvents(eventName, storyWidgetClick);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            crashlytics.recordException(new Throwable(TAG + " \n" + exception));
        }
    }

    /**
     * Auth headers come from the saved login response: each is the first element of its array
     * under "mHeaders". A failure there is reported and the POST still goes out with the headers
     * already added. It needs mModifyWishlistAsync set beforehand, as the wishlist click does.
     */
    private void addToWishList(String productId) {
        HashMap<String, String> headers = new HashMap<>();
        try {
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("Token", mContext.getString(R.string.token));
            JSONObject mLoginResponseJSON = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            JSONObject mLoginHeadersJsonObj = mLoginResponseJSON.getJSONObject("mHeaders");
            headers.put("access-token", mLoginHeadersJsonObj.getJSONArray("access-token").get(0).toString());
            headers.put("client", mLoginHeadersJsonObj.getJSONArray("client").get(0).toString());
            headers.put("token-type", mLoginHeadersJsonObj.getJSONArray("token-type").get(0).toString());
            headers.put("uid", mLoginHeadersJsonObj.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.recordException(new Throwable(TAG + " \n" + e));
        }


        if (mStory != null) {

            String url = "https://api.shop.example/api/v1/user/wishlists?design_id=" + productId;
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST).setHeaders(headers).build();
            mModifyWishlistAsync.executeTask(request);
        }

    }

     /**
      * true shows the double-tap hint, which resumes the timer and records that hint as seen when
      * tapped or cancelled. false shows the feature intro with a skip button, and any dismissal
      * marks the intro done. requestFeature has to come before setContentView, as Android
      * requires.
      */
     public void startPopupDialog(boolean showDoubleTapDialog){
         mImageLoadProgressBar.setVisibility(View.GONE);
         settingsDialog = new Dialog(this,R.style.transparent_dialog);

         settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(getLayoutInflater().inflate(R.layout.story_popup_dialog, null));
        settingsDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        mStoryPopupDialogRL = (RelativeLayout) settingsDialog.findViewById(R.id.storyPopupDialog);
        mStoryPopupDialogRL.setVisibility(View.VISIBLE);



        settingsDialog.setCancelable(true);
        settingsDialog.show();
        mFeatureIntroImageView = (ImageView)settingsDialog.findViewById(R.id.featureIntroImageView);
         ImageView doubleTapImageView = (ImageView)settingsDialog.findViewById(R.id.doubleTapImageView);

         if(showDoubleTapDialog){
             doubleTapImageView.setVisibility(View.VISIBLE);
             mFeatureIntroImageView.setVisibility(View.GONE);
             doubleTapImageView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     settingsDialog.dismiss();
                     mStoryCollectionImageID.setVisibility(View.VISIBLE);
                     mSharedPreferencesManager.setHideDialog(false);

                     mSharedPreferencesManager.setStoryIntroDoubleTap();
                     mImageLoadProgressBar.setVisibility(View.VISIBLE);
                     mCountDownTimer.start();

                 }
             });

             settingsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                 @Override
                 public void onCancel(DialogInterface dialog) {
                     mStoryCollectionImageID.setVisibility(View.VISIBLE);
                     mSharedPreferencesManager.setHideDialog(false);
                     mSharedPreferencesManager.setStoryIntroDoubleTap();
                     mImageLoadProgressBar.setVisibility(View.VISIBLE);
                     mCountDownTimer.start();
                 }
             });
         }
         else
         {
             doubleTapImageView.setVisibility(View.GONE);
             mFeatureIntroImageView.setVisibility(View.VISIBLE);
             final Button skipButton = (Button)settingsDialog.findViewById(R.id.skip);
             // Touches on the overlay reach the same detector, so intro gestures also navigate the
             // stories.
             mFeatureIntroImageView.setOnTouchListener(touchListener);
             skipButton.setVisibility(View.VISIBLE);
             // Arms the first intro step, which a right tap moves on.
             isRightClick = true;
             skipButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     mSharedPreferencesManager.setStoryIntroDialog();
                     tagStoryFeatureIntro("Story_Intro_Skipped");

                     settingsDialog.dismiss();

                 }
             });

             settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                 @Override
                 public void onDismiss(DialogInterface dialogInterface) {
                     mSharedPreferencesManager.setStoryIntroDialog();

                 }
             });
             settingsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                 @Override
                 public void onCancel(DialogInterface dialog) {
                     mSharedPreferencesManager.setStoryIntroDialog();
                     tagStoryFeatureIntro("Story_Intro_Cancel");
                 }
             });
         }


    }
    /**
     * Shared by the pager, the root view and the intro image; its result decides whether the view
     * keeps getting the gesture.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            return mDetector.onTouchEvent(motionEvent);

        }
    };
    /**
     * Intro steps: each hint turns on the flag that lets the next gesture show the following hint.
     */
    boolean isSwipeUp,isWishList,isRightClick;
     boolean isSwipeLeft,isLeftClick,isSwipeRight;
     /**
      * Each case sets the flag for the next step: storyLeft arms isSwipeLeft, swipeLeft arms
      * isSwipeRight, swipeRight arms isWishList, and wishlistIntro arms isSwipeUp. Any other name
      * changes nothing.
      */
     public void changeFeatureIntroImage(String introMessageName){
        switch (introMessageName){
            case "swipeUp":
                mFeatureIntroImageView.setBackgroundResource(R.drawable.story_swipe_up);
                 break;
                case "wishlistIntro":
                    isSwipeUp =true;
                    mFeatureIntroImageView.setBackgroundResource(R.drawable.add_to_wishlist_intro);
                break;
                case "swipeRight":
                    isWishList =true;
                    mFeatureIntroImageView.setBackgroundResource(R.drawable.story_swipe_right);
                    break;
                case "swipeLeft":
                    isSwipeRight =true;
                    mFeatureIntroImageView.setBackgroundResource(R.drawable.story_swipe_left);
                    break;
                    case "storyLeft":
                    isSwipeLeft =true;
                    mFeatureIntroImageView.setBackgroundResource(R.drawable.story_click_left);
                         break;
        }
     }
    /**
     * Tags intro progress with the user, device and app details; failures are reported rather than
     * thrown.
     */
    private void tagStoryFeatureIntro(String clevertapEventName){
        try {
        HashMap<String, String> mStoryFeatureIntroImages = new HashMap<>();
        mStoryFeatureIntroImages.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            mStoryFeatureIntroImages.put("Device-ID", NetworkUtil.getDeviceId(getApplicationContext()));
            mStoryFeatureIntroImages.put("app_source", NetworkUtil.getSource());
            mStoryFeatureIntroImages.put("app_version",NetworkUtil.getAppVersion());

            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent(clevertapEventName, mStoryFeatureIntroImages);
        }
        catch (Exception exception){
            exception.printStackTrace();
            crashlytics.recordException(new Throwable(TAG + " \n" + exception));
        }
    }

    @Override
    public void hideLoginDiaolog() {

        mSharedPreferencesManager.setHideDialog(false);
        if(mSharedPreferencesManager.getStoryIntroDoubleTap()) {
            startPopupDialog(true);
        }
    }

    @Override
    public void slideImageReady() {

    }

}
