/*
 * Shows nine notification switches in four groups, each under a parent switch that mirrors whether
 * any of its children is on, and keeps them in step with the server. loadNotificationSettings
 * shows the progress view and fetches the settings. On a 200 reply it fills the switches, stores
 * the reply in preferences and shows the content; the retry button repeats the load. Saving sends
 * every child switch with PUT and stores the server's reply on 200. Error replies show the first
 * message from the body's error list.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.async.NotificationSettings.NotificationSettingsAsync;
import com.synera.android.async.NotificationSettings.SaveNotificationSettingsAsync;
import com.synera.android.databinding.FragmentNotificationSettingsBinding;
import com.synera.android.models.Settings.NotificationSettings;
import com.synera.android.models.Settings.Settings;
import com.synera.android.models.login.LoginErrors;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which push notifications the user gets: loads user/notification_settings, saves the switches to
 * user/update_notification_settings and keeps the saved settings in preferences, where the push
 * receivers read them to suppress the types switched off.
 */
public class NotificationSettingsActivity extends BaseMenuActivity implements
        NotificationSettingsAsync.NotificationSettingsLoader, SaveNotificationSettingsAsync.SaveNotificationSettingsLoader {

    private FragmentNotificationSettingsBinding mBinding;
    /**
     * Filled in onCreate; the order of the children must match the order of values in
     * onNotificationSettingsLoaded.
     */
    private CheckBox[][] mGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_ToolBar2);
        super.onCreate(savedInstanceState);
        mBinding = FragmentNotificationSettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setTitle("Notification Settings");
        setupActionBarBackButton();
        // Each group: its parent switch first, then the switches it turns on and off.
        mGroups = new CheckBox[][]{
                {mBinding.parentDesignerCheckBox, mBinding.designerCouponsCheckBox, mBinding.designerNewUploadsCheckbox, mBinding.designerHotSellingCheckBox},
                {mBinding.parentPriceDropCheckBox, mBinding.cartPriceDropCheckBox, mBinding.wishlistPriceDropCheckBox},
                {mBinding.parentQuantityDropCheckBox, mBinding.cartQuantityDropWishlistCheckBox, mBinding.wishlistQuantityDropWishlistCheckBox},
                {mBinding.parentUserCheckBox, mBinding.userRatedDesignsCheckBox, mBinding.userWishlistCheckBox}};
        // A parent click sets every child to the parent's new state, and a child click recomputes
        // the parent from its siblings. So turning a parent off and on again turns all its
        // children on.
        for (CheckBox[] group : mGroups) {
            group[0].setOnClickListener(v -> {
                for (int i = 1; i < group.length; i++) group[i].setChecked(group[0].isChecked());
            });
            for (int i = 1; i < group.length; i++) {
                group[i].setOnClickListener(v -> updateParent(group));
            }
        }
        mBinding.saveSettingsRippleView.setOnRippleCompleteListener(rippleView -> saveNotificationSettings());
        mBinding.connectionContainer.retryButton.setOnClickListener(v -> loadNotificationSettings());
        loadNotificationSettings();
    }

    /**
     * The parent is on when at least one child is on. In the price-drop group, cart off and
     * wishlist on gives a checked parent; both off clears it. setChecked fires no click listener,
     * so this does not cascade back to the children.
     */
    private static void updateParent(CheckBox[] group) {
        boolean any = false;
        for (int i = 1; i < group.length; i++) any |= group[i].isChecked();
        group[0].setChecked(any);
    }

    /**
     * There are three states: loading shows only the progress wheel, a non-null error shows only
     * the message area, and neither shows the switches and the save button.
     */
    private void showState(boolean loading, String error) {
        boolean content = !loading && error == null;
        mBinding.settingsScrollView.setVisibility(content ? View.VISIBLE : View.GONE);
        mBinding.saveSettingsLL.setVisibility(content ? View.VISIBLE : View.GONE);
        mBinding.connectionContainer.getRoot().setVisibility(content ? View.GONE : View.VISIBLE);
        mBinding.connectionContainer.progressWheelLL.setVisibility(loading ? View.VISIBLE : View.GONE);
        mBinding.connectionContainer.noInternetLL.setVisibility(error != null ? View.VISIBLE : View.GONE);
        mBinding.connectionContainer.errorMessageText.setText(error);
    }

    @Override
    public void loadNotificationSettings() {
        showState(true, null);
        Request request = new Request.RequestBuilder(ApiUrls.API_NOTIFICATION_SETTINGS, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders())
                .build();
        new NotificationSettingsAsync(this).executeTask(request);
    }

    @Override
    public void onNotificationSettingsLoaded(Response response) {
        if (isFinishing()) return;
        // Any code other than 200 shows serverError's text instead of the switches.
        if (response.getResponseCode() != 200) {
            showState(false, serverError(response));
            return;
        }
        Settings settings = new Gson().fromJson(response.getBody(), NotificationSettings.class).getSettings();
        // The raw body is stored, and only after the code is 200.
        mSharedPreferencesManager.setNotificationSettings(response.getBody());
        // Nine values in group order, matching mGroups row by row: three designer, two price-drop,
        // two quantity-drop and two user switches.
        Boolean[] values = {settings.getDesignerCoupon(), settings.getDesignerNewUploads(), settings.getDesignerWeeklyHotSelling(),
                settings.getPriceDropCart(), settings.getPriceDropWishlist(),
                settings.getQuantityDropCart(), settings.getQuantityDropWishlist(),
                settings.getUserRatedDesigns(), settings.getUserWishlist()};
        int v = 0;
        for (CheckBox[] group : mGroups) {
            // Only an explicit false turns a switch off; a missing (null) value shows as on. v
            // keeps advancing across groups, so the second group starts reading at index 3.
            for (int i = 1; i < group.length; i++) group[i].setChecked(!Boolean.FALSE.equals(values[v++]));
            // Each parent is set from its children once its group is filled.
            updateParent(group);
        }
        showState(false, null);
    }

    @Override
    public void onNotificationSettingsLoadingFailed(Response response) {
        if (!isFinishing()) showState(false, getString(R.string.no_internet));
    }

    @Override
    public void saveNotificationSettings() {
        // Child switches are read directly; parents are not sent, since they only reflect their
        // children.
        JSONObject settings = new JSONObject();
        try {
            settings.put("designer_coupon", mBinding.designerCouponsCheckBox.isChecked());
            settings.put("designer_new_uploads", mBinding.designerNewUploadsCheckbox.isChecked());
            settings.put("designer_weekly_hot_selling", mBinding.designerHotSellingCheckBox.isChecked());
            settings.put("price_drop_cart", mBinding.cartPriceDropCheckBox.isChecked());
            settings.put("price_drop_wishlist", mBinding.wishlistPriceDropCheckBox.isChecked());
            settings.put("quantity_drop_cart", mBinding.cartQuantityDropWishlistCheckBox.isChecked());
            settings.put("quantity_drop_wishlist", mBinding.wishlistQuantityDropWishlistCheckBox.isChecked());
            settings.put("user_rated_designs", mBinding.userRatedDesignsCheckBox.isChecked());
            settings.put("user_wishlist", mBinding.userWishlistCheckBox.isChecked());
            // The body is {"settings": {...}} with the nine booleans, sent as JSON with PUT.
            Request request = new Request.RequestBuilder(ApiUrls.API_UPDATE_NOTIFICATION_SETTINGS, Request.RequestTypeEnum.PUT)
                    .setHeaders(Headers.getRequestHeaders())
                    .setBodyJson(new JSONObject().put("settings", settings))
                    .build();
            new SaveNotificationSettingsAsync(this).executeTask(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSettingsSaveSuccess(Response response) {
        if (isFinishing()) return;
        // Only a 200 reply replaces the stored settings; any other code keeps the earlier copy and
        // shows the server's message.
        if (response.getResponseCode() == 200) {
            mSharedPreferencesManager.setNotificationSettings(response.getBody());
            Toast.makeText(this, "Notification settings saved", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, serverError(response), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSettingsSaveFailure(Response response) {
        if (!isFinishing()) Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
    }

    private String serverError(Response response) {
        try {
            // Takes the first entry of the errors list. A null or unparsable body, a missing list
            // or an empty one all throw and fall back to the generic message.
            return new Gson().fromJson(response.getBody(), LoginErrors.class).getErrors().get(0);
        } catch (Exception e) {
            return getString(R.string.something_went_wrong);
        }
    }
}
