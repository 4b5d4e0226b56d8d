package app.maps.adapter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CastMessageDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        IBinder binder = null;
        MediaStatus mediaStatus = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case '\u0002':
                    firstString = SafeParcelReader.f(parcel, header);
                    break;
                case '\u0003':
                    secondString = SafeParcelReader.f(parcel, header);
                    break;
                case '\u0004':
                    binder = SafeParcelReader.r(parcel, header);
                    break;
                case '\u0005':
                    mediaStatus = SafeParcelReader.createParcelable(parcel, header, MediaStatus.CREATOR);
                    break;
                case '\u0006':
                    firstFlag = SafeParcelReader.l(parcel, header);
                    break;
                case '\u0007':
                    secondFlag = SafeParcelReader.l(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, end);
        return new CastMessageData(firstString, secondString, binder, mediaStatus, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastMessageData[size];
    }
}
