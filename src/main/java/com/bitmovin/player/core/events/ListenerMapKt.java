/*
 * Static lookups over BaseEventEmitter's two listener maps, each called there while the matching
 * lock is held. getListenersFor picks an event's class listeners according to the predicates, and
 * getListenersOrEmpty reads a typed list with a default for missing keys. The two filter functions
 * find every class holding a given action, so unsubscription can rewrite just those entries.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.subscriptions.PrivateSubscription;
import app.subscriptions.Subscription;
import app.subscriptions.SubscriptionHolder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerMapKt {

    // Unfiltered listeners always get the event; the others only when every predicate accepts the event class.
    public static final List getListenersFor(Map map, Event event, List predicates) {
        // The key comes from the event's runtime class, the same way dispatch derives it when
        // removing one-shot listeners.
        Object typedEntry = map.get(jl.c0_2.a(event.getClass()));
        SubscriptionHolder holder;
        if (typedEntry instanceof SubscriptionHolder) {
            holder = (SubscriptionHolder) typedEntry;
        } else {
            holder = null;
        }
        List list;
        if (holder != null) {
            boolean allAccepted = true;
            // With no predicates the loop never runs and every listener is used. The first
            // rejecting predicate ends the loop, so later ones are not called. Predicates are
            // consulted only when a holder exists.
            for (Object predicate : predicates) {
                if (!(Boolean) ((il.l_2) predicate).invoke(jl.c0_2.a(event.getClass()))) {
                    allAccepted = false;
                    break;
                }
            }
            list = allAccepted ? yk.p_2.W(holder.listeners, holder.unfilteredListeners) : yk.p_2.c0(holder.unfilteredListeners);
        } else {
            list = yk.r_2.J;
        }
        return list;
    }

    public static final List getListenersOrEmpty(Map map, pl.c_2 eventClass) {
        // A missing key and a non-list value both give the default; a stored list is returned as
        // is, not copied.
        Object value = map.get(eventClass);
        List list;
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        return list == null ? yk.r_2.J : list;
    }

    public static final List filterClassListenersByAction(Map map, il.l_2 action) {
        ArrayList matching = new ArrayList();
        for (Object element : map.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            // The cast relies on every value being a SubscriptionHolder, which holds because each
            // write to classListeners in BaseEventEmitter stores one.
            SubscriptionHolder holder = (SubscriptionHolder) entry.getValue();
            boolean found = false;
            for (Object subscription : holder.listeners) {
                if (Intrinsics.areEqual(((Subscription) subscription).action, action)) {
                    found = true;
                    break;
                }
            }
            // The unfiltered list is searched only when the filtered one had no match.
            if (!found) {
                for (Object subscription : holder.unfilteredListeners) {
                    if (Intrinsics.areEqual(((Subscription) subscription).action, action)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                matching.add(entry);
            }
        }
        // Matching entries become pairs in a new list, so callers can put new values into the map
        // while looping over the result.
        ArrayList pairs = new ArrayList();
        for (Object element : matching) {
            Map.Entry entry = (Map.Entry) element;
            pairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }

    public static final List filterTypedListenersByAction(Map map, il.l_2 action) {
        ArrayList matching = new ArrayList();
        for (Object element : map.entrySet()) {
            // Typed values are plain lists, so only one list is searched per class.
            Iterable typedListeners = (Iterable) ((Map.Entry) element).getValue();
            boolean found = false;
            for (Object subscription : typedListeners) {
                if (Intrinsics.areEqual(((PrivateSubscription) subscription).action, action)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                matching.add(element);
            }
        }
        ArrayList pairs = new ArrayList();
        for (Object element : matching) {
            Map.Entry entry = (Map.Entry) element;
            pairs.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }
}
