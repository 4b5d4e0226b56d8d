/*
 * Creates and prepares a DownloadHelper away from the caller's thread and tracks the outcome. A
 * lazily started HandlerThread supplies the looper for a coroutine scope built by createClock.
 * createDownloadHelper blocks on that scope, so its first use also starts the thread. The two
 * callback overrides flip prepared and failed, and close cancels the scope, quits the thread and
 * releases any stored DownloadHelper.
 */
package com.bitmovin.player.core.offline;

import android.os.HandlerThread;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.mime.TimeProvider;

import cancellation.ScopeCancellation;
import coroutines.CoroutineScope;
import functions.Function0;
import app.bridge2.InteropUtils;
import jvminternal.Lambda;
import kotlinbase.SynchronizedLazyImpl;
import ads.CoroutineUtils;
import ads.LazyKt;
import app.offline.CreateDownloadHandlerContinuation;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

public final class OfflineDownloadHelper implements DownloadHelper.Callback, Closeable {


    public final HandlerClockFactoryKt downloadManager;

    public final TimeProvider sessionFactory;

    /**
     * This is created on the first getHandlerThread call. The provider starts the thread before
     * returning it, so the first caller gets a running thread.
     */
    public final SynchronizedLazyImpl handlerThreadLazy;
    
    /**
     * Holds the CoroutineScope that createClock builds on the handler thread's looper. Reading it
     * forces handlerThreadLazy first.
     */
    public final SynchronizedLazyImpl looperLazy;
    
    
    public DownloadHelper downloadHelper;
    
    /**
     * Set true by a, and false by e or close; failed is its counterpart. Both false means either
     * the initial state or a closed helper.
     */
    public boolean prepared;

    public boolean failed;


    public OfflineDownloadHelper(HandlerClockFactoryKt downloadManager, TimeProvider sessionFactory) {
        super();
        this.downloadManager = downloadManager;
        this.sessionFactory = sessionFactory;


        final class HandlerThreadProvider extends Lambda implements Function0 {

            HandlerThreadProvider() {
                super(0);
            }


            @Override
            public final HandlerThread invoke() {
                Objects.requireNonNull(OfflineDownloadHelper.this.downloadManager);
                HandlerThread handlerThread = new HandlerThread("OffThreadDownloadHelper");
                handlerThread.start();

                return handlerThread;
            }
        }
        
        handlerThreadLazy = (SynchronizedLazyImpl) LazyKt.lazy(new HandlerThreadProvider());
        

        final class LooperProvider extends Lambda implements Function0 {

            LooperProvider() {
                super(0);
            }


            @Override
            public final Object invoke() {
                
                HandlerClockFactoryKt downloadManager = OfflineDownloadHelper.this.downloadManager;
                Looper looper = OfflineDownloadHelper.this.getHandlerThread().getLooper();
                InteropUtils.requireNonNullNamed(looper, "handlerThread.looper");
                return HandlerClockFactoryKt.createClock(downloadManager, looper);
            }
        }
        
        looperLazy = (SynchronizedLazyImpl) LazyKt.lazy(new LooperProvider());
    }


    
    public final HandlerThread getHandlerThread() {
        return (HandlerThread) this.handlerThreadLazy.getValue();
    }

    
    public static DownloadHelper createDownloadHelper(OfflineDownloadHelper offlineDownloadHelper, MediaItem mediaItem, MediaSource mediaSource) {
        DefaultTrackSelector.Parameters defaultParameters = DownloadHelper.n;
        InteropUtils.requireNonNullNamed(defaultParameters, "DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT");
        
        RendererCapabilities[] rendererCapabilities = new RendererCapabilities[0];

        // Blocks the calling thread until the continuation completes on the looper-backed scope.
        // It passes an empty RendererCapabilities array and the parameters held in
        // DownloadHelper.n.
        DownloadHelper downloadHelper = (DownloadHelper) CoroutineUtils.runBlocking((CoroutineScope) offlineDownloadHelper.looperLazy.getValue(),
                new CreateDownloadHandlerContinuation(offlineDownloadHelper, mediaItem, mediaSource, defaultParameters,
                        rendererCapabilities, null));
        
        return downloadHelper;
    }

    
    @Override
    public final void close() {
        this.prepared = false;
        // The scope is cancelled before the thread quits, so no coroutine keeps dispatching onto a
        // looper that is shutting down.
        ScopeCancellation.cancelScope((CoroutineScope) this.looperLazy.getValue(), null);
        if (getHandlerThread().isAlive()) {
            getHandlerThread().quit();
        }
        
        DownloadHelper helper = this.downloadHelper;
        if (helper != null) {
            
            DownloadHelper.MediaPreparer mediaPreparer = helper.i;
            // The S guard ensures message 3 is sent to P at most once for a given preparer.
            if (mediaPreparer != null && !mediaPreparer.S) {
                mediaPreparer.S = true;
                mediaPreparer.P.sendEmptyMessage(3);
                
            }
            
            helper.c.f();
        }
        // Cleared so a repeated close skips the release block entirely.
        this.downloadHelper = null;
    }




    @Override
    public final void e(DownloadHelper helper, IOException exception) {
        InteropUtils.checkParameterNotNull(exception, "e");
        this.prepared = false;
        this.failed = true;
    }

    
    @Override
    public final void a(DownloadHelper helper) {
        this.prepared = true;
        this.failed = false;
    }
}
