/*
 * Shows one row per designer JSON object, with a header (name, image, rating) above a horizontal
 * strip of that designer's products fetched separately for each row. onBindViewHolder fills the
 * header and calls loadDesignerProductList. That method either replays a response cached in
 * responsesHash by adapter position, or builds a GET request and runs GetDesignerProductListAsync
 * with this adapter as its listener. The success callback rebuilds the product cards and caches
 * the response, and the failure callback shows the retry panel; both drop results whose holder has
 * since moved to another position. Clicks go out through ProductsLoader, and one AnimationSet
 * shared by all rows collects the fade transitions.
 */
package com.synera.android.ui.adapters;

import app.adapters.ConsentAdapter;
import app.adapters.ExtractorHelpers;
import app.diagnostics.PaymentCallbacks;

import android.graphics.Paint;
import android.net.Uri;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetDesignerProductListAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.searchResults.Design;
import com.synera.android.models.searchResults.SearchResults;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DesignerProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GetDesignerProductListAsync.DesignerProductListLoader {

    /**
     * Callbacks for the three click targets: the designer header and the trailing "more" tile pass
     * the adapter position, while a product card passes the design id taken from the parsed
     * response.
     */
    public interface ProductsLoader {
        void onDesignerClicked(int position);

        void onProductClicked(int designId);

        void onMoreClicked(int position);
    }
    /**
     * Each element is read by key: "name", "image" and "id" are required for a row to bind and
     * load, and "rating" may be absent, null or zero.
     */
    ArrayList<JSONObject> mDesignersArrayList;
    /**
     * Set by the constructor; each instance uses the loader passed to it.
     */
    private ProductsLoader sProductsLoader;
    ArrayList<Response> responses = new ArrayList<>();
    /**
     * Successful responses keyed by adapter position, filled only when a 200 response arrives for
     * a holder still at that position; later binds of that position reuse it instead of
     * refetching.
     */
    HashMap<Integer, Response> responsesHash;
    /**
     * One set shared by every row: each transition resets it and then adds fade animations for the
     * holder involved.
     */
    private AnimationSet mAnimationSet;
    FirebaseCrashlytics crashlytics;
    private final String TAG = DesignerProductsAdapter.class.getSimpleName();

    public DesignerProductsAdapter(ArrayList<JSONObject> designersArrayList, ProductsLoader productsLoader) {
        mDesignersArrayList = designersArrayList;
        sProductsLoader = productsLoader;
        // The argument is only an initial capacity, so the list starts empty whatever the designer
        // count.
        responses = new ArrayList<>(mDesignersArrayList.size());
        responsesHash = new HashMap<>();
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Looks up all row views once per inflated row and acts as the ripple listener for the
     * designer header, so the header click reaches onDesignerClicked with the holder's current
     * position.
     */
    public class DesignerViewHolder extends RecyclerView.ViewHolder implements RippleView.OnRippleCompleteListener {

        RelativeLayout mDesignerInformationRLL;

        LinearLayout mProductsLL;
        HorizontalScrollView mHorizontalScrollView;

        RelativeLayout mProgressWheelRLL;

        LinearLayout mProgressWheelLL;
        MaterialProgressBar mProgressWheel;

        WrapContentDraweeView mDesignerImageView;
        TextView mDesignerNameTextView;
        RatingBar mDesignerRatingBar;

        RippleView mDesignerRippleView;

        /**
         * Replaced with a new task each time a fetch starts for this holder; the cached-response
         * branch leaves it untouched.
         */
        GetDesignerProductListAsync mGetDesignerProductListAsync;


        /*
        Views for no internet connection.
         */
        RelativeLayout mConnectionContainer;
        LinearLayout mNoInternetLL;
        RippleView mRetryButtonRippleView;

        public DesignerViewHolder(View v) {
            super(v);

            mDesignerInformationRLL = (RelativeLayout) v.findViewById(R.id.designerInformationRLL);

            mDesignerImageView = (WrapContentDraweeView) v.findViewById(R.id.designerImageView);
            mDesignerNameTextView = (TextView) v.findViewById(R.id.designerNameTextView);
            mDesignerRatingBar = (RatingBar) v.findViewById(R.id.designerRatingBar);

            mHorizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.horizontalScrollView);

            mProductsLL = (LinearLayout) v.findViewById(R.id.productsLL);

            mProgressWheelLL = (LinearLayout) v.findViewById(R.id.progressWheelLL);
            mProgressWheel = (MaterialProgressBar) v.findViewById(R.id.progressWheel);

            mProgressWheelRLL = (RelativeLayout) v.findViewById(R.id.progressWheelRLL);

            /*
            Views for no internet connection.
             */
            mConnectionContainer = (RelativeLayout) v.findViewById(R.id.connectionContainer);
            mNoInternetLL = (LinearLayout) v.findViewById(R.id.noInternetLL);
            mRetryButtonRippleView = (RippleView) v.findViewById(R.id.retry_button_ripple_container);



            mDesignerRippleView = (RippleView) v.findViewById(R.id.designerRippleView);
            mDesignerRippleView.setOnRippleCompleteListener(this);

        }

        @Override
        public void onComplete(RippleView rippleView) {
            // Clicks go to the loader of the adapter that created this holder.
            sProductsLoader.onDesignerClicked(getPosition());
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored and each holder is a
     * DesignerViewHolder; the casts in the other methods rely on this.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ConsentAdapter.inflateView(parent, R.layout.list_item_designer_products, parent, false);
        RecyclerView.ViewHolder viewHolder = new DesignerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A failure anywhere in this block skips all later steps, including the product load, so a
        // designer missing "name" or "image" leaves the row without a progress wheel or a fetch.
        try {
            JSONObject designer = mDesignersArrayList.get(position);
            String name = designer.getString("name");
            String imageUrl = designer.getString("image");

            // An empty name hides the text view, but a later non-empty name does not set it back
            // to VISIBLE, so a recycled holder keeps it hidden.
            if (!TextUtils.isEmpty(name)) {
                ((DesignerViewHolder) holder).mDesignerNameTextView.setText(name);
            } else {
                ((DesignerViewHolder) holder).mDesignerNameTextView.setVisibility(View.GONE);
            }

            // The image URL goes through Utils.addHttpSchemeIfMissing before Uri.parse, and the
            // view is told to keep a constant height.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(imageUrl));
            ((DesignerViewHolder) holder).mDesignerImageView.setCallingClass(TAG);
            ((DesignerViewHolder) holder).mDesignerImageView.setImageURI(uri);
            ((DesignerViewHolder) holder).mDesignerImageView.setConstantHeight(true);


            // A null or zero rating hides the bar; a non-numeric value makes getDouble throw,
            // which lands in the catch below and skips the load.
            if (designer.isNull("rating") || designer.getDouble("rating") == 0) {
                ((DesignerViewHolder) holder).mDesignerRatingBar.setVisibility(View.GONE);
            } else {
                // Converts through a string, so 4.5 becomes "4.5" and then 4.5f for the rating
                // bar.
                float rating = Float.parseFloat(String.valueOf(designer.getDouble("rating")));
                ((DesignerViewHolder) holder).mDesignerRatingBar.setRating(rating);
                ((DesignerViewHolder) holder).mDesignerRatingBar.setVisibility(View.VISIBLE);
            }


            /*
            Setting indeterminate progress drawable
             */
            ((DesignerViewHolder) holder).mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
            ((DesignerViewHolder) holder).mProgressWheel.setImageDrawable(null);
            // A fresh progress drawable is created on every bind; the image is cleared first so
            // the recycled holder does not show the previous drawable.
            MaterialProgressDrawable progress = new MaterialProgressDrawable(((DesignerViewHolder) holder).mProgressWheel.getContext(), ((DesignerViewHolder) holder).mProgressWheel);
            ((DesignerViewHolder) holder).mProgressWheel.setImageDrawable(progress);


            /*
            No internet LL gone in case holder is being recycled and it is in visible state.
             */
            ((DesignerViewHolder) holder).mNoInternetLL.setVisibility(View.GONE);
            ((DesignerViewHolder) holder).mRetryButtonRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    loadDesignerProductList(holder, position);
                }
            });


            // Runs on every bind, so a position with a cached response is redrawn from the cache
            // without a network call.
            loadDesignerProductList(holder, position);

        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder builder = new StringBuilder();
            // Logs the exception together with the designer's JSON serialized by Gson, through
            // CrashLogAndResponseHelpers and Crashlytics.
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, builder.append(ExtractorHelpers.appendAndNewGson(builder, TAG, " ").toJson(mDesignersArrayList.get(position))).append("\n"), crashlytics);
        }
    }

    /**
     * Takes one of two paths, depending on whether responsesHash holds a response for this
     * position.
     */
    @Override
    public void loadDesignerProductList(RecyclerView.ViewHolder holder, int position) {
        /**
         * {@responsesHash} always contains all response objects which are received.
         * Needed in case of rebinding the views after view is detached.
         */
        Response response;

        // A cache miss starts a network fetch. A hit skips the request and goes straight to the
        // success callback, which rebuilds the product cards from the stored body.
        if ((response = responsesHash.get(position)) == null) {
            // Clears animations left over from an earlier transition before this row's fades are
            // added.
            mAnimationSet.reset();
            /**
             * If the view is being bind for the first time.
             */
            try {
                // A missing or non-integer "id" throws here, before the task or the request
                // exists, so no fetch starts and the row keeps whatever panels it showed.
                int designerId = mDesignersArrayList.get(position).getInt("id");

                ((DesignerViewHolder) holder).mGetDesignerProductListAsync = new GetDesignerProductListAsync(this, holder, position);

                // The query asks for page 1 with five items per page, filtered by this designer's
                // id.
                String designerProductListUrl = "https://api.storefront.example/api/v1/search?items_per_page=5&page=1&designer_id=" + designerId;
                HashMap<String, String> headersHash = new HashMap<>();
                // The token comes from a string resource; the device id, source and app version
                // come from NetworkUtil.
                String token = Synera.getAppContext().getString(R.string.token);

                headersHash.put("Device-ID", NetworkUtil.getDeviceId(Synera.getAppContext()));
                headersHash.put("Token", token);
                headersHash.put("app_source", NetworkUtil.getSource());
                headersHash.put("app_version", NetworkUtil.getAppVersion());

                Request request = new Request.RequestBuilder(designerProductListUrl, Request.RequestTypeEnum.GET)
                        .setHeaders(headersHash)
                        .build();

                // If a previous attempt left the no-internet panel visible, it is faded out before
                // the progress wheel is faded in.
                if (((DesignerViewHolder) holder).mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mNoInternetLL));
                }

                ((DesignerViewHolder) holder).mConnectionContainer.setVisibility(View.VISIBLE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(((DesignerViewHolder) holder).mProgressWheelLL));
                // The product strip is faded out while loading so stale cards from a recycled
                // holder are not shown with the wheel.
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mHorizontalScrollView));

                ((DesignerViewHolder) holder).mGetDesignerProductListAsync.executeTask(request);
            } catch (Exception e) {
                e.printStackTrace();
                PaymentCallbacks.appendAndLog(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
        } else {
            // On a cache hit the wheel and any no-internet panel fade out and the connection
            // container is hidden before the cards are redrawn.
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mProgressWheelLL));
            if (((DesignerViewHolder) holder).mNoInternetLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mNoInternetLL));
            }

            ((DesignerViewHolder) holder).mConnectionContainer.setVisibility(View.GONE);
            onDesignerProductListLoadSuccess(response, holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDesignersArrayList.size();
    }

    /**
     * Runs both for fresh results from the async task and for cached replays from
     * loadDesignerProductList; only a 200 code is treated as success.
     */
    @Override
    public void onDesignerProductListLoadSuccess(Response response, RecyclerView.ViewHolder holder, int position) {
        Logger.d(TAG, response.getBody());
        // The holder may have been recycled for another designer while the request was in flight;
        // such a result is dropped, not cached, so that position fetches again on its next bind.
        if (holder.getPosition() != position) {
            return;
        }

        if (response.getResponseCode() == 200) {
            try {
                mAnimationSet.reset();

                // Caches the response before parsing, keyed by the position the request was made
                // for.
                responsesHash.put(position, response);
                // Gson maps the body onto SearchResults; a missing search object or designs list
                // throws and sends the row to the failure path.
                SearchResults searchResults = new Gson().fromJson(response.getBody(), SearchResults.class);
                List<Design> productsArrayList = searchResults.getSearch().getDesigns();

                LinearLayout productsLinearLayout = ((DesignerViewHolder) holder).mProductsLL;
                // Clears cards left by an earlier bind of this holder; without it a recycled row
                // would append a second designer's products after the first.
                productsLinearLayout.removeAllViews();
                String currencySymbol = null;

                try {
                    // The hex symbol is parsed base 16 into a character, so "41" gives 65 and the
                    // one-character string "A". If parsing fails, the string currency symbol is
                    // used, and if that is null or empty, the plain symbol.
                    currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(searchResults.getSearch().getHexSymbol(), 16)));
                } catch (Exception e) {
                    CrashReportManager.logException(1, TAG, "Currency Symbol Encode", e);
                    crashlytics.log(TAG + " Currency issue\n" + e.toString());
                    currencySymbol = searchResults.getSearch().getStrCurrencySymbol();
                    if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                        currencySymbol = searchResults.getSearch().getSymbol();
                    }
                }

                // Builds one card per design in response order, each inflated without attaching,
                // and adds it to the strip.
                for (int i = 0; i < productsArrayList.size(); i++) {
                    View productContainerView = LayoutInflater.from(productsLinearLayout.getContext()).inflate(R.layout.list_item_designer_products_horizontal, productsLinearLayout, false);
                    Design design = productsArrayList.get(i);
                    String title = design.getTitle();
                    String designer = design.getDesigner();
                    // The prices are stringified numbers, so the empty checks below hold whenever
                    // a value exists; a null price becomes empty and a null discount price falls
                    // back to the price.
                    String productCurrentPrice = design.getPrice() == null ? "" : String.valueOf(design.getPrice());
                    String offerPrice = design.getDiscountPrice() == null ? productCurrentPrice : String.valueOf(design.getDiscountPrice());
                    // String.valueOf gives text such as "25.0", so a 25 percent discount shows
                    // "25.0% Off"; "0" and "0.0" hide the label.
                    String productDiscount = String.valueOf(design.getDiscountPercent());
                    String smallM = Utils.addHttpSchemeIfMissing(design.getSizes().getSmallM());
                    // Captured per card so each card's click listener reports its own design id.
                    final Integer id = design.getId();

                    TextView productTitleTextView = (TextView) productContainerView.findViewById(R.id.searchResultTextView);
                    if (!TextUtils.isEmpty(title)) {
                        productTitleTextView.setVisibility(View.VISIBLE);
                        productTitleTextView.setText(title);
                    } else {
                        productTitleTextView.setVisibility(View.GONE);
                    }

                    TextView productDesignerName = (TextView) productContainerView.findViewById(R.id.searchResultDesignerTextView);
                    if (!TextUtils.isEmpty(designer)) {
                        productDesignerName.setVisibility(View.VISIBLE);
                        productDesignerName.setText(designer);
                    } else {
                        productDesignerName.setVisibility(View.GONE);
                    }

                    TextView productCurrentPriceTv = (TextView) productContainerView.findViewById(R.id.currentPriceTextView);
                    // The current price shown is the discount price when present; with price 1200
                    // and discount price 999 this shows the symbol, a space and 999.
                    if (!TextUtils.isEmpty(offerPrice)) {
                        productCurrentPriceTv.setText(currencySymbol + " " + offerPrice);
                    } else {
                        productCurrentPriceTv.setVisibility(View.GONE);
                    }

                    TextView productDiscountTv = (TextView) productContainerView.findViewById(R.id.discountTextView);
                    if (!TextUtils.isEmpty(productDiscount) && !productDiscount.equalsIgnoreCase("0") && !productDiscount.equalsIgnoreCase("0.0")) {
                        productDiscountTv.setText(productDiscount + "% Off");
                        productDiscountTv.setVisibility(View.VISIBLE);
                    } else {
                        productDiscountTv.setVisibility(View.GONE);
                    }

                    TextView productCurrentOriginalPriceTv = (TextView) productContainerView.findViewById(R.id.originalPriceTextView);
                    // The struck-through original price appears only when it differs from the
                    // offer price; in the 1200 and 999 example it shows 1200, and with no discount
                    // price the two are equal and it stays hidden.
                    if (!TextUtils.isEmpty(productCurrentPrice) && !offerPrice.equalsIgnoreCase(productCurrentPrice)) {
                        productCurrentOriginalPriceTv.setText(currencySymbol + " " + productCurrentPrice);
                        productCurrentOriginalPriceTv.setVisibility(View.VISIBLE);
                        productCurrentOriginalPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    } else {
                        productCurrentOriginalPriceTv.setVisibility(View.GONE);
                    }

                    WrapContentDraweeView productImageView = (WrapContentDraweeView) productContainerView.findViewById(R.id.searchResultImageView);
                    Uri imageUri = Uri.parse(smallM);
                    productImageView.setCallingClass(TAG);
                    productImageView.setImageURI(imageUri);
                    productImageView.setConstantHeight(true);

                    RatingBar productRatingBar = (RatingBar) productContainerView.findViewById(R.id.product_rating);
                    // A null or zero design rating hides the card's rating bar.
                    if (design.getRating() != null && design.getRating() != 0) {
                        productRatingBar.setRating(design.getRating().floatValue());
                        productRatingBar.setVisibility(View.VISIBLE);
                    } else {
                        productRatingBar.setVisibility(View.GONE);
                    }


                    RippleView rippleView = (RippleView) productContainerView.findViewById(R.id.rippleView);
                    rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            sProductsLoader.onProductClicked(id);
                        }
                    });

                    productsLinearLayout.addView(productContainerView);
                }

                // After all product cards a single "more" tile is appended, and its click reports
                // the designer's adapter position, not a design id.
                View moreContainerView = LayoutInflater.from(productsLinearLayout.getContext()).inflate(R.layout.item_list_more_products, productsLinearLayout, false);

                productsLinearLayout.addView(moreContainerView);

                RippleView moreRippleView = (RippleView) moreContainerView.findViewById(R.id.moreRippleView);
                moreRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        sProductsLoader.onMoreClicked(position);
                    }
                });


                // The wheel container and connection container are faded out only when the wheel
                // container is visible; the product strip is faded in either way.
                if (((DesignerViewHolder) holder).mProgressWheelRLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mProgressWheelRLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mConnectionContainer));
                }
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(((DesignerViewHolder) holder).mHorizontalScrollView));
                // Sends the success event only after the whole strip has been built without
                // throwing.
                tagOnProductsLoadSuccess(position);
            } catch (Exception e) {
                e.printStackTrace();
                PaymentCallbacks.appendAndLog(new StringBuilder(), TAG, " \n", e, crashlytics);
                // A 200 response whose body cannot be parsed or rendered is handled like a failed
                // request, showing the no-internet panel and sending the failure event.
                onDesignerProductListLoadFailure(response, holder, position);
            }
        } else {
            onDesignerProductListLoadFailure(response, holder, position);
        }
    }

    @Override
    public void onDesignerProductListLoadFailure(Response response, RecyclerView.ViewHolder holder, int position) {
        // Logs the response code before the position check, so stale failures are logged too.
        Logger.d(TAG, String.valueOf(response.getResponseCode()));
        // Same stale-holder guard as the success path: a failure for a holder now showing another
        // designer changes nothing.
        if (holder.getPosition() != position) {
            return;
        }

        mAnimationSet.reset();

        // The visibility check is on the wheel's outer container, but it is the inner wheel layout
        // that is faded and set to GONE.
        if (((DesignerViewHolder) holder).mProgressWheelRLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(((DesignerViewHolder) holder).mProgressWheelLL));
            ((DesignerViewHolder) holder).mProgressWheelLL.setVisibility(View.GONE);
        }
        ((DesignerViewHolder) holder).mConnectionContainer.setVisibility(View.VISIBLE);
        // The connection container is made visible and the no-internet panel is faded in; its
        // retry ripple calls loadDesignerProductList with the position captured at bind time.
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(((DesignerViewHolder) holder).mNoInternetLL));

        tagOnProductsLoadFailure(response, position);
    }

    /**
     * Sends a tracking event with the user's email key and value and the designer id; if the id
     * cannot be read, the error is logged and the event still goes out without it.
     */
    private void tagOnProductsLoadSuccess(int position) {
        HashMap<String, Object> eventHashMap = new HashMap<>();

        eventHashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        try {
            String designerId = String.valueOf(mDesignersArrayList.get(position).getInt("id"));
            eventHashMap.put("Designer Id", designerId);
        } catch (Exception e) {
            CrashReportManager.logException(0, TAG, "Designer ID issue", e);
            PaymentCallbacks.appendAndLog(new StringBuilder(), TAG, " Designer ID issue\n", e, crashlytics);
        }

        EventManager.setClevertapEvents("Designer New Products Load Success", eventHashMap);
    }

    /**
     * Same as the success event, plus the response code, the request URL and the raw response
     * body.
     */
    private void tagOnProductsLoadFailure(Response response, int position) {
        HashMap<String, Object> eventHashMap = new HashMap<>();

        eventHashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        try {
            String designerId = String.valueOf(mDesignersArrayList.get(position).getInt("id"));
            eventHashMap.put("Designer Id", designerId);
        } catch (Exception e) {
            CrashReportManager.logException(0, TAG, "Designer ID issue", e);
            PaymentCallbacks.appendAndLog(new StringBuilder(), TAG, " Designer ID issue\n", e, crashlytics);
        }

        // Reads the request from the response; the same Response object is passed to both
        // callbacks.
        eventHashMap.put("Response Code", String.valueOf(response.getResponseCode()));
        eventHashMap.put("Request URL", response.getRequest().getUrl());
        eventHashMap.put("Response", response.getBody());

        EventManager.setClevertapEvents("Designer New Products Load Failure", eventHashMap);
    }
}
