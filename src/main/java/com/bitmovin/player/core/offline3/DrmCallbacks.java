/*
 * Wraps a single WidevineCallbacks so DRM callbacks can travel through an Android Parcel.
 * Parceling writes the Widevine callbacks' fields straight into the parcel with no header of its
 * own, and the creator reads them back through WidevineCallbacks.CREATOR.
 */
package com.bitmovin.player.core.offline3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DrmCallbacks implements Parcelable {
    public final WidevineCallbacks widevine;
    public static final Parcelable.Creator<DrmCallbacks> CREATOR = new DrmCallbacksCreator();

    public int describeContents() {
        return 0;
    }

    public DrmCallbacks(WidevineCallbacks widevineCallbacks) {
        this.widevine = widevineCallbacks;
    }

    public String toString() {
        return "DrmCallbacks(widevine=" + this.widevine + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmCallbacks)) {
            return false;
        }
        if (!Objects.equals(this.widevine, ((DrmCallbacks) obj).widevine)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.widevine.hashCode();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Nothing marks where these fields start, so a reader must call WidevineCallbacks.CREATOR
        // at exactly this position in the parcel, as createFromParcel does.
        this.widevine.writeToParcel(parcel, flags);
    }

    public static final class DrmCallbacksCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            return new DrmCallbacks(WidevineCallbacks.CREATOR.createFromParcel(parcel));
        }

        public Object[] newArray(int size) {
            return new DrmCallbacks[size];
        }
    }
}
