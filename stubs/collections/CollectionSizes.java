package collections;

/** Stand-in: the readable name collections.CollectionSizes for kotlin.collections.CollectionsKt (collectionSizeOrDefault); see collections.CollectionsKt. */
public class CollectionSizes extends collections.CollectionsKt {
    protected CollectionSizes() {
    }
}
