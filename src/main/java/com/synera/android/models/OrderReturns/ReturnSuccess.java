/*
 * Holds a numeric id and an array of success messages, and can be passed in a Parcel as an int
 * followed by a string array, read back in that order.
 */
package com.synera.android.models.OrderReturns;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnSuccess implements Parcelable {

    /**
     * A primitive int, so it defaults to 0 and is parceled with writeInt and no null tag.
     */
    private int id;

    private String[] success_msg;

    public ReturnSuccess() {
    }

    public int getId() {
        return id;
    }

    public String[] getSuccess_msg() {
        return success_msg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSuccess_msg(String[] success_msg) {
        this.success_msg = success_msg;
    }

    public static final Parcelable.Creator<ReturnSuccess> CREATOR = new Parcelable.Creator<ReturnSuccess>() {
        @Override
        public ReturnSuccess createFromParcel(Parcel in) {
            return new ReturnSuccess(in);
        }

        @Override
        public ReturnSuccess[] newArray(int size) {
            return new ReturnSuccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeStringArray(success_msg);
    }

    /**
     * createStringArray returns null when the written array was null, and an array of the written
     * length otherwise.
     */
    public ReturnSuccess(Parcel in){
        id = in.readInt();
        success_msg = in.createStringArray();
    }
}
