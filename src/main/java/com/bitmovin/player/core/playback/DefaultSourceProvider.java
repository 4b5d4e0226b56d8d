/*
 * Resolves PlayerSource objects by scanning the SourceRegistry, while the playback store supplies
 * which ids exist, their order, and which id is active. getAll walks the store's id list and looks
 * each id up with the throwing getByName. getCurrent wraps getCurrentOrNull and throws
 * IllegalStateException when no source is found.
 */
package com.bitmovin.player.core.playback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSourceProvider implements SourceRepository {
    public final com.bitmovin.player.core.actions.PlaybackStateHolder store;
    public final SourceRegistry sourceRegistry;

    public DefaultSourceProvider(com.bitmovin.player.core.actions.PlaybackStateHolder store, SourceRegistry sourceRegistry) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(sourceRegistry, "sourceRegistry");
        this.store = store;
        this.sourceRegistry = sourceRegistry;
    }

    /**
     * Looks up the store's active source id through getByUrl, so the result is null when no
     * registered source carries that id.
     */
    @Override
    public final PlayerSource getCurrentOrNull() {
        return getByUrl(this.store.getPlaybackState().activeSourceId.getValue());
    }

    /**
     * Linear scan in the registry's iteration order: the first source whose getId equals id wins,
     * and no match throws NoSuchElementException.
     */
    @Override
    public final PlayerSource getByName(String id) {
        Object obj;
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator<PlayerSource> it = this.sourceRegistry.getAll().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((PlayerSource) obj).getId(), id)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        PlayerSource playerSource = (PlayerSource) obj;
        if (playerSource != null) {
            return playerSource;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Same scan as getByName, but returns null instead of throwing when nothing matches.
     */
    @Override
    public final PlayerSource getByUrl(String id) {
        Object obj;
        Intrinsics.checkNotNullParameter(id, "id");
        Iterator<PlayerSource> it = this.sourceRegistry.getAll().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((PlayerSource) obj).getId(), id)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (PlayerSource) obj;
    }

    /**
     * Keeps the store's id order. The capacity hint is the size of the id collection, or 10 if it
     * is not a Collection. An id with no registered source makes getByName throw, which aborts the
     * whole call.
     */
    @Override
    public final List<PlayerSource> getAll() {
        Iterable value = this.store.getPlaybackState().sourceIds.getValue();
        List<PlayerSource> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            arrayList.add(getByName((String) it.next()));
        }
        return arrayList;
    }

    /**
     * Turns a null from getCurrentOrNull into an IllegalStateException for callers that need an
     * active source.
     */
    @Override
    public final PlayerSource getCurrent() {
        PlayerSource playerSource = getCurrentOrNull();
        if (playerSource != null) {
            return playerSource;
        }
        throw new IllegalStateException("There is no active source");
    }
}
