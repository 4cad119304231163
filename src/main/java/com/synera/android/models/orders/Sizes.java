/*
 * Holds one string for each size variant: thumb, small, small_m, large and original. Gson fills it
 * from JSON, and it is Parcelable for passing between Android components. writeToParcel and the
 * Parcel constructor both walk the five fields in the same order and must stay in step.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sizes implements Parcelable{
    @Expose
    private String thumb;
    @Expose
    private String small;
    @Expose
    @SerializedName("small_m")
    private String smallM;
    @Expose
    private String large;
    @Expose
    private String original;

    public Sizes() {
    }

    /**
     * @return The thumb
     */
    public String getThumb() {
        return thumb;
    }

    /**
     * @param thumb The thumb
     */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * @return The small
     */
    public String getSmall() {
        return small;
    }

    /**
     * @param small The small
     */
    public void setSmall(String small) {
        this.small = small;
    }

    /**
     * @return The smallM
     */
    public String getSmallM() {
        return smallM;
    }

    /**
     * @param smallM The small_m
     */
    public void setSmallM(String smallM) {
        this.smallM = smallM;
    }

    /**
     * @return The large
     */
    public String getLarge() {
        return large;
    }

    /**
     * @param large The large
     */
    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * @return The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     * @param original The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * This is declared after the accessors, but Android finds it only by the name CREATOR, so its
     * place in the class does not matter.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go in a fixed order with no count or tags. Adding a field to one method
        // but not the other would shift every later value by one.
        dest.writeString(thumb);
        dest.writeString(small);
        dest.writeString(smallM);
        dest.writeString(large);
        dest.writeString(original);
    }

    public Sizes(Parcel in) {
        thumb = in.readString();
        small = in.readString();
        smallM = in.readString();
        large = in.readString();
        original = in.readString();
    }
}
