/*
 * Gson binding for the filter block of a search response: a CodFilter, a GenderFilter, and lists
 * of IdFilter and RangeFilter entries, each read from its snake_case key.
 */
package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Filters {

    /**
     * No initializer, so getCodFilter returns null when cod_filter is absent, unlike the other
     * three fields.
     */
    @SerializedName("cod_filter")
    @Expose
    private CodFilter codFilter;
    /**
     * Starts as a fresh GenderFilter with selected false and an empty list, so getGenderFilters is
     * non-null when gender_filter is absent. The JSON key is singular although the field name is
     * plural.
     */
    @SerializedName("gender_filter")
    @Expose
    private GenderFilter genderFilters=new GenderFilter();
    /**
     * idFilters and rangeFilters start as empty lists, so callers can iterate them without a null
     * check when their keys are missing; the setters can still replace them with null.
     */
    @SerializedName("id_filters")
    @Expose
    private List<IdFilter> idFilters = new ArrayList<IdFilter>();
    @SerializedName("range_filters")
    @Expose
    private List<RangeFilter> rangeFilters = new ArrayList<RangeFilter>();

    /**
     *
     * @return
     * The codFilter
     */
    public CodFilter getCodFilter() {
        return codFilter;
    }

    public GenderFilter getGenderFilters() {
        return genderFilters;
    }
    /**
     *
     * @return
     * The idFilters
     */
    public List<IdFilter> getIdFilters() {
        return idFilters;
    }

    /**
     *
     * @return
     * The rangeFilters
     */
    public List<RangeFilter> getRangeFilters() {
        return rangeFilters;
    }

    /**
     *
     * @param codFilter
     * The cod_filter
     */
    public void setCodFilter(CodFilter codFilter) {
        this.codFilter = codFilter;
    }

    public void setGenderFilters(GenderFilter genderFilters) {
        this.genderFilters = genderFilters;
    }

    /**
     *
     * @param idFilters
     * The id_filters
     */
    public void setIdFilters(List<IdFilter> idFilters) {
        this.idFilters = idFilters;
    }

    /**
     *
     * @param rangeFilters
     * The range_filters
     */
    public void setRangeFilters(List<RangeFilter> rangeFilters) {
        this.rangeFilters = rangeFilters;
    }
}
