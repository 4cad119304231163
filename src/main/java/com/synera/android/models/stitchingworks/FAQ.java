/*
 * Holds one entry of the FAQs array: a question and answer plus up to three price tables, one each
 * for blouse, dress and lehenga, that Gson builds from the matching JSON keys. The table types
 * here are the *StitchingCharge classes, separate from the Charge classes used by BlouseStitching,
 * DressStitching and LahengaStitching.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQ {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Each of these three lists is null, not empty, when its key is missing, so a FAQ with only
     * question and answer leaves all three null and callers must check before iterating.
     */
    @SerializedName("blouse_stitching_charges")
    @Expose
    private List<BlouseStitchingCharge> blouseStitchingCharges = null;
    @SerializedName("dress_stitching_charges")
    @Expose
    private List<DressStitchingCharge> dressStitchingCharges = null;
    @SerializedName("lehenga_stitching_charges")
    @Expose
    private List<LehengaStitchingCharge> lehengaStitchingCharges = null;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public List<BlouseStitchingCharge> getBlouseStitchingCharges() {
        return blouseStitchingCharges;
    }

    public List<DressStitchingCharge> getDressStitchingCharges() {
        return dressStitchingCharges;
    }

    public List<LehengaStitchingCharge> getLehengaStitchingCharges() {
        return lehengaStitchingCharges;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBlouseStitchingCharges(List<BlouseStitchingCharge> blouseStitchingCharges) {
        this.blouseStitchingCharges = blouseStitchingCharges;
    }

    public void setDressStitchingCharges(List<DressStitchingCharge> dressStitchingCharges) {
        this.dressStitchingCharges = dressStitchingCharges;
    }

    public void setLehengaStitchingCharges(List<LehengaStitchingCharge> lehengaStitchingCharges) {
        this.lehengaStitchingCharges = lehengaStitchingCharges;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
