/*
 * Adds one progressive video/mp4 stream to the download flow of AbstractOfflineDownloader and
 * tracks that entry's state in state2, next to the inherited state field. getContentOptions
 * reports state2 once the handler is prepared. buildRequests and getTrackIds each take the
 * superclass's list and add at most one item for the video entry. Download callbacks are routed by
 * comparing download.a.L with MIME strings: video/mp4 changes advance state2, and text/vtt changes
 * go to updateStateFromDownload. initialize, onTrackStatesLoaded and onDownloadRemoved reset or
 * restore state2.
 */
package com.bitmovin.player.core.download2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.core.common.SourceWarningListener;
import com.bitmovin.player.core.downloads.AbstractOfflineDownloader;
import com.bitmovin.player.core.downloads.OfflineOptionEntryUtils;
import com.bitmovin.player.core.mime.MediaUtils;
import com.bitmovin.player.core.offline.OfflineContentSerializer;
import com.bitmovin.player.core.offline2.OfflineContentInfo;
import com.bitmovin.player.core.offline6.DownloadItemEntry;
import com.bitmovin.player.offline.OfflineContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;

public final class VideoDownloadHandler extends AbstractOfflineDownloader {
    /**
     * Video entry state, separate from the inherited state field. It starts as NotDownloaded.
     */
    public OfflineOptionEntryState state2 = OfflineOptionEntryState.NotDownloaded;

    public VideoDownloadHandler(OfflineContent offlineContent, String sourceUri, Context context, SourceWarningListener sourceWarningListener) {
        super(offlineContent, sourceUri, context, "video/mp4", sourceWarningListener);
    }

    @Override
    public OfflineContentOptions getContentOptions() {
        // Calling this before the superclass has set prepared throws instead of returning options.
        if (!prepared) {
            throw new IllegalStateException("DownloadHandler not prepared");
        }
        OfflineContentInfo videoEntry = createOfflineTrack();
        return OfflineOptionEntryUtils.createEntry(state2, videoEntry);
    }

    /**
     * Build {@link DownloadRequest} according to the {@link OfflineContentOptions} to specify track selections
     *
     * @param offlineContentOptions track selections
     */
    @Override
    public List<DownloadRequest> buildRequests(OfflineContentOptions offlineContentOptions) {
        // The superclass's requests are copied into a new list, so the video request is appended
        // to this copy and not to the superclass's list.
        List<DownloadRequest> buildRequests = new ArrayList<>(super.buildRequests(offlineContentOptions));
        // The serialization runs before the action is checked, so it also happens when no request
        // is added.
        byte[] offlineContentData = OfflineContentSerializer.serialize(offlineContent);
        // Always the fixed key (0, 0, 0). getTrackIds passes the same key to buildStreamId, so the
        // download request and the removal id are built from identical input.
        StreamKey streamKey = new StreamKey(0, 0, 0);
        OfflineOptionEntryAction videoAction = OfflineOptionEntryUtils.getVideoEntryAction(offlineContentOptions);

        // A null action returns the superclass's requests unchanged. Delete or any other
        // non-Download action also falls through and adds nothing.
        if (videoAction == null) {
            return buildRequests;
        } else if (videoAction == OfflineOptionEntryAction.Download) {
            String streamId = buildStreamId(streamKey);
            DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder(streamId, uri);
            requestBuilder.c = "video/mp4";
            requestBuilder.g = offlineContentData;
            buildRequests.add(requestBuilder.a());
        }

        return buildRequests;
    }

    /**
     * Return the trackIds of the downloads to remove for the given {@link OfflineContentOptions}.
     *
     * @param offlineContentOptions track selections
     */
    @Override
    public List<String> getTrackIds(OfflineContentOptions offlineContentOptions) {
        // Mirror of buildRequests: only the Delete action adds the video stream id to the ids to
        // remove.
        List<String> trackIds = new ArrayList<>(super.getTrackIds(offlineContentOptions));
        StreamKey streamKey = new StreamKey(0, 0, 0);
        OfflineOptionEntryAction videoAction = OfflineOptionEntryUtils.getVideoEntryAction(offlineContentOptions);

        // With no action, or an action other than Delete, only the superclass's ids are returned.
        if (videoAction == null) {
            return trackIds;
        } else if (videoAction == OfflineOptionEntryAction.Delete) {
            String streamId = buildStreamId(streamKey);
            trackIds.add(streamId);
        }

        return trackIds;
    }

