/*
 * Gson model of one video listing entry: an id, a name, a url, a tag, a position, an account id
 * and first and last name fields. The class has getters and no setters, so values come only from
 * deserialization. Each boxed or String field stays null when its key is missing.
 */
package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoListingModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * position is a boxed Integer, so code that sorts by it must handle null before unboxing.
     */
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("account_id")
    @Expose
    private Integer account_id;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getAccount_id() {
        return account_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }
}
