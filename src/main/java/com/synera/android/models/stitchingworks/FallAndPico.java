/*
 * Holds one entry of the Fall_and_Pico array: question, answer, image string and a charges value,
 * each read by Gson from the key in its annotation.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FallAndPico {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Unlike the other stitching entries, charges here is a single string rather than a list, so
     * the JSON must give one scalar value under this key.
     */
    @SerializedName("charges")
    @Expose
    private String charges;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getCharges() {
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

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
