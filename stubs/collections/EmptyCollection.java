package collections;

/** Stand-in: the readable name collections.EmptyCollection for kotlin.collections.EmptyList (INSTANCE); see collections.EmptyCollections. */
public class EmptyCollection extends EmptyCollections {
    protected EmptyCollection() {
    }
}
