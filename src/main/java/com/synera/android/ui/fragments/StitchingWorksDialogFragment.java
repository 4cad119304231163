/*
 * Shows a full-width dialog anchored to the bottom of the screen with stitching information: a
 * title, one logo-and-text row per description, and an expandable list of question/answer groups
 * inside a scroll view. When the view is created, it either reuses a response body cached in
 * SharedPreferencesManager or fetches one through StitchingInformationAsync. That loader reports
 * back through onStitchingInformationLoaded or onStitchingInformationLoadFailed. A 200 body is
 * parsed with Gson into StitchingWorks, which becomes the shared state read by
 * setTitleAndDescription, populateGroups, getCharge and getImage, so those methods dereference it
 * and need parsing to have succeeded first. Entries in the response name prices, images and logos
 * by a suffix such as "_3", which selects one of the numbered fields on StitchingWorks.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.andexert.library.RippleView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.BuildConfig;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.StitchingInformationAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.stitchingworks.StitchingWorks;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.StitchingWorksAdapter;
import com.synera.android.ui.widgets.AnimatedExpandableListView;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener in two roles: the retry button's ripple completion triggers a reload,
 * and the loader callbacks switch between the progress, no-internet and content views.
 */
public class StitchingWorksDialogFragment extends DialogFragment implements RippleView.OnRippleCompleteListener,
        StitchingInformationAsync.StitchingInformationLoader {

    /**
     * Used as the log tag, as the tag passed to Fresco controllers, and as the first line of the
     * Crashlytics report built when parsing fails.
     */
    private final String TAG = "StitchingWorksDialogFragment";
    private StitchingWorksAdapter mAdapter;
    private Context mContext;
    private ScrollView mCustomizationScrollView;
    private LinearLayout mDescriptionLL;
    /**
     * Base height in pixels: the sum of the measured group header heights from populateGroups. The
     * expand listener multiplies it to size the list. It starts at zero and is only ever added to.
     */
    private Integer mInitialHeight = Integer.valueOf(0);
    private float mInitialY = 0.0f;
    private LinearLayout mNoInternetLL;
    /**
     * Index of the group most recently expanded by a click; -1 until the first expansion.
     */
    private Integer mLastExpandedGrp = Integer.valueOf(-1);
    private LinearLayout mProgressWheelLL;
    private SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Null until a 200 response body parses; every method that builds content from the response
     * reads it.
     */
    private StitchingWorks mStitchingWorks;
    private AnimatedExpandableListView mStitchingWorksListView;
    private TextView mTitleTextView;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // An empty cached string means nothing has been stored yet, so the data comes from the
        // network. The preferences manager is created in onAttach and the views in onCreateView,
        // and both run before this method, so both are ready here.
        if(mSharedPreferencesManager.getStitchingWorksResponse().equalsIgnoreCase("")){
            loadStitchingInformation();
        }else{
            // Wraps the cached body in a Response with code 200 so that it takes exactly the same
            // parse-and-display path as a fresh network result.
            Response res = new Response();
            res.setBody(mSharedPreferencesManager.getStitchingWorksResponse());
            res.setResponseCode(200);
            onStitchingInformationLoaded(res);
        }
    }


    /**
     * Keeps the scroll view and list as fields because populateGroups and its listeners resize the
     * list and scroll the view after loading.
     */
    private void initExpandableListView(View rootView) {
        this.mCustomizationScrollView = (ScrollView) rootView.findViewById(R.id.customizationScrollView);
        this.mStitchingWorksListView = (AnimatedExpandableListView) rootView.findViewById(R.id.stitchingWorksListView);
    }

    private void initNoInternetView(View rootView) {
        RippleView retryButtonRippleContainer = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        RelativeLayout connectionContainerLayout = (RelativeLayout) rootView.findViewById(R.id.connectionContainer);
        this.mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);

        // The retry panel stays hidden until a load fails; finishing the retry ripple calls
        // onComplete, which starts a new load.
        mNoInternetLL.setVisibility(View.GONE);
        retryButtonRippleContainer.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View rootView) {
        this.mProgressWheelLL = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        MaterialProgressBar progressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        // Only the wheel's colour is set here; showing and hiding is done on the wrapping layout
        // kept in mProgressWheelLL.
        progressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initTextViews(View rootView) {
        this.mTitleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        this.mDescriptionLL = (LinearLayout) rootView.findViewById(R.id.descriptionLL);
    }

    /**
     * Called from onCreateView, so every view field is set before either load path can reach the
     * callbacks that use them.
     */
    private void initViews(View rootView) {
        initProgressWheel(rootView);
        initNoInternetView(rootView);
        initTextViews(rootView);
        initExpandableListView(rootView);
    }

    public static StitchingWorksDialogFragment newInstance() {
        StitchingWorksDialogFragment fragment = new StitchingWorksDialogFragment();
        return fragment;
    }

    /**
     * Builds up to six groups in a fixed order (FAQs, Blouse Stitching, Fall and Pico, Dress
     * Stitching, Lehenga Stitching, Contact Us) and adds a group only when its source list has
     * entries. It then installs the adapter, measures the base height and wires the expand
     * behaviour. The size() calls require each list to be present in the parsed response.
     */
    private void populateGroups() {
        List<GroupItem> itemGroup = new ArrayList<>();
        if (mStitchingWorks.getStitchingInformation().getFAQs().size() > 0) {
            GroupItem faqItemGroup = new GroupItem();
            faqItemGroup.title = "FAQs";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getFAQs().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getQuestion();
                childItem.answer = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getAnswer();
                // Only the first element of each charges list is read. Each block starts with a
                // blank line. For example, if the first blouse entry has a regular value "x_2",
                // the text becomes "\n\nRegular Blouse Stitching: " followed by getPrice2(), and
                // then the custom line.
                if (!(mStitchingWorks.getStitchingInformation().getFAQs().get(count).getBlouseStitchingCharges() == null || mStitchingWorks.getStitchingInformation().getFAQs().get(count).getBlouseStitchingCharges().size() <= 0)) {

                    String regularCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getBlouseStitchingCharges().get(0).getRegular();
                    childItem.charges = ((childItem.charges + "\n\nRegular Blouse Stitching: ") + getCharge(regularCharge));

                    String customStitchedCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getBlouseStitchingCharges().get(0).getCustomStitched();

                    childItem.charges = ((childItem.charges + "\nCustom Blouse Stitching: ") + getCharge(customStitchedCharge));
                }
                if (!(mStitchingWorks.getStitchingInformation().getFAQs().get(count).getDressStitchingCharges() == null || mStitchingWorks.getStitchingInformation().getFAQs().get(count).getDressStitchingCharges().size() <= 0)) {

                    String regularCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getDressStitchingCharges().get(0).getRegular();
                    childItem.charges = ((childItem.charges + "\n\nRegular Dress Stitching: ") + getCharge(regularCharge));

                    String customStitchedCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getDressStitchingCharges().get(0).getCustomStitched();
                    childItem.charges = ((childItem.charges + "\nCustom Dress Stitching: ") + getCharge(customStitchedCharge));
                }
                if (!(mStitchingWorks.getStitchingInformation().getFAQs().get(count).getLehengaStitchingCharges() == null || mStitchingWorks.getStitchingInformation().getFAQs().get(count).getLehengaStitchingCharges().size() <= 0)) {
                    String regularCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getLehengaStitchingCharges().get(0).getRegular();
                    childItem.charges = ((childItem.charges + "\n\nRegular Lehenga Stitching: ") + getCharge(regularCharge));

                    String customStitchedCharge = mStitchingWorks.getStitchingInformation().getFAQs().get(count).getLehengaStitchingCharges().get(0).getCustomStitched();

                    childItem.charges = ((childItem.charges + "\nCustom Lehenga Stitching: ") + getCharge(customStitchedCharge));
                }
                // The charges text is always appended for FAQs; with no charge lists it is still
                // the empty default, so the answer is unchanged.
                childItem.answer += childItem.charges;
                faqItemGroup.items.add(childItem);
            }
            itemGroup.add(faqItemGroup);
        }

        if (mStitchingWorks.getStitchingInformation().getBlouseStitching().size() > 0) {
            GroupItem blouseStitchingItemGroup = new GroupItem();
            blouseStitchingItemGroup.title = "Blouse Stitching";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getBlouseStitching().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getBlouseStitching().get(count).getQuestion();

                // Answers are appended to the empty default, so a missing answer leaves "" and the
                // charge text below still starts cleanly.
                if (mStitchingWorks.getStitchingInformation().getBlouseStitching().get(count).getAnswer() != null) {
                    childItem.answer += mStitchingWorks.getStitchingInformation().getBlouseStitching().get(count).getAnswer();
                }

                if (mStitchingWorks.getStitchingInformation().getBlouseStitching().get(count).getImage() != null) {
                    String image = mStitchingWorks.getStitchingInformation().getBlouseStitching().get(count).getImage();
                    childItem.imageUrl = getImage(image);
                }

                blouseStitchingItemGroup.items.add(childItem);
            }
            itemGroup.add(blouseStitchingItemGroup);
        }

        if (mStitchingWorks.getStitchingInformation().getFallAndPico().size() > 0) {
            GroupItem fallAndPicoItemGroup = new GroupItem();
            fallAndPicoItemGroup.title = "Fall and Pico";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getFallAndPico().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getQuestion();

                if (mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getAnswer() != null) {
                    childItem.answer += mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getAnswer();
                }

                // Fall and Pico carry a single charge string instead of a list, so its resolved
                // price is added straight to the answer.
                if (mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getCharges() != null) {
                    String charges = mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getCharges();
                    childItem.answer = childItem.answer + "\n\nCharge is: " + getCharge(charges);

                }

                if (mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getImage() != null) {
                    String image = mStitchingWorks.getStitchingInformation().getFallAndPico().get(count).getImage();
                    childItem.imageUrl = getImage(image);
                }
                fallAndPicoItemGroup.items.add(childItem);
            }
            itemGroup.add(fallAndPicoItemGroup);
        }

        if (mStitchingWorks.getStitchingInformation().getDressStitching().size() > 0) {
            GroupItem dressStitchingItemGroup = new GroupItem();
            dressStitchingItemGroup.title = "Dress Stitching";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getDressStitching().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getQuestion();

                if (mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getAnswer() != null) {
                    childItem.answer += mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getAnswer();
                }

                // Unlike the FAQ branch, the charges here are appended to the answer inside the
                // block, so they are added only when a charge list exists.
                if (!(mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getCharges() == null || mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getCharges().size() <= 0)) {
                    String regularCharge = mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getCharges().get(0).getRegular();
                    childItem.charges = ((childItem.charges + "\n\nFor Standard Dress Stitching: ") + getCharge(regularCharge));

                    String customStitchedCharge = mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getCharges().get(0).getCustomStitched();

                    childItem.charges = ((childItem.charges + "\nFor Custom Dress Stitching: ") + getCharge(customStitchedCharge));
                    childItem.answer += childItem.charges;
                }

                if (mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getImage() != null) {
                    String image = mStitchingWorks.getStitchingInformation().getDressStitching().get(count).getImage();
                    childItem.imageUrl = getImage(image);
                }

                dressStitchingItemGroup.items.add(childItem);
            }
            itemGroup.add(dressStitchingItemGroup);
        }

        if (mStitchingWorks.getStitchingInformation().getLahengaStitching().size() > 0) {

            GroupItem lahengaStitchingItemGroup = new GroupItem();
            lahengaStitchingItemGroup.title = "Lehenga Stitching";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getLahengaStitching().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getQuestion();

                if (mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getAnswer() != null) {
                    // Assigns instead of appending, which gives the same result here because the
                    // answer still holds its empty default.
                    childItem.answer = mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getAnswer();
                }

                if (mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getCharges() != null && mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getCharges().size() > 0) {

                    String regularCharge = mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getCharges().get(0).getRegular();
                    childItem.charges = ((childItem.charges + "\n\nFor Standard Lehenga Stitching: ") + getCharge(regularCharge));

                    String customStitchedCharge = mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getCharges().get(0).getCustomStitched();
                    childItem.charges = ((childItem.charges + "\nFor Custom Lehenga Stitching: ") + getCharge(customStitchedCharge));
                    childItem.answer += childItem.charges;
                }
                if (mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getImage() != null) {
                    String image = mStitchingWorks.getStitchingInformation().getLahengaStitching().get(count).getImage();
                    childItem.imageUrl = getImage(image);
                }
                lahengaStitchingItemGroup.items.add(childItem);
            }
            itemGroup.add(lahengaStitchingItemGroup);
        }

        if (mStitchingWorks.getStitchingInformation().getContactUs().size() > 0) {
            GroupItem contactUsItemGroup = new GroupItem();
            contactUsItemGroup.title = "Contact Us";
            for (int count = 0; count < mStitchingWorks.getStitchingInformation().getContactUs().size(); count++) {
                ChildItem childItem = new ChildItem();
                childItem.question = mStitchingWorks.getStitchingInformation().getContactUs().get(count).getQuestion();
                childItem.answer = mStitchingWorks.getStitchingInformation().getContactUs().get(count).getAnswer();
                // The first number follows a blank line and each later one goes on its own line.
                // With numbers [A, B], the answer gains "\n\nA\nB".
                if (!(mStitchingWorks.getStitchingInformation().getContactUs().get(count).getContactNumbers() == null || mStitchingWorks.getStitchingInformation().getContactUs().get(count).getContactNumbers().size() <= 0)) {
                    for (int index = 0; index < mStitchingWorks.getStitchingInformation().getContactUs().get(count).getContactNumbers().size(); index++) {
                        if (index == 0) {
                            childItem.answer += "\n\n" + mStitchingWorks.getStitchingInformation().getContactUs().get(count).getContactNumbers().get(index);
                        } else {
                            childItem.answer += "\n" + mStitchingWorks.getStitchingInformation().getContactUs().get(count).getContactNumbers().get(index);
                        }
                    }
                }
                contactUsItemGroup.items.add(childItem);
            }
            itemGroup.add(contactUsItemGroup);
        }
        // The adapter receives the finished group list in one call; the list itself is not kept in
        // a field.
        mAdapter = new StitchingWorksAdapter(mContext);
        mAdapter.setData(itemGroup);
        mStitchingWorksListView.setAdapter(mAdapter);

        //Calculating the base Height
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            // Each header is built through the adapter without a recycled view, then measured
            // against the list's current width, and its height is added to mInitialHeight.
            View childView = mAdapter.getGroupView(i, false, null, mStitchingWorksListView);
            childView.measure(mStitchingWorksListView.getWidth(), 0);
            mInitialHeight += childView.getMeasuredHeight();
        }

        // Returning true consumes the click, so the list's default expand and collapse are skipped
        // in favour of the animated calls. Opening a different group first collapses the last one
        // opened and restores the wrap height, which leaves one click-opened group at a time.
        this.mStitchingWorksListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (mStitchingWorksListView.isGroupExpanded(groupPosition)) {
                mStitchingWorksListView.collapseGroupWithAnimation(groupPosition);
                setListHeightToWrap(groupPosition);
            } else {
                if (mLastExpandedGrp != groupPosition) {
                    mStitchingWorksListView.collapseGroupWithAnimation(mLastExpandedGrp);
                    setListHeightToWrap(groupPosition);
                }
                mStitchingWorksListView.expandGroupWithAnimation(groupPosition);
                mLastExpandedGrp = groupPosition;
            }
            return true;
        });

        // Gives the list a fixed height so its expanded children show inside the outer scroll
        // view. The height is ten times the base for groups with more than six children, six times
        // otherwise, and three times for the last group. With a 120px base, an eight-child middle
        // group gets 1200px and the last group gets 360px.
        this.mStitchingWorksListView.setOnGroupExpandListener(groupPosition -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mStitchingWorksListView.getLayoutParams();
            if (mAdapter.getRealChildrenCount(groupPosition) > 6) {
                params.height = mInitialHeight * 10;
            } else {
                params.height = mInitialHeight * 6;
            }
            if (groupPosition == mAdapter.getGroupCount() - 1) {
                params.height = mInitialHeight * 3;
            }
            Logger.d(TAG, "Total Height " + params.height);
            mStitchingWorksListView.setLayoutParams(params);
            mStitchingWorksListView.refreshDrawableState();
            mCustomizationScrollView.refreshDrawableState();

            View childView = mAdapter.getGroupView(groupPosition, false, null, mStitchingWorksListView);
            childView.measure(mStitchingWorksListView.getWidth(), 0);

            int groupHeight = childView.getMeasuredHeight();
            // Scrolls to the description block's bottom plus groupPosition header heights, using
            // this header's measured height for every header above it, so the opened group moves
            // towards the top.
            mCustomizationScrollView.smoothScrollTo(0, (groupPosition * groupHeight) + mDescriptionLL.getBottom());
        });

        // Height is reset to wrap by the click listener instead, so collapse events need no work
        // here.
        this.mStitchingWorksListView.setOnGroupCollapseListener(groupPosition -> {
        });
    }

    /**
     * Group collapses need no handling.
     */
    static void ignoreGroupEvent(int groupPosition) {
    }

    /**
     * Checks the suffixes "_1" to "_8" in that order and returns the first match's price, or "" if
     * none matches. Because "_1" is tested first, "p_12" resolves to getPrice1(). A null charge
     * throws on contains, and that exception reaches the catch in onStitchingInformationLoaded.
     */
    private String getCharge(String charge) {
        String calculatedCharge = "";
        if (charge.contains("_1")) {
            calculatedCharge = mStitchingWorks.getPrice1();
        } else if (charge.contains("_2")) {
            calculatedCharge = mStitchingWorks.getPrice2();
        } else if (charge.contains("_3")) {
            calculatedCharge = mStitchingWorks.getPrice3();
        } else if (charge.contains("_4")) {
            calculatedCharge = mStitchingWorks.getPrice4();
        } else if (charge.contains("_5")) {
            calculatedCharge = mStitchingWorks.getPrice5();
        } else if (charge.contains("_6")) {
            calculatedCharge = mStitchingWorks.getPrice6();
        } else if (charge.contains("_7")) {
            calculatedCharge = mStitchingWorks.getPrice7();
        } else if (charge.contains("_8")) {
            calculatedCharge = mStitchingWorks.getPrice8();
        }
        return calculatedCharge;
    }

    /**
     * Same suffix lookup as getCharge, limited to "_1" to "_6" and returning image URLs; with no
     * match it returns "".
     */
    private String getImage(String image) {
        String calculatedImage = "";
        if (image.contains("_1")) {
            calculatedImage = mStitchingWorks.getImage1();
        } else if (image.contains("_2")) {
            calculatedImage =  mStitchingWorks.getImage2();
        } else if (image.contains("_3")) {
            calculatedImage = mStitchingWorks.getImage3();
        } else if (image.contains("_4")) {
            calculatedImage = mStitchingWorks.getImage4();
        } else if (image.contains("_5")) {
            calculatedImage = mStitchingWorks.getImage5();
        } else if (image.contains("_6")) {
            calculatedImage = mStitchingWorks.getImage6();
        }
        return calculatedImage;
    }

    /**
     * Restores WRAP_CONTENT so that the fixed height set on expansion does not stay after a group
     * closes.
     */
    private void setListHeightToWrap(Integer currentExpandedGrp) {
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mStitchingWorksListView.getLayoutParams();
        params2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mStitchingWorksListView.setLayoutParams(params2);
        mStitchingWorksListView.refreshDrawableState();
        mCustomizationScrollView.refreshDrawableState();
    }

    /**
     * Rebuilds the description rows from scratch. The logo for row i is taken from
     * descriptionLogos at the same index, so that list needs at least as many entries as the
     * descriptions.
     */
    private void setTitleAndDescription() {
        String title = mStitchingWorks.getStitchingInformation().getTitle();
        this.mTitleTextView.setText(title);

        int descriptionsCount = mStitchingWorks.getStitchingInformation().getDescription().size();
        List<String> logos = mStitchingWorks.getStitchingInformation().getDescriptionLogos();

        // Clearing first stops rows from being duplicated when the cached body is shown and a load
        // runs again in the same view.
        mDescriptionLL.removeAllViews();

        int paddingMarginPixel = DensityUtils.getPxFromDp(5.0f);
        for (int i = 0; i < descriptionsCount; i++) {
            SimpleDraweeView draweeView = new SimpleDraweeView(mContext);

            // The 30dp square logo has weight 1 and the text has weight 4, so in the horizontal
            // row the text takes most of any extra width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.getPxFromDp(30.0f), DensityUtils.getPxFromDp(30.0f), 1.0f);
            layoutParams.setMargins(paddingMarginPixel, paddingMarginPixel, paddingMarginPixel, paddingMarginPixel);
            draweeView.setLayoutParams(layoutParams);
            draweeView.setBackgroundColor(Color.BLACK);
            String logo = logos.get(i);
            String url = "";
            // Logos use only the suffixes "_1" to "_4"; with no match the URL stays "" before the
            // scheme helper and Fresco see it.
            if (logo.contains("_1")) {
                url = mStitchingWorks.getLogo1();
            } else if (logo.contains("_2")) {
                url = mStitchingWorks.getLogo2();
            } else if (logo.contains("_3")) {
                url = mStitchingWorks.getLogo3();
            } else if (logo.contains("_4")) {
                url = mStitchingWorks.getLogo4();
            }
            DraweeController singleLineDrawableController = FrescoUtils.getDraweeController(draweeView, Uri.parse(Utils.addHttpSchemeIfMissing(url)), TAG);
            draweeView.setController(singleLineDrawableController);

            TextView textView = new TextView(mContext);

            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0f);
            textViewLayoutParams.setMargins(paddingMarginPixel, paddingMarginPixel, paddingMarginPixel, paddingMarginPixel);
            textViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textViewLayoutParams);
            textView.setText(mStitchingWorks.getStitchingInformation().getDescription().get(i));

            LinearLayout singleViewLinearLayout = new LinearLayout(mContext);
            singleViewLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

            singleViewLinearLayout.addView(draweeView);
            singleViewLinearLayout.addView(textView);
            mDescriptionLL.addView(singleViewLinearLayout);
        }
    }

    /**
     * One header row for the adapter: a title and its question/answer children.
     */
    public class GroupItem {
        public List<ChildItem> items = new ArrayList<>();
        public String title = "";
    }

    /**
     * One child entry for the adapter. Every field defaults to "" so that += concatenation never
     * starts from null; charges is scratch text used while building the answer.
     */
    public class ChildItem {
        public String answer = "";
        String charges = "";
        public String imageUrl = "";
        public String question = "";
    }

    /**
     * Each call builds a new loader and a GET request carrying device, token, source, version and
     * sub-app headers. It shows the progress panel and hides the retry panel before starting, so a
     * retry looks the same as a first load.
     */
    @Override
    public void loadStitchingInformation() {
        StitchingInformationAsync stitchingInformationAsync = new StitchingInformationAsync(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", BuildConfig.VERSION_NAME);
        headers.put("Sub-App", EventManager.SUB_APP);
        Request stitchingInformationRequest = new Request.RequestBuilder("https://api.store.example/api/v1/designs/stitching_information", Request.RequestTypeEnum.GET).setHeaders(headers).build();
        this.mNoInternetLL.setVisibility(View.GONE);
        this.mProgressWheelLL.setVisibility(View.VISIBLE);
        stitchingInformationAsync.execute(stitchingInformationRequest);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Completing the retry button's ripple starts a fresh request.
        loadStitchingInformation();
    }

    @Override
    public void onAttach(Context context) {
        // Context and preferences are captured here because onViewCreated reads the cache before
        // any network call.
        super.onAttach(context);
        this.mContext = context;
        this.mSharedPreferencesManager = new SharedPreferencesManager(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless style lets the dialog window settings below control the look.
        setStyle(STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is set, which happens
        // only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        // Full width, anchored at the bottom, with a slide animation, so the dialog appears as a
        // bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.SlideUpDownDialog;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stitching_works_dialog, container, false);
        // A tap outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Width and height are applied again on each start; getDialog can return null when the
        // fragment is not shown as a dialog, which the check covers.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onStitchingInformationLoadFailed(Response stitchingInformationResponse) {
        this.mProgressWheelLL.setVisibility(View.GONE);
        this.mNoInternetLL.setVisibility(View.VISIBLE);
        mCustomizationScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onStitchingInformationLoaded(Response stitchingInformationResponse) {
        // Only code 200 counts as success; any other code goes to the failure view. Any exception
        // while parsing or building views is sent to Crashlytics together with the response text.
        // In that case the progress panel stays visible and nothing is cached, because both of
        // those steps run only after building succeeds.
        if (stitchingInformationResponse.getResponseCode() == 200) {
            try {
                Gson gsonObj = new Gson();
                mStitchingWorks = gsonObj.fromJson(stitchingInformationResponse.getBody(), StitchingWorks.class);
                setTitleAndDescription();
                populateGroups();
                mProgressWheelLL.setVisibility(View.GONE);
                // The body is cached only when the cache is empty, so the first successful body
                // stays stored and later openings show it without a network call.
                if(mSharedPreferencesManager.getStitchingWorksResponse().equalsIgnoreCase("")){
                    mSharedPreferencesManager.setStitchingWorksResponse(stitchingInformationResponse.getBody());
                }
                mCustomizationScrollView.setVisibility(View.VISIBLE);
            } catch (Exception e) {

                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                StringBuilder builder = new StringBuilder();
                builder.append(TAG).append("\n Issue in response\n").append(stitchingInformationResponse).append("\n");
                builder.append(e.toString());
                crashlytics.recordException(new Throwable(builder.toString()));
            }
        } else {
            onStitchingInformationLoadFailed(stitchingInformationResponse);
        }
    }
}
