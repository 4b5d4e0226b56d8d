/*
 * Extends Android's IInterface without adding methods, so implementers provide only asBinder.
 */
package app.cast;

import android.os.IInterface;

public interface CastService extends IInterface
{

}
