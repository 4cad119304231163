/*
 * Holds one add-on of an order line, with a name and a price kept as text. Gson fills it from
 * JSON, and it is Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineItemAddon implements Parcelable {
    @Expose
    private String name;
    @Expose
    @SerializedName("snapshot_price")
    private String snapshotPrice;

    /**
     * Android finds this field by its name when it rebuilds the object. It hands each read to the
     * Parcel constructor.
     */
    public static final Creator<LineItemAddon> CREATOR = new Creator<LineItemAddon>() {
        @Override
        public LineItemAddon createFromParcel(Parcel in) {
            return new LineItemAddon(in);
        }

        @Override
        public LineItemAddon[] newArray(int size) {
            return new LineItemAddon[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnapshotPrice(String snapshotPrice) {
        this.snapshotPrice = snapshotPrice;
    }

    public LineItemAddon() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, then snapshotPrice, matching the reads in the Parcel constructor. A null
        // string is written and read back as null.
        dest.writeString(name);
        dest.writeString(snapshotPrice);
    }

    public LineItemAddon(Parcel in) {
        name = in.readString();
        snapshotPrice = in.readString();
    }


}
