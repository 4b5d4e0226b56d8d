package yk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the obfuscated name yk.a0_2 for kotlin.collections.MapsKt (W = toList(Map)). It follows
 * MapsKt.toList but gives xk.g_2 pairs, the pair type the callers cast to.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static <K, V> List<xk.g_2<K, V>> W(Map<? extends K, ? extends V> map) {
        if (map.isEmpty()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        List<xk.g_2<K, V>> result = new ArrayList<>(map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            result.add(new xk.g_2<K, V>(entry.getKey(), entry.getValue()));
        }
        if (result.size() == 1) {
            return kotlin.collections.CollectionsKt.listOf(result.get(0));
        }
        return result;
    }
}
