/*
 * Shows a paged list of followed users, each row with the user's profile summary, up to five of
 * their wishlisted products and a "more" cell, plus one trailing footer row while more pages may
 * still arrive. The footer's views are kept in fields when onCreateViewHolder builds them, and
 * showProgress, hideProgress and lastPage work on those fields. Each of those three does nothing
 * until the footer exists. Taps on a product, the "more" cell or the profile header start a
 * screen, with analytics tagged for product and profile taps. A tap on the footer's retry button
 * is passed to the host through onRetryButtonClicked.
 */
package com.synera.android.ui.adapters.usersnotifications;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.models.Wishlist.FollowersData;
import com.synera.android.models.followings.User;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.UsersProfileActivity;
import com.synera.android.ui.activities.WishlistActivity;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter is its own ripple listener so that the footer's retry container can register it
 * directly; every other ripple view gets an anonymous listener.
 */
public class UsersWishListNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener {
    /**
     * The view type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int FOOTER_VIEW = 1;
    private static final int ITEM_VIEW = 2;
    private static final String TAG = UsersWishListNotificationAdapter.class.getSimpleName();
    /**
     * These row-level view fields are reassigned for each product cell while binding, so after a
     * bind they point at the last cell built.
     */
    private TextView blockTextView;
    private WrapContentDraweeView blockImageview;
    private TextView blockDesignerTextView;
    private Context mContext;
    private TextView txtPrice, txtPriceDiscounted, txtDiscount;
    private RatingBar mRatingBar;
    /**
     * Makes lastPage call notifyDataSetChanged at most once, however often it is called.
     */
    private boolean mLastPageNotified = false;
    private onFollowerListItemClicked mOnFollowerListItemClicked;
    private List<FollowersData> mFollowersList;
    private RippleView rippleView;
    /**
     * Decoded symbol and raw hex code of the product being bound; both are overwritten for each
     * product in turn.
     */
    private String strSymbol;
    private String strCurrencyCode;
    /*The container of the retry button in the footer*/
    private RippleView retryButtonRippleView;
    private MaterialProgressBar mProgressWheelBottom;
    private LinearLayout mProgressWheelBottomLL;
    private LinearLayout mNoInternetBottom;
    /**
     * One set is shared by the footer methods; each call resets it before adding new fade
     * animations.
     */
    private AnimationSet mAnimationSet;
    /**
     * Once true, getItemCount stops counting the footer row, so the footer leaves the list.
     */
    private boolean mAllPagesShown = false;

