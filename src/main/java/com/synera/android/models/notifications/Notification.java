/*
 * Gson-mapped notification: id, message, priority, active flag, update key, target, in-app value,
 * redirect target, international flag and title. Each camelCase field is bound to its snake_case
 * JSON key. All fields are boxed or String types, so any key missing from the response reads back
 * as null.
 */
package com.synera.android.models.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Integer, so an absent priority is null rather than 0, and any sort by it needs a rule for
     * null.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * Boolean, so unboxing getActive() directly in a condition throws NullPointerException when
     * the key was absent; Boolean.TRUE.equals(getActive()) treats null as false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("update_key")
    @Expose
    private Integer updateKey;
    @SerializedName("notification_for")
    @Expose
    private String notificationFor;
    /**
     * in_app is text, unlike the Boolean active and international fields, so its value must be
     * compared as a string.
     */
    @SerializedName("in_app")
    @Expose
    private String inApp;
    @SerializedName("redirect_to")
    @Expose
    private String redirectTo;
    @SerializedName("international")
    @Expose
    private Boolean international;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getUpdateKey() {
        return updateKey;
    }

    public void setUpdateKey(Integer updateKey) {
        this.updateKey = updateKey;
    }

    public String getNotificationFor() {
        return notificationFor;
    }

    public void setNotificationFor(String notificationFor) {
        this.notificationFor = notificationFor;
    }

    public String getInApp() {
        return inApp;
    }

    public void setInApp(String inApp) {
        this.inApp = inApp;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public Boolean getInternational() {
        return international;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
