/*
 * Groups survey questions into three lists, promoters, detractors and neutral, each read from the
 * JSON key of the same name; FeedBack reaches this object through its survey field.
 */
package com.synera.android.models.surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Survey {

    /**
     * All three lists start empty, so a group missing from the response reads as an empty list
     * rather than null; passing null to a setter replaces that empty list.
     */
    @SerializedName("promoters")
    @Expose
    private List<Question> promoters = new ArrayList<Question>();

    @SerializedName("detractors")
    @Expose
    private List<Question> detractors = new ArrayList<>();
    @SerializedName("neutral")
    @Expose
    private List<Question> neutral = new ArrayList<>();

    /**
     * 
     * @return
     *     The detractors
     */
    public List<Question> getDetractors() {
        return detractors;
    }

    /**
     * 
     * @return
     *     The neutral
     */
    public List<Question> getNeutral() {
        return neutral;
    }

    /**
     * 
     * @return
     *     The promoters
     */
    public List<Question> getPromoters() {
        return promoters;
    }

    /**
     * 
     * @param detractors
     *     The detractors
     */
    public void setDetractors(List<Question> detractors) {
        this.detractors = detractors;
    }

    /**
     * 
     * @param neutral
     *     The neutral
     */
    public void setNeutral(List<Question> neutral) {
        this.neutral = neutral;
    }

    /**
     * 
     * @param promoters
     *     The promoters
     */
    public void setPromoters(List<Question> promoters) {
        this.promoters = promoters;
    }

}
