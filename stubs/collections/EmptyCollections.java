package collections;

import java.util.List;

/**
 * Stand-in: the readable name collections.EmptyCollections for kotlin.collections.EmptyList; every
 * field is the real EmptyList.INSTANCE (as returned by emptyList()), typed raw so it fits any list.
 */
@SuppressWarnings("rawtypes")
public class EmptyCollections {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;
    public static final List EMPTY_LIST = INSTANCE;

    protected EmptyCollections() {
    }
}
