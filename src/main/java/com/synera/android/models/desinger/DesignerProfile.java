package com.synera.android.models.desinger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile header data for a single designer. Every field is boxed, so any key that is absent stays
 * null and must be null-checked before unboxing.
 */
public class DesignerProfile {

    /**
     * Double, because the rating can be fractional.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Boolean rather than boolean; null means the key was not sent, which is not the same as
     * false.
     */
    @SerializedName("following")
    @Expose
    private Boolean following;
    @SerializedName("grade")
    @Expose
    private Object grade;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("total_designs")
    @Expose
    private Integer totalDesigns;
    @SerializedName("total_followers")
    @Expose
    private Integer totalFollowers;

    /**
     * @return The averageRating
     */
    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @return The following
     */
    public Boolean getFollowing() {
        return following;
    }

    /**
     * @return The grade
     */
    public Object getGrade() {
        // The runtime type depends on the JSON, so callers must use instanceof before using this
        // value.
        return grade;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The totalDesigns
     */
    public Integer getTotalDesigns() {
        return totalDesigns;
    }

    /**
     * @return The totalFollowers
     */
    public Integer getTotalFollowers() {
        return totalFollowers;
    }

    /**
     * @param averageRating The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param following The following
     */
    public void setFollowing(Boolean following) {
        this.following = following;
    }

    /**
     * @param grade The grade
     */
    public void setGrade(Object grade) {
        this.grade = grade;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param totalDesigns The total_designs
     */
    public void setTotalDesigns(Integer totalDesigns) {
        this.totalDesigns = totalDesigns;
    }

    /**
     * @param totalFollowers The total_followers
     */
    public void setTotalFollowers(Integer totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

}
