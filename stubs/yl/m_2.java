package yl;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/** Stand-in: the obfuscated name yl.m_2 for kotlinx.coroutines.internal.MainDispatcherLoader; a = dispatcher, handed on to. */
public final class m_2 {
    /** MainDispatcherLoader.dispatcher. */
    public static final tl.k1_2 a = new tl.k1_2(MainDispatcherLoader.dispatcher);

    private m_2() {
    }
}
