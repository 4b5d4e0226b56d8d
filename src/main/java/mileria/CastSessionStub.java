/*
 * Abstract stub base for CastSessionInterface that passes a null descriptor to BaseStub.
 */
package mileria;

import app.cast.BaseStub;

public abstract class CastSessionStub extends BaseStub
        implements CastSessionInterface {

    public static final int NONE;

    protected CastSessionStub() {
        super(null);
    }

    static {
        NONE = 0;
    }
}
