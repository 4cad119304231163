package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FiltersParent {

    @SerializedName("filters")
    @Expose
    private Filters filters;

    public Filters getFilters() {
        return filters;
    }
}
