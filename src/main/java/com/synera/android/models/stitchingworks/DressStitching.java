/*
 * Holds one entry of the Dress_Stitching array: question, answer, image string and a list of
 * Charge_ price pairs, mapped by Gson through the key in each annotation.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DressStitching {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * The element type is Charge_, not Charge, so the dress and blouse price lists parse into
     * different classes with the same two keys; the list is null if "charges" is absent.
     */
    @SerializedName("charges")
    @Expose
    private List<Charge_> charges = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public List<Charge_> getCharges() {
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

    public void setCharges(List<Charge_> charges) {
        this.charges = charges;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
