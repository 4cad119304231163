/*
 * Read-only Gson model of the addresses key; getAddresses returns the held list itself, not a
 * copy.
 */
package com.synera.android.models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ListOfAddress {

    @SerializedName("addresses")
    @Expose
    private ArrayList<Address> addresses;

    public ArrayList<Address> getAddresses() {
        return addresses;
    }
}
