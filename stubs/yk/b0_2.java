package yk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Stand-in: the obfuscated name yk.b0_2 for kotlin.collections.MapsKt; hands on to it (Q plus(pair),
 * S toMap(pairs), P optimizeReadOnlyMap, V toMutableMap). Pairs are xk.g_2 and are turned into real
 * kotlin.Pair values on the way.
 */
public final class b0_2 {
    private b0_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> Q(Map<? extends K, ? extends V> map, xk.g_2 pair) {
        return MapsKt.plus(map, new kotlin.Pair<K, V>((K) pair.J, (V) pair.K));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> S(Iterable<? extends xk.g_2> pairs) {
        List<kotlin.Pair<K, V>> realPairs = new ArrayList<>();
        for (xk.g_2 pair : pairs) {
            realPairs.add(new kotlin.Pair<K, V>((K) pair.J, (V) pair.K));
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
