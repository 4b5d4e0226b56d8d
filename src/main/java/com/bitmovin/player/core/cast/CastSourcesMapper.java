/*
 * Keeps a map from each player source to an integer id taken from lb.a_2.h on the session
 * manager's d field, matched by position, and answers lookups in both directions. The map lives in
 * an ObservableProperty, and every write runs the callback registered through onReady. It is
 * rebuilt on construction, on cast start after being emptied, and whenever the manager callbacks
 * e, h, u or x fire. destroy empties it. isConnected tells whether the map covers every source in
 * the repository.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class CastSourcesMapper extends hb.d_2.a_2 implements CastSourcesMapper2 {
    public final gb.b_2 castContext;
    public final EventEmitter2 eventEmitter;
    public final SourceRepository sourceProvider;
    public final ObservableProperty<Object> sourceCastIdMappingDelegate;
    public static final KProperty<Object>[] PROPERTIES;
    /**
     * Runs after every write of the map, even when the new map equals the old one, since
     * ObservableProperty calls afterChange on each set; null until onReady is called.
     */
    public Function0<Unit> sourcesCallback;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(CastSourcesMapper.class, "sourceCastIdMapping", "getSourceCastIdMapping()Ljava/util/Map;", 0);
        Objects.requireNonNull(jl.c0_2.a);
        properties[0] = property;
        PROPERTIES = properties;
    }

    public CastSourcesMapper(gb.b_2 castContextHolder, EventEmitter2 eventEmitter2, SourceRepository sourceRepository) {
        super();
        Intrinsics.checkNotNullParameter(castContextHolder, "castContext");
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(sourceRepository, "sourceProvider");
        this.castContext = castContextHolder;
        this.eventEmitter = eventEmitter2;
        this.sourceProvider = sourceRepository;
        final Map emptyMap = MapsKt.emptyMap();
        // The mapping starts as MapsKt.emptyMap(), the same value every reset uses. On a change, the old
        // and new maps are ignored and only the ready callback, if registered, is run.
        this.sourceCastIdMappingDelegate = new ObservableProperty<Object>(emptyMap) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                Map newMap = (Map) newValue;
                Map oldMap = (Map) oldValue;
                Function0<Unit> function0 = CastSourcesMapper.this.sourcesCallback;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        };
        // Handlers are registered before the first rebuild; sourcesCallback is still null here, so
        // that rebuild runs no callback.
        eventEmitter2.on(jl.c0_2.a(PlayerEvent.CastStarted.class), new OnCastStartedReference(this));
        eventEmitter2.on(jl.c0_2.a(PlayerEvent.CastStopped.class), new OnCastStoppedReference(this));
        updateSourceMapping();
    }

    public static final void callback(CastSourcesMapper castSourcesMapper) {
        // Emptying first means the ready callback runs once with an empty map, where isConnected
        // is false, before the rebuild; with no session manager the map stays empty.
        castSourcesMapper.setSourceCastIdMapping(MapsKt.emptyMap());
        hb.d_2 sessionManager = CastSessionRegistry.getSessionManager(castSourcesMapper.castContext);
        if (sessionManager != null) {
            sessionManager.b(castSourcesMapper);
            sb.r_2.e("Must be called from the main thread.");
            sessionManager.n.add(castSourcesMapper);
            castSourcesMapper.updateSourceMapping();
        }
    }

    public final void updateSourceMapping() {
        hb.d_2 sessionManager = CastSessionRegistry.getSessionManager(this.castContext);
        if (sessionManager == null) {
            return;
        }
        List<PlayerSource> all = this.sourceProvider.getAll();
        sb.r_2.e("Must be called from the main thread.");
        int[] ids = lb.a_2.h(sessionManager.d);
        Integer[] numArr = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            numArr[i] = ids[i];
        }
        // Mismatched counts clear the map instead of pairing a partial list: 2 sources with ids
        // [7] give an empty map.
        if (numArr.length != all.size()) {
            setSourceCastIdMapping(MapsKt.emptyMap());
            return;
        }
        // Pair each source with the cast id at the same position
        ArrayList arrayList = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(all, 10), numArr.length));
        int i4 = 0;
        for (Object obj2 : all) {
            if (i4 >= numArr.length) {
                break;
            }
            arrayList.add(new Pair(obj2, numArr[i4]));
            i4++;
        }
        // With sources [A, B] and ids [7, 9] the result is {A=7, B=9}; if one source appears
        // twice, toMap keeps its last id, leaving fewer entries than sources.
        setSourceCastIdMapping(MapsKt.toMap(arrayList));
    }

    @Override
    public void destroy() {
        // Fresh reference objects are passed to off; Kotlin function references with the same
        // receiver, owner, name and signature compare equal to the ones registered in the
        // constructor.
        this.eventEmitter.off(new OnCastStartedReference(this));
        this.eventEmitter.off(new OnCastStoppedReference(this));
        hb.d_2 sessionManager = CastSessionRegistry.getSessionManager(this.castContext);
        if (sessionManager != null) {
            sessionManager.b(this);
        }
        // Clearing the map runs the ready callback one last time if one is set; sourcesCallback
        // itself is not cleared.
        setSourceCastIdMapping(MapsKt.emptyMap());
    }

    public final void setSourceCastIdMapping(Map<PlayerSource, Integer> map) {
        this.sourceCastIdMappingDelegate.setValue(null, PROPERTIES[0], map);
    }

    public final Map<PlayerSource, Integer> getSourceCastIdMapping() {
        return (Map) this.sourceCastIdMappingDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public boolean isConnected() {
        // Both conditions are needed: an empty map never counts, and a map built for 2 sources
        // reads false once a third source is in the repository, until the next rebuild.
        return !getSourceCastIdMapping().isEmpty() && getSourceCastIdMapping().size() == this.sourceProvider.getAll().size();
    }

    @Override
    public void e() {
        // Each of e, h, u and x ignores its arguments and only rebuilds the map.
        updateSourceMapping();
    }

    @Override
    public void h(int[] iArr) {
        updateSourceMapping();
    }

    @Override
    public void onReady(Function0<Unit> function0) {
        // Replaces any earlier callback; only one is kept, and passing null stops the calls.
        this.sourcesCallback = function0;
    }

    @Override
    public Integer indexOf(Source source) {
        // Finds the source by equality among the map keys; returns null when the source was not
        // mapped or the map is empty.
        return getSourceCastIdMapping().get(source);
    }

    @Override
    public PlayerSource getSource(int i4) {
        Object next;
        // Scans the entries one by one for the first id equal to i4, in the map's iteration order;
        // null when none matches.
        Iterator<Map.Entry<PlayerSource, Integer>> it = getSourceCastIdMapping().entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Number) ((Map.Entry) next).getValue()).intValue() == i4) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return (PlayerSource) entry.getKey();
        }
        return null;
    }

    @Override
    public void u(int[] iArr) {
        updateSourceMapping();
    }

    @Override
    public void x() {
        updateSourceMapping();
    }

    /**
     * Acts as a function reference named onCastStarted, so it can be registered and later matched
     * in off; invoke requires a non-null CastStarted and delegates to callback.
     */
    public static final class OnCastStartedReference extends FunctionReferenceImpl implements il.l_2 {
        public OnCastStartedReference(Object receiver) {
            super(1, receiver, CastSourcesMapper.class, "onCastStarted",
                    "onCastStarted(Lcom/bitmovin/player/api/event/PlayerEvent$CastStarted;)V", 0);
        }

        @Override
        public final Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((PlayerEvent.CastStarted) o, "p0");
            CastSourcesMapper.callback((CastSourcesMapper) this.receiver);
            return Unit.INSTANCE;
        }
    }

    public static final class OnCastStoppedReference extends FunctionReferenceImpl implements il.l_2 {
        public OnCastStoppedReference(Object receiver) {
            super(1, receiver, CastSourcesMapper.class, "onCastStopped",
                    "onCastStopped(Lcom/bitmovin/player/api/event/PlayerEvent$CastStopped;)V", 0);
        }

        @Override
        public final Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((PlayerEvent.CastStopped) o, "p0");
            CastSourcesMapper castSourcesMapper = (CastSourcesMapper) this.receiver;
            // On cast stop only b is called with this mapper; the map and its callback are left as
            // they were.
            hb.d_2 sessionManager = CastSessionRegistry.getSessionManager(castSourcesMapper.castContext);
            if (sessionManager != null) {
                sessionManager.b(castSourcesMapper);
            }
            return Unit.INSTANCE;
        }
    }
}
