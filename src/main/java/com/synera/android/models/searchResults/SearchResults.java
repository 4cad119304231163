package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResults {

    @SerializedName("search")
    @Expose
    private Search search;

    public Search getSearch() {
        return search;
    }
}
