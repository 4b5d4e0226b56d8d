package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationName = null;
        String name = null;
        float volume = 0.0F;
        int volumeMin = 0;
        int volumeMax = 0;
        int volumeStepInterval = 0;
        int volumeControlType = 0;
        int navigationSupportMask = 0;
        int isAlive = 0;
        int version = 0;
        int numUnackedConnectRequests = 0;
        int state = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    volume = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case '\u0003':
                    volumeMin = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0004':
                    volumeMax = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0005':
                    volumeStepInterval = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0006':
                    volumeControlType = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0007':
                    navigationSupportMask = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\b':
                    isAlive = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\t':
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\n':
                    applicationName = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u000b':
                    numUnackedConnectRequests = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\f':
                    state = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\r':
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceStatus(volume, volumeMin, volumeMax, volumeStepInterval, volumeControlType, navigationSupportMask, isAlive, version, applicationName, numUnackedConnectRequests, state, name);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new DeviceStatus[i];
    }

}
