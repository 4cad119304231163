package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.searchResults.Design;
import java.util.List;

public class HomepageWidget {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("aspect_ratio")
    @Expose
    private Float aspectRatio;
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    @SerializedName("display_title")
    @Expose
    private Boolean displayTitle;
    @SerializedName("board_items")
    @Expose
    private List<BoardItem> boardItems;
    @SerializedName("design_items")
    @Expose
    private List<Design> designItems;

    /** The title shows unless the server sends display_title false. */
    public boolean shouldDisplayItem() {
        return displayTitle == null || displayTitle;
    }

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    public Boolean getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(Boolean displayTitle) {
        this.displayTitle = displayTitle;
    }

    public List<BoardItem> getBoardItems() {
        return boardItems;
    }

    public void setBoardItems(List<BoardItem> boardItems) {
        this.boardItems = boardItems;
    }

    public List<Design> getDesignItems() {
        return designItems;
    }

    public void setDesignItems(List<Design> designItems) {
        this.designItems = designItems;
    }
}
