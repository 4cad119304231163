package com.synera.android.interfaces;

/**
 * A screen that loads its list page by page: the first page from a URL, then the next pages while
 * the user scrolls.
 */
public interface PaginatedDataLoader {

    void setFirstPageData(String url);

    void getFirstPageData();

    void setNextPage();

    void getNextPage();

    void onNoInternet();

    /**
     * The default does nothing, so only screens with a retry button need to override it.
     */
    default void onRetryButton() {
    }
}
