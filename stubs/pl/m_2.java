package pl;

/** Stand-in: the obfuscated name pl.m_2 for kotlin.reflect.KType (b = classifier); a sub-interface of it. */
public interface m_2 extends kotlin.reflect.KType {
    default kotlin.reflect.KClassifier b() {
        return getClassifier();
    }
}
