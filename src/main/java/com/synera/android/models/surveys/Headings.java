/*
 * Carries the display strings for a feedback view: one heading for the line items, one for the
 * survey, and three sub-headings named after the same groups (detractors, promoters, neutral) that
 * Survey uses for its question lists. Each field is a String read from a snake_case JSON key and
 * is null when that key is missing, so code that shows these strings needs its own fallback.
 * Nothing in the class ties a sub-heading to the Survey list with the same group name, so the
 * caller does the matching.
 */
package com.synera.android.models.surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Headings {

    /**
     * The JSON key is written "lineitem" with no underscore between the two words, and Gson fills
     * this field only when the response uses that exact spelling.
     */
    @SerializedName("lineitem_heading")
    @Expose
    private String lineitemHeading;
    @SerializedName("survey_heading")
    @Expose
    private String surveyHeading;
    /**
     * The three sub-heading keys share one pattern, a group name followed by "_sub_heading".
     */
    @SerializedName("detractors_sub_heading")
    @Expose
    private String detractorsSubHeading;
    @SerializedName("promoters_sub_heading")
    @Expose
    private String promotersSubHeading;
    @SerializedName("neutral_sub_heading")
    @Expose
    private String neutralSubHeading;

    /**
     * 
     * @return
     *     The lineitemHeading
     */
    public String getLineitemHeading() {
        return lineitemHeading;
    }

    /**
     * 
     * @return
     *     The surveyHeading
     */
    public String getSurveyHeading() {
        return surveyHeading;
    }

    /**
     * 
     * @return
     *     The detractorsSubHeading
     */
    public String getDetractorsSubHeading() {
        return detractorsSubHeading;
    }

    /**
     * 
     * @return
     *     The promotersSubHeading
     */
    public String getPromotersSubHeading() {
        return promotersSubHeading;
    }

    /**
     * 
     * @return
     *     The neutralSubHeading
     */
    public String getNeutralSubHeading() {
        return neutralSubHeading;
    }

    /**
     * 
     * @param lineitemHeading
     *     The lineitem_heading
     */
    public void setLineitemHeading(String lineitemHeading) {
        this.lineitemHeading = lineitemHeading;
    }

    /**
     * 
     * @param surveyHeading
     *     The survey_heading
     */
    public void setSurveyHeading(String surveyHeading) {
        this.surveyHeading = surveyHeading;
    }

    /**
     * 
     * @param detractorsSubHeading
     *     The detractors_sub_heading
     */
    public void setDetractorsSubHeading(String detractorsSubHeading) {
        this.detractorsSubHeading = detractorsSubHeading;
    }

    /**
     * 
     * @param promotersSubHeading
     *     The promoters_sub_heading
     */
    public void setPromotersSubHeading(String promotersSubHeading) {
        this.promotersSubHeading = promotersSubHeading;
    }

    /**
     * 
     * @param neutralSubHeading
     *     The neutral_sub_heading
     */
    public void setNeutralSubHeading(String neutralSubHeading) {
        this.neutralSubHeading = neutralSubHeading;
    }

}
