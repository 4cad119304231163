/*
 * Callback through which a host updates its sort and filter views and shows, hides, sizes, fills
 * or tears down a countdown timer view.
 */
package com.synera.android.interfaces;

public interface SortFilterChangeListener {
    void updateFilterView(String filteredOptions);

    void updateSortView(int selectedValue);

    void showSortFilterView();

    void hideSortFilterView();

    void setTimerView(Long expiryDateTimeStamp, String title, String timerEntityDay, String timerEntityHrs, String timerEntityMin);

    int getTimerHeight();

    void showTimerView();

    void hideTimerView();

    void destroyTimerView();
}
