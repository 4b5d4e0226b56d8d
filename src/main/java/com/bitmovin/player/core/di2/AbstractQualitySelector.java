/*
 * Keeps a per-track-type list of qualities in step with the media player and tracks which quality
 * is currently playing. The analyticsListener drives it: its n callback picks the first matching
 * track group for trackType and rebuilds availableQualities through onTrackGroupChanged, while its
 * L and t0 callbacks pass format changes to updateFormat. updateFormat maps each format via
 * createQuality and reports the old and new quality to onQualityChanged. trackGroupListener lets a
 * track selector redirect a format to another index when resolveId maps its id to a different
 * format in the same group. Subclasses supply the mapping and filtering hooks, and dispose
 * detaches both listeners, clears state with reset and marks the selector disposed, after which
 * the resolver and the L and t0 callbacks do nothing.
 */
package com.bitmovin.player.core.di2;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.MediaUtils;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;
import com.bitmovin.player.core.trackselection.CustomTrackSelector;
import com.bitmovin.player.core.util.QualityIdResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import listener.QualitySelectorEventListener;

public abstract class AbstractQualitySelector<E extends Quality> implements Disposable {
    /**
     * Replaced wholesale by onTrackGroupChanged rather than edited in place, and cleared by reset;
     * findQualityById and the track index resolver read it, so an id missing here makes the
     * resolver return -1.
     */
    public ArrayList<E> availableQualities;

