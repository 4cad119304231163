/*
 * Holds a designer's profile as Gson reads it. Beyond the fields in a Designer list entry, it adds
 * follower and design counts.
 */
package com.synera.android.models.designers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DesignerDetails {

    /**
     * Boxed, so a missing "id" leaves null, and unboxing it to int without a check would throw.
     */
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
    /**
     * Both counts are primitive ints, so a response without these keys yields 0, not null, and 0
     * can mean either absent or truly none.
     */
    @SerializedName("total_followers")
    @Expose
    private int totalFollowers;
    @SerializedName("total_designs")
    @Expose
    private int totalDesigns;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCity() {
        return city;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public int getTotalDesigns() {
        return totalDesigns;
    }
}
