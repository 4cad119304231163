/*
 * Shows the saved cart as a card holding a horizontal list of line items and a proceed-to-checkout
 * button. The cart is not passed in: each call to setupCartItems re-reads the cached cart JSON
 * from SharedPreferencesManager, parses it into a Cart and hands its line items to a fresh
 * HorizontalRecyclerAdapter. The layout manager and item decoration are set once in the
 * constructor. The title, button listener and adapter are set on every bind. Checkout clicks open
 * the cart screen and log a board event.
 */
package com.synera.android.ui.widgets.home;

import app.adapters.ConsentAdapter;
import app.adapters.MultiAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.android.R;
import com.synera.android.Utils.CardUtils;
import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.events.HomePageEvents;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.homepage.HomepageWidget;
import com.synera.android.ui.adapters.home.HorizontalRecyclerAdapter;
import com.synera.android.ui.decorations.HorizontalBlockItemDecoration;

import java.util.List;

public class CartWidget extends RecyclerView.ViewHolder {
    private TextView widgetTitle;
    private RecyclerView scrollContainer;
    private Button proceedToCheckoutBt;

    private CartWidget(View itemView) {
        super(itemView);
        CardView cardLayout = (CardView) itemView.findViewById(R.id.card_layout);
        widgetTitle = (TextView) itemView.findViewById(R.id.widget_title);
        scrollContainer = (RecyclerView) itemView.findViewById(R.id.scroll_container);
        proceedToCheckoutBt = (Button) itemView.findViewById(R.id.proceed_to_checkout);
        CardUtils.setPreLollipopConfig(cardLayout);
        setUpLayoutManager();
    }

    /**
     * Returns null when the cached JSON is blank, and otherwise whatever the parser yields.
     * Because it is static, it can be read without a bound holder.
     */
    public static Cart getCart() {
        SharedPreferencesManager spManager = SharedPreferencesManager.getInstance();
        String cartJson = spManager.getCartResponseCache();
        Cart cart = null;
        if (!StringUtils.isBlank(cartJson)) {
            cart = MultiAdapter.fromJson2(Cart.class, cartJson);
        }
        return cart;
    }

    /**
     * Yields null when there is no cached cart, and that null list is passed straight to the
     * adapter.
     */
    private List<LineItem> getCartItems() {
        Cart cart = getCart();
        List<LineItem> lineItems = null;
        if(null != cart) {
            lineItems = cart.getLineItems();
        }
        return lineItems;
    }

    private void handleCheckoutClick(View view) {
        // Uses the button's context, not the clicked view's, for the redirect to the cart screen,
        // and then tags the view-cart event.
        HomePageRedirectionUtil.redirectCart(proceedToCheckoutBt.getContext());
        HomePageEvents.tagBoardViewCartClick();
    }

    private void setUpLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(scrollContainer.getContext(), LinearLayoutManager.HORIZONTAL, false);
        scrollContainer.setLayoutManager(layoutManager);

        // Added in the constructor, which runs once per holder, so rebinding never stacks extra
        // decorations.
        RecyclerView.ItemDecoration itemDecorator = new HorizontalBlockItemDecoration(0.85f, 0);
        scrollContainer.addItemDecoration(itemDecorator);
    }

    private void setupButton() {
        // Reset on every bind; setting a new listener replaces the old one.
        proceedToCheckoutBt.setOnClickListener(this::handleCheckoutClick);
    }

    public static CartWidget viewInflate(ViewGroup parent) {
        View v = ConsentAdapter.inflateView(parent, R.layout.widget_cart, parent, false);
        return new CartWidget(v);
    }

    public void setTitle(String title, boolean display) {
        if (StringUtils.isBlank(title) || !display) {
            widgetTitle.setVisibility(View.GONE);
        } else {
            widgetTitle.setVisibility(View.VISIBLE);
            widgetTitle.setText(title);
        }
    }

    public void setupCartItems(HomepageWidget cartBoard, String clickSource) {
        setTitle(cartBoard.getName(), cartBoard.shouldDisplayItem());
        setupButton();
        // Passes first argument 2 and null callouts to the shared horizontal adapter. A new
        // adapter is built on each bind, which also re-reads the cart.
        RecyclerView.Adapter adapter = new HorizontalRecyclerAdapter(2 ,getCartItems(), cartBoard, null, clickSource);
        scrollContainer.setAdapter(adapter);
    }

    public static void onCheckoutClicked(CartWidget widget, View view) {
        widget.handleCheckoutClick(view);
    }
}
