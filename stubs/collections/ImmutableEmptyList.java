package collections;

/** Stand-in: the readable name collections.ImmutableEmptyList for kotlin.collections.EmptyList (INSTANCE); see collections.EmptyCollections. */
public class ImmutableEmptyList extends EmptyCollections {
    protected ImmutableEmptyList() {
    }
}
