package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import cast.internal.StringUtils;

public final class SessionRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SessionConfig sessionConfig = null;
        String language = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    sessionConfig = SafeParcelReader.createParcelable(parcel, header, SessionConfig.CREATOR);
                    continue;
                case '\u0003':
                    language = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LaunchSettings(sessionConfig, StringUtils.normalizeLanguage(language));
    }

    @Override
    public final Object[] newArray(final int i) {
        return new LaunchSettings[i];
    }

}
