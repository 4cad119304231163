// Stand-in for Microsoft Clarity: a stored asset (type and id).
package com.microsoft.clarity.models.repositories;

public class RepositoryAsset {
    private final String mType;
    private final String mId;

    public RepositoryAsset(String type, String id) {
        mType = type;
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }
}
