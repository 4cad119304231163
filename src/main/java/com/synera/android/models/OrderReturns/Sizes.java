package com.synera.android.models.OrderReturns;

import android.os.Parcel;

/** Same fields as the order's image sizes; its own CREATOR so LineItem's parcel reads back this class. */
public class Sizes extends com.synera.android.models.orders.Sizes {

    public Sizes() {
    }

    /**
     * Reads the fields in the order the parent class writes them.
     */
    protected Sizes(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name, so it must stay public static final CREATOR.
     */
    public static final Creator<Sizes> CREATOR = new Creator<Sizes>() {
        @Override
        public Sizes createFromParcel(Parcel in) {
            return new Sizes(in);
        }

        @Override
        public Sizes[] newArray(int size) {
            return new Sizes[size];
        }
    };
}
