/*
 * Marker binder interface implemented by CastConnectionControllerStub that declares no methods.
 */
package mileria;

import android.os.IInterface;

public interface CastConnectionController extends IInterface {}
