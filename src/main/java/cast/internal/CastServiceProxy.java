/*
 * Binds an IBinder to the cast service descriptor and adds no calls beyond those inherited from
 * BinderProxy.
 */
package cast.internal;

import android.os.IBinder;

import binder.BinderProxy;

public final class CastServiceProxy extends BinderProxy
{
    public CastServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }
}
