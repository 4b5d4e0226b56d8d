package util;

/** Stand-in: the readable name util.ListIndices for kotlin.collections.CollectionsKt (getLastIndex); see collections.CollectionsKt. */
public class ListIndices extends collections.CollectionsKt {
    protected ListIndices() {
    }
}
