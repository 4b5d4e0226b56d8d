package com.bitmovin.player.util;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers for values kept as bytes (the offline store keeps its callbacks this way). */
public final class ParcelUtil {
    /** The flags values are written with: none. */
    public static final int FLAGS = 0;

    private ParcelUtil() {
    }

    /** Reads one value back from bytes made by Parcel.marshall(), through the value's creator. */
    public static <T> T read(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
