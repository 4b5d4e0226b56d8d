/*
 * Receives binder transactions for the device controller listener descriptor and turns each one
 * into a call on the matching listener method. onTransact reads the arguments in the exact order
 * the sender wrote them, calls ParcelUtils.enforceNoDataAvail on the parcel, and then invokes the
 * abstract callback that a concrete subclass supplies.
 */
package cast.internal;

import android.os.Parcel;

import binder.BinderStub;
import binder.ParcelUtils;

import cast.client.ApplicationMetadata;

public abstract class CastDeviceControllerListenerStub extends BinderStub implements CastDeviceControllerListener
{
    public CastDeviceControllerListenerStub() {
        // The descriptor string must match the one the remote side uses, because binder stubs
        // identify the interface by it.
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }
    
    @Override
    public final boolean onTransact(final int txnCode, final Parcel data, final Parcel reply)
    {
        // Cases are listed out of numeric order; each one is independent, so the order has no
        // effect.
        switch (txnCode)
        {
        case 2:
        {
            // The metadata is read with its CREATOR before the strings, because parcel reads must
            // follow the order of the writes.
            final ApplicationMetadata meta = (ApplicationMetadata) ParcelUtils.readParcelable(data, ApplicationMetadata.CREATOR);
            final String appId = data.readString();
            final String appInstanceId = data.readString();
            // The boolean travels as an int, so any nonzero value counts as true.
            final boolean hasLaunched = data.readInt() != 0;
            ParcelUtils.enforceNoDataAvail(data);
            onApplicationConnected(meta, appId, appInstanceId, hasLaunched);
            return true;
        }
        case 1:
        {
            final int error = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onErrorReceived(error);
            return true;
        }
        case 5:
        {
            final String namespace = data.readString();
            final String message = data.readString();
            ParcelUtils.enforceNoDataAvail(data);
            onTextMessageReceived(namespace, message);
            return true;
        }
        case 4:
        {
            // Name, level and mute are read and then discarded, but the reads still consume the
            // parcel data before the leftover check.
            data.readString(); // name unused
            @SuppressWarnings("unused")
            final double level = data.readDouble();
            @SuppressWarnings("unused")
            final int version = ParcelUtils.version;
            @SuppressWarnings("unused")
            final boolean mute = data.readInt() != 0;
            ParcelUtils.enforceNoDataAvail(data);
            // The callback receives none of the values read above.
            onDeviceStatusRequested();
            return true;
        }
        case 3:
        {
            final int index = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onVolumeChanged(index);
            return true;
        }
        case 15:
        {
            final int status = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onApplicationStopped(status);
            return true;
        }
        case 7:
        {
            final int code = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onDeviceChannelClosed(code);
            return true;
        }        
        case 8:
        {
            final int state = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onMuteChanged(state);
            return true;
        }       
        case 6:
        {
            final String namespace = data.readString();
            // The byte array is created from the parcel's length-prefixed data.
            final byte[] message = data.createByteArray();
            ParcelUtils.enforceNoDataAvail(data);
            onBinaryMessageReceived(namespace, message);
            return true;
        }
        case 14:
        {
            final int state = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onStandbyChanged(state);
            return true;
        }
        case 9:
        {
            final int input = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            onInputChanged(input);
            return true;
        }        
        case 10:
        {
            @SuppressWarnings("unused")
            final String device = data.readString();
            final long id = data.readLong();
            final int statusCode = data.readInt();
            ParcelUtils.enforceNoDataAvail(data);
            // statusCode is passed as the listener's int parameter named success.
            onRequestCompleted(id, statusCode);
            return true;
        }
        case 11:
        {
            @SuppressWarnings("unused")
            final String device = data.readString();
            final long id = data.readLong();
            ParcelUtils.enforceNoDataAvail(data);
            onRequestFailed(id);
            return true;
        }
        case 12:
        {
            final ApplicationStatus status = (ApplicationStatus) ParcelUtils.readParcelable(data, ApplicationStatus.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onApplicationStatusChanged(status);
            return true;
        }
        case 13:
        {
            final DeviceStatus status = (DeviceStatus) ParcelUtils.readParcelable(data, DeviceStatus.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onDeviceStatusChanged(status);
            return true;
        }
        
        default:
            // Returning false for unknown codes tells the caller that the transaction was not
            // handled here.
            return false;
        }
    }
}
