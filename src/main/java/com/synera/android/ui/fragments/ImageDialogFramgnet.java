/*
 * Shows a borderless dialog in one of two layouts, chosen in onCreateView, onStart and initViews
 * by whether the arguments hold a "StoryIntro" string. The story intro gets a transparent, nearly
 * full-screen window and closes when its frame is tapped. Otherwise the image layout loads the
 * stitching image address kept in the arguments. Tapping outside closes either form.
 */
package com.synera.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.fragment.app.DialogFragment;

import com.synera.android.R;
import com.synera.android.models.productDetail.AddonOptionType;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.WrapContentDraweeView;

/**
 * Dialog with two layouts: the story intro when the arguments hold "StoryIntro", otherwise the
 * stitching size image that the constructor put into the arguments.
 */
public class ImageDialogFramgnet extends DialogFragment {
    private String TAG = "ImageDialogFramgnet";
    Display display;
    private View mView;
    private FitWindowsFrameLayout mFitWindowsFrameLayout;

    /**
     * The chosen image goes into the arguments, so a fragment recreated through the empty
     * constructor still has it.
     */
    public ImageDialogFramgnet(AddonOptionType addonOptionType, int standardImageIndex) {
        Bundle arguments = new Bundle();
        // Picks one entry of the stitching height images by index; an index outside the list's
        // range throws before the dialog exists.
        arguments.putString("stitchingImage", addonOptionType.getStitchingHeightImages().get(standardImageIndex));
        setArguments(arguments);
    }

    public ImageDialogFramgnet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BorderlessDialogAnimated);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if(getArguments()!=null && getArguments().getString("StoryIntro")!=null){
            v = inflater.inflate(R.layout.story_feature_intro, container, false);
            // The transparent window background lets only the intro layout's own drawing show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Kept so initViews can attach the dismiss click; both methods test the same key, so
            // the field is set whenever it is used.
            mFitWindowsFrameLayout = (FitWindowsFrameLayout)v.findViewById(R.id.storyFeatureIntroHome);
        }else {
            v = inflater.inflate(R.layout.image_popup, container, false);
        }
        getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The screen size in pixels is used only by the story intro branch.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);
        if(getArguments()!=null && getArguments().getString("StoryIntro")!=null) {
            if (dialog != null) {
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                    // Replaces the size set just above: e.g. a 1080×2340 screen gives a 1070×2340
                    // window.
                    dialog.getWindow().setLayout(screen.x - 10, screen.y);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        initViews();
    }

    private void initViews() {
        // With no arguments, neither a listener nor an image is set.
        if(getArguments()!=null){
            if(getArguments().getString("StoryIntro")!=null){
                mFitWindowsFrameLayout.setOnClickListener(this::dismissOnClick);
            }else {
                WrapContentDraweeView image = (WrapContentDraweeView) mView.findViewById(R.id.wrapimageView);
                Logger.d("standard stitching URL","https:"+getArguments().getString("stitchingImage"));
                // The stored value gets "https:" put in front before it is loaded.
                image.setImageURI("https:"+getArguments().getString("stitchingImage"));
            }
        }
    }

    private void dismissOnClick(View view) {
        // Closes through the Dialog object rather than the fragment's own dismiss.
        getDialog().dismiss();
    }
}
