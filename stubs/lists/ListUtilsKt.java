package lists;

/** Stand-in: the readable name lists.ListUtilsKt for kotlin.collections.CollectionsKt (first, last); see collections.CollectionsKt. */
public class ListUtilsKt extends collections.CollectionsKt {
    protected ListUtilsKt() {
    }
}
