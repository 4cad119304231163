/*
 * Drives the cart screen's RecyclerView: row 0 is a summary header, rows 1..n show the cart's line
 * items, and the last row is a price footer with coupon, tax, shipping and wallet controls.
 * onBindViewHolder routes each row through getItemViewType to setCartHeader, setCartDetails or
 * setFooter, which read the shared Cart and its line-item list and write into the matching view
 * holders. User actions are not applied to the cart here; they go to the DataChanged,
 * WalletClickListener and OfferClickListener callbacks or open other activities. Footer coupon and
 * wallet views are cached in adapter fields when the footer row is created, so the public wallet
 * methods reach the screen only after that. Wallet state passed in earlier is replayed when the
 * footer is created.
 */
package com.synera.android.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DimensionUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.ImpMessage;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.cart.ProductOffer;
import com.synera.android.models.cart.PushCart;
import com.synera.android.models.wallet.WalletDetails;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ApplyCouponActivity;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.widgets.TopCropImageView;
import com.synera.android.ui.widgets.WrapContentDraweeView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the ripple and click listener interfaces itself so footer views can register the
 * adapter directly: the referral checkbox and coupon row are wired to onClick, and the referral
 * ripple to the empty onComplete.
 */
public class CartAdapterRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RippleView.OnRippleCompleteListener, View.OnClickListener {
    private static final String TAG = CartAdapterRecycler.class.getSimpleName();
    /**
     * Cart rendered by every header and footer bind; it is assigned only in the constructor.
     */
    private Cart mCart;
    private Context mContext;
    /**
     * Last wallet arguments passed to updateReferralFooterView, together with the three flags
     * below; onCreateViewHolder replays them when a footer row is created after that call.
     */
    private WalletDetails mWalletDetails;
    private float mWalletDiscount;
    private String mTotalAmount;
    private String mMaxAmountValue;
    private DataChanged mDataChanged;
    private WalletClickListener mWalletClickListener;
    private SharedPreferencesManager mSharedPreferencesManager;
    private boolean mIsReferralChecked = false;
    private boolean mIsSyneraMoneyClicked = false;
    private boolean mIsCouponApplied = false;
    /**
     * Footer views cached on the adapter rather than in CartFooterViewHolder; they stay null until
     * the footer row is first created, and each newly created footer holder overwrites them.
     */
    private ImageView mReferAndEarnImageView;
    private RippleView mReferralRippleView;
    private TextView mReferralMoneyTextView;
    private ProgressWheel mReferralMoneyProgress;
    private CheckBox mReferralMoneyCheckBox;
    private TextView mReferralMessageTextView;
    private RippleView mRetryWalletRippleView;
    private RelativeLayout mReferralComponentRL;
    private RelativeLayout mReferralMoneyRL;
    private TextView mWalletDiscountTextView;
    /**
     * List taken from the cart in the constructor; adapter positions 1..size map to it, and
     * getProducts returns this same reference.
     */
    private List<LineItem> mLineItems;
    /**
     * Static, so shared by every instance. The constructor resets all three to 0, and
     * setCartDetails adds one to a counter and moves scrollToPosition each time it binds a limited
     * or out-of-stock row, so the values depend on how many such binds have run.
     */
    public static int outOfStockItems;
    public static int limitedStockItems;
    public static int scrollToPosition;
    int max_offer_display = 4;
    /**
     * Symbol text from the most recent bind: header and footer derive it from the cart, item rows
     * from their own LineItem, and the coupon screen receives whatever value was written last.
     */
    String currencyCode;
    String countryCode;
    Boolean mMoveToWishList = false;
    private ConstraintLayout mAppliedCouponContainer;
    private TextView mTvCouponDiscount;
    private RelativeLayout mApplyCouponContainer;
    private View mBaseline;
    private RelativeLayout mMyWalletOptionRL;
    private TextView mFooterTotalAmount;
    private RelativeLayout mWalletDiscountView;
    private TextView mRewardInfoTextView;
    private EditText mCouponEditText;
    private RippleView mApplyCoupon, mRemoveCouponButton;
    View baseShippingDetails;
    LinearLayout addon_size_LL, addon_color_LL;

    private OfferClickListener mOfferClickListener;
    private RelativeLayout mainCouponCode, moldCoupon;
    private RelativeLayout coupun_layout;
    private TextView mTvCouponCode;
    FirebaseCrashlytics crashlytics;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Quantity picked in the open quantity sheet; ProductQtyAdapter seeds it with the current
     * quantity and updates it on each tap, and the sheet's continue button reads it.
     */
    int newQuantity;

    /**
     * Holds the header row's views: important message banner, item count and total, buy-more offer
     * banner, countdown digits and the list of offer messages.
     */
    public static class CartHeaderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mImpMessageLayout;
        TextView mImpMessageText;
        RelativeLayout mSummeryLayout;
        TextView mItemCount;
        TextView mCartTotal;
        RelativeLayout mBmgmLayout;
        TextView mBmgmMsgText;
        CardView mCartOfferTimer;
        TextView mCartOfferMsg;
        TextView mCartTimerMsg;
        TextView mHrsIndexOne;
        TextView mMinIndexOne;
        TextView mSecIndexOne;
        /**
         * One timer per holder: setUpTimer cancels the previous one before starting another, so a
         * rebind does not leave two timers writing to the same digits.
         */
        CountDownTimer countDownTimer;
        TextView offerLayoutHeader;
        TextView offersText, tv_showless,tv_showmore;
        LinearLayout mOffersLL;
        RelativeLayout availableOfferLayout;

        public CartHeaderViewHolder(View itemView) {
            super(itemView);
            mImpMessageLayout = (RelativeLayout) itemView.findViewById(R.id.imp_message_layout);
            mImpMessageText = (TextView) itemView.findViewById(R.id.imp_message_text);
            mSummeryLayout = (RelativeLayout) itemView.findViewById(R.id.summary_info_layout);
            mItemCount = (TextView) itemView.findViewById(R.id.line_items_count);
            mCartTotal = (TextView) itemView.findViewById(R.id.cart_total);
            mBmgmLayout = (RelativeLayout) itemView.findViewById(R.id.bmgmOffer);
            mBmgmMsgText = (TextView) itemView.findViewById(R.id.bmgmOfferText);
            mHrsIndexOne = (TextView) itemView.findViewById(R.id.hrs_index_one);
            mMinIndexOne = (TextView) itemView.findViewById(R.id.min_index_one);
            mSecIndexOne = (TextView) itemView.findViewById(R.id.sec_index_one);
            offerLayoutHeader = (TextView) itemView.findViewById(R.id.offerHeaderTextView);
            offersText = (TextView) itemView.findViewById(R.id.offersText);
            tv_showless = (TextView) itemView.findViewById(R.id.tv_showless);
            tv_showmore = (TextView) itemView.findViewById(R.id.tv_showmore);
            // Show more and show less start hidden, and no code in this adapter makes them
            // visible.
            tv_showless.setVisibility(View.GONE);
            tv_showmore.setVisibility(View.GONE);
            mOffersLL = (LinearLayout) itemView.findViewById(R.id.offersLL);
            availableOfferLayout = (RelativeLayout) itemView.findViewById(R.id.availableOfferLayout);
        }

