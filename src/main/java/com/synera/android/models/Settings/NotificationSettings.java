/*
 * Gson wrapper around the settings object of a reply; getSettings returns it, or null when the key
 * is absent.
 */
package com.synera.android.models.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @SerializedName("settings")
    @Expose
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }
}
