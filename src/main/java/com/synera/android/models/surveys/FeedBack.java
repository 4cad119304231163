/*
 * Holds the Gson-mapped feedback payload for one order: its Headings, its list of LineItem
 * objects, a list of review Question objects and a Survey read from the "survey_questions" key. No
 * value is checked or derived here; each accessor reads or writes one field directly. Getters
 * return the stored object itself, so changing a returned list changes this instance.
 */
package com.synera.android.models.surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedBack {

    /**
     * Boxed, so it is null when the key is missing, and unboxing it straight into a boolean then
     * throws NullPointerException.
     */
    @SerializedName("feedback_eligibility")
    @Expose
    private Boolean feedbackEligibility;
    @SerializedName("headings")
    @Expose
    private Headings headings;
    /**
     * Starts as an empty list, so a response without "line_items" still yields a list that can be
     * looped over, as long as Gson builds the object through the default constructor; calling
     * setLineItems(null) removes that.
     */
    @SerializedName("line_items")
    @Expose
    private List<LineItem> lineItems = new ArrayList<LineItem>();
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * Has no initializer, unlike lineItems, so it stays null when "review_questions" is absent and
     * callers must check before iterating.
     */
    @SerializedName("review_questions")
    @Expose
    private List<Question> reviewQuestions;
    @SerializedName("survey_questions")
    @Expose
    private Survey survey;

    /**
     * 
     * @return
     *     The feedbackEligibility
     */
    public Boolean getFeedbackEligibility() {
        return feedbackEligibility;
    }

    /**
     * 
     * @return
     *     The headings
     */
    public Headings getHeadings() {
        return headings;
    }

    /**
     * 
     * @return
     *     The lineItems
     */
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     * 
     * @return
     *     The reviewQuestions
     */
    public List<Question> getReviewQuestions() {
        return reviewQuestions;
    }

    /**
     * 
     * @return
     *     The survey
     */
    public Survey getSurvey() {
        return survey;
    }

    /**
     * 
     * @param feedbackEligibility
     *     The feedback_eligibility
     */
    public void setFeedbackGiven(Boolean feedbackEligibility) {
        this.feedbackEligibility = feedbackEligibility;
    }

    /**
     * 
     * @param headings
     *     The headings
     */
    public void setHeading(Headings headings) {
        this.headings = headings;
    }

    /**
     * 
     * @param lineItems
     *     The line_items
     */
    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    /**
     * 
     * @param orderId
     *     The order_id
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @param reviewQuestions
     *     The review_questions
     */
    public void setReviewQuestions(List<Question> reviewQuestions) {
        this.reviewQuestions = reviewQuestions;
    }

    /**
     * 
     * @param survey
     *     The survey
     */
    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

}
