/*
 * Parses one homepage widget: id, name, key, value, type, layout hints, a promotion end time and
 * two item lists, boards and designs, each taken as-is from the JSON.
 */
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
    /**
     * Boxed like the other numeric fields here, so an absent key gives null, and callers must
     * check before unboxing.
     */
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
    /**
     * Uses the Design from searchResults, not the one in the desinger package.
     */
    @SerializedName("design_items")
    @Expose
    private List<Design> designItems;

    /** The title shows unless the server sends display_title false. */
    public boolean shouldDisplayItem() {
        // The null test comes first, so a missing key never reaches unboxing: null gives true,
        // Boolean.TRUE gives true, and only Boolean.FALSE gives false.
        return displayTitle == null || displayTitle;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    public List<BoardItem> getBoardItems() {
        return boardItems;
    }

    public List<Design> getDesignItems() {
        return designItems;
    }
}
