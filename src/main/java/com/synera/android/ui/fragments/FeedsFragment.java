/*
 * Shows the design feed as a list of cards, one per design, and loads it a page at a time.
 * loadProductListing asks GetProductListingAsync for the page in mNextPage. onProductListingLoaded
 * appends the parsed designs to mDesigns, which FeedAdapter reads directly, and stores the next
 * page number. A scroll listener asks for more once the last card is visible; mLoading and a null
 * mNextPage turn calls that come too early or too late into no-ops. A 204 ends paging, and other
 * failures show a retry panel that calls loadProductListing again.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetProductListingAsync;
import com.synera.android.databinding.FragmentFeedsBinding;
import com.synera.android.databinding.ListItemFeedBinding;
import com.synera.android.managers.EventManager;
import com.synera.android.models.feeds.FeedDesign;
import com.synera.android.models.feeds.FeedsData;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.adapters.ProductImagePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The design feed of the home screen (GET design_feed?page=N), one card a design; the next page
 * loads when the last card comes into view.
 */
public class FeedsFragment extends Fragment implements GetProductListingAsync.ProductListingLoader {

    /**
     * The page number is appended to this string, e.g. page 3 is requested as "...page=3".
     */
    private static final String FEED_URL = "https://api.shop.example/api/v1/design_feed?page=";
    private FragmentFeedsBinding mBinding;
    /**
     * Shared with FeedAdapter and only ever appended to, so the insert notifications keep the
     * adapter's positions in step with the list.
     */
    private final List<FeedDesign> mDesigns = new ArrayList<>();
    private final FeedAdapter mAdapter = new FeedAdapter();
    /**
     * Next page to request. It becomes null when the server sends no next page or answers 204, and
     * after that no further page is requested.
     */
    private Integer mNextPage = 1;
    /**
     * True while a request is in flight, so repeated scroll events cannot ask for the same page
     * twice.
     */
    private boolean mLoading;

