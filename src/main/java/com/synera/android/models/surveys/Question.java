/*
 * Models one question that can hold further questions under "child", forming a tree of any depth,
 * plus a local selected flag that stays outside the JSON mapping.
 */
package com.synera.android.models.surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question {

    /**
     * Defaults to an empty list, so a leaf question with no "child" key can be walked without a
     * null check.
     */
    @SerializedName("child")
    @Expose
    private List<Question> childQuestions = new ArrayList<>();
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("type")
    @Expose
    private String type;
    private Boolean selected = false;

    /**
     * 
     * @return
     *     The childQuestions
     */
    public List<Question> getChildQuestions() {
        return childQuestions;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The question
     */
    public String getQuestion() {
        return question;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param childQuestions
     *     The child
     */
    public void setChildQuestions(List<Question> childQuestions) {
        this.childQuestions = childQuestions;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param question
     *     The question
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Accepts null, after which unboxing getSelected() into a boolean throws NullPointerException.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
