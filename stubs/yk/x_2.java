package yk;

/** Stand-in: the obfuscated name yk.x_2 for kotlin.collections.IntIterator; a subclass of it. */
public abstract class x_2 extends kotlin.collections.IntIterator {
    protected x_2() {
    }
}
