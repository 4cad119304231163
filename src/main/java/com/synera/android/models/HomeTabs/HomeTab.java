/*
 * Gson fills the tab list from the tabs key of a reply; each Tab holds only a boxed id and a name,
 * and no setter exists, so values come only from deserialization.
 */
package com.synera.android.models.HomeTabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeTab {

    @SerializedName("tabs")
    @Expose
    private List<Tab> tabs;

    public static class Tab {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public List<Tab> getTabs() {
        return tabs;
    }
}
