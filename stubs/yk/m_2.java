package yk;

/** Stand-in: the obfuscated name yk.m_2 for kotlin.collections.CollectionsKt (E = collectionSizeOrDefault); hands on to it. */
public final class m_2 {
    private m_2() {
    }

    public static int E(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
