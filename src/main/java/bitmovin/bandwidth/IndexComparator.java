/*
 * Orders SlidingPercentile.a_2 entries ascending by their int field a, using a subtraction; a
 * single shared INSTANCE is exposed.
 */
package bitmovin.bandwidth;

import com.bitmovin.media3.exoplayer.upstream.SlidingPercentile;

import java.util.Comparator;

public final class IndexComparator implements Comparator {

    public static final IndexComparator INSTANCE = new IndexComparator();

    @Override
    public final int compare(Object a, Object b) {
        SlidingPercentile.a_2 rsa = (SlidingPercentile.a_2) a;
        SlidingPercentile.a_2 rsb = (SlidingPercentile.a_2) b;
        int unused = SlidingPercentile.h;
        return rsa.a - rsb.a;
    }
}
