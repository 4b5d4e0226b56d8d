/*
 * Keeps the thirty parts of one attached source as public final fields, set once by the
 * constructor and never reassigned, so callers reach each part directly through its field. Apart
 * from holding them, the class only releases them: dispose walks a fixed array of twenty-eight of
 * the parts, front to back, and calls dispose on each one whose object implements Disposable. The
 * remaining two fields are never in that array, so whatever owns them must release them elsewhere.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audio.AvailableAudioTracker;
import com.bitmovin.player.core.audio.PreferredAudioTracker;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.TrackGroupIdMap;
import com.bitmovin.player.core.audioquality.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.download.BufferLevelProvider;
import com.bitmovin.player.core.cast.CastSourceHandler;
import com.bitmovin.player.core.cast2.DurationProcessor;
import com.bitmovin.player.core.cast2.TimelineUpdateListener;
import com.bitmovin.player.core.daterange.Renderer;
import com.bitmovin.player.core.di2.SourceIdCallback;
import com.bitmovin.player.core.di2.SourceTrackListener;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;
import com.bitmovin.player.core.drm.DrmService;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.metadata.DashMetadataTranslator;
import com.bitmovin.player.core.metadata.MediaSource2;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.TimedEventTracker;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.quality.SelectedVideoQualityProcessor;
import com.bitmovin.player.core.sources.MediaSourceFactory;
import com.bitmovin.player.core.source.CustomDrmSessionManagerProvider;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.source.MultiPeriodLoaderFactory;
import com.bitmovin.player.core.subtitle3.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle3.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.thumbnail3.ThumbnailProvider;

/**
 * The per-source parts a source holds while it is attached to the player (ComponentFactory builds
 * them from the source's graph, in this order).
 */
public final class PlaybackComponents {
    /**
     * Not listed in the dispose array, so dispose never calls it; any new field added to this
     * class is likewise left alone by dispose until it is also put into that array.
     */
    public final PlayerEngine engine;
    public final SourceStore2 store;
    public final CastSourceHandler castSourceHandler;
    public final DurationProcessor durationProcessor;
    public final MediaSourceListener mediaSourceListener;
    public final ThumbnailProvider thumbnailProvider;
    /**
     * Declared with a generic type, but dispose only sees the runtime object, so this tracker is
     * released only if its actual class implements Disposable.
     */
    public final TimedEventTracker<MetadataHolder> metadataTracker;
    public final MediaSourceFactory mediaSourceFactory;
    public final AvailableVideoQualityProcessor availableVideoQualityProcessor;
    public final DashMetadataTranslator dashMetadataTranslator;
    public final MediaSource2 mediaSource;
    public final Renderer renderer;
    public final TimelineUpdateListener timelineUpdateListener;
    public final DrmService drmService;
    public final CustomDrmSessionManagerProvider drmSessionManagerProvider;
    public final MultiPeriodLoaderFactory multiPeriodLoaderFactory;
    public final BufferLevelProvider bufferLevelProvider;
    public final DownloadQualityChangeListener downloadQualityChangeListener;
    public final SourceIdCallback sourceIdCallback;
    public final SourceTrackListener sourceTrackListener;
    public final SelectedVideoQualityProcessor selectedVideoQualityProcessor;
    public final AvailableSubtitleTrackProcessor availableSubtitleTrackProcessor;
    public final SelectedSubtitleTrackProcessor selectedSubtitleTrackProcessor;
    public final ForcedSubtitleTrackProcessor forcedSubtitleTrackProcessor;
    public final TrackGroupIdMap trackGroupIdMap;
    public final AvailableAudioTracker availableAudioTracker;
    public final SelectedAudioProcessor selectedAudioProcessor;
    public final PreferredAudioTracker preferredAudioTracker;
    public final AutoPreferredAudioQualityProcessor autoPreferredAudioQualityProcessor;
    /**
     * Last in the dispose array, so it is disposed after every other part, once the track, quality
     * and audio processors before it have been released.
     */
    public final DeficiencyService2 deficiencyService;

