package collections;

/** Stand-in: the readable name collections.CollectionUtils for kotlin.collections.CollectionsKt (first, last, singleOrNull); see collections.CollectionsKt. */
public class CollectionUtils extends collections.CollectionsKt {
    protected CollectionUtils() {
    }
}
