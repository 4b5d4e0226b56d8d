package com.bitmovin.media3.common.util;

import java.util.Arrays;

/** Stand-in: media engine class com.bitmovin.media3.common.util.LongArray (growable long list: a size, a(long) add, b(int) get). */
public final class LongArray {
    public int a;
    private long[] values;

    public LongArray() { this(32); }

    public LongArray(int capacity) { values = new long[Math.max(1, capacity)]; }

    public void a(long value) {
        if (a == values.length) values = Arrays.copyOf(values, a * 2);
        values[a++] = value;
    }

    public void add(long value) { a(value); }

    public long b(int index) {
        if (index < 0 || index >= a) throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + a);
        return values[index];
    }

    public long get(int index) { return b(index); }

    public int size() { return a; }

    public long[] toArray() { return Arrays.copyOf(values, a); }
}
