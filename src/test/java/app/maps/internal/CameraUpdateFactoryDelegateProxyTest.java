/*
 * Connects CameraUpdateFactoryDelegateProxy to an in-process binder stub that plays the remote map
 * factory. Each proxy call is written into a Parcel, read back by the stub and answered with a
 * wrapped CameraUpdate record. The tests unwrap that answer to check that a full camera position
 * and a bare target reach the stub intact.
 */
package app.maps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import binder.ParcelUtils;
import binder.RemoteStub;
import dynamic.ObjectWrapperUtil;

@RunWith(RobolectricTestRunner.class)
public class CameraUpdateFactoryDelegateProxyTest {

    /**
     * Records what the stub read: the transaction code, the target and the zoom, with NaN where no
     * zoom was sent.
     */
    record CameraUpdate(int code, LatLng target, float zoom) {
    }

    /** The map service's side: reads each request as the remote factory does and answers a wrapped update. */
    static final class FactoryHost extends RemoteStub {
        FactoryHost() {
            // The stub answers only to this interface descriptor.
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            CameraUpdate update;
            if (code == 7) {
                CameraPosition position = ParcelUtils.readParcelable(data, CameraPosition.CREATOR);
                update = new CameraUpdate(code, position.target, position.zoom);
            } else if (code == 8) {
                update = new CameraUpdate(code, ParcelUtils.readParcelable(data, LatLng.CREATOR), Float.NaN);
            } else if (code == 9) {
                update = new CameraUpdate(code, ParcelUtils.readParcelable(data, LatLng.CREATOR), data.readFloat());
            } else {
                // Any other code returns false, so the binder reports the transaction as not
                // handled.
                return false;
            }
            // The reply starts with the no-exception header, which the proxy reads before the
            // returned binder.
            reply.writeNoException();
            reply.writeStrongBinder(new ObjectWrapperUtil<>(update).asBinder());
            return true;
        }
    }

    private final CameraUpdateFactoryDelegate factory = new CameraUpdateFactoryDelegateProxy(new FactoryHost());

    @Test
    public void cameraPositionUpdateCarriesTargetAndZoom() {
        LatLng berlin = new LatLng(52.52, 13.405);
        CameraUpdate update = ObjectWrapperUtil.unwrap(factory.newCameraPosition(new CameraPosition(berlin, 12f, 0f, 0f)));
        assertEquals(berlin, update.target());
        // Code 7 unpacks the whole CameraPosition, so both its target and its zoom of 12 come
        // back.
        assertEquals(12f, update.zoom(), 0f);
    }

    @Test
    public void newLatLngMovesTheTargetAndLeavesTheZoom() {
        LatLng paris = new LatLng(48.85, 2.35);
        CameraUpdate update = ObjectWrapperUtil.unwrap(factory.newLatLng(paris));
        assertEquals(8, update.code());
        assertEquals(paris, update.target());
        // Code 8 carries only a LatLng, so the stub records NaN for the zoom.
        assertTrue(Float.isNaN(update.zoom()));
    }
}
