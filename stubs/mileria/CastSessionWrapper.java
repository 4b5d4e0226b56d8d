package mileria;

import com.google.android.gms.cast.CastDevice;

/** Stand-in: the name mileria.CastSessionWrapper for Google Cast's CastSession; holds its device. */
public class CastSessionWrapper {
    private final CastDevice castDevice;

    public CastSessionWrapper(CastDevice castDevice) {
        this.castDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }
}
