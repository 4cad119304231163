/*
 * Holds one entry of the Lahenga_Stitching array: question, answer, image string and a list of
 * Charge__ price pairs, with Gson matching each field to its annotated key.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LahengaStitching {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Null when "charges" is absent; the getter returns the stored list itself, so changes made
     * through it alter this object.
     */
    @SerializedName("charges")
    @Expose
    private List<Charge__> charges = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public List<Charge__> getCharges() {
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

    public void setCharges(List<Charge__> charges) {
        this.charges = charges;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
