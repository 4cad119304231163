/*
 * Binds a list of PushWishList records to grid cards in a RecyclerView, in a display mode chosen
 * by a type string. "Quantity_Dropped_Wishlist" reports remaining stock, "Price_Dropped_Wishlist"
 * reports the amount saved, and any other type shows a struck-through original price with a
 * percent-off label. onCreateViewHolder inflates each card, ProductViewHolder looks up its views,
 * and onBindViewHolder fills in price, rating, stock text and the heart icon's tint and position.
 * Tapping the heart runs animateButton, whose scale pulse ends by asking the shared listener to
 * delete that position. A completed ripple on the card reports a product click instead.
 */
package com.synera.android.ui.adapters.userProfile;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.Wishlist.PushWishList;
import com.synera.android.ui.widgets.TopCropImageView;

import java.util.List;

public class PriceDropWishListAdapter extends RecyclerView.Adapter<PriceDropWishListAdapter.ProductViewHolder> {
    /**
     * Static, so every instance of this adapter shares one listener, and each construction
     * replaces the listener for all of them, including the ViewHolder callbacks of earlier
     * adapters.
     */
    private static WishlistAdapter.WishlistProductClickListener mProductClickListener;
    /**
     * Held by reference and read on every bind and count, so its current contents decide what is
     * shown.
     */
    private List<PushWishList> mProductListing;
    /**
     * Derived once in the constructor from the currency code together with the selected country
     * and language.
     */
    private String mCurrencySymbol;
    private String mCurrencyCode;
    private Context mContext;
    private final AnimationSet mAnimationSet;
    /**
     * Compared with "Quantity_Dropped_Wishlist" and "Price_Dropped_Wishlist" to choose the card
     * layout; any other value takes the generic discount path.
     */
    private String mType;
    private final Product mProduct;

