package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double doubleField5 = 0.0;
        double doubleField10 = 0.0;
        long longField3 = 0L;
        long longField8 = 0L;
        long longField9 = 0L;
        MediaInfo mediaInfo = null;
        long[] activeTracks = null;
        String stringField15 = null;
        ArrayList queueItems = null;
        MediaQueueData queueData = null;
        AdBreakStatus adBreakStatus = null;
        VideoInfo videoInfo = null;
        TextTrackStyle trackStyle = null;
        int intField4 = 0;
        int intField6 = 0;
        int intField7 = 0;
        boolean boolField11 = false;
        int intField13 = 0;
        int intField14 = 0;
        int intField16 = 0;
        boolean boolField18 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    continue;
                case '\u0003':
                    longField3 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case '\u0004':
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0005':
                    doubleField5 = SafeParcelReader.readDouble(parcel, header);
                    continue;
                case '\u0006':
                    intField6 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0007':
                    intField7 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\b':
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case '\t':
                    longField9 = SafeParcelReader.readLong(parcel, header);
                    continue;
                case '\n':
                    doubleField10 = SafeParcelReader.readDouble(parcel, header);
                    continue;
                case '\u000b':
                    boolField11 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case '\f':
                    activeTracks = SafeParcelReader.createLongArray(parcel, header);
                    continue;
                case '\r':
                    intField13 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u000e':
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u000f':
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0010':
                    intField16 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0011':
                    queueItems = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    continue;
                case '\u0012':
                    boolField18 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u0013':
                    queueData = SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
                    continue;
                case '\u0014':
                    adBreakStatus = SafeParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
                    continue;
                case '\u0015':
                    videoInfo = SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
                    continue;
                case '\u0016':
                    trackStyle = SafeParcelReader.createParcelable(parcel, header, TextTrackStyle.CREATOR);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaStatus(mediaInfo, longField3, intField4, doubleField5, intField6, intField7, longField8, longField9, doubleField10, boolField11, activeTracks, intField13, intField14, stringField15, intField16, queueItems, boolField18, queueData, adBreakStatus, videoInfo, trackStyle);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new MediaStatus[i];
    }

}
