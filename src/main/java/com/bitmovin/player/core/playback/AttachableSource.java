/*
 * Wraps one source's id and config so the public source API can be called whether or not the
 * source is bound to a player. Everything player-side lives in the PlaybackComponents bundle,
 * which attach sets and detach clears. Each getter reads from the bundle's store and, when a link
 * is missing, falls back to a default, null, or an IllegalStateException. Many reads first ask
 * isCasting and switch to remote track and duration state; quality calls instead emit a
 * FeatureContextuallyUnsupported warning through the emitter. Setters check attachment first,
 * quality setters then check casting, and the request is handed to the bundle's sourceIdCallback.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint;
import com.bitmovin.player.base.internal.plugin.ExtensionPoint;
import com.bitmovin.player.base.internal.plugin.Plugin;
import com.bitmovin.player.core.audioquality.AudioQualityService;
import com.bitmovin.player.core.cast2.LiveWindowInformation;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStateKt;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.source.CustomDrmSessionManagerProvider;
import com.bitmovin.player.core.internal.SourceExtensionPoint;
import com.bitmovin.player.core.di2.SourceIdCallback;
import com.bitmovin.player.core.thumbnail3.ThumbnailProvider;
import com.bitmovin.player.core.quality.VideoQualityProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plugins registered here stay in the plugins extension point across attach and detach, because
 * those two calls only swap the bundle field.
 */
public final class AttachableSource implements PlayerSource, ExtensionPoint, SourceExtensionPoint {
    /**
     * Null while detached, and isAttached tests exactly this. Getters copy it into a local before
     * following its fields, so a value read once is used for the rest of that lookup.
     */
    public PlaybackComponents bundle;
    /**
     * Compared against the store's active source id in isActiveSource. The constructor rejects
     * null here, so that comparison is false whenever the store holds no active id.
     */
    public final String sourceId;
    public final SourceConfig config;
    public final com.bitmovin.player.core.events.EventObserver emitter;
    /**
     * Plugin registry owned by this source; registerPlugin, getPlugin and findPlugin all delegate
     * to it.
     */
    public final DefaultExtensionPoint plugins;

