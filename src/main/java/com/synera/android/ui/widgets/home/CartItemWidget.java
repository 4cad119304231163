/*
 * Binds one cart LineItem into a small card showing a title, a bold black "Qty: " line, a bold
 * black "Price: " line with currency, and a small product image. setupCartItem is the entry point
 * and calls the private setters. Each setter hides its view when the value is blank, so a recycled
 * holder never shows stale text. Tapping the image or the title opens the product page for the
 * item's design id.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;
import app.adapters.MultiAdapter;
import app.error.AnalyticsHelper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synera.android.R;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.models.cart.LineItem;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public class CartItemWidget extends BoardItemViewHolder {
    private WrapContentDraweeView cartItemImage;
    private TextView itemTitle;
    private TextView discountPrice;
    private TextView quantityText;

    public CartItemWidget(View v) {
        super(v);
        cartItemImage = (WrapContentDraweeView) v.findViewById(R.id.item_image);
        itemTitle = (TextView) v.findViewById(R.id.item_title);
        quantityText = (TextView) v.findViewById(R.id.quantity);
        discountPrice = (TextView) v.findViewById(R.id.discount_price);
    }

    /**
     * Builds "title + value" text and styles only the value part. The span starts at the title's
     * length and runs for the value's length, so "Qty: " and "2" give spans over characters 5 to
     * 6. This relies on the concatenated string putting attrValue directly after attrTitle, and
     * both arguments must be non-null.
     */
    private Spannable getSpannable(String attrTitle, String attrValue) {
        int start = attrTitle.length();
        String title = AnalyticsHelper.concatStrings(attrTitle, attrValue);
        Spannable spannable = new SpannableString(title);
        spannable.setSpan(new StyleSpan(Typeface.BOLD)
                , start
                , start + attrValue.length()
                , 0);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK)
                , start
                , start + attrValue.length()
                , 0);
        return spannable;
    }

    private void setDiscountPrice(String displayCurrency, String actualPrice) {
        // A blank price hides the row, so a recycled holder does not keep an earlier item's price.
        if (StringUtils.isBlank(actualPrice)) {
            discountPrice.setVisibility(View.GONE);
        } else {
            // Currency, a space and the price are joined before styling, so the bold black span
            // covers the whole amount and not only the number.
            actualPrice = MultiAdapter.concatThree(displayCurrency, " ", actualPrice);
            String text = "Price: ";
            Spannable spannable = getSpannable(text, actualPrice);
            discountPrice.setVisibility(View.VISIBLE);
            discountPrice.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }


    private void setQuantity(String quantity) {
        if (StringUtils.isBlank(quantity)) {
            quantityText.setVisibility(View.GONE);
        } else {
            quantityText.setVisibility(View.VISIBLE);
            String text = "Qty: ";
            Spannable spannable = getSpannable(text, quantity);

            quantityText.setText(spannable, TextView.BufferType.SPANNABLE);
            quantityText.setTextColor(Color.BLACK);

        }
    }

    private void setTitle(String itemTitle) {
        if (StringUtils.isBlank(itemTitle)) {
            this.itemTitle.setVisibility(View.GONE);
        } else {
            this.itemTitle.setVisibility(View.VISIBLE);
            this.itemTitle.setText(itemTitle);
        }
    }

    /**
     * One listener is shared by the image and the title; the rest of the card is not clickable.
     * Nothing is attached for a null item.
     */
    private void setupClickListener(final LineItem item) {
        if (item != null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageRedirectionUtil.redirectProduct(v.getContext(), String.valueOf(item.getDesignId()), item.getTitle());
                }
            };
            cartItemImage.setOnClickListener(onClickListener);
            itemTitle.setOnClickListener(onClickListener);
        }
    }

    public static CartItemWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_cart_item, parent, false);
        return new CartItemWidget(v);
    }

    /**
     * The image URL comes from the item's small size, with an http scheme added when it is
     * missing. Disk caching is switched on before the URI is set, and listeners are attached last,
     * after all views are filled.
     */
    public void setupCartItem(LineItem item) {
        setTitle(item.getTitle());
        setQuantity(String.valueOf(item.getQuantity()));
        setDiscountPrice(Utils.getCurrencySymbol(item.getHexSymbol(), item.getStrCurrencySymbol(), item.getSymbol()), item.getSnapshotPrice());
        Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(item.getSizes().getSmall()));
        cartItemImage.setDiskCache(true);
        cartItemImage.setImageURI(uri);
        setupClickListener(item);
    }
}