    /**
     * Takes the thirty parts by position with no checks; several neighbours share a role
     * (available, selected, forced or preferred track processors), so a swapped argument still
     * compiles only when the two types happen to match, and a null is stored as given.
     */
    public PlaybackComponents(PlayerEngine engine, SourceStore2 store, CastSourceHandler castSourceHandler, DurationProcessor durationProcessor, MediaSourceListener mediaSourceListener, ThumbnailProvider thumbnailProvider, TimedEventTracker<MetadataHolder> metadataTracker, MediaSourceFactory mediaSourceFactory, AvailableVideoQualityProcessor availableVideoQualityProcessor, DashMetadataTranslator dashMetadataTranslator, MediaSource2 mediaSource, Renderer renderer, TimelineUpdateListener timelineUpdateListener, DrmService drmService, CustomDrmSessionManagerProvider drmSessionManagerProvider, MultiPeriodLoaderFactory multiPeriodLoaderFactory, BufferLevelProvider bufferLevelProvider, DownloadQualityChangeListener downloadQualityChangeListener, SourceIdCallback sourceIdCallback, SourceTrackListener sourceTrackListener, SelectedVideoQualityProcessor selectedVideoQualityProcessor, AvailableSubtitleTrackProcessor availableSubtitleTrackProcessor, SelectedSubtitleTrackProcessor selectedSubtitleTrackProcessor, ForcedSubtitleTrackProcessor forcedSubtitleTrackProcessor, TrackGroupIdMap trackGroupIdMap, AvailableAudioTracker availableAudioTracker, SelectedAudioProcessor selectedAudioProcessor, PreferredAudioTracker preferredAudioTracker, AutoPreferredAudioQualityProcessor autoPreferredAudioQualityProcessor, DeficiencyService2 deficiencyService) {
        // Each argument is stored as passed, with no copy and no null check; a null part stays
        // null and is later skipped by dispose.
        this.engine = engine;
        this.store = store;
        this.castSourceHandler = castSourceHandler;
        this.durationProcessor = durationProcessor;
        this.mediaSourceListener = mediaSourceListener;
        this.thumbnailProvider = thumbnailProvider;
        this.metadataTracker = metadataTracker;
        this.mediaSourceFactory = mediaSourceFactory;
        this.availableVideoQualityProcessor = availableVideoQualityProcessor;
        this.dashMetadataTranslator = dashMetadataTranslator;
        this.mediaSource = mediaSource;
        this.renderer = renderer;
        this.timelineUpdateListener = timelineUpdateListener;
        this.drmService = drmService;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        this.multiPeriodLoaderFactory = multiPeriodLoaderFactory;
        this.bufferLevelProvider = bufferLevelProvider;
        this.downloadQualityChangeListener = downloadQualityChangeListener;
        this.sourceIdCallback = sourceIdCallback;
        this.sourceTrackListener = sourceTrackListener;
        this.selectedVideoQualityProcessor = selectedVideoQualityProcessor;
        this.availableSubtitleTrackProcessor = availableSubtitleTrackProcessor;
        this.selectedSubtitleTrackProcessor = selectedSubtitleTrackProcessor;
        this.forcedSubtitleTrackProcessor = forcedSubtitleTrackProcessor;
        this.trackGroupIdMap = trackGroupIdMap;
        this.availableAudioTracker = availableAudioTracker;
        this.selectedAudioProcessor = selectedAudioProcessor;
        this.preferredAudioTracker = preferredAudioTracker;
        this.autoPreferredAudioQualityProcessor = autoPreferredAudioQualityProcessor;
        this.deficiencyService = deficiencyService;
    }

    /**
     * Releases the source's own parts when the source leaves the playlist. The engine and the store
     * are shared with the player and the playlist and stay.
     */
    public void dispose() {
        // The order of this array is the order of release: for example castSourceHandler is
        // disposed first and deficiencyService twenty-eighth. Parts that do not implement
        // Disposable are listed too and simply skipped, so adding a part here costs nothing if it
        // has nothing to release.
        Object[] parts = {castSourceHandler, durationProcessor, mediaSourceListener, thumbnailProvider, metadataTracker,
                mediaSourceFactory, availableVideoQualityProcessor, dashMetadataTranslator, mediaSource, renderer,
                timelineUpdateListener, drmService, drmSessionManagerProvider, multiPeriodLoaderFactory, bufferLevelProvider,
                downloadQualityChangeListener, sourceIdCallback, sourceTrackListener, selectedVideoQualityProcessor,
                availableSubtitleTrackProcessor, selectedSubtitleTrackProcessor, forcedSubtitleTrackProcessor,
                trackGroupIdMap, availableAudioTracker, selectedAudioProcessor, preferredAudioTracker,
                autoPreferredAudioQualityProcessor, deficiencyService};
        // dispose keeps no released flag, so calling it a second time calls dispose on every
        // Disposable part again.
        for (Object part : parts) {
            // The test is on the runtime object, not the field type: a part whose declared type
            // lacks Disposable is still disposed when its actual class implements it, and a null
            // part fails the test and is passed over.
            if (part instanceof Disposable) {
                ((Disposable) part).dispose();
            }
        }
    }
}
