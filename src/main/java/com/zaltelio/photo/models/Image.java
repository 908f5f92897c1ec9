/*
 * Value object for a gallery picture that can cross a Parcel. writeToParcel writes id then path,
 * and CREATOR reads them back in the same order to rebuild an Image with the same values.
 */
package com.zaltelio.photo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the device's gallery: its MediaStore id and its file path, which opens it
 * in the editor. Parcelable, as an album's images travel in a Bundle.
 */
public class Image implements Parcelable {
    private final int id;
    private final String path;

    public Image(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order. Swapping them would
        // misread the int and the string.
        dest.writeInt(id);
        dest.writeString(path);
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
