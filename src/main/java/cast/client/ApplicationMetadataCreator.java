package cast.client;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import images.ImageInfo;

import java.util.ArrayList;

public final class ApplicationMetadataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationId = null;
        String name = null;
        ArrayList<String> namespaces = null;
        String senderAppIdentifier = null;
        Uri senderAppLaunchUrl = null;
        String iconUrl = null;
        String protocolVersion = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    applicationId = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0003':
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0004':
                    // The image list is read to advance the parcel but not kept.
                    SafeParcelReader.createTypedList(parcel, header, ImageInfo.CREATOR);
                    continue;
                case '\u0005':
                    namespaces = SafeParcelReader.createStringList(parcel, header);
                    continue;
                case '\u0006':
                    senderAppIdentifier = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u0007':
                    senderAppLaunchUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case '\b':
                    iconUrl = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\t':
                    protocolVersion = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApplicationMetadata(applicationId, name, namespaces, senderAppIdentifier, senderAppLaunchUrl, iconUrl, protocolVersion);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new ApplicationMetadata[i];
    }

}
