package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.subscriptions.PrivateSubscription;
import app.subscriptions.Subscription;
import app.subscriptions.SubscriptionHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEventEmitter<T extends Event, I extends EventBase> implements TypedEventEmitter<T>, ScopedEventEmitter<I> {

    /**
     * Gets a posted task for each error a listener throws; delivery itself does not run through
     * it.
     */
    public final Handler handler;
    /**
     * Guards both classListeners and predicates, since dispatch reads the two together.
     */
    public final ReentrantReadWriteLock classListenersLock;
    /**
     * Predicates over an event class; filtered class listeners run only when every one accepts.
     * Insertion order is kept and duplicates are allowed.
     */
    public final ArrayList predicates;
    /**
     * Guards listeners, the registry that emit reads.
     */
    public final ReentrantReadWriteLock listenersLock;
    /**
     * Maps an event class to a list of PrivateSubscription; a missing key reads as the default
     * list through getListenersOrEmpty.
     */
    public final HashMap listeners;
    /**
     * Maps an event class to a SubscriptionHolder whose listeners list is gated by predicates and
     * whose unfilteredListeners list is not.
     */
    public final HashMap classListeners;

    public BaseEventEmitter(Handler mainHandler) {
        Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
        this.handler = mainHandler;
        // Fair locks serve waiting threads roughly in arrival order, so a steady stream of
        // dispatch readers cannot starve a writer.
        this.classListenersLock = new ReentrantReadWriteLock(true);
        this.listenersLock = new ReentrantReadWriteLock(true);
        this.classListeners = new HashMap();
        this.listeners = new HashMap();
        this.predicates = new ArrayList();
    }

    @Override
    public final <E extends I> void subscribe(Class<E> eventClass, TypedEventListener<E> eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // Wraps the Java-style listener in SubscribeFunction and stores it in the typed registry
        // that emit uses, under a key derived from eventClass.
        addTypedListener(jl.c0_2.a(eventClass), new SubscribeFunction(eventListener));
    }

    @Override
    public final <E extends T> void unsubscribe(il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Only the wrapped action matters: removal compares actions by equality, so every
        // subscription with an equal action goes, whatever class it was under and whether it was
        // one-shot.
        Subscription subscription = new Subscription<>(action);
        ReentrantReadWriteLock lock = this.classListenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            // Collects every class whose holder has the action in either list; classes without it
            // are left as they are.
            List pairs = ListenerMapKt.filterClassListenersByAction(this.classListeners, subscription.action);
            for (Object element : pairs) {
                Pair pair = (Pair) element;
                pl.c_2 type = (pl.c_2) pair.getFirst();
                SubscriptionHolder holder = (SubscriptionHolder) pair.getSecond();
                HashMap map = this.classListeners;
                ArrayList list = new ArrayList();
                for (Object item : holder.listeners) {
                    if (!Intrinsics.areEqual(((Subscription) item).action, subscription.action)) {
                        list.add(item);
                    }
                }
                ArrayList list2 = new ArrayList();
                for (Object item : holder.unfilteredListeners) {
                    if (!Intrinsics.areEqual(((Subscription) item).action, subscription.action)) {
                        list2.add(item);
                    }
                }
                // Both lists are rebuilt without the action and stored as a new holder; a class
                // left with two empty lists keeps its entry.
                map.put(type, new SubscriptionHolder<>(list, list2));
            }
        } finally {
            // Read holds are taken back before the write lock is released, so this thread always
            // holds one of the two and no other writer can get in between.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final <E extends T> void addListener(EventListener<? super E> eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // Registration is left to the interface's default implementation.
        EventEmitter.DefaultImpls.addListener(this, eventListener);
    }

    @Override
    public final <E extends T> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        EventEmitter.DefaultImpls.addListenerForClass(this, eventClass, eventListener);
    }

    /**
     * Delivers event to the class listeners registered for its runtime class, on the calling
     * thread.
     */
    public final <E extends T> void dispatch(E event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReentrantReadWriteLock.ReadLock overLock = this.classListenersLock.readLock();
        overLock.lock();
        List toNotify;
        try {
            // The lookup and the predicate checks run under the read lock. The listeners run after
            // it is released, so a listener can subscribe or unsubscribe without blocking on this
            // lock.
            toNotify = ListenerMapKt.getListenersFor(this.classListeners, event, this.predicates);
        } finally {
            overLock.unlock();
        }
        if (!toNotify.isEmpty()) {
            for (Object element : toNotify) {
                Subscription subscription = (Subscription) element;
                // The timestamp is set again before each listener, so each one sees the time its
                // own call began.
                event.timestamp = System.currentTimeMillis();
                Object result;
                // A throwing listener is caught here, so the remaining listeners still run and the
                // throwable never reaches the caller of dispatch.
                try {
                    subscription.action.invoke(event);
                    // A one-shot subscription is removed only after its action returns normally;
                    // if the action throws, this step is skipped and the subscription stays.
                    if (subscription.removeAfterExecution) {
                        removeClassListener(jl.c0_2.a(event.getClass()), subscription);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = a.b_2.d(th2);
                }
                Throwable error = xk.h_2.a(result);
                if (error != null) {
                    // The failure is handed to the handler as a posted task instead of being
                    // raised on this thread.
                    this.handler.post(new androidx.work.impl.background.systemalarm.c_2(error, 2));
                }
            }
        }
    }

    /**
     * Adds subscription for eventClass. With isScoped false it goes into the predicate-gated
     * listeners list; with true it goes into unfilteredListeners. The other list is carried over
     * unchanged.
     */
    public final <E extends T> void addClassListener(pl.c_2<E> eventClass, Subscription<E> subscription, boolean isScoped) {
        ReentrantReadWriteLock lock = this.classListenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            // A missing key, or a value that is not a holder, counts as no holder, and both lists
            // start from a default.
            Object entry = this.classListeners.get(eventClass);
            SubscriptionHolder holder;
            if (entry instanceof SubscriptionHolder) {
                holder = (SubscriptionHolder) entry;
            } else {
                holder = null;
            }
            if (!isScoped) {
                HashMap map = this.classListeners;
                List listOfA = holder != null ? holder.listeners : null;
                if (listOfA == null) {
                    listOfA = yk.r_2.J;
                }
                List listOfB = holder != null ? holder.unfilteredListeners : null;
                if (listOfB == null) {
                    listOfB = yk.r_2.J;
                }
                // A new holder is stored, with no check for duplicates: adding the same action
                // twice registers it twice, and one removal by action then drops both.
                map.put(eventClass, new SubscriptionHolder<>(yk.p_2.X(listOfA, subscription), listOfB));
            } else {
                HashMap map2 = this.classListeners;
                List listOfA = holder != null ? holder.listeners : null;
                if (listOfA == null) {
                    listOfA = yk.r_2.J;
                }
                List listOfB = holder != null ? holder.unfilteredListeners : null;
                if (listOfB == null) {
                    listOfB = yk.r_2.J;
                }
                map2.put(eventClass, new SubscriptionHolder<>(listOfA, yk.p_2.X(listOfB, subscription)));
            }
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    /**
     * Removes from both lists of eventClass every subscription whose action equals
     * subscription.action; the subscription object itself is not compared.
     */
    public final <E extends T> void removeClassListener(pl.c_2<E> eventClass, Subscription<E> subscription) {
        ReentrantReadWriteLock lock = this.classListenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            Object entry = this.classListeners.get(eventClass);
            SubscriptionHolder holder;
            if (entry instanceof SubscriptionHolder) {
                holder = (SubscriptionHolder) entry;
            } else {
                holder = null;
            }
            // Nothing is registered for the class, so there is nothing to remove. The finally
            // block still restores the read holds and releases the write lock.
            if (holder == null) {
                return;
            }
            HashMap map = this.classListeners;
            ArrayList list = new ArrayList();
            for (Object item : holder.listeners) {
                if (!Intrinsics.areEqual(((Subscription) item).action, subscription.action)) {
                    list.add(item);
                }
            }
            ArrayList list2 = new ArrayList();
            for (Object item : holder.unfilteredListeners) {
                if (!Intrinsics.areEqual(((Subscription) item).action, subscription.action)) {
                    list2.add(item);
                }
            }
            map.put(eventClass, new SubscriptionHolder<>(list, list2));
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    /**
     * Delivers event to the typed listeners of its runtime class on the calling thread. Predicates
     * are not applied, and errors are handled as in dispatch.
     */
    @Override
    public final <E extends I> void emit(E event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ReentrantReadWriteLock.ReadLock overLock = this.listenersLock.readLock();
        overLock.lock();
        List toNotify;
        try {
            // Fetched under the read lock and called after it is released, as in dispatch.
            toNotify = ListenerMapKt.getListenersOrEmpty(this.listeners, jl.c0_2.a(event.getClass()));
        } finally {
            overLock.unlock();
        }
        if (!toNotify.isEmpty()) {
            for (Object element : toNotify) {
                PrivateSubscription subscription = (PrivateSubscription) element;
                System.currentTimeMillis();
                Object result;
                try {
                    subscription.action.invoke(event);
                    if (subscription.removeAfterExecution) {
                        // Subscriptions marked removeAfterExecution are dropped once their action
                        // returns normally.
                        removeTypedListener(jl.c0_2.a(event.getClass()), subscription);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = a.b_2.d(th2);
                }
                Throwable error = xk.h_2.a(result);
                if (error != null) {
                    this.handler.post(new androidx.work.impl.background.systemalarm.b_2(error, 2));
                }
            }
        }
    }

    /**
     * Rebuilds the class's list without any subscription whose action equals subscription.action
     * and stores it. The list is stored even when the class had none, so an empty entry can be
     * created.
     */
    public final <E extends I> void removeTypedListener(pl.c_2<E> eventClass, PrivateSubscription<E> subscription) {
        ReentrantReadWriteLock lock = this.listenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            HashMap map = this.listeners;
            ArrayList remaining = new ArrayList();
            for (Object item : ListenerMapKt.getListenersOrEmpty(map, eventClass)) {
                if (!Intrinsics.areEqual(((PrivateSubscription) item).action, subscription.action)) {
                    remaining.add(item);
                }
            }
            map.put(eventClass, remaining);
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final <E extends I> void addTypedListener(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        // Each call wraps action in a new PrivateSubscription with no duplicate check. The same
        // action added twice is called twice per emit until an unsubscribe removes both.
        PrivateSubscription subscription = new PrivateSubscription<>(action);
        ReentrantReadWriteLock lock = this.listenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            HashMap map = this.listeners;
            map.put(eventClass, yk.p_2.X(ListenerMapKt.getListenersOrEmpty(map, eventClass), subscription));
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final <E extends I> void unsubscribeAction(il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        PrivateSubscription subscription = new PrivateSubscription<>(action);
        ReentrantReadWriteLock lock = this.listenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            // The matching classes are gathered into a separate list first, so the map can be
            // written while looping over them.
            List pairs = ListenerMapKt.filterTypedListenersByAction(this.listeners, subscription.action);
            for (Object element : pairs) {
                Pair pair = (Pair) element;
                pl.c_2 type = (pl.c_2) pair.getFirst();
                Iterable typedListeners = (List) pair.getSecond();
                HashMap map = this.listeners;
                ArrayList remaining = new ArrayList();
                for (Object item : typedListeners) {
                    if (!Intrinsics.areEqual(((PrivateSubscription) item).action, subscription.action)) {
                        remaining.add(item);
                    }
                }
                map.put(type, remaining);
            }
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final <E extends I> void unsubscribeListener(TypedEventListener<E> eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // Removal matches by action equality, so this succeeds only when the UnsubscribeFunction
        // wrapper equals the SubscribeFunction that subscribe stored.
        unsubscribeAction(new UnsubscribeFunction(eventListener));
    }

    @Override
    public final void addPredicate(il.l_2<? super pl.c_2<? extends Event>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        ReentrantReadWriteLock lock = this.classListenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            this.predicates.add(predicate);
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final void removePredicate(il.l_2<? super pl.c_2<? extends Event>, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        ReentrantReadWriteLock lock = this.classListenersLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // The write lock cannot be taken while this thread holds read locks, so release them first
        int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock overLock = lock.writeLock();
        overLock.lock();
        try {
            // ArrayList.remove drops only the first equal entry, so a predicate added twice must
            // be removed twice; removing an absent one changes nothing.
            this.predicates.remove(predicate);
        } finally {
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            overLock.unlock();
        }
    }

    @Override
    public final <E extends T> void unsubscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(action, "action");
        // Only the given class is searched, unlike unsubscribe, which scans every class.
        removeClassListener(eventClass, new Subscription<>(action));
    }

    @Override
    public final <E extends T> void subscribeClassOnce(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(action, "action");
        // A one-shot listener goes into the unfiltered list, so predicates never hold it back, and
        // it is removed after its first normal return.
        addClassListener(eventClass, new Subscription<>(action, true), true);
    }

    @Override
    public final <E extends T> void subscribeClass(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        Intrinsics.checkNotNullParameter(eventClass, "eventClass");
        Intrinsics.checkNotNullParameter(action, "action");
        // A persistent listener goes into the filtered list and only hears events whose class
        // every predicate accepts.
        addClassListener(eventClass, new Subscription<>(action), false);
    }
}
