/*
 * Holds one drawable id and parcels it as a single int. CREATOR reads that int back, so a
 * parcelled Sticker returns with the same id.
 */
package com.zaltelio.photo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sticker, by its drawable id. Parcelable, as a group's stickers travel in a Bundle.
 */
public class Sticker implements Parcelable {
    private final int id;

    public Sticker(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written. createFromParcel must keep reading exactly one int to stay in
        // step.
        dest.writeInt(id);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source.readInt());
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