    /**
     * Resolves the currency symbol up front so binding only concatenates strings; listener
     * replaces the static shared listener.
     */
    public PriceDropWishListAdapter(Context context, List<PushWishList> productIds, String currencyCode, WishlistAdapter.WishlistProductClickListener listener,String type,String selectedLanguageCode,String selectedCountryCode) {
        this.mProductListing = productIds;
        this.mCurrencyCode = currencyCode;
        this.mCurrencySymbol = Utils.getCurrencySymbol(currencyCode,selectedCountryCode,selectedLanguageCode);
        this.mContext = context;
        mProductClickListener = listener;
        mAnimationSet = new AnimationSet(false);
        mProduct = new Product();
        this.mType = type;
    }


    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, so a changed list needs a matching notify
        // call to stay in step with the views.
        return mProductListing.size();
    }



    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_wishlist_result, parent, false);
        return new ProductViewHolder(v);
    }

    /**
     * Returns an empty string instead of throwing when reading the image fails, so binding can
     * continue with a blank URL.
     */
    private String getImageUrl(int position){
        String imageUrl = "";
        try {
            imageUrl = mProductListing.get(position).getImage();
        } catch (Exception e) {
            // The failing record is serialized with Gson so the crash reports carry its full
            // contents.
            PushWishList wishlist = mProductListing.get(position);
            String wishlistString = new Gson().toJson(wishlist);
            CrashReportManager.logException(1,TAG,wishlistString,e);
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+ " Image url issue" + wishlistString +"\n" + e.getMessage()));
        }
        return imageUrl;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        // Any exception during binding falls through to the catch at the end, which blanks the
        // card instead of crashing the list.
        try {

            // Guards against a position past the end of the list; such a bind leaves the holder
            // untouched.
            if (position <= mProductListing.size() - 1) {
                final PushWishList wishlist = mProductListing.get(position);

                String imageUrl = Utils.addHttpSchemeIfMissing(getImageUrl(position));
                String title = wishlist.getTitle();
                String designerName = wishlist.getDesigner();
                String strPrice="";
                // The discount price arrives as a string; a null or non-numeric value throws here
                // and sends the bind to the catch block.
                Double dblPrice = Double.parseDouble(wishlist.getDiscountPrice());
                Double withoutDiscountPrice = 0.0;
                int stock = wishlist.getStock();
                // With no list price, withoutDiscountPrice stays 0.0, so any non-zero discount
                // price counts as different from it below.
                if(wishlist.getPrice()!=null)
                    withoutDiscountPrice = wishlist.getPrice();
                Double discountPercent;
                Uri imageUri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));
                Glide.with(mContext).load(imageUri).into(holder.blockImageview);
                // Both countdown views are hidden on every successful bind, because cards in this
                // list never show a timer.
                holder.mCountDownTimerTextView.setVisibility(View.GONE);
                holder.mCountDownTimerTextViewCounter.setVisibility(View.GONE);
                // A zero rating is treated the same as a missing one and hides the bar.
                if(wishlist.getRating() != null && wishlist.getRating().floatValue()!=0.0f){
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(Float.parseFloat(wishlist.getRating().toString()));
                }else {
                    holder.ratingBar.setVisibility(View.GONE);
                }
                // Stock text is singular or plural by count: a stock of 1 gives "Only 1 item
                // left", a stock of 3 gives "Only 3 items left".
                if(mType.equals("Quantity_Dropped_Wishlist") && stock > 0){
                    holder.itemsLefttextView.setVisibility(View.VISIBLE);
                        if(stock == 1){
                            strPrice=  "Only "+stock + " item left";
                        }else {

                            strPrice=  "Only "+stock + " items left";
                        }

                    holder.itemsLefttextView.setText(strPrice);
                }else  if (mType.equals("Quantity_Dropped_Wishlist")) {
                    holder.itemsLefttextView.setVisibility(View.VISIBLE);
                    holder.itemsLefttextView.setTextColor(Color.RED);
                    holder.itemsLefttextView.setText("Out Of Stock");
                }
                if (!TextUtils.isEmpty(title))
                    holder.blockTextView.setText(title);
                else
                    holder.blockTextView.setText("");

                if (!TextUtils.isEmpty(designerName))
                    holder.blockDesignerTextView.setText("By "+designerName);
                else
                    holder.blockDesignerTextView.setText("");


                if (TextUtils.isEmpty((dblPrice.toString())))
                    holder.txtPrice.setText("");
                else {
                    // For the "20B9" code the price is truncated to a whole number, so 1299.75
                    // shows as "symbol 1299"; other codes print the full Double, such as "symbol
                    // 1299.75".
                    if(mCurrencyCode.equalsIgnoreCase("20B9"))
                        holder.txtPrice.setText(mCurrencySymbol + " " + dblPrice.intValue());
                    else
                        holder.txtPrice.setText(mCurrencySymbol + " " + dblPrice);
                    discountPercent =wishlist.getDiscountPercent();

                    // A card counts as discounted when the discount price differs from the list
                    // price; for example, 80.0 against 100.0 enters this branch, while 100.0
                    // against 100.0 goes to the else branch.
                    if (Double.compare(dblPrice, withoutDiscountPrice) != 0 && !TextUtils.isEmpty(String.valueOf(withoutDiscountPrice))) {
                        holder.txtDiscount.setVisibility(View.VISIBLE);
                        holder.txtPriceDiscounted.setVisibility(View.VISIBLE);
                        // In price-dropped mode the struck-through value is the parsed actual
                        // price, and the saved amount replaces the percent badge; without a
                        // reduced amount no original price is shown.
                        if (mType.equals("Price_Dropped_Wishlist")) {
                            if(wishlist.getReducedAmount()!=null) {
                                Double actualPrice = Double.parseDouble(wishlist.getActualPrice());

                                holder.txtPriceDiscounted.setVisibility(View.VISIBLE);
                                holder.itemsLefttextView.setVisibility(View.VISIBLE);
                                // The saved amount is joined to the symbol without a space, unlike
                                // the price labels, which put a space between them.
                                holder.itemsLefttextView.setText("You save " + mCurrencySymbol + wishlist.getReducedAmount() + " on this item");
                                if(mCurrencyCode.equalsIgnoreCase("20B9"))
                                    holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + actualPrice.intValue());
                                else
                                    holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + actualPrice);
                                holder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            }
                            else{
                                holder.txtPriceDiscounted.setVisibility(View.GONE);

                            }
                            holder.txtDiscount.setVisibility(View.GONE);
                        } else {
                            // For non-price-dropped types the list price is struck through beside
                            // the discount price.
                            holder.txtPriceDiscounted.setVisibility(View.VISIBLE);
                            holder.itemsLefttextView.setVisibility(View.VISIBLE);
                            if(mCurrencyCode.equalsIgnoreCase("20B9"))
                                holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + withoutDiscountPrice.intValue());
                            else
                                holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + withoutDiscountPrice);
                            holder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // The percent label shows only for a non-null, non-zero percent;
                            // otherwise the label is hidden even though it was made visible above.
                            if(wishlist.getDiscountPercent()!=null && wishlist.getDiscountPercent()!=0) {
                                holder.txtDiscount.setText(discountPercent + "% Off");
                            }
                            else{
                                holder.txtDiscount.setVisibility(View.GONE);

                            }
                        }

                        // The heart is right-aligned below the ripple view, and a negative top
                        // margin pulls it up over the card; the size of the pull depends on which
                        // extra lines are shown.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (wishlist.getDiscountPercent() != null && wishlist.getDiscountPercent() != 0) {
                            params.setMargins(0, DensityUtils.getPxFromDp(-45), DensityUtils.getPxFromDp(3), 0);
                        }
                        else {
                            params.setMargins(0, DensityUtils.getPxFromDp(-55), DensityUtils.getPxFromDp(3), 0);

                        }
                        // These checks run in order and each setMargins replaces the one before,
                        // so the last matching rule wins. For example, a rated price-dropped item
                        // with no reduced amount ends at -30 dp, not -50.
                        if(wishlist.getRating() != null && wishlist.getRating().floatValue() != 0.0f)
                            params.setMargins(0, DensityUtils.getPxFromDp(-50), DensityUtils.getPxFromDp(3), 0);

                        if (wishlist.getReducedAmount() == null && mType.equals("Price_Dropped_Wishlist")) {
                            params.setMargins(0, DensityUtils.getPxFromDp(-30), DensityUtils.getPxFromDp(3), 0);
                        }

                        // The rules are added after the margins are chosen, and the finished
                        // params are set on the heart once per bind.
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.addRule(RelativeLayout.BELOW,R.id.rippleView);
                        holder.imageViewHeart.setLayoutParams(params);
                    } else {
                        // Undiscounted price-dropped items still show the saved amount and actual
                        // price when a reduced amount exists, but never the percent badge.
                        if (mType.equals("Price_Dropped_Wishlist")) {
                            if(wishlist.getReducedAmount()!=null) {
                                Double actualPrice = Double.parseDouble(wishlist.getActualPrice());
                                holder.itemsLefttextView.setVisibility(View.VISIBLE);
                                holder.itemsLefttextView.setText("You save " +  mCurrencySymbol + wishlist.getReducedAmount() + " on this item");
                                if(mCurrencyCode.equalsIgnoreCase("20B9"))
                                    holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + actualPrice.intValue());
                                else
                                    holder.txtPriceDiscounted.setText(mCurrencySymbol + " " + actualPrice);
                                holder.txtPriceDiscounted.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            }
                            else{
                                holder.txtPriceDiscounted.setVisibility(View.GONE);
                            }

                            holder.txtDiscount.setVisibility(View.GONE);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Here the heart sits at -50 dp with a rating and -40 dp without one.
                            if(wishlist.getRating() != null && wishlist.getRating().floatValue() != 0.0f)
                                params.setMargins(0, DensityUtils.getPxFromDp(-50), DensityUtils.getPxFromDp(3), 0);
                            else
                                params.setMargins(0, DensityUtils.getPxFromDp(-40), DensityUtils.getPxFromDp(3), 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.BELOW,R.id.rippleView);
                            holder.imageViewHeart.setLayoutParams(params);
                        }
                        else{
                            holder.txtDiscount.setVisibility(View.GONE);
                            holder.txtPriceDiscounted.setVisibility(View.GONE);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Both branches use -50 dp, so the rating does not change the heart's
                            // offset for undiscounted items of other types.
                            if(wishlist.getRating() != null && wishlist.getRating().floatValue() != 0.0f)
                                params.setMargins(0, DensityUtils.getPxFromDp(-50), DensityUtils.getPxFromDp(3), 0);
                            else
                                params.setMargins(0, DensityUtils.getPxFromDp(-50), DensityUtils.getPxFromDp(3), 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.BELOW,R.id.rippleView);
                            holder.imageViewHeart.setLayoutParams(params);

                        }

                    }




                }

                // The heart is first reset to white because recycled holders keep the tint of
                // their last item; it then turns red when the item has a wishlist id.
                holder.imageViewHeart.getDrawable().setColorFilter(holder.imageViewHeart.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                if (wishlist.getWishlistId() != null) {
                    holder.imageViewHeart.getDrawable().setColorFilter(holder.imageViewHeart.getContext().getResources().getColor(R.color.red_wishlist)
                            , PorterDuff.Mode.MULTIPLY);
                } else {
                    holder.imageViewHeart.getDrawable().setColorFilter(holder.imageViewHeart.getContext().getResources().getColor(R.color.white)
                            , PorterDuff.Mode.MULTIPLY);
                }
                // The position is captured when the card is bound, and that bound value is the one
                // later passed to the delete callback.
                holder.imageViewHeart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateButton(holder, position);
                    }
                });

            }
        }catch (Exception e){
            // Recovery clears the text, the image and the heart's click handler, so a card that
            // failed to bind cannot trigger a delete.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG+" \n"+e.getMessage()));
            holder.blockTextView.setText("");
            holder.blockDesignerTextView.setText("");
            holder.txtPrice.setText("");
            holder.blockImageview.setImageDrawable(null);
            holder.imageViewHeart.setOnClickListener(null);
        }
    }
    /**
     * Sets the heart's tint from the item's current wishlist state, fades the red tint, and pulses
     * the heart's scale. When the pulse ends, it reports a delete for the given position.
     */
    private void animateButton(RecyclerView.ViewHolder holder, final int position) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final int red = productViewHolder.imageViewHeart.getContext().getResources().getColor(R.color.red_wishlist);
        ValueAnimator colorAdd = ValueAnimator.ofFloat(0, 1.0f);
        final ValueAnimator colorRemove = ValueAnimator.ofFloat(1.0f, 0.0f);
        // An item without a wishlist id is tinted red and gets its fade listener on colorAdd; an
        // item with an id is tinted white and gets its fade listener on colorRemove.
        if (mProductListing.get(position).getWishlistId() == null) {
            productViewHolder.imageViewHeart.getDrawable().setColorFilter(productViewHolder.imageViewHeart.getContext().getResources().getColor(R.color.red_wishlist),
                    PorterDuff.Mode.MULTIPLY);
            colorAdd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Progress scales the alpha of the red color through Utils.adjustAlpha; at
                    // progress 0 the filter is removed entirely rather than left fully
                    // transparent.
                    float progress = (float) animation.getAnimatedValue();
                    int color = Utils.adjustAlpha(red, progress);
                    ((ProductViewHolder) holder).imageViewHeart.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    if (progress == 0) {
                        ((ProductViewHolder) holder).imageViewHeart.getDrawable().setColorFilter(null);
                    }

                }
            });
        } else {
            productViewHolder.imageViewHeart.getDrawable().setColorFilter(productViewHolder.imageViewHeart.getContext().getResources().getColor(R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            colorRemove.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    int color = Utils.adjustAlpha(red, progress);
                    ((ProductViewHolder) holder).imageViewHeart.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    if (progress == 0) {
                        ((ProductViewHolder) holder).imageViewHeart.getDrawable().setColorFilter(null);
                    }

                }
            });
        }
        // colorRemove runs over 1000 ms from 1 down to 0, so its listener, when attached, fades
        // the red overlay out and finally clears it.
        colorRemove.setDuration(1000);
        colorRemove.start();
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale from 1.0 up to 1.3 and back to 1.0 together over 1000 ms, giving one
        // pulse that matches the fade's duration.
        animatorSet.playTogether(ObjectAnimator.ofFloat(productViewHolder.imageViewHeart, "scaleY", 1.0f, 1.3f, 1.0f).setDuration(1000),
                ObjectAnimator.ofFloat(productViewHolder.imageViewHeart, "scaleX", 1.0f, 1.3f, 1.0f).setDuration(1000));
        animatorSet.start();



        // The listener is attached after start, but the animation's end comes on a later frame, so
        // the end callback still fires.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Deletion is reported only after the pulse finishes, so the heart animation plays
                // out before the listener changes the list.
                mProductClickListener.onWishlistProductDeleteClicked(position);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Holds the card's views, looked up once per inflated view. As the ripple's completion
     * listener, it turns a finished ripple into a product-click callback.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        public TextView blockTextView, blockDesignerTextView, txtPrice, txtPriceDiscounted, txtDiscount,itemsLefttextView;
        public RatingBar ratingBar;
        public TopCropImageView blockImageview;
        public RippleView rippleView;
        public LinearLayout deleteLL;
        public TextView mCountDownTimerTextView, mCountDownTimerTextViewCounter;
        public ImageView imageViewHeart;

        public ProductViewHolder(View v) {
            super(v);

            blockTextView = v.findViewById(R.id.searchResultTextView);
            blockImageview = v.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = v.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = v.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = v.findViewById(R.id.originalPriceTextView);
            txtDiscount = v.findViewById(R.id.discountTextView);
            rippleView = v.findViewById(R.id.rippleView);
            imageViewHeart = v.findViewById(R.id.ivCross);
            itemsLefttextView = v.findViewById(R.id.itemsLeftTextView);
            ratingBar = v.findViewById(R.id.product_rating);
            // The heart starts white here; onBindViewHolder then sets the tint for each item.
            imageViewHeart.getDrawable().setColorFilter(imageViewHeart.getContext().getResources().getColor(R.color.white),
                    PorterDuff.Mode.MULTIPLY);
            mCountDownTimerTextViewCounter = v.findViewById(R.id.countDownTimerTextViewCounter);
            mCountDownTimerTextView = v.findViewById(R.id.countDownTimerTextView);
            // Countdown views start hidden and stay hidden on every successful bind.
            mCountDownTimerTextViewCounter.setVisibility(View.GONE);
            mCountDownTimerTextView.setVisibility(View.GONE);

            // The ripple listener is registered only when the layout contains a ripple view, so
            // layouts without one simply never report product clicks.
            if (rippleView != null)
                rippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {
            // The position is read when the ripple completes, not when the card was bound, so it
            // reflects the holder's current place in the list.
            int position = getPosition();
            switch (rippleView.getId()) {
                case R.id.rippleView:
                    mProductClickListener.onWishlistProductClicked(position);
                    break;
            }

        }
    }

    /**
     * Prefixed to the Crashlytics and crash-report messages so failures from this adapter can be
     * told apart.
     */
    private static final String TAG = "PriceDropWishListAdapter";
}
