package com.synera.android.models.designers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignerDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    @SerializedName("total_followers")
    @Expose
    private int totalFollowers;
    @SerializedName("total_designs")
    @Expose
    private int totalDesigns;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public void setTotalFollowers(int totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    public int getTotalDesigns() {
        return totalDesigns;
    }

    public void setTotalDesigns(int totalDesigns) {
        this.totalDesigns = totalDesigns;
    }
}
