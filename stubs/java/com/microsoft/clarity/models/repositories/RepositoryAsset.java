// Stand-in for Microsoft Clarity: a stored asset (type and id).
package com.microsoft.clarity.models.repositories;

public class RepositoryAsset {
    private final String mType;
    private final String mId;
    private final byte[] mData;

    public RepositoryAsset(String type, byte[] data, String id) {
        mType = type;
        mData = data;
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    public byte[] getData() {
        return mData;
    }
}
