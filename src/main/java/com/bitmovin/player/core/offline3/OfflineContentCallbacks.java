/*
 * Bundles the resource-identifier callback with the DRM callbacks and parcels them as one unit,
 * which the deserializer in this package rebuilds from stored bytes. writeToParcel and the creator
 * must agree on order: the identifier callback goes first as a self-describing Parcelable, then
 * the DRM callbacks' fields inline. Equality and hashing combine both fields.
 */
package com.bitmovin.player.core.offline3;

import android.os.Parcel;
import android.os.Parcelable;

import com.bitmovin.player.api.offline.ResourceIdentifierCallback;

import java.util.Objects;

public final class OfflineContentCallbacks implements Parcelable {
    public final ResourceIdentifierCallback callback;
    public final DrmCallbacks drmCallbacks;
    public static final Parcelable.Creator<OfflineContentCallbacks> CREATOR = new OfflineContentCallbacksCreator();

    public int describeContents() {
        return 0;
    }

    public OfflineContentCallbacks(ResourceIdentifierCallback resourceIdentifierCallback, DrmCallbacks drmCallbacks) {
        this.callback = resourceIdentifierCallback;
        this.drmCallbacks = drmCallbacks;
    }

    public String toString() {
        return "OfflineContentCallbacks(resourceIdentifierCallback=" + this.callback + ", drmCallbacks=" + this.drmCallbacks + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineContentCallbacks)) {
            return false;
        }
        if (!Objects.equals(this.callback, ((OfflineContentCallbacks) obj).callback)) {
            return false;
        }
        if (!Objects.equals(this.drmCallbacks, ((OfflineContentCallbacks) obj).drmCallbacks)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier combination, with a null callback counting as 0: callback hash
     * 7 and DRM hash 3 give 7 * 31 + 3 = 220.
     */
    public int hashCode() {
        ResourceIdentifierCallback resourceIdentifierCallback = this.callback;
        int hashCode;
        if (resourceIdentifierCallback == null) {
            hashCode = 0;
        } else {
            hashCode = resourceIdentifierCallback.hashCode();
        }
        int result = hashCode * 31;
        return this.drmCallbacks.hashCode() + result;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.callback, flags);
        this.drmCallbacks.writeToParcel(parcel, flags);
    }

    public static final class OfflineContentCallbacksCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // This class's class loader is passed so readParcelable can instantiate the stored
            // callback class. The callback must be consumed before the DRM fields, mirroring
            // writeToParcel.
            return new OfflineContentCallbacks((ResourceIdentifierCallback) parcel.readParcelable(OfflineContentCallbacks.class.getClassLoader()), DrmCallbacks.CREATOR.createFromParcel(parcel));
        }

        public Object[] newArray(int size) {
            return new OfflineContentCallbacks[size];
        }
    }
}
