package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * One range filter group. keys holds the range key model, and list holds the selectable ranges.
 */
public class RangeFilter {

    @Expose
    private Keys keys;
    @Expose
    private String name;
    @Expose
    private String position;
    private Boolean selected=false;
    // the element type is this package's List model, not java.util.List
    @Expose
    private java.util.List<List> list = new ArrayList<>();

    /**
     *
     * @return
     * The keys
     */
    public Keys getKeys() {
        return keys;
    }

    /**
     *
     * @return
     * The list
     */
    public java.util.List<List> getList() {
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
     * @param keys
     * The keys
     */
    public void setKeys(Keys keys) {
        this.keys = keys;
    }

    /**
     *
     * @param list
     * The list
     */
    public void setList(java.util.List<List> list) {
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
