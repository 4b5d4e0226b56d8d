/*
 * Recreates OfflineContent objects from a Parcel. It first reads with flag false, and if that
 * throws it rewinds and reads again with flag true.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.offline.OfflineContentParcelReader;

import app.bridge2.InteropUtils;

public final class OfflineContentCreator implements Parcelable.Creator {

    public static final OfflineContentCreator INSTANCE;

    static {
        INSTANCE = new OfflineContentCreator();
    }

    private OfflineContentCreator() {
    }
    

    @Override
    public final Object createFromParcel(Parcel input) {
        InteropUtils.checkParameterNotNull(input, "input");


        OfflineContent offlineContent;
        // The start position is saved so a failed first read can be undone; without the rewind,
        // the retry would begin partway through the record.
        int dataPosition = input.dataPosition();
        try {
            offlineContent = OfflineContentParcelReader.read(input, false);
        } catch (Exception ex) {
            // rewind to the start position and read again with the other flag
            input.setDataPosition(dataPosition);
            // If this second read also throws, the exception propagates to the caller.
            offlineContent = OfflineContentParcelReader.read(input, true);
        }
        return (Object) offlineContent;
    }


    @Override
    public final Object[] newArray(int size) {
        return new OfflineContent[size];
    }
}
