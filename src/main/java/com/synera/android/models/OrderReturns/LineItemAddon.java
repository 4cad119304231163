/*
 * Holds one add-on on a line item, made of a name, a currency symbol and a snapshot price, all
 * strings. Gson binds it from JSON, and it is parceled inside LineItem's add-on list.
 * writeToParcel and the Parcel constructor handle the three strings in the same order: name,
 * currencySymbol, snapshotPrice.
 */
package com.synera.android.models.OrderReturns;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineItemAddon implements Parcelable{

    /**
     * LineItem passes this CREATOR to createTypedArrayList, which calls createFromParcel once per
     * element.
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

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

    /**
     * The price arrives as text and is never parsed here.
     */
    @SerializedName("snapshot_price")
    @Expose
    private String snapshotPrice;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * 
     * @param currencySymbol
     *     The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * 
     * @return
     *     The snapshotPrice
     */
    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    /**
     * 
     * @param snapshotPrice
     *     The snapshot_price
     */
    public void setSnapshotPrice(String snapshotPrice) {
        this.snapshotPrice = snapshotPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reordering these writes without changing LineItemAddon(Parcel) swaps values on read. A null
     * string round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(currencySymbol);
        parcel.writeString(snapshotPrice);
    }

    public LineItemAddon(Parcel in) {
        name = in.readString();
        currencySymbol = in.readString();
        snapshotPrice = in.readString();
    }

    /**
     * Kept because the Parcel constructor removes the implicit no-argument constructor.
     */
    public LineItemAddon()
    {

    }
}
