package collections;

/** Stand-in: the readable name collections.IntIterator for kotlin.collections.IntIterator; extends the real class. */
public abstract class IntIterator extends kotlin.collections.IntIterator {
    protected IntIterator() {
    }
}
