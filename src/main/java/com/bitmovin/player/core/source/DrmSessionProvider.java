/*
 * Supplies the DRM session manager for one source of a playlist, optionally reusing the manager of
 * the source just before it. createDrmSessionManager fetches this source from the
 * SourceRepository. When playerConfig.S.P is true and the source config's R is null,
 * PreviousSourceLookup finds the preceding id in the store's sourceIds and asks that source's own
 * provider for a manager. A reused manager is announced with a SourceEvent.Info; otherwise
 * DrmSessionManagerProvider2 builds one for this source.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.drm.DrmSessionManagerProvider2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrmSessionProvider implements CustomDrmSessionManagerProvider {
    /**
     * Matched against the store's sourceIds to find this source's predecessor, and used to fetch
     * this source from the repository.
     */
    public final String sourceId;
    public final PlayerConfig playerConfig;
    public final PlaybackStateHolder playbackSessionStore;
    public final SourceRepository sourceProvider;
    public final DrmSessionManagerProvider2 drmSessionManagerProvider;
    public final EventEmitter3 eventEmitter;

    // Looks up the DRM session manager of the source that precedes this one in the playlist.
    public static final class PreviousSourceLookup extends Lambda implements Function0 {
        public final /* synthetic */ DrmSessionProvider owner;

        public PreviousSourceLookup(DrmSessionProvider drmSessionProvider) {
            // Arity 0, matching Function0.
            super(0);
            this.owner = drmSessionProvider;
        }

        @Override
        public final Object invoke() {
            DrmSessionProvider drmSessionProvider = this.owner;
            Iterator it = ((Iterable) drmSessionProvider.playbackSessionStore.getPlaybackState().sourceIds.getValue()).iterator();
            Iterable iterable;
            if (!it.hasNext()) {
                iterable = yk.r_2.J;
            } else {
                // Walks the ids in adjacent pairs and keeps the earlier id only where the later
                // one equals sourceId: for ids [a, b, c] and sourceId c the list is [null, b], and
                // for sourceId a it is [null, null]; a single id gives no pairs and an empty list.
                ArrayList arrayList = new ArrayList<>();
                Object previous = it.next();
                while (it.hasNext()) {
                    Object current = it.next();
                    String str = (String) current;
                    String str2 = (String) previous;
                    if (!Objects.equals(str, drmSessionProvider.sourceId)) {
                        str2 = null;
                    }
                    arrayList.add(str2);
                    previous = current;
                }
                iterable = arrayList;
            }
            // Takes the first non-null entry, so a sourceId listed twice resolves to the id before
            // its first occurrence; no match leaves next null and the lookup returns null.
            Iterator it2 = iterable.iterator();
            Object next;
            while (true) {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
                if (((String) next) != null) {
                    break;
                }
            }
            String str3 = (String) next;
            DrmSessionManager manager = null;
            if (str3 != null) {
                // The predecessor's own provider creates the manager; a predecessor without a
                // provider yields null, which makes createDrmSessionManager fall back to
                // DrmSessionManagerProvider2.
                CustomDrmSessionManagerProvider provider = drmSessionProvider.sourceProvider.getByName(str3).getDrmSessionManagerProvider();
                if (provider != null) {
                    manager = provider.createDrmSessionManager();
                }
            }
            return manager;
        }
    }

    public DrmSessionProvider(String str, PlayerConfig playerConfig, PlaybackStateHolder playbackStateHolder, SourceRepository sourceRepository, DrmSessionManagerProvider2 drmSessionManagerProvider2, EventEmitter3 eventEmitter3) {
        this.sourceId = str;
        this.playerConfig = playerConfig;
        this.playbackSessionStore = playbackStateHolder;
        this.sourceProvider = sourceRepository;
        this.drmSessionManagerProvider = drmSessionManagerProvider2;
        this.eventEmitter = eventEmitter3;
    }

    @Override
    public final DrmSessionManager createDrmSessionManagerForItem(MediaItem mediaItem) {
        // The MediaItem is ignored, so every item of this source gets the same choice of manager.
        return createDrmSessionManager();
    }

    @Override
    public final DrmSessionManager createDrmSessionManager() {
        PlayerSource source = this.sourceProvider.getByName(this.sourceId);
        // Built every time but only run when the reuse condition below holds.
        PreviousSourceLookup lookup = new PreviousSourceLookup(this);
        DrmSessionManager manager;
        // Reuse the previous source's session manager when the config allows it and this source sets none of its own.
        if (this.playerConfig.S.P && source.getConfig().R == null) {
            manager = (DrmSessionManager) lookup.invoke();
        } else {
            manager = null;
        }
        // The Info event is emitted only when a predecessor's manager is actually reused.
        if (manager != null) {
            this.eventEmitter.emit(new SourceEvent.Info());
        }
        return manager == null ? this.drmSessionManagerProvider.getDrmSessionManager(source) : manager;
    }
}