    /**
     * Creates a {@link DownloadHelper} for the progressive video item; the data source factory is not used.
     *
     * @param dataSourceFactory Used to request manifests for {@link DownloadHelper#prepare}.
     * @param context The {@link Context}
     */
    @NonNull
    @Override
    public DownloadHelper createDownloadHelper(@NonNull DataSource.Factory dataSourceFactory, @NonNull Context context) {
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.b = uri;
        mediaItemBuilder.c = downloadType;
        MediaItem mediaItem = mediaItemBuilder.a();
        MediaItem.LocalConfiguration localConfiguration = mediaItem.K;
        // The local configuration must be present before its J and K fields are passed to Util.Q.
        // If it is missing, a NullPointerException is thrown here.
        Objects.requireNonNull(localConfiguration);
        // The item must be of a progressive (non-adaptive) content type
        Assertions.a(Util.Q(localConfiguration.J, localConfiguration.K) == 4);

        DefaultTrackSelector.Parameters.Builder parametersBuilder =
                new DefaultTrackSelector.Parameters.Builder(DefaultTrackSelector.Parameters.b(context));
        parametersBuilder.x = true;
        parametersBuilder.J = false;

        return DownloadHelper.d(
                mediaItem,
                new DefaultTrackSelector.Parameters(parametersBuilder),
                null,
                null);
    }

    @Override
    public void onTrackStatesLoaded(@NonNull DownloadItemEntry[] trackStates) {
        // Null entries are dropped before iteration. Each remaining entry is offered to
        // applyTrackState first.
        for (DownloadItemEntry info : ArraysKt.filterNotNull(trackStates)) {
            // When applyTrackState returns false, the entry is treated as the video track and its
            // index is turned into state2. If several entries fall through, the last one wins.
            if (!applyTrackState(info)) {
                state2 = OfflineOptionEntryUtils.toEntryState(info.index);
            }
        }
    }

    /**
     * Updates the video and text states and notifies readiness when a state changed
     * and the download is not completed.
     *
     * @param download Updated {@link Download}.
     */
    @Override
    public void onDownloadChanged(@NonNull Download download) {
        boolean ready = false;

        // The superclass handles the change first, and only then is the local state updated.
        super.onDownloadChanged(download);

        // For video, ready is true only when nextEntryState actually changes state2. For example,
        // NotDownloaded advancing to a different state sets ready, while an unchanged state does
        // not.
        if (MediaUtils.areEqual(download.a.L, "video/mp4")) {
            OfflineOptionEntryState state = OfflineOptionEntryUtils.nextEntryState(state2, download.b);
            ready = state != state2;
            state2 = state;
        } else if (MediaUtils.areEqual(download.a.L, "text/vtt")) {
            ready = updateStateFromDownload(download);
        }

        // A changed state on a download whose state equals STATE_COMPLETED does not trigger
        // notifyReady.
        if (ready && download.b != Download.STATE_COMPLETED) {
            notifyReady();
        }
    }

    @Override
    public void onDownloadRemoved(@NonNull Download download) {
        super.onDownloadRemoved(download);

        // Removing the video resets both state2 and the inherited state. Removing text/vtt resets
        // only the inherited state.
        if (MediaUtils.areEqual(download.a.L, "video/mp4")) {
            state2 = OfflineOptionEntryState.NotDownloaded;
            state = OfflineOptionEntryState.NotDownloaded;
        } else if (MediaUtils.areEqual(download.a.L, "text/vtt")) {
            state = OfflineOptionEntryState.NotDownloaded;
        }
    }

    @Override
    public void initialize() {
        // Resets only state2. The inherited state field is not touched here.
        this.state2 = OfflineOptionEntryState.NotDownloaded;
    }

}
