package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import cast.internal.StringUtils;

import java.util.ArrayList;

public final class MediaTrackCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String customData = null;
        String contentId = null;
        String contentType = null;
        String name = null;
        String language = null;
        ArrayList<String> subtypes = null;
        long id = 0L;
        int type = 0;
        int subtype = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    id = SafeParcelReader.readLong(parcel, header);
                    continue;
                case '\u0003':
                    type = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0004':
                    contentId = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0005':
                    contentType = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0006':
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0007':
                    language = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\b':
                    subtype = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\t':
                    subtypes = SafeParcelReader.createStringList(parcel, header);
                    continue;
                case '\n':
                    customData = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MediaTrack(id, type, contentId, contentType, name, language, subtype, subtypes, StringUtils.normalizeLanguage(customData));
    }

    @Override
    public final Object[] newArray(final int i) {
        return new MediaTrack[i];
    }

}
