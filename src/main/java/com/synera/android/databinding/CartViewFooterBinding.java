/*
 * Gives typed access to every child view of the cart footer layout, looked up once so callers read
 * fields instead of searching the view tree themselves. Both inflate overloads build the layout
 * from R.layout.cart_view_footer and pass its root to bind. bind looks up each required child by
 * id in a fixed order, and either returns a new binding holding all of them or throws an exception
 * naming the first id it could not find. The root must be a RelativeLayout: it is both what
 * getRoot returns and the footerMain field. Every field is final and set once in the private
 * constructor, so a binding always reflects the one tree it was bound to, and inflating again
 * yields a new binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Generated class from viewbinding, replaces all the finds for the cart view footer
 */
public final class CartViewFooterBinding implements ViewBinding {
    /**
     * Top-level view of the footer, returned by getRoot. bind stores the cast root both here and
     * in footerMain, so these two fields always hold the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field below is bound to one id in R.id. Snake_case ids become camelCase fields, so
     * discountAmt comes from R.id.discount_amt and walletDiscountView from
     * R.id.wallet_discount_view. Every field is non-null after construction, because bind throws
     * before calling the constructor if any lookup returns null.
     */
    @NonNull
    public final TextView addonChargesView;

    @NonNull
    public final TextView addonChargesViewAmt;

    @NonNull
    public final RelativeLayout addonChargesViewRL;

    @NonNull
    public final ConstraintLayout appliedCouponContainer;

    @NonNull
    public final RelativeLayout applyCouponContainer;

    /**
     * RippleView comes from the com.andexert.library package. This field is bound from
     * R.id.apply_coupon_ripple_view. buttonRemoveCoupon, referralRippleView and
     * retryWalletRippleview share the same type.
     */
    @NonNull
    public final RippleView applyCouponRippleView;

    /**
     * baseShippingDetails, baseShippingview and baseline are typed as plain View, so only View
     * methods such as setVisibility can be used on them without a cast.
     */
    @NonNull
    public final View baseShippingDetails;

    @NonNull
    public final View baseShippingview;

    @NonNull
    public final View baseline;

    @NonNull
    public final RippleView buttonRemoveCoupon;

    /**
     * Bound from R.id.coupon_code, while couponCode1 below is bound from R.id.couponCode. Match
     * these two fields to the layout by their ids, not by their field names.
     */
    @NonNull
    public final TextView couponCode;

    @NonNull
    public final TextView couponCode1;

    @NonNull
    public final EditText couponCodeEditText;

    @NonNull
    public final TextView couponDiscount;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final TextView couponTextView;

    /**
     * Bound from R.id.coupun_layout. The field keeps that spelling, so a search for "coupon" will
     * not find it.
     */
    @NonNull
    public final RelativeLayout coupunLayout;

    @NonNull
    public final ImageView deliveryIcon;

    @NonNull
    public final TextView discountAmt;

    @NonNull
    public final RelativeLayout discountView;

    /**
     * No id lookup fills this field. bind casts the root itself, so footerMain is always the same
     * object as rootView and can never be reported as missing.
     */
    @NonNull
    public final RelativeLayout footerMain;

    @NonNull
    public final RelativeLayout freeDeliveryMsgRL;

    @NonNull
    public final TextView freeDeliveryMsgTxt;

    @NonNull
    public final RelativeLayout itemTotal;

    @NonNull
    public final TextView itemTotalAmt;

    @NonNull
    public final RelativeLayout mainCouponCode;

    @NonNull
    public final ImageView nextArrow;

    @NonNull
    public final RelativeLayout oldCoupon;

    /**
     * The only LinearLayout among the fields, bound from R.id.order_layout.
     */
    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final TextView placeOrderButton;

    @NonNull
    public final TextView priceDetails;

    /**
     * ProgressWheel comes from the com.pnikosis.materialishprogress package. This field is bound
     * from R.id.progressWheelReferralMoney.
     */
    @NonNull
    public final ProgressWheel progressWheelReferralMoney;

