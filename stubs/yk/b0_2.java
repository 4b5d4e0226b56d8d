package yk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stand-in: the obfuscated name yk.b0_2 for kotlin.collections.MapsKt; hands on to it (Q plus(pair),
 * S toMap(pairs), P optimizeReadOnlyMap, V toMutableMap).
 */
public final class b0_2 {
    private b0_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> Q(Map<? extends K, ? extends V> map, Pair pair) {
        return MapsKt.plus(map, new kotlin.Pair<K, V>((K) pair.getFirst(), (V) pair.getSecond()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> S(Iterable<? extends Pair> pairs) {
        List<kotlin.Pair<K, V>> realPairs = new ArrayList<>();
        for (Pair pair : pairs) {
            realPairs.add(new kotlin.Pair<K, V>((K) pair.getFirst(), (V) pair.getSecond()));
        }
        return MapsKt.toMap(realPairs);
    }

    public static <K, V> Map<K, V> P(Map<K, ? extends V> map) {
        return MapsKt.optimizeReadOnlyMap(map);
    }

    public static <K, V> Map<K, V> V(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
