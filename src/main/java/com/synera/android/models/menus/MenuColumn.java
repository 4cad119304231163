package com.synera.android.models.menus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a Menu. Its items come from the JSON key menu_items; the other fields use keys
 * named like the fields.
 */
public class MenuColumn {

    @Expose
    private String key;
    @Expose
    private String title;
    @Expose
    private String value;
    /**
     * Starts empty, so a missing menu_items key yields no items rather than null.
     */
    @SerializedName("menu_items")
    @Expose
    private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * 
     * @return
     *     The key
     */
    public String getKey() {
        return key;
    }

    /**
     * 
     * @param key
     *     The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 
     * @return
     *     The menuItems
     */
    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * 
     * @param menuItems
     *     The menu_items
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