    /**
     * id and config are null-checked while emitter is stored as given. No bundle is set, so every
     * new source starts detached.
     */
    public AttachableSource(String id, SourceConfig config, com.bitmovin.player.core.events.EventObserver emitter) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(config, "config");
        this.sourceId = id;
        this.config = config;
        this.emitter = emitter;
        this.plugins = new DefaultExtensionPoint();
    }

    /**
     * Requires an attached source: when bundle is null, throwNotAttached raises
     * IllegalStateException instead of returning a factory.
     */
    @Override
    public final com.bitmovin.player.core.sources.MediaSourceFactory getMediaSourceFactory() {
        PlaybackComponents components = this.bundle;
        if (components == null) {
            DetachedSourceGuard.throwNotAttached();
            // throwNotAttached always throws, so this statement is never reached; it only gives
            // Java a terminating statement on this path.
            throw null;
        }
        return components.mediaSourceFactory;
    }

    /**
     * While casting, returns the store's remote subtitle track list as it is. Otherwise builds a
     * new list of the selected subtitle tracks with hidden ones removed. When detached, or when
     * any link from bundle to the value is null, yk.r_2.J is returned instead.
     */
    @Override
    public final List<SubtitleTrack> getSubtitleTracks() {
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.actions.ReadableState<List<SubtitleTrack>> readableState;
        com.bitmovin.player.core.actions.SourceState state2;
        List<SubtitleTrack> tracks;
        List emptyList = yk.r_2.J;
        if (isCasting()) {
            PlaybackComponents components = this.bundle;
            if (components != null) {
                com.bitmovin.player.core.actions.SourceStore2 sourceStore = components.store;
                if (sourceStore != null && (state = sourceStore.getSourceState()) != null && (readableState = state.remoteSubtitleTracks) != null && (tracks = readableState.getValue()) != null) {
                    return tracks;
                }
            }
            return emptyList;
        }
        PlaybackComponents components2 = this.bundle;
        if (components2 != null) {
            com.bitmovin.player.core.actions.SourceStore2 sourceStore2 = components2.store;
            if (sourceStore2 != null && (state2 = sourceStore2.getSourceState()) != null) {
                ArrayList<SubtitleTrack> visibleTracks = new ArrayList<>();
                // Filtering keeps the order of getSelectedSubtitleTracks; for example, selected
                // tracks [a, hidden b, c] yield [a, c].
                for (Object track : com.bitmovin.player.core.actions.SourceStateKt.getSelectedSubtitleTracks(state2)) {
                    if (!((SubtitleTrack) track).isHidden) {
                        visibleTracks.add((SubtitleTrack) track);
                    }
                }
                return visibleTracks;
            }
        }
        return emptyList;
    }

    /**
     * Hands the Kotlin-style listener straight to the emitter without a null check.
     */
    @Override
    public final <E extends SourceEvent> void addListener(il.l_2<? super E, Unit> eventListener) {
        this.emitter.addListener(eventListener);
    }

    /**
     * Each call made while casting emits a FeatureContextuallyUnsupported warning and returns
     * yk.r_2.J. Otherwise returns the selected audio qualities from source state, falling back to
     * yk.r_2.J when detached or when any link is null.
     */
    @Override
    public final List<AudioQuality> getAudioQualities() {
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        List<AudioQuality> selectedAudioQualities;
        List emptyList = yk.r_2.J;
        if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed audio qualities is not supported while casting");
            return emptyList;
        }
        PlaybackComponents bundle = this.bundle;
        return (bundle == null || (sourceStore = bundle.store) == null || (state = sourceStore.getSourceState()) == null || (selectedAudioQualities = com.bitmovin.player.core.actions.SourceStateKt.getSelectedAudioQualities(state)) == null) ? emptyList : selectedAudioQualities;
    }

    /**
     * Reports LoadingState.Unloaded whenever the source is detached or the store has no loading
     * state value, so this getter never returns null.
     */
    @Override
    public final LoadingState getLoadingState() {
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.actions.ReadableState<LoadingState> readableState;
        PlaybackComponents bundle = this.bundle;
        LoadingState value;
        LoadingState loadingState;
        if (bundle != null && (sourceStore = bundle.store) != null && (state = sourceStore.getSourceState()) != null && (readableState = state.loadingState) != null && (value = readableState.getValue()) != null) {
            return value;
        }
        loadingState = LoadingState.Unloaded;
        return loadingState;
    }

    /**
     * Delegates to the bundle's buffer level provider for the requested buffer type and media
     * type.
     */
    @Override
    public final BufferLevel getBufferLevel(BufferType type, MediaType mediaType) {
        com.bitmovin.player.core.download.BufferLevelProvider bufferLevelProvider;
        PlaybackComponents components = this.bundle;
        BufferLevel bufferLevel;
        if (components != null && (bufferLevelProvider = components.bufferLevelProvider) != null && (bufferLevel = bufferLevelProvider.getBufferLevel(type, mediaType)) != null) {
            return bufferLevel;
        }
        // Fallback when detached or when the buffer level provider has no level: both values are -1.0,
        // and the requested types are echoed back.
        return new BufferLevel(-1.0d, -1.0d, mediaType, type);
    }

    /**
     * Null-checks the listener, then passes this source and the listener to EventEmitter's default
     * implementation.
     */
    @Override
    public final <E extends SourceEvent> void addSourceListener(EventListener<? super E> eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        EventEmitter.DefaultImpls.addSourceListener(this, eventListener);
    }

    /**
     * Returns the bundle's trackGroupIdMap, or throws IllegalStateException through
     * throwNotAttached when detached.
     */
    @Override
    public final com.bitmovin.player.core.audio.TrackGroupIdMap getTrackStore() {
        PlaybackComponents components = this.bundle;
        if (components != null) {
            return components.trackGroupIdMap;
        }
        DetachedSourceGuard.throwNotAttached();
        throw null;
    }

    /**
     * Null-checks both arguments, then passes this source, the class and the listener to
     * EventEmitter's default implementation.
     */
    @Override
    public final <E extends SourceEvent> void addTypedListener(Class<E> eventClass, EventListener<? super E> eventListener) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        EventEmitter.DefaultImpls.addTypedListener(this, eventClass, eventListener);
    }

    /**
     * Returns the bundle's deficiency service, or throws IllegalStateException when detached, like
     * getTrackStore.
     */
    @Override
    public final DeficiencyService2 getDrmState() {
        PlaybackComponents components = this.bundle;
        if (components != null) {
            return components.deficiencyService;
        }
        DetachedSourceGuard.throwNotAttached();
        throw null;
    }

    /**
     * While casting, returns the remote audio track list; otherwise returns the selected audio
     * tracks from source state. Either path yields yk.r_2.J when detached or when the value is
     * missing.
     */
    @Override
    public final List<AudioTrack> getAudioTracks() {
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.actions.ReadableState<List<AudioTrack>> readableState;
        List emptyList = yk.r_2.J;
        if (isCasting()) {
            PlaybackComponents bundle = this.bundle;
            List<AudioTrack> value = (bundle == null || (sourceStore = bundle.store) == null || (state = sourceStore.getSourceState()) == null || (readableState = state.remoteAudioTracks) == null) ? null : readableState.getValue();
            return value == null ? emptyList : value;
        }
        PlaybackComponents bundle2 = this.bundle;
        List<AudioTrack> selectedAudioTracks = (bundle2 == null || (sourceStore = bundle2.store) == null || (state = sourceStore.getSourceState()) == null) ? null : com.bitmovin.player.core.actions.SourceStateKt.getSelectedAudioTracks(state);
        return selectedAudioTracks == null ? emptyList : selectedAudioTracks;
    }

    /**
     * While casting, emits the unsupported warning on every call and reports
     * VideoQualityProvider.AUTO. Otherwise returns the store's selected video quality, which may
     * itself be null, and returns null when detached.
     */
    @Override
    public final VideoQuality getVideoQuality() {
        VideoQuality videoQuality;
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.actions.ReadableState<VideoQuality> readableState;
        if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed video qualities is not supported while casting");
            videoQuality = VideoQualityProvider.AUTO;
            return videoQuality;
        }
        PlaybackComponents bundle = this.bundle;
        if (bundle == null || (sourceStore = bundle.store) == null || (state = sourceStore.getSourceState()) == null || (readableState = state.selectedVideoQuality) == null) {
            return null;
        }
        return readableState.getValue();
    }

    /**
     * Returns null when detached. While casting, returns the remote selected subtitle track.
     * Locally, a selected track with isHidden set reads as null, matching the filtering in
     * getSubtitleTracks.
     */
    @Override
    public final SubtitleTrack getSubtitleTrack() {
        PlaybackComponents bundle = this.bundle;
        if (bundle == null) {
            return null;
        }
        if (isCasting()) {
            return bundle.store.getSourceState().remoteSelectedSubtitleTrack.getValue();
        }
        SubtitleTrack track = bundle.store.getSourceState().selectedSubtitleTrack.getValue();
        if (track != null && !track.isHidden) {
            return track;
        }
        return null;
    }

    /**
     * Null-checks both arguments, then registers action with the emitter for events of eventClass.
     */
    @Override
    public final <E extends SourceEvent> void subscribe(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(action, "action");
        this.emitter.subscribe(eventClass, action);
    }

    /**
     * Unlike getTrackStore, returns null rather than throwing when the source is detached.
     */
    @Override
    public final com.bitmovin.player.core.mime.TimedEventTracker<com.bitmovin.player.core.metadata.MetadataHolder> getMetadataSource() {
        PlaybackComponents components = this.bundle;
        if (components != null) {
            return components.metadataTracker;
        }
        return null;
    }

    /**
     * True only when the source is attached and the playback state's active source id equals
     * sourceId. Any missing link yields null, which never equals the non-null sourceId.
     */
    @Override
    public final boolean isActiveSource() {
        com.bitmovin.player.core.actions.PlaybackStateHolder playbackStateHolder;
        com.bitmovin.player.core.actions.PlaybackState playbackState;
        com.bitmovin.player.core.actions.ReadableState<String> readableState;
        String value;
        boolean areEqual;
        PlaybackComponents components = this.bundle;
        if (components != null && (playbackStateHolder = components.store) != null && (playbackState = playbackStateHolder.getPlaybackState()) != null && (readableState = playbackState.activeSourceId) != null) {
            value = readableState.getValue();
        } else {
            value = null;
        }
        areEqual = Intrinsics.areEqual(value, this.sourceId);
        return areEqual;
    }

    /**
     * Uses the remote duration only when the remote connection is exactly
     * ConnectionState.Connected and this source is active; this is stricter than the
     * isConnectedOrDisconnecting test in isCasting. Otherwise uses SourceStateKt.getDuration. For
     * example, connected and active with a remote duration of 120.0 returns 120.0, while connected
     * with another source active reads the local duration. A missing value on either path,
     * including when detached, gives -1.0.
     */
    @Override
    public final double getDuration() {
        com.bitmovin.player.core.actions.SourceStore2 playerStore;
        com.bitmovin.player.core.actions.PlaybackEngine actionStore;
        com.bitmovin.player.core.actions.ReadableState<ConnectionState> readableState;
        boolean isConnected;
        PlaybackComponents components = this.bundle;
        ConnectionState connectionState = null;
        if (components != null && (playerStore = components.store) != null && (actionStore = playerStore.getActionStore()) != null && (readableState = actionStore.remoteConnection) != null) {
            connectionState = readableState.getValue();
        }
        isConnected = connectionState == ConnectionState.Connected;
        Double d = null;
        if (isConnected && isActiveSource()) {
            PlaybackComponents components2 = this.bundle;
            if (components2 != null) {
                com.bitmovin.player.core.actions.SourceStore2 sourceStore = components2.store;
                if (sourceStore != null) {
                    com.bitmovin.player.core.actions.SourceState state = sourceStore.getSourceState();
                    if (state != null) {
                        com.bitmovin.player.core.actions.ReadableState<Double> castDuration = state.remoteDuration;
                        if (castDuration != null) {
                            d = castDuration.getValue();
                        }
                    }
                }
            }
        } else {
            PlaybackComponents components3 = this.bundle;
            if (components3 != null) {
                com.bitmovin.player.core.actions.SourceStore2 sourceStore2 = components3.store;
                if (sourceStore2 != null) {
                    com.bitmovin.player.core.actions.SourceState state2 = sourceStore2.getSourceState();
                    if (state2 != null) {
                        d = com.bitmovin.player.core.actions.SourceStateKt.getDuration(state2);
                    }
                }
            }
        }
        return d != null ? d.doubleValue() : -1.0d;
    }

    /**
     * While casting, emits the unsupported warning and returns AudioQualityService.NONE. Otherwise
     * converts the selected audio track state through toAudioQuality, and returns null when
     * detached or when no audio track state is selected.
     */
    @Override
    public final AudioQuality getAudioQuality() {
        AudioQuality audioQuality;
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.track.TrackMetadata selectedAudioTrackState;
        if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed audio qualities is not supported while casting");
            audioQuality = AudioQualityService.NONE;
            return audioQuality;
        }
        PlaybackComponents components = this.bundle;
        if (components == null || (sourceStore = components.store) == null || (state = sourceStore.getSourceState()) == null || (selectedAudioTrackState = com.bitmovin.player.core.actions.SourceStateKt.getSelectedAudioTrackState(state)) == null) {
            return null;
        }
        return com.bitmovin.player.core.tracks.TrackMetadataKt.toAudioQuality(selectedAudioTrackState);
    }

    /**
     * True only when the current window information is a LiveWindowInformation. A detached source,
     * missing state, or any other window type gives false.
     */
    @Override
    public final boolean isLive() {
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        com.bitmovin.player.core.actions.ReadableState<WindowInformation> readableState;
        PlaybackComponents components = this.bundle;
        if (components != null && (sourceStore = components.store) != null && (state = sourceStore.getSourceState()) != null && (readableState = state.windowInformation) != null) {
            WindowInformation value = readableState.getValue();
            return value instanceof LiveWindowInformation;
        }
        return false;
    }

    @Override
    public final <E extends SourceEvent> void subscribeOnce(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(action, "action");
        this.emitter.subscribeOnce(eventClass, action);
    }

    /**
     * While casting, returns the remote selected audio track. Locally, returns the track held in
     * the selected audio track state; no hidden-track filtering is applied here. Returns null when
     * detached or when nothing is selected.
     */
    @Override
    public final AudioTrack getAudioTrack() {
        com.bitmovin.player.core.track.TrackMetadata selectedAudioTrackState;
        if (isCasting()) {
            PlaybackComponents components = this.bundle;
            if (components != null) {
                return components.store.getSourceState().remoteSelectedAudioTrack.getValue();
            }
            return null;
        }
        PlaybackComponents components2 = this.bundle;
        if (components2 != null && (selectedAudioTrackState = com.bitmovin.player.core.actions.SourceStateKt.getSelectedAudioTrackState(components2.store.getSourceState())) != null) {
            return selectedAudioTrackState.track;
        }
        return null;
    }

    /**
     * Returns the bundle's DRM session manager provider, or throws IllegalStateException when
     * detached.
     */
    @Override
    public final CustomDrmSessionManagerProvider getDrmSessionManagerProvider() {
        PlaybackComponents components = this.bundle;
        if (components != null) {
            return components.drmSessionManagerProvider;
        }
        DetachedSourceGuard.throwNotAttached();
        throw null;
    }

    /**
     * Emits an IncorrectApiUsage warning that names the ignored call. For example, api
     * "setAudioTrack" gives "Source is not attached, therefore setAudioTrack has no effect".
     */
    public final void warnNotAttached(String api) {
        this.emitter.emit(new SourceEvent.Warning(SourceWarningCode.IncorrectApiUsage, String.format("Source is not attached, therefore %s has no effect", Arrays.copyOf(new Object[]{api}, 1))));
    }

    /**
     * Returns null when detached or when the bundle has no thumbnail provider; otherwise returns
     * whatever the provider gives for time.
     */
    @Override
    public final Thumbnail getThumbnail(double time) {
        ThumbnailProvider thumbnailProvider;
        PlaybackComponents components = this.bundle;
        if (components == null || (thumbnailProvider = components.thumbnailProvider) == null) {
            return null;
        }
        return thumbnailProvider.thumbnailAt(time);
    }

    /**
     * Order matters: a detached source warns with IncorrectApiUsage before casting is considered,
     * and casting then warns with FeatureContextuallyUnsupported. Only when neither applies is
     * qualityId forwarded to sourceIdCallback; a null callback drops the request silently.
     */
    @Override
    public final void setVideoQuality(String qualityId) {
        SourceIdCallback sourceIdCallback;
        Intrinsics.checkNotNullParameter(qualityId, "qualityId");
        if (!isAttached()) {
            warnNotAttached("setVideoQuality");
        } else if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed video qualities is not supported while casting");
        } else {
            PlaybackComponents components = this.bundle;
            if (components == null || (sourceIdCallback = components.sourceIdCallback) == null) {
                return;
            }
            sourceIdCallback.setVideoQuality(qualityId);
        }
    }

    /**
     * Follows the same order of checks as setVideoQuality, then forwards to
     * sourceIdCallback.setAudioQuality.
     */
    @Override
    public final void setAudioQuality(String qualityId) {
        SourceIdCallback sourceIdCallback;
        Intrinsics.checkNotNullParameter(qualityId, "qualityId");
        if (!isAttached()) {
            warnNotAttached("setAudioQuality");
        } else if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed audio qualities is not supported while casting");
        } else {
            PlaybackComponents components = this.bundle;
            if (components == null || (sourceIdCallback = components.sourceIdCallback) == null) {
                return;
            }
            sourceIdCallback.setAudioQuality(qualityId);
        }
    }

    /**
     * Shared by the quality getters and setters so every casting refusal is reported with the same
     * FeatureContextuallyUnsupported code.
     */
    public final void emitUnsupportedWarning(String message) {
        this.emitter.emit(new SourceEvent.Warning(SourceWarningCode.FeatureContextuallyUnsupported, message));
    }

    /**
     * True only when the source is attached and the store's remote connection state passes
     * ConnectionStateKt.isConnectedOrDisconnecting. A detached source, a missing link, or a null
     * state all count as not casting.
     */
    public final boolean isCasting() {
        com.bitmovin.player.core.actions.SourceStore2 playerStore;
        com.bitmovin.player.core.actions.PlaybackEngine actionStore;
        com.bitmovin.player.core.actions.ReadableState<ConnectionState> readableState;
        boolean isConnectedOrDisconnecting;
        PlaybackComponents components = this.bundle;
        if (components != null) {
            if ((playerStore = components.store) != null && (actionStore = playerStore.getActionStore()) != null && (readableState = actionStore.remoteConnection) != null) {
                ConnectionState value = readableState.getValue();
                if (value != null && ConnectionStateKt.isConnectedOrDisconnecting(value)) {
                    isConnectedOrDisconnecting = true;
                    return isConnectedOrDisconnecting;
                }
            }
            isConnectedOrDisconnecting = false;
        } else {
            isConnectedOrDisconnecting = false;
        }
        return isConnectedOrDisconnecting;
    }

    /**
     * Warns when detached. There is no casting check here, unlike the quality setters, so the id
     * reaches sourceIdCallback even while casting.
     */
    @Override
    public final void setSubtitleTrack(String id) {
        SourceIdCallback sourceIdCallback;
        if (!isAttached()) {
            warnNotAttached("setSubtitleTrack");
            return;
        }
        PlaybackComponents components = this.bundle;
        if (components == null || (sourceIdCallback = components.sourceIdCallback) == null) {
            return;
        }
        sourceIdCallback.setSubtitleTrack(id);
    }

    /**
     * Mirrors getAudioQualities: while casting, emits the unsupported warning on each call and
     * returns yk.r_2.J; otherwise returns the selected video qualities, or yk.r_2.J when any link
     * is missing.
     */
    @Override
    public final List<VideoQuality> getVideoQualities() {
        com.bitmovin.player.core.actions.SourceStore2 sourceStore;
        com.bitmovin.player.core.actions.SourceState state;
        List<VideoQuality> selectedVideoQualities;
        List emptyList = yk.r_2.J;
        if (isCasting()) {
            emitUnsupportedWarning("Selecting fixed video qualities is not supported while casting");
            return emptyList;
        }
        PlaybackComponents bundle = this.bundle;
        return (bundle == null || (sourceStore = bundle.store) == null || (state = sourceStore.getSourceState()) == null || (selectedVideoQualities = com.bitmovin.player.core.actions.SourceStateKt.getSelectedVideoQualities(state)) == null) ? emptyList : selectedVideoQualities;
    }

    @Override
    public final com.bitmovin.player.core.events.EventObserver getEventEmitter() {
        return this.emitter;
    }

    /**
     * Warns when detached; otherwise forwards trackId to sourceIdCallback without a casting check,
     * like setSubtitleTrack.
     */
    @Override
    public final void setAudioTrack(String trackId) {
        SourceIdCallback sourceIdCallback;
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        if (!isAttached()) {
            warnNotAttached("setAudioTrack");
            return;
        }
        PlaybackComponents components = this.bundle;
        if (components == null || (sourceIdCallback = components.sourceIdCallback) == null) {
            return;
        }
        sourceIdCallback.setAudioTrack(trackId);
    }

    /**
     * Plugin lookups delegate to the plugins extension point and do not depend on the bundle, so
     * they also work while detached.
     */
    @Override
    public final <T extends Plugin> T getPlugin(pl.c_2<T> type) {
        return this.plugins.getPlugin(type);
    }

    /**
     * Replaces any current bundle outright without requiring a prior detach. From then on, every
     * getter and setter reads the new bundle.
     */
    @Override
    public final void attach(PlaybackComponents sourceBundle) {
        Intrinsics.checkNotNullParameter(sourceBundle, "sourceBundle");
        this.bundle = sourceBundle;
    }

    @Override
    public final boolean isAttached() {
        return this.bundle != null;
    }

    @Override
    public final <T extends Plugin> T findPlugin(pl.c_2<T> type) {
        return this.plugins.findPlugin(type);
    }

    /**
     * Clearing bundle makes isAttached false, routes setters to warnNotAttached, and makes the
     * throwing getters raise IllegalStateException. Plugins, id and config are kept.
     */
    @Override
    public final void detach() {
        this.bundle = null;
    }

    @Override
    public final String getId() {
        return this.sourceId;
    }

    @Override
    public final SourceConfig getConfig() {
        return this.config;
    }

    @Override
    public final void registerPlugin(Plugin plugin) {
        this.plugins.registerPlugin(plugin);
    }
}