    public static FeedsFragment newInstance(Bundle bundle) {
        FeedsFragment fragment = new FeedsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFeedsBinding.inflate(inflater, container, false);
        mBinding.newProductAvailableTextView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event. With 20 designs, showing position 19 asks for the
                // next page, and further calls are ignored by the guards in loadProductListing.
                if (layoutManager.findLastVisibleItemPosition() >= mDesigns.size() - 1) {
                    loadProductListing();
                }
            }
        });
        // Asks for the first page when the view is created; the scroll listener asks for the pages
        // after it.
        loadProductListing();
        return mBinding.getRoot();
    }

    @Override
    public void loadProductListing() {
        if (mLoading || mNextPage == null) {
            return;
        }
        mLoading = true;
        // The full-screen loading panel appears only while the list is empty; later pages load
        // behind the cards already shown.
        mBinding.connectionContainer.getRoot().setVisibility(mDesigns.isEmpty() ? View.VISIBLE : View.GONE);
        new GetProductListingAsync(this).executeTask(new Request.RequestBuilder(FEED_URL + mNextPage,
                Request.RequestTypeEnum.GET).setHeaders(Headers.getRequestHeaders()).build());
    }

    @Override
    public void onProductListingLoaded(Response response) {
        if (!isAdded()) {
            return;
        }
        mLoading = false;
        // Any code other than 200, including 204, goes through the failure path, which decides
        // between end of feed and error.
        if (response.getResponseCode() != 200) {
            onProductListingLoadFailed(response);
            return;
        }
        FeedsData data = new Gson().fromJson(response.getBody(), FeedsData.class);
        // The insert position is taken before appending, e.g. 20 cards plus 10 new ones notifies
        // the range starting at 20 with count 10.
        int start = mDesigns.size();
        mDesigns.addAll(data.getDesigns());
        // A null next page from the server ends paging just as a 204 does.
        mNextPage = data.getNextPage();
        mAdapter.notifyItemRangeInserted(start, data.getDesigns().size());
        onProductListingPostLoad();
    }

    @Override
    public void onProductListingPostLoad() {
        // Hides the loading panel after a page has been appended or the end of the feed has been
        // reached.
        mBinding.connectionContainer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onProductListingLoadFailed(Response response) {
        if (!isAdded()) {
            return;
        }
        mLoading = false;
        // 204 (no content) means the feed has no more pages: paging stops and no error is shown.
        if (response.getResponseCode() == 204) {
            mNextPage = null;
            onProductListingPostLoad();
        } else {
            couldNotLoadProductListing();
        }
    }

    @Override
    public void couldNotLoadProductListing() {
        // mLoading has already been cleared, so Retry can start a new request at once.
        mBinding.connectionContainer.progressWheelLL.setVisibility(View.GONE);
        mBinding.connectionContainer.noInternetLL.setVisibility(View.VISIBLE);
        mBinding.connectionContainer.retryButtonRippleContainer.setOnRippleCompleteListener(rippleView -> loadProductListing());
    }

    /**
     * Checks for null because the binding exists only after onCreateView; it scrolls both the list
     * and the outer scrolling container back to the top.
     */
    public void moveToTop() {
        if (mBinding != null) {
            mBinding.recyclerView.scrollToPosition(0);
            mBinding.scrollingContainer.scrollTo(0, 0);
        }
    }

    /**
     * Tags the "Feed Share Product Clicked" analytics event with the given share type as its
     * "type" property.
     */
    public void tagEventForShareProductClicked(String type) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("type", type);
        EventManager.tagEvent("Feed Share Product Clicked", properties);
    }

    /**
     * Opens the product detail screen with the design id as a string, its title, and "Feed" as the
     * listing type.
     */
    private void openProduct(FeedDesign design) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", String.valueOf(design.getId()));
        bundle.putString("productTitle", design.getTitle());
        bundle.putString("listingType", "Feed");
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds cards straight from mDesigns, so its item count always follows the fragment's list.
     */
    private class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListItemFeedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FeedDesign design = mDesigns.get(position);
            ListItemFeedBinding b = holder.mBinding;
            String symbol = Utils.getCurrencySymbol(design.getHexSymbol(), design.getStringSymbol(), design.getSymbol());
            b.feedProductNameTextView.setText(design.getTitle());
            b.feedDesignerNameTextView.setText(design.getDesigner());
            // intValue drops the fraction, e.g. a discount price of 1299.75 shows as the symbol
            // followed by "1299".
            b.feedProductPriceTextView.setText(symbol + design.getDiscountPrice().intValue());
            // Shown only for a positive percent, e.g. 30 gives "30% OFF"; a null or zero percent
            // gives an empty string.
            b.feedProductDiscountTextView.setText(design.getDiscountPercent() != null && design.getDiscountPercent() > 0
                    ? design.getDiscountPercent() + "% OFF" : "");
            b.feedRatingBar.setRating(design.getAverageRating() != null ? design.getAverageRating() : 0f);
            // Boolean.TRUE.equals treats a null flag as false and hides the badge.
            b.syneraCertifiedImageView.setVisibility(Boolean.TRUE.equals(design.getSyneraCertified()) ? View.VISIBLE : View.GONE);
            // Offer text and countdown views are hidden on every feed card.
            b.productOfferTextView.setVisibility(View.GONE);
            b.countDownTimerTextView.setVisibility(View.GONE);
            b.countDownTimerTextViewCounter.setVisibility(View.GONE);
            // Each branch sets the controller, so a recycled card never keeps the previous
            // design's designer image.
            if (design.getDesignerImage() != null) {
                Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(design.getDesignerImage()));
                b.feedDesignerImageView.setController(FrescoUtils.getDraweeController(b.feedDesignerImageView, uri, "FeedsFragment"));
            } else {
                b.feedDesignerImageView.setController(null);
            }
            // Setting a null adapter when there are no images clears a pager left over from a
            // recycled card.
            if (design.getImages() != null && !design.getImages().isEmpty()) {
                b.productImageViewPager.setAdapter(new ProductImagePagerAdapter(design.getImages(), false, getActivity(),
                        String.valueOf(design.getId()), design.getSyneraCertified()));
            } else {
                b.productImageViewPager.setAdapter(null);
            }
            // Both the info area and the title open the same product.
            b.productInfoRippleView.setOnClickListener(v -> openProduct(design));
            b.feedProductNameTextView.setOnClickListener(v -> openProduct(design));
        }

        @Override
        public int getItemCount() {
            return mDesigns.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListItemFeedBinding mBinding;

            Holder(ListItemFeedBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
