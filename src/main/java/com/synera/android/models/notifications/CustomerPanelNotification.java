/*
 * Gson wrapper whose single field takes the customer_panel_notification array as Notification
 * objects.
 */
package com.synera.android.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerPanelNotification {

    /**
     * Defaults to null, not an empty list, so callers must check for null when the key is absent.
     */
    @SerializedName("customer_panel_notification")
    @Expose
    private List<Notification> customerPanelNotification = null;

    public List<Notification> getCustomerPanelNotification() {
        return customerPanelNotification;
    }

    public void setCustomerPanelNotification(List<Notification> customerPanelNotification) {
        this.customerPanelNotification = customerPanelNotification;
    }

}
