package mileria;

import com.google.android.gms.cast.CastDevice;

/**
 * Stand-in: the name mileria.CastSessionWrapper for Google Cast's CastSession; a plain subclass of
 * gb.e_2 (the obfuscated name of the same class).
 */
public class CastSessionWrapper extends gb.e_2 {
    private static int nextId;

    public CastSessionWrapper(CastDevice castDevice) {
        super(castDevice, "session-" + (++nextId));
    }
}
