/*
 * Receives a tap on the sort or filter button, together with the Sorts or Filters data to show.
 */
package com.synera.android.interfaces;

import com.synera.android.models.searchResults.Filters;
import com.synera.android.models.searchResults.Sorts;

public interface SortAndFilterButtonListener {

    void onFilterButtonClicked(Filters filters);

    void onSortButtonClicked(Sorts sorts);
}
