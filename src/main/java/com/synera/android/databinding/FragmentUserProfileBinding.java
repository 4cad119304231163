/*
 * Wraps the fragment_user_profile layout, a CoordinatorLayout root with an app bar, toolbar,
 * profile image, name and follower/following counts, and a tab layout over a ViewPager, as fifteen
 * typed child references. The inflate overloads inflate the layout and then call bind, which can
 * also be used on an already inflated view. bind checks every required child in declaration order
 * and keeps each one in a final field, so a returned binding never holds null. The first child it
 * cannot find makes bind throw with that child's resource name.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;

public final class FragmentUserProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Typed as a plain View, so any widget class under this id is accepted. The other fields
     * require their declared class.
     */
    @NonNull
    public final View dividerView;

    /**
     * The follower and following ripple containers are separate views, found and checked one after
     * the other in bind.
     */
    @NonNull
    public final RippleView followerCountRippleContainer;

    @NonNull
    public final RippleView followingCountRippleContainer;

    @NonNull
    public final RelativeLayout followingFollowersRelativeLayout;

    @NonNull
    public final RelativeLayout headerRL;

    @NonNull
    public final ImageView imgSharewall;

    @NonNull
    public final TextView profileFollowerCountTextView;

    @NonNull
    public final TextView profileFollowingCountTextView;

    @NonNull
    public final SimpleDraweeView profileImageView;

    @NonNull
    public final TextView profileNameTextView;

    @NonNull
    public final TabLayout profileTabLayout;

    @NonNull
    public final ViewPager profileViewPager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RippleView userImageRippleContainer;

    /**
     * Private so instances come only from bind. The sixteen parameters must stay in the same order
     * as the arguments passed there, or views would land in the wrong fields without any compile
     * error wherever two neighbouring parameters share a type.
     */
    private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull View dividerView,
            @NonNull RippleView followerCountRippleContainer,
            @NonNull RippleView followingCountRippleContainer,
            @NonNull RelativeLayout followingFollowersRelativeLayout,
            @NonNull RelativeLayout headerRL, @NonNull ImageView imgSharewall,
            @NonNull TextView profileFollowerCountTextView,
            @NonNull TextView profileFollowingCountTextView,
            @NonNull SimpleDraweeView profileImageView, @NonNull TextView profileNameTextView,
            @NonNull TabLayout profileTabLayout, @NonNull ViewPager profileViewPager,
            @NonNull Toolbar toolbar, @NonNull RippleView userImageRippleContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.dividerView = dividerView;
        this.followerCountRippleContainer = followerCountRippleContainer;
        this.followingCountRippleContainer = followingCountRippleContainer;
        this.followingFollowersRelativeLayout = followingFollowersRelativeLayout;
        this.headerRL = headerRL;
        this.imgSharewall = imgSharewall;
        this.profileFollowerCountTextView = profileFollowerCountTextView;
        this.profileFollowingCountTextView = profileFollowingCountTextView;
        this.profileImageView = profileImageView;
        this.profileNameTextView = profileNameTextView;
        this.profileTabLayout = profileTabLayout;
        this.profileViewPager = profileViewPager;
        this.toolbar = toolbar;
        this.userImageRippleContainer = userImageRippleContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root detached and without parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does it when asked. The
        // parent still determines which layout params the root gets during inflation.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every id is set just before its lookup, so any break leaves id naming the view that
        // failed. For example, if profileTabLayout and toolbar are both absent, only
        // profileTabLayout is reported, because it is checked first.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The lookup's generic return is converted to the declared variable type at each
            // assignment. A view of the wrong class under a typed id throws ClassCastException
            // rather than being treated as missing.
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.followerCountRippleContainer;
            RippleView followerCountRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (followerCountRippleContainer == null) {
                break missingId;
            }
            id = R.id.followingCountRippleContainer;
            RippleView followingCountRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (followingCountRippleContainer == null) {
                break missingId;
            }
            id = R.id.followingFollowersRelativeLayout;
            RelativeLayout followingFollowersRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingFollowersRelativeLayout == null) {
                break missingId;
            }
            id = R.id.headerRL;
            RelativeLayout headerRL = ViewBindings.findChildViewById(rootView, id);
            if (headerRL == null) {
                break missingId;
            }
            // The snake-case id img_sharewall maps to the camel-case field imgSharewall.
            id = R.id.img_sharewall;
            ImageView imgSharewall = ViewBindings.findChildViewById(rootView, id);
            if (imgSharewall == null) {
                break missingId;
            }
            id = R.id.profileFollowerCountTextView;
            TextView profileFollowerCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileFollowerCountTextView == null) {
                break missingId;
            }
            id = R.id.profileFollowingCountTextView;
            TextView profileFollowingCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileFollowingCountTextView == null) {
                break missingId;
            }
            id = R.id.profileImageView;
            SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }
            id = R.id.profileNameTextView;
            TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (profileNameTextView == null) {
                break missingId;
            }
            id = R.id.profileTabLayout;
            TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileTabLayout == null) {
                break missingId;
            }
            id = R.id.profileViewPager;
            ViewPager profileViewPager = ViewBindings.findChildViewById(rootView, id);
            if (profileViewPager == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.userImageRippleContainer;
            RippleView userImageRippleContainer = ViewBindings.findChildViewById(rootView, id);
            if (userImageRippleContainer == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeeded. The cast requires the layout's top
            // view to be a CoordinatorLayout, otherwise ClassCastException is thrown here.
            return new FragmentUserProfileBinding((CoordinatorLayout) rootView, appBar, dividerView,
                    followerCountRippleContainer, followingCountRippleContainer,
                    followingFollowersRelativeLayout, headerRL, imgSharewall,
                    profileFollowerCountTextView, profileFollowingCountTextView, profileImageView,
                    profileNameTextView, profileTabLayout, profileViewPager, toolbar,
                    userImageRippleContainer);
        }
        // Runs only after a break. getResourceName turns the stored numeric id into its
        // package:type/entry name, and that name is added to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