    @NonNull
    public Handler handler;
    /**
     * Fixed at construction; reset copies it into pendingQuality each time state is cleared.
     */
    public final E initialQuality;
    @NonNull
    public E pendingQuality;
    public EventEmitter2 playbackTracks;
    public PlayerSetup rendererCapabilities;
    public PlayerEngine listenerRegistry;
    public SourceRepository sourceProvider;
    /**
     * Last group chosen by the n callback, null until one is found and after reset; n compares
     * against it with areEqual so a rebuild happens only when the group differs.
     */
    public TrackGroup currentTrackGroup = null;
    /**
     * Together with currentQuality, holds the last format seen by updateFormat and the quality
     * made from it; both start null and reset sets them back to null.
     */
    public Format currentFormat = null;
    public E currentQuality = null;
    public ExoTrackSelection.Factory trackSelectionFactory = null;
    public AudioTrackRegistry trackSelectorHolder = null;
    /**
     * Matched against each group's K.L value in n, and against 1 in L and 2 in t0, so one instance
     * reacts to only one kind of format event.
     */
    public final int trackType;
    /**
     * Set last in dispose, after reset, and never cleared again in this class.
     */
    public boolean disposed = false;
    public CustomTrackSelector.TrackIndexResolver trackGroupListener = new CustomTrackSelector.TrackIndexResolver() {
        // Points to the track whose id the format's id resolves to; -1 if none applies.
        @Override // com.bitmovin.player.core.trackselection.CustomTrackSelector.TrackIndexResolver
        public int resolveTrackIndex(TrackGroup trackGroup, int index) {
            AbstractQualitySelector abstractQualitySelector = AbstractQualitySelector.this;
            // Returns -1 before looking at the format when the selector is disposed or the
            // subclass reports it inactive.
            if (abstractQualitySelector.disposed || !abstractQualitySelector.isActive()) {
                return -1;
            }
            Format format = trackGroup.M[index];
            // Only formats whose J value is the id of a known quality are considered; with an
            // empty availableQualities every call returns -1.
            if (AbstractQualitySelector.this.findQualityById(format.J) == null) {
                return -1;
            }
            String resolveId = AbstractQualitySelector.this.resolveId(format.J);
            // A null result, or one equal to the format's own J value, means no redirect. Example:
            // formats with J values q1 and q2, a known quality q1, and resolveId(q1) giving q2:
            // the call for index 0 returns 1; if no format had q2, findTrackIndex would yield -1.
            if (resolveId != null && !resolveId.equals(format.J)) {
                return AbstractQualitySelector.findTrackIndex(trackGroup, resolveId);
            }
            return -1;
        }
    };
    /**
     * Built with this selector during field initialization, before the constructor body assigns
     * the other fields; dispose detaches it with playbackTracks.off.
     */
    public final QualitySelectorEventListener listener = new QualitySelectorEventListener(this);
    public final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void L(@NonNull AnalyticsListener.EventTime eventTime, @NonNull Format format) {
            // Acts only for trackType 1, only before dispose, and only when the event time's g and
            // c values are equal; t0 applies the same test for trackType 2.
            if (AbstractQualitySelector.this.trackType == 1 && !AbstractQualitySelector.this.disposed && eventTime.g == eventTime.c) {
                AbstractQualitySelector.this.updateFormat(format);
            }
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void n(@NonNull AnalyticsListener.EventTime eventTime, @NonNull Tracks tracks) {
            TrackGroup trackGroup = null;
            // Takes the first group whose K.L equals trackType and whose b() is true; when none
            // qualifies, trackGroup stays null and the rebuild below yields an empty list.
            for (Tracks.Group group : tracks.J) {
                if (group.K.L == AbstractQualitySelector.this.trackType && group.b()) {
                    trackGroup = group.K;
                    break;
                }
            }
            // currentTrackGroup is updated before the call, so onTrackGroupChanged runs once per
            // distinct group and a repeated event with an equal group does nothing.
            if (!MediaUtils.areEqual(AbstractQualitySelector.this.currentTrackGroup, trackGroup)) {
                AbstractQualitySelector abstractQualitySelector = AbstractQualitySelector.this;
                abstractQualitySelector.currentTrackGroup = trackGroup;
                abstractQualitySelector.onTrackGroupChanged(trackGroup);
            }
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void t0(@NonNull AnalyticsListener.EventTime eventTime, @NonNull Format format) {
            if (AbstractQualitySelector.this.trackType == 2 && !AbstractQualitySelector.this.disposed && eventTime.g == eventTime.c) {
                AbstractQualitySelector.this.updateFormat(format);
            }
        }

        // This and the callbacks below have empty bodies; only L, n and t0 act on events.
        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void A(AnalyticsListener.EventTime eventTime, String str) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void B() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void C(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void D() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void E() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void F(AnalyticsListener.EventTime eventTime, Object obj) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void G() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void H() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void I(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void J() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void K(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void M() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void N() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void O(Player player, AnalyticsListener.Events events) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void P() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void Q(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void R() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void S(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void T(AnalyticsListener.EventTime eventTime, int first, int second) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void U(AnalyticsListener.EventTime eventTime, int value, long time) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void V() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void W(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void X(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void Y(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void Z() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void a() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void a0(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void b() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void b0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void c() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void c0(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void d() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void d0(AnalyticsListener.EventTime eventTime, String str) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void e() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void e0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void f(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void f0(AnalyticsListener.EventTime eventTime, String str) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void g() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void g0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void h(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void h0(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void i(AnalyticsListener.EventTime eventTime, boolean flag) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void i0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void j(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void j0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void k() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void k0(AnalyticsListener.EventTime eventTime, boolean flag) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void l(AnalyticsListener.EventTime eventTime, boolean flag) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void l0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void m() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void m0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void n0(AnalyticsListener.EventTime eventTime, float value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void o0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void p(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void p0(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void q(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void q0(AnalyticsListener.EventTime eventTime, boolean flag, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void r0(AnalyticsListener.EventTime eventTime, String str) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void s() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void s0(AnalyticsListener.EventTime eventTime, int value) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void t(AnalyticsListener.EventTime eventTime) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void u(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void u0() {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void v0(AnalyticsListener.EventTime eventTime, Exception exc) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void w(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void w0(AnalyticsListener.EventTime eventTime, int value, long time) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void x(AnalyticsListener.EventTime eventTime, int value, long first, long second) {
        }

        @Override // com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
        public void z(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        }
    };

    /**
     * Stores the collaborators, then calls reset and onInit in that order, so availableQualities
     * must exist before reset clears it. onInit is invoked from here, so a subclass override runs
     * before that subclass's own field initializers and constructor body.
     */
    public AbstractQualitySelector(int trackType, @NonNull E initialQuality, @NonNull EventEmitter2 playbackTracks, @NonNull SourceRepository sourceRepository, @NonNull PlayerSetup playerSetup, @NonNull PlayerEngine playerEngine, @NonNull AudioTrackRegistry audioTrackRegistry, @NonNull ExoTrackSelection.Factory factory, @NonNull Handler handler) {
        // Only these four arguments are checked; a null one throws before any field is assigned.
        Intrinsics.checkNotNull(initialQuality);
        Intrinsics.checkNotNull(playerEngine);
        Intrinsics.checkNotNull(audioTrackRegistry);
        Intrinsics.checkNotNull(factory);
        this.trackType = trackType;
        this.initialQuality = initialQuality;
        this.playbackTracks = playbackTracks;
        this.sourceProvider = sourceRepository;
        this.rendererCapabilities = playerSetup;
        this.listenerRegistry = playerEngine;
        this.trackSelectorHolder = audioTrackRegistry;
        this.trackSelectionFactory = factory;
        this.handler = handler;
        this.availableQualities = new ArrayList<>();
        reset();
        onInit();
    }

    /**
     * Linear scan of the first J formats in M, comparing each format's J value and returning the
     * first matching index. Example: values a, b, a searched for a gives 0; a null str or no match
     * gives -1.
     */
    public static int findTrackIndex(TrackGroup trackGroup, String str) {
        for (int i = 0; i < trackGroup.J; i++) {
            String formatId = trackGroup.M[i].J;
            if (formatId != null && formatId.equals(str)) {
                return i;
            }
        }
        return -1;
    }

    public final void updateFormat(Format format) {
        // An equal format is ignored, so onQualityChanged fires only on a change.
        if (MediaUtils.areEqual(format, this.currentFormat)) {
            return;
        }
        // A null format clears currentQuality without calling createQuality.
        E createQuality = format == null ? null : createQuality(format);
        // The previous quality is captured before the fields are overwritten, and both fields hold
        // the new values before the hook runs, so onQualityChanged sees the updated state.
        E previousQuality = this.currentQuality;
        this.currentFormat = format;
        this.currentQuality = createQuality;
        onQualityChanged(previousQuality, createQuality);
    }

    @Override
    public void dispose() {
        // Detaching both listeners before reset keeps their callbacks from repopulating state
        // after it is cleared.
        this.listenerRegistry.removeAnalyticsListener(this.analyticsListener);
        this.playbackTracks.off(this.listener);
        reset();
        this.disposed = true;
    }

    /**
     * Linear search returning the first quality whose getId equals str; null when the list is
     * empty, nothing matches or str is null.
     */
    public final E findQualityById(String str) {
        Iterator<E> it = this.availableQualities.iterator();
        while (it.hasNext()) {
            E next = it.next();
            if (next.getId().equals(str)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Restores the starting state: no format, group or current quality, an empty
     * availableQualities, and pendingQuality back to initialQuality.
     */
    public final void reset() {
        this.currentFormat = null;
        this.currentTrackGroup = null;
        this.pendingQuality = this.initialQuality;
        this.currentQuality = null;
        this.availableQualities.clear();
    }

    /**
     * Scans the first a entries of b, skipping null slots and casting each to ExoTrackSelection,
     * and returns the first whose o() format is non-null and whose U value passes matchesType;
     * null when none does.
     */
    public final TrackSelection findSelection(TrackSelectionArray trackSelectionArray) {
        for (int i = 0; i < trackSelectionArray.a; i++) {
            ExoTrackSelection exoTrackSelection = (ExoTrackSelection) trackSelectionArray.b[i];
            if (exoTrackSelection != null) {
                Format format = exoTrackSelection.o();
                if (format != null && matchesType(format.U)) {
                    return exoTrackSelection;
                }
            }
        }
        return null;
    }

    /**
     * The id is resolved against the default source, with null passed when there is none.
     * replaceId is used only when the resolved id differs from getId(); otherwise the mapped quality
     * is returned as is.
     */
    public final E createQuality(Format format) {
        E qualityOf = qualityOf(format);
        Source source = this.sourceProvider.getCurrentOrNull();
        // Example: qualityOf yields id v1; if resolve returns v1 the mapped quality comes back
        // unchanged, if it returns v1-alt the result of replaceId with v1-alt is returned.
        String resolvedId = QualityIdResolver.resolve(source != null ? source.t() : null, (Quality) qualityOf);
        return !MediaUtils.areEqual(resolvedId, qualityOf.getId()) ? replaceId(qualityOf, resolvedId) : qualityOf;
    }

    /**
     * A null group yields an empty list, while a missing mappedTrackInfo returns early and keeps
     * the previous list.
     */
    public void onTrackGroupChanged(TrackGroup trackGroup) {
        ArrayList<E> arrayList = new ArrayList<>();
        if (trackGroup == null) {
            this.availableQualities = arrayList;
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelectorHolder.mappedTrackInfo;
        if (mappedTrackInfo == null) {
            return;
        }
        // Each format either passes the renderer filter and becomes a quality via createQuality,
        // or is filtered out and handed to applyTrackGroup with the current source instead of
        // being listed. Example: three formats with index 1 filtered out give a two-entry list and
        // one applyTrackGroup call.
        for (int i = 0; i < trackGroup.J; i++) {
            Format format = trackGroup.M[i];
            if (TrackFilterUtils.isFilteredOut(this.rendererCapabilities, mappedTrackInfo, trackGroup, i)) {
                applyTrackGroup(this.sourceProvider.getCurrentOrNull(), format);
            } else {
                arrayList.add(createQuality(format));
            }
        }
        // The new list is assigned only after the loop completes.
        this.availableQualities = arrayList;
    }

    public abstract Format defaultFormat();

    /**
     * Returning false makes the track index resolver return -1 for every index.
     */
    public abstract boolean isActive();

    /**
     * Called by updateFormat after currentFormat and currentQuality hold the new values; either
     * argument may be null.
     */
    public abstract void onQualityChanged(E oldQuality, E newQuality);

    /**
     * Maps a format to a quality before id resolution; createQuality calls it for every format it
     * converts.
     */
    public abstract E qualityOf(Format format);

    /**
     * Called by createQuality only when the resolved id differs from the mapped quality's id.
     */
    public abstract E replaceId(E quality, String id);

    /**
     * Decides, from a format's U value, which entry findSelection returns.
     */
    public abstract boolean matchesType(String str);

    /**
     * Runs once at the end of the constructor, after reset; empty by default.
     */
    public void onInit() {
    }

    /**
     * A null or unchanged result tells the track index resolver not to redirect.
     */
    @Nullable
    public abstract String resolveId(String str);

    /**
     * Receives each format the renderer filter rejects in onTrackGroupChanged, together with the
     * current source, which may be null.
     */
    public abstract void applyTrackGroup(@Nullable PlayerSource playerSource, Format format);
}
