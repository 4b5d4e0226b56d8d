package nk;

import dagger.internal.DoubleCheck;

/** Stand-in: the obfuscated name nk.a_2 for dagger.internal.DoubleCheck; a = provider, handed on to it. */
public final class a_2 {
    private a_2() {
    }

    /** DoubleCheck.provider(dagger.internal.Provider). */
    public static <T> dagger.internal.Provider<T> a(dagger.internal.Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    /** DoubleCheck.provider(javax.inject.Provider). */
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P delegate) {
        return DoubleCheck.provider(delegate);
    }
}
