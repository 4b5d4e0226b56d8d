package collections;

/** Stand-in: the readable name collections.IndexChecks for kotlin.collections.CollectionsKt (throwIndexOverflow); see collections.CollectionsKt. */
public class IndexChecks extends collections.CollectionsKt {
    protected IndexChecks() {
    }
}
