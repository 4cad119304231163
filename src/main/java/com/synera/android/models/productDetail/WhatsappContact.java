package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a contact card; every field is a String, including the mobile number, so leading
 * zeros and symbols are kept as sent.
 */
public class WhatsappContact {

    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("email_id")
    private String emailId;
    @Expose
    @SerializedName("job_title")
    private String jobTitle;
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * @return The company
     */
    public String getCompany() {
        return company;
    }

    /**
     * @return The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return The emailId
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return The jobTitle
     */
    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * @return The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @param company The company
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * @param displayName The display_name
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param emailId The email_id
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * @param jobTitle The job_title
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * @param mobileNumber The mobile_number
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
