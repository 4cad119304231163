/*
 * Gson-mapped top level of the menu data: a country code and a list of Menu entries, each of which
 * holds MenuColumn lists that in turn hold MenuItem lists.
 */
package com.synera.android.models.menus;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Menus {

    @Expose
    private String country_code;
    @Expose
    private List<Menu> menus = new ArrayList<>();

    /**
     * @return The country_code
     */
    public String getCountry_code() {
        return country_code;
    }

    /**
     * @param country_code The country_code
     */
    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * @return The menus
     */
    public List<Menu> getMenus() {
        return menus;
    }

    /**
     * @param menus The menus
     */
    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

}
