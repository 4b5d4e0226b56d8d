package codec;

/** Stand-in: a library marker interface. */
public interface ValueWrapper {}
