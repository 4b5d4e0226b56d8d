/*
 * Orders SlidingPercentile.a_2 entries ascending by their float field c. Float.compare puts NaN
 * after every number and -0.0 before 0.0.
 */
package bitmovin.bandwidth;

import com.bitmovin.media3.exoplayer.upstream.SlidingPercentile;

import java.util.Comparator;

public final class WeightComparator implements Comparator {

    public static final WeightComparator INSTANCE = new WeightComparator();

    @Override
    public final int compare(Object a, Object b) {
        SlidingPercentile.a_2 rsa = (SlidingPercentile.a_2) a;
        SlidingPercentile.a_2 rsb = (SlidingPercentile.a_2) b;
        int unused = SlidingPercentile.h;
        return Float.compare(rsa.c, rsb.c);
    }
}
