/*
 * Holds one add-on of a cart line item as Gson maps it. No field carries @SerializedName, so the
 * field names double as the JSON keys, and price stays an unparsed String.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LineItemAddons {

    @Expose
    private List<String> addon_notes;
    @Expose
    private String name;
    @Expose
    private String price;


    public List<String> getAddon_notes() {
        return addon_notes;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setAddon_notes(List<String> addon_notes) {
        this.addon_notes = addon_notes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
