package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One gender filter group. Only the annotated fields come from JSON, and selected is client-side
 * state.
 */
public class GenderFilter {


    @Expose
    private String key;
    @Expose
    private String name;
    /**
     * position is a String, so sorting groups by it compares text, not numbers: "10" sorts before
     * "2".
     */
    @Expose
    private String position;
    @Expose
    private List<GenderFilterSubList> list = new ArrayList<GenderFilterSubList>();
    private Boolean selected=false;

    /**
     *
     * @return
     * The key
     */
    public String getKey() {
        return key;
    }

    /**
     *
     * @return
     * The list
     */
    public List<GenderFilterSubList> getList() {
        return list;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return
     * The position
     */
    public String getPosition() {
        return position;
    }

    /**
     *
     * @return
     * The selected
     */
    public Boolean getSelected() {
        return selected;
    }

    /**
     *
     * @param key
     * The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     *
     * @param list
     * The list
     */
    public void setList(List<GenderFilterSubList> list) {
        this.list = list;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @param position
     * The position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     *
     * @param selected
     * The selected
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
