/**
 * Stand-in: the media engine's SlidingPercentile: weighted samples over a maximum total weight; the value at a
 * percentile. Fields: b samples, d current sort order, e next sample index, f total weight; a_2 = Sample
 * (a index, b weight, c value).
 */
package com.bitmovin.media3.exoplayer.upstream;

import bitmovin.bandwidth.IndexComparator;
import bitmovin.bandwidth.WeightComparator;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class SlidingPercentile {
    public static final int SORT_ORDER_NONE = -1;
    public static final int SORT_ORDER_BY_VALUE = 0;
    public static final int SORT_ORDER_BY_INDEX = 1;
    /** MAX_RECYCLED_SAMPLES. */
    public static final int h = 5;

    public final int maxWeight;
    public final ArrayList<a_2> b = new ArrayList<>();
    public int d = SORT_ORDER_NONE;
    public int e;
    public int f;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void reset() {
        b.clear();
        d = SORT_ORDER_NONE;
        e = 0;
        f = 0;
    }

    public void addSample(int weight, float value) {
        if (d != SORT_ORDER_BY_INDEX) {
            b.sort(IndexComparator.INSTANCE);
            d = SORT_ORDER_BY_INDEX;
        }
        b.add(new a_2(e++, weight, value));
        f += weight;
        while (f > maxWeight) {
            int excess = f - maxWeight;
            a_2 oldest = b.get(0);
            if (oldest.b <= excess) {
                f -= oldest.b;
                b.remove(0);
            } else {
                oldest.b -= excess;
                f -= excess;
            }
        }
    }

    /** The value at the percentile (0..1) of the weight, or NaN without samples. */
    public float getPercentile(float percentile) {
        if (d != SORT_ORDER_BY_VALUE) {
            b.sort(WeightComparator.INSTANCE);
            d = SORT_ORDER_BY_VALUE;
        }
        float desiredWeight = percentile * f;
        int accumulated = 0;
        for (a_2 sample : b) {
            accumulated += sample.b;
            if (accumulated >= desiredWeight) {
                return sample.c;
            }
        }
        return b.isEmpty() ? Float.NaN : b.get(b.size() - 1).c;
    }

    /** Sample: a index, b weight, c value. */
    public static final class a_2 {
        public int a;
        public int b;
        public float c;

        public a_2(int index, int weight, float value) {
            this.a = index;
            this.b = weight;
            this.c = value;
        }
    }
}
