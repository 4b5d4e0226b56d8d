/*
 * Supplier that builds a new ProgressiveMediaSource.Factory on each get call from the stored
 * DataSource.Factory and the owner's field a.
 */
package app.media;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.DefaultMediaSourceFactory;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;

import common.Supplier;

public final class ProgressiveFactorySupplier implements Supplier {
    public final DefaultMediaSourceFactory.a_2 owner;
    public final DataSource.Factory dataSourceFactory;

    @Override
    public final Object get() {
        DefaultMediaSourceFactory.a_2 delegate = this.owner;
        DataSource.Factory factory = this.dataSourceFactory;
        // Field a is read at get time, so a change to it after construction reaches later
        // factories.
        return new ProgressiveMediaSource.Factory(factory, delegate.a);
    }

    public ProgressiveFactorySupplier(DefaultMediaSourceFactory.a_2 owner, DataSource.Factory factory) {
        this.owner = owner;
        this.dataSourceFactory = factory;
    }
}
