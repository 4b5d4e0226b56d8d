package com.bitmovin.media3.common;

import android.util.SparseBooleanArray;

/** Stand-in: media engine class com.bitmovin.media3.common.FlagSet (a set of int flags; a(flag) contains). */
public final class FlagSet {
    /** Builds a FlagSet: a(flag) add, b() build. */
    public static final class Builder {
        private final SparseBooleanArray flags = new SparseBooleanArray();

        public Builder a(int flag) {
            flags.append(flag, true);
            return this;
        }

        public Builder add(int flag) { return a(flag); }

        public Builder addAll(FlagSet set) {
            for (int i = 0; i < set.size(); i++) a(set.get(i));
            return this;
        }

        public void clear() { flags.clear(); }

        public FlagSet b() {
            SparseBooleanArray copy = new SparseBooleanArray();
            for (int i = 0; i < flags.size(); i++) copy.append(flags.keyAt(i), true);
            return new FlagSet(copy);
        }

        public FlagSet build() { return b(); }
    }

    private final SparseBooleanArray flags;

    private FlagSet(SparseBooleanArray flags) { this.flags = flags; }

    /** contains. */
    public boolean a(int flag) { return flags.get(flag); }

    public boolean contains(int flag) { return a(flag); }

    public boolean containsAny(int... values) {
        for (int v : values) if (a(v)) return true;
        return false;
    }

    public int size() { return flags.size(); }

    public int get(int index) { return flags.keyAt(index); }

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
