package ql;

/** Stand-in: the obfuscated name ql.g_2 for kotlin.sequences.Sequence; a sub-interface of it. */
public interface g_2<T> extends kotlin.sequences.Sequence<T> {
}
