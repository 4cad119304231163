/*
 * Fills a grid of recommended products with image, title, designer, rating, offer text, current
 * price and struck-through original price. Tapping a card opens the product detail screen. The
 * constructor takes the currency hex code and symbol once from the first design and uses them for
 * every row, so the list must be non-empty. onBindViewHolder reads remote config to decide whether
 * ratings show, and calls getImageUrl, which logs an image lookup failure and returns an empty URL
 * instead.
 */
package com.synera.android.ui.adapters;

import app.error.AnalyticsHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConsentAdapter;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.models.Recents.Design;
import com.synera.android.ui.activities.ProductDetailActivity;

import java.util.List;

public class SimilarProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Design> mDesignsList;
    private final Context mContext;
    private final String strCurrencyHexSymbol;
    private final String strSymbol;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String TAG = "SimilarProductsAdapter";

    /**
     * designs.get(0) throws on an empty list, so callers must pass at least one design.
     */
    public SimilarProductsAdapter(List<Design> designs, Context context, FirebaseRemoteConfig firebaseRemoteConfig) {
        mDesignsList = designs;
        mContext = context;
        mFirebaseRemoteConfig = firebaseRemoteConfig;
        strCurrencyHexSymbol = Utils.getCurrencySymbol(designs.get(0).getHexSymbol(), designs.get(0).getStrCurrencySymbol(),designs.get(0).getSymbol());
        strSymbol = designs.get(0).getSymbol();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ConsentAdapter.inflateView(parent, R.layout.cart_grid_item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDesignsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions inside the list are bound; any other holder is left as it was.
        if (position <= mDesignsList.size() - 1) {
            // The rating bar shows only when the remote flag is on and the rating is present and
            // non-zero; otherwise it is GONE and takes no space.
            if (mFirebaseRemoteConfig.getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings")) && mDesignsList.get(position).getRating() != null && mDesignsList.get(position).getRating().floatValue() != 0f) {
                ((ViewHolder) holder).mRatingBar.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mRatingBar.setRating(Float.parseFloat(mDesignsList.get(position).getRating().toString()));
            } else {
                ((ViewHolder) holder).mRatingBar.setVisibility(View.GONE);
            }

            final Design design = mDesignsList.get(position);
            final String imageUrl = getImageUrl(position);
            final String productTitle = design.getTitle();
            final String designerName = design.getDesigner();
            final Double price = design.getPrice();
            final Double discountPrice = design.getDiscountPrice();

            // A scheme is added when the URL lacks one; a failed load shows the small placeholder
            // image.
            GlideApp.with(mContext)
                    .load(Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl)))
                    .error(R.drawable.placeholder_image_small)
                    .into(((ViewHolder) holder).blockImageview);

            // Offer text shows only when the offer and its message exist and the message is not
            // empty.
            if (design.getProductOffer() != null && design.getProductOffer().getMsg() != null && !design.getProductOffer().getMsg().equals(""))
            {
                ((ViewHolder) holder).mProductOfferTextView.setText(design.getProductOffer().getMsg());
                ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.VISIBLE);
            }
            else {
                ((ViewHolder) holder).mProductOfferTextView.setVisibility(View.GONE);
            }

            // A null title or designer clears the text, so a recycled row does not keep the
            // previous product's values; a designer name is shown as "By " plus the name.
            if(productTitle == null){
                ((ViewHolder) holder).blockTextView.setText("");
            }else {
                ((ViewHolder) holder).blockTextView.setText(productTitle);
            }

            if(designerName == null){
                ((ViewHolder) holder).blockDesignerTextView.setText("");
            }else {
                ((ViewHolder) holder).blockDesignerTextView.setText("By " + designerName);
            }

            // When the hex code equals "20B9" ignoring case, prices are truncated to whole
            // numbers, e.g. a discount price of 499.99 shows as the symbol plus 499; otherwise the
            // Double's own text, 499.99, is used.
            if (strCurrencyHexSymbol.equalsIgnoreCase("20B9"))
                ((ViewHolder) holder).txtPrice.setText("".concat(strSymbol + " " + discountPrice.intValue()));
            else
                ((ViewHolder) holder).txtPrice.setText("".concat(strSymbol + " " + discountPrice));

            design.getDiscountPercent();

            // Double.compare returns 0 for equal values, so a product sold at full price shows
            // only one price and the struck-through field is hidden.
            if(Double.compare(price,discountPrice)!=0){
                ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.VISIBLE);

                if (strCurrencyHexSymbol.equalsIgnoreCase("20B9"))
                    ((ViewHolder) holder).txtPriceDiscounted.setText("".concat(strSymbol + " " + price.intValue()));
                else
                    ((ViewHolder) holder).txtPriceDiscounted.setText("".concat(strSymbol + " " + price));

                ((ViewHolder) holder).txtPriceDiscounted.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                ((ViewHolder) holder).txtPriceDiscounted.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).mGridCardRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passes the product id, the title and the fixed listing type "Cart
                    // Recommendation" to the detail screen as extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", design.getId().toString());
                    bundle.putString("productTitle", design.getTitle());
                    bundle.putString("listingType", "Cart Recommendation");

                    Intent productDetailIntent = new Intent(mContext, ProductDetailActivity.class);
                    productDetailIntent.putExtras(bundle);
                    mContext.startActivity(productDetailIntent);
                }
            });
        }
    }

    /**
     * Picks the small image size for the row. Any exception while reading it, such as a missing
     * sizes object, is logged through CrashReportManager and through Crashlytics with the design
     * serialized to JSON. An empty URL is then returned so binding continues.
     */
    private String getImageUrl(int position) {

        DensityUtils densityUtils = new DensityUtils();
        int densityType = densityUtils.getDensity();

        String imageUrl;

        try {
            imageUrl = mDesignsList.get(position).getSizes().getSmallM();
        } catch (Exception exception) {
            Design design = mDesignsList.get(position);
            String designString = new Gson().toJson(design);
            CrashReportManager.logException(1, TAG, designString, exception);

            imageUrl = "";
            // Reports the failure together with the serialized design
            CrashLogAndResponseHelpers.appendExceptionAndLog(exception, AnalyticsHelper.newBuilderWithParts(TAG, " ", designString, "\n"), FirebaseCrashlytics.getInstance());
        }

        return imageUrl;
    }

    /**
     * Card views looked up by id; the ripple listener is attached only when the inflated layout
     * contains a ripple view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
                                    implements RippleView.OnRippleCompleteListener{
        final TextView mProductOfferTextView;
        final TextView blockTextView;
        final ImageView blockImageview;
        final TextView blockDesignerTextView;
        final TextView txtPrice;
        final TextView txtPriceDiscounted;
        final TextView txtDiscount;
        final RatingBar mRatingBar;
        final RippleView rippleView;
        final LinearLayout mGridCardRelativeLayout;

        public ViewHolder(View view) {
            super(view);

            mProductOfferTextView = (TextView) view.findViewById(R.id.productOfferTextView);
            blockTextView = (TextView) view.findViewById(R.id.searchResultTextView);
            blockImageview = (ImageView) view.findViewById(R.id.searchResultImageView);
            blockDesignerTextView = (TextView) view.findViewById(R.id.searchResultDesignerTextView);
            txtPrice = (TextView) view.findViewById(R.id.currentPriceTextView);
            txtPriceDiscounted = (TextView) view.findViewById(R.id.originalPriceTextView);
            txtDiscount = (TextView) view.findViewById(R.id.discountTextView);
            mRatingBar = (RatingBar) view.findViewById(R.id.product_rating);

            rippleView = (RippleView) view.findViewById(R.id.rippleView);
            mGridCardRelativeLayout = (LinearLayout) view.findViewById(R.id.gridCardRelativeLayout);
            if (rippleView != null)
                rippleView.setOnRippleCompleteListener(this);
        }

        @Override
        public void onComplete(RippleView rippleView) {

        }
    }
}
