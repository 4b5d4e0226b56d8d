package collections;

/** Stand-in: the readable name collections.ListUtilsKt for kotlin.collections.CollectionsKt (plus, minus, toList, toMutableList, toSet); see collections.CollectionsKt. */
public class ListUtilsKt extends collections.CollectionsKt {
    protected ListUtilsKt() {
    }
}
