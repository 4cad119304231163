/*
 * Holds one image for a return: a filename, a content string and a content type that defaults to
 * image/jpeg. It has no Gson annotations. It is Parcelable, and its Parcel write and read both go
 * filename, content, then content type.
 */
package com.synera.android.models.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnImage implements Parcelable{
    private String filename;
    private String content;
    /**
     * The default holds only for the no-arg constructor. The Parcel constructor overwrites it with
     * whatever was written, including null if it had been set to null.
     */
    private String content_type= "image/jpeg";

    public static final Creator<ReturnImage> CREATOR = new Creator<ReturnImage>() {
        @Override
        public ReturnImage createFromParcel(Parcel in) {
            return new ReturnImage(in);
        }

        @Override
        public ReturnImage[] newArray(int size) {
            return new ReturnImage[size];
        }
    };

    public ReturnImage() {
    }

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFilename() {
        return filename;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(filename);
        dest.writeString(content);
        dest.writeString(content_type);
    }

    public ReturnImage(Parcel in) {
        filename = in.readString();
        content = in.readString();
        content_type = in.readString();
    }
}
