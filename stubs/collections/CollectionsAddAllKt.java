package collections;

/** Stand-in: the readable name collections.CollectionsAddAllKt for kotlin.collections.CollectionsKt (addAll); see collections.CollectionsKt. */
public class CollectionsAddAllKt extends collections.CollectionsKt {
    protected CollectionsAddAllKt() {
    }
}
