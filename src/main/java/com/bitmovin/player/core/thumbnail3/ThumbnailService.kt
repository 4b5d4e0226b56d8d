/*
 * Serves thumbnails for one source from three places: a WebVTT thumbnail track named in the source
 * config, image playlists reached through an HLS manifest, and DASH image adaptation sets. Once
 * the source's loading state passes the filter in init, a configured track URL is parsed into the
 * ThumbnailService2 store. Otherwise, each timeline change runs updateHlsManifest, which passes a
 * newly seen HLS manifest to MaybeLoadImpContinuation. thumbnailAt answers from the store for
 * WebVTT and HLS, and for DASH builds each thumbnail per call from the period, segment and tile
 * layout. The thumbnailTrackLoaded flag is shared by all these paths, and dispose stops the
 * listener, the scope and the store.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.media3.common.AudioAttributes
import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.DeviceInfo
import com.bitmovin.media3.common.MediaItem
import com.bitmovin.media3.common.MediaMetadata
import com.bitmovin.media3.common.Metadata
import com.bitmovin.media3.common.MimeTypes
import com.bitmovin.media3.common.PlaybackException
import com.bitmovin.media3.common.PlaybackParameters
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.Timeline
import com.bitmovin.media3.common.TrackSelectionParameters
import com.bitmovin.media3.common.Tracks
import com.bitmovin.media3.common.VideoSize
import com.bitmovin.media3.common.text.Cue
import com.bitmovin.media3.common.text.CueGroup
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.media3.exoplayer.dash.manifest.Representation
import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.actions.FilterNotLoadingFlow
import com.bitmovin.player.core.actions.SourceStore2
import com.bitmovin.player.core.dash.DashBaseUrlRetrievalStrategy
import com.bitmovin.player.core.deficiency.DeficiencyService2
import com.bitmovin.player.core.engine.PlayerEngine
import com.bitmovin.player.core.engine.TimelineSourceKt
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.mime.AttributeListParser
import com.bitmovin.player.core.mime.DeviceInformationProvider
import com.bitmovin.player.core.mime.Resolution
import com.bitmovin.player.core.mime.manhattanDistance
import com.bitmovin.player.core.mime.microsToSeconds
import com.bitmovin.player.core.mime.millisToSeconds
import com.bitmovin.player.core.mime.secondsToMicros
import com.bitmovin.player.core.mime.secondsToMillis
import com.bitmovin.player.core.playback.SourceRepository
import com.bitmovin.player.core.thumbnail.ThumbnailSourceContext
import com.bitmovin.player.core.thumbnail.parseImageMediaPlaylist
import com.bitmovin.player.core.thumbnail4.ThumbnailFactoryHolder
import com.bitmovin.player.core.thumbnail4.ThumbnailResult
import com.bitmovin.player.core.thumbnail4.ThumbnailTileParser
import com.bitmovin.player.core.webvtt.WebVttThumbnailTrackParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ThumbnailProvider for the single source named by sourceId; every timeline window
 * lookup below is keyed by that id.
 */