    @NonNull
    public final TextView readyToShipMsg;

    @NonNull
    public final ImageView referAndEarnImageView;

    @NonNull
    public final TextView referralCashTextView;

    @NonNull
    public final RelativeLayout referralComponentRL;

    /**
     * The only CheckBox in the footer. Its checked state lives in the view, so reading it through
     * this field always gives the current on-screen value.
     */
    @NonNull
    public final CheckBox referralMoneyCheckBox;

    @NonNull
    public final RelativeLayout referralMoneyRL;

    @NonNull
    public final TextView referralMoneyTextView;

    @NonNull
    public final RippleView referralRippleView;

    @NonNull
    public final RippleView retryWalletRippleview;

    @NonNull
    public final TextView rewardInfoTextView;

    @NonNull
    public final TextView shippingDetails;

    @NonNull
    public final RelativeLayout shippingDetailsRL;

    @NonNull
    public final TextView shippingTotalAmt;

    @NonNull
    public final RelativeLayout shippingTotalView;

    @NonNull
    public final RelativeLayout taxLayout;

    @NonNull
    public final TextView totalAmt;

    @NonNull
    public final TextView tvTax;

    /**
     * Bound from R.id.view_freedelivery and typed as plain View, like the three base views above.
     */
    @NonNull
    public final View viewFreedelivery;

    @NonNull
    public final TextView walletDiscountAmt;

    @NonNull
    public final RelativeLayout walletDiscountView;

    @NonNull
    public final RelativeLayout walletOptionsRL;

