package collections;

import java.util.Map;

/**
 * Stand-in: the readable name collections.MapUtils for kotlin.collections.MapsKt (mapOf(vararg pairs));
 * the readable pairs are turned into kotlin.Pair and handed on to the real mapOf.
 */
public class MapUtils {
    protected MapUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(tuples.Pair<? extends K, ? extends V>... pairs) {
        kotlin.Pair<K, V>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new kotlin.Pair<>(pairs[i].first, pairs[i].second);
        }
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
