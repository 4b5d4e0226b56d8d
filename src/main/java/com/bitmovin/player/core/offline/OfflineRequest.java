/*
 * A Parcelable bundle for one offline request: a payload, a cache directory, a metadata file, a
 * persistence flag and a resource identifier callback. The parcel carries no field names, so
 * writeToParcel and OfflineRequestCreator must keep the same field order.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.core.mime.ParcelableCodec;

import app.bridge2.InteropUtils;
import jvminternal.DefaultConstructorMarker;

import java.io.File;

public final class OfflineRequest implements Parcelable {


    public static final OfflineRequest.Companion Companion = new OfflineRequest.Companion((DefaultConstructorMarker) null);

    public static final Parcelable.Creator<OfflineRequest> CREATOR = new OfflineRequestCreator();


    public final byte[] payload;


    public final File cacheDirectory;


    public final File metadataFile;


    public final boolean persistent;


    public final ResourceIdentifierCallback resourceIdentifierCallback;




    public OfflineRequest(byte[] payload, File cacheDirectory, File metadataFile, boolean persistent, ResourceIdentifierCallback resourceIdentifierCallback) {
        // Only cacheDirectory is null-checked; payload, metadataFile and the callback are stored
        // as given.
        InteropUtils.checkParameterNotNull(cacheDirectory, "cacheDirectory");
        this.payload = payload;
        this.cacheDirectory = cacheDirectory;
        this.metadataFile = metadataFile;
        this.persistent = persistent;
        this.resourceIdentifierCallback = resourceIdentifierCallback;
    }




    @Override
    public final int describeContents() {
        return 0;
    }




    @Override
    public final void writeToParcel(Parcel out, int flags) {
        InteropUtils.checkParameterNotNull(out, "out");
        // The write order is payload, cacheDirectory, metadataFile, persistent as 1 or 0, then the
        // callback through ParcelableCodec. createFromParcel reads back in exactly this order, so
        // any change must be made in both places.
        out.writeByteArray(this.payload);
        out.writeSerializable((File) this.cacheDirectory);
        out.writeSerializable((File) this.metadataFile);
        out.writeInt(this.persistent ? 1 : 0);
        ParcelableCodec.INSTANCE.writeParcelable(this.resourceIdentifierCallback, out, flags);
    }




    public static final class Companion {

        private Companion() {
        }


        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final class OfflineRequestCreator implements Parcelable.Creator {
        @Override
        public final OfflineRequest createFromParcel(Parcel parcel) {
            InteropUtils.checkParameterNotNull(parcel, "parcel");
            OfflineRequest request;
            // Java evaluates the arguments left to right, which lines the reads up with the write
            // order. persistent becomes true for any nonzero int.
            request = new OfflineRequest(parcel.createByteArray(),
                    (File) parcel.readSerializable(), (File) parcel.readSerializable(),
                    parcel.readInt() != 0,
                    (ResourceIdentifierCallback) ParcelableCodec.INSTANCE
                            .readParcelable(parcel));
            return request;
        }
        
        @Override
        public final OfflineRequest[] newArray(int size) {
            return new OfflineRequest[size];
        }
    }
}
