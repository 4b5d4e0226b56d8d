/*
 * Immutable pair of nullable application and session IDs, with value equality and safe-parcel
 * writing.
 */
package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import common.Equality;
import parcel.SafeParcelWriter;
import parcel.SafeParcelable;

import java.util.Arrays;

public final class SessionInfo extends SafeParcelable {

    @NonNull
    public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator();

    @Nullable
    public final String applicationId;
    @Nullable
    public final String sessionId;

    @VisibleForTesting
    public SessionInfo(@Nullable final String applicationId, @Nullable final String sessionId) {
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo that = (SessionInfo)obj;
        // Both IDs must match for two instances to be equal. Instances whose IDs are both null
        // compare equal through Equality.equal.
        return Equality.equal(this.applicationId, that.applicationId) && Equality.equal(this.sessionId, that.sessionId);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so instances with null IDs still hash, and equal
        // pairs give equal hashes.
        return Arrays.hashCode(new Object[] {this.applicationId, this.sessionId});
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // These fields use IDs 1 and 2, not 2 onward as in LaunchOptions. SessionInfoCreator must
        // read them under the same IDs.
        SafeParcelWriter.writeString(parcel, 1, this.applicationId);
        SafeParcelWriter.writeString(parcel, 2, this.sessionId);
        SafeParcelWriter.endObjectHeader(parcel, start);
    }

}
