/*
 * Parses one homepage board entry: id, name, a key/value pair and a nested photo whose sizes
 * object Gson fills.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoardItem {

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
    @SerializedName("photo")
    @Expose
    private Photo photo;

    public static class Photo {
        @Expose
        private com.synera.android.models.Sizes sizes;

        public com.synera.android.models.Sizes getSizes() {
            return sizes;
        }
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

    public Photo getPhoto() {
        return photo;
    }
}
