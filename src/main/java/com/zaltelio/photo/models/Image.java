package com.zaltelio.photo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the device's gallery: its MediaStore id and its file path, the label that opens it
 * in the editor. Parcelable, as an album's images travel in a Bundle.
 */
public class Image implements Parcelable {
    private final int id;
    private final String label;

    public Image(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source.readInt(), source.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
