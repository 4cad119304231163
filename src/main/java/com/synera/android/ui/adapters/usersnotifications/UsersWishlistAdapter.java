/*
 * Binds a list of wishlist designs to RecyclerView rows and adds one extra footer row when the
 * list holds more than five designs. getItemCount and getItemViewType agree that the footer slot
 * is the position just past the last design, and onCreateViewHolder inflates a product row or the
 * footer row from that type. onBindViewHolder fills product rows only. It derives a currency
 * symbol from the design's hex code, sets the rating, image, certification badge, name, designer
 * and prices, and starts a per-holder countdown for a promotion end time. The list passed to the
 * constructor is stored as given, not copied.
 */
package com.synera.android.ui.adapters.usersnotifications;

import app.error.AnalyticsHelper;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.synera.android.Utils.ViewBundleAndEventHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.Wishlist.Design;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.List;

/**
 * Wishlist Products screen adapter
 * use RecyclerView
 * Shows a footer item once there are more than five designs.
 */
public class UsersWishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag passed to the image view and to crash logging, so their reports name this adapter.
     */
    private static final String TAG = UsersWishlistAdapter.class.getSimpleName();
    /**
     * View type codes. Only their distinctness matters: getItemViewType returns one of these two
     * and onCreateViewHolder switches on them.
     */
    private static final int ITEM_VIEW = 123;
    private static final int FOOTER_VIEW = 456;
    /**
     * Currency symbol and hex code of the design being bound. Each bind overwrites them and reads
     * them only within that same call, so they carry no state from one row to the next.
     */
    private String strSymbol;
    private String strCurrencyCode;
    private Context mContext;
    private List<Design> mDesignesList;


    /**
     * Keeps the context for inflating rows and keeps the design list itself, not a copy, so later
     * changes to that list show up in getItemCount and in binds.
     */
    public UsersWishlistAdapter(Context context, List<Design> designes) {
        this.mContext = context;
        this.mDesignesList = designes;
    }

    /**
     * Returns the design's small image URL, or an empty string when reading it throws, for example
     * when getSizes() yields null. The failure is logged to the crash report manager and to
     * Crashlytics with the whole design serialised as JSON, and binding then carries on.
     */
    private String getImageUrl(Design design) {
        String imageUrl = "";
        try {
            imageUrl = design.getSizes().getSmallM();
        } catch (Exception ex) {
            final String designJson = new Gson().toJson(design);
            CrashReportManager.logException(1, TAG, designJson, ex);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndResponseHelpers.appendExceptionAndLog(ex, AnalyticsHelper.concat(TAG, " Image issue\n", designJson, "\n"), crashlytics);
        }
        return imageUrl;
    }

    @Override
    public int getItemCount() {
        // Six designs give a count of seven, with the last slot being the footer. With five or
        // fewer designs the count equals the list size and there is no footer.
        if (mDesignesList.size() > 5)
            return mDesignesList.size() + 1;
        else
            return mDesignesList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left untouched, since only ProductViewHolder receives data.
        if (holder instanceof ProductViewHolder) {
            // Skips the footer slot index, which is one past the last design.
            if (position <= mDesignesList.size() - 1) {
                final ProductViewHolder productHolder = (ProductViewHolder) holder;
                Design design = mDesignesList.get(position);

                // The hex code is parsed in base 16 and turned into characters, so a code such as
                // 20B9 becomes the single character at that code point. A code that is not valid
                // hex makes Integer.parseInt throw.
                strCurrencyCode = design.getHexSymbol();
                int test = Integer.parseInt(strCurrencyCode, 16);
                strSymbol = String.valueOf(Character.toChars((char) test));
                // The rating is shown only when it is present and non-zero, and it is converted
                // through its string form to a float for the bar.
                if (design.getRating() != null && design.getRating() != 0) {
                    productHolder.mRatingBar.setVisibility(View.VISIBLE);
                    productHolder.mRatingBar.setRating(Float.parseFloat(design.getRating().toString()));
                } else {
                    productHolder.mRatingBar.setVisibility(View.GONE);
                }

                String url = getImageUrl(design);
                String productName = design.getTitle();
                String productDesignerName = design.getDesigner();
                Double productPrice = design.getPrice();
                Double productDiscountedPrice = design.getDiscountPrice();

                // A scheme is added when the URL lacks one, and the resulting Uri is what the
                // drawee view loads.
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(url));
                productHolder.blockImageview.setCallingClass(TAG);
                productHolder.blockImageview.setImageURI(uri);
                productHolder.blockImageview.setConstantHeight(true);
                // The context comes from the row's own view and is captured by the timer callbacks
                // below.
                final Context context = productHolder.mSyneraCertifiedImageView.getContext();

                // The badge is shown only when getSyneraCertified() is true; a null value counts
                // as not certified.
                if (Boolean.TRUE.equals(design.getSyneraCertified())) {
                    productHolder.mSyneraCertifiedImageView.setVisibility(View.VISIBLE);
                    productHolder.mSyneraCertifiedImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.synera_certified));
                } else {
                    productHolder.mSyneraCertifiedImageView.setVisibility(View.GONE);
                }

                final Long offerEndTime = design.getPromotionOfferEndTime();
                // A timer left from an earlier bind of this holder is cancelled first.
                if (productHolder.mCountDownTimer != null) {
                    productHolder.mCountDownTimer.cancel();
                    productHolder.mCountDownTimer = null;
                }
                // Views are hidden for an expired or missing offer and shown again for a live one.
                if (offerEndTime != null) {
                    // Example: an end time 45,296,000 ms after now starts a timer for that span,
                    // ticking once per second.
                    final long currentTime = System.currentTimeMillis();
                    long diffTime = offerEndTime - currentTime;
                    if (diffTime > 0) {
                        productHolder.mCountDownTimerTextView.setVisibility(View.VISIBLE);
                        productHolder.mCountDownTimerTextViewCounter.setVisibility(View.VISIBLE);
                        // One timer runs per holder and is kept so the next bind can cancel it.
                        productHolder.mCountDownTimer = new CountDownTimer(diffTime, 1000) {
                            // Splits the remaining time into zero-padded hours, minutes and
                            // seconds. 45,296,000 ms gives 45296 seconds and 754 minutes, so 12
                            // hours, 34 minutes and 56 seconds, shown as 12:34:56. Hours do not
                            // wrap at 24, so 30 hours shows as 30:00:00.
                            public void onTick(long millisUntilFinished) {
                                long seconds = millisUntilFinished / 1000;
                                long minutes = seconds / 60;
                                final Long hours = minutes / 60;
                                minutes = minutes % 60;
                                String strhours = hours < 10 ? "0" + hours : String.valueOf(hours);
                                String strminutes = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                                long seconds1 = seconds % 60;
                                String strseconds1 = seconds1 < 10 ? "0" + seconds1 : String.valueOf(seconds1);
                                String current_hrs = strhours + ":" + strminutes + ":" + strseconds1;
                                // counter colour goes green, orange, then red as the deal nears its end
                                if (hours > 12) {
                                    ViewBundleAndEventHelpers.setTextColorRes(context, R.color.green_color, ((ProductViewHolder) holder).mCountDownTimerTextViewCounter);
                                } else if (hours <= 12 && hours > 6) {
                                    ViewBundleAndEventHelpers.setTextColorRes(context, R.color.orange, ((ProductViewHolder) holder).mCountDownTimerTextViewCounter);
                                } else if (hours <= 6) {
                                    ViewBundleAndEventHelpers.setTextColorRes(context, R.color.red_wishlist, ((ProductViewHolder) holder).mCountDownTimerTextViewCounter);
                                }
                                ((ProductViewHolder) holder).mCountDownTimerTextViewCounter.setText("" + current_hrs);
                            }
                            // When the countdown reaches zero, the counter stays visible in red
                            // with the deal-ended text rather than being hidden.
                            public void onFinish() {
                                ViewBundleAndEventHelpers.setTextColorRes(context, R.color.red_wishlist, ((ProductViewHolder) holder).mCountDownTimerTextViewCounter);
                                ((ProductViewHolder) holder).mCountDownTimerTextViewCounter.setText(context.getResources().getString(R.string.deal_ended));
                            }
                        }.start();
                    }else {
                        productHolder.mCountDownTimerTextView.setVisibility(View.GONE);
                        productHolder.mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                    }
                } else {
                    productHolder.mCountDownTimerTextView.setVisibility(View.GONE);
                    productHolder.mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                }

                // An empty or null name clears the text, so a recycled row never keeps the
                // previous design's name.
                if (TextUtils.isEmpty(productName))
                    productHolder.blockTextView.setText("");
                else
                    productHolder.blockTextView.setText(productName);

                // The "By" prefix is added only when a designer name exists; otherwise the view is
                // cleared for the same recycling reason.
                if (TextUtils.isEmpty(productDesignerName))
                    productHolder.blockDesignerTextView.setText("");
                else
                    productHolder.blockDesignerTextView.setText("By " + productDesignerName);


                // Indian rupee prices are shown without decimals
                if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                    // The (int) cast truncates, so 1299.75 shows as 1299.
                    productHolder.txtPrice.setText(strSymbol + " " + (int) productDiscountedPrice.doubleValue());
                } else {
                    // Other currencies print the Double as it is, so 12.5 shows as 12.5 and 12.0
                    // as 12.0.
                    productHolder.txtPrice.setText(strSymbol + " " + productDiscountedPrice);
                }
                Double productDiscount = design.getDiscountPercent();

                // A price equal to its discounted price means no discount, so the struck-through
                // original and the discount label are hidden.
                if (Double.compare(productPrice.doubleValue(), productDiscountedPrice.doubleValue()) == 0) {
                    productHolder.txtPriceDiscounted.setVisibility(View.GONE);
                    productHolder.txtDiscount.setVisibility(View.GONE);

                } else {
                    productHolder.txtPriceDiscounted.setVisibility(View.VISIBLE);
                    productHolder.txtDiscount.setVisibility(View.VISIBLE);

                    if (strCurrencyCode.equalsIgnoreCase("20B9")) {
                        productHolder.txtPriceDiscounted.setText(strSymbol + " " + (int) productPrice.doubleValue());
                        // The discount percent is truncated as well, so 33.9 reads 33% Off.
                        productHolder.txtDiscount.setText(String.valueOf((int) productDiscount.doubleValue()) + "% Off");
                    } else {
                        productHolder.txtPriceDiscounted.setText(strSymbol + " " + productPrice);
                        // Here the Double prints in full, for example 20.0% Off.
                        productHolder.txtDiscount.setText(String.valueOf(productDiscount).concat("% Off"));
                    }

                    // The strike-through is set only in this branch; rows with no discount hide
                    // this view instead.
                    productHolder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType yields only the two codes above, so the default branch just repeats the
        // product row as a fallback.
        switch (viewType) {
            case ITEM_VIEW:

                // Inflated with attachToRoot set to false, because RecyclerView attaches the row
                // itself.
                View simpleDesignView = LayoutInflater.from(mContext).inflate(R.layout.list_item_users_fav_products, parent, false);
                holder = new ProductViewHolder(simpleDesignView);
                break;
            case FOOTER_VIEW:
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_list_more_products, parent, false);
                holder = new MoreProductsViewHolder(footerView);
                break;


            default:
                View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_users_fav_products, parent, false);
                holder = new ProductViewHolder(view);
                break;
        }


        return holder;
    }


    @Override
    public int getItemViewType(int position) {

        // Only the extra slot after the last design is typed as the footer, and it exists only
        // when there are six or more designs.
        if (mDesignesList.size() > 5 && position == mDesignesList.size()) {

            return FOOTER_VIEW;

        } else {

            return ITEM_VIEW;
        }
    }

    /**
     * Footer row shown after the last design when there are more than five; its ripple completion does nothing here.
     */
    public class MoreProductsViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {


        ImageView moreProductsImageView;

        com.andexert.library.RippleView rippleView;

        public MoreProductsViewHolder(View itemView) {
            super(itemView);

            moreProductsImageView = itemView.findViewById(R.id.moreProductsImageView);


            rippleView = itemView.findViewById(R.id.rippleView);
            // A layout without a ripple view is tolerated; the listener is attached only when the
            // view exists.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {

        }
    }

    /**
     * Caches the product row's child views and the countdown timer belonging to that row; its
     * ripple completion does nothing.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        public TextView blockTextView;
        public WrapContentDraweeView blockImageview;
        public TextView blockDesignerTextView;
        public TextView txtPrice;
        public TextView txtPriceDiscounted;
        public TextView txtDiscount;
        public com.andexert.library.RippleView rippleView;
        RatingBar mRatingBar;
        public TextView mCountDownTimerTextViewCounter,  mCountDownTimerTextView;
        public ImageView mSyneraCertifiedImageView;
        /**
         * Null unless the latest bind started a countdown. onBindViewHolder cancels and clears it
         * before deciding whether to start a new one.
         */
        CountDownTimer mCountDownTimer;

        public ProductViewHolder(View itemView) {
            super(itemView);

            blockTextView = itemView.findViewById(R.id.searchResultTextView);
            blockImageview = itemView.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = itemView.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = itemView.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = itemView.findViewById(R.id.originalPriceTextView);
            txtDiscount = itemView.findViewById(R.id.discountTextView);
            rippleView = itemView.findViewById(R.id.rippleView);
            mRatingBar = itemView.findViewById(R.id.product_rating);
            mCountDownTimerTextViewCounter = itemView.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = itemView.findViewById(R.id.countDownTimerTextView);

            mSyneraCertifiedImageView = itemView.findViewById(R.id.syneraCertifiedImageView);
            // Same check as the footer holder: the listener is attached only if the layout
            // provides a ripple view.
            if (rippleView != null) {
                rippleView.setOnRippleCompleteListener(this);
            }
        }

        @Override
        public void onComplete(RippleView rippleView) {
        }
    }
}
