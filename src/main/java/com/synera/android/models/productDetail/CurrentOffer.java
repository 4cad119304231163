/*
 * Holds a current offer's title and a string array read from the "tnc" key. The array is null when
 * that key is absent, so check it before indexing.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentOffer {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("tnc")
    @Expose
    private String[] tnc;

    public String getTitle() {
        return title;
    }

    public String[] getTnc() {
        return tnc;
    }
}
