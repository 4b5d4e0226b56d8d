/*
 * Carries the two Widevine preparation callbacks, one for messages and one for licenses, through
 * an Android Parcel. writeToParcel sends each callback through ParcelableCodec, message first, and
 * the creator reads them back through the same codec in that order, so the two sides must change
 * together. Equality compares both callbacks with null-aware checks, and hashing counts a missing
 * callback as 0.
 */
package com.bitmovin.player.core.offline3;

import android.os.Parcel;
import android.os.Parcelable;

import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.core.mime.ParcelableCodec;

import java.util.Objects;

public final class WidevineCallbacks implements Parcelable {
    public final PrepareLicenseCallback prepareLicenseCallback;
    public final PrepareMessageCallback prepareMessageCallback;
    public static final Parcelable.Creator<WidevineCallbacks> CREATOR = new WidevineCallbacksCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * The parameters come message first, the opposite of the field declarations, which matches the
     * order the creator reads them from the parcel.
     */
    public WidevineCallbacks(PrepareMessageCallback messageCallback, PrepareLicenseCallback licenseCallback) {
        this.prepareMessageCallback = messageCallback;
        this.prepareLicenseCallback = licenseCallback;
    }

    public String toString() {
        return "WidevineCallbacks(prepareMessageCallback=" + this.prepareMessageCallback + ", prepareLicenseCallback=" + this.prepareLicenseCallback + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidevineCallbacks)) {
            return false;
        }
        if (!Objects.equals(this.prepareMessageCallback, ((WidevineCallbacks) obj).prepareMessageCallback)) {
            return false;
        }
        if (!Objects.equals(this.prepareLicenseCallback, ((WidevineCallbacks) obj).prepareLicenseCallback)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int messageHash;
        PrepareMessageCallback messageCallback = this.prepareMessageCallback;
        int licenseHash = 0;
        if (messageCallback == null) {
            messageHash = 0;
        } else {
            messageHash = messageCallback.hashCode();
        }
        // Message hash 2 and license hash 5 give 2 * 31 + 5 = 67; with no message callback the
        // result is just the license hash.
        int result = messageHash * 31;
        PrepareLicenseCallback licenseCallback = this.prepareLicenseCallback;
        if (licenseCallback != null) {
            licenseHash = licenseCallback.hashCode();
        }
        return result + licenseHash;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableCodec parcelableCodec = ParcelableCodec.INSTANCE;
        parcelableCodec.writeParcelable(this.prepareMessageCallback, parcel, flags);
        parcelableCodec.writeParcelable(this.prepareLicenseCallback, parcel, flags);
    }

    public static final class WidevineCallbacksCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            ParcelableCodec parcelableCodec = ParcelableCodec.INSTANCE;
            // Java evaluates arguments left to right, so the first readParcelable consumes the
            // message callback written first and the second consumes the license callback.
            return new WidevineCallbacks((PrepareMessageCallback) parcelableCodec.readParcelable(parcel), (PrepareLicenseCallback) parcelableCodec.readParcelable(parcel));
        }

        public Object[] newArray(int size) {
            return new WidevineCallbacks[size];
        }
    }
}