    /**
     * The followers list is kept by reference, so the host's later changes to it show up after a
     * notify call.
     */
    public UsersWishListNotificationAdapter(Context context, onFollowerListItemClicked onFollowerListItemClicked, List<FollowersData> followerList) {
        this.mContext = context;
        this.mOnFollowerListItemClicked = onFollowerListItemClicked;
        this.mFollowersList = followerList;
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * Returns the small image URL from the design's sizes. It returns an empty string if reading
     * the sizes throws, for example when they are null.
     */
    private String getImageUrl(Design design) {
        String imageUrl = "";

        try {
            imageUrl = design.getSizes().getSmallM();
        } catch (Exception e) {
            // The whole design is serialized into the crash log so the bad payload can be
            // inspected.
            String json = new Gson().toJson(design);
            CrashReportManager.logException(1, TAG, json, e);
            FirebaseCrashlytics.getInstance().log(TAG + " Image url issue\n" + json + "\n" + e.toString());
        }

        return imageUrl;
    }

    /**
     * Sends the followed user's name and follower, following and designer counts, keyed by the
     * current user's email id.
     */
    private void tagEventForMoreWishlistClicked(User users) {
        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Following's Name", users.getName());
        map.put("Following's Followers", String.valueOf(users.getTotalFollowers()));
        map.put("Following's Following", String.valueOf(users.getTotalUsers()));
        map.put("Following's Designers", String.valueOf(users.getTotalDesigners()));
        EventManager.tagEvent("Following Notification Wishlist More Cliked", map);
    }

    /**
     * Records both the signed-in user's stored name and counts and the tapped user's id and
     * counts, so each event pairs viewer and viewed.
     */
    private void tagEventForUserClicked(User users) {
        HashMap map = new HashMap();
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("User Name", sharedPreferencesManager.getUserName());
        map.put("User Follower Count", String.valueOf(sharedPreferencesManager.getFollowersCount()));
        map.put("User Following Count", String.valueOf(sharedPreferencesManager.getFollowingCount()));
        map.put("Following's Name", users.getName());
        map.put("Following's Id", users.getId() + "");
        map.put("Following's Follower Count", users.getTotalFollowers() + "");
        map.put("Following's Following Count", users.getTotalUsers() + "");
        map.put("Following Deisigner Count", users.getTotalDesigners() + "");
        EventManager.setClevertapEvents("Following Notification Wishlist User Clicked", map);
    }

    /**
     * Fires two analytics events for a product tap, a specific one and a general "All Product
     * Clicked" one with a Source field, each sent to both event managers.
     */
    private void tagSearchProductClickEvent(Design design) {
        String currencySymbol;
        try {
            // Parses the hex string as a base-16 code point. The cast to char keeps only its low
            // 16 bits. A null or non-hex string throws and drops to the fallback.
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(design.getHexSymbol(), 16)));
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
            FirebaseCrashlytics.getInstance().log(TAG + " Currency symbol issue\n" + e.toString());
            // Fallback order is the stored symbol string, then the plain symbol, then an empty
            // string.
            currencySymbol = design.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = design.getSymbol() == null ? "" : design.getSymbol();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Product Id", design.getId().toString());
        map.put("Product Title", design.getTitle());
        // If every symbol source is null, currencySymbol is empty, so the prices go out without a
        // symbol.
        map.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
        map.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
        map.put("Product Designer", design.getDesigner());
        map.put("Product Category", design.getCategoryName());

        NewEventManager.tagNewEvent("Following Notification Wishlist Product Clicked", map);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Following Notification Wishlist Product Clicked", map);

        // Same fields as the first map plus Source, so the general event can be told apart by
        // where the tap came from.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map1.put("Product Id", design.getId().toString());
        map1.put("Product Title", design.getTitle());
        map1.put("Product Price", currencySymbol.concat(design.getPrice().toString()));
        map1.put("Product Discount Price", currencySymbol.concat(design.getDiscountPrice().toString()));
        map1.put("Product Designer", design.getDesigner());
        map1.put("Product Category", design.getCategoryName());
        map1.put("Source", "Follower Wishlist Notification Product");

        NewEventManager.tagNewEvent("All Product Clicked", map1);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("All Product Clicked", map1);
        // A failure here is printed and logged but not rethrown, so the events already sent stand.
        try {
            EventManager.setMostLikelyProduct(map1, design.getSizes().getLarge());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " \n" + e.toString());
        }
    }

    /**
     * With 3 followers and more pages pending this returns 4, and position 3 is the footer; after
     * lastPage it returns 3.
     */
    @Override
    public int getItemCount() {
        if (mAllPagesShown) {
            return mFollowersList.size();
        } else {
            return mFollowersList.size() + 1;
        }
    }

    /**
     * Any position at or past the list size is the footer; with an empty list, position 0 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        //Append the footerview as the last item
        return position >= mFollowersList.size() ? FOOTER_VIEW : ITEM_VIEW;
    }

    /**
     * Called when loading fails: it makes the no-internet view visible and queues a fade out of
     * the spinner and a fade in of the warning.
     */
    public void hideProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mNoInternetBottom.setVisibility(View.VISIBLE);
            //fade out the progress and fade in the no internet warning
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetBottom));
        }
    }

    /**
     * Marks the end of paging: the footer drops from the count, and the fade-outs are queued in
     * case the footer is still on screen.
     */
    public void lastPage() {
        mAllPagesShown = true;
        // The refresh runs only on the first call, because the footer row must vanish just once.
        if (!mLastPageNotified) {
            notifyDataSetChanged();
            mLastPageNotified = true;
        }
        // If the footer was never created these fields are null and only the count change takes
        // effect.
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelBottomLL));
            //fade out the no internet button only if it is visible
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Only follower rows are filled in here; the footer holder is left as onCreateViewHolder built
     * it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowersWishListHolder) {
            // Guards against a position past the list, which would otherwise make get throw.
            if (position > mFollowersList.size() - 1) {
                return;
            }
            final FollowersWishListHolder followersWishListHolder = (FollowersWishListHolder) holder;
            final User usersDetails = mFollowersList.get(position).getUser();
            // The avatar URL has a scheme added if missing before Fresco loads it with round
            // corners.
            final Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(usersDetails.getImage()));

            followersWishListHolder.userImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            followersWishListHolder.userImageView.setController(FrescoUtils.getDraweeController(followersWishListHolder.userImageView, uri, TAG));
            followersWishListHolder.userNameTextView.setText(usersDetails.getName());
            followersWishListHolder.userFollowerCountTextView.setText(usersDetails.getTotalFollowers() + " Follower");
            followersWishListHolder.userFollowingCountTextView.setText(usersDetails.getTotalUsers() + " Following");

            final List<Design> products = mFollowersList.get(position).getDesigns();
            // Recycled holders still hold product cells from their last user, so the list is
            // cleared before rebuilding.
            followersWishListHolder.productsListLL.removeAllViews();

            // Indexes 0 to 4 get product cells and index 5 gets one "more" cell; with 8 designs
            // that is 5 cells plus "more", and designs 6 and 7 get nothing.
            for (int i = 0; i < products.size(); i++) {
                if (i < 5) {
                    View gridViewGroup = LayoutInflater.from(mContext).inflate(R.layout.list_item_users_fav_products, followersWishListHolder.containerRL, false);

                    blockTextView = (TextView) gridViewGroup.findViewById(R.id.searchResultTextView);
                    blockImageview = (WrapContentDraweeView) gridViewGroup.findViewById(R.id.searchResultImageView);
                    blockDesignerTextView = (TextView) gridViewGroup.findViewById(R.id.searchResultDesignerTextView);
                    txtPrice = (TextView) gridViewGroup.findViewById(R.id.currentPriceTextView);
                    txtPriceDiscounted = (TextView) gridViewGroup.findViewById(R.id.originalPriceTextView);
                    txtDiscount = (TextView) gridViewGroup.findViewById(R.id.discountTextView);
                    rippleView = (RippleView) gridViewGroup.findViewById(R.id.rippleView);
                    mRatingBar = (RatingBar) gridViewGroup.findViewById(R.id.product_rating);

                    final Design designDetails = products.get(i);

                    String imageUrl = "";
                    String designerName, productName;
                    Double price = null, discountedPrice = null;
                    //Saving the hex code to string and decoding the hex code when required
                    strCurrencyCode = designDetails.getHexSymbol();
                    try {
                        // A string such as "20" parses to 32; this part runs again for every
                        // product, so each cell uses its own design's currency.
                        int codePoint = Integer.parseInt(strCurrencyCode, 16);
                        strSymbol = String.valueOf(Character.toChars((char) codePoint));
                    } catch (Exception e) {
                        CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
                        FirebaseCrashlytics.getInstance().log(TAG + " Currency issue\n" + e.toString());

                        strSymbol = designDetails.getStrCurrencySymbol();
                        // If the hex decode fails the stored symbol is used, then the plain
                        // symbol; unlike the analytics path, null is not turned into an empty
                        // string here.
                        if (strSymbol == null || TextUtils.isEmpty(strSymbol)) {
                            strSymbol = designDetails.getSymbol();
                        }
                    }

                    // The rating is shown only when present, and is converted by parsing its
                    // string form as a float.
                    if (designDetails.getRating() != null) {
                        mRatingBar.setVisibility(View.VISIBLE);
                        mRatingBar.setRating(Float.parseFloat(designDetails.getRating().toString()));
                    } else {
                        mRatingBar.setVisibility(View.GONE);
                    }

                    // An empty URL from getImageUrl still goes through the scheme helper and on to
                    // the image view.
                    imageUrl = getImageUrl(designDetails);
                    productName = designDetails.getTitle();
                    designerName = designDetails.getDesigner();
                    price = designDetails.getPrice();
                    discountedPrice = designDetails.getDiscountPrice();

                    final Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));

                    blockImageview.setCallingClass(TAG);
                    blockImageview.setImageURI(imageUri);
                    blockImageview.setConstantHeight(true);

                    // An empty or null title or designer name clears the text view so a recycled
                    // cell shows nothing stale.
                    if (TextUtils.isEmpty(productName)) {
                        blockTextView.setText("");
                    } else {
                        blockTextView.setText(productName);
                    }

                    if (TextUtils.isEmpty(designerName)) {
                        blockDesignerTextView.setText("");
                    } else {
                        blockDesignerTextView.setText("By " + designerName);
                    }

                    // The match ignores case, so "20b9" and "20B9" both take the whole-number
                    // path.
                    if ("20B9".equalsIgnoreCase(strCurrencyCode)) {
                        // Current price: 135.69 for non-INR users, 136 for INR users
                        final int currentPriceInt = discountedPrice.intValue();
                        txtPrice.setText(strSymbol + " " + currentPriceInt);
                    } else {
                        txtPrice.setText(strSymbol + " " + discountedPrice);
                    }
                    final Double discount = designDetails.getDiscountPercent();

                    // The struck-through original price and the percent label show only when the
                    // two prices differ under Double.compare; equal prices hide both.
                    if (Double.compare(price, discountedPrice) != 0) {
                        txtPriceDiscounted.setVisibility(View.VISIBLE);
                        txtDiscount.setVisibility(View.VISIBLE);

                        if ("20B9".equalsIgnoreCase(strCurrencyCode)) {
                            // Original price: 911.89 for USD, etc., 912 for INR
                            // Discount: 83.51% for non-INR users, and 84% for INR users
                            final int originalPriceInt = price.intValue();
                            final int intDiscount = discount.intValue();
                            txtPriceDiscounted.setText(strSymbol + " " + originalPriceInt);
                            txtDiscount.setText(String.valueOf(intDiscount) + "% Off");
                        } else {
                            txtPriceDiscounted.setText(strSymbol + " " + price);
                            txtDiscount.setText(String.valueOf(discount).concat("% Off"));
                        }
                        // This call sets the paint flags to strike-through alone, replacing any
                        // others on that view.
                        txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        txtPriceDiscounted.setVisibility(View.GONE);
                        txtDiscount.setVisibility(View.GONE);
                    }

                    followersWishListHolder.productsListLL.addView(gridViewGroup);
                    // Each listener holds its own final design, so a tap opens the product of that
                    // cell and not the last one bound.
                    rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

                        @Override
                        public void onComplete(RippleView rippleView) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", designDetails.getId().toString());
                            bundle.putString("productTitle", designDetails.getTitle());
                            bundle.putString("listingType", "Users Notification Product Clicked");
                            tagSearchProductClickEvent(designDetails);
                            Intent intent = new Intent(mContext, ProductDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Only the sixth design adds the "more" cell; later indexes add nothing, so at
                    // most one appears per row.
                    if (i == 5) {
                        // The "more" cell opens the wishlist screen for this user's id and name;
                        // the product cells open the detail screen.
                        View moreItemGroup = LayoutInflater.from(mContext).inflate(R.layout.item_list_more_products, followersWishListHolder.productsListLL,false);
                        RippleView moreRippleView = (RippleView) moreItemGroup.findViewById(R.id.moreRippleView);
                        moreRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("userId", usersDetails.getId());
                                bundle.putString("userName", usersDetails.getName());
                                Intent intent = new Intent(mContext, WishlistActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                        followersWishListHolder.productsListLL.addView(moreItemGroup);
                    }
                }
            }

            // The profile screen gets the user's counts, image URL, following flag and id up front
            // in the extras.
            followersWishListHolder.usersProfileRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    tagEventForUserClicked(usersDetails);

                    Bundle bundle = new Bundle();
                    bundle.putString("userName", usersDetails.getName());
                    bundle.putInt("followerCount", usersDetails.getTotalFollowers());
                    bundle.putInt("followingCount", usersDetails.getTotalUsers());
                    bundle.putInt("designersCount", usersDetails.getTotalDesigners());
                    bundle.putString("image_url", usersDetails.getImage());
                    bundle.putBoolean("isFollowing", usersDetails.getFollowing());
                    bundle.putInt("id", usersDetails.getId());

                    Intent intent = new Intent(rippleView.getContext(), UsersProfileActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Fires only for the footer's retry container, the one ripple view registered with the adapter
     * itself.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        mOnFollowerListItemClicked.onRetryButtonClicked();
    }

    /**
     * The footer branch writes the shared footer fields, so the latest footer created is the one
     * the show, hide and last-page methods act on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTER_VIEW:
                // The footer starts with the no-internet view hidden; hideProgress makes it
                // visible when loading fails.
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_no_internet, parent, false);
                mNoInternetBottom = (LinearLayout) footer.findViewById(R.id.noInternetLL);
                // Both footer containers keep the params their parent gave them, each with a
                // 15-pixel margin on every side.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mNoInternetBottom.getLayoutParams();
                // The margin values are raw pixels, so the gap differs with screen density.
                params.setMargins(15, 15, 15, 15);
                mNoInternetBottom.setLayoutParams(params);
                mNoInternetBottom.setVisibility(View.GONE);
                mProgressWheelBottomLL = (LinearLayout) footer.findViewById(R.id.progressWheelLL);
                ViewGroup.MarginLayoutParams progressParams = (ViewGroup.MarginLayoutParams) mProgressWheelBottomLL.getLayoutParams();
                progressParams.setMargins(15, 15, 15, 15);
                mProgressWheelBottomLL.setLayoutParams(progressParams);
                mProgressWheelBottom = (MaterialProgressBar) footer.findViewById(R.id.progressWheel);
                mProgressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
                // The retry tap reaches the host through onComplete below.
                retryButtonRippleView = (RippleView) footer.findViewById(R.id.retry_button_ripple_container);
                retryButtonRippleView.setOnRippleCompleteListener(this);

                return new ProgressViewHolder(footer);
            case ITEM_VIEW:

                View gridItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follower_wishlist, parent, false);
                return new FollowersWishListHolder(gridItem);
            // getItemViewType only returns the two codes above, so this branch gives a holder for
            // any other code.
            default:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_result, parent, false);
                return new ProgressViewHolder(view);
        }
    }

    /**
     * Called when a new page starts loading: it gives the spinner a fresh drawable, queues a
     * fade-in for it and queues a fade-out for the warning if it is visible.
     */
    public void showProgress() {
        if (mProgressWheelBottomLL != null && mNoInternetBottom != null) {
            mAnimationSet.reset();
            MaterialProgressDrawable progressBackgroundDrawable = new MaterialProgressDrawable(mProgressWheelBottomLL.getContext(), mProgressWheelBottomLL);
            mProgressWheelBottom.setImageDrawable(progressBackgroundDrawable);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelBottomLL));
            //fade out the no internet button only if it is visible
            if (mNoInternetBottom.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetBottom));
            }
        }
    }

    /**
     * Holds one follower row's views; productsListLL receives the product cells added in
     * onBindViewHolder.
     */
    public class FollowersWishListHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView userImageView;
        TextView userNameTextView, userFollowerCountTextView, userFollowingCountTextView;
        LinearLayout productsListLL;
        RelativeLayout containerRL;
        RippleView usersProfileRippleView;

        public FollowersWishListHolder(View itemView) {
            super(itemView);
            userImageView = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            userFollowerCountTextView = (TextView) itemView.findViewById(R.id.followersCountTextView);
            userFollowingCountTextView = (TextView) itemView.findViewById(R.id.followingCountTextView);
            productsListLL = (LinearLayout) itemView.findViewById(R.id.productsListLL);
            containerRL = (RelativeLayout) itemView.findViewById(R.id.dataContainerRL);
            usersProfileRippleView = (RippleView) itemView.findViewById(R.id.rippleView);
        }
    }

    /**
     * Footer holder; it looks up the same progress and retry views that onCreateViewHolder also
     * keeps in the adapter's fields.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout progressWheelBottomLL;
        public MaterialProgressBar progressWheelBottom;
        public RippleView retryButtonRippleView;

        public ProgressViewHolder(View view) {
            super(view);
            progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
            progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
            progressWheelBottom.setColorSchemeResources(R.color.progress_wheel_color);
            retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        }
    }

    /**
     * Callbacks the host gives to the constructor; the retry one is called from onComplete.
     */
    public interface onFollowerListItemClicked {
        void onWishListItmesClicked(int position);

        void onWishListMoreButtonClicked(int position);

        void onRetryButtonClicked();
    }
}
