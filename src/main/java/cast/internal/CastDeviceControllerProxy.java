/*
 * Wraps the device controller binder; disconnect sends transaction 1 one-way with a parcel that
 * carries no arguments, so it does not wait for a reply.
 */
package cast.internal;

import android.os.IBinder;

import binder.BinderProxy;

public final class CastDeviceControllerProxy extends BinderProxy
{
    public CastDeviceControllerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
    
    public final void disconnect()
    {
        transactOneway(1, obtainParcel());
    }
}
