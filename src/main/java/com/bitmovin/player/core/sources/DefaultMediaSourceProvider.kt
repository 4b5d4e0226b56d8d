/*
 * Builds the playable media source for one source id. It looks up the source, chooses a factory by
 * source type, and attaches the DRM provider and event listeners. It then wraps the result in a
 * PlaylistMediaSource and merges in separate subtitle sources. For offline configs that use stored
 * track states, the stream keys read from the track state file go into the media item along with
 * the config.
 */
package com.bitmovin.player.core.sources

import android.os.Handler
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.MergingMediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.di2.DownloadQualityChangeListener
import com.bitmovin.player.core.drm2.SourceListenerAdapter
import com.bitmovin.player.core.mime.createMediaItemBuilder
import com.bitmovin.player.core.offline.downloadItemTypes
import com.bitmovin.player.core.playback.SourceRepository
import com.bitmovin.player.core.source.MediaSourceListener
import com.bitmovin.player.core.source.PlaylistMediaSource
import com.bitmovin.player.core.source.PlaylistPeriods
import com.bitmovin.player.core.offline6.DownloadItemStore

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceRepository,
    private val mediaSourceListener: MediaSourceListener,
    private val dataSourceFactoryProvider: DataSourceFactoryProvider,
    private val mediaSourceFactoryProvider: MediaSourceFactories,
    private val subtitleMediaSourceFactory: SubtitleSourceProvider,
    private val downloadQualityTranslator: DownloadQualityChangeListener,
) : MediaSourceFactory {

    override fun createMediaSource(drmSessionManagerProvider: DrmSessionManagerProvider?): MediaSource {
        val source = sourceProvider.getByName(sourceId)
        val factoryInput = dataSourceFactoryProvider.createSourceDataSet(source)

        val sourceConfig = source.config
        // The when covers all four SourceType values, so adding a type needs a new branch here.
        val mediaSourceFactory = when(sourceConfig.type) {
            SourceType.Progressive -> mediaSourceFactoryProvider.createSourceFactory(factoryInput)
            SourceType.Dash -> mediaSourceFactoryProvider.createDashFactory(factoryInput)
            SourceType.Hls -> mediaSourceFactoryProvider.createHlsFactory(factoryInput)
            SourceType.Smooth -> mediaSourceFactoryProvider.createSsFactory(factoryInput)
        }

        // Without a provider, the factory keeps its own DRM setup.
        drmSessionManagerProvider?.let { mediaSourceFactory.setDrmSessionManagerProvider(it) }

        // restrict playback of offline content to the stored stream keys
        val offlineStreamKeys =
            if (sourceConfig is OfflineSourceConfig && sourceConfig.useStoredTrackStates) {
                // Reads the stored entries of downloadItemTypes and keeps only those whose item is
                // a StreamKey. Otherwise null is passed, so no stored keys reach
                // createMediaItemBuilder.
                DownloadItemStore(sourceConfig.trackStateFile)
                    .readEntries(*downloadItemTypes)
                    .filter { it.item is StreamKey }
                    .map { it.item as StreamKey }
            } else {
                null
            }

        val mediaItemConfig = createMediaItemBuilder(
            sourceConfig,
            offlineStreamKeys,
            playerConfig,
        ).apply {
            j = source.id
        }.build()

        val mainMediaSource = mediaSourceFactory.createMediaSource(mediaItemConfig).apply {
            // One adapter, bound to the source's drmState, receives both DRM and media source
            // events; downloadQualityTranslator receives media source events only.
            val sourceListener = SourceListenerAdapter(source.drmState)
            addDrmEventListener(mainHandler, sourceListener)
            addEventListener(mainHandler, sourceListener)
            addEventListener(mainHandler, downloadQualityTranslator)
        }

        val playlistMediaSource = PlaylistMediaSource(
            mainMediaSource,
            PlaylistPeriods(mainMediaSource, mediaSourceListener),
            mediaSourceListener,
        )

        // create sources for subtitle tracks
        val subtitleSources = subtitleMediaSourceFactory.createSubtitleSources(
            sourceConfig.subtitleTracks,
            factoryInput.dataSourceFactory,
        )
        // Subtitle formats are reported even when the list is empty, which passes an empty list.
        mediaSourceListener.onFormatsChanged(subtitleSources.map { it.format }.toList())

        // add subtitle sources to main source
        if (subtitleSources.isEmpty()) {
            // No merging is needed without subtitle sources.
            return playlistMediaSource
        }
        val sourcesToMerge = ArrayList<MediaSource>()
        sourcesToMerge.add(playlistMediaSource)
        sourcesToMerge.addAll(subtitleSources)
        // The playlist source is placed first, so its timeline is the one exposed by the merged
        // source.
        return MergingMediaSource(*sourcesToMerge.toTypedArray())
    }
}
