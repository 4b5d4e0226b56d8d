package app.maps.adapter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        int[] intArray = null;
        String text = null;
        IBinder binder = null;
        long longValue = 0L;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        int field10 = 0;
        int field11 = 0;
        int field12 = 0;
        int field13 = 0;
        int field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        int field19 = 0;
        int field20 = 0;
        int field21 = 0;
        int field22 = 0;
        int field23 = 0;
        int field24 = 0;
        int field25 = 0;
        int field26 = 0;
        int field27 = 0;
        int field28 = 0;
        int field29 = 0;
        int field30 = 0;
        int field31 = 0;
        int field32 = 0;
        boolean flag34 = false;
        boolean flag35 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case '\u0002':
                    stringList = SafeParcelReader.h(parcel, header);
                    break;
                case '\u0003':
                    intArray = SafeParcelReader.c(parcel, header);
                    break;
                case '\u0004':
                    longValue = SafeParcelReader.u(parcel, header);
                    break;
                case '\u0005':
                    text = SafeParcelReader.f(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.s(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.s(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.s(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u000b':
                    field11 = SafeParcelReader.s(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.s(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u000e':
                    field14 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u000f':
                    field15 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0010':
                    field16 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0011':
                    field17 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0012':
                    field18 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0013':
                    field19 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0014':
                    field20 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0015':
                    field21 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0016':
                    field22 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0017':
                    field23 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0018':
                    field24 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0019':
                    field25 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001a':
                    field26 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001b':
                    field27 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001c':
                    field28 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001d':
                    field29 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001e':
                    field30 = SafeParcelReader.s(parcel, header);
                    break;
                case '\u001f':
                    field31 = SafeParcelReader.s(parcel, header);
                    break;
                case ' ':
                    field32 = SafeParcelReader.s(parcel, header);
                    break;
                case '!':
                    binder = SafeParcelReader.r(parcel, header);
                    break;
                case '"':
                    flag34 = SafeParcelReader.l(parcel, header);
                    break;
                case '#':
                    flag35 = SafeParcelReader.l(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, end);
        return new MediaStatus(stringList, intArray, longValue, text, field6, field7, field8, field9, field10, field11,
                field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22,
                field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, binder,
                flag34, flag35);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaStatus[size];
    }

}
