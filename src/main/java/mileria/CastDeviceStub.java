/*
 * Abstract stub base for CastControllerInterface that passes a null descriptor to BaseStub.
 */
package mileria;

import app.cast.BaseStub;

public abstract class CastDeviceStub extends BaseStub
        implements CastControllerInterface {

    public static final int NONE;

    protected CastDeviceStub() {
        super(null);
    }

    static {
        NONE = 0;
    }
}
