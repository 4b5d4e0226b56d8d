/*
 * Reads and writes one Parcelable value using this class's class loader. Reading uses the typed
 * readParcelable overload on API 33 and later.
 */
package com.bitmovin.player.core.mime;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCodec {
    public static final ParcelableCodec INSTANCE = new ParcelableCodec();

    private ParcelableCodec() {
    }

    public final Object readParcelable(Parcel parcel) {
        ClassLoader classLoader = ParcelableCodec.class.getClassLoader();
        if (Build.VERSION.SDK_INT >= 33) {
            return (Parcelable) parcel.readParcelable(classLoader, Parcelable.class);
        }
        return parcel.readParcelable(classLoader);
    }

    public final void writeParcelable(Object value, Parcel parcel, int flags) {
        // A value that is not a Parcelable is written as null.
        parcel.writeParcelable(value instanceof Parcelable ? (Parcelable) value : null, flags);
    }
}
