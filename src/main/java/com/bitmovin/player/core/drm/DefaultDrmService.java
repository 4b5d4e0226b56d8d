/*
 * Watches a source's window information and, after each update, scans that source's current HLS
 * media playlist for Widevine scheme data. It emits one DrmDataParsed event with the PSSH bytes
 * for each distinct scheme data entry. The constructor starts collection in a scope made from the
 * ScopeProvider. processedSchemes is kept across updates and records what has been reported, so
 * repeated updates emit only new entries. dispose cancels that scope, which stops further scans.
 */
package com.bitmovin.player.core.drm;

import ads.Dimens;

import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.cast2.WindowInformation;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;
import com.bitmovin.player.core.events.EventEmitter3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import scopes.CoroutineScope;
import scopes.ScopeUtil;

import flows.Flow;
import flows.FlowAdapter;
import flows.FlowCollectJob;

import collections.CollectionsAddAllKt;
import collections.CollectionsKt;
import collections.EmptyCollections;
import collections.IntIterator;
import collections.ListUtilsKt;

import ranges.IntRange2;
import ranges.IntRangeIterator;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import functions.Function2;

import continuations.Continuation;

import lang.Unit;

import results.IntrinsicsUtil;

import app.bridge2.InteropUtils;

public final class DefaultDrmService implements DrmService {

    public final String sourceId;
    public final EventEmitter3 eventEmitter;
    public final PlayerEngine exoPlayer;
    /**
     * Scheme data already reported for this source, checked with contains, so duplicates are
     * judged by SchemeData equality; it only grows while the service lives.
     */
    public final ArrayList processedSchemes;
    /**
     * Each service instance creates its own scope, and cancelling it in dispose is what ends the
     * window information collection.
     */
    public final CoroutineScope scope;

    public DefaultDrmService(
            String sourceId,
            ScopeProvider scopeProvider,
            SourceStore2 store,
            EventEmitter3 eventEmitter,
            PlayerEngine exoPlayer
    ) {
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        InteropUtils.checkParameterNotNull(scopeProvider, "scopeProvider");
        InteropUtils.checkParameterNotNull(store, "store");
        InteropUtils.checkParameterNotNull(eventEmitter, "eventEmitter");
        InteropUtils.checkParameterNotNull(exoPlayer, "exoPlayer");
        this.sourceId = sourceId;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.processedSchemes = new ArrayList();
        this.scope = scopeProvider.createScope(null);
        // Only the update signal is used: the collector ignores the emitted WindowInformation and
        // reads the timeline from the player engine instead.
        Flow<WindowInformation> windowInformationFlow = store.getSourceState().windowInformation.asFlow();
        FlowAdapter flow = new FlowAdapter(windowInformationFlow);
        SchemeDataCollector collector = new SchemeDataCollector(null);
        // Collection is launched during construction, so there is no separate start call, and
        // dispose is the only way to stop it.
        kotlinx.coroutines.flow.FlowKt.launchIn(new FlowCollectJob(flow, collector), this.scope);
    }

    @Override
    public final void dispose() {
        ScopeUtil.cancel(this.scope);
    }

    /**
     * On each window information update, emits the Widevine PSSH data found in the
     * HLS media playlist segments that has not been reported yet.
     */
    @DebugMetadata(
            c = "com.bitmovin.player.drm.DefaultDrmService$1",
            f = "DefaultDrmService.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class SchemeDataCollector extends ContinuationImpl implements Function2 {

        SchemeDataCollector(Continuation<? super SchemeDataCollector> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each update gets a fresh collector, and the WindowInformation value is not stored in
            // it.
            return (Continuation<Unit>) (Continuation) new SchemeDataCollector((Continuation) completion);
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // Runs the scan at once and returns Unit; invokeSuspend never suspends, so its return
            // value is not inspected.
            SchemeDataCollector collector = (SchemeDataCollector) (Object) this.create((WindowInformation) value, Continuation.of((kotlin.coroutines.Continuation) completion));
            Unit unit = Unit.INSTANCE;
            collector.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsUtil.throwOnFailure(result);
            // A null result means the current timeline holds no HLS manifest for this source id,
            // and the update then does nothing.
            HlsManifest manifest = TimelineSourceKt.getHlsManifest(DefaultDrmService.this.exoPlayer.getCurrentTimeline(), DefaultDrmService.this.sourceId);
            if (manifest != null) {
                DefaultDrmService service = DefaultDrmService.this;
                Iterable segments = manifest.mediaPlaylist.segments;
                InteropUtils.requireNonNullNamed(segments, "manifest.mediaPlaylist.segments");
                ArrayList schemeDatas = new ArrayList();
                for (HlsMediaPlaylist.Segment segment : (Iterable<HlsMediaPlaylist.Segment>) segments) {
                    DrmInitData drmInitData = segment.drmInitData;
                    List segmentSchemeDatas;
                    if (drmInitData != null) {
                        UUID uuid = WidevineConfig.UUID;
                        // Walks scheme data indices from 0 to schemeDataCount - 1; for example, a
                        // count of 3 visits 0, 1 and 2.
                        IntRange2 indices = Dimens.until(0, drmInitData.schemeDataCount);
                        ArrayList allSchemeDatas = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                        IntIterator iterator = indices.iterator();
                        while (((IntRangeIterator) iterator).hasNext) {
                            int index = iterator.nextInt();
                            allSchemeDatas.add(drmInitData.schemeDatas[index]);
                        }
                        ArrayList widevineSchemeDatas = new ArrayList();
                        for (Object element : allSchemeDatas) {
                            DrmInitData.SchemeData schemeData = (DrmInitData.SchemeData) element;
                            // Keeps only entries that match the Widevine UUID and carry data; an
                            // entry with null data would leave nothing to emit.
                            if (schemeData.matches(uuid) && schemeData.data != null) {
                                widevineSchemeDatas.add(element);
                            }
                        }
                        segmentSchemeDatas = ListUtilsKt.toList(widevineSchemeDatas);
                    } else {
                        // Segments without DRM init data add nothing.
                        segmentSchemeDatas = EmptyCollections.INSTANCE;
                    }
                    CollectionsAddAllKt.addAll(schemeDatas, segmentSchemeDatas);
                }
                // Equal SchemeData repeated across segments is kept once here; for example, ten
                // segments sharing one equal entry lead to a single emission.
                Iterable distinctSchemeDatas = ListUtilsKt.toList(ListUtilsKt.toSet(schemeDatas));
                ArrayList newSchemeDatas = new ArrayList();
                for (Object element : distinctSchemeDatas) {
                    DrmInitData.SchemeData schemeData = (DrmInitData.SchemeData) element;
                    // Filtering against processedSchemes stops a later window update from emitting
                    // scheme data that was already reported.
                    if (!service.processedSchemes.contains(schemeData)) {
                        newSchemeDatas.add(element);
                    }
                }
                for (DrmInitData.SchemeData schemeData : (ArrayList<DrmInitData.SchemeData>) newSchemeDatas) {
                    // The entry is recorded before the event is emitted; the null check below
                    // always passes here, because the earlier filter kept only entries with data.
                    service.processedSchemes.add(schemeData);
                    byte[] initData = schemeData.data;
                    if (initData != null) {
                        // Each event wraps the raw bytes as DrmData of type PsshBox.
                        service.eventEmitter.emit(new SourceEvent.DrmDataParsed(new DrmData(initData, DrmData.Type.PsshBox)));
                    }
                }
            }

            return Unit.INSTANCE;
        }
    }
}
