/*
 * Supplier that creates a fresh MediaSource.Factory on each get call by invoking the stored
 * class's public no-argument constructor.
 */
package app.media;

import com.bitmovin.media3.exoplayer.source.MediaSource;

import common.Supplier;

public final class ReflectiveFactorySupplier implements Supplier {
    public final Class factoryClass;

    @Override
    public final Object get() {
        Class cls = this.factoryClass;
        try {
            return (MediaSource.Factory) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public ReflectiveFactorySupplier(Class cls) {
        this.factoryClass = cls;
    }
}
