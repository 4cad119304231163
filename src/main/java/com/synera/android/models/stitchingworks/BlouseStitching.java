/*
 * Holds one entry of the Blouse_Stitching array that Gson fills from JSON: a question, its answer,
 * an image string and a list of Charge price pairs, each field bound to the exact JSON key in its
 * annotation.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlouseStitching {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Stays null when the JSON omits "charges"; getCharges returns this same list reference rather
     * than a copy.
     */
    @SerializedName("charges")
    @Expose
    private List<Charge> charges = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public List<Charge> getCharges() {
        return charges;
    }

    public String getImage() {
        return image;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
