// Stand-in for Microsoft Clarity: the page a report belongs to.
package com.microsoft.clarity.models;

public class PageMetadata {
    private final SessionMetadata mSessionMetadata;
    private final int mPageNum;

    public PageMetadata(SessionMetadata sessionMetadata, int pageNum) {
        mSessionMetadata = sessionMetadata;
        mPageNum = pageNum;
    }

    public SessionMetadata getSessionMetadata() {
        return mSessionMetadata;
    }

    public int getPageNum() {
        return mPageNum;
    }
}
