/*
 * Holds one entry of the Contact_Us array in StitchingInformation: a question, its answer and a
 * list of contact number strings, each filled by Gson from the key named in its annotation.
 */
package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactU {

    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Null unless the JSON supplies contact_numbers; the getter and setter share the list
     * reference without copying it.
     */
    @SerializedName("contact_numbers")
    @Expose
    private List<String> contactNumbers = null;
    @SerializedName("question")
    @Expose
    private String question;

    public String getAnswer() {
        return answer;
    }

    public List<String> getContactNumbers() {
        return contactNumbers;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContactNumbers(List<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
