package yk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * Stand-in: the obfuscated name yk.a0_2 for kotlin.collections.MapsKt (W = toList(Map)). It follows
 * MapsKt.toList.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static <K, V> List<Pair<K, V>> W(Map<? extends K, ? extends V> map) {
        if (map.isEmpty()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        List<Pair<K, V>> result = new ArrayList<>(map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            result.add(new Pair<K, V>(entry.getKey(), entry.getValue()));
        }
        if (result.size() == 1) {
            return kotlin.collections.CollectionsKt.listOf(result.get(0));
        }
        return result;
    }
}
