/*
 * Gives each distinct TrackGroup a string id on first request, counting up from "0", and keeps the
 * pairs in insertion order so an id can be mapped back to its group. Only getIdForGroup creates
 * ids; getGroupForId only searches. The counter and the map are per instance, so ids are unique
 * within one registry only.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.media3.common.TrackGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackGroupIdRegistry implements TrackGroupIdMap {
    public final Function0 idGenerator;

    public int nextId;

    public final LinkedHashMap idsByGroup;

    public TrackGroupIdRegistry() {
        // Hands out sequential ids as strings.
        final class IdGenerator extends Lambda implements Function0 {

            IdGenerator() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Reads the counter before incrementing it, so ids run "0", "1", "2" and none is
                // handed out twice.
                int nextId = TrackGroupIdRegistry.this.nextId;
                TrackGroupIdRegistry.this.nextId++;
                return String.valueOf(nextId);
            }
        }
        Function0 idGenerator = new IdGenerator();
        this.idGenerator = idGenerator;
        this.idsByGroup = new LinkedHashMap();
    }

    @Override
    public final String getIdForGroup(TrackGroup trackGroup) {
        LinkedHashMap linkedHashMap = this.idsByGroup;
        Function0 idGenerator = this.idGenerator;

        // Lookup goes by TrackGroup equality, so a group equal to one already stored gets the
        // stored id instead of a new one.
        Object obj = linkedHashMap.get(trackGroup);
        if (obj == null) {
            obj = idGenerator.invoke();
            linkedHashMap.put(trackGroup, obj);
        }
        return (String) obj;
    }

    @Override
    public final TrackGroup getGroupForId(String str) {
        // A linear scan over a list of the entries; ids are unique, so the first match is the only
        // one, and an unknown or null id gives null.
        Iterator it = MapsKt.toList(this.idsByGroup).iterator();
        Pair match = null;
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            if (Objects.equals(pair.getSecond(), str)) {
                match = pair;
                break;
            }
        }
        return match != null ? (TrackGroup) match.getFirst() : null;
    }
}
