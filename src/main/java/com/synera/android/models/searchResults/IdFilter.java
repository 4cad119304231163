package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One id-based filter group. Its options are in list, which is typed by the List_ model class, not
 * java.util.List.
 */
public class IdFilter {

    @Expose
    private String key;
    @Expose
    private String name;
    @Expose
    private String position;
    @Expose
    private List<List_> list = new ArrayList<List_>();
    private Boolean filterApplied=false;
    private Boolean selected=false;

    public Boolean getFilterApplied() {
        return filterApplied;
    }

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
    public List<List_> getList() {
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

    public void setFilterApplied(Boolean filterApplied) {
        this.filterApplied = filterApplied;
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
    public void setList(List<List_> list) {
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