        /**
         * Treats duration as an end instant in epoch milliseconds, since
         * System.currentTimeMillis() is subtracted from it; only a positive remainder starts a
         * countdown, which ticks once per second.
         */
        public void setUpTimer(Long duration, String offerMsg, String timerMsg) {
            // mCartTimerMsg, mCartOfferMsg and mCartOfferTimer are never assigned in the
            // constructor, and the header layout has no countdown views. Each is checked for null
            // before use, and the countdown runs only when its views exist.
            if (mCartTimerMsg != null)
                mCartTimerMsg.setText(timerMsg);
            if (mCartOfferMsg != null)
                mCartOfferMsg.setText(offerMsg);
            Logger.d("debuglogging", "Promotion Offer End Time " + duration);

            if (duration != null && duration > 0) {
                long nowTime = System.currentTimeMillis();
                // futureTime is the time left; an end instant 3,725,000 ms ahead makes the first
                // tick show 01:02:05.
                long futureTime = duration - nowTime;
                if (futureTime > 0 && mHrsIndexOne != null) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    countDownTimer = new CountDownTimer(futureTime, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Converts to whole seconds, then splits: 3725 s gives 3725/60/60 = 1
                            // hour, (3725/60)%60 = 2 minutes and 3725%60 = 5 seconds. Hours are
                            // not wrapped at 24, so two days left shows 48.
                            millisUntilFinished /= 1000;
                            Long hours = ((millisUntilFinished / 60) / 60);
                            Long min = (millisUntilFinished / 60) % 60;
                            Long sec = millisUntilFinished % 60;

                            // %02d pads to two digits, so 5 shows as 05; values above 99 print all
                            // their digits.
                            mHrsIndexOne.setText(String.format(Locale.getDefault(), "%02d", hours));
                            mMinIndexOne.setText(String.format(Locale.getDefault(), "%02d", min));
                            mSecIndexOne.setText(String.format(Locale.getDefault(), "%02d", sec));
                        }

                        public void onFinish() {
                            if (mCartOfferTimer != null)
                                mCartOfferTimer.setVisibility(View.GONE);
                        }
                    }.start();
                    if (mCartOfferTimer != null)
                        mCartOfferTimer.setVisibility(View.VISIBLE);
                } else if (mCartOfferTimer != null)
                    mCartOfferTimer.setVisibility(View.GONE);
            } else if (mCartOfferTimer != null)
                mCartOfferTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one line-item row: image, title, designer, prices, stock notes, quantity picker,
     * variant and add-on lists, product offer block and the remove card.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lay_remove_wishlist;
        TextView mProductOfferTextView;
        TopCropImageView productImageView;
        TextView productTitleTextView;
        TextView designerTextView;
        TextView totalPriceTextView;
        TextView subtotalPriceTextView;
        TextView subTotalText;
        TextView outOfOrderTextView;
        RelativeLayout outStockRelative;
        ImageButton removeImageButton;
        TextView tv_move_wishlist, tv_remove;
        RelativeLayout quantitySpinner;
        TextView quantitySpinnerText;
        LinearLayout addonLayout;
        LinearLayout variantLayout;
        RippleView productImageRippleView;
        RelativeLayout previousPriceRL;
        TextView previousPriceTextView;
        TextView stockCountTextView;
        TextView availableItemTextView;
        ImageView mSyneraCertifiedImageView;
        RelativeLayout mOfferLayout;
        LinearLayout mOfferHeader;
        RelativeLayout mOfferDescription;
        TextView mOfferHeaderText;
        TextView mOfferDescrptionText;
        ImageView mOfferInfo;
        RippleView mLineItemRippleView;
        CardView cardViewRemove;
        RelativeLayout price_layout;
        TextView mainMRPText;
        RelativeLayout quantity, rlSize;
        View cart_baseline;

        public CartViewHolder(View itemView) {
            super(itemView);
            lay_remove_wishlist = (LinearLayout) itemView.findViewById(R.id.lay_remove_wishlist);
            mProductOfferTextView = (TextView) itemView.findViewById(R.id.productOfferTextView);
            productImageView = (TopCropImageView) itemView.findViewById(R.id.productImageView);
            productTitleTextView = (TextView) itemView.findViewById(R.id.productDescriptionTextView);
            designerTextView = (TextView) itemView.findViewById(R.id.designerTextView);
            totalPriceTextView = (TextView) itemView.findViewById(R.id.totalTextView);
            subtotalPriceTextView = (TextView) itemView.findViewById(R.id.subTotalTextView);
            subTotalText = (TextView) itemView.findViewById(R.id.subTotalText);
            outOfOrderTextView = (TextView) itemView.findViewById(R.id.outOfStockTextView);
            outStockRelative = (RelativeLayout) itemView.findViewById(R.id.outStockRelative);
            removeImageButton = (ImageButton) itemView.findViewById(R.id.removeImageButton);
            tv_move_wishlist = (TextView) itemView.findViewById(R.id.tv_move_wishlist);
            tv_remove = (TextView) itemView.findViewById(R.id.tv_remove);
            quantitySpinner = (RelativeLayout) itemView.findViewById(R.id.quantitySpinner);
            quantitySpinnerText = (TextView) itemView.findViewById(R.id.quantity_text);
            addonLayout = (LinearLayout) itemView.findViewById(R.id.addonlayout);
            variantLayout = (LinearLayout) itemView.findViewById(R.id.variantLayout);
            productImageRippleView = (RippleView) itemView.findViewById(R.id.productImageRippleView);
            previousPriceRL = (RelativeLayout) itemView.findViewById(R.id.previousRL);
            previousPriceTextView = (TextView) itemView.findViewById(R.id.previousTextView);
            stockCountTextView = (TextView) itemView.findViewById(R.id.cartStockCountTextView);
            availableItemTextView = (TextView) itemView.findViewById(R.id.availableItemTextView);
            mSyneraCertifiedImageView = (ImageView) itemView.findViewById(R.id.syneraCertifiedImageView);
            mOfferLayout = (RelativeLayout) itemView.findViewById(R.id.offer_layout);
            mOfferHeader = (LinearLayout) itemView.findViewById(R.id.offer_header);
            mOfferDescription = (RelativeLayout) itemView.findViewById(R.id.offer_description);
            mOfferHeaderText = (TextView) itemView.findViewById(R.id.offer_header_text);
            mOfferDescrptionText = (TextView) itemView.findViewById(R.id.offer_description_text);
            mOfferInfo = (ImageView) itemView.findViewById(R.id.offer_info);
            mLineItemRippleView = (RippleView) itemView.findViewById(R.id.lineitem_ripple_view);
            cardViewRemove = (CardView) itemView.findViewById(R.id.cardViewRemove);
            price_layout = (RelativeLayout) itemView.findViewById(R.id.price_layout);
            mainMRPText = (TextView) itemView.findViewById(R.id.mainMRPText);
            quantity = (RelativeLayout) itemView.findViewById(R.id.quantity);
            rlSize = (RelativeLayout) itemView.findViewById(R.id.rlSize);
            cart_baseline = itemView.findViewById(R.id.cart_baseline);
        }
    }

    /**
     * Holds the price breakdown views that setFooter fills; the coupon and wallet views of the
     * same layout are cached on the adapter instead, in onCreateViewHolder.
     */
    public static class CartFooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerItemTotal;
        TextView footerDiscountAmt;
        TextView footerTotalAmt;
        TextView footerShippingAmt;
        RelativeLayout mDiscountView;
        View baseShippingDetails;
        RelativeLayout mShippingTotalView;
        TextView mReadyToShipMsg;
        TextView mShippingDetails;
        RelativeLayout mShippingDetailsRL;
        RelativeLayout mAddonChargesRl;
        TextView mAddonChargesView;
        TextView mAddonChargesViewAmt;
        View view_freedelivery;
        RelativeLayout mFreeDeliveryMsgRL;
        TextView mFreeDeliveryMsgText;

        private TextView mTvTaxAmount;
        private RelativeLayout mTaxLayout;


        public CartFooterViewHolder(View itemView) {
            super(itemView);
            footerItemTotal = (TextView) itemView.findViewById(R.id.item_total_amt);
            footerDiscountAmt = (TextView) itemView.findViewById(R.id.discount_amt);
            footerTotalAmt = (TextView) itemView.findViewById(R.id.total_amt);
            footerShippingAmt = (TextView) itemView.findViewById(R.id.shipping_total_amt);
            mDiscountView = (RelativeLayout) itemView.findViewById(R.id.discount_view);
            baseShippingDetails = itemView.findViewById(R.id.baseShippingDetails);
            view_freedelivery = itemView.findViewById(R.id.view_freedelivery);
            mShippingTotalView = (RelativeLayout) itemView.findViewById(R.id.shipping_total_view);
            mReadyToShipMsg = (TextView) itemView.findViewById(R.id.readyToShipMsg);
            mShippingDetails = (TextView) itemView.findViewById(R.id.shipping_details);
            mShippingDetailsRL = (RelativeLayout) itemView.findViewById(R.id.shippingDetailsRL);
            mAddonChargesRl = (RelativeLayout) itemView.findViewById(R.id.addonChargesViewRL);
            mAddonChargesView = (TextView) itemView.findViewById(R.id.addonChargesView);
            mAddonChargesViewAmt = (TextView) itemView.findViewById(R.id.addonChargesViewAmt);
            mFreeDeliveryMsgRL = (RelativeLayout) itemView.findViewById(R.id.freeDeliveryMsgRL);
            mFreeDeliveryMsgText = (TextView) itemView.findViewById(R.id.freeDeliveryMsgTxt);

            mTvTaxAmount = (TextView) itemView.findViewById(R.id.tvTax);
            mTaxLayout = (RelativeLayout) itemView.findViewById(R.id.taxLayout);
        }
    }

    /**
     * Reads mCart.getLineItems() only here and keeps that list for counting and binding rows. Also
     * resets the static stock counters and scroll target, and fetches the Crashlytics and remote
     * config instances used when binding and in getImageUrl.
     */
    public CartAdapterRecycler(Context mContext, Cart mCart, DataChanged mDataChanged, WalletClickListener walletClickListener, OfferClickListener offerClickListener) {
        this.mContext = mContext;
        this.mCart = mCart;
        this.mLineItems = mCart.getLineItems();
        this.mWalletClickListener = walletClickListener;
        this.mDataChanged = mDataChanged;
        this.mOfferClickListener = offerClickListener;
        outOfStockItems = 0;
        limitedStockItems = 0;
        scrollToPosition = 0;
        mSharedPreferencesManager = new SharedPreferencesManager(mContext);
        crashlytics = FirebaseCrashlytics.getInstance();
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
    }

    /**
     * With three line items there are five rows: position 0 is the header, 1 to 3 are items, and 4
     * is the footer because 4 > 3. With an empty list, position 1 is already the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPES.Header;
        } else if (position > mLineItems.size()) {
            return VIEW_TYPES.Footer;
        }
        return VIEW_TYPES.Normal;
    }

    // One header row and one footer row around the line items
    @Override
    public int getItemCount() {
        // An empty cart still yields 2, so the header and footer are always present.
        return mLineItems.size() + 2;
    }

    /**
     * Inflates one of three layouts by view type. The footer case also caches its coupon and
     * wallet views on adapter fields and wires their listeners, since the public wallet methods
     * reach the footer only through those fields.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        View view;
        switch (viewType) {
            case VIEW_TYPES.Normal: {
                Logger.d("debuglogging", TAG + " : onCreateViewHolder() : normal");
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_cart, parent, false);
                mViewHolder = new CartViewHolder(view);
                break;
            }
            case VIEW_TYPES.Header: {
                Logger.d("debuglogging", TAG + " : onCreateViewHolder() : normal");
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cart_view_header, parent, false);
                mViewHolder = new CartHeaderViewHolder(view);
                break;
            }
            case VIEW_TYPES.Footer: {
                Logger.d("debuglogging", TAG + " : onCreateViewHolder() : footer");
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cart_view_footer, parent, false);
                mViewHolder = new CartFooterViewHolder(view);

                //Referral Money View
                mReferralMessageTextView = (TextView) view.findViewById(R.id.referralMoneyTextView);
                mReferralMoneyCheckBox = (CheckBox) view.findViewById(R.id.referralMoneyCheckBox);
                mReferralMoneyTextView = (TextView) view.findViewById(R.id.referralCashTextView);
                mReferralMoneyProgress = (ProgressWheel) view.findViewById(R.id.progressWheelReferralMoney);
                mRetryWalletRippleView = (RippleView) view.findViewById(R.id.retry_wallet_rippleview);

                mAppliedCouponContainer = view.findViewById(R.id.appliedCouponContainer);
                mApplyCouponContainer = view.findViewById(R.id.applyCouponContainer);
                mTvCouponCode = view.findViewById(R.id.couponCode);
                mTvCouponDiscount = view.findViewById(R.id.couponDiscount);
                mRemoveCouponButton = view.findViewById(R.id.buttonRemoveCoupon);
                mBaseline = view.findViewById(R.id.baseline);

                // Asks the listener to reload wallet data and switches the row to its loading
                // state at once; updateReferralFooterView, hideProgressOnWallet or
                // couldNotLoadReferral later take the spinner down.
                mRetryWalletRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        mWalletClickListener.onRetryWalletClickListener();
                        Logger.d("debuglogging", TAG + " : onCreateViewHolder() : on wallet retry clicked");
                        mRetryWalletRippleView.setVisibility(View.GONE);
                        mReferralMoneyProgress.setVisibility(View.VISIBLE);
                        mReferralMoneyTextView.setVisibility(View.GONE);
                    }
                });
                mMyWalletOptionRL = (RelativeLayout) view.findViewById(R.id.walletOptionsRL);
                mWalletDiscountTextView = (TextView) view.findViewById(R.id.wallet_discount_amt);
                mWalletDiscountView = (RelativeLayout) view.findViewById(R.id.wallet_discount_view);
                mReferralMoneyRL = (RelativeLayout) view.findViewById(R.id.referralMoneyRL);
                mFooterTotalAmount = (TextView) view.findViewById(R.id.total_amt);
                mCouponEditText = (EditText) view.findViewById(R.id.coupon_code_editText);
                mApplyCoupon = (RippleView) view.findViewById(R.id.apply_coupon_ripple_view);
                mReferralRippleView = (RippleView) view.findViewById(R.id.referral_ripple_view);
                mReferralComponentRL = (RelativeLayout) view.findViewById(R.id.referralComponentRL);
                mReferAndEarnImageView = (ImageView) view.findViewById(R.id.referAndEarnImageView);
                mRewardInfoTextView = (TextView) view.findViewById(R.id.rewardInfoTextView);
                mainCouponCode = (RelativeLayout) view.findViewById(R.id.mainCouponCode);
                baseShippingDetails = view.findViewById(R.id.baseShippingDetails);
                coupun_layout = (RelativeLayout) view.findViewById(R.id.coupun_layout);

                // Registers the adapter itself; onClick reacts only to the checkbox id, and
                // setFooter later replaces the coupon row's listener with one that opens the
                // coupon screen.
                mReferralMoneyCheckBox.setOnClickListener(this);
                mainCouponCode.setOnClickListener(this);
                mReferralRippleView.setOnRippleCompleteListener(this);
                // The checkbox starts disabled; only updateReferralFooterView and
                // hideProgressOnWallet enable it, so it cannot be toggled before wallet data
                // arrives.
                mReferralMoneyCheckBox.setEnabled(false);

                if (!mSharedPreferencesManager.getLoggedIn()) {
                    disableReferralDialog();
                }
                // Replays the last wallet state when the footer is created after
                // updateReferralFooterView has run, for example when wallet data arrives before
                // the footer is scrolled into view. mWalletDetails is stored even when that
                // earlier call could not reach the views.
                if (mWalletDetails != null) {

                    updateReferralFooterView(mWalletDetails, mIsReferralChecked, mIsSyneraMoneyClicked, mWalletDiscount, mTotalAmount, mIsCouponApplied, mMaxAmountValue);
                }
                break;
            }
        }
        return mViewHolder;
    }

    /**
     * Header and footer receive the adapter position, while item rows get position - 1, so adapter
     * position 1 maps to line index 0. An exception during binding stops that row's setup where it
     * occurred; it is printed and its message logged to Crashlytics instead of crashing the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            switch (getItemViewType(position)) {
                case VIEW_TYPES.Header:
                    setCartHeader(holder, position);
                    break;
                case VIEW_TYPES.Footer:
                    setFooter(holder, position);
                    break;
                case VIEW_TYPES.Normal:
                    setCartDetails(holder, position - 1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.getMessage());
        }
    }

    /**
     * Fills the price breakdown and refreshes the cached coupon and wallet views. Listeners on
     * shared footer views are set again on every bind so they capture the current state.
     */
    private void setFooter(RecyclerView.ViewHolder holder, int position) {
        final CartFooterViewHolder mViewHolder = (CartFooterViewHolder) holder;
        currencyCode = Utils.getCurrencySymbol(mCart.getHexSymbol(), mCart.getStrCurrencySymbol(), mCart.getSymbol());
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mViewHolder.footerTotalAmt.getContext());
        mViewHolder.footerItemTotal.setText(currencyCode + mCart.getItemTotalWithoutAddons());
        // getDiscount is a string; a null or non-numeric value makes parseFloat throw, which ends
        // this bind in onBindViewHolder's catch. A value of 0 or less hides the discount row.
        if (Float.parseFloat(mCart.getDiscount()) > 0)
            mViewHolder.footerDiscountAmt.setText(String.format("- %s%s", currencyCode, mCart.getDiscount()));
        else {
            mViewHolder.mDiscountView.setVisibility(View.GONE);
        }
        // The stored preference follows the first line item's symbol, so cartCurrencySymbol
        // reflects the current cart; with an empty cart the stored value is used unchanged.
        String cartCurrencySymbol = sharedPreferencesManager.getCurrencySymbol();
        if (mLineItems.size() > 0 && !cartCurrencySymbol.equals(mLineItems.get(0).getSymbol())) {
            sharedPreferencesManager.setCurrencySymbol(mLineItems.get(0).getSymbol());
            cartCurrencySymbol = mLineItems.get(0).getSymbol();
        }
        Double grandTotal = mCart.getGrandTotal();

        // Shown when both the discount and the applied-coupon text are present; the saved line
        // uses the cart's raw symbol, so symbol "$" and discount "100.0" give "You saved
        // additional $100.0".
        if (mCart.getDiscount() != null && mCart.getShowAppliedCouponText() != null) {
            mAppliedCouponContainer.setVisibility(View.VISIBLE);
            String couponCode = mCart.getShowAppliedCouponText();
            mTvCouponCode.setText(couponCode);
            String discount = "You saved additional " + mCart.getSymbol() + mCart.getDiscount();
            mTvCouponDiscount.setText(discount);


        } else {
            mAppliedCouponContainer.setVisibility(View.GONE);
        }

        // Removing a coupon goes only through the DataChanged callback; nothing here changes the
        // footer until the cart is rebound.
        mRemoveCouponButton.setOnClickListener(view -> {
            if (mDataChanged != null) {
                mDataChanged.removeCoupon();
            }
        });

        // INR or Rs, in any letter case, uses currencyCode alone and turns a null or zero shipping
        // total into a green FREE. Any other stored symbol that differs from currencyCode is
        // prefixed with a space, so "USD" and "$" with shipping 12.0 give "USD $12.0". Otherwise
        // only currencyCode is used.
        if (cartCurrencySymbol.equalsIgnoreCase("INR") || cartCurrencySymbol.equalsIgnoreCase("Rs")) {
            if (mCart.getShippingTotal() != null && mCart.getShippingTotal() > 0.00) {
                mViewHolder.footerShippingAmt.setText(currencyCode + mCart.getShippingTotal());
                mViewHolder.mShippingTotalView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.footerShippingAmt.setText("FREE");
                mViewHolder.footerShippingAmt.setTextColor(mContext.getResources().getColor(R.color.green_500));
                mViewHolder.mShippingTotalView.setVisibility(View.VISIBLE);
            }
            mViewHolder.footerTotalAmt.setText(currencyCode + grandTotal);


        } else if (!cartCurrencySymbol.equals(currencyCode)) {
            mViewHolder.footerShippingAmt.setText(cartCurrencySymbol + " " + currencyCode + mCart.getShippingTotal());
            mViewHolder.footerTotalAmt.setText(cartCurrencySymbol + " " + currencyCode + grandTotal);
            mViewHolder.mShippingTotalView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.footerShippingAmt.setText(currencyCode + mCart.getShippingTotal());
            mViewHolder.footerTotalAmt.setText(currencyCode + grandTotal);
        }
        // Add-on charges get an amount in every currency-symbol branch before the row is shown.
        if (mCart != null && mCart.getmAddonCharges() != null && mCart.getmAddonCharges() > 0) {
            // Add-on amounts put a space after the symbol, unlike the shipping and total rows, so
            // currencyCode "$" and charges 50.0 give "$ 50.0". The row is made visible only for
            // positive charges.
            if (cartCurrencySymbol.equalsIgnoreCase("INR") || cartCurrencySymbol.equalsIgnoreCase("Rs")) {
                mViewHolder.mAddonChargesViewAmt.setText(currencyCode.concat(" " + mCart.getmAddonCharges()));

            } else if (!cartCurrencySymbol.equals(currencyCode)) {
                mViewHolder.mAddonChargesViewAmt.setText((cartCurrencySymbol + " " + currencyCode).concat(" " + mCart.getmAddonCharges()));
            } else {
                mViewHolder.mAddonChargesViewAmt.setText(currencyCode.concat(" " + mCart.getmAddonCharges()));
            }
            mViewHolder.mAddonChargesRl.setVisibility(View.VISIBLE);
        }
        // The shipping row ends visible for every cart, whichever branch ran above.
        mViewHolder.mShippingTotalView.setVisibility(View.VISIBLE);

        String couponCode = mCouponEditText.getText().toString();
        // The tax row follows the cart's tax flag on each bind, with the amount prefixed by
        // currencyCode.
        if (mCart != null && mCart.isTaxStatus()) {
            mViewHolder.mTvTaxAmount.setText(currencyCode + mCart.getTaxAmount());
            mViewHolder.mTaxLayout.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mTaxLayout.setVisibility(View.GONE);
        }
        // While referral money is checked the typed code is not sent and a snackbar explains why;
        // mContext must be an Activity for that call. Otherwise the trimmed text goes to
        // couponApply, so " SAVE10 " is sent as "SAVE10" and an empty field as an empty string.
        mApplyCoupon.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Utils.hideSoftKeyboard(mContext, rippleView);
                if (mIsReferralChecked)
                    Utils.showSnackBar(mContext.getString(R.string.referral_money_is_applied), ((Activity) mContext), 0);
                else {
                    String couponCode = mCouponEditText.getText().toString().trim();
                    mDataChanged.couponApply(couponCode);
                }
            }
        });
        // Logged-in users lose the wallet options row when the referral amount is not valid.
        // Logged-out users get the login prompt through disableReferralDialog and a zero wallet
        // discount, and that discount row is hidden unless the cart still reports a positive
        // wallet discount.
        if (sharedPreferencesManager.getLoggedIn()) {
            if (!mSharedPreferencesManager.isReferralAmountValid()) {
                mMyWalletOptionRL.setVisibility(View.GONE);
            }
        } else {
            disableReferralDialog();
            mWalletDiscountTextView.setText("-" + currencyCode + "0.0");
            if (mCart.getWallet_discount() <= 0) {
                mWalletDiscountView.setVisibility(View.GONE);
            }
        }


        mCart.getMinimumOrderDiscount();
        mCart.getShippingDiscountOffer();

        // replaceFirst takes a regex, hence the escaped asterisk; only the first "* " is removed,
        // so "* Ships in 3 days" becomes "Ships in 3 days".
        if (mCart.getmShippingMsg() != null && !mCart.getmShippingMsg().equals("")) {
            //show Ready To Ship Msg
            mViewHolder.mReadyToShipMsg.setVisibility(View.VISIBLE);
            mViewHolder.mShippingDetailsRL.setVisibility(View.VISIBLE);
            mViewHolder.mShippingDetails.setVisibility(View.VISIBLE);
            String msg = mCart.getmShippingMsg().replaceFirst("\\* ", "");
            mViewHolder.mReadyToShipMsg.setText(msg);
        } else {
            //if shipping Msg is Not available Hide readyToShipmsg
            mViewHolder.mReadyToShipMsg.setVisibility(View.GONE);
            mViewHolder.mShippingDetailsRL.setVisibility(View.GONE);
            mViewHolder.mShippingDetails.setVisibility(View.GONE);
        }


        // intValue() truncates, so an amount of 0.5 counts as 0 and no message is built. Otherwise
        // the text reads "Shop for ", then currencyCode joined to the amount's toString() with no
        // space, then " more to get Free Delivery", with the amount in a fixed colour and the last
        // words bold black.
        if (mCart.getAddMoreItemsValue() != null && mCart.getAddMoreItemsValue().intValue() > 0) {
            SpannableString cost = new SpannableString(currencyCode.concat(mCart.getAddMoreItemsValue().toString()));
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

            cost.setSpan(new ForegroundColorSpan(Color.parseColor("#670b19")), 0, cost.length(), 0);

            SpannableString freeDelivery = new SpannableString(" Free Delivery");
            freeDelivery.setSpan(new StyleSpan(Typeface.BOLD), 0, freeDelivery.length(), 0);
            freeDelivery.setSpan(new ForegroundColorSpan(Color.BLACK), 0, freeDelivery.length(), 0);
            ssBuilder.append("Shop for ");
            ssBuilder.append(cost);
            ssBuilder.append(" more to get");
            ssBuilder.append(freeDelivery);
            mViewHolder.view_freedelivery.setVisibility(View.VISIBLE);
            mViewHolder.mFreeDeliveryMsgRL.setVisibility(View.VISIBLE);
            mViewHolder.mFreeDeliveryMsgText.setText(ssBuilder, TextView.BufferType.SPANNABLE);
            mViewHolder.mFreeDeliveryMsgText.setVisibility(View.VISIBLE);

            mViewHolder.baseShippingDetails.setVisibility(View.VISIBLE);
        }


        // Replaces the adapter-level listener set in onCreateViewHolder; tapping the coupon row
        // hides the keyboard and opens the coupon screen with the current currencyCode.
        mainCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                navigateToApplyCouponScreen(position);
            }
        });

    }

    /**
     * Fills the header from cart-level fields: promotion countdown, buy-more banner, important
     * message, item count, total and the offers list.
     */
    private void setCartHeader(RecyclerView.ViewHolder holder, int position) {
        final CartHeaderViewHolder mViewHolder = (CartHeaderViewHolder) holder;


        // setUpTimer runs only when the cart has a positive promotion end time.
        if (mCart.getCartCouponPromotionTime() != null && mCart.getCartCouponPromotionTime() > 0) {
            Log.d("Cart_Timer", mCart.getCartCouponPromotionTime() + "");
            mViewHolder.setUpTimer(mCart.getCartCouponPromotionTime(), mCart.getCartCouponOfferMsg(), mCart.getCartCouponTimerMsg());
        }

        // The buy-more banner is shown and filled only for a non-empty message.
        if (mCart.getCartBmgmMsg() != null && !mCart.getCartBmgmMsg().equals("")) {
            mViewHolder.mBmgmLayout.setVisibility(View.VISIBLE);
            mViewHolder.mBmgmMsgText.setText(mCart.getCartBmgmMsg());
        }

        ImpMessage impMessage = mCart.getImpMessage();
        // A missing message or blank text hides the banner. Blank colours fall back to fixed
        // defaults; an unparsable colour string makes Color.parseColor throw, which ends the bind
        // in onBindViewHolder's catch.
        if (impMessage == null || StringUtils.isBlank(impMessage.getMsgText())) {
            mViewHolder.mImpMessageLayout.setVisibility(View.GONE);
        } else {
            mViewHolder.mImpMessageLayout.setVisibility(View.VISIBLE);
            mViewHolder.mImpMessageText.setText(impMessage.getMsgText());

            Drawable messageBackgroundColor = mViewHolder.mImpMessageLayout.getBackground();

            String bgColor = StringUtils.isBlank(impMessage.getBgColor()) ? "#FDE3A7" : impMessage.getBgColor();
            String msgColor = StringUtils.isBlank(impMessage.getMsgColor()) ? "#EB974E" : impMessage.getMsgColor();

            // SRC_ATOP keeps the background drawable's shape and replaces its colour with the
            // chosen one.
            messageBackgroundColor.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_ATOP);
            mViewHolder.mImpMessageText.setTextColor(Color.parseColor(msgColor));
        }

        // Counts units, not lines: two lines with quantities 1 and 3 give "ITEMS (4)".
        int totalItems = 0;
        int cartLineItemsSize = mCart.getLineItems().size();
        for (int i = 0; i < cartLineItemsSize; i++) {
            LineItem lineItem = mCart.getLineItems().get(i);
            totalItems = totalItems + lineItem.getQuantity();

        }
        String items = "ITEMS (" + totalItems + ")";
        mViewHolder.mItemCount.setText(items);
        currencyCode = Utils.getCurrencySymbol(mCart.getHexSymbol(), mCart.getStrCurrencySymbol(), mCart.getSymbol());
        Double grandTotal = mCart.getGrandTotal();
        // Double concatenation prints the decimal form, so 1499.0 with currencyCode "$" shows as
        // "TOTAL: $1499.0".
        String total = "TOTAL: " + currencyCode + grandTotal;
        mViewHolder.mCartTotal.setText(total);
        // getMessages must not return null, since its length is read directly. An empty array
        // hides the offers block and the footer's baseShippingDetails view, if the footer has
        // already been created.
        String[] messages = mCart.getMessages();
        int offerLength = messages.length;
        mViewHolder.mOffersLL.removeAllViews();

        if (offerLength == 0) {
            mViewHolder.availableOfferLayout.setVisibility(View.GONE);
            if (baseShippingDetails != null)
                baseShippingDetails.setVisibility(View.GONE);
        } else {
            mViewHolder.availableOfferLayout.setVisibility(View.VISIBLE);
            showoffer(offerLength, messages, "\u25CF", mViewHolder);
        }
    }

    /**
     * Rebuilds the offer list from scratch, clearing old rows first so rebinds do not stack
     * duplicates. Each row is a horizontal layout with a drawable bullet and 15sp text; rows after
     * the first give their text full width.
     */
    private void showoffer(int offerLength, String[] messages, String bulletPoint, CartHeaderViewHolder mViewHolder) {
        mViewHolder.mOffersLL.removeAllViews();
        for (int i = 0; i < offerLength; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setVerticalGravity(Gravity.TOP);
            linearLayout.setHorizontalGravity(Gravity.TOP);
            TextView todyaofferdata = new TextView(mContext);
            todyaofferdata.setText(messages[i]);
            todyaofferdata.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            todyaofferdata.setTextColor(mContext.getResources().getColor(R.color.buttonColor));
            ImageView todayofferimgbullet = new ImageView(mContext);
            todayofferimgbullet.setImageResource(R.drawable.black_circle);
            // Top padding of 6 and right padding of 4, scaled by DimensionUtil, shift the bullet
            // down and away from the text.
            todayofferimgbullet.setPadding(0, DimensionUtil.getScaledPixels(6, mContext), DimensionUtil.getScaledPixels(4, mContext), 0);
            linearLayout.addView(todayofferimgbullet);
            linearLayout.addView(todyaofferdata);
            if (i != 0)
                todyaofferdata.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mViewHolder.mOffersLL.addView(linearLayout);
        }
    }

    /**
     * Visibility follows the offer: no offer or a blank message hides the whole block; otherwise
     * the header shows, and the terms icon and description show only when they have content.
     */
    private void setProductOffer(CartViewHolder mViewHolder, final ProductOffer productOffer) {
        if (productOffer != null) {
            mViewHolder.mOfferLayout.setVisibility(View.VISIBLE);
            final String header = productOffer.getMsg();

            if (!StringUtils.isBlank(header)) {
                mViewHolder.mOfferHeader.setVisibility(View.VISIBLE);
                mViewHolder.mOfferHeaderText.setText(header);

                mViewHolder.mOfferHeaderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both key and value must be non-blank before a listing opens, and without
                        // a listener the tap does nothing.
                        if (!StringUtils.isBlank(productOffer.getKey()) && !StringUtils.isBlank(productOffer.getValue())) {
                            if (mOfferClickListener != null)
                                mOfferClickListener.openProductListing(header, productOffer.getKey(), productOffer.getValue());
                        }
                    }
                });

                final List<String> tnc = productOffer.getTnc();

                if (tnc != null && !tnc.isEmpty()) {
                    mViewHolder.mOfferInfo.setVisibility(View.VISIBLE);

                    mViewHolder.mOfferInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOfferClickListener != null)
                                mOfferClickListener.openTnc(tnc);
                        }
                    });
                } else {
                    mViewHolder.mOfferInfo.setVisibility(View.GONE);
                }

                final String descriptionMsg = productOffer.getDescriptionMsg();

                if (!StringUtils.isBlank(descriptionMsg)) {
                    mViewHolder.mOfferDescription.setVisibility(View.VISIBLE);
                    // Tints the description background with a colour resource, the same SRC_ATOP
                    // approach used for the header's important message.
                    mViewHolder.mOfferDescription.getBackground().setColorFilter(mContext.getResources().getColor(R.color.default_lineitem_description), PorterDuff.Mode.SRC_ATOP);
                    mViewHolder.mOfferDescrptionText.setText(descriptionMsg);

                    // With a description, a tap anywhere on the line-item ripple opens the same
                    // listing as the header, under the same key, value and listener checks.
                    mViewHolder.mLineItemRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            if (!StringUtils.isBlank(productOffer.getKey()) && !StringUtils.isBlank(productOffer.getValue())) {
                                if (mOfferClickListener != null)
                                    mOfferClickListener.openProductListing(header, productOffer.getKey(), productOffer.getValue());
                            }
                        }
                    });
                } else {
                    mViewHolder.mOfferDescription.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.mOfferLayout.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.mOfferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * position is the line index, already shifted by one in onBindViewHolder. Remove and move
     * listeners capture that index and read mLineItems at click time, so a tap acts on whichever
     * item sits at that index then.
     */
    private void setCartDetails(RecyclerView.ViewHolder holder, final int position) {
        CartViewHolder mViewHolder = (CartViewHolder) holder;
        final LineItem productDetail = mLineItems.get(position);
        currencyCode = Utils.getCurrencySymbol(productDetail.getHexSymbol(), productDetail.getStrCurrencySymbol(), productDetail.getSymbol());
        // The same Uri is used again for the preview image in the remove sheet.
        String imageUrl = Utils.addHttpSchemeIfMissing(getImageUrl(productDetail));
        // Image URLs of the first three line items are saved to preferences on every item bind,
        // whichever row is being bound; a slot is written only when its URL is non-null.
        String analyticImageUrl = Utils.addHttpSchemeIfMissing(getImageUrl(mLineItems.get(0)));

        final Uri uri = Uri.parse(imageUrl);
        Glide.with(mContext)
                .load(uri)
                .into(mViewHolder.productImageView);
        if (analyticImageUrl != null)
            mSharedPreferencesManager.setCartImageUrl(analyticImageUrl);
        if (mLineItems.size() > 1 && mLineItems.get(1) != null) {
            String analyticImageUrl2 = Utils.addHttpSchemeIfMissing(getImageUrl(mLineItems.get(1)));
            if (analyticImageUrl2 != null)
                mSharedPreferencesManager.setCartImageUrl2(analyticImageUrl2);
        }
        if (mLineItems.size() > 2 && mLineItems.get(2) != null) {
            String analyticImageUrl3 = Utils.addHttpSchemeIfMissing(getImageUrl(mLineItems.get(2)));
            if (analyticImageUrl3 != null)
                mSharedPreferencesManager.setCartImageUrl3(analyticImageUrl3);
        }
        mViewHolder.mProductOfferTextView.setVisibility(View.GONE);
        ProductOffer productOffer = productDetail.getProductOffer();
        setProductOffer(mViewHolder, productOffer);
        // The certified badge is set on or off on every bind, so a recycled row never keeps
        // another item's badge.
        if (productDetail.getSyneraCertified()) {
            mViewHolder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
            mViewHolder.mSyneraCertifiedImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.synera_certified));
        }
        else {
            mViewHolder.mSyneraCertifiedImageView.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            mViewHolder.mProductOfferTextView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mProductOfferTextView.setVisibility(View.GONE);
        }
        mViewHolder.previousPriceRL.setVisibility(View.GONE);
        // Image, title and designer all open the product page and pass the line index as the event
        // position.
        mViewHolder.productImageRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Utils.hideSoftKeyboard(mContext, rippleView);
                navigateToProductDetailScreen(productDetail, position);
            }
        });
        mViewHolder.productTitleTextView.setText(productDetail.getTitle());
        mViewHolder.productTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mContext, view);
                navigateToProductDetailScreen(productDetail, position);
            }
        });

        mViewHolder.designerTextView.setText("by " + productDetail.getDesigner());

        mViewHolder.designerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mContext, view);
                navigateToProductDetailScreen(productDetail, position);
            }
        });

        mViewHolder.totalPriceTextView.setText(currencyCode + productDetail.getSnapshotPrice());
        mViewHolder.mainMRPText.setText(currencyCode + productDetail.getMrpPrice());
        // ORs in the strike-through flag so existing paint flags are kept.
        mViewHolder.mainMRPText.setPaintFlags(mViewHolder.mainMRPText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mViewHolder.subtotalPriceTextView.setText(currencyCode + productDetail.getTotal());
        mViewHolder.subtotalPriceTextView.setVisibility(View.VISIBLE);

        mViewHolder.quantity.setVisibility(View.VISIBLE);
        mViewHolder.rlSize.setVisibility(View.VISIBLE);
        // getRequiredStock true hides every stock note. Otherwise positive stock shows "Only N
        // item available.", and zero or less marks the row out of stock. Both stock cases set
        // scrollToPosition to position + 1, the adapter position of this row, so line index 2
        // gives 3.
        if (productDetail.getRequiredStock()) {
            mViewHolder.outStockRelative.setVisibility(View.GONE);
            mViewHolder.outOfOrderTextView.setVisibility(View.GONE);
            mViewHolder.availableItemTextView.setVisibility(View.GONE);
        } else if (productDetail.getStock() > 0) {
            mViewHolder.availableItemTextView.setVisibility(View.VISIBLE);
            mViewHolder.availableItemTextView.setText("Only " + productDetail.getStock() + " item available.");

            mViewHolder.outStockRelative.setVisibility(View.GONE);
            mViewHolder.outOfOrderTextView.setVisibility(View.GONE);
            limitedStockItems += 1;
            scrollToPosition = position + 1;

        } else {
            mViewHolder.availableItemTextView.setVisibility(View.GONE);
            mViewHolder.outOfOrderTextView.setVisibility(View.VISIBLE);
            mViewHolder.outStockRelative.setVisibility(View.VISIBLE);
            // Quantity and size rows are hidden for out-of-stock items and shown again on rebind.
            mViewHolder.quantity.setVisibility(View.GONE);
            mViewHolder.rlSize.setVisibility(View.GONE);

            outOfStockItems += 1;
            scrollToPosition = position + 1;
        }
        mViewHolder.quantitySpinnerText.setText(productDetail.getQuantity() + " ");
        // Builds a bottom sheet listing 1..stock as strings, so stock 5 gives "1" to "5".
        // ProductQtyAdapter seeds newQuantity with the current quantity and highlights index
        // quantity - 1, so quantity 2 highlights the second entry; a quantity above stock leaves
        // nothing highlighted.
        mViewHolder.quantitySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.hideSoftKeyboard(mContext, view);
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
                dialog.setContentView(R.layout.bottom_sheet_qty);
                Button continueBtn = (Button) dialog.findViewById(R.id.continueButton);
                int size = productDetail.getStock();
                final CharSequence[] items = new CharSequence[size];
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcProductStock);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                List<String> input = new ArrayList<>();
                for (int i = 1; i <= size; i++)
                    input.add(i + "");
                int currentQuantity = productDetail.getQuantity();
                Log.d(TAG, "onClick: " + currentQuantity + ", Input = " + input);
                RecyclerView.Adapter mAdapter = new ProductQtyAdapter(input, currentQuantity, currentQuantity);
                recyclerView.setAdapter(mAdapter);
                continueBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compares against the quantity in the list now and calls updateQuantity
                        // only when it differs, so closing with the same choice sends nothing.
                        int oldQuantity = mLineItems.get(position).getQuantity();
                        Log.d(TAG, "onClick: continue Button old : " + oldQuantity + ", new : " + newQuantity);
                        if (oldQuantity != newQuantity) {
                            Log.d(TAG, "onClick: in if continue Button old : " + oldQuantity + ", new : " + newQuantity);
                            mDataChanged.updateQuantity(productDetail.getId(), newQuantity);
                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // Removal and wishlist moves are delegated to DataChanged; the list is not changed here.
        mViewHolder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mContext, view);
                mDataChanged.removeItem(mLineItems.get(position));
            }
        });

        mViewHolder.tv_move_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                mDataChanged.moveItem(mLineItems.get(position));
            }
        });

        // Adds one addon_item view per option value, showing type and name, such as "Size: " and
        // "M". The layout is cleared first so a recycled row does not keep another item's entries.
        if (productDetail.getVariant() != null) {
            if (productDetail.getVariant().getOptionTypeValues().size() > 0) {
                mViewHolder.variantLayout.setVisibility(View.VISIBLE);
                mViewHolder.variantLayout.removeAllViews();
                for (int i = 0; i < productDetail.getVariant().getOptionTypeValues().size(); i++) {
                    View convertView = (LayoutInflater.from(mContext).inflate(R.layout.addon_item, null));
                    ((TextView) convertView.findViewById(R.id.addon_key_textview)).setText(productDetail.getVariant().getOptionTypeValues().get(i).getOptionType() + ": ");
                    ((TextView) convertView.findViewById(R.id.addon_value_textview)).setText(productDetail.getVariant().getOptionTypeValues().get(i).getPName());
                    mViewHolder.variantLayout.addView(convertView);
                }
                mViewHolder.subtotalPriceTextView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.variantLayout.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.variantLayout.setVisibility(View.GONE);
        }
        // Each add-on gets its own row with name and price; the layout is cleared first for the
        // same recycling reason as the variants.
        if (productDetail.getLineItemAddons() != null) {
            if (productDetail.getLineItemAddons().size() > 0) {
                mViewHolder.addonLayout.setVisibility(View.VISIBLE);
                mViewHolder.addonLayout.removeAllViews();
                for (int i = 0; i < productDetail.getLineItemAddons().size(); i++) {
                    View convertView = (LayoutInflater.from(mContext).inflate(R.layout.addon_item, null));
                    ((TextView) convertView.findViewById(R.id.addon_key_textview)).setText(productDetail.getLineItemAddons().get(i).getName());
                    ((TextView) convertView.findViewById(R.id.addon_value_textview)).setText(currencyCode + productDetail.getLineItemAddons().get(i).getPrice());
                    TextView sizesize = (TextView) convertView.findViewById(R.id.addon_size_textview);
                    TextView colorclr = (TextView) convertView.findViewById(R.id.addon_color_textview);
                    // Note 0 is read as a size unless it mentions Cancan or Padded, then it is
                    // shown as written. Non-digits are stripped: "Bust 36 in" gives "Size : 36"
                    // and 48 gives "Plus Size : 48". Digits are tested before the add-on name, so
                    // only a digit-free Petticoat Stitching note shows "Fabric : ...". A
                    // digit-free note for any other add-on leaves the inflated text. Digits too
                    // long for an int make parseInt throw.
                    if (!productDetail.getLineItemAddons().get(i).getAddon_notes().isEmpty()) {
                        sizesize.setVisibility(View.VISIBLE);
                        colorclr.setVisibility(View.VISIBLE);
                        if (!productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).isEmpty()) {
                            if (!productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).trim().contains("Cancan") && !productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).trim().contains("Padded")) {
                                String x = productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).toString().replaceAll("[^\\d]", "").trim();
                                if (x != null && !x.equals("") && Integer.parseInt(x) <= 44) {
                                    sizesize.setText("Size : " + x.trim());
                                } else if (productDetail.getLineItemAddons().get(i).getName().equalsIgnoreCase("Petticoat Stitching")) {
                                    sizesize.setText("Fabric : " + productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).trim());
                                } else if (!x.equals("") && Integer.parseInt(x) > 44) {
                                    sizesize.setText("Plus Size : " + x.trim());
                                }
                            } else {
                                sizesize.setText(productDetail.getLineItemAddons().get(i).getAddon_notes().get(0).trim());
                            }
                        } else {
                            sizesize.setVisibility(View.GONE);
                        }
                        // Note 1, when present and non-empty, is a colour line: text containing
                        // Padded is shown as is, anything else gets the "Fabric Color : " prefix.
                        if (productDetail.getLineItemAddons().get(i).getAddon_notes().size() > 1 && !productDetail.getLineItemAddons().get(i).getAddon_notes().get(1).isEmpty()) {
                            if (productDetail.getLineItemAddons().get(i).getAddon_notes().get(1).contains("Padded")) {
                                colorclr.setText(productDetail.getLineItemAddons().get(i).getAddon_notes().get(1).trim());
                            } else {
                                colorclr.setText("Fabric Color : " + productDetail.getLineItemAddons().get(i).getAddon_notes().get(1).trim());
                            }
                        } else {
                            colorclr.setVisibility(View.GONE);
                        }
                    } else {
                        sizesize.setVisibility(View.GONE);
                        colorclr.setVisibility(View.GONE);
                    }
                    mViewHolder.addonLayout.addView(convertView);
                }
                mViewHolder.subtotalPriceTextView.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.addonLayout.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.addonLayout.setVisibility(View.GONE);
        }
        // Opens a sheet previewing the item with its price, struck-through MRP and quantity,
        // offering plain removal or a move to the wishlist.
        mViewHolder.cardViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(mContext, v);
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
                dialog.setContentView(R.layout.bottomsheet_remove_cart);
                WrapContentDraweeView productImageView = (WrapContentDraweeView) dialog.findViewById(R.id.productImageView);
                Button removeButton = (Button) dialog.findViewById(R.id.removeButton);
                Button removeWishButton = (Button) dialog.findViewById(R.id.removeWishButton);
                TextView productDescriptionTextView = (TextView) dialog.findViewById(R.id.productDescriptionTextView);
                TextView designerTextView = (TextView) dialog.findViewById(R.id.designerTextView);
                TextView quantity_textView = (TextView) dialog.findViewById(R.id.quantity_text);
                TextView size_textView = (TextView) dialog.findViewById(R.id.sizeListTextView);
                TextView total_textView = (TextView) dialog.findViewById(R.id.mainTextView);
                TextView mainMRP_textView = (TextView) dialog.findViewById(R.id.mainMRPText);
                productImageView.setCallingClass(TAG);
                productImageView.setImageURI(uri);
                productImageView.setConstantHeight(true);
                productDescriptionTextView.setText(productDetail.getTitle());
                designerTextView.setText("by " + productDetail.getDesigner());
                quantity_textView.setText(productDetail.getQuantity() + " ");
                total_textView.setText(currencyCode + String.valueOf(productDetail.getSnapshotPrice()) + " ");
                mainMRP_textView.setText(currencyCode + String.valueOf(productDetail.getMrpPrice()));
                mainMRP_textView.setPaintFlags(mainMRP_textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                size_textView.setText("1");
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.hideSoftKeyboard(mContext, v);
                        mDataChanged.removeItem(mLineItems.get(position));
                        dialog.dismiss();
                    }
                });
                removeWishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.hideSoftKeyboard(mContext, v);
                        // A logged-out user gets the login screen instead; mContext must be a
                        // BaseMenuActivity or the cast throws. The remove sheet stays open and no
                        // move is sent.
                        if (!mSharedPreferencesManager.getLoggedIn()) {
                            mSharedPreferencesManager.clearLoginFragmentShown();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "Log in to move to Wishlist\n\nConnect using");
                            mMoveToWishList = true;
                            ((BaseMenuActivity) mContext).showLoginFragment(bundle);
                        } else {
                            // After the move is sent, a confirmation sheet shows and a Timer task
                            // dismisses it after 3000 ms, then cancels the Timer so its thread
                            // ends.
                            mDataChanged.moveItem(mLineItems.get(position));
                            dialog.dismiss();
                            final BottomSheetDialog wishListDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
                            wishListDialog.setContentView(R.layout.bottom_sheet_wishlist);
                            wishListDialog.show();
                            final Timer t = new Timer();
                            t.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    wishListDialog.dismiss(); // close the confirmation sheet
                                    t.cancel();
                                }
                            }, 3000);
                        }
                    }
                });
                dialog.show();
            }
        });

        System.out.println(mLineItems.size() - 1);
        Log.d("ARRAYNUMBER", String.valueOf(mLineItems.size() - 1));
    }

    /**
     * Passes the design id, title and source to the product page, then logs the click; getDesignId
     * must be non-null because toString is called on it.
     */
    private void navigateToProductDetailScreen(LineItem productDetail, Integer EventID) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productDetail.getDesignId().toString());
        bundle.putString("productTitle", productDetail.getTitle());
        bundle.putString("listingType", productDetail.getSource());

        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        tagEventForProductClicked(productDetail, EventID);
    }

    /**
     * Sends one map to three events; Source is added after the first, so only the second event and
     * the Firebase event carry it.
     */
    private void tagEventForProductClicked(LineItem productDetail, Integer position) {
        EventManager.log("Product Clicked Cart" + productDetail.getDesignId());
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventParams.put("productId", String.valueOf(productDetail.getDesignId()));
        eventParams.put("productTitle", productDetail.getTitle());
        eventParams.put("Position", String.valueOf(position));
        eventParams.put("Product Designer", productDetail.getDesigner());
        eventParams.put("Product Category", productDetail.getCategoryName());
        EventManager.setClevertapEvents("Cart Product Clicked", eventParams);
        eventParams.put("Source", "Cart");
        EventManager.setClevertapEvents("All Product Clicked", eventParams);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("All Product Clicked", eventParams);
    }

    /**
     * Sends the same parameters, tagged with the CartFragment source, to two named events and to
     * Firebase Analytics.
     */
    private void tagEventForReferAndEarnClicked() {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventParams.put("Source", "CartFragment");
        EventManager.setClevertapEvents("Cart Refer and Earn Clicked", eventParams);
        EventManager.setClevertapEvents("Refer and Earn Clicked", eventParams);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Refer and Earn Clicked", eventParams);
    }

    /**
     * The coupon screen receives whatever currencyCode the most recent bind wrote.
     */
    private void navigateToApplyCouponScreen(int position) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, ApplyCouponActivity.class);
        bundle.putString("currency_symbol", currencyCode);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Picks an image size from remote config; "medium" and any unrecognised value both use
     * getSmallM. Any exception, such as a line item without sizes, logs the item as JSON to
     * Crashlytics and returns an empty string.
     */
    private String getImageUrl(LineItem lineItem) {
        String imageUrl = "";
        try {
            if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("large")) {
                imageUrl = lineItem.getSizes().getLarge();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("small")) {
                imageUrl = lineItem.getSizes().getSmall();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("original")) {
                imageUrl = lineItem.getSizes().getOriginal();
            } else if (mFirebaseRemoteConfig.getString(EventManager.IMAGE_QUALITY_LISTING).equalsIgnoreCase("medium")) {
                imageUrl = lineItem.getSizes().getSmallM();
            } else {
                imageUrl = lineItem.getSizes().getSmallM();
            }
        } catch (Exception e) {
            crashlytics.log(TAG + " Image Url exception\n" + new Gson().toJson(lineItem) + "\n" + e.getMessage());
            imageUrl = "";
        }
        return imageUrl;
    }

    /**
     * Returns the adapter's own list, not a copy; changes to it affect the rows shown after the
     * next notify.
     */
    public List<LineItem> getProducts() {
        return mLineItems;
    }

    /**
     * The checkbox is disabled when Synera money is in use, and it is never re-enabled here.
     */
    public void updateReferralData(boolean referralChecked, boolean syneraMoneyClicked) {
        // Throws if called before the footer row has been created, since the checkbox field is
        // still null then.
        mReferralMoneyCheckBox.setChecked(referralChecked);
        if (syneraMoneyClicked)
            mReferralMoneyCheckBox.setEnabled(false);
    }

    /**
     * By the time this runs the checkbox has already toggled, so each failure path flips it back:
     * without a network a snackbar shows, and logged-out users are sent to onWalletClicked. Only a
     * logged-in, online click forwards the new checked state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.referralMoneyCheckBox) {
            SharedPreferencesManager manager = new SharedPreferencesManager(mContext);
            if (manager.getLoggedIn()) {
                if (Utils.isNetworkAvailable(mContext)) {
                    mWalletClickListener.onReferralMoneyClickListener(mReferralMoneyCheckBox.isChecked());
                } else {
                    String noInternetMsg = mContext.getString(R.string.no_internet);
                    Utils.showSnackbar(noInternetMsg, (Activity) mContext);
                    mReferralMoneyCheckBox.setChecked(!mReferralMoneyCheckBox.isChecked());
                }
            } else {
                mReferralMoneyCheckBox.setChecked(!mReferralMoneyCheckBox.isChecked());
                mWalletClickListener.onWalletClicked();
            }
        }
    }

    /**
     * Registered on the referral ripple in onCreateViewHolder, so completing that ripple has no
     * effect.
     */
    @Override
    public void onComplete(RippleView rippleView) {
    }

    /**
     * The null check on the progress wheel doubles as a check that the footer exists. A valid
     * referral amount shows the login prompt; otherwise the wallet options row is hidden.
     */
    private void disableReferralDialog() {
        if (mReferralMoneyProgress != null) {
            if (mSharedPreferencesManager.isReferralAmountValid()) {
                mReferralMoneyProgress.setVisibility(View.GONE);
                mReferralMessageTextView.setVisibility(View.VISIBLE);
                mReferralMessageTextView.setText(mContext.getString(R.string.login_to_enable));
            } else {
                mMyWalletOptionRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the spinner and clears the message without showing the retry ripple; it does nothing
     * before the footer is created.
     */
    public void couldNotLoadReferral() {
        if (mReferralMoneyProgress != null) {
            mReferralMoneyProgress.setVisibility(View.GONE);
            mReferralMessageTextView.setText("");
        }

    }

    /**
     * Loading state: spinner on, retry and amount hidden, checkbox disabled so it cannot change
     * while a request runs.
     */
    public void showProgressOnWallet() {
        if (mReferralMoneyProgress != null) {
            try {
                mReferralMoneyProgress.setVisibility(View.VISIBLE);
                mRetryWalletRippleView.setVisibility(View.GONE);
                mReferralMoneyCheckBox.setEnabled(false);
                mReferralMoneyTextView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("debuglogging", TAG + " : showProgressOnWallet() : exception : " + e);
                crashlytics.log("Footer View not initialized " + e.getMessage());
            }
        }
    }

    /**
     * Guarded on the retry ripple rather than the progress wheel; both are cached together in
     * onCreateViewHolder, so either shows that the footer exists.
     */
    public void hideProgressOnWallet() {
        try {
            if (mRetryWalletRippleView != null) {
                mReferralMoneyCheckBox.setEnabled(true);
                mReferralMoneyTextView.setVisibility(View.VISIBLE);
                mReferralMoneyProgress.setVisibility(View.GONE);
                mRetryWalletRippleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log("Footer View not initialized " + e.getMessage());
        }
    }

    /**
     * Applies wallet data to the cached footer views and stores every argument for replay in
     * onCreateViewHolder. mWalletDetails is set before the try and the other fields after the
     * catch, so the state is kept even when the footer does not exist yet and every view access
     * throws.
     */
    public void updateReferralFooterView(WalletDetails walletDetails, boolean referralChecked, boolean syneraMoneyChecked, float walletDiscount, String totalAmount, boolean isCouponApplied, String maxAmountValue) {
        Logger.d("debuglogging", TAG + " : updateReferralFooterView()");
        mWalletDetails = walletDetails;
        try {
            mRewardInfoTextView.setVisibility(View.GONE);
            mReferAndEarnImageView.setVisibility(View.GONE);
            mReferralComponentRL.setVisibility(View.VISIBLE);
            mReferralMoneyCheckBox.setEnabled(true);

            String hexSymbol = mCart.getSymbol();
            mRetryWalletRippleView.setVisibility(View.GONE);
            mReferralMoneyCheckBox.setEnabled(true);
            mReferralMoneyProgress.setVisibility(View.GONE);
            mReferralMoneyTextView.setVisibility(View.VISIBLE);
            String walletCurrencySymbol = Utils.getCurrencySymbol(mWalletDetails.getHexSymbol(), mWalletDetails.getStringSymbol(), mWalletDetails.getSymbol());
            // Same currency rule as setFooter, except the symbol tested is mCart.getSymbol()
            // instead of the stored preference.
            if (hexSymbol.equalsIgnoreCase("INR") || hexSymbol.equalsIgnoreCase("Rs")) {
                mFooterTotalAmount.setText(currencyCode + totalAmount);

            } else if (!hexSymbol.equals(currencyCode)) {
                mFooterTotalAmount.setText(hexSymbol + " " + currencyCode + totalAmount);
            } else {
                mFooterTotalAmount.setText(currencyCode + totalAmount);
            }

            // A zero or negative wallet discount hides the row; a positive one shows "-" plus
            // currencyCode and the float, such as "-$50.0".
            if (walletDiscount <= 0) {
                mWalletDiscountView.setVisibility(View.GONE);
            } else {
                mWalletDiscountView.setVisibility(View.VISIBLE);
                mWalletDiscountTextView.setText("-" + currencyCode + walletDiscount);
            }
            mReferralMoneyTextView.setText(walletCurrencySymbol + mWalletDetails.getWallet().getReferralAmount());
            mReferralMessageTextView.setVisibility(View.VISIBLE);
            if (mCart.getWalletUsageMsg() != null) {
                mReferralMessageTextView.setText(mCart.getWalletUsageMsg());
            } else {
                mReferralMessageTextView.setVisibility(View.GONE);
            }
            mReferralMoneyCheckBox.setChecked(referralChecked);
            // Referral money and coupons are exclusive here: a checked referral disables the
            // coupon field and the apply ripple.
            if (referralChecked) {
                mCouponEditText.setEnabled(false);
                mApplyCoupon.setClickable(false);
            } else {
                mCouponEditText.setEnabled(true);
                mApplyCoupon.setClickable(true);
            }
            Log.v("referral_amount", String.valueOf(mWalletDetails.getWallet().getReferralAmount()));

            // The wallet options row shows only for a positive referral amount, and the block
            // below may hide it again.
            if (mWalletDetails.getWallet().getReferralAmount() > 0) {
                mMyWalletOptionRL.setVisibility(View.VISIBLE);
            } else {
                mMyWalletOptionRL.setVisibility(View.GONE);
            }


            // Runs for an empty, unchecked referral balance or when a coupon is applied. With an
            // invalid referral amount the options row is hidden. With a zero balance the checkbox
            // stays usable only if the cart still has a wallet discount. With a positive balance
            // and a coupon, both amount and message are shown.
            if ((mWalletDetails.getWallet().getReferralAmount() == 0 && !mReferralMoneyCheckBox.isChecked()) || isCouponApplied) {
                if (mSharedPreferencesManager.isReferralAmountValid()) {
                    mReferralMessageTextView.setVisibility(View.GONE);
                    if (mWalletDetails.getWallet().getReferralAmount() == 0) {
                        if (mCart.getWallet_discount() > 0) {
                            mReferralMoneyCheckBox.setEnabled(true);
                            if (mCart.getWalletUsageMsg() != null) {
                                mReferralMessageTextView.setVisibility(View.VISIBLE);
                                mReferralMessageTextView.setText(mCart.getWalletUsageMsg());
                            }
                        } else {
                            mReferralMoneyCheckBox.setEnabled(false);
                            mReferralMessageTextView.setVisibility(View.GONE);
                            mReferralMoneyTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mReferralMoneyTextView.setVisibility(View.VISIBLE);
                        mReferralMessageTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mMyWalletOptionRL.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure, including footer views that do not exist yet, switches the row to its
            // retry state when the retry ripple has been created.
            e.printStackTrace();
            Logger.d("debuglogging", TAG + " : updateReferralFooterView() : exception : " + e);
            if (mRetryWalletRippleView != null) {
                mRetryWalletRippleView.setVisibility(View.VISIBLE);
                mReferralMoneyProgress.setVisibility(View.GONE);
                mReferralMoneyTextView.setVisibility(View.GONE);
                mReferralMoneyCheckBox.setEnabled(false);
            }
        }
        // Stored after the try so the replay in onCreateViewHolder sees these values even when
        // applying them failed.
        mIsReferralChecked = referralChecked;
        mIsSyneraMoneyClicked = syneraMoneyChecked;
        mIsCouponApplied = isCouponApplied;
        mWalletDiscount = walletDiscount;
        mTotalAmount = totalAmount;
        mMaxAmountValue = maxAmountValue;

    }

    public void hideWalletOptions() {
        // Throws if called before the footer row has been created, since this field is still null
        // then.
        mMyWalletOptionRL.setVisibility(View.GONE);
    }

    /**
     * Call this only when the list will no longer bind or receive clicks, since binding uses
     * mSharedPreferencesManager and the retry and checkbox handlers use mWalletClickListener
     * without null checks.
     */
    public void onFragmentDestroy() {
        if (mWalletClickListener != null) {
            mWalletClickListener = null;
        }
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
    }

    /**
     * Implemented by the host of the list: the checkbox calls onReferralMoneyClickListener with
     * its new state or onWalletClicked when logged out, and the retry ripple calls
     * onRetryWalletClickListener.
     */
    public interface WalletClickListener {
        void onReferralMoneyClickListener(boolean state);

        void onWalletClicked();

        void onSyneraMoneyClickListener(boolean state);

        void onRetryWalletClickListener();
    }

    /**
     * Receives the cart changes requested here: removeItem with a LineItem, moveItem, couponApply,
     * removeCoupon and updateQuantity with the line item id and the new quantity.
     */
    public interface DataChanged {

        void removeItem(LineItem lineItem);

        void removeItem(PushCart pushCart);

        void moveItem(LineItem lineItem);

        void updateFooterData(Cart cart);

        void couponApply(String couponCode);

        void removeCoupon();

        void moveItemToWishList(int is);

        void updateQuantity(int lineItemId, int quantity);

    }

    /**
     * Receives offer taps: openProductListing gets the offer message with its key and value, and
     * openTnc gets the non-empty terms list.
     */
    public interface OfferClickListener {
        void openProductListing(String title, String key, String value);

        void openTnc(List<String> list);
    }

    /**
     * Row type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ.
     */
    public class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;

        private VIEW_TYPES() {
        }
    }




    /**
     * Horizontal picker inside the quantity sheet. As an inner class it writes the outer adapter's
     * newQuantity directly; pQTY and lastPosition hold the current choice and its highlighted
     * index.
     */
    public class ProductQtyAdapter extends RecyclerView.Adapter<ProductQtyAdapter.ViewHolder> {
        private List<String> values;
        int pQTY;
        int lastPosition;
        public ProductQtyAdapter(List<String> input,int qty, int checked){
            this.values = input;
            Log.d(TAG, "ProductQtyAdapter: "+this.values);
            pQTY = qty;
            // Resets the shared newQuantity each time a sheet opens, so a choice from an earlier
            // sheet does not carry over.
            newQuantity = qty;
            // Quantity 3 highlights index 2; a quantity of 0 or less highlights the first entry
            // while newQuantity stays at that value.
            if(qty>0)
                lastPosition = qty-1;
            else
            lastPosition =0;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView quantityText;
            public LinearLayout lylQty;
            public View layout;
            public ViewHolder(View v){
                super(v);
                layout = v;
                quantityText = (TextView) v.findViewById(R.id.quantityText);
                lylQty = (LinearLayout) v.findViewById(R.id.lylQty);
            }
        }
        @Override
        public int getItemCount() {
            return values.size();
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_quantity, parent, false);
            return new ViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final String qtyPosition = values.get(position);
            // Single-digit values are zero-padded only for display: "7" shows as "07" while the
            // stored value stays "7".
            if(String.valueOf(qtyPosition).length()==1){
                holder.quantityText.setText("0"+qtyPosition);
            }else{
                holder.quantityText.setText(qtyPosition);
            }
            holder.quantityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int qty = Integer.parseInt(values.get(position));
                    // Tapping the selected value does nothing; any other value moves the
                    // highlight, sets newQuantity and redraws every entry.
                    if(qty!=pQTY) {
                        lastPosition = position;
                        pQTY = Integer.parseInt(values.get(position));
                        Log.d(TAG, "onClick: bottom sheet text before click "+newQuantity);
                        newQuantity = Integer.parseInt(qtyPosition);
                        notifyDataSetChanged();
                        Log.d(TAG, "onClick: bottom sheet text after click "+newQuantity);
                    }

                }
            });
            // The highlight is set on every bind because recycled views keep the previous style.
            if(lastPosition == position){
                holder.lylQty.setBackgroundResource(R.drawable.coupon_submit_bg);
                holder.quantityText.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            else{
                holder.lylQty.setBackgroundResource(R.drawable.coupan_code_edit_bg);
                holder.quantityText.setTextColor(mContext.getResources().getColor(R.color.coupan_submit));
            }

        }



    }
}
