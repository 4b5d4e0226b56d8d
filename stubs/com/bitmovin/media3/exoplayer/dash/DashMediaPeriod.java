/**
 * Stand-in: the media engine's DashMediaPeriod: one track group per adaptation set of the manifest period (id = the
 * adaptation set id, formats = its representations' formats), prepared at once from the loaded manifest; it keeps
 * the selections it is given and reports each selection's format as the downstream format (as the first chunk
 * loaded after a selection would); its segments are not loaded (no sample streams), so it is fully buffered at once.
 * A selected format that carries DRM data gets a session of the source's DRM session manager (as its sample queue
 * would on reading the format), held while the format stays selected and until the period is released.
 */
package com.bitmovin.media3.exoplayer.dash;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.drm.DrmFormats;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.source.EmptyMediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.HashMap;
import java.util.Map;

public final class DashMediaPeriod extends EmptyMediaPeriod {
    public final TrackGroupArray trackGroups;
    public ExoTrackSelection[] selections = new ExoTrackSelection[0];
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;
    private final DrmSessionManager drmSessionManager;
    private final DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    /** The DRM sessions of the selected protected formats. */
    private Map<Format, DrmSession> drmSessions = new HashMap<>();

    public DashMediaPeriod(Period period, MediaSourceEventListener.EventDispatcher eventDispatcher, DrmSessionManager drmSessionManager,
                           DrmSessionEventListener.EventDispatcher drmEventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
        TrackGroup[] groups = new TrackGroup[period.adaptationSets.size()];
        for (int i = 0; i < groups.length; i++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            Format[] formats = new Format[adaptationSet.representations.size()];
            for (int j = 0; j < formats.length; j++) {
                formats[j] = adaptationSet.representations.get(j).format;
            }
            groups[i] = new TrackGroup(Long.toString(adaptationSet.a), formats);
        }
        this.trackGroups = new TrackGroupArray(groups);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags,
                             long positionUs) {
        this.selections = selections.clone();
        Map<Format, DrmSession> held = new HashMap<>();
        for (ExoTrackSelection selection : selections) {
            if (selection != null) {
                Format format = selection.o();
                if (DrmFormats.drmInitDataOf(format) != null && !held.containsKey(format)) {
                    DrmSession session = drmSessions.remove(format);
                    held.put(format, session != null ? session : drmSessionManager.acquireSession(drmEventDispatcher, format));
                }
                eventDispatcher.a(selection.j().type, selection.o(), 0, null, positionUs);
            }
        }
        release();
        drmSessions = held;
        return super.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    /** Lets go of the period's DRM sessions. */
    public void release() {
        for (DrmSession session : drmSessions.values()) {
            if (session != null) {
                session.h(drmEventDispatcher);
            }
        }
        drmSessions.clear();
    }
}
