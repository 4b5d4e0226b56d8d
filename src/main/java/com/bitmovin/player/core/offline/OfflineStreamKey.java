/*
 * A StreamKey that also carries an int stored as sourceIndex and appends it to the parcel after
 * the superclass data. The three-int constructor passes 0 as the superclass's first value and
 * periodIndex and groupIndex as the next two, storing streamIndex as sourceIndex.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.bitmovin.media3.common.StreamKey;

import app.bridge2.InteropUtils;
import jvminternal.DefaultConstructorMarker;

public final class OfflineStreamKey extends StreamKey {


    public static final Parcelable.Creator<OfflineStreamKey> CREATOR;

    public final int sourceIndex;

    static {
        new OfflineStreamKey.Companion((DefaultConstructorMarker) null);
        CREATOR = new Parcelable.Creator() {
            @Override
            public final OfflineStreamKey createFromParcel(Parcel parcel) {
                InteropUtils.checkParameterNotNull(parcel, "parcel");
                return new OfflineStreamKey(parcel);
            }
            
            @Override
            public final OfflineStreamKey[] newArray(int size) {
                return new OfflineStreamKey[size];
            }
        };
    }

    public OfflineStreamKey(int periodIndex, int groupIndex, int streamIndex) {
        super(0, periodIndex, groupIndex);
        this.sourceIndex = streamIndex;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // Equality compares only J, K and L. Two keys that differ only in sourceIndex are
        // therefore equal, and a plain StreamKey with the same three values also matches.
        return !(obj instanceof StreamKey) ?
                false
                : this.J == ((StreamKey) obj).J
                && this.K == ((StreamKey) obj).K
                && this.L == ((StreamKey) obj).L;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        InteropUtils.checkParameterNotNull(dest, "dest");
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sourceIndex);
    }
    
    public OfflineStreamKey(Parcel parcel) {
        // Reads three ints for the superclass first, then sourceIndex, mirroring writeToParcel,
        // which appends sourceIndex after the superclass data.
        super(parcel.readInt(), parcel.readInt(), parcel.readInt());
        InteropUtils.checkParameterNotNull(parcel, "parcel");
        this.sourceIndex = parcel.readInt();
    }


    public static final class Companion {

        private Companion() {
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