internal class ThumbnailService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: SourceStore2,
    @JvmField val eventEmitter: EventEmitter3,
    private val sourceProvider: SourceRepository,
    private val playerConfig: PlayerConfig,
    private val exoPlayer: PlayerEngine,
    private val deviceInformationProvider: DeviceInformationProvider,
    private val deficiencyService: DeficiencyService2,
    private val thumbnailTimelineStore: ThumbnailService2,
    private val webVttThumbnailTrackParser: WebVttThumbnailTrackParser,
    private val impThumbnailParser: ThumbnailSourceContext,
    private val dashThumbnailTranslator: ThumbnailFactoryHolder,
    private val hlsManifestParser: AttributeListParser,
    private val dashBaseUrlRetrievalStrategy: DashBaseUrlRetrievalStrategy
) : ThumbnailProvider {

    /** The attribute parser the multivariant playlist's image stream tags are read with. */
    @JvmField val attributeListParser: AttributeListParser = hlsManifestParser

    /**
     * Every coroutine here runs in this scope: the loading-state collector, manifest processing
     * and thumbnail loads. Cancelling it in dispose stops them all.
     */
    private val scope = scopeProvider.createScope(null)
    /**
     * Holds the one load in flight, so that a newer playlist can cancel it before its segments
     * reach the store.
     */
    private var loadJob: Job? = null

    /**
     * The last manifest seen for this source's window, or null when there was no window or it was
     * not HLS. A repeat of the same manifest is ignored.
     */
    private var hlsManifest: HlsManifest? = null
    /**
     * Set as soon as a WebVTT load is launched, before parsing finishes. From then on, HLS
     * handling stops and thumbnailAt reads only from the store.
     */
    private var thumbnailTrackLoaded = false

    /**
     * Of all these callbacks, only onTimelineChanged does anything; the others are empty
     * overrides.
     */
    private val playerListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // Runs on every timeline change, so a manifest that appears or is replaced after
            // loading is still picked up.
            updateHlsManifest(timeline)
        }

        // Noop methods
        override fun E0(events: Player.Events) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun G0(playWhenReady: Boolean, reason: Int) {}
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {}
        override fun I0(repeatMode: Int) {}
        override fun onVideoSizeChanged(videoSize: VideoSize) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun N0(seekBackIncrement: Long) {}
        override fun O0(playWhenReady: Boolean, playbackState: Int) {}
        override fun R(playbackState: Int) {}
        override fun S(isPlaying: Boolean) {}
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        override fun T0(error: PlaybackException) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun X(reason: Int) {}
        override fun X0(duration: Boolean) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun f(isLoading: Boolean) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun j0() {}
        override fun k0(error: PlaybackException) {}
        override fun onCues(cueGroup: CueGroup) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onTracksChanged(tracks: Tracks) {}
        override fun t0(playbackSuppressionReason: Int) {}
        override fun onCues(cues: List<Cue>) {}
        override fun v0(mediaMetadata: MediaMetadata) {}
        override fun w0(shuffleModeEnabled: Boolean) {}
        override fun onVolumeChanged(volume: Float) {}
    }

    init {
        // Check whether the source has a thumbnail track loaded and if not, try load the image adaptation.
        val sourceState = store.sourceState
        // Each emission that gets through FilterNotLoadingFlow and wl.l_2 re-reads the source
        // config, so a track is acted on only after that filter has let a loading state through.
        wl.l_2(FilterNotLoadingFlow(sourceState.loadingState.asFlow()))
            .onEach {
                val thumbnailTrack = sourceProvider.getByName(sourceId).config.thumbnailTrack
                if (thumbnailTrack != null) {
                    val trackUrl = thumbnailTrack.url
                    // A track without a URL is reported as a ThumbnailLoadingFailed warning event
                    // and logged. The HLS check below still runs, because the flag stays false.
                    if (trackUrl == null) {
                        val warningMessage = "Thumbnail track was provided without an url."
                        eventEmitter.emit(
                            SourceEvent.Warning(
                                SourceWarningCode.ThumbnailLoadingFailed,
                                warningMessage
                            )
                        )
                        ThumbnailLogging.logger.warn(warningMessage)
                    } else {
                        loadThumbnails(ThumbnailPlaylist.WebVttPlaylist(trackUrl))
                        thumbnailTrackLoaded = true
                    }
                }
                // Checks the timeline that already exists, since a manifest may have arrived
                // before loading settled and no later timeline change may follow.
                updateHlsManifest(exoPlayer.getCurrentTimeline())
            }
            .launchIn(scope)

        // Registered after the collector is started; dispose removes it again.
        exoPlayer.addListener(playerListener)
    }

    private fun updateHlsManifest(timeline: Timeline) {
        // A WebVTT track takes priority, so an HLS manifest is never processed once one is loaded.
        if (thumbnailTrackLoaded) return

        if (store.sourceState.loadingState.value == LoadingState.Unloaded) return

        // The manifest is M of this source's window, cast to HlsManifest. A missing window or a
        // non-HLS value gives null, which clears hlsManifest so that a later HLS manifest counts
        // as new.
        val window = TimelineSourceKt.findWindowForSource(timeline, sourceId)
        val manifest = window?.M as? HlsManifest
        // Equal manifests return here, so repeated timeline changes do not launch processing
        // again.
        if (hlsManifest == manifest) return

        hlsManifest = manifest
        // A live window skips processing unless tweaksConfig.enableThumbnailsForLive is set. The
        // manifest is still recorded above, so the same live manifest is not reconsidered later.
        val shouldSkipImpProcessing =
            if (window?.isLive == true && !playerConfig.tweaksConfig.enableThumbnailsForLive
            ) true
            else false

        if (!shouldSkipImpProcessing) {
            val imp = hlsManifest
            if (imp != null) {
                // Processing runs in the service scope, so dispose cancels it.
                scope.launch {
                    MaybeLoadImpContinuation(imp, this@ThumbnailService, null).invokeSuspend(Unit)
                }
            }
        }
    }

    override fun dispose() {
        // The listener is removed first, so no timeline callback can launch work into the scope
        // being cancelled.
        exoPlayer.removeListener(playerListener)
        scope.cancel()
        // Emptying the store makes later thumbnailAt calls that read from it find nothing.
        thumbnailTimelineStore.clear()
    }

    /** Loads the image media playlists found in the HLS multivariant playlist. */
    fun handlePlaylist(playlist: ThumbnailPlaylist) = loadThumbnails(playlist)

    /**
     * Each call replaces the previous load, so results from two playlists never mix in the store.
     */
    fun loadThumbnails(playlist: ThumbnailPlaylist) {
        loadJob?.cancel()
        // The store is cleared at once, so thumbnailAt returns nothing from the old playlist while
        // the new one is parsing.
        thumbnailTimelineStore.clear()
        loadJob = scope.launch {
            // WebVTT is parsed in the scope's own context and image media playlists on the
            // background dispatcher. Any other playlist type yields an empty list, which still
            // goes to loadSegments.
            val result = when (playlist) {
                is ThumbnailPlaylist.WebVttPlaylist -> webVttThumbnailTrackParser.parse(playlist)
                is ThumbnailPlaylist.ImageMediaPlaylist -> withContext(impThumbnailParser.scopeProvider.dispatchers.background) {
                    parseImageMediaPlaylist(playlist, impThumbnailParser)
                }
                else -> emptyList()
            }
            thumbnailTimelineStore.loadSegments(result)
        }
    }

    /**
     * Resolution order: a loaded WebVTT track, then any non-DASH manifest, both served from the
     * store. DASH thumbnails are computed on each call. Only DASH failures raise a warning.
     */
    override fun thumbnailAt(positionSeconds: Double): Thumbnail? {
        val screenResolution = deviceInformationProvider.getScreenResolution()
        if (thumbnailTrackLoaded) {
            return thumbnailTimelineStore.getThumbnail(positionSeconds, screenResolution)
        }

        val timeline = exoPlayer.getCurrentTimeline()

        // Without a DASH manifest the store is used, which holds thumbnails from HLS image
        // playlists if any were loaded.
        val dashManifest = (TimelineSourceKt.findWindowForSource(timeline, sourceId)?.M as? DashManifest)
            ?: return thumbnailTimelineStore.getThumbnail(positionSeconds, screenResolution)

        // This lookup is only reached once findWindowForSource has found a window with a DASH
        // manifest.
        val window = TimelineSourceKt.getWindowForSource(timeline, sourceId)
        // Index of the period containing the position, counted from the window's first period.
        val periodIndex = run findPeriod@{
            // When U is true, no period is searched and the method returns null without a warning.
            if (window.U) return@findPeriod null
            // An unset O is treated as 0, so the requested position is compared unchanged.
            val windowOffset = window.O.takeIf { it != C.TIME_UNSET } ?: 0L
            // One Period instance is refilled on each iteration rather than allocating one per
            // period.
            val reusablePeriod = Timeline.Period()
            (window.firstPeriodIndex..window.lastPeriodIndex).toList().forEachIndexed { index, periodIndexInTimeline ->
                val period = timeline.getPeriod(periodIndexInTimeline, reusablePeriod)
                // Example: position 45.0 s with windowOffset 0 gives 45000 ms.
                val positionInWindow = positionSeconds.secondsToMillis() - windowOffset
                // Both ends are inclusive, so a position exactly on a boundary matches the earlier
                // period first. An unset g() leaves the period open-ended.
                val isInPeriod = period.i() <= positionInWindow &&
                        (period.g() == C.TIME_UNSET || period.i() + period.g() >= positionInWindow)
                if (isInPeriod) return@findPeriod index
            }
            null
        } ?: return null

        // periodIndex, counted within the window, is also used to address dashManifest's periods.
        // An index outside the manifest's range becomes a Failure.
        val thumbnailResult = when {
            periodIndex !in 0..<dashManifest.getPeriodCount() -> ThumbnailResult.Failure(
                "Unable to retrieve DASH image adaptation thumbnail: Invalid period index."
            )

            else -> run branch@{
                val periodManifest = dashManifest.getPeriod(periodIndex)
                // indexOfFirst returns -1 when no adaptation set has the image track type, and
                // getOrNull(-1) then gives null. That case is a Success with no thumbnail, so no
                // warning is raised.
                val adaptationSetIndex =
                    periodManifest.adaptationSets.indexOfFirst { it.type == C.TRACK_TYPE_IMAGE }

                val imageAdaptationSet =
                    periodManifest.adaptationSets.getOrNull(adaptationSetIndex)
                        ?: return@branch ThumbnailResult.Success(null)

                // Only multi-segment representations are kept, because the segment lookups below
                // (g, c, b, getSegmentUrl) are called on that type.
                val representations = imageAdaptationSet.representations
                    .filterIsInstance<Representation.MultiSegmentRepresentation>()
                    .filter {
                        MimeTypes.l(it.format.T)
                    }

                val periodDuration = dashManifest.e(periodIndex)
                // Example: an unset a and a period startMs of 30000 give 30.0 s.
                val startOfPeriodSeconds =
                    (dashManifest.a?.takeIf { it != C.TIME_UNSET }?.millisToSeconds()
                        ?: 0.0) + periodManifest.startMs.millisToSeconds()

                when {
                    // periodDuration is in microseconds. With start 30.0 s and duration 60000000
                    // µs, positions from 30.0 to 90.0 s inclusive pass. An unset duration accepts
                    // anything from the start on.
                    !(positionSeconds >= startOfPeriodSeconds &&
                            (periodDuration == C.TIME_UNSET ||
                                    positionSeconds <= periodDuration.microsToSeconds() + startOfPeriodSeconds)) -> {
                        ThumbnailResult.Failure(
                            "Unable to retrieve DASH image adaptation thumbnail: Requested time " +
                                    "$positionSeconds is not within a period."
                        )
                    }

                    else -> {
                        // Each representation is paired with the size of a single tile, and the
                        // pair whose tile is closest to the screen resolution by manhattanDistance
                        // wins. An empty list leads to the Failure below.
                        val representation = representations
                            .map { representation ->
                                val tiles = ThumbnailTileParser.getTileLayout(representation)

                                val formatWidth = representation.format.Z
                                val formatHeight = representation.format.a0
                                // Integer division: a 1280x720 format with a 10x10 layout gives
                                // 128x72 tiles.
                                val segmentWidth = formatWidth / tiles.first
                                val segmentHeight = formatHeight / tiles.second

                                Resolution(segmentWidth, segmentHeight) to representation
                            }
                            .minByOrNull { it.first.manhattanDistance(screenResolution) }
                            ?: return@branch ThumbnailResult.Failure(
                                "Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation."
                            )

                        val (resolution, highestQualityRepresentation) = representation
                        // Position relative to the period start, in microseconds. For example,
                        // 45.0 s in a period starting at 30.0 s gives 15000000.
                        val periodTime =
                            positionSeconds.secondsToMicros() - startOfPeriodSeconds.secondsToMicros()
                        // The segment index comes from g, given the period-relative time and the
                        // period duration.
                        val segmentIndex =
                            highestQualityRepresentation.g(periodTime, periodDuration)
                        // Converted to seconds with microsToSeconds, the same as the segment start
                        // below.
                        val segmentDurationSeconds =
                            highestQualityRepresentation
                                .c(segmentIndex, C.TIME_UNSET)
                                .microsToSeconds()

                        // b's value is relative to the period, so the period start is added to get
                        // an absolute position.
                        val startOfSegmentSeconds =
                            startOfPeriodSeconds + highestQualityRepresentation
                                .b(segmentIndex)
                                .microsToSeconds()

                        // The tile layout is recomputed for the chosen representation. The layout
                        // computed during selection is not kept in the pair.
                        val tiles = ThumbnailTileParser.getTileLayout(highestQualityRepresentation)

                        // The segment URL is resolved against whichever base URL the strategy
                        // selects from the representation's list.
                        val segmentUrl = highestQualityRepresentation
                            .getSegmentUrl(segmentIndex)
                            .resolveUriString(
                                dashBaseUrlRetrievalStrategy.selectBaseUrl(
                                    highestQualityRepresentation.baseUrls
                                )
                            )

                        // The thumbnail is built from the requested position, the tile size and
                        // grid, and the segment's start, duration and URL.
                        ThumbnailResult.Success(
                            dashThumbnailTranslator.thumbnailFactory.createThumbnail(
                                positionSeconds,
                                ThumbnailTileData(
                                    resolution,
                                    tiles.first,
                                    tiles.second
                                ),
                                ThumbnailSegmentData(
                                    startOfSegmentSeconds,
                                    segmentDurationSeconds,
                                    segmentUrl.toString()
                                )
                            )
                        )
                    }
                }
            }
        }

        // A Success may carry a null thumbnail. Any other result type also returns null.
        return when (thumbnailResult) {
            is ThumbnailResult.Success -> thumbnailResult.thumbnail
            is ThumbnailResult.Failure -> {
                val waring = SourceEvent.Warning(
                    SourceWarningCode.ThumbnailParsingFailed,
                    thumbnailResult.message
                )
                // A Failure is reported to the deficiency service as ThumbnailParsingFailed, not
                // emitted directly, and the caller gets null.
                deficiencyService.reportWarning(waring)
                null
            }
            else -> null
        }
    }

}
