package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shipping {

    @SerializedName("in_india")
    @Expose
    private InIndia inIndia;
    @SerializedName("out_of_india")
    @Expose
    private OutOfIndia outOfIndia;

    public static class InIndia {
        @SerializedName("locations")
        @Expose
        private String locations;

        public String getLocations() {
            return locations;
        }
    }

    public static class OutOfIndia {
        @SerializedName("note")
        @Expose
        private String note;

        public String getNote() {
            return note;
        }
    }

    public InIndia getInIndia() {
        return inIndia;
    }

    public OutOfIndia getOutOfIndia() {
        return outOfIndia;
    }
}
