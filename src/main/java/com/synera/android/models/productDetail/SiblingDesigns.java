package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiblingDesigns {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
