/*
 * One class whose single field is cast to a different type by each callback, so an instance works
 * only through the interface matching the object it was built with. With a BundleHolder, it waits
 * for an analytics connection, registers a listener and swaps a live event registry and logger
 * into the holder. With an ExtractorsFactory, it builds progressive media extractors. With an
 * UploadInitializer, it schedules every active delivery context. With MediaMetadata, it forwards
 * that metadata to player listeners.
 */
package app.bridge;

import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.BundledExtractorsAdapter;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;

import analytics.AnalyticsConnection;

import deferred.BundleHolder;
import deferred.ConnectorListener;

import delivery.DeliveryContext;

import eventlog.BlockingEventLogger;
import eventlog.EventReceiver;
import eventlog.OriginEventLogger;

import events.EventHandler;

import inject.Deferred;
import inject.Provider;

import logging.Logger;

import sync.Guard;

import upload.UploadInitializer;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AnalyticsConnectorRegistrar implements ListenerSet.Event, ProgressiveMediaExtractor.Factory, Guard.ExecutionCallable, Deferred.DeferredHandler {
    /**
     * Context object whose required type depends on which callback is used; a wrong type fails
     * with ClassCastException at the cast.
     */
    public final Object registrar;

    @Override // inject.Deferred.DeferredHandler
    public final void onAvailable(Provider provider) {
        BundleHolder bundleHolder = (BundleHolder) this.registrar;
        Objects.requireNonNull(bundleHolder);
        Logger logger = Logger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        OriginEventLogger remoteLoggerDeferred = new OriginEventLogger(connection);
        ConnectorListener listener = new ConnectorListener();
        AnalyticsConnection.Handle handle = connection.registerListener("clx", listener);
        if (handle == null) {
            logger.debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handle = connection.registerListener("crash", listener);
            if (handle != null) {
                logger.warn("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            EventReceiver analyticsEventLogger = new EventReceiver();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BlockingEventLogger analyticsConnectorHandle = new BlockingEventLogger(remoteLoggerDeferred);
            // The swap runs under the holder's lock, which ListenerRegistrar.register also takes.
            // A handler registered concurrently is therefore either queued in pendingHandlers
            // before this replay or registered directly with the new receiver.
            synchronized (bundleHolder) {
                // Replay the handlers collected while no connector was available.
                Iterator<EventHandler> it = bundleHolder.pendingHandlers.iterator();
                while (it.hasNext()) {
                    analyticsEventLogger.register(it.next());
                }
                // The listener and the holder receive the same receiver and logger, so events
                // arriving through either path end up in one place.
                listener.registry = analyticsEventLogger;
                listener.logger = analyticsConnectorHandle;
                bundleHolder.registry = analyticsEventLogger;
                bundleHolder.logger = analyticsConnectorHandle;
            }
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor b(PlayerId playerId) {
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) this.registrar;
        return new BundledExtractorsAdapter(extractorsFactory);
    }

    @Override // sync.Guard.ExecutionCallable
    public final Object execute() {
        UploadInitializer initializer = (UploadInitializer) this.registrar;
        Iterator<DeliveryContext> it = initializer.eventStore.loadActiveContexts().iterator();
        while (it.hasNext()) {
            initializer.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    public AnalyticsConnectorRegistrar(Object obj) {
        this.registrar = obj;
    }

    @Override // com.bitmovin.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaMetadata mediaMetadata = (MediaMetadata) this.registrar;
        ((Player.Listener) obj).v0(mediaMetadata);
    }
}
