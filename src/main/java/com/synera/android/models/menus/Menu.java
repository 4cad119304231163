package com.synera.android.models.menus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Menu {

    @Expose
    private String key;
    @Expose
    private String title;
    @Expose
    private String value;
    /**
     * The JSON key is menu_columns. Its empty default is kept when the key is missing, but JSON
     * null replaces it.
     */
    @SerializedName("menu_columns")
    @Expose
    private List<MenuColumn> menuColumns = new ArrayList<>();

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
     *     The menuColumns
     */
    public List<MenuColumn> getMenuColumns() {
        return menuColumns;
    }

    /**
     * 
     * @param menuColumns
     *     The menu_columns
     */
    public void setMenuColumns(List<MenuColumn> menuColumns) {
        this.menuColumns = menuColumns;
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