    /**
     * Private, so bind is the only way to build a binding. bind passes arguments that it has
     * already checked for null. Many parameters share a type, TextView and RelativeLayout
     * especially. Swapping two of them here or in the call in bind would still compile but would
     * wire the wrong views, so the parameter list and that argument list must stay in the same
     * order.
     */
    private CartViewFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addonChargesView, @NonNull TextView addonChargesViewAmt,
            @NonNull RelativeLayout addonChargesViewRL,
            @NonNull ConstraintLayout appliedCouponContainer,
            @NonNull RelativeLayout applyCouponContainer,
            @NonNull RippleView applyCouponRippleView, @NonNull View baseShippingDetails,
            @NonNull View baseShippingview, @NonNull View baseline,
            @NonNull RippleView buttonRemoveCoupon, @NonNull TextView couponCode,
            @NonNull TextView couponCode1, @NonNull EditText couponCodeEditText,
            @NonNull TextView couponDiscount, @NonNull ImageView couponImage,
            @NonNull TextView couponTextView, @NonNull RelativeLayout coupunLayout,
            @NonNull ImageView deliveryIcon, @NonNull TextView discountAmt,
            @NonNull RelativeLayout discountView, @NonNull RelativeLayout footerMain,
            @NonNull RelativeLayout freeDeliveryMsgRL, @NonNull TextView freeDeliveryMsgTxt,
            @NonNull RelativeLayout itemTotal, @NonNull TextView itemTotalAmt,
            @NonNull RelativeLayout mainCouponCode, @NonNull ImageView nextArrow,
            @NonNull RelativeLayout oldCoupon, @NonNull LinearLayout orderLayout,
            @NonNull TextView placeOrderButton, @NonNull TextView priceDetails,
            @NonNull ProgressWheel progressWheelReferralMoney, @NonNull TextView readyToShipMsg,
            @NonNull ImageView referAndEarnImageView, @NonNull TextView referralCashTextView,
            @NonNull RelativeLayout referralComponentRL,
            @NonNull CheckBox referralMoneyCheckBox, @NonNull RelativeLayout referralMoneyRL,
            @NonNull TextView referralMoneyTextView,
            @NonNull RippleView referralRippleView,
            @NonNull RippleView retryWalletRippleview, @NonNull TextView rewardInfoTextView,
            @NonNull TextView shippingDetails, @NonNull RelativeLayout shippingDetailsRL,
            @NonNull TextView shippingTotalAmt, @NonNull RelativeLayout shippingTotalView,
            @NonNull RelativeLayout taxLayout, @NonNull TextView totalAmt,
            @NonNull TextView tvTax, @NonNull View viewFreedelivery,
            @NonNull TextView walletDiscountAmt, @NonNull RelativeLayout walletDiscountView,
            @NonNull RelativeLayout walletOptionsRL) {
        // The order of these assignments does not matter, but each parameter must go to the field
        // of the same name. The fields are final, so this is the only place they are ever set.
        this.rootView = rootView;
        this.addonChargesView = addonChargesView;
        this.addonChargesViewAmt = addonChargesViewAmt;
        this.addonChargesViewRL = addonChargesViewRL;
        this.appliedCouponContainer = appliedCouponContainer;
        this.applyCouponContainer = applyCouponContainer;
        this.applyCouponRippleView = applyCouponRippleView;
        this.baseShippingDetails = baseShippingDetails;
        this.baseShippingview = baseShippingview;
        this.baseline = baseline;
        this.buttonRemoveCoupon = buttonRemoveCoupon;
        this.couponCode = couponCode;
        this.couponCode1 = couponCode1;
        this.couponCodeEditText = couponCodeEditText;
        this.couponDiscount = couponDiscount;
        this.couponImage = couponImage;
        this.couponTextView = couponTextView;
        this.coupunLayout = coupunLayout;
        this.deliveryIcon = deliveryIcon;
        this.discountAmt = discountAmt;
        this.discountView = discountView;
        this.footerMain = footerMain;
        this.freeDeliveryMsgRL = freeDeliveryMsgRL;
        this.freeDeliveryMsgTxt = freeDeliveryMsgTxt;
        this.itemTotal = itemTotal;
        this.itemTotalAmt = itemTotalAmt;
        this.mainCouponCode = mainCouponCode;
        this.nextArrow = nextArrow;
        this.oldCoupon = oldCoupon;
        this.orderLayout = orderLayout;
        this.placeOrderButton = placeOrderButton;
        this.priceDetails = priceDetails;
        this.progressWheelReferralMoney = progressWheelReferralMoney;
        this.readyToShipMsg = readyToShipMsg;
        this.referAndEarnImageView = referAndEarnImageView;
        this.referralCashTextView = referralCashTextView;
        this.referralComponentRL = referralComponentRL;
        this.referralMoneyCheckBox = referralMoneyCheckBox;
        this.referralMoneyRL = referralMoneyRL;
        this.referralMoneyTextView = referralMoneyTextView;
        this.referralRippleView = referralRippleView;
        this.retryWalletRippleview = retryWalletRippleview;
        this.rewardInfoTextView = rewardInfoTextView;
        this.shippingDetails = shippingDetails;
        this.shippingDetailsRL = shippingDetailsRL;
        this.shippingTotalAmt = shippingTotalAmt;
        this.shippingTotalView = shippingTotalView;
        this.taxLayout = taxLayout;
        this.totalAmt = totalAmt;
        this.tvTax = tvTax;
        this.viewFreedelivery = viewFreedelivery;
        this.walletDiscountAmt = walletDiscountAmt;
        this.walletDiscountView = walletDiscountView;
        this.walletOptionsRL = walletOptionsRL;
    }

    /**
     * Satisfies ViewBinding by returning the footer's root RelativeLayout. Callers attach this
     * view to a parent or use it as content, and reach its children through the public fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater only builds layout params from
     * the XML root's layout attributes when it has a parent, so the caller must attach the
     * returned root and supply layout params.
     */
    @NonNull
    public static CartViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the footer and can optionally add it to parent. If attachToParent is true, parent
     * must be non-null, because parent.addView is then called on it directly.
     */
    @NonNull
    public static CartViewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, even when attachToParent is true. With true,
        // LayoutInflater would return parent instead of the footer root, and bind would then
        // search and cast the wrong view. parent is still passed so the root gets layout params
        // that fit it.
        View root = inflater.inflate(R.layout.cart_view_footer, parent, false);
        // The root is attached only after inflating, using addView. For example, inflate(inflater,
        // container, true) adds the footer to container, while inflate(inflater, container, false)
        // leaves it detached but with container-compatible layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, and it searches only below root, so the parent's other
        // children are never considered.
        return bind(root);
    }

    /**
     * Works on any already-inflated footer view, not only on one created by inflate. Each
     * ViewBindings.findChildViewById call searches rootView's descendants for the id and returns
     * null when none matches. Lookups run in the fixed order below, so when several views are
     * missing, only the first one in this order is reported. For example, if both tvTax and
     * walletOptionsRL are absent, the exception names tvTax.
     */
    @NonNull
    public static CartViewFooterBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child is missing; id then names it.
        int id;
        // Leaving this labeled block by break skips the return and goes straight to building the
        // error message after the block.
        missingId: {
            id = R.id.addonChargesView;
            // findChildViewById is generic, so the result is cast to the variable's declared type
            // on assignment. If the view with this id has a different type in the layout, a
            // ClassCastException is thrown here instead of the missing-view exception.
            TextView addonChargesView = ViewBindings.findChildViewById(rootView, id);
            if (addonChargesView == null) {
                break missingId;
            }

            id = R.id.addonChargesViewAmt;
            TextView addonChargesViewAmt = ViewBindings.findChildViewById(rootView, id);
            if (addonChargesViewAmt == null) {
                break missingId;
            }

            id = R.id.addonChargesViewRL;
            RelativeLayout addonChargesViewRL = ViewBindings.findChildViewById(rootView, id);
            if (addonChargesViewRL == null) {
                break missingId;
            }

            id = R.id.appliedCouponContainer;
            ConstraintLayout appliedCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (appliedCouponContainer == null) {
                break missingId;
            }

            id = R.id.applyCouponContainer;
            RelativeLayout applyCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (applyCouponContainer == null) {
                break missingId;
            }

            // Each step sets id before its lookup, so id is current whenever the following null
            // check breaks out of the block.
            id = R.id.apply_coupon_ripple_view;
            RippleView applyCouponRippleView = ViewBindings.findChildViewById(rootView, id);
            if (applyCouponRippleView == null) {
                break missingId;
            }

            id = R.id.baseShippingDetails;
            View baseShippingDetails = ViewBindings.findChildViewById(rootView, id);
            if (baseShippingDetails == null) {
                break missingId;
            }

            id = R.id.baseShippingview;
            View baseShippingview = ViewBindings.findChildViewById(rootView, id);
            if (baseShippingview == null) {
                break missingId;
            }

            id = R.id.baseline;
            View baseline = ViewBindings.findChildViewById(rootView, id);
            if (baseline == null) {
                break missingId;
            }

            id = R.id.buttonRemoveCoupon;
            RippleView buttonRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
            if (buttonRemoveCoupon == null) {
                break missingId;
            }

            id = R.id.coupon_code;
            TextView couponCode = ViewBindings.findChildViewById(rootView, id);
            if (couponCode == null) {
                break missingId;
            }

            // The view with id couponCode is stored in couponCode1, because the name couponCode
            // already holds the view found with R.id.coupon_code just above.
            id = R.id.couponCode;
            TextView couponCode1 = ViewBindings.findChildViewById(rootView, id);
            if (couponCode1 == null) {
                break missingId;
            }

            id = R.id.coupon_code_editText;
            EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (couponCodeEditText == null) {
                break missingId;
            }

            id = R.id.couponDiscount;
            TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscount == null) {
                break missingId;
            }

            id = R.id.couponImage;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.couponTextView;
            TextView couponTextView = ViewBindings.findChildViewById(rootView, id);
            if (couponTextView == null) {
                break missingId;
            }

            id = R.id.coupun_layout;
            RelativeLayout coupunLayout = ViewBindings.findChildViewById(rootView, id);
            if (coupunLayout == null) {
                break missingId;
            }

            id = R.id.deliveryIcon;
            ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon == null) {
                break missingId;
            }

            id = R.id.discount_amt;
            TextView discountAmt = ViewBindings.findChildViewById(rootView, id);
            if (discountAmt == null) {
                break missingId;
            }

            id = R.id.discount_view;
            RelativeLayout discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            // This cast cannot produce null, so no null check follows it. If the root is not a
            // RelativeLayout, it throws ClassCastException. id keeps its previous value here,
            // which does no harm because no break follows this line.
            RelativeLayout footerMain = (RelativeLayout) rootView;

            id = R.id.freeDeliveryMsgRL;
            RelativeLayout freeDeliveryMsgRL = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryMsgRL == null) {
                break missingId;
            }

            id = R.id.freeDeliveryMsgTxt;
            TextView freeDeliveryMsgTxt = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryMsgTxt == null) {
                break missingId;
            }

            id = R.id.item_total;
            RelativeLayout itemTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemTotal == null) {
                break missingId;
            }

            id = R.id.item_total_amt;
            TextView itemTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (itemTotalAmt == null) {
                break missingId;
            }

            id = R.id.mainCouponCode;
            RelativeLayout mainCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (mainCouponCode == null) {
                break missingId;
            }

            id = R.id.nextArrow;
            ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
            if (nextArrow == null) {
                break missingId;
            }

            id = R.id.oldCoupon;
            RelativeLayout oldCoupon = ViewBindings.findChildViewById(rootView, id);
            if (oldCoupon == null) {
                break missingId;
            }

            // LinearLayout lookup. As with the others, it fails only when no descendant has this
            // id; the id's position in the view tree does not matter.
            id = R.id.order_layout;
            LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.placeOrderButton;
            TextView placeOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (placeOrderButton == null) {
                break missingId;
            }

            id = R.id.price_details;
            TextView priceDetails = ViewBindings.findChildViewById(rootView, id);
            if (priceDetails == null) {
                break missingId;
            }

            // The lookup type must match the library class used in the layout for the cast to
            // succeed.
            id = R.id.progressWheelReferralMoney;
            ProgressWheel progressWheelReferralMoney = ViewBindings.findChildViewById(rootView, id);
            if (progressWheelReferralMoney == null) {
                break missingId;
            }

            id = R.id.readyToShipMsg;
            TextView readyToShipMsg = ViewBindings.findChildViewById(rootView, id);
            if (readyToShipMsg == null) {
                break missingId;
            }

            id = R.id.referAndEarnImageView;
            ImageView referAndEarnImageView = ViewBindings.findChildViewById(rootView, id);
            if (referAndEarnImageView == null) {
                break missingId;
            }

            id = R.id.referralCashTextView;
            TextView referralCashTextView = ViewBindings.findChildViewById(rootView, id);
            if (referralCashTextView == null) {
                break missingId;
            }

            id = R.id.referralComponentRL;
            RelativeLayout referralComponentRL = ViewBindings.findChildViewById(rootView, id);
            if (referralComponentRL == null) {
                break missingId;
            }

            id = R.id.referralMoneyCheckBox;
            CheckBox referralMoneyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (referralMoneyCheckBox == null) {
                break missingId;
            }

            id = R.id.referralMoneyRL;
            RelativeLayout referralMoneyRL = ViewBindings.findChildViewById(rootView, id);
            if (referralMoneyRL == null) {
                break missingId;
            }

            id = R.id.referralMoneyTextView;
            TextView referralMoneyTextView = ViewBindings.findChildViewById(rootView, id);
            if (referralMoneyTextView == null) {
                break missingId;
            }

            id = R.id.referral_ripple_view;
            RippleView referralRippleView = ViewBindings.findChildViewById(rootView, id);
            if (referralRippleView == null) {
                break missingId;
            }

            // The three RippleView lookups in this method each use their own id, so a missing one
            // is reported by its id and not by its type.
            id = R.id.retry_wallet_rippleview;
            RippleView retryWalletRippleview = ViewBindings.findChildViewById(rootView, id);
            if (retryWalletRippleview == null) {
                break missingId;
            }

            id = R.id.rewardInfoTextView;
            TextView rewardInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (rewardInfoTextView == null) {
                break missingId;
            }

            id = R.id.shipping_details;
            TextView shippingDetails = ViewBindings.findChildViewById(rootView, id);
            if (shippingDetails == null) {
                break missingId;
            }

            id = R.id.shippingDetailsRL;
            RelativeLayout shippingDetailsRL = ViewBindings.findChildViewById(rootView, id);
            if (shippingDetailsRL == null) {
                break missingId;
            }

            id = R.id.shipping_total_amt;
            TextView shippingTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (shippingTotalAmt == null) {
                break missingId;
            }

            id = R.id.shipping_total_view;
            RelativeLayout shippingTotalView = ViewBindings.findChildViewById(rootView, id);
            if (shippingTotalView == null) {
                break missingId;
            }

            id = R.id.taxLayout;
            RelativeLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) {
                break missingId;
            }

            id = R.id.total_amt;
            TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
            if (totalAmt == null) {
                break missingId;
            }

            id = R.id.tvTax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            // Plain View lookup. Any view type with this id satisfies the cast.
            id = R.id.view_freedelivery;
            View viewFreedelivery = ViewBindings.findChildViewById(rootView, id);
            if (viewFreedelivery == null) {
                break missingId;
            }

            id = R.id.wallet_discount_amt;
            TextView walletDiscountAmt = ViewBindings.findChildViewById(rootView, id);
            if (walletDiscountAmt == null) {
                break missingId;
            }

            id = R.id.wallet_discount_view;
            RelativeLayout walletDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (walletDiscountView == null) {
                break missingId;
            }

            // Last lookup. Once it succeeds, every required view has been found and the
            // constructor can run.
            id = R.id.walletOptionsRL;
            RelativeLayout walletOptionsRL = ViewBindings.findChildViewById(rootView, id);
            if (walletOptionsRL == null) {
                break missingId;
            }

            // footerMain is passed twice, first as rootView and then as the footerMain field, so
            // both refer to the root.
            return new CartViewFooterBinding(footerMain, addonChargesView, addonChargesViewAmt,
                    addonChargesViewRL, appliedCouponContainer, applyCouponContainer,
                    applyCouponRippleView, baseShippingDetails, baseShippingview, baseline,
                    buttonRemoveCoupon, couponCode, couponCode1, couponCodeEditText, couponDiscount,
                    couponImage, couponTextView, coupunLayout, deliveryIcon, discountAmt,
                    discountView, footerMain, freeDeliveryMsgRL, freeDeliveryMsgTxt, itemTotal,
                    itemTotalAmt, mainCouponCode, nextArrow, oldCoupon, orderLayout, placeOrderButton,
                    priceDetails, progressWheelReferralMoney, readyToShipMsg, referAndEarnImageView,
                    referralCashTextView, referralComponentRL, referralMoneyCheckBox, referralMoneyRL,
                    referralMoneyTextView, referralRippleView, retryWalletRippleview,
                    rewardInfoTextView, shippingDetails, shippingDetailsRL, shippingTotalAmt,
                    shippingTotalView, taxLayout, totalAmt, tvTax, viewFreedelivery, walletDiscountAmt,
                    walletDiscountView, walletOptionsRL);
        }
        // id still holds the last id assigned before the break, which is the child that was not
        // found. The message therefore names that resource, for example "Missing required view
        // with ID: com.synera.android:id/tvTax".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException, so callers that want to handle an
        // incomplete layout must catch that type. The message is the fixed prefix followed by the
        // full resource name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
