/*
 * Calls BandwidthNetworkListener.a with a network type on a DefaultBandwidthMeter whose recorded
 * type i, estimate l and sliding-percentile samples are set by hand, and checks whether the
 * estimate restarts. It also sorts sample records with the two comparators to check bandwidth
 * order and arrival order.
 */
package bitmovin.bandwidth;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.bitmovin.media3.exoplayer.upstream.SlidingPercentile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BandwidthNetworkListenerTest {

    /**
     * Sets type networkType, an estimate of 42 and one sample of weight 10 and value 500, so a
     * restart shows as all three changing.
     */
    private static DefaultBandwidthMeter meterWithSample(boolean resetOnNetworkTypeChange, int networkType) {
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter(Clock.DEFAULT, resetOnNetworkTypeChange);
        meter.i = networkType;
        meter.l = 42L;
        meter.c.addSample(10, 500f);
        return meter;
    }

    @Test
    public void aNewNetworkTypeRestartsTheEstimateFromThatTypesInitialValue() {
        DefaultBandwidthMeter meter = meterWithSample(true, 2);

        new BandwidthNetworkListener(meter).a(5);

        // A restart stores type 5, takes the estimate from j(5), empties the sample list and sets
        // c.f back to 0.
        assertEquals(5, meter.i);
        assertEquals(meter.j(5), meter.l);
        assertEquals(0, meter.c.b.size());
        assertEquals(0, meter.c.f);
    }

    @Test
    public void theEstimateStaysForTheSameTypeOfflineOrWithoutResetUnlessNoTypeWasRecorded() {
        // Four cases: the same type 2, type 1, reset turned off, and a meter whose recorded type
        // is 0.
        DefaultBandwidthMeter same = meterWithSample(true, 2);
        new BandwidthNetworkListener(same).a(2);
        DefaultBandwidthMeter offline = meterWithSample(true, 2);
        new BandwidthNetworkListener(offline).a(1);
        DefaultBandwidthMeter noReset = meterWithSample(false, 2);
        new BandwidthNetworkListener(noReset).a(5);
        DefaultBandwidthMeter firstType = meterWithSample(false, 0);
        new BandwidthNetworkListener(firstType).a(5);

        // The first three keep the 42 estimate, while the type 0 meter takes j(5) even though
        // reset is off.
        assertEquals(Arrays.asList(42L, 42L, 42L), Arrays.asList(same.l, offline.l, noReset.l));
        assertEquals(firstType.j(5), firstType.l);
        // The type 1 change is still stored in i; with reset off the type stays 2.
        assertEquals(1, offline.i);
        assertEquals(2, noReset.i);
    }

    @Test
    public void samplesRankByMeasuredBandwidthAndReturnToArrivalOrder() {
        List<SlidingPercentile.a_2> samples = new ArrayList<>(Arrays.asList(
                new SlidingPercentile.a_2(0, 1, 800f), new SlidingPercentile.a_2(1, 1, 200f),
                new SlidingPercentile.a_2(2, 1, 500f)));

        // Sorting by the sample values 800, 200, 500 gives 200, 500, 800, so the middle entry is
        // 500; sorting by index then restores 800, 200, 500.
        samples.sort(WeightComparator.INSTANCE);
        assertEquals(500f, samples.get(1).c, 0f);
        samples.sort(IndexComparator.INSTANCE);
        assertEquals(Arrays.asList(800f, 200f, 500f), Arrays.asList(samples.get(0).c, samples.get(1).c, samples.get(2).c));
    }
}
