package collections;

/** Stand-in: the readable name collections.CollectionAdditions for kotlin.collections.CollectionsKt (addAll); see collections.CollectionsKt. */
public class CollectionAdditions extends collections.CollectionsKt {
    protected CollectionAdditions() {
    }
}
