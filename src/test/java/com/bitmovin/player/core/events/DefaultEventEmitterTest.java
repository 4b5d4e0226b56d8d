/*
 * Tests the emitter that DefaultEventEmitterFactory builds over a Handler on the main looper, cast
 * to EventEmitter2. Most listeners append "name:EventClass" to log, and each test compares log
 * with the expected order. The tests cover removing class subscriptions by function or by class
 * and function, and predicates that hold back internal listeners but not external ones. They also
 * cover one-shot listeners, Java EventListeners, a throwing listener whose exception surfaces when
 * the main looper idles, and typed listeners for private EventBase subclasses matched by exact
 * class.
 */
package com.bitmovin.player.core.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultEventEmitterTest {

    /**
     * The factory gets a supplier of a main-looper Handler. The cast gives access to the fuller
     * API used by these tests.
     */
    private final EventEmitter2 emitter = (EventEmitter2) new DefaultEventEmitterFactory(() -> new Handler(Looper.getMainLooper())).get();
    private final List<String> log = new ArrayList<>();

    /**
     * Converts a Java class into the KClass that the Kotlin-facing overloads take.
     */
    private static <E extends Event> KClass<E> k(Class<E> eventClass) {
        return JvmClassMappingKt.getKotlinClass(eventClass);
    }

    /**
     * Returns Unit.INSTANCE because a Kotlin Function1 returning Unit must return a value when
     * written in Java.
     */
    private <E extends Event> Function1<E, Unit> record(String name) {
        return event -> {
            log.add(name + ":" + event.getClass().getSimpleName());
            return Unit.INSTANCE;
        };
    }

    @Test
    public void deliversEachEventToItsClassListenersInOrderUntilUnsubscribed() {
        // Kept in variables so that off can be given the same instances.
        Function1<PlayerEvent.Ready, Unit> first = record("first");
        Function1<PlayerEvent.Ready, Unit> second = record("second");
        emitter.on(k(PlayerEvent.Ready.class), first);
        emitter.on(k(PlayerEvent.Ready.class), second);
        emitter.on(k(PlayerEvent.Paused.class), record("paused"));

        // The first Ready reaches first and second, then Paused reaches paused.
        emitter.emit(new PlayerEvent.Ready());
        emitter.emit(new PlayerEvent.Paused(1.0));
        emitter.off(first);
        // After off(first), only second hears Ready.
        emitter.emit(new PlayerEvent.Ready());
        emitter.off(k(PlayerEvent.Ready.class), second);
        // After off by class and function, no one hears this Ready.
        emitter.emit(new PlayerEvent.Ready());

        // Four entries: the last Ready adds nothing.
        assertEquals(Arrays.asList("first:Ready", "second:Ready", "paused:Paused", "second:Ready"), log);
    }

    @Test
    public void aPredicateHoldsBackInternalListenersButNotExternalOnes() {
        // Rejects the Ready class and accepts every other class.
        il.l_2<pl.c_2<? extends Event>, Boolean> noReady = new RejectReady();
        emitter.on(k(PlayerEvent.Ready.class), record("internal"));
        emitter.onExternal(k(PlayerEvent.Ready.class), record("external"));

        emitter.addPredicate(noReady);
        // With the predicate in place, only the external listener hears this Ready.
        emitter.emit(new PlayerEvent.Ready());
        // A new RejectReady removes the one added as noReady, because equals treats any two
        // RejectReady instances as the same.
        emitter.removePredicate(new RejectReady());
        emitter.emit(new PlayerEvent.Ready());

        // The second Ready reaches both listeners, internal first, the order in which they were
        // registered.
        assertEquals(Arrays.asList("external:Ready", "internal:Ready", "external:Ready"), log);
    }

    @Test
    public void aOneShotListenerHearsOnlyTheFirstEventAndNoPredicateHoldsItBack() {
        emitter.subscribeClassOnce(jl.c0_2.a(PlayerEvent.Ready.class), new il.l_2<PlayerEvent.Ready, Unit>() {
            @Override
            public Unit invoke(PlayerEvent.Ready event) {
                log.add("once");
                // Returns null instead of Unit.INSTANCE; the test only checks log.
                return null;
            }
        });

        // The predicate is added after the subscription; the one-shot listener still hears the
        // first Ready.
        emitter.addPredicate(new RejectReady());
        emitter.emit(new PlayerEvent.Ready());
        emitter.emit(new PlayerEvent.Ready());

        // The second Ready adds nothing.
        assertEquals(Arrays.asList("once"), log);
    }

    @Test
    public void javaListenersAreRemovedWithOff() {
        // A Java EventListener; off is given this same instance.
        EventListener<PlayerEvent.Ready> listener = event -> log.add("java");
        emitter.on(PlayerEvent.Ready.class, listener);
        emitter.emit(new PlayerEvent.Ready());
        emitter.off(listener);
        emitter.emit(new PlayerEvent.Ready());

        assertEquals(Arrays.asList("java"), log);
    }

    @Test
    public void aFailingListenerDoesNotStopTheOthersAndItsErrorIsRethrownOnTheHandler() {
        IllegalStateException failure = new IllegalStateException("listener failed");
        // Registered before "after", so the throw happens first in delivery order.
        emitter.on(k(PlayerEvent.Ready.class), event -> {
            throw failure;
        });
        emitter.on(k(PlayerEvent.Ready.class), record("after"));

        emitter.emit(new PlayerEvent.Ready());

        assertEquals(Arrays.asList("after:Ready"), log);
        // The emit call itself does not throw. The exception is thrown when the main looper runs
        // the Handler's posted work, and it is the same instance.
        assertEquals(failure, assertThrows(IllegalStateException.class, () -> shadowOf(Looper.getMainLooper()).idle()));
    }

    @Test
    public void privateEventsReachTypedListenersOfTheirExactClassUntilUnsubscribed() {
        // Subscribed by the Ping class; Pong is its subclass.
        TypedEventListener<Ping> listener = event -> log.add("ping");
        emitter.subscribe(Ping.class, listener);
        emitter.addTypedListener(jl.c0_2.a(Pong.class), new il.l_2<Pong, Unit>() {
            @Override
            public Unit invoke(Pong event) {
                log.add("pong");
                return null;
            }
        });

        emitter.emit(new Ping());
        emitter.emit(new Pong());
        emitter.unsubscribeListener(listener);
        emitter.emit(new Ping());

        // Emitting Pong reaches only the Pong listener, not the Ping one, so matching is by exact
        // class. After unsubscribing, the last Ping adds nothing.
        assertEquals(Arrays.asList("ping", "pong"), log);
    }

    static class Ping extends EventBase {
        Ping() {
            // EventBase's constructor here takes a DefaultConstructorMarker, which is passed as
            // null.
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * A subclass of Ping, used to show that Ping listeners do not hear it.
     */
    static final class Pong extends Ping {
    }

    private static final class RejectReady implements il.l_2<pl.c_2<? extends Event>, Boolean> {
        @Override
        public Boolean invoke(pl.c_2<? extends Event> eventClass) {
            // False only for PlayerEvent.Ready.
            return JvmClassMappingKt.getJavaClass(eventClass) != PlayerEvent.Ready.class;
        }

        @Override
        public boolean equals(Object other) {
            // Any RejectReady equals any other, which lets removePredicate work with a new
            // instance.
            return other instanceof RejectReady;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps equal RejectReady instances in the same hash bucket,
            // consistent with equals.
            return 1;
        }
    }
}
