package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort options for a search. The list elements are the List__ model class, not nested
 * java.util.List values.
 */
public class Sorts {

    @Expose
    private String key;
    @Expose
    private List<List__> list = new ArrayList<List__>();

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
    public List<List__> getList() {
        return list;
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
    public void setList(List<List__> list) {
        this.list = list;
    }

}
