/*
 * Forwards track changes from the playback engine for one source to a TrackGroupsListener. The
 * constructor null-checks its inputs, builds an AnalyticsListener and registers it with the
 * PlayerEngine, and dispose removes that same instance. For each onTracksChanged event, the
 * listener checks that the event's period belongs to this source ID. It then looks up the matching
 * CombinedPeriodId among the periods the SourceStore2 state already knows, and passes that ID, the
 * media track groups and the timeline on. Events without a period, for other sources, or for
 * periods the store does not yet know are dropped.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaPeriodId;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.player.base.internal.Disposable;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;
import com.bitmovin.player.core.source.CombinedPeriodId;
import com.bitmovin.player.core.source.PlaybackUid;
import com.bitmovin.player.core.source.PlaylistUidUtilsKt;

import collections.CollectionsKt;
import app.bridge2.InteropUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SourceTrackListener implements Disposable {
    /**
     * Kept so that dispose can remove exactly the instance the constructor registered; removing
     * any other listener object would leave this one attached.
     */
    public final AnalyticsListener analyticsListener;
    /**
     * Receives the matched period ID, the track groups and the timeline for each forwarded event.
     */
    public final TrackGroupsListener mediaTrackTranslator;
    /**
     * Compared with the source ID resolved from each event's period; only an equal ID lets the
     * event through.
     */
    public final String sourceId;
    /**
     * Read on every event for the periods already known through video qualities, audio and
     * subtitle tracks.
     */
    public final SourceStore2 store;
    /**
     * The engine the listener is added to in the constructor and removed from in dispose.
     */
    public final PlayerEngine exoPlayer;

    /**
     * All four arguments are null-checked before any field is set, and registration comes last,
     * after every field the callback reads has been assigned.
     */
    public SourceTrackListener(String sourceId, SourceStore2 store, TrackGroupsListener mediaTrackTranslator, PlayerEngine exoPlayer) {
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        InteropUtils.checkParameterNotNull(store, "store");
        InteropUtils.checkParameterNotNull(mediaTrackTranslator, "mediaTrackTranslator");
        InteropUtils.checkParameterNotNull(exoPlayer, "exoPlayer");
        this.sourceId = sourceId;
        this.store = store;
        this.mediaTrackTranslator = mediaTrackTranslator;
        this.exoPlayer = exoPlayer;
        // Only onTracksChanged has a body; every other callback of this anonymous listener is
        // empty, so those events are ignored.
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public final void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
                InteropUtils.checkParameterNotNull(eventTime, "eventTime");
                InteropUtils.checkParameterNotNull(tracks, "tracksInfo");
                // When eventTime.d is null the method returns without forwarding anything.
                MediaPeriodId mediaPeriodId = eventTime.d;
                if (mediaPeriodId != null) {
                    Timeline timeline = eventTime.timeline;
                    // The timeline is required only once a period is present; a null timeline then
                    // throws rather than being skipped.
                    InteropUtils.requireNonNullNamed(timeline, "eventTime.timeline");
                    // Only tracks of periods belonging to this source are forwarded.
                    if (InteropUtils.equalsNullable(SourceTrackListener.this.sourceId, TimelineSourceKt.getSourceIdForPeriod(timeline, mediaPeriodId))) {
                        // Picks the first store key, in iteration order, whose uid matches the
                        // period uid. The store is read on every event, so periods added later are
                        // found on later events.
                        // The periods the source state knows: those whose qualities or tracks
                        // have been reported so far.
                        com.bitmovin.player.core.actions.SourceState knownState = SourceTrackListener.this.store.getSourceState();
                        // A LinkedHashSet keeps first-seen order (video keys, then audio, then
                        // subtitles) and collapses a period found in several maps into one entry;
                        // for example, video {P1}, audio {P1, P2} and no subtitles give [P1, P2],
                        // so P1 is tested once.
                        java.util.Set<CombinedPeriodId> knownPeriods = new java.util.LinkedHashSet<>(knownState.availableVideoQualities.getValue().keySet());
                        knownPeriods.addAll(knownState.availableAudio.getValue().keySet());
                        knownPeriods.addAll(knownState.manifestSubtitleTracks.getValue().keySet());
                        // The loop leaves obj null when no known period matches, including when
                        // the set is empty.
                        Iterator<CombinedPeriodId> it = knownPeriods.iterator();
                        Object obj;
                        while (true) {
                            // Iteration stops at the first match, so if two known periods match
                            // the same uid, the one inserted first wins, with video before audio
                            // before subtitles.
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            Object next = it.next();
                            CombinedPeriodId combinedPeriodId = (CombinedPeriodId) next;
                            PlaybackUid.Factory companion = PlaybackUid.Companion;
                            Object periodUid = mediaPeriodId.periodUid;
                            // The period uid is required inside the loop, so with no known periods
                            // a null uid is never checked and the event is simply dropped.
                            InteropUtils.requireNonNullNamed(periodUid, "periodId.periodUid");
                            // A PlaybackUid is built from the event's period uid on each pass and
                            // compared with the candidate through PlaylistUidUtilsKt.matchesUid.
                            if (PlaylistUidUtilsKt.matchesUid(combinedPeriodId, companion.create(periodUid))) {
                                obj = next;
                                break;
                            }
                        }
                        // Every element comes from the CombinedPeriodId set, so this cast cannot
                        // fail; the value is null when the loop found no match.
                        CombinedPeriodId combinedPeriodId2 = (CombinedPeriodId) obj;
                        // Without a match the event is dropped, and its tracks are not kept
                        // anywhere for later delivery.
                        if (combinedPeriodId2 != null) {
                            Timeline currentTimeline = eventTime.timeline;
                            // The same timeline field is checked again and handed on together with
                            // the tracks.
                            InteropUtils.requireNonNullNamed(currentTimeline, "eventTime.timeline");
                            Iterable<Tracks.Group> groups = tracks.groups;
                            InteropUtils.requireNonNullNamed(groups, "tracksInfo.groups");
                            // The capacity only presizes the list; every group is copied whatever
                            // value it gives.
                            ArrayList<TrackGroup> trackGroupList = new ArrayList<>(CollectionsKt.sizeOrDefault(groups, 10));
                            for (Tracks.Group group : groups) {
                                // Only the media track group of each Tracks.Group is kept, in the
                                // original order; the per-group support and selection data of
                                // Tracks is not passed on.
                                trackGroupList.add(group.mediaTrackGroup);
                            }
                            // toArray with an empty array allocates a new array of exactly the
                            // list's size.
                            TrackGroup[] trackGroups = trackGroupList.toArray(new TrackGroup[0]);
                            // The TrackGroupArray wraps a copy of the array, and its indices match
                            // the positions of the groups in tracks.groups.
                            SourceTrackListener.this.mediaTrackTranslator.onTracksChanged(combinedPeriodId2, new TrackGroupArray(Arrays.copyOf(trackGroups, trackGroups.length)), currentTimeline);
                        }
                    }
                }
            }

            @Override
            public final void A(AnalyticsListener.EventTime eventTime, String value) {
            }

            @Override
            public final void B() {
            }

            @Override
            public final void C(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void D() {
            }

            @Override
            public final void E() {
            }

            @Override
            public final void F(AnalyticsListener.EventTime eventTime, Object value) {
            }

            @Override
            public final void G() {
            }

            @Override
            public final void H() {
            }

            @Override
            public final void I(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void J() {
            }

            // Named callbacks such as this one are empty like the letter-named ones, so playback
            // parameter changes have no effect here.
            @Override
            public final void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            }

            @Override
            public final void L(AnalyticsListener.EventTime eventTime, Format format) {
            }

            @Override
            public final void M() {
            }

            @Override
            public final void N() {
            }

            // onEvents is empty as well, so the listener reacts only through the single
            // onTracksChanged callback and not through batched event sets.
            @Override
            public final void onEvents(Player player, AnalyticsListener.Events events) {
            }

            @Override
            public final void P() {
            }

            @Override
            public final void Q(AnalyticsListener.EventTime eventTime, int value) {
            }

            @Override
            public final void R() {
            }

            @Override
            public final void S(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
            }

            @Override
            public final void U(AnalyticsListener.EventTime eventTime, int count, long value) {
            }

            @Override
            public final void V() {
            }

            @Override
            public final void W(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void X(AnalyticsListener.EventTime eventTime, PlaybackException error) {
            }

            @Override
            public final void Y(AnalyticsListener.EventTime eventTime, int value) {
            }

            @Override
            public final void Z() {
            }

            @Override
            public final void a() {
            }

            @Override
            public final void a0(AnalyticsListener.EventTime eventTime, int value) {
            }

            @Override
            public final void b() {
            }

            @Override
            public final void b0() {
            }

            @Override
            public final void c() {
            }

            @Override
            public final void c0(AnalyticsListener.EventTime eventTime, int value) {
            }

            @Override
            public final void d() {
            }

            @Override
            public final void d0(AnalyticsListener.EventTime eventTime, String value) {
            }

            @Override
            public final void e() {
            }

            @Override
            public final void e0() {
            }

            @Override
            public final void f(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException error) {
            }

            @Override
            public final void f0(AnalyticsListener.EventTime eventTime, String value) {
            }

            @Override
            public final void g() {
            }

            @Override
            public final void g0() {
            }

            @Override
            public final void h(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void h0(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
            }

            @Override
            public final void i(AnalyticsListener.EventTime eventTime, boolean flag) {
            }

            @Override
            public final void i0() {
            }

            @Override
            public final void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
            }

            @Override
            public final void j0() {
            }

            @Override
            public final void k() {
            }

            @Override
            public final void k0(AnalyticsListener.EventTime eventTime, boolean flag) {
            }

            @Override
            public final void l(AnalyticsListener.EventTime eventTime, boolean flag) {
            }

            @Override
            public final void l0() {
            }

            @Override
            public final void m() {
            }

            @Override
            public final void m0() {
            }

            @Override
            public final void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
            }

            @Override
            public final void o0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void p(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void p0(AnalyticsListener.EventTime eventTime, int value) {
            }

            // Position discontinuities trigger nothing; only track change events reach the
            // translator.
            @Override
            public final void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                    int reason) {
            }

            @Override
            public final void q0(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
            }

            @Override
            public final void r0(AnalyticsListener.EventTime eventTime, String value) {
            }

            @Override
            public final void s() {
            }

            @Override
            public final void s0(AnalyticsListener.EventTime eventTime, int value) {
            }

            @Override
            public final void t(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public final void t0(AnalyticsListener.EventTime eventTime, Format format) {
            }

            @Override
            public final void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            }

            @Override
            public final void u0() {
            }

            @Override
            public final void v0(AnalyticsListener.EventTime eventTime, Exception error) {
            }

            @Override
            public final void w(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public final void w0(AnalyticsListener.EventTime eventTime, int count, long value) {
            }

            @Override
            public final void x(AnalyticsListener.EventTime eventTime, int count, long first, long second) {
            }

            @Override
            public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
            }
        };
        this.analyticsListener = listener;
        // Because registration happens in the constructor, events can be delivered as soon as the
        // object exists, and each instance stays attached until dispose is called.
        exoPlayer.addAnalyticsListener(this.analyticsListener);
    }

    @Override
    public final void dispose() {
        // Removes the listener added in the constructor; after this, the translator gets no
        // further calls from this instance.
        this.exoPlayer.removeAnalyticsListener(this.analyticsListener);
    }
}
