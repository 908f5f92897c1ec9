/*
 * Wraps a Paint for passing through a Parcel. writeToParcel stores only the colour int, and
 * CREATOR rebuilds a fresh Paint from it, so other Paint settings are not carried across.
 */
package com.zaltelio.photo.models;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Paint in a Bundle. Within the process the Bundle hands on this same Paint; parcelled, it
 * keeps the paint's colour and alpha.
 */
public class ParcelablePaint implements Parcelable {
    private final Paint paint;

    public ParcelablePaint(Paint paint) {
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getColor returns the packed ARGB int, which is how the alpha survives. Stroke width,
        // style and the rest come back as a new Paint's defaults.
        dest.writeInt(paint.getColor());
    }

    public static final Creator<ParcelablePaint> CREATOR = new Creator<ParcelablePaint>() {
        @Override
        public ParcelablePaint createFromParcel(Parcel source) {
            Paint paint = new Paint();
            paint.setColor(source.readInt());
            return new ParcelablePaint(paint);
        }

        @Override
        public ParcelablePaint[] newArray(int size) {
            return new ParcelablePaint[size];
        }
    };
}
