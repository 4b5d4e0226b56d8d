package collections;

/** Stand-in: the readable name collections.IterableUtils for kotlin.collections.CollectionsKt (collectionSizeOrDefault); see collections.CollectionsKt. */
public class IterableUtils extends collections.CollectionsKt {
    protected IterableUtils() {
    }
}
