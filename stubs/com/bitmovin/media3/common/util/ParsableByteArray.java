package com.bitmovin.media3.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.util.ParsableByteArray (reads big-endian values from a byte
 * array). Fields a data, b position, c limit; letters w readUnsignedByte, B readUnsignedShort, g readInt, x
 * readUnsignedInt, z readUnsignedIntToInt, p readLong, I skipBytes, E reset(limit), G setPosition, h readLine; real
 * names next to them.
 */
public final class ParsableByteArray {
    public byte[] a;
    public int b;
    public int c;

    public ParsableByteArray() { this.a = new byte[0]; }

    public ParsableByteArray(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public ParsableByteArray(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
    }

    /** reset(limit): a fresh array of that size when too small, position 0. */
    public void E(int limit) {
        reset(a.length < limit ? new byte[limit] : a, limit);
    }

    public void reset(int limit) { E(limit); }

    public void reset(byte[] data) { reset(data, data.length); }

    public void reset(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (minimumCapacity > a.length) a = Arrays.copyOf(a, minimumCapacity);
    }

    public int bytesLeft() { return c - b; }

    public int limit() { return c; }

    public void setLimit(int limit) {
        if (limit < 0 || limit > a.length) throw new IllegalArgumentException();
        this.c = limit;
    }

    public int getPosition() { return b; }

    /** setPosition. */
    public void G(int position) {
        if (position < 0 || position > c) throw new IllegalArgumentException();
        this.b = position;
    }

    public void setPosition(int position) { G(position); }

    public byte[] getData() { return a; }

    public int capacity() { return a.length; }

    /** skipBytes. */
    public void I(int bytes) { G(b + bytes); }

    public void skipBytes(int bytes) { I(bytes); }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }

    public int peekUnsignedByte() { return a[b] & 0xFF; }

    /** readUnsignedByte. */
    public int w() { return a[b++] & 0xFF; }

    public int readUnsignedByte() { return w(); }

    /** readUnsignedShort. */
    public int B() {
        return (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    public int readUnsignedShort() { return B(); }

    public short readShort() { return (short) B(); }

    public int readUnsignedInt24() {
        return (a[b++] & 0xFF) << 16 | (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    /** readInt. */
    public int g() {
        return (a[b++] & 0xFF) << 24 | (a[b++] & 0xFF) << 16 | (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }

    public int readInt() { return g(); }

    /** readUnsignedInt. */
    public long x() {
        return (a[b++] & 0xFFL) << 24 | (a[b++] & 0xFFL) << 16 | (a[b++] & 0xFFL) << 8 | (a[b++] & 0xFFL);
    }

    public long readUnsignedInt() { return x(); }

    /** readUnsignedIntToInt: fails for values above Integer.MAX_VALUE. */
    public int z() {
        int result = g();
        if (result < 0) throw new IllegalStateException("Top bit not zero: " + result);
        return result;
    }

    public int readUnsignedIntToInt() { return z(); }

    /** readLong. */
    public long p() {
        long high = x();
        long low = x();
        return high << 32 | low;
    }

    public long readLong() { return p(); }

    public String readString(int length) {
        String s = new String(a, b, length, StandardCharsets.UTF_8);
        b += length;
        return s;
    }

    /** readLine: text up to CR, LF or CRLF (a UTF-8 byte-order mark is skipped); null at the end. */
    public String h() {
        if (c - b == 0) return null;
        if (c - b >= 3 && (a[b] & 0xFF) == 0xEF && (a[b + 1] & 0xFF) == 0xBB && (a[b + 2] & 0xFF) == 0xBF) {
            b += 3;
        }
        int end = b;
        while (end < c && a[end] != '\n' && a[end] != '\r') end++;
        String line = new String(a, b, end - b, StandardCharsets.UTF_8);
        b = end;
        if (b < c && a[b] == '\r') b++;
        if (b < c && a[b] == '\n') b++;
        return line;
    }

    public String readLine() { return h(); }
}
