/*
 * Binds one search-result Design into a product card with a title, a top-cropped large image
 * loaded with Glide, a discounted price, a struck-through original price, a percent-off label and
 * an optional offer message. setupDesignItem is the entry point. Each price helper hides its view
 * on null or zero, so recycled holders do not show stale values. Tapping the card opens the
 * product page and tags the click with the board id and type from setBoard.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.searchResults.Design;
import com.synera.android.models.searchResults.ProductOffer;
import com.synera.android.ui.widgets.TopCropImageView;

public class DesignItemWidget extends BoardItemViewHolder {
    private TextView itemTitle;
    private TextView itemActualPrice;
    private TextView itemDisplayPrice;
    private TextView percentOff;
    private TopCropImageView itemImage;
    private TextView productOffer;

    private DesignItemWidget(View instance) {
        super(instance);
        itemTitle = (TextView) instance.findViewById(R.id.item_title);
        itemDisplayPrice = (TextView) instance.findViewById(R.id.display_price);
        itemActualPrice = (TextView) instance.findViewById(R.id.actual_price);
        percentOff = (TextView) instance.findViewById(R.id.percent_off);
        itemImage = (TopCropImageView) instance.findViewById(R.id.item_image);
        productOffer = (TextView) instance.findViewById(R.id.product_offer);
    }

    /**
     * Plain string concatenation of the Double keeps its decimal form: "$" and 499.0 give
     * "$499.0".
     */
    private String getPriceText(Double price, String currencySymbol) {
        return currencySymbol + price;
    }

    private void setActualPrice(Double discountPrice, Double actualPrice, String currencySymbol) {
        // The original price is struck through only when it differs from the discounted one. A
        // discount of 399.0 with a price of 499.0 shows "$499.0" crossed out, while equal prices,
        // a null price or a zero price hide it. A null discount never equals the price, so a
        // non-zero price still shows in that case.
        if (actualPrice == null || actualPrice == 0 || actualPrice.equals(discountPrice)) {
            itemActualPrice.setVisibility(View.GONE);
        } else {
            itemActualPrice.setVisibility(View.VISIBLE);
            String priceText = getPriceText(actualPrice, currencySymbol);
            final Spannable WordToSpan = new SpannableString(priceText);
            WordToSpan.setSpan(new StrikethroughSpan(), 0, WordToSpan.length(), 0);
            itemActualPrice.setText(WordToSpan);
        }
    }

    private void setDisplayPrice(Double discountPrice, String currencySymbol) {
        // The discounted price is the main displayed price; null or zero hides it.
        if (discountPrice != null && discountPrice.doubleValue() != 0) {
            itemDisplayPrice.setVisibility(View.VISIBLE);
            itemDisplayPrice.setText(getPriceText(discountPrice, currencySymbol));
        } else {
            itemDisplayPrice.setVisibility(View.GONE);
        }
    }

    private void setPercentOff(Double percentOffNumber) {
        // A null or zero percentage hides the label; intValue truncates, e.g. 33.9 shows
        // "(33% OFF)".
        if (percentOffNumber == null || percentOffNumber == 0) {
            percentOff.setVisibility(View.GONE);
        } else {
            percentOff.setVisibility(View.VISIBLE);
            final String percentOffText = "(" + percentOffNumber.intValue() + "% OFF)";
            percentOff.setText(percentOffText);
        }
    }

    private void setProductOffer(ProductOffer productOffers) {
        // Hidden when there is no offer or when its message is blank.
        if (productOffers == null || StringUtils.isBlank(productOffers.getMsg())) {
            productOffer.setVisibility(View.GONE);
        } else {
            productOffer.setVisibility(View.VISIBLE);
            productOffer.setText(productOffers.getMsg());
        }
    }

    public static DesignItemWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.layout_design_item, parent, false);
        return new DesignItemWidget(v);
    }

    public void setupDesignItem(Design designItem, String clickSource) {
        itemView.setOnClickListener(v -> {
            HomePageRedirectionUtil.redirectProduct(v.getContext(), String.valueOf(designItem.getId()), designItem.getTitle());
            HomePageEvents.tagDesignItemClicked(designItem, getBoardId(), getBoardType(), clickSource);
        });

        itemTitle.setText(designItem.getTitle());
        // Uses the large size, adding an http scheme when the URL lacks one.
        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(designItem.getSizes().getLarge()));
        Glide.with(itemImage.getContext()).load(uri).into(itemImage);
        String currencySymbol = Utils.getCurrencySymbol(designItem.getHexSymbol(), designItem.getSymbol(), designItem.getStringSymbol());
        setProductOffer(designItem.getProductOffer());
        // Both price helpers get the same discount value, so the struck-through price is compared
        // against exactly what the display price shows.
        setDisplayPrice(designItem.getDiscountPrice(), currencySymbol);
        setActualPrice(designItem.getDiscountPrice(), designItem.getPrice(), currencySymbol);
        setPercentOff(designItem.getDiscountPercent());
    }

}
