package com.synera.android.models.searchResults;

/** Same fields as the id filter's list entry; the gender filter uses it under this name. */
public class GenderFilterSubList extends List_ {
}
