/*
 * Checks, without a player, how a scheduled position becomes a break time, when a break is due
 * against playback time and content duration, and how a schedule is ordered by break time. Each
 * item is built with one progressive source and an error callback that does nothing, since only
 * the position matters here.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

import ads.ima.callbacks.AdItemDurationComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSchedulingRulesTest {
    private static AdItemHandler handler(String position) {
        return new AdItemHandler(new AdItem(position, new AdSource(AdSourceType.Progressive, "http://127.0.0.1/ad.mp4")), (code, message) -> { });
    }

    @Test
    public void positionsResolveToBreakTimes() {
        assertEquals(0.0, handler("pre").resolveBreakTime(120.0), 0.0);
        assertEquals(120.0, handler("post").resolveBreakTime(120.0), 0.0);
        // 25% of 120 s is 30 s, and 01:02:03.5 is 3600 + 120 + 3 + 0.5 = 3723.5 s.
        assertEquals(30.0, handler("25%").resolveBreakTime(120.0), 0.0);
        assertEquals(3723.5, handler("01:02:03.5").resolveBreakTime(120.0), 0.0);
        // The position pattern ignores case, and so does its reading.
        assertEquals(120.0, handler("POST").resolveBreakTime(120.0), 0.0);
        // A percentage needs a known duration; a malformed position never resolves.
        assertNull(handler("25%").updateBreakTime(null));
        // An unrecognised position gives null even with a known duration.
        assertNull(handler("soon").updateBreakTime(120.0));
    }

    @Test
    public void aMidRollPastTheContentEndNeverBecomesDue() {
        AdItemHandler midRoll = handler("00:10");
        // 02:00 is 120 s, past the end of the 60 s content used below.
        AdItemHandler pastEnd = handler("02:00");

        assertFalse(AdItemUtils.isAdDue(midRoll, 9.9, 60.0));
        // Due from 10 s, the break time, and not at 9.9 s.
        assertTrue(AdItemUtils.isAdDue(midRoll, 10.0, 60.0));
        // PlaybackFinished evaluates the schedule at the content's duration.
        assertFalse(AdItemUtils.isAdDue(pastEnd, 60.0, 60.0));
    }

    @Test
    public void overlappingBreaksKeepTheirScheduleOrder() {
        AdItemHandler post = handler("post");
        AdItemHandler midA = handler("30");
        AdItemHandler pre = handler("pre");
        AdItemHandler midB = handler("30");
        // The two "30" items are equal under the comparator; List.sort is stable, so midA stays
        // before midB.
        List<AdItemHandler> schedule = new ArrayList<>(Arrays.asList(post, midA, pre, midB));

        schedule.sort(new AdItemDurationComparator(60.0));

        assertEquals(Arrays.asList(pre, midA, midB, post), schedule);
    }
}
