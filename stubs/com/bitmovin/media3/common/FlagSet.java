package com.bitmovin.media3.common;

import java.util.TreeSet;

/** Stand-in: media engine class com.bitmovin.media3.common.FlagSet (a set of int flags; a(flag) contains). */
public final class FlagSet {
    /** Builds a FlagSet: a(flag) add, b() build. */
    public static final class Builder {
        private final TreeSet<Integer> flags = new TreeSet<>();

        public Builder a(int flag) {
            flags.add(flag);
            return this;
        }

        public Builder add(int flag) { return a(flag); }

        public Builder addAll(FlagSet set) {
            for (int i = 0; i < set.size(); i++) a(set.get(i));
            return this;
        }

        public void clear() { flags.clear(); }

        /**
         * In this stub the builder can build again and still accept a(...) afterwards, while
         * Media3's FlagSet.Builder throws IllegalStateException on add or a second build.
         */
        public FlagSet b() {
            int[] values = new int[flags.size()];
            int i = 0;
            for (int f : flags) values[i++] = f;
            return new FlagSet(values);
        }

        public FlagSet build() { return b(); }
    }

    private final int[] flags;

    private FlagSet(int[] sortedFlags) { this.flags = sortedFlags; }

    /** contains. */
    public boolean a(int flag) { return java.util.Arrays.binarySearch(flags, flag) >= 0; }

    public boolean contains(int flag) { return a(flag); }

    public boolean containsAny(int... values) {
        for (int v : values) if (a(v)) return true;
        return false;
    }

    public int size() { return flags.length; }

    public int get(int index) { return flags[index]; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof FlagSet)) return false;
        FlagSet other = (FlagSet) o;
        if (other.size() != size()) return false;
        for (int i = 0; i < size(); i++) if (other.get(i) != get(i)) return false;
        return true;
    }

    @Override public int hashCode() {
        int h = size();
        for (int i = 0; i < size(); i++) h = 31 * h + get(i);
        return h;
    }
}
